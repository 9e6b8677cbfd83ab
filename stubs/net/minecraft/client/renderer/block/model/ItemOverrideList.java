// Stand-in for Minecraft 1.12.2: the overrides of an item model; by default the original model is kept.
package net.minecraft.client.renderer.block.model;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemOverrideList {
    private final List<ItemOverride> overrides;

    public ItemOverrideList(List<ItemOverride> overrides) {
        this.overrides = new ArrayList<>(overrides);
    }

    public IBakedModel handleItemState(IBakedModel originalModel, ItemStack stack, @Nullable World world, @Nullable EntityLivingBase entity) {
        return originalModel;
    }
}
