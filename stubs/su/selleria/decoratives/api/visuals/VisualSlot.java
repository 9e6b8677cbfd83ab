// Stand-in for Decoratives (1.12): the places on a player where a visual can be shown.
package su.selleria.decoratives.api.visuals;

public enum VisualSlot {
    FOLLOWER_LEFT
}
