// Stand-in for GeckoLib 3: one animation clip: name, length in ticks and loop type.
package software.bernie.geckolib3.core.builder;

public class Animation {
    public String animationName;
    public double animationLength;
    public ILoopType loop;

    public Animation(String animationName, double animationLength, ILoopType loop) {
        this.animationName = animationName;
        this.animationLength = animationLength;
        this.loop = loop;
    }
}
