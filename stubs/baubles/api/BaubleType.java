// Stand-in for Baubles API (1.12): the kinds of bauble slot.
package baubles.api;

public enum BaubleType {
    CHARM
}
