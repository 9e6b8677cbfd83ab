// Stand-in for GeckoLib 3: a queue of animation clips to play in order.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class AnimationBuilder {
    public static final class RawAnimation {
        public final String animationName;
        public final ILoopType loopType;

        public RawAnimation(String animationName, ILoopType loopType) {
            this.animationName = animationName;
            this.loopType = loopType;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof RawAnimation
                    && ((RawAnimation) o).animationName.equals(animationName)
                    && ((RawAnimation) o).loopType == loopType;
        }

        @Override
        public int hashCode() {
            return Objects.hash(animationName, loopType);
        }
    }

    private final List<RawAnimation> animationList = new ArrayList<>();

    public AnimationBuilder addAnimation(String animationName, ILoopType loopType) {
        animationList.add(new RawAnimation(animationName, loopType));
        return this;
    }

    public AnimationBuilder addAnimation(String animationName, boolean shouldLoop) {
        return addAnimation(animationName, shouldLoop ? ILoopType.EDefaultLoopTypes.LOOP : ILoopType.EDefaultLoopTypes.PLAY_ONCE);
    }

    public List<RawAnimation> getRawAnimationList() {
        return Collections.unmodifiableList(animationList);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AnimationBuilder && ((AnimationBuilder) o).animationList.equals(animationList);
    }

    @Override
    public int hashCode() {
        return animationList.hashCode();
    }
}
