package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.Random;

import com.mojang.authlib.GameProfile;
import host.ModHost;
import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.startup.ModRegistry;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.WorldProvider;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.network.NetworkManager;
import net.minecraft.entity.player.PlayerInteractionManager;
import net.minecraft.world.WorldServer;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.util.math.ChunkPos;
import net.minecraftforge.common.ForgeChunkManager;
import ru.nikitavov.starngelib.api.block.StrangeLibProperties;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.IWorldGenerator;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NonMachineContentTest {

    @TempDir
    static File gameDir;
    static ModHost host;
    static World world;
    static EntityPlayerMP player;

    static void click(BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5f, 0.5f, 0.5f);
    }

    static void place(BlockPos pos, IBlockState state) {
        world.func_175656_a(pos, state);
        state.func_177230_c().func_180633_a(world, pos, state, player, new ItemStack(state.func_177230_c()));
    }

    @BeforeAll
    static void start() throws Exception {
        File config = new File(gameDir, "config");
        config.mkdirs();
        Files.write(new File(config, "strangelib-flags.cfg").toPath(), ("borealisexpansion:differson_beacon=true\n"
                + "borealisexpansion:mercenaries=true\nborealisexpansion:space_decor_1=true\nborealisexpansion:better_trading=true\n").getBytes(StandardCharsets.UTF_8));
        new File(config, "borealisexpansion").mkdirs();
        Files.write(new File(config, "borealisexpansion/mercenaries.json").toPath(), ("{\"templates\": {\"barako\": {\"chance\": 0,"
                + " \"extraLoot\": [{\"item\": {\"id\": \"minecraft:diamond\"}, \"chance\": 100, \"min\": 3}]}}}").getBytes(StandardCharsets.UTF_8));
        ForgeRegistries.ITEMS.register(new Item().setRegistryName("ic2", "misc_resource"));
        host = ModHost.load(ModHost.MOD_CLASS, Side.SERVER, gameDir);
        host.startServer();
        world = host.server.func_71218_a(0);
        player = host.join("Steve");
    }

    @Test
    void potionsAndTheChargeableHoeAreRegistered() {
        assertSame(ModContent.matrixFrame, ForgeRegistries.ITEMS.getValue(new ResourceLocation("borealisexpansion", "customhoe")));
        assertSame(SpartantoPotion.INSTANCE, ForgeRegistries.POTIONS.getValue(new ResourceLocation("borealisexpansion", "spartanto")));
        assertSame(BenefitCharmPotion.instance, ForgeRegistries.POTIONS.getValue(new ResourceLocation("borealisexpansion", "sample_user")));
        assertTrue(BorealisPotion.allPotions.containsAll(List.of(SpartantoPotion.INSTANCE, BenefitCharmPotion.instance)));
    }

    @Test
    void aFuelledBenefitBeaconGivesItsOwnerItsBenefitWithinRangeAndNobodyElse() {
        BlockPos pos = new BlockPos(20, 70, 14);
        world.func_175656_a(pos, ModBlocks.darkLeaves.func_176203_a(1 << 2));
        BenefitBeaconTile tile = (BenefitBeaconTile) world.func_175625_s(pos);
        tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP).insertItem(0, new ItemStack(ModContent.destructionMatrix, 1, 0), false);
        EntityPlayerMP owner = new EntityPlayerMP(host.server, (WorldServer) world, new GameProfile(SpecialPlayer.SPARTANTO.playerId, "player_alpha"), new PlayerInteractionManager(world));
        host.server.func_184103_al().func_72355_a(new NetworkManager(), owner);
        owner.func_70634_a(20.5, 70, 30.5);
        host.tick(40);
        assertNotNull(owner.func_70660_b(SpartantoPotion.INSTANCE));
        assertNotNull(owner.func_70660_b(MobEffects.field_76443_y));
        assertNull(player.func_70660_b(SpartantoPotion.INSTANCE));

        owner.func_184596_c(SpartantoPotion.INSTANCE);
        owner.func_70634_a(20.5, 70, 15.5 + BenefitBeaconTile.BASE_RANGE);
        host.tick(40);
        assertNull(owner.func_70660_b(SpartantoPotion.INSTANCE));
    }

    @Test
    @SuppressWarnings("unchecked")
    void oreGeneratorPlacesCrystalVeinsInOverworldStone() throws Exception {
        Field f = GameRegistry.class.getDeclaredField("GENERATORS");
        f.setAccessible(true);
        OreWorldGenerator gen = null;
        for (IWorldGenerator g : (List<IWorldGenerator>) f.get(null)) if (g instanceof OreWorldGenerator) gen = (OreWorldGenerator) g;
        assertNotNull(gen);
        for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) for (int y = 10; y < 35; y++)
            world.func_175656_a(new BlockPos(64 + x, y, 64 + z), Blocks.field_150348_b.func_176223_P());
        gen.generate(new Random(7), 4, 4, world, null, null);
        int ores = 0;
        for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) for (int y = 10; y < 35; y++) {
            IBlockState s = world.func_180495_p(new BlockPos(64 + x, y, 64 + z));
            if (s.func_177230_c() == ModBlocks.darkOre) {
                int meta = s.func_177229_b(DarkCrystalBlock.oreCapacity);
                assertTrue(meta >= 3 && meta <= 14);
                ores++;
            }
        }
        assertTrue(ores > 0);
        assertTrue(OreWorldGenerator.oreMatcher.apply(Blocks.field_150348_b.func_176203_a(1)));
        assertFalse(OreWorldGenerator.oreMatcher.apply(Blocks.field_150348_b.func_176203_a(2)));
        assertFalse(OreWorldGenerator.oreMatcher.apply(Blocks.field_150346_d.func_176223_P()));
        assertFalse(OreWorldGenerator.oreMatcher.apply(null));
    }

    @Test
    void jeiPluginRegistersCategoriesRecipesAndCatalysts() {
        BorealisJeiPlugin plugin = new BorealisJeiPlugin();
        ModRegistry registry = new ModRegistry((IJeiHelpers) StatJobsTest.stub(IJeiHelpers.class), null);
        plugin.registerItemSubtypes(registry);
        plugin.registerCategories(registry);
        plugin.register(registry);
        for (String uid : registry.getAllRecipes().keySet())
            assertTrue(registry.getRecipeCategories().containsKey(uid), uid);
        IIngredients ingredients = (IIngredients) StatJobsTest.stub(IIngredients.class);
        for (String uid : registry.getAllRecipes().keySet())
            for (Object recipe : registry.getRecipes(uid)) {
                IRecipeWrapper wrapper = registry.wrap(recipe, uid);
                assertNotNull(wrapper, uid);
                wrapper.getIngredients(ingredients);
            }
        for (String uid : registry.getRecipeCategories().keySet())
            for (Object catalyst : registry.getRecipeCatalysts(uid))
                assertFalse(((ItemStack) catalyst).func_190926_b(), uid);
        assertTrue(registry.getRecipeCategories().containsKey("borealisexpansion:matrix_of_destruction"));
        assertTrue(!registry.getRecipes("borealisexpansion:mixer").isEmpty());
        assertEquals(1, registry.getRecipeCatalysts("borealisexpansion:matrix_of_destruction").size());
    }

    @Test
    void chunkloaderBurnsChunkFuelWhileItKeepsItsOwnersChunksLoaded() {
        BlockPos pos = new BlockPos(10, 70, 10);
        world.func_175656_a(pos, ModBlocks.darkRelay.func_176223_P());
        click(pos);
        assertInstanceOf(ChunkloaderContainer.class, player.field_71070_bA);
        ChunkloaderTile tile = (ChunkloaderTile) world.func_175625_s(pos);
        Slot idSlot = player.field_71070_bA.field_75151_b.get(1);
        ItemStack id = new ItemStack(ModContent.matrixBlockRegistry, 1, 1);
        assertFalse(idSlot.func_75214_a(id));
        player.func_184611_a(EnumHand.MAIN_HAND, id);
        ModContent.matrixBlockRegistry.func_77659_a(world, player, EnumHand.MAIN_HAND);
        assertTrue(idSlot.func_75214_a(id));
        assertFalse(idSlot.func_75214_a(new ItemStack(ModContent.destructionMatrix, 1, 15)));
        idSlot.func_75215_d(id);
        assertEquals(List.of(player.func_110124_au()), List.copyOf(tile.getPlayerUuids()));
        assertFalse(tile.keepChunkLoaded());
        tile.getFuelInventory().insertItem(0, new ItemStack(ModContent.destructionMatrix, 1, 15), false);
        host.tick(5);
        assertTrue(tile.getEnergyComponent().getEnergy().getEnergy() > 0);
        assertTrue(tile.keepChunkLoaded());
        assertTrue(tile.isRunning());
        assertTrue(ForgeChunkManager.getPersistentChunksFor(world).containsKey(new ChunkPos(pos)));
        assertTrue(world.func_180495_p(pos).func_177229_b(StrangeLibProperties.ACTIVE));
        world.func_175698_g(pos);
        host.tick(1);
        assertFalse(ForgeChunkManager.getPersistentChunksFor(world).containsKey(new ChunkPos(pos)));
    }

    @Test
    void beaconsOpenTheirContainersAndTheBenefitBeaconKeepsItsPlayer() {
        BlockPos benefit = new BlockPos(20, 70, 10);
        world.func_175656_a(benefit, ModBlocks.darkLeaves.func_176203_a(1 << 2));
        BenefitBeaconTile tile = (BenefitBeaconTile) world.func_175625_s(benefit);
        assertEquals(SpecialPlayer.SPARTANTO, tile.getBenefitType());
        assertEquals("container.benefit_beacon.player_alpha.name", tile.getInventoryName());
        assertEquals(1, ModBlocks.darkLeaves.func_180651_a(world.func_180495_p(benefit)));
        click(benefit);
        assertInstanceOf(BenefitBeaconContainer.class, player.field_71070_bA);
        assertTrue(player.field_71070_bA.field_75151_b.get(0).func_75214_a(new ItemStack(ModContent.destructionMatrix, 1, 0)));
        assertFalse(player.field_71070_bA.field_75151_b.get(0).func_75214_a(new ItemStack(ModContent.matrixBlockRegistry, 1, 1)));

        BlockPos differson = new BlockPos(22, 70, 10);
        world.func_175656_a(differson, ModBlocks.darkSpawner.func_176223_P());
        player.func_70095_a(true);
        click(differson);
        assertFalse(player.field_71070_bA instanceof OreTileContainer);
        player.func_70095_a(false);
        click(differson);
        assertInstanceOf(OreTileContainer.class, player.field_71070_bA);
        assertEquals("container.differson_beacon.name", ((BeaconTile) world.func_175625_s(differson)).getInventoryName());
        Slot iridium = player.field_71070_bA.field_75151_b.get(0);
        iridium.func_75215_d(new ItemStack(BeaconTile.getMiscResourceStack().func_77973_b(), 10, 1));
        host.tick(12);
        assertEquals(8, ((BeaconTile) world.func_175625_s(differson)).getCharge());
        assertEquals(2, iridium.func_75211_c().func_190916_E());
    }

    @Test
    void theMachineScreensThatCallOpenGlOpenOnTheClientAndDraw() {
        IBlockState[] machines = {ModBlocks.darkSapling.func_176223_P(), ModBlocks.darkLantern.func_176223_P(),
                ModBlocks.darkLeaves.func_176203_a(1 << 2), ModBlocks.darkSpawner.func_176223_P()};
        List<Class<?>> screens = new ArrayList<>();
        for (int i = 0; i < machines.length; i++) {
            BlockPos pos = new BlockPos(30 + 2 * i, 70, 30);
            world.func_175656_a(pos, machines[i]);
            click(pos);
            GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
            screens.add(screen.getClass());
            screen.func_73863_a(0, 0, 0);
            Minecraft.func_71410_x().func_147108_a(null);
        }
        assertEquals(List.of(DragonFarmGui.class, CustomiserGui.class, BenefitBeaconGui.class, DiffersonBeaconGui.class), screens);
        BlockPos text = new BlockPos(30, 70, 34);
        place(text, ModBlocks.darkConsole.func_176223_P());
        click(text);
        assertInstanceOf(HolographicTextGui.class, Minecraft.func_71410_x().field_71462_r);
        Minecraft.func_71410_x().func_147108_a(null);
    }

    @Test
    void mapPortalBuildsItsProxyFrameAndBreakingAPartBreaksThePortal() {
        BlockPos pos = new BlockPos(40, 70, 40);
        place(pos, ModBlocks.darkEnergyBlock.func_176223_P());
        PortalTileEntity portal = (PortalTileEntity) world.func_175625_s(pos);
        BlockPos[] parts = portal.getLinkedPositions();
        assertEquals(74, parts.length);
        for (BlockPos offset : parts) {
            MultiblockPartTile part = (MultiblockPartTile) world.func_175625_s(pos.func_177971_a(offset));
            assertEquals(pos, part.getMasterPos());
            assertSame(portal, part.getMasterTile());
        }
        click(pos);
        assertInstanceOf(BorealisExpansionContainer.class, player.field_71070_bA);
        world.func_175698_g(pos.func_177971_a(parts[0]));
        assertSame(Blocks.field_150350_a, world.func_180495_p(pos).func_177230_c());
        for (BlockPos offset : parts)
            assertFalse(world.func_180495_p(pos.func_177971_a(offset)).func_177230_c() instanceof DarkMatterFrameBlock);
    }

    @Test
    void tradingTerminalFormsItsMultiblockAndBreakingAPartRemovesIt() {
        BlockPos pos = new BlockPos(100, 70, 100);
        place(pos, ModBlocks.darkTrade.func_176223_P());
        MultiblockTileEntity terminal = (MultiblockTileEntity) world.func_175625_s(pos);
        assertTrue(terminal.isFormed());
        BlockPos[] offsets = terminal.getOffsets();
        assertEquals(7, offsets.length);
        for (BlockPos offset : offsets)
            assertSame(terminal, ((MultiblockPartTile) world.func_175625_s(pos.func_177971_a(offset))).getMasterTile());
        world.func_175698_g(pos.func_177971_a(offsets[3]));
        assertSame(Blocks.field_150350_a, world.func_180495_p(pos).func_177230_c());
        for (BlockPos offset : offsets)
            assertSame(Blocks.field_150350_a, world.func_180495_p(pos.func_177971_a(offset)).func_177230_c());
    }

    @Test
    void angryPumpkinAssemblesItsFiveCubeAndBreaksItDown() {
        BlockPos pos = new BlockPos(60, 70, 60);
        BlockPos inTheWay = pos.func_177971_a(MultiblockMachineTileEntity.PART_OFFSETS[0]);
        world.func_175656_a(pos.func_177977_b(), Blocks.field_150348_b.func_176223_P());
        world.func_175656_a(inTheWay, Blocks.field_150348_b.func_176223_P());
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModBlocks.darkPower));
        ItemStack pumpkin = player.func_184614_ca();
        assertEquals(EnumActionResult.FAIL, pumpkin.func_77973_b().func_180614_a(player, world, pos.func_177977_b(), EnumHand.MAIN_HAND, EnumFacing.UP, 0.5f, 1, 0.5f));
        assertSame(Blocks.field_150348_b, world.func_180495_p(inTheWay).func_177230_c());
        world.func_175698_g(inTheWay);
        assertEquals(EnumActionResult.SUCCESS, pumpkin.func_77973_b().func_180614_a(player, world, pos.func_177977_b(), EnumHand.MAIN_HAND, EnumFacing.UP, 0.5f, 1, 0.5f));
        MultiblockMachineTileEntity tile = (MultiblockMachineTileEntity) world.func_175625_s(pos);
        for (BlockPos offset : MultiblockMachineTileEntity.PART_OFFSETS)
            assertEquals(pos, ((MultiblockPartTile) world.func_175625_s(pos.func_177971_a(offset))).getMasterPos());
        click(pos);
        assertSame(tile, world.func_175625_s(pos));
        world.func_175698_g(pos);
        for (BlockPos offset : MultiblockMachineTileEntity.PART_OFFSETS)
            assertSame(Blocks.field_150350_a, world.func_180495_p(pos.func_177971_a(offset)).func_177230_c());
    }

    @Test
    void skyboxCustomiserHoldsOneSkyboxItem() {
        BlockPos pos = new BlockPos(24, 70, 10);
        world.func_175656_a(pos, ModBlocks.darkLantern.func_176223_P());
        click(pos);
        assertInstanceOf(CustomiserContainer.class, player.field_71070_bA);
        Slot slot = player.field_71070_bA.field_75151_b.get(0);
        slot.func_75215_d(new ItemStack(ModContent.matrixRecipeRegistry, 1, 1));
        TileSkyboxCustomiser tile = (TileSkyboxCustomiser) world.func_175625_s(pos);
        TileSkyboxCustomiser loaded = new TileSkyboxCustomiser();
        loaded.func_145839_a(tile.func_189515_b(new NBTTagCompound()));
        assertEquals(ModContent.matrixRecipeRegistry, loaded.getInventoryComponent().getMultipleInventory().getStackInSlot(0).func_77973_b());

        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71441_e = new WorldClient(null, world.func_72912_H(), new WorldProvider(), world.field_72984_F);
        host.tick(20);
        assertSame(SkyType.END.skyRenderer, mc.field_71441_e.field_73011_w.getSkyRenderer());
        slot.func_75215_d(ItemStack.field_190927_a);
        host.tick(20);
        assertNull(mc.field_71441_e.field_73011_w.getSkyRenderer());
        mc.field_71441_e = null;
    }

    @Test
    void particleMufflerTogglesOnUse() {
        BlockPos pos = new BlockPos(26, 70, 10);
        world.func_175656_a(pos, ModBlocks.darkBrick.func_176223_P());
        assertInstanceOf(ParticleMuffler.class, world.func_175625_s(pos));
        click(pos);
        click(pos);
        NBTTagCompound saved = world.func_175625_s(pos).func_189515_b(new NBTTagCompound());
        click(pos);
        NBTTagCompound toggled = world.func_175625_s(pos).func_189515_b(new NBTTagCompound());
        assertFalse(saved.equals(toggled));
    }

    @Test
    void decorativeAndMatterBlocksKeepTheirVariants() {
        BlockPos pos = new BlockPos(28, 70, 10);
        world.func_175656_a(pos, ModBlocks.darkToolMaterial.func_176203_a(8));
        ItemStack drop = ModBlocks.darkToolMaterial.getPickBlock(world.func_180495_p(pos), null, world, pos, player);
        assertEquals(8, drop.func_77960_j());
        assertTrue(OreDictionary.getOres("blockPrimordial").stream().anyMatch(o -> OreDictionary.itemMatches(o, drop, true)));
        assertTrue(drop.func_77977_a().endsWith(".primordial_block"));
        assertNotNull(ModBlocks.darkMars);
        assertNotNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("borealisexpansion", "basic/glass/0")));
        assertNotNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("borealisexpansion", "basic/pillar/0")));
        assertNotNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("borealisexpansion", "basic/pillar/0")).func_176203_a(15));

        world.func_175656_a(pos, ModBlocks.matterBlock.func_176203_a(DarkMatterType.values()[2].getMeta()));
        assertEquals(DarkMatterType.values()[2].getMeta(), ModBlocks.matterBlock.func_180651_a(world.func_180495_p(pos)));
        assertTrue(ModBlocks.matterBlock.isBeaconBase(world, pos, pos.func_177984_a()));
        assertEquals(16, ModBlocks.darkOre.func_176203_a(15).func_177229_b(DarkCrystalBlock.oreCapacity));
    }

    @Test
    void scannerReportsTheOreCapacityOnTheClient() {
        List<ITextComponent> chat = new ArrayList<>();
        WorldClient client = new WorldClient(null, world.func_72912_H(), new WorldProvider(), world.field_72984_F);
        EntityPlayerSP local = new EntityPlayerSP(Minecraft.func_71410_x(), client, new GameProfile(UUID.randomUUID(), "Alex")) {
            @Override
            public void func_145747_a(ITextComponent component) { chat.add(component); }
        };
        local.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModContent.matrixLens));
        BlockPos ore = new BlockPos(5, 20, 5);
        client.func_175656_a(ore, ModBlocks.darkOre.func_176223_P().func_177226_a(DarkCrystalBlock.oreCapacity, 8));
        assertEquals(EnumActionResult.SUCCESS, ModContent.matrixLens.func_180614_a(local, client, ore, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5f, 0.5f, 0.5f));
        assertEquals(EnumActionResult.SUCCESS, ModContent.matrixLens.func_180614_a(local, client, ore.func_177984_a(), EnumHand.MAIN_HAND, EnumFacing.UP, 0.5f, 0.5f, 0.5f));
        assertEquals(50, ((TextComponentTranslation) chat.get(0)).func_150271_j()[0]);
        assertEquals(0, ((TextComponentTranslation) chat.get(1)).func_150271_j()[0]);
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModContent.matrixLens));
        assertEquals(EnumActionResult.FAIL, ModContent.matrixLens.func_180614_a(player, world, ore, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5f, 0.5f, 0.5f));
    }

    @Test
    void chargeablePickaxeDigsOnlyWhileChargedAndWearDrainsTheCharge() {
        ChargeableTool tool = (ChargeableTool) ModContent.matrixCoil;
        ItemStack pick = new ItemStack(tool);
        IBlockState stone = Blocks.field_150348_b.func_176223_P();
        assertEquals(0f, tool.func_150893_a(pick, stone));
        tool.drain(pick, Integer.MAX_VALUE);
        assertEquals(tool.getCapacity(pick), tool.getStoredCharge(pick));
        assertTrue(tool.func_150893_a(pick, stone) > 0f);
        tool.damageItem(pick, 2, player);
        assertEquals(tool.getCapacity(pick) - 2 * tool.getEnergyCost(pick), tool.getStoredCharge(pick));
    }

    @Test
    void mercenariesRunAnExpeditionForABankedMapAndItsFee() {
        BlockPos pos = new BlockPos(80, 70, 80);
        place(pos, ModBlocks.darkSpecial.func_176223_P());
        for (BlockPos offset : MercenaryBankTileEntity.PART_OFFSETS)
            assertEquals(pos, ((MultiblockPartTile) world.func_175625_s(pos.func_177971_a(offset))).getMasterPos());
        click(pos);
        assertInstanceOf(MercenaryBankContainer.class, player.field_71070_bA);
        MercenaryBankTileEntity bank = (MercenaryBankTileEntity) world.func_175625_s(pos);
        ItemStack coins = new ItemStack(ModContent.destructionMatrix, 20, ExpansionItemType.SYMBOL_OF_ELARIA.getMeta());
        assertEquals(5, bank.getInputInventory().insertItem(0, new ItemStack(ModContent.destructionMatrix, 5, 0), false).func_190916_E());
        assertTrue(bank.getInputInventory().insertItem(0, coins, false).func_190926_b());
        for (int i = 2; i <= 5; i++) {
            MercenaryEquipment.EquipmentType type = MercenaryBankTileEntity.getSlotType(i);
            List<MercenaryEquipment> pieces = MercenaryEquipment.listByType(type);
            int index = 0;
            while (pieces.get(index).getTier() < 1) index++;
            bank.getPresetInventory(1).setStackInSlot(i, new ItemStack(ModContent.handlersByType.get(type), 1, index));
        }
        int slot = bank.getBankHandler().indexOfStack(MapKeycard.createStack("barako"));
        assertTrue(bank.getBankHandler().incrementSlot(slot));
        host.tick(20);
        assertFalse(bank.isRunning());
        GuiMercenaries gui = assertInstanceOf(GuiMercenaries.class, Minecraft.func_71410_x().field_71462_r);
        int left = (gui.field_146294_l - GuiMercenaries.Layout.PANEL_WIDTH) / 2, top = (gui.field_146295_m - GuiMercenaries.Layout.PANEL_HEIGHT) / 2;
        Slot map = gui.field_147002_h.func_75139_a(slot);
        gui.func_73864_a(left + map.field_75223_e + GuiMercenaries.Layout.MARGIN, top + map.field_75221_f + GuiMercenaries.Layout.BUTTON_HEIGHT, 0);
        assertTrue(bank.getBankHandler().isEnabled(slot));
        host.tick(20);
        assertFalse(bank.isRunning());
        gui.func_73864_a(left + GuiMercenaries.Layout.TAB_X, top + GuiMercenaries.Layout.TAB_Y_GEAR, 0);
        gui.func_73864_a(left + GuiMercenaries.Layout.PRESET_X + GuiMercenaries.Layout.PRESET_STEP, top + GuiMercenaries.Layout.PRESET_Y, 0);
        assertEquals(1, bank.getActivePreset());
        host.tick(20);
        assertTrue(bank.isRunning());
        assertEquals(10, bank.getInputInventory().getStackInSlot(0).func_190916_E());
        assertEquals(0, bank.getBankHandler().getCount(slot));
        host.tick(bank.getMaxProgress() + 20);
        assertFalse(bank.isRunning());
        ItemStack loot = bank.getOutputInventory().getStackInSlot(0);
        assertEquals(Items.field_151045_i, loot.func_77973_b());
        assertTrue(loot.func_190916_E() == 3 || loot.func_190916_E() == 6);
    }
}
