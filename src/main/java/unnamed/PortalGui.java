package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import ru.nikitavov.starngelib.api.gui.CustomGui;

public class PortalGui extends CustomGui<BorealisExpansionContainer> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("borealisexpansion", "textures/gui/container/map_portal.png");

    public PortalGui(EntityPlayer player, PortalTileEntity tile) {
        super(TEXTURE, new BorealisExpansionContainer(player, tile));
        field_146999_f = 208;
        field_147000_g = 246;
    }
}
