// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: screen of a tile's container with GUI components (background, tooltips).
package ru.nikitavov.starngelib.api.gui;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.util.ResourceLocation;

import ru.nikitavov.starngelib.api.gui.components.guiComponent.BaseGuiComponent;

/** initGui() starts the component list afresh; subclasses add theirs after calling it. */
public class GuiForTile<T, C extends Container> extends CustomGui<C> {
    protected final EntityPlayer player;
    protected final T tile;
    protected final ArrayList<BaseGuiComponent> components = new ArrayList<>();

    public GuiForTile(EntityPlayer player, T tile, C container, ResourceLocation texture) {
        super(texture, container);
        this.player = player;
        this.tile = tile;
    }

    public <G extends BaseGuiComponent> G addGuiComponent(G component) {
        components.add(component);
        return component;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        components.clear();
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        super.func_146976_a(partialTicks, mouseX, mouseY);
        for (BaseGuiComponent component : components) component.drawBackground(field_73735_i);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        for (BaseGuiComponent component : components) {
            if (component.isBound(mouseX, mouseY)) component.drawTooltip(new ArrayList<>(), mouseX, mouseY);
        }
    }
}
