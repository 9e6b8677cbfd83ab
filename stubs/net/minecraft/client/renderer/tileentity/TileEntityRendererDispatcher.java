// Stand-in for Minecraft 1.12.2: keeps the tile entity renderer bound to each tile entity class.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class TileEntityRendererDispatcher {
    public static TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();

    public final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>> field_147559_m = new HashMap<>();
    public World field_147550_f;
    public float field_147562_h;

    private TileEntityRendererDispatcher() {
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T extends TileEntity> TileEntitySpecialRenderer<T> func_147546_a(Class<? extends TileEntity> teClass) {
        TileEntitySpecialRenderer<? extends TileEntity> renderer = field_147559_m.get(teClass);
        if (renderer == null && teClass != TileEntity.class) {
            renderer = this.func_147546_a((Class<? extends TileEntity>) teClass.getSuperclass());
            if (renderer != null) {
                field_147559_m.put(teClass, renderer);
            }
        }
        return (TileEntitySpecialRenderer<T>) renderer;
    }

    @Nullable
    public <T extends TileEntity> TileEntitySpecialRenderer<T> func_147547_b(@Nullable TileEntity te) {
        return te == null || te.func_145837_r() ? null : this.func_147546_a(te.getClass());
    }

    public FontRenderer func_147548_a() {
        return Minecraft.func_71410_x().field_71466_p;
    }
}
