package unnamed;

import java.util.EnumMap;

public class KindVariant extends MetaVariantBase {
    public static final EnumMap<MaterialKind, MetaVariantBase> instances = new EnumMap<>(MaterialKind.class);
    private final MaterialKind kind;

    public KindVariant(MaterialKind material) {
        super(material.getRegistryName());
        this.kind = material;
        instances.put(material, this);
    }

    @Override
    protected MaterialKind variantAt(int meta) {
        return this.kind;
    }

    @Override
    public int[] collectingMetas() {
        return VariantTable.getMaterials(this.kind).stream().mapToInt(Enum::ordinal).toArray();
    }

    @Override
    public String getRegistryNameSubtype(int meta) {
        return this.kind.getRegistryName() + "/" + MaterialVariant.values()[meta].getRegistryName();
    }
}
