package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.io.File;

import host.ModHost;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ContentExtrasTest {

    @TempDir
    static File gameDir;
    static ModHost host;
    static EntityPlayerMP player;
    static World world;

    @BeforeAll
    static void start() throws Exception {
        host = ModHost.load(ModHost.MOD_CLASS, Side.SERVER, gameDir);
        host.startServer();
        player = host.join("Steve");
        world = player.field_70170_p;
    }

    @Test
    void aVampirismSwordHealsItsWielderByItsShareOfTheDamage() {
        EntityPlayerMP target = host.join("Alex");
        ItemStack sword = new ItemStack(Items.field_151048_u);
        NBTTagCompound accurate = new NBTTagCompound();
        accurate.func_74776_a(GrindstoneTips.vampirismTip.getId(), 50);
        sword.func_77982_d(new NBTTagCompound());
        sword.func_77978_p().func_74782_a("accurate", accurate);
        player.func_184611_a(EnumHand.MAIN_HAND, sword);
        player.func_70606_j(4);
        target.func_70097_a(DamageSource.func_76365_a(player), 6);
        assertEquals(7f, player.func_110143_aJ());

        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151048_u));
        target.func_70097_a(DamageSource.func_76365_a(player), 6);
        assertEquals(7f, player.func_110143_aJ());
    }

    @Test
    void theEnergyFillerChargesABenefitCharmUpToItsCapacity() {
        BlockPos pos = new BlockPos(40, 64, 0);
        world.func_175656_a(pos, ModBlocks.darkCube.func_176223_P());
        ModBlocks.darkCube.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5f, 0.5f, 0.5f);
        Container c = player.field_71070_bA;
        assertInstanceOf(EnergyContainer.class, c);
        BenefitCharm charm = (BenefitCharm) ModContent.magicCore;
        ItemStack stack = new ItemStack(charm, 1, SpecialPlayer.SPARTANTO.ordinal());
        c.func_75139_a(0).func_75215_d(new ItemStack(ModContent.matrixCircuit, 64));
        c.func_75139_a(1).func_75215_d(stack);
        host.tick(25);
        ItemStack charged = c.func_75139_a(1).func_75211_c();
        assertEquals(10_000, charm.getStoredCharge(charged));
        host.tick(200);
        assertEquals(SpecialPlayer.SPARTANTO.maxCharge, charm.getStoredCharge(c.func_75139_a(1).func_75211_c()));
    }
}
