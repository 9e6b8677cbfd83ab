// Stand-in for Minecraft 1.12.2: block renderer dispatcher; only the model lookup.
package net.minecraft.client.renderer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.IBakedModel;

public class BlockRendererDispatcher {
    private final BlockModelShapes blockModelShapes;

    public BlockRendererDispatcher(BlockModelShapes shapes) {
        this.blockModelShapes = shapes;
    }

    public IBakedModel func_184389_a(IBlockState state) {
        return blockModelShapes.func_178125_b(state);
    }
}
