/*
 * Lists the item variants, each with a display name and a unique meta number, and optionally
 * marked enchanted or tied to a feature flag. All shorter constructors delegate to the
 * four-argument one: enchanted defaults to false and the feature flag to null. Each constant's
 * enabled state is worked out once, when the enum is first loaded, from FlagGuard under the
 * borealisexpansion namespace. byMeta maps a stored meta number back to its constant, with a fixed
 * fallback.
 */
package unnamed;

import lombok.Getter;

import net.minecraft.util.ResourceLocation;

import ru.nikitavov.starngelib.api.config.FlagGuard;

public enum ExpansionItemType {
    /**
     * Metas 0 to 7 run without gaps, but metas 8 to 14 are unused and resolve to the fallback in
     * byMeta.
     */
    CRYSTAL_DARK_ENERGY("crystalDarkEnergy",0),
    SHARD_DARK_ENERGY("shardDarkEnergy",1),
    DUST_DARK_ENERGY("dustDarkEnergy",2),
    SPECK_DARK_ENERGY("speckDarkEnergy",3),
    DIRTY_CRYSTAL_DARK_ENERGY("DirtyCrystalDarkEnergy",4),
    DIRTY_SHARD_DARK_ENERGY("DirtyShardDarkEnergy",5),
    DIRTY_DUST_DARK_ENERGY("DirtyDustDarkEnergy",6),
    DIRTY_SPECK_DARK_ENERGY("DirtySpeckDarkEnergy",7),

    /**
     * Meta numbers are grouped by thousands, and byMeta only needs them to be unique, not
     * contiguous.
     */
    MONOPOLE("Monopole", 15),

    PRIMORDIAL_DUST("PrimordialDust",16),
    DIVINE_NUGGET("DivineNugget",17),
    CELESTIAL_NUGGET("CelestialNugget",18),
    MYTHIC_NUGGET("MythicNugget",19),
    /**
     * A third string argument is a feature flag, so these constants are enabled only when the
     * astral flag is on.
     */
    DIVINE_ASTRAL("DivineAstral",20, "astral"),
    CELESTIAL_ASTRAL("CelestialAstral",21, "astral"),
    MYTHIC_ASTRAL("MythicAstral",22, "astral"),

    VIP("Vip",1000),
    PREMIUM("Premium",1001),
    DELUXE("Deluxe",1002),
    FLIGHT("Flight",1003),
    KEEP_INVENTORY("KeepInventory",1004),
    LEGEND("Legend",1005),

    NEURON("Neuron", 2000),
    BASIC_NEURON("SimpleNeuron", 2001),
    PRIMITIVE_EYES("PrimitiveEyes", 2002),
    EYE_OF_UNIVERSE("EyeOfUniverse", 2003),
    ADVANCED_NEURON("AdvancedNeuron", 2004),
    INTELLIGENT_PROCESSOR("IntelligentProcessor", 2005),
    NEURAL_PROCESSOR("NeuralProcessor", 2006),
    NEURAL_VIAL("NeuralVial", 2007),
    NEURAL_ESSENCE("NeuralEssence", 2008),
    DIVINE_LIGHT_CRYSTAL("DivineLightCrystal", 2009),

    BIOWAX_CORE("BiowaxCore", 2011),
    CONVERGENCE_PROCESSOR("ConvergenceProcessor", 2013),

    /**
     * A boolean third argument marks the constant as enchanted. Only four constants pass true.
     */
    CRYSTAL_OF_PURIFICATION("CrystalofPurification", 2015, true),
    CURSED_GOLD_CONDENSATE("CursedGoldCondensate", 2016),
    CURSED_STAR("cursed_star", 2017, true),
    EMERALD_RADIANCE("EmeraldRadiance", 2018),
    ENDER_CONDENSATE("EnderCondensate", 2019),
    ENDER_TISSUE("EnderTissue", 2020),
    FIORITE_GEODE("FioriteGeode", 2021),
    FIRE_CIRCUIT("FireCircuit", 2022),
    FIRE_CONGLOMERATE("FireConglomerate", 2023),
    GILDED_SOOT("gilded_soot", 2024),
    MAGIC_FIBER("MagicFiber", 2026),
    NIGHT_RADIANCE("NightRadiance", 2027),
    RADIOORGANIC("Radioorganic", 2029, true),
    SMOLDERING_ASH("SmolderingAsh", 2030),
    SOOT("soot", 2031),
    SPHERE_OF_CORRUPTION("SphereofCorruption", 2032, true),
    SUNFLUFF("Sunfluff", 2033),
    SUPER_COMPONENT("SuperComponent", 2034),
    DENSE_APIARY("DenseApiary", 2035),
    TURNIL_BASE("TurnilBase", 2036),
    MIRROR_OF_BOREY("MirrorOfBorey", 2037),
    MERCY_EMBLEM("MercyEmblem", 2038),
    /**
     * The map_drops and mercenaries groups each depend on their own feature flag.
     */
    GENETIC_CODE("GeneticCode", 2039, "map_drops_1"),
    NECROMANCER_BONE("NecromancerBone", 2040, "map_drops_1"),
    HEART_OF_IMPRISONED_DRAGON("HeartOfImprisonedDragon", 2041, "map_drops_1"),
    FROZEN_BONE("FrozenBone", 2042, "map_drops_1"),
    BONE_OF_NATURE("BoneOfNature", 2043, "map_drops_1"),
    LIFE_SPIRAL("LifeSpiral", 2044, "map_drops_1"),
    LUCK_PARTICLE("LuckParticle", 2045, "map_drops_1"),
    LUCKY_TOKEN("LuckyToken", 2046, "map_drops_1"),
    EXPLOSIVE_DUST("ExplosiveDust", 2047, "map_drops_1"),
    MUTANT_HEART("MutantHeart", 2048, "map_drops_1"),
    GALAXIUM("Galaxium", 2049, "map_drops_1"),
    STARDUST("Stardust", 2050, "map_drops_1"),
    MYSTERIOUS_BLUEPRINT("MysteriousBlueprint", 2051, "map_drops_1"),
    NATURE_JADE_LEAF("NatureJadeLeaf", 2052, "map_drops_2"),
    GOLDEN_FLAME_LORD_TOOTH("GoldenFlameLordTooth", 2053, "map_drops_2"),
    FLAME_PEARL("FlamePearl", 2054, "map_drops_2"),

    LUXITE("Luxite", 3001),
    NOXIUM("Noxium", 3002),
    DRAKANITE("Drakanite", 3003),
    EGRIDON("Egridon", 3004),

    SCROLL_OF_THE_ASSISTANT("ScrollOfTheAssistant", 3005),
    SCROLL_OF_THE_CRAFTSMAN("ScrollOfTheCraftsman", 3006),
    SCROLL_OF_THE_MASTER("ScrollOfTheMaster", 3007),
    SCROLL_OF_THE_ARCHON("ScrollOfTheArchon", 3008),

    ALTERSHROOM("Altershroom", 3009),
    LUCKLEAF("Luckleaf", 3010),

    LAZURITE_PICKAXE("LazuritePickaxe", 3011),
    HAMMER_OF_AGES("HammerOfAges", 3012),
    FREE_GOLD("FreeGold", 3013),

    GRAIN_OF_WEALTH("GrainOfWealth", 3014),
    SEEKERS_FIND("SeekersFind", 3015),
    POUCH_OF_GOLD("PouchOfGold", 3016),

    GRAIL_CHALICE("GrailChalice", 3017),

    CROWN_OF_BOREAS("CrownOfBoreas", 3018),
    VIOLET_SHROOM("VioletShroom", 3019),
    BOOK_OF_FORTUNE("BookOfFortune", 3020),

    SYMBOL_OF_LUMENTIS("SymbolOfLumentis", 3021),
    SYMBOL_OF_ELARIA("SymbolOfElaria", 3022),
    SYMBOL_OF_CELESTIA("SymbolOfCelestia", 3023),
    SYMBOL_OF_ALTARION("SymbolOfAltarion", 3024),

    AETHER_FORMULA("AetherFormula", 3025),
    GOLDEN_INFUSION("GoldenInfusion", 3026),
    VIAL_OF_ICY_LIGHT("VialOfIcyLight", 3027),
    COMMON_BREW("CommonBrew", 3028),

    BOUNTY_CONTRACT("BountyContract", 3029),

    ANIMA_NANOPARTICLE("AnimaNanoparticle", 3030),
    ANIMA_FIREFLY("AnimaFirefly", 3031),
    ANIMA_SPARKLE("AnimaSparkle", 3032),
    ANIMA_PULSAR("AnimaPulsar", 3033),

    COIN_BARAKO("CoinBarako", 4000),
    COIN_WROUGHTNAUT("CoinWroughtnaut", 4001),
    COIN_NAGA("CoinNaga", 4002),
    COIN_FROSTMAW("CoinFrostmaw", 4003),

    MIRROR_PART_1("MirrorPart1", 4010),
    MIRROR_PART_2("MirrorPart2", 4011),
    MIRROR_PART_3("MirrorPart3", 4012),
    MIRROR_PART_4("MirrorPart4", 4013),
    MIRROR_OF_BROKEN_SEALS("MirrorOfBrokenSeals", 4014),
    CORRUPTED_LOCK("CorruptedLock", 4015),

    BARAKO_FANG("BarakoFang", 4100, "mercenaries"),
    SMOULDERING_SHARD("SmoulderingShard", 4101, "mercenaries"),
    SMITHS_COG("SmithsCog", 4102, "mercenaries"),
    STAR_SPLINTER("StarSplinter", 4103, "mercenaries"),
    NAGA_SCALE("NagaScale", 4104, "mercenaries"),
    CORSAIR_SEAL("CorsairSeal", 4105, "mercenaries"),
    FROST_SPLINTER("FrostSplinter", 4106, "mercenaries"),
    ASTRAL_SATELLITE("AstralSatellite", 4107, "mercenaries"),
    CURSED_CUBE("CursedCube", 4108, "mercenaries");

    /**
     * Lombok generates the accessors, so the boolean fields are read through isEnchanted and
     * isEnabled.
     */
    @Getter
    private final String name;
    @Getter
    private final int meta;
    @Getter
    private final boolean enchanted;
    @Getter
    private final String featureFlag;
    /**
     * Stored rather than computed on each call, so a flag change after the enum is loaded is not
     * seen here.
     */
    @Getter
    private final boolean enabled;

    ExpansionItemType(String name, int meta) {
        this(name, meta, false, null);
    }

    ExpansionItemType(String name, int meta, boolean enchanted) {
        this(name, meta, enchanted, null);
    }

    ExpansionItemType(String name, int meta, String featureFlag) {
        this(name, meta, false, featureFlag);
    }

    /**
     * The three shorter constructors all funnel into this one.
     */
    ExpansionItemType(String name, int meta, boolean enchanted, String featureFlag) {
        this.name = name;
        this.meta = meta;
        this.enchanted = enchanted;
        this.featureFlag = featureFlag;
        // A null flag always means enabled, and FlagGuard is consulted only for flagged constants.
        this.enabled = featureFlag == null || FlagGuard.isEnabled(new ResourceLocation("borealisexpansion", featureFlag));
    }

    /**
     * A linear scan returns the first constant whose meta matches. For example, byMeta(2016) gives
     * CURSED_GOLD_CONDENSATE.
     */
    public static ExpansionItemType byMeta(int meta) {

        for(ExpansionItemType type : values()) {
            if(type.meta == meta) {
                return type;
            }
        }

        // Any unmatched meta, such as 8 or 2010, falls back to CRYSTAL_DARK_ENERGY rather than
        // null.
        return CRYSTAL_DARK_ENERGY;
    }
}
