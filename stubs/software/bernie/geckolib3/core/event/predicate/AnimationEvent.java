// Stand-in for GeckoLib 3: what an animation predicate is asked with.
package software.bernie.geckolib3.core.event.predicate;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;

public class AnimationEvent<T extends IAnimatable> {
    private final T animatable;
    private final double animationTick;
    private final AnimationController<T> controller;

    public AnimationEvent(T animatable, double animationTick, AnimationController<T> controller) {
        this.animatable = animatable;
        this.animationTick = animationTick;
        this.controller = controller;
    }

    public double getAnimationTick() {
        return animationTick;
    }

    public AnimationController<T> getController() {
        return controller;
    }
}
