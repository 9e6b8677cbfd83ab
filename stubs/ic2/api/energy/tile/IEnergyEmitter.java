// Stand-in for IndustrialCraft 2 API (1.12): a tile that emits EU.
package ic2.api.energy.tile;

public interface IEnergyEmitter {
}
