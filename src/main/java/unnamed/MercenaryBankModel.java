package unnamed;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@SideOnly(Side.CLIENT)
public class MercenaryBankModel extends AnimatedGeoModel<MercenaryBankTileEntity>
{
    private static final ResourceLocation modelLocation = new ResourceLocation("borealisexpansion", "geo/expedition_center.geo.json");
    private static final ResourceLocation textureLocation = new ResourceLocation("borealisexpansion", "textures/geo/expedition_center.png");
    private static final ResourceLocation animationLocation = new ResourceLocation("borealisexpansion", "animations/expedition_center.animation.json");

    public ResourceLocation modelOf(final MercenaryBankTileEntity part) {
        return MercenaryBankModel.modelLocation;
    }

    public ResourceLocation textureOf(final MercenaryBankTileEntity part) {
        return MercenaryBankModel.textureLocation;
    }

    public ResourceLocation animationOf(final MercenaryBankTileEntity part) {
        return MercenaryBankModel.animationLocation;
    }
    
    public ResourceLocation getAnimationFileLocation(final Object part) {
        return this.animationOf((MercenaryBankTileEntity)part);
    }
    
    public ResourceLocation getTextureLocation(final Object part) {
        return this.textureOf((MercenaryBankTileEntity)part);
    }
    
    @Override
    public ResourceLocation getModelLocation(final Object part) {
        return this.modelOf((MercenaryBankTileEntity)part);
    }
}
