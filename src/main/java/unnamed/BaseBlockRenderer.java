package unnamed;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

@SideOnly(Side.CLIENT)
public abstract class BaseBlockRenderer<T extends TileEntity & IAnimatable> extends GeoBlockRenderer<T> {

    public BaseBlockRenderer(AnimatedGeoModel<T> modelProvider) {
        super(modelProvider);
    }

    public abstract boolean useAtlasTexture();

    public abstract TextureAtlasSprite getAtlasSprite();
}
