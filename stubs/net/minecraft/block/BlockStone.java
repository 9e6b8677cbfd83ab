// Stand-in for Minecraft 1.12.2: stone and its variants.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

public class BlockStone extends Block {
    public static final PropertyEnum<EnumType> field_176247_a = PropertyEnum.func_177709_a("variant", EnumType.class);

    public BlockStone() {
        super(Material.field_151576_e);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176247_a, EnumType.STONE));
    }

    public int func_180651_a(IBlockState state) { return state.func_177229_b(field_176247_a).func_176642_a(); }

    public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176247_a, EnumType.values()[meta % EnumType.values().length]); }

    public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176247_a).func_176642_a(); }

    protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176247_a); }

    public enum EnumType implements IStringSerializable {
        STONE(0, "stone", true),
        GRANITE(1, "granite", true),
        GRANITE_SMOOTH(2, "smooth_granite", false),
        DIORITE(3, "diorite", true),
        DIORITE_SMOOTH(4, "smooth_diorite", false),
        ANDESITE(5, "andesite", true),
        ANDESITE_SMOOTH(6, "smooth_andesite", false);

        private final int meta;
        private final String name;
        private final boolean isNatural;

        EnumType(int meta, String name, boolean natural) {
            this.meta = meta;
            this.name = name;
            this.isNatural = natural;
        }

        public int func_176642_a() { return meta; }

        public String func_176610_l() { return name; }

        public boolean func_190912_e() { return isNatural; }

        public String toString() { return name; }
    }
}
