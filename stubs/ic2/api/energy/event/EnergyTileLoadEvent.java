// Stand-in for IndustrialCraft 2 API (1.12): posted on the Forge bus when an energy tile joins the energy net.
package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergySink;
import net.minecraftforge.fml.common.eventhandler.Event;

public class EnergyTileLoadEvent extends Event {
    public EnergyTileLoadEvent(IEnergySink tile) {
    }
}
