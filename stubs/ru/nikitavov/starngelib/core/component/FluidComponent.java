// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: the fluid tanks of a tile.
package ru.nikitavov.starngelib.core.component;

import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.api.common.component.BaseComponent;
import ru.nikitavov.starngelib.api.tile.TileWithComponent;
import ru.nikitavov.starngelib.util.fluiduitl.CommonFluidTank;

public class FluidComponent extends BaseComponent {
    private final ArrayList<CommonFluidTank> tanks = new ArrayList<>();

    public FluidComponent(TileWithComponent tile) {
        super(tile);
    }

    public void initTanks(CommonFluidTank... tanks) {
        this.tanks.clear();
        this.tanks.addAll(Arrays.asList(tanks));
    }

    public ArrayList<CommonFluidTank> getTanks() {
        return tanks;
    }

    @Override
    public NBTTagCompound writeToNbt() {
        NBTTagCompound tag = super.writeToNbt();
        for (int i = 0; i < tanks.size(); i++) tag.func_74782_a("tank" + i, tanks.get(i).writeToNbt());
        return tag;
    }

    @Override
    public void readFromNbt(NBTTagCompound tag) {
        super.readFromNbt(tag);
        for (int i = 0; i < tanks.size(); i++) {
            if (tag.func_74764_b("tank" + i)) tanks.get(i).readFromNbt(tag.func_74775_l("tank" + i));
        }
    }
}
