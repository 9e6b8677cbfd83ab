package unnamed;

import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class SimpleCapabilityProvider<C> implements ICapabilityProvider {

    private final C instance;
    private final Capability<C> capability;

    public SimpleCapabilityProvider(C instance, Capability<C> capability) {
        this.instance = instance;
        this.capability = capability;
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return capability == this.capability;
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return capability == this.capability ? this.capability.cast(instance) : null;
    }
}
