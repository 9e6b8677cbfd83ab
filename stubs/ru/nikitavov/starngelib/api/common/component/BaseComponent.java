// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: a part of a component tile with its own NBT.
package ru.nikitavov.starngelib.api.common.component;

import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.api.tile.TileWithComponent;
import ru.nikitavov.starngelib.util.reflection.NBTClassTypeConverter;

/** By default a component saves its own @FieldProvide fields. */
public class BaseComponent {
    protected final TileWithComponent changedTile;
    /** The same tile as changedTile. */
    protected final TileWithComponent parent;
    private boolean canSaveToItem;

    public BaseComponent(TileWithComponent changedTile) {
        this.changedTile = changedTile;
        this.parent = changedTile;
    }

    /** Called every tile tick (server and client). */
    public void update() {
    }

    public NBTTagCompound writeToNbt() {
        NBTTagCompound tag = new NBTTagCompound();
        NBTClassTypeConverter.writeFields(this, tag, false);
        return tag;
    }

    public void readFromNbt(NBTTagCompound tag) {
        NBTClassTypeConverter.readFields(this, tag, false, changedTile == null ? null : changedTile.func_145831_w());
    }

    /** Whether the harvested block's item carries data of this component (by default: setCanSaveToItem). */
    public boolean hasItemData() {
        return canSaveToItem;
    }

    /** What the harvested block's item carries of this component (by default all of writeToNbt). */
    public NBTTagCompound writeToItemNbt() {
        return writeToNbt();
    }

    /** Whether the harvested block item keeps this component's data. */
    public void setCanSaveToItem(boolean canSaveToItem) {
        this.canSaveToItem = canSaveToItem;
    }

    public boolean isCanSaveToItem() {
        return canSaveToItem;
    }
}
