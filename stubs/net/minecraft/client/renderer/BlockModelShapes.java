// Stand-in for Minecraft 1.12.2: block state to baked model lookup; with no baked models loaded, every state gets the missing model.
package net.minecraft.client.renderer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelManager;

public class BlockModelShapes {
    private final ModelManager modelManager;

    public BlockModelShapes(ModelManager modelManager) {
        this.modelManager = modelManager;
    }

    public IBakedModel func_178125_b(IBlockState state) {
        return modelManager.func_174951_a();
    }
}
