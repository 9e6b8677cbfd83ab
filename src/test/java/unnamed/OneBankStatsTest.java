package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import host.ModHost;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import su.selleria.borealisexpansion.system.stat.bank.BankStatType;
import su.selleria.borealisexpansion.system.stat.bank.BankStats;
import su.selleria.borealisexpansion.system.stat.bank.BankUpgradeType;

class OneBankStatsTest {

    @TempDir
    static File gameDir;
    static ModHost host;

    @BeforeAll
    static void start() throws Exception {
        File config = new File(gameDir, "config/borealisexpansion");
        config.mkdirs();
        Files.write(new File(config, "one_bank.json").toPath(), ("{\"levels\":["
                + "{\"requiredItem\":{\"id\":\"minecraft:dirt\"},\"requiredCount\":3,\"modifiers\":[{\"type\":\"TIME\",\"value\":1,\"action\":\"SET\"}]}"
                + "]}").getBytes(StandardCharsets.UTF_8));
        host = ModHost.load(ModHost.MOD_CLASS, Side.SERVER, gameDir);
        host.startServer();
    }

    @Test
    void levelItemsFromAHopperSpeedTheBankAndTheOpenGuiGetsItsNumbers() {
        EntityPlayerMP player = host.join("Steve");
        World world = host.server.func_71218_a(0);
        BlockPos pos = new BlockPos(0, 70, 0);
        world.func_175656_a(pos, ModBlocks.darkSoil.func_176223_P());
        BankTileEntity tile = (BankTileEntity) world.func_175625_s(pos);
        assertEquals(300, tile.getStatHolder().getStatValue(BankStatType.TIME));

        player.func_70634_a(0.5, 71, 0.5);
        ModBlocks.darkSoil.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.NORTH, 0, 0, 0);
        assertInstanceOf(UpgradeContainer.class, player.field_71070_bA);
        UpgradeContainer client = (UpgradeContainer) assertInstanceOf(NexusGui.class, Minecraft.func_71410_x().field_71462_r).field_147002_h;
        IItemHandler back = tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.SOUTH);
        back.insertItem(0, new ItemStack(Blocks.field_150346_d, 3), false);
        assertEquals(1, tile.getStatHolder().getLevel());
        assertEquals(1, tile.getStatHolder().getStatValue(BankStatType.TIME));
        tile.getStatHolder().getUpgradeHandler().insertItem(0,
                new ItemStack(BankStats.INSTANCE.getUpgrades().get(BankUpgradeType.AUTO_OUT.ordinal())), false);
        tile.getStatHolder().getUpgradeHandler().insertItem(1,
                new ItemStack(BankStats.INSTANCE.getUpgrades().get(BankUpgradeType.MORE_COIN.ordinal()), 1, 2), false);

        host.tick(25);
        IItemHandler bottom = tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.DOWN);
        ItemStack coin = bottom.extractItem(0, 64, false);
        assertTrue(ItemStack.func_77989_b(BankTileEntity.outputs[0], new ItemStack(coin.func_77973_b(), 1, coin.func_77960_j())));

        assertEquals(1, client.getSelectedLevel());
        assertEquals(1, client.getAutoOutValue());
        assertEquals(1, client.getStatMap().getInt(BankStatType.TIME));
        assertEquals(15, client.getStatMap().getInt(BankStatType.MULTI_CHANCE));
    }

    @Test
    void aSavedBankComesBackWithItsLevelAndCardsAndStopsAtItsSlotSize() {
        World world = host.server.func_71218_a(0);
        BlockPos pos = new BlockPos(5, 70, 5);
        world.func_175656_a(pos, ModBlocks.darkSoil.func_176223_P());
        BankTileEntity tile = (BankTileEntity) world.func_175625_s(pos);
        tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.SOUTH).insertItem(0, new ItemStack(Blocks.field_150346_d, 3), false);
        tile.getStatHolder().getUpgradeHandler().insertItem(4,
                new ItemStack(BankStats.INSTANCE.getUpgrades().get(BankUpgradeType.SPEED.ordinal()), 1, 0), false);
        NBTTagCompound saved = tile.func_189515_b(new NBTTagCompound());

        BlockPos other = new BlockPos(9, 70, 9);
        world.func_175656_a(other, ModBlocks.darkSoil.func_176223_P());
        BankTileEntity loaded = (BankTileEntity) world.func_175625_s(other);
        loaded.func_145839_a(saved);
        assertEquals(1, loaded.getStatHolder().getLevel());
        assertEquals(-4, loaded.getStatHolder().getStatValue(BankStatType.TIME));
        assertEquals(0, loaded.getStatHolder().getCapacity());

        host.tick(400);
        assertEquals(8, loaded.getInventory().getStackInSlot(0).func_190916_E());
    }

    @Test
    void bankCardTooltipsCarryTheConfigNumbers() {
        List<String> lines = new ArrayList<>();
        Item card = BankStats.INSTANCE.getUpgrades().get(BankUpgradeType.COIN_UP.ordinal());
        card.func_77624_a(new ItemStack(card, 1, 1), null, lines, ITooltipFlag.TooltipFlags.NORMAL);
        assertEquals(List.of("Better coins: +10", "Needs bank level 3"), lines);
    }
}
