package unnamed;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class ItemDisplayTile extends TileEntity {

    private ItemStack stack = ItemStack.field_190927_a;
    private float rotation;
    private float speed;

    public ItemStack getStack() {
        return stack;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getSpeed() {
        return speed;
    }
}
