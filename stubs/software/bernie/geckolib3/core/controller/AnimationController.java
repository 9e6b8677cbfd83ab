// Stand-in for GeckoLib 3: keeps the animation queue its predicate asks for and which clip is current (draws nothing).
package software.bernie.geckolib3.core.controller;

import java.util.ArrayDeque;
import java.util.Deque;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.Animation;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }

    public final T animatable;
    public final String name;
    public double transitionLengthTicks;
    public double tickOffset;

    private final IAnimationPredicate<T> animationPredicate;
    private final Deque<Animation> animationQueue = new ArrayDeque<>();
    private AnimationBuilder currentAnimationBuilder;
    private Animation currentAnimation;
    private AnimationState animationState = AnimationState.Stopped;
    private boolean needsAnimationReload;
    private double lastTick;

    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> animationPredicate) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLengthTicks = transitionLengthTicks;
        this.animationPredicate = animationPredicate;
    }

    public String getName() {
        return name;
    }

    public void setAnimation(AnimationBuilder builder) {
        if (builder == null || builder.getRawAnimationList().isEmpty()) {
            animationState = AnimationState.Stopped;
            return;
        }
        if (!needsAnimationReload && builder.equals(currentAnimationBuilder)) {
            return;
        }
        currentAnimationBuilder = builder;
        animationQueue.clear();
        for (AnimationBuilder.RawAnimation raw : builder.getRawAnimationList()) {
            animationQueue.add(new Animation(raw.animationName, 0, raw.loopType));
        }
        currentAnimation = animationQueue.poll();
        tickOffset = lastTick;
        animationState = AnimationState.Running;
        needsAnimationReload = false;
    }

    public void markNeedsReload() {
        needsAnimationReload = true;
    }

    public AnimationState getAnimationState() {
        return animationState;
    }

    public Animation getCurrentAnimation() {
        return currentAnimation;
    }

    public PlayState process(double tick) {
        lastTick = tick;
        if (currentAnimation != null && animationState == AnimationState.Running
                && !currentAnimation.loop.isRepeatingAfterEnd()
                && tick - tickOffset >= currentAnimation.animationLength
                && !animationQueue.isEmpty()) {
            currentAnimation = animationQueue.poll();
            tickOffset = tick;
        }
        PlayState state = animationPredicate.test(new AnimationEvent<>(animatable, tick, this));
        if (state == PlayState.STOP) {
            animationState = AnimationState.Stopped;
            currentAnimationBuilder = null;
        }
        return state;
    }
}
