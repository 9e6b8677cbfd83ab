/*
 * Creates and registers the mod's blocks, items and tile entities, switching optional content on
 * or off through feature flags. Five flags are read lazily into static Boolean caches, so each is
 * asked of FlagGuard once and then reused; other flags are checked directly where they are needed.
 * Some steps rely on call order: initItems takes an item from a block built in initBlocks, and
 * postItemRegistry adds ore-dictionary names for variants of a block that initBlocks creates.
 * preInit registers upgrades, tools, fuels and energy types through the shared registrar that
 * getRegistrar returns.
 */
package unnamed;

import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.oredict.OreDictionary;

import ru.nikitavov.starngelib.api.config.FlagGuard;
import ru.nikitavov.starngelib.api.registry.IRegistrar;
import ru.nikitavov.starngelib.api.registry.IRegistrarWrapper;
import ru.nikitavov.starngelib.registry.RegistryHandler;

public class FeatureFlags implements IRegistrarWrapper {

    /**
     * The flag getters are static, so callers reach them through the class; this instance serves
     * callers that need the IRegistrarWrapper.
     */
    public static final IRegistrarWrapper INSTANCE = new FeatureFlags();

    /**
     * A null cache means the flag has not been read yet; the first getter call fills it and later
     * calls return the stored value, so a flag that changes afterwards is not picked up.
     */
    private static Boolean witherFarmEnabled = null;
    private static Boolean autoSharpenEnabled = null;
    private static Boolean differsonBeaconEnabled = null;
    private static Boolean mercenariesEnabled = null;
    private static Boolean spaceDecor1Enabled = null;

    /**
     * Example: the first call asks FlagGuard about borealisexpansion:wither_farm and stores the
     * answer; a second call returns that answer without asking again.
     */
    public static boolean isWitherFarmEnabled() {
        if (witherFarmEnabled == null)
            witherFarmEnabled = FlagGuard.isEnabled(new ResourceLocation("borealisexpansion", "wither_farm"));
        return witherFarmEnabled;
    }

    public static boolean isAutoSharpenEnabled() {
        if (autoSharpenEnabled == null)
            autoSharpenEnabled = FlagGuard.isEnabled(new ResourceLocation("borealisexpansion", "auto_sharpen"));
        return autoSharpenEnabled;
    }

    public static boolean isDiffersonBeaconEnabled() {
        if (differsonBeaconEnabled == null)
            differsonBeaconEnabled = FlagGuard.isEnabled(new ResourceLocation("borealisexpansion", "differson_beacon"));
        return differsonBeaconEnabled;
    }

    public static boolean isMercenariesEnabled() {
        if (mercenariesEnabled == null)
            mercenariesEnabled = FlagGuard.isEnabled(new ResourceLocation("borealisexpansion", "mercenaries"));
        return mercenariesEnabled;
    }

    /**
     * The same space_decor_1 key is also checked directly through FlagGuard.runIfEnabled in
     * initBlocks; this cached value decides how many glass variants are built.
     */
    public static boolean isSpaceDecor1Enabled() {
        if (spaceDecor1Enabled == null)
            spaceDecor1Enabled = FlagGuard.isEnabled(new ResourceLocation("borealisexpansion", "space_decor_1"));
        return spaceDecor1Enabled;
    }

    /**
     * Fills the static fields of ModBlocks; the field names do not always match the block classes
     * assigned to them, so look up a block by its class rather than its field name. Blocks behind
     * a disabled flag are never built, so their fields stay unset.
     */
    public void initBlocks() {
        // --- Core blocks ---
        ModBlocks.darkFurnace = new MixerBlock();
        ModBlocks.darkStone = new DarkStoneBlock();
        ModBlocks.darkMatterBlock = new DrillBlock();
        ModBlocks.darkTree = new GrindstoneBlock();
        ModBlocks.enderMatterBlock = new ParticleCollectorBlock();
        ModBlocks.darkOre = new DarkCrystalBlock();
        ModBlocks.darkMatterOre = new DarkFurnaceBlock();
        ModBlocks.darkPlate = new DarkPlateBlock();
        ModBlocks.darkCube = new EnergyFiller();

        // --- Wither farm: block class depends on the wither farm flag ---
        ModBlocks.witherFarmBlock = isWitherFarmEnabled()
            ? new WitherFarmBlock()
            : new WitherSpawnerBlock();

        // When the wither_farm flag is on, witherFarmBlock holds a WitherFarmBlock; otherwise it
        // holds a WitherSpawnerBlock, so the field is filled either way.
        ModBlocks.darkPortal = new ExplorerWorldBlock();
        ModBlocks.darkSapling = new DragonFarmBlock();
        ModBlocks.darkMatterDust = new StationaryDrillBlock();
        ModBlocks.darkBrick = new DarkBrickBlock();
        ModBlocks.darkGlassWall = new DarkGlassWallBlock();

        // --- Ex Nihilo-dependent block ---
        if (su.selleria.borealisexpansion.proxy.exnihilocreatio.EncProxy.isEnabled())
            ModBlocks.darkGrass = new AutoSieve();

        // initItems later takes the item form of darkLeaves, so this block must exist before that
        // call.
        ModBlocks.darkLeaves = new BenefitBeacon();
        ModBlocks.darkLantern = new SkyboxCustomiserBlock();
        ModBlocks.darkCasing = new MatrixOfConstruction();
        ModBlocks.darkPanel = new MatrixOfDestructionBlock();
        ModBlocks.darkConsole = new HolographicTextBlock();
        ModBlocks.darkRelay = new PersonalChunkloaderBlock();

        // --- DifferssonBeacon-dependent blocks ---
        if (isDiffersonBeaconEnabled())
            ModBlocks.darkSpawner = new DiffersonBeacon();

        ModBlocks.darkStation = new RocketBlock();
        ModBlocks.darkFuel = new BoostCollectorBlock();
        ModBlocks.darkAuction = new AuctionBlock();
        ModBlocks.darkGem = new OneFurnaceBlock();
        ModBlocks.darkSoil = new BankBlock();
        ModBlocks.darkDust = new DarkDustBlock();
        ModBlocks.darkChest = new BlockAnimaNexus();
        ModBlocks.darkEnergyBlock = new MapPortalBlock();
        ModBlocks.darkPower = new AngryPumpkinBlock();

        // --- Mercenaries-dependent blocks ---
        if (isMercenariesEnabled())
            ModBlocks.darkSpecial = new MercenaryBlock();

        // Trading block — only when the trading flag is on
        if (BetterTradingFlag.isEnabled())
            ModBlocks.darkTrade = new DarkTradeBlock();

        // This block is not gated by any flag.
        ModBlocks.matterBlock = new DarkMatterBlock();

        // Dark Matter Frame — also kept in the block class's INSTANCE
        ModBlocks.darkMatterFrame = new DarkMatterFrameBlock();
        // DarkMatterFrameBlock.INSTANCE and ModBlocks.darkMatterFrame point to the same object;
        // this block is also passed to RegistryHandler.addBlock here, unlike the others.
        DarkMatterFrameBlock.INSTANCE = ModBlocks.darkMatterFrame;
        RegistryHandler.addBlock("borealisexpansion", ModBlocks.darkMatterFrame);

        // Variant block names come from "basic/" + "cube/" + an index, for example "basic/cube/0".
        String blockName = "cube/";

        // Sixteen variant names in order. postItemRegistry uses metadata 8 to 11 of this block,
        // which line up by position with primordial_block, wyvern_metal_block,
        // draconic_metal_block and chaotic_metal_block, so inserting or reordering names here
        // shifts those ore-dictionary entries.
        ModBlocks.darkToolMaterial = new VariantBlock("basic/" + blockName + "0", Material.field_151573_f,
            "cincinnasite",
            "cincinnasite_bricks",
            "cincinnasite_brick_plate",
            "cincinnasite_ore",
            "electric_manyullyn_block",
            "flower_steel_block",
            "cinfluix_steel_block",
            "living_steel_block",
            "primordial_block",
            "wyvern_metal_block",
            "draconic_metal_block",
            "chaotic_metal_block",
            "luxurious_flower_steel_block",
            "viridium_ore",
            "apiary_core",
            "fiorite_ore");

        // Second cube block, "basic/cube/1", with seven variants.
        ModBlocks.darkCrystal = new VariantBlock("basic/" + blockName + "1", Material.field_151573_f,
            "viridium_block",
            "tunril_block",
            "ancient_block",
            "alchemical_energy_block",
            "fiorite_block",
            "lunar_block",
            "red_coal_block");

        // Third cube block, "basic/cube/2", built with a different Material from the metal cubes
        // above.
        ModBlocks.darkAnima = new VariantBlock("basic/" + blockName + "2", Material.field_151578_c,
            "anima_soil",
            "primordial_anima_soil",
            "alchemical_anima_soil");

        // Mars blocks — only when space_decor_1 flag is on
        FlagGuard.runIfEnabled(new ResourceLocation("borealisexpansion", "space_decor_1"), () ->
            ModBlocks.darkMars = new VariantBlock("basic/" + blockName + "3", Material.field_151576_e,
                "mars_regolith",
                "nickel_decoration_block",
                "moon_turf")
        );

        // Astral blocks — only when astral flag is on
        FlagGuard.runIfEnabled(new ResourceLocation("borealisexpansion", "astral"), () -> {
            // Named "basic/cube/astral" rather than with a number. Unlike the other cube blocks,
            // it gets hardness, resistance and a pickaxe harvest level set after construction.
            VariantBlock astralCube = new VariantBlock("basic/" + blockName + "astral", Material.field_151576_e,
                "astral_divine",
                "astral_celestial",
                "astral_mythic");
            astralCube.func_149711_c(50.0F);  // hardness
            astralCube.func_149752_b(2000.0F); // resistance
            astralCube.setHarvestLevel("pickaxe", 3);
            ModBlocks.darkAstral = astralCube;
        });

        // Glass block names follow the same pattern, giving "basic/glass/0".
        String blockName2 = "glass/";

        // With space_decor_1 off, the glass block has the single variant strange_glass; with it
        // on, it has four.
        String[] glassNames = isSpaceDecor1Enabled()
            ? new String[]{"strange_glass", "cyan_futuristic_glass", "gray_futuristic_glass", "dense_ice"}
            : new String[]{"strange_glass"};
        new TranslucentBlock("basic/" + blockName2 + "0", Material.field_151592_s, glassNames);

        // Pillar block name "basic/pillar/0", a rotatable variant block with one variant.
        String blockName3 = "pillar/";
        new RotatableVariantBlock("basic/" + blockName3 + "0", Material.field_151573_f,
            "cincinnasite_bricks");
    }

    /**
     * Fills the static fields of ModContent. Several fields are aliases of the same object instead
     * of separate items.
     */
    public void initItems() {
        ModContent.witherSlayer = new ItemWitherSlayer();
        ModContent.destructionMatrix = new DestructionMatrixItem();
        ModContent.matrixFrame = new ChargeableHoe();
        ModContent.matrixSolid = new ItemEndPortalFrameCollector();
        ModContent.matrixCoil = new PickaxeTool();
        ModContent.matrixCore = new CustomSword();
        // dragonFarmItem and matrixCore refer to the same CustomSword instance.
        ModContent.dragonFarmItem = ModContent.matrixCore;
        ModContent.matrixGlass = new ShovelTool();
        ModContent.treeFeller = new CustomAxe();
        ModContent.matrixAlloy = new CustomHammer();

        ModContent.ingotEnergy = new DarkMatterItem("ingot_energy");
        ModContent.ingotEnergyAwakened = new DarkMatterItem.GlowingDarkMatterItem("ingot_energy_awakened");

        ModContent.crystalEnergy = new DarkMatterItem("crystal_energy");
        // matrixItem and matrixOre both alias crystalEnergy, so the three fields hold one item.
        ModContent.matrixItem = ModContent.crystalEnergy;
        ModContent.matrixOre = ModContent.crystalEnergy;
        ModContent.matrixDust = new DarkMatterItem.GlowingDarkMatterItem("crystal_energy_awakened");

        ModContent.gemEnergy = new GemItem();
        ModContent.rodTemp = new RodItem();
        ModContent.matrixGem = new CrystalSharpeningItem();
        ModContent.matrixCircuit = new MatrixCircuitItem();
        ModContent.magicCore = new BenefitCharm();
        ModContent.matrixLens = new ScannerItem();
        ModContent.matrixRing = new RingItem();
        ModContent.matrixWire = new WireItem();
        ModContent.wrench = new WrenchItem();
        ModContent.pickaxeHead = new PickaxeHeadItem();
        // Looks up the item form of ModBlocks.darkLeaves, which holds a BenefitBeacon; initBlocks
        // must run first, or there is no block to look up.
        ModContent.oreBlockItem = Item.func_150898_a(ModBlocks.darkLeaves);
        ModContent.matrixRecipeType = new WorldTypeItem();
        ModContent.matrixRecipeRegistry = new SkyboxTypeItem();
        ModContent.matrixBlockRegistry = new PersonalIdItem();
        ModContent.matrixStabiliser = new StabiliserItem();
        ModContent.alloy = new MaterialItem("alloy");
        ModContent.vector = new MaterialItem("vector");
        ModContent.intermediate = new MaterialItem("intermediate");
        ModContent.purifier = new MaterialItem("purifier");
        ModContent.pyreComponent = new MaterialItem("pyre_component");

        // The furnace, bank and nexus upgrade items read their stat sources from the shared
        // singletons of their stat classes.
        ModContent.furnaceUpgrade = new UpgradeLevelItem("one_furnace",
            su.selleria.borealisexpansion.system.stat.furnace.FurnaceStats.INSTANCE.getProvider(), 5, 10);
        ModContent.bankUpgrade = new UpgradeLevelItem("one_bank",
            su.selleria.borealisexpansion.system.stat.bank.BankStats.INSTANCE.getBankConfig(), 5, 10);
        ModContent.nexusUpgrade = new LevelUpItem("anima_nexus",
            su.selleria.borealisexpansion.system.stat.nexus.NexusStats.INSTANCE.getSource());

        ModContent.expeditionTemplate = new MapKeycard();

        // With mercenaries on, adds one ArmorItem to handlersByType for each EquipmentType value,
        // then the tier collection item; with the flag off the map gets no entries here.
        if (isMercenariesEnabled()) {
            for (MercenaryEquipment.EquipmentType tier : MercenaryEquipment.EquipmentType.values())
                ModContent.handlersByType.put(tier, new ArmorItem(tier));
            ModContent.tierCollection = new TierCollectionItem();
        }

        new BorealisItem();

        // The nuggets flag is read once before the loop. Each prefix gets a KindVariant unless it
        // is a base prefix; NUGGET is skipped as well when the flag is off. Example: with nuggets
        // off, a non-base prefix other than NUGGET gets a variant and NUGGET does not.
        boolean nuggetsEnabled = FlagGuard.isEnabled(new ResourceLocation("borealisexpansion", "nuggets"));
        for (OrePrefix variant : OrePrefix.values())
            if (!variant.isBase() && (variant != OrePrefix.NUGGET || nuggetsEnabled))
                new KindVariant(variant);
    }

    public void initFluids() {

    }

    /**
     * Tile entity ids are stored with saved tiles, so changing any id string here stops existing
     * tiles of that kind from loading under the new id.
     */
    public void initTileEntity() {
        GameRegistry.registerTileEntity(TileMixer.class, new ResourceLocation("borealisexpansion", "tile_mixer"));
        GameRegistry.registerTileEntity(WashingTile.class, new ResourceLocation("borealisexpansion", "tile_washing"));
        GameRegistry.registerTileEntity(DrillTile.class, new ResourceLocation("borealisexpansion", "tile_drill"));
        GameRegistry.registerTileEntity(BorealisGrindstone.class, new ResourceLocation("borealisexpansion", "tile_grindstone"));
        GameRegistry.registerTileEntity(ParticleCollectorTile.class, new ResourceLocation("borealisexpansion", "tile_particlecollector"));
        GameRegistry.registerTileEntity(ModelTile.class, new ResourceLocation("borealisexpansion", "tile_boostcollector"));
        GameRegistry.registerTileEntity(DarkFurnaceTile.class, new ResourceLocation("borealisexpansion", "tile_darkfurnace"));
        GameRegistry.registerTileEntity(DuplicatorTile.class, new ResourceLocation("borealisexpansion", "tile_dublicator"));
        GameRegistry.registerTileEntity(TileEnergyFiller.class, new ResourceLocation("borealisexpansion", "tile_energyfiller"));

        // Wither spawner tile: always registered, the class depends on the wither farm flag.
        if (isWitherFarmEnabled())
            GameRegistry.registerTileEntity(WitherSpawnerTile.class, new ResourceLocation("borealisexpansion", "tile_witherspawner"));
        else
            GameRegistry.registerTileEntity(TileWitherSpawner.class, new ResourceLocation("borealisexpansion", "tile_witherspawner"));

        // From here the registrations continue unconditionally except for the flag-gated branches
        // below.
        GameRegistry.registerTileEntity(ExplorerWorldTile.class, new ResourceLocation("borealisexpansion", "tile_explorerworld"));
        GameRegistry.registerTileEntity(DragonFarmTile.class, new ResourceLocation("borealisexpansion", "tile_dragonfarm"));
        GameRegistry.registerTileEntity(RocketTileEntity.class, new ResourceLocation("borealisexpansion", "tile_worldtravel"));
        GameRegistry.registerTileEntity(StationaryDrillTile.class, new ResourceLocation("borealisexpansion", "tile_stationarydrill"));
        GameRegistry.registerTileEntity(ParticleMuffler.class, new ResourceLocation("borealisexpansion", "tile_particle_muffler"));
        GameRegistry.registerTileEntity(CrystalTileEntity.class, new ResourceLocation("borealisexpansion", "tile_eternal_torch"));
        GameRegistry.registerTileEntity(BenefitBeaconTile.class, new ResourceLocation("borealisexpansion", "tile_benefit_beacon"));

        // Differson Beacon TE: only when the differson_beacon flag is on
        if (isDiffersonBeaconEnabled())
            GameRegistry.registerTileEntity(BeaconTile.class, new ResourceLocation("borealisexpansion", "tile_differson_beacon"));
        // Registered regardless of the differson_beacon flag above.
        GameRegistry.registerTileEntity(TileSkyboxCustomiser.class, new ResourceLocation("borealisexpansion", "tile_skybox_customiser"));
        GameRegistry.registerTileEntity(MatrixOfConstructionTile.class, new ResourceLocation("borealisexpansion", "tile_matrix_of_construction"));
        GameRegistry.registerTileEntity(MatrixOfDestructionTile.class, new ResourceLocation("borealisexpansion", "tile_matrix_of_destruction"));

        // Only registered when the Ex Nihilo proxy is enabled, matching the AutoSieve block
        // created under the same check in initBlocks.
        if (su.selleria.borealisexpansion.proxy.exnihilocreatio.EncProxy.isEnabled())
            GameRegistry.registerTileEntity(TileAutoSieve.class, new ResourceLocation("borealisexpansion", "tile_autosieve"));

        GameRegistry.registerTileEntity(HolographicTextTile.class, new ResourceLocation("borealisexpansion", "tile_holographic_text"));
        GameRegistry.registerTileEntity(ChunkloaderTile.class, new ResourceLocation("borealisexpansion", "tile_personal_chunkloader"));
        GameRegistry.registerTileEntity(AuctionTileEntity.class, new ResourceLocation("borealisexpansion", "tile_auction"));
        // These four ids have no "tile_" prefix, unlike most of the others.
        GameRegistry.registerTileEntity(OneFurnaceTile.class, new ResourceLocation("borealisexpansion", "one_furnace"));
        GameRegistry.registerTileEntity(BankTileEntity.class, new ResourceLocation("borealisexpansion", "one_bank"));
        GameRegistry.registerTileEntity(SuperPulverizerTile.class, new ResourceLocation("borealisexpansion", "one_pulverizer"));
        GameRegistry.registerTileEntity(AnimaNexusTile.class, new ResourceLocation("borealisexpansion", "anima_nexus"));

        // Multiblock part, map portal and multiblock machine tiles are registered without any flag
        // check.
        GameRegistry.registerTileEntity(MultiblockPartTile.class, new ResourceLocation("borealisexpansion", "tile_multiblock_proxy"));
        GameRegistry.registerTileEntity(PortalTileEntity.class, new ResourceLocation("borealisexpansion", "tile_map_portal"));
        GameRegistry.registerTileEntity(MultiblockMachineTileEntity.class, new ResourceLocation("borealisexpansion", "tile_angry_pumpkin"));
        if (isMercenariesEnabled())
            GameRegistry.registerTileEntity(MercenaryBankTileEntity.class, new ResourceLocation("borealisexpansion", "tile_mercenaries"));

        // The market id is the same whichever class is chosen: MarketNodeTile when AE2 is loaded,
        // MultiblockTileEntity otherwise; both are registered only with the trading flag on.
        if (BetterTradingFlag.isEnabled())
            GameRegistry.registerTileEntity(
                MultiblockTileEntity.isAe2Loaded() ? MarketNodeTile.class : MultiblockTileEntity.class,
                    new ResourceLocation("borealisexpansion", "tile_market"));
    }

    /**
     * Upgrades are registered through the same registrar that getRegistrar returns.
     */
    public void preInit() {
        UpgradeRegistry.registerUpgrades(getRegistrar());
        ToolRegistry.registerTools();
        FuelTypes.registerFuels();
        EnergyTypes.register();
    }

    /**
     * Returns the shared BorealisRegistrar instance rather than creating one per call.
     */
    public IRegistrar getRegistrar() {
        return BorealisRegistrar.instance;
    }

    /**
     * Needs initBlocks to have run, because the ItemStacks below are built from
     * ModBlocks.darkToolMaterial. Metadata 8 to 11 select the primordial, wyvern, draconic and
     * chaotic metal variants by their position in that block's name list.
     */
    public void postItemRegistry() {
        MaterialRegistry.registerOreDict();
        OreDictionary.registerOre("blockPrimordial", new ItemStack(ModBlocks.darkToolMaterial, 1, 8));
        OreDictionary.registerOre("blockWyvernMetal", new ItemStack(ModBlocks.darkToolMaterial, 1, 9));
        OreDictionary.registerOre("blockDraconicMetal", new ItemStack(ModBlocks.darkToolMaterial, 1, 10));
        OreDictionary.registerOre("blockChaoticMetal", new ItemStack(ModBlocks.darkToolMaterial, 1, 11));
    }
}
