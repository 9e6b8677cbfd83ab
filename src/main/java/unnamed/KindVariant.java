/*
 * Item bound to a single OrePrefix that registers itself in the shared instances map when
 * constructed, replacing any earlier item for the same prefix. Every meta resolves to that prefix,
 * while subtype names and collected metas come from the materials registered for it.
 */
package unnamed;

import java.util.EnumMap;

public class KindVariant extends BorealisItem {
    public static final EnumMap<OrePrefix, BorealisItem> instances = new EnumMap<>(OrePrefix.class);
    private final OrePrefix kind;

    public KindVariant(OrePrefix material) {
        super(material.getRegistryName());
        this.kind = material;
        instances.put(material, this);
    }

    @Override
    protected OrePrefix variantAt(int meta) {
        return this.kind;
    }

    @Override
    public int[] collectingMetas() {
        return MaterialRegistry.getMaterials(this.kind).stream().mapToInt(Enum::ordinal).toArray();
    }

    @Override
    public String getRegistryNameSubtype(int meta) {
        return this.kind.getRegistryName() + "/" + MaterialType.values()[meta].registryName();
    }
}
