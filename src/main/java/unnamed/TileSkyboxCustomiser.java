/*
 * Single-slot tile that maps the item in its slot to a SkyType every 20 ticks of func_82737_E and
 * sends a BoostMessage to each player in field_73010_i. The sent field remembers the last type, so
 * a DEFAULT result is sent once and then stops, while any other type is resent on every run.
 */
package unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.items.IItemHandlerModifiable;

import ru.nikitavov.starngelib.api.tile.TileWithInventory;
import ru.nikitavov.starngelib.util.itemutil.inventory.CommonInventory;

public class TileSkyboxCustomiser extends TileWithInventory {
    private final CommonInventory inventory = new CommonInventory(1) {
      //ONLY ONE SLOT ITEM
    };

    public TileSkyboxCustomiser() {
        inventoryComponent.initInventory(inventory);
    }

    public TileSkyboxCustomiser(World world, IBlockState state) {
        this();
    }

    /**
     * Starts at DEFAULT, so no message goes out until a matching item first appears.
     */
    private SkyType sent = SkyType.DEFAULT;

    @Override
    public void func_73660_a() {
        super.func_73660_a();
        if (field_145850_b.field_72995_K || field_145850_b.func_82737_E() % 20 != 0) return;
        ItemStack stack = inventory.getStackInSlot(0);
        // The SkyType is chosen by ordinal only for a SkyboxTypeItem whose metadata is below the
        // enum size; for example, meta 2 gives values()[2], and any other stack gives DEFAULT.
        SkyType type = stack.func_77973_b() instanceof SkyboxTypeItem && stack.func_77960_j() < SkyType.values().length ? SkyType.values()[stack.func_77960_j()] : SkyType.DEFAULT;
        if (type == SkyType.DEFAULT && sent == SkyType.DEFAULT) return;
        sent = type;
        for (EntityPlayer player : field_145850_b.field_73010_i) PacketHandler.network.sendTo(new BoostMessage(type), (EntityPlayerMP) player);
    }

    @Override
    public String getInventoryName() {
        return "container.skybox_customiser.name";
    }

    @Override
    public void initInventoriesFilter() {
    }

    @Override
    protected void initCapability() {
    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        return new IItemHandlerModifiable[0];
    }
}
