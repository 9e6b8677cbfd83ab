// Stand-in for Minecraft 1.12.2: model manager; no models are baked, so it hands out the missing model.
package net.minecraft.client.renderer.block.model;

import java.util.Collections;
import java.util.List;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;

public class ModelManager {
    private final BlockModelShapes modelProvider = new BlockModelShapes(this);
    private final IBakedModel missingModel = new IBakedModel() {
        private final ItemOverrideList overrides = new ItemOverrideList(Collections.emptyList());

        @Override
        public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand) {
            return Collections.emptyList();
        }

        @Override
        public boolean func_177555_b() {
            return false;
        }

        @Override
        public boolean func_177556_c() {
            return false;
        }

        @Override
        public boolean func_188618_c() {
            return false;
        }

        @Override
        public TextureAtlasSprite func_177554_e() {
            return null;
        }

        @Override
        public ItemCameraTransforms func_177552_f() {
            return ItemCameraTransforms.field_178357_a;
        }

        @Override
        public ItemOverrideList func_188617_f() {
            return overrides;
        }
    };

    public BlockModelShapes func_174954_c() {
        return modelProvider;
    }

    public IBakedModel func_174951_a() {
        return missingModel;
    }
}
