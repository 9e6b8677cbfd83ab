package unnamed;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.event.HoverEvent;

public class LinkSharing {
    /** Sends every player a chat line carrying the stack and a link id, which ChatItemLinks turns into a JEI link. */
    public static void shareLink(EntityPlayerMP player, ItemStack stack) {
        if (stack.func_190926_b() || player.func_184102_h() == null) return;
        var line = new TextComponentString("");
        line.func_150257_a(player.func_145748_c_());
        var link = new TextComponentString(" ");
        link.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
                new TextComponentTranslation(ItemLinkHandler.itemLinkPrefix + UUID.randomUUID())));
        line.func_150257_a(link);
        var item = new TextComponentString("[" + stack.func_82833_r() + "]");
        item.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_ITEM,
                new TextComponentString(stack.func_77955_b(new NBTTagCompound()).toString())));
        line.func_150257_a(item);
        player.func_184102_h().func_184103_al().func_148539_a(line);
    }
}
