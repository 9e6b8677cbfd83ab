/*
 * A single stat change read from config: type is the stat, value the amount, and action how it is
 * applied, ADD unless set. Combiner merges two plain numbers. Action applies a value to a base and
 * defines how two values of the same action merge.
 */
package su.selleria.borealisexpansion.system.stat.base.config;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import unnamed.Marker;
import unnamed.StatKey;

@NoArgsConstructor
@AllArgsConstructor
public class StatModifier<Stat extends StatKey> {
    @Marker
    public Stat type;

    @Marker
    public int value;

    @Marker
    public Action action = Action.ADD;

    public enum Combiner {
        ADD { @Override public int apply(int a, int b) { return a + b; } },
        MIN { @Override public int apply(int a, int b) { return Math.min(a, b); } },
        MAX { @Override public int apply(int a, int b) { return Math.max(a, b); } };

        public abstract int apply(int a, int b);
    }

    @Marker
    public enum Action {
        ADD { @Override public int apply(int base, int value) { return base + value; } },
        MULTIPLIER {
            @Override
            public int apply(int base, int value) {
                // A negative value divides instead of scaling down linearly. For base 200, -100
                // gives 200*100/200 = 100, a halving, and +100 gives 200*200/100 = 400. Integer
                // division truncates.
                if (value < 0)
                    return base * 100 / (-value + 100);

                return base * (value + 100) / 100;
            }
        },
        /**
         * SET ignores the base, and when two SET values are combined the later one replaces the
         * earlier instead of summing.
         */
        SET { @Override public int apply(int base, int value) { return value; } @Override public int combine(int base, int value) { return value; } };

        public abstract int apply(int base, int value);

        /**
         * ADD and MULTIPLIER merge by summing, so two +50 multipliers become +100 before being
         * applied.
         */
        public int combine(int base, int value) {
            return base + value;
        }
    }

}
