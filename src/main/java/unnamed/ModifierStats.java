/*
 * Immutable totals of six equipment stats, summed by combine, with helpers that apply them to
 * amounts and percentages under fixed clamps.
 */
package unnamed;

import java.util.List;

public final class ModifierStats
{
	/**
	 * All-zero totals, returned for a null or empty list.
	 */
	public static final ModifierStats EMPTY = new ModifierStats(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);

	private final double baseValue;
	private final double resistancePercent;
	private final double offset;
	private final double bonusPercent;
	private final double secondaryValue;
	private final double multiplierPercent;

	public ModifierStats(double baseValue, double resistancePercent, double offset, double bonusPercent,
	                     double secondaryValue, double multiplierPercent)
	{
		this.baseValue = baseValue;
		this.resistancePercent = resistancePercent;
		this.offset = offset;
		this.bonusPercent = bonusPercent;
		this.secondaryValue = secondaryValue;
		this.multiplierPercent = multiplierPercent;
	}

	/**
	 * Null entries are skipped; quality, endurance, efficiency, speed, yield and treasures add
	 * into base, resistance, offset, bonus, secondary and multiplier in that order.
	 */
	public static ModifierStats combine(List<MercenaryEquipment> entries)
	{
		if ((entries == null) || (entries.isEmpty()))
		{
			return EMPTY;
		}

		double baseValue = 0.0D;
		double resistancePercent = 0.0D;
		double offset = 0.0D;
		double bonusPercent = 0.0D;
		double secondaryValue = 0.0D;
		double multiplierPercent = 0.0D;

		for (MercenaryEquipment entry : entries)
		{
			if (entry == null) continue;

			baseValue += entry.getQuality();
			resistancePercent += entry.getEndurance();
			offset += entry.getEfficiency();
			bonusPercent += entry.getSpeed();
			secondaryValue += entry.getYield();
			multiplierPercent += entry.getTreasures();
		}

		return new ModifierStats(baseValue, resistancePercent, offset, bonusPercent, secondaryValue, multiplierPercent);
	}

	/**
	 * Subtracts offset and floors, never returning below 1; e.g. 10 with offset 2.5 gives 7, and 2
	 * with offset 5 gives 1.
	 */
	public int applyOffset(int baseAmount)
	{
		double adjusted = Math.floor(baseAmount - this.offset);
		if (adjusted < 1.0D) return 1;
		return (int) adjusted;
	}

	public int applyBonus(int baseAmount)
	{
		double multiplier = 1.0D + this.bonusPercent / 100.0D;
		// The 0.01 floor keeps a bonus of -100 or less from dividing by zero or a negative; e.g.
		// 100 with bonus 25 gives 100 / 1.25 = 80.
		if (multiplier < 0.01D) multiplier = 0.01D;
		long adjusted = Math.round(baseAmount / multiplier);
		if (adjusted < 1L) return 1;
		if (adjusted > 2147483647L) return 2147483647;
		return (int) adjusted;
	}

	/**
	 * Lowers a fraction by resistance percent and clamps it to 0..1; e.g. 0.5 with resistance 20
	 * gives 0.3.
	 */
	public double applyResistance(double baseResistance)
	{
		double adjusted = baseResistance - this.resistancePercent / 100.0D;
		if (adjusted < 0.0D) return 0.0D;
		if (adjusted > 1.0D) return 1.0D;
		return adjusted;
	}

	public static double applyPercent(double base, double percent)
	{
		double adjusted = base * (1.0D + percent / 100.0D);
		// Written as !(x > 0) so NaN also maps to 0; e.g. base 50 with 20 percent gives 60, and
		// results cap at 100.
		if (!(adjusted > 0.0D)) return 0.0D;
		if (adjusted > 100.0D) return 100.0D;
		return adjusted;
	}

	public double applyMultiplier(double baseValue)
	{
		return applyPercent(baseValue, this.multiplierPercent);
	}

	public double getBaseValue()
	{
		return this.baseValue;
	}

	public double getResistance()
	{
		return this.resistancePercent;
	}

	public double getOffset()
	{
		return this.offset;
	}

	public double getBonus()
	{
		return this.bonusPercent;
	}

	public double getSecondaryValue()
	{
		return this.secondaryValue;
	}

	public double getMultiplier()
	{
		return this.multiplierPercent;
	}
}
