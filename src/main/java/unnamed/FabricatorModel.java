package unnamed;

import net.minecraft.client.model.ModelBase;

public class FabricatorModel extends ModelBase {

    public static final FabricatorModel model = new FabricatorModel();
}
