// Stand-in for Botania API (1.12): a spark entity.
package vazkii.botania.api.mana.spark;

public interface ISparkEntity {
}
