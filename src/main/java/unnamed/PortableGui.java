package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import ru.nikitavov.starngelib.api.gui.CustomGui;

public class PortableGui extends CustomGui<StorageContainer> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("borealisexpansion", "textures/gui/container/portable_storage.png");

    private final StorageContainer container;

    public PortableGui(EntityPlayer player, StorageContainer container) {
        super(TEXTURE, container);
        this.container = container;
        field_146999_f = 206;
        field_147000_g = 226;
    }

    // Mirrors the server's storage change: the stack's stored count, capped as the server capped it.
    public void applySync(ItemStack stack, int count) {
        if (container.storage != null) container.storage.addItem(stack, count);
    }
}
