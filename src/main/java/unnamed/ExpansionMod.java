/*
 * Forge entry point that wires the mod's setup across the loader lifecycle. The constructor
 * touches upgrade singletons. preInit2 loads configs from a per-mod folder and registers packets.
 * init fetches compat proxies and registers generators, GUIs, chunk-loading callbacks and
 * components. postInit2 applies tweaks, potion icons and upgrade values. Each phase runs the
 * AbstractMainMod pre and post hooks around the side proxy's own call, and configPath, set in
 * preInit2, is read again when the server starts.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLLoadCompleteEvent;
import net.minecraftforge.fml.common.event.FMLModIdMappingEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.apache.logging.log4j.Logger;

import ru.nikitavov.starngelib.api.AbstractMainMod;
import ru.nikitavov.starngelib.core.component.ComponentHandler;
import ru.nikitavov.starngelib.util.reflection.INBTClassType;
import ru.nikitavov.starngelib.util.reflection.NBTClassTypeConverter;

import software.bernie.geckolib3.GeckoLib;

import su.selleria.borealisexpansion.market.MarketService;
import su.selleria.borealisexpansion.proxy.CommonProxy;
import su.selleria.borealisexpansion.proxy.draconicevolution.DraconicProxy;
import su.selleria.borealisexpansion.proxy.exnihilocreatio.EncProxy;
import su.selleria.borealisexpansion.proxy.tfc.TfcProxy;
import su.selleria.borealisexpansion.shops.ShopIndexService;
import su.selleria.borealisexpansion.system.stat.bank.BankStats;
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStats;

@Mod(modid = "borealisexpansion", name = "§6Borealis Expansion", version = "0.3.11",
        dependencies = "after:ftbquests;after:worldminingcontroller;required-after:strangelib@[0.0.4,);required:decoratives;after:galaxyspace;after:tileentitylimiter"

)
@Mod.EventBusSubscriber
@SuppressWarnings("unused")

public class ExpansionMod extends AbstractMainMod {

    @SidedProxy(
            clientSide = "su.selleria.borealisexpansion.proxy.ClientProxy",
            serverSide = "su.selleria.borealisexpansion.proxy.ServerProxy"
    )
    public static CommonProxy proxy;
    /**
     * Set in init from each proxy's getInstance, so these are null before init runs.
     */
    public static DraconicProxy draconicProxy;
    public static EncProxy exNihiloProxy;
    /**
     * Holds a fresh instance until init replaces it with TfcProxy.getInstance().
     */
    public static TfcProxy tfcProxy = new TfcProxy();
    /**
     * Built by the side proxy in init and null until then.
     */
    public static MiningHelper compat;

    public static UpgradeEnhancer enhancement = new EmptyEnhancement();

    public static Logger logger;

    public static Path configPath;

    public static CraftEventListenerAdapter craftEventListener = new CraftEventListenerAdapter();

    public static final boolean isDevEnvironment = (Boolean) Launch.blackboard.get("fml.deobfuscatedEnvironment") &&
            ExpansionMod.class.getName().equals("su.selleria.borealisexpansion.BorealisExpansion");

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public ExpansionMod() {

        // Results are ignored; these calls run during construction, before preInit2, and the
        // wither farm one only when its feature flag is on.
        FurnaceStats.INSTANCE.getBaseUpgrade();

        BankStats.INSTANCE.getBankUpgrade();
        PulverizerMachine.INSTANCE.getUpgrades();

        if(FeatureFlags.isWitherFarmEnabled()) {
            WitherFarmUpgrades.INSTANCE.getUpgrade();
        }
        MapKeycard.registerConfig();
    }

    @Mod.EventHandler
    public void preInit2(FMLPreInitializationEvent event){

        var sideProxy = FMLCommonHandler.instance().getEffectiveSide();

        // GeckoLib is initialised only when the effective side is the client.
        if(sideProxy.isClient()) GeckoLib.initialize();

        ExpansionMod.logger = event.getModLog();

        // prePreInit receives FeatureFlags.INSTANCE before any config file is read.
        prePreInit(event, FeatureFlags.INSTANCE);

        configPath = event.getModConfigurationDirectory().toPath().resolve("borealisexpansion");
        // The config folder is created on first run; a failure to create it is rethrown unchecked
        // and stops loading.
        if (Files.notExists(configPath)) {
            try {
                configPath = Files.createDirectories(configPath);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        // Folder configs load first, then the suggested main file, then the mercenary JSON, all
        // resolved against the folder made above.
        ConfigManager.loadAllConfigs(configPath);
        ConfigManager.loadMainConfig(event.getSuggestedConfigurationFile());
        MercenaryConfig.INSTANCE.load(configPath.resolve("mercenaries.json"));

        PacketHandler.registerMessages();

        TaskManagerGate.isTaskManagerEnabled();
        NotificationFlags.isNotificationsEnabled();

        System.out.println("§6[BEXP DEBUG]§b Craft event listener mode is CraftEventListenerAdapter");

        // The grindstone task handler is set up only when ftbquests is loaded, and Galacticraft
        // support only when galacticraftcore is.
        if (ModLoadedCache.isModLoaded("ftbquests")) {
            System.out.println("§6[BEXP DEBUG]§b FTB Quests mod detected, starting to load FtbQuestsCraftEventListener");
            GrindstoneTaskHandler.init();
        }

        if(ModLoadedCache.isModLoaded("galacticraftcore")) {
            ModSupport.onPreInit(event);
        }

        // The side proxy runs between prePreInit and postPreInit, after configs and packets are
        // registered.
        proxy.preInit(event);

        postPreInit(event);

        // Tinker materials register after postPreInit and only when tconstruct is present.
        if(ModLoadedCache.isModLoaded("tconstruct")) {
            TinkerMaterials.registerMaterials();
        }

        // Variants are persisted as their meta byte
        NBTClassTypeConverter.NBT_TYPES.put(WorldVariant.class, new INBTClassType<WorldVariant>() {
            public void writeTag(String n, WorldVariant o, NBTTagCompound nbttagcompound) {
                // The cast keeps only the low 8 bits, so a meta must fit in a byte; a meta of 200
                // would be stored as -56 and passed to fromMeta as -56.
                nbttagcompound.func_74774_a(n, (byte) o.getMeta());
            }

            public WorldVariant readTag(String n, WorldVariant o, NBTTagCompound nbttagcompound) {
                return WorldVariant.fromMeta(nbttagcompound.func_74771_c(n));
            }

            // The untyped hooks only cast and delegate to the typed pair above.
            @Override
            public Object readPersistedField(String n, Object o, NBTTagCompound nbttagcompound) {
                return readTag(n, (WorldVariant) o, nbttagcompound);
            }

            @Override
            public void writePersistedField(String n, Object o, NBTTagCompound nbttagcompound) {
                writeTag(n, (WorldVariant) o, nbttagcompound);
            }
        });

    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {

        // This is the AbstractMainMod hook, run before any proxy instance is fetched.
        preInit(event);

        draconicProxy = DraconicProxy.getInstance();
        exNihiloProxy = EncProxy.getInstance();
        tfcProxy = TfcProxy.getInstance();

        // compat comes from the side proxy, so its concrete type depends on the side.
        compat = proxy.createMiner();

        ExpansionBootstrap.registerAll();

        AnimaNexusStats.registerStat();

        // Ore generation is registered with weight 0.
        GameRegistry.registerWorldGenerator(new OreWorldGenerator(), 0);

        NetworkRegistry.INSTANCE.registerGuiHandler("borealisexpansion", new GuiHandler());
        // Forge hands forced-chunk tickets restored for a world to ChunkLoaders.ticketsLoaded.
        ForgeChunkManager.setForcedChunkLoadingCallback(instance, ChunkLoaders::ticketsLoaded);

        proxy.init(event);

        postInit(event);

        // Component classes are registered under string ids after postInit; the two energy
        // components use separate ids.
        ComponentHandler.addComponent(TextComponent.class, "borealis_expansion:text");

        ComponentHandler.addComponent(DarkFurnaceTile.DarkFurnaceEnergyComponent.class,"borealis_expansion:energy");
        ComponentHandler.addComponent(BenefitBeaconTile.BeaconEnergyComponent.class,"borealis_expansion:energy-beacon");
    }

    @Mod.EventHandler
    public void postInit2(final FMLPostInitializationEvent event) {
        prePostInit(event);

        // CraftTweaker actions apply only when both mtlib and crafttweaker are loaded.
        if (ModLoadedCache.isModLoaded("mtlib") && ModLoadedCache.isModLoaded("crafttweaker")) {
            CraftTweakerActions.applyAll();
        }
        proxy.postInit(event);

        // Dust stacks and grindstone values are built after proxy.postInit has run.
        DrillTile.initDustStacks();
        BorealisGrindstone.registerItemValues();

        postPostInit(event);

        // Each potion takes its icon from the first item type with the same name, as a
        // destructionMatrix stack with that meta; break stops at the first match, and potions with
        // no match keep their icon.
        for (BorealisPotion potion : BorealisPotion.allPotions) {

            for (ExpansionItemType artifactVariant : ExpansionItemType.values()) {
                if (potion.getName().equals(artifactVariant.getName())) {
                    potion.setIcon(new ItemStack(ModContent.destructionMatrix, 1, artifactVariant.getMeta()));
                    break;
                }
            }
        }

        // Upgrade values are applied last, after every registration above, and the wither farm
        // only with its flag on.
        FurnaceStats.INSTANCE.refresh();
        BankStats.INSTANCE.applyUpgradeValues();
        PulverizerMachine.INSTANCE.rebuild();

        if(FeatureFlags.isWitherFarmEnabled()) {
            WitherFarmUpgrades.INSTANCE.configureUpgrade();
        }
    }

    /**
     * This static handler rebuilds only furnace stats and pulverizer data on id remapping, not
     * bank or wither farm values.
     */
    @Mod.EventHandler
    public static void onModIdMapping(FMLModIdMappingEvent event) {
        FurnaceStats.INSTANCE.refresh();
        PulverizerMachine.INSTANCE.rebuild();
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        // Shop and market services get the server, while StationLoader reads from the configPath
        // set in preInit2.
        ShopIndexService.INSTANCE.start(event.getServer());
        StationLoader.INSTANCE.start(configPath);
        MarketService.INSTANCE.start(event.getServer());
        event.registerServerCommand(new ExpansionCommand());
    }

    @Mod.EventHandler
    public void onLoadComplete(FMLLoadCompleteEvent event) {
        // Only the base hooks run at load completion.
        preLoadComplete(event);
        postLoadComplete(event);
    }
}
