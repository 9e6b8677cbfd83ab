package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;

import host.ModHost;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ItemPopupTest {

    @TempDir
    static File gameDir;
    static ModHost host;

    @BeforeAll
    static void start() throws Exception {
        host = ModHost.load(ModHost.MOD_CLASS, Side.SERVER, gameDir);
        host.startServer();
    }

    @Test
    void itemsCaughtByTheStorageToolPopUpOnTheClient() {
        EntityPlayerMP player = host.join("Steve");
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModContent.matrixCoil));
        World world = player.field_70170_p;
        BankEventHandler.open(player);
        world.func_72838_d(new EntityItem(world, 0, 64, 0, new ItemStack(Items.field_151045_i, 2)));
        world.func_72838_d(new EntityItem(world, 0, 64, 0, new ItemStack(Items.field_151045_i, 3)));
        world.func_72838_d(new EntityItem(world, 0, 64, 0, new ItemStack(Blocks.field_150347_e, 4)));
        BankEventHandler.close(false);
        host.tick(1);

        assertEquals(2, PickaxeOverlay.entries.size());
        PickaxeOverlay.Entry last = PickaxeOverlay.entries.get(1);
        assertSame(Items.field_151045_i, last.getStack().func_77973_b());
        assertEquals(3, last.getStackSize());
        assertEquals(5, last.getMinedCount());
    }
}
