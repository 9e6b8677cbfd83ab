/*
 * Static registry that links each material to its ore-prefix kinds in both directions, to at most
 * one base kind, and to lazily made Variant entries. registerDefaults fills these tables through
 * register and setBase. registerOreDict then reads kindsByMaterial to add ore dictionary names.
 * The tree maps and sets keep enum keys in declaration order.
 */
package unnamed;

import it.unimi.dsi.fastutil.objects.AbstractObjectSet;
import it.unimi.dsi.fastutil.objects.Object2ObjectRBTreeMap;
import it.unimi.dsi.fastutil.objects.ObjectRBTreeSet;

import java.util.EnumMap;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.oredict.OreDictionary;

import ru.nikitavov.starngelib.api.annotation.Init;
import ru.nikitavov.starngelib.api.config.FlagGuard;

import static unnamed.MaterialType.*;
import static unnamed.OrePrefix.*;

public class MaterialRegistry
{

    /**
     * These two inverse multimaps are kept in step by register, because each pair is checked for
     * duplicates before it is added to either one.
     */
    private static final Object2ObjectRBTreeMap<OrePrefix, ObjectRBTreeSet<MaterialType>> materialsByKind = new Object2ObjectRBTreeMap<>();
    private static final Object2ObjectRBTreeMap<MaterialType, ObjectRBTreeSet<OrePrefix>> kindsByMaterial = new Object2ObjectRBTreeMap<>();
    /**
     * Holds one base kind per material, set by register for kinds whose isBase is true or by a
     * direct setBase call.
     */
    private static final Object2ObjectRBTreeMap<MaterialType, OrePrefix> baseByMaterial = new Object2ObjectRBTreeMap<>();
    private static final EnumMap<OrePrefix, EnumMap<MaterialType, Variant>> variantsByKind = new EnumMap<>(OrePrefix.class);

    /**
     * Register all kinds for given Material.
     *
     * @param material target material
     * @param kinds material kinds
     */
    public static void register(MaterialType material, OrePrefix... kinds) {
        for (OrePrefix kind : kinds) {
            if (kind.isBase()) {
                setBase(material, kind);
            }

            // A repeated pair throws, but kinds earlier in the same call stay registered, and a
            // base kind has already been recorded by setBase by this point.
            if (materialsByKind.containsKey(kind) && materialsByKind.get(kind).contains(material)) {
                throw new IllegalArgumentException("Duplicate material kind for " + material + " (" + kind + ")");
            }

            addToMultimap(kind, material, materialsByKind);
            addToMultimap(material, kind, kindsByMaterial);
        }

    }

    /**
     * The value set is created on first use of a key, so no stored set is ever empty.
     */
    private static <K, V> void addToMultimap(K kind, V material, Object2ObjectRBTreeMap<K, ObjectRBTreeSet<V>> map) {
        ObjectRBTreeSet<V> list = map.get(kind);
        if (list == null) {
            list = new ObjectRBTreeSet<>();
            map.put(kind, list);
        }
        list.add(material);
    }

    private static void setBase(MaterialType material, OrePrefix baseKind) {
        if (!baseKind.isBase()) {
            throw new IllegalArgumentException("Material kind " + baseKind + " is not a base material");
        }
        if (baseByMaterial.containsKey(material)) {
            throw new IllegalArgumentException("Duplicate base for " + material + " (" + baseKind + ")");
        }
        baseByMaterial.put(material, baseKind);
    }

    /**
     * Returns the stored set itself, or null for a kind no material was registered with; getKinds
     * and getBase also give null for unknown materials.
     */
    public static AbstractObjectSet<MaterialType> getMaterials(OrePrefix kind) {
        return materialsByKind.get(kind);
    }

    public static OrePrefix getBase(MaterialType material) {
        return baseByMaterial.get(material);
    }

    public static ObjectRBTreeSet<OrePrefix> getKinds(MaterialType material) {
        return kindsByMaterial.get(material);
    }

    public static Variant getOrCreateEntry(MaterialType material, OrePrefix kind) {
        return variantsByKind.computeIfAbsent(kind, k -> new EnumMap<>(MaterialType.class))
                .computeIfAbsent(material, m -> new Variant());
    }

    /**
     * Unlike getOrCreateEntry, this never adds to the map, and a missing kind or material yields
     * the shared Variant.INSTANCE.
     */
    public static Variant getVariant(MaterialType material, OrePrefix kind) {
        EnumMap<MaterialType, Variant> map = variantsByKind.get(kind);
        if (map == null) {
            return Variant.INSTANCE;
        }
        Variant entry = map.get(material);
        return entry == null ? Variant.INSTANCE : entry;
    }

    @Init(beforeEvent = true, stage = Init.Stage.PRE_INIT, modId = "borealisexpansion")
    public static void registerDefaults() {
        register(CINCINNASITE, BASIC);

        register(ELECTRIC_MANYULLYN, INGOT, GEAR, PLATE);
        register(FLOWER_STEEL, INGOT, GEAR, PLATE, PART);
        register(CINFLUIX_STEEL, INGOT, GEAR, PLATE);
        register(LIVING_STEEL, INGOT, GEAR, PLATE, CIRCUIT);

        // DIAMOND's base is set directly rather than through register, so its base is GEM while
        // getKinds(DIAMOND) holds only PLATE and no gem ore name is added.
        setBase(DIAMOND, GEM);
        register(DIAMOND, PLATE);
        register(HYDRO, INGOT);
        register(GLASSIUM, INGOT);
        register(PRIMORDIAL, INGOT, GEAR, PLATE);
        register(WYVERN_METAL, INGOT, GEAR, PLATE);
        register(DRACONIC_METAL, INGOT, GEAR, PLATE);
        register(CHAOTIC_METAL, INGOT, GEAR, PLATE);
        register(FLOW_METAL, PLATE);
        if( FlagGuard.isEnabled(new ResourceLocation("borealisexpansion", "nuggets"))) {
            //NUGGETS ARE PRESENT
            register(LUXURIOUS_FLOWER_STEEL, INGOT, NUGGET);
        }
        else{
            //NO NUGGETS
            register(LUXURIOUS_FLOWER_STEEL, INGOT);
        }

        register(VIRIDIUM, INGOT, PLATE, GEAR, DUST);
        register(TUNRIL, INGOT, PLATE, DUST);
        register(FIORITE, INGOT, PLATE, GEAR);
        register(CURSED_GOLD, INGOT, DUST, PLATE, PIECES, CHUNK);
        register(ANCIENT, INGOT);
        register(ALCHEMICAL_ENERGY, INGOT, PLATE, GEAR, DENSE_PLATE);
        register(AETHER_FLAME, INGOT);
        register(BIOWAX, INGOT);
        setBase(CORRUPTION, GEM);
        register(CORRUPTION, DUST);
        register(PURIFICATION, INGOT, CIRCUIT);

        // Only the PURIFICATION ingot Variant is created and enabled here; other pairs get entries
        // only through getOrCreateEntry.
        MaterialRegistry.getOrCreateEntry(PURIFICATION, INGOT).enable();
    }

    /**
     * Each name is the kind's prefix plus the material's oredictName, on the kind's KindVariant
     * item with the material ordinal as metadata; for example, ordinal 3 gives meta 3. Kinds with
     * a null prefix are skipped.
     */
    public static void registerOreDict() {
        for (MaterialType material : MaterialType.values()) {
            for (OrePrefix kind : kindsByMaterial.get(material)) {
                String prefix = kind.getOredictPrefix();
                if(prefix == null) continue;
                OreDictionary.registerOre(prefix + material.oredictName(), new ItemStack(KindVariant.instances.get(kind), 1, material.ordinal()));
            }

        }
    }

}
