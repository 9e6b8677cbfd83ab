/*
 * Reads the mod's Forge configuration into static fields of DefaultValues and the machine classes,
 * and writes a file back only when loading changed it. loadMainConfig must run before setSortType,
 * since it creates the Configuration and the SORT_TYPE property that setSortType updates and
 * saves. loadAllConfigs loads a separate autosieve file through loadConfigFile's load-accept-save
 * path, but only when EncProxy reports it enabled.
 */
package unnamed;

import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Consumer;

import lombok.Getter;
import lombok.val;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

import su.selleria.borealisexpansion.config.AuctionConfig;
import su.selleria.borealisexpansion.proxy.exnihilocreatio.EncProxy;

public class ConfigManager {
    /**
     * Category names group keys inside the configuration file; every key below is read under one
     * of them.
     */
    public static final String worldCategory = "world";
    public static final String witherSpawnerCategory = "wither_spawner";
    public static final String drillCategory = "drill";
    public static final String grindstoneCategory = "grindstone";
    public static final String particleCollectorCategory = "particle_collector";
    public static final String upgradeCategory = "upgrade";
    public static final String washingCategory = "washing";
    public static final String commonCategory = "common";
    public static final String clientCategory = "client";
    public static final String fastbreakCategory = "fastbreak";
    public static final String toolsCategory = "tools";

    /**
     * Main configuration, kept after loadMainConfig so setSortType can save to the same file.
     */
    private static Configuration config;
    private static Property sortTypeProperty;

    /**
     * Resolves fileName against the directory power, loads it, and lets configConsumer read or
     * register its properties. It saves only if that added or altered something.
     */
    public static void loadConfigFile(Path power, String fileName, String configVersion, Consumer<Configuration> configConsumer) {
        val config = new Configuration(power.resolve(fileName).toFile(), configVersion);
        config.load();

        configConsumer.accept(config);
        if (config.hasChanged()) {
            config.save();
        }
    }

    public static void loadAllConfigs(Path root) {
        // Without the EncProxy integration the autosieve file is neither read nor created.
        if (!EncProxy.isEnabled()) {
            return;
        }
        final String configVersion = "0.3.11";

        loadConfigFile(root, "autosieve_common.cfg", configVersion, TileAutoSieve::syncConfig);
    }


    public static void loadMainConfig(final File file) {
        final String configVersion = "0.3.11";
        config = new Configuration(file, configVersion);
        config.load();

        try {
            // An unknown name in SORT_TYPE makes SortMode.valueOf throw IllegalArgumentException;
            // the catch falls back to NAME_ASC without rewriting the stored string.
            sortTypeProperty = config.get(clientCategory, "SORT_TYPE", "NAME_ASC", "The type of sorting in the inventory");
            SortedItemStorage.sortMode = SortMode.valueOf(sortTypeProperty.getString());
        } catch(IllegalArgumentException ignored) {
            SortedItemStorage.sortMode = SortMode.NAME_ASC;
        }

        // getInt keeps each value within its min and max, so DEFAULT_ENERGY_AMOUNT lands between 1
        // and 1000000.
        DefaultValues.defaultEnergyAmount = config.getInt("DEFAULT_ENERGY_AMOUNT", commonCategory, 10000, 1, 1000000, "The standard amount of energy in the mechanism");
        DefaultValues.defaultFluidAmount = config.getInt("DEFAULT_FLUID_AMOUNT", commonCategory, 10000, 1, 1000000, "The standard amount of fluid in the mechanism");
        DefaultValues.creatingEnergyPerTick = config.getInt("CREATING_ENERGY_IN_TICK", commonCategory, 30, 1, 1000, "The amount of energy creation per tick");

        DefaultValues.speedUpdateMultiplier = config.get(upgradeCategory, "SPEED_UPDATE_MULTIPLIER", 2d, "Speed upgrade multiplier", 0, 10).getDouble();
        DefaultValues.speedUpdateFine = config.get(upgradeCategory, "SPEED_UPDATE_FINE", 0.4d, "Speed upgrade fine", 0, 10).getDouble();

        DefaultValues.efficiencyUpdateMultiplier = config.get(upgradeCategory, "EFFICIENCY_UPDATE_MULTIPLIER", 0.4d, "Efficiency upgrade multiplier", 0, 10).getDouble();
        DefaultValues.efficiencyUpdateFine = config.get(upgradeCategory, "EFFICIENCY_UPDATE_FINE", 2d, "Efficiency upgrade fine", 0, 10).getDouble();

        DefaultValues.capacityEnergyUpdate = config.getInt("CAPACITY_ENERGY_UPDATE", upgradeCategory, 10000, 1, 100000, "Energy capacity upgrade");
        DefaultValues.capacityFluidUpdate = config.getInt("CAPACITY_FLUID_UPDATE", upgradeCategory, 10000, 1, 100000, "Fluid capacity upgrade");

        DefaultValues.starUpgradeMultiplier = config.getInt("STAR_UPGRADE_MULTIPLIER", upgradeCategory, 10, 0, 100, "Chance of getting an extra star");
        DefaultValues.starUpgradeFine = config.getInt("STAR_UPGRADE_FINE", upgradeCategory, 20, 0, 100, "Increase energy for improvement");

        WashingTile.baseProcessTime = config.getInt("TIME_CREATION", washingCategory, 20, 1, 10000, "Standard washing time for one item");
        WashingTile.fluidPerPayload = config.getInt("CONSUMPTION_FLUID", washingCategory, 50, 0, 10000, "The amount of liquid required to wash one item");

        // FINE_SPEED is a fixed-length list of three doubles from 1 to 10. The indexes below map 0
        // to processFactor, 1 to fluidProcessFactor and 2 to fluidFactor, so reordering the list
        // changes which factor gets which value.
        double[] fineSpeeds = config.get(washingCategory, "FINE_SPEED", new double[]{1, 1.5, 2}, "Time penalties for each stage of washing the item", 1, 10, true, 3).getDoubleList();

        WashingTile.processFactor = fineSpeeds[0];
        WashingTile.fluidProcessFactor = fineSpeeds[1];
        WashingTile.fluidFactor = fineSpeeds[2];

        // The value is only clamped to 1..10000; the divisibility by 4 that the comment asks for
        // is not checked here.
        DrillTile.baseSpeed = config.getInt("DURABILITY_PER_SECOND", drillCategory, 40, 1, 10000, "The amount of damage in second (Please insert a number that is divisible by 4 in order to avoid problems)");

        BorealisGrindstone.progressPerTick = config.getInt("PROGRESS_IN_TICK", grindstoneCategory, 10, 1, 1000, "Progress of sharpening in the tick");
        BorealisGrindstone.progressTarget = config.getInt("MAX_PROGRESS", grindstoneCategory, 1000, 1, 100000, "Maximum progress for sharpening");
        BorealisGrindstone.baseEnergy = config.getInt("ENERGY_TO_CREATE", grindstoneCategory, 1000, 1, 100000, "The amount of energy for sharpening 1 item");

        // CHANCES_OF_LUCK_STONES has the same fixed three-entry shape as FINE_SPEED; with the
        // defaults, the first, second and third luck stone chances become 10, 15 and 30.
        int[] processes = config.get(grindstoneCategory, "CHANCES_OF_LUCK_STONES", new int[]{10, 15, 30}, "Chances for sharpening", 1, 100, true, 3).getIntList();

        DefaultValues.luckStoneChanceFirst = processes[0];
        DefaultValues.luckStoneChanceSecond = processes[1];
        DefaultValues.luckStoneChanceThird = processes[2];

        ParticleCollectorTile.processPerSec = config.getInt("PROCESS_PER_SEC", particleCollectorCategory, 1, 1, 1000, "The number of seconds that is added once per second");
        ParticleCollectorTile.boostProcess = config.getInt("BOOST_PROCESS", particleCollectorCategory, 1, 1, 1000, "The number of seconds that one block of acceleration gives");
        ParticleCollectorTile.secOnCreate = config.getInt("SEC_ON_CREATE", particleCollectorCategory, 360, 1, 10000, "Number of seconds to create one item");
        ParticleCollectorTile.energyPerSec = config.getInt("ENERGY_PER_SEC", particleCollectorCategory, 15, 1, 10000, "Power consumption per second");

        // The key ENERGY_PER_CRAFT feeds the field energyPerTick, so search by key when tracing
        // this value.
        TileWitherSpawner.energyPerTick = config.getInt("ENERGY_PER_CRAFT", witherSpawnerCategory, 60, 0, 10000, "The amount of energy to create one Wither");

        DefaultValues.enableFastbreak = config.getBoolean("ENABLE_FASTBREAK", fastbreakCategory, true, "Is Prototype FastBreak adapter enabled for Crystal Tools");

        DefaultValues.shouldRefactorEnergy = config.getBoolean("SHOULD_REFACTOR_ENERGY", toolsCategory, true, "If enabled, tools will refactor old type energy to new type energy. Disable this option after server wipe");

        // Saving only on change keeps an unchanged file from being rewritten on each load; a first
        // run saves because each get adds its default.
        if (config.hasChanged()) {
            config.save();
        }

    }

    /**
     * Stores the enum name, the same form loadMainConfig parses back with valueOf, and saves at
     * once. It relies on loadMainConfig having set sortTypeProperty and config.
     */
    public static void setSortType(SortMode sort) {
        sortTypeProperty.set(sort.name());
        if (config.hasChanged()) {
            config.save();
        }
    }
    /**
     * Lombok generates a static getter; no method here assigns the list, so it holds null until
     * something sets it.
     */
    @Getter
    public static List<AuctionConfig> auctionConfigs;
}
