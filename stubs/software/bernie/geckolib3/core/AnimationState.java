// Stand-in for GeckoLib 3: state of an animation controller.
package software.bernie.geckolib3.core;

public enum AnimationState {
    Running,
    Transitioning,
    Stopped
}
