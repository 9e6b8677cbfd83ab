/*
 * Item form of a block with metadata subtypes, whose translation key and registry subtype name
 * both come from the MatterType for the stack's metadata.
 */
package unnamed;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.block.subBlock.CustomItemBlock;

/**
 * ItemBlock с подтипами по метаданным; имя подтипа берётся из {@link MatterType}.
 */
public class MatterItemBlock extends CustomItemBlock {

    public MatterItemBlock(Block block) {
        super(block,0,3);
        this.func_77656_e(0);
        this.func_77627_a(true);
        this.func_77655_b(block.func_149739_a());
        this.func_77637_a(ModTabs.TAB);
    }

    @Override
    public int func_77647_b(int i) {
        return i;
    }

    @Override
    public String func_77667_c(ItemStack is) {
        // The key is the block's base key, a dot, and the func_176610_l value of the MatterType
        // for the stack's metadata.
        return func_77658_a() + "." + MatterType.fromMeta(is.func_77960_j()).func_176610_l();
    }

    @Override
    public String getRegistryNameSubtype(int meta) {
        // The subtype name is the enum constant's name in lower case.
        return MatterType.fromMeta(meta).name().toLowerCase();
    }
}
