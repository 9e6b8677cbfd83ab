/*
 * Checks whether fractional progress, taken as a percent, plus an increment reaches 100; e.g. 0.95
 * plus 5 does, and a null increment counts as 100.
 */
package unnamed;

public final class PercentMath {
	private PercentMath() {}

	public static boolean reachesFullPercent(double progress, Double progressIncrement) {
		double increment = progressIncrement == null ? 100.0D : progressIncrement;
		return progress * 100.0D + increment >= 100.0D;
	}
}
