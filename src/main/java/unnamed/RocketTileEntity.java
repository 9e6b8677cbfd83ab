/*
 * Tile entity holding one rocket item stack, empty by default. extractRocket hands the stored
 * stack out and leaves the tile empty.
 */
package unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import ru.nikitavov.starngelib.api.annotation.FieldProvide;
import ru.nikitavov.starngelib.api.tile.CustomTileEntity;

public class RocketTileEntity extends CustomTileEntity {

    @FieldProvide
    private ItemStack rocket = ItemStack.field_190927_a;

    public RocketTileEntity() {
    }

    /**
     * The world and state arguments are ignored.
     */
    public RocketTileEntity(World world, IBlockState state) {
        this();
    }

    @Override
    protected void initCapability() {

    }

    public void setRocket(ItemStack rocket) {
        this.rocket = rocket;
    }

    public ItemStack getRocket() {
        return rocket;
    }

    /**
     * Returns the empty stack rather than null when no rocket is held.
     */
    public ItemStack extractRocket() {
        ItemStack result = rocket;

        rocket = ItemStack.field_190927_a;

        return result;
    }

}
