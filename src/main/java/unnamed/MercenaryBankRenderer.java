/*
 * Client-only renderer that draws MercenaryBankTileEntity through FacingGeoBlockRenderer using
 * MercenaryBankModel.
 */
package unnamed;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class MercenaryBankRenderer extends FacingGeoBlockRenderer<MercenaryBankTileEntity> {

    public MercenaryBankRenderer() {
        super(new MercenaryBankModel());
    }

    @Override
    public boolean func_188185_a(MercenaryBankTileEntity te) {
        return true;
    }

}
