/*
 * Attaches a client-only BenefitData capability to player entities. During client pre-init,
 * registerCapability registers BenefitData with a storage and a factory, after which Forge fills
 * BENEFIT_CAPABILITY. onAttachCapabilities then gives each player entity its own BenefitData,
 * keyed by LAYER_POSITION. The class is subscribed to the event bus only on the client side.
 */
package unnamed;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.jetbrains.annotations.Nullable;

import ru.nikitavov.starngelib.api.annotation.Init;

import su.selleria.decoratives.utils.renderer.api.RenderAPI;

@Mod.EventBusSubscriber(modid = "borealisexpansion", value = Side.CLIENT)
public class BenefitCapability {

    @CapabilityInject(BenefitData.class)
    public static final Capability<BenefitData> BENEFIT_CAPABILITY = NullHelper.nullUnchecked();
    public static final ResourceLocation LAYER_POSITION = new ResourceLocation("borealisexpansion", "benefit_layer_position");

    @Init(beforeEvent = true, stage = Init.Stage.PRE_INIT, modId = "borealisexpansion")
    public static void registerCapability() {
        // Registration is skipped on the server side, so there BenefitData is never known to the
        // CapabilityManager.
        if(FMLCommonHandler.instance().getSide().isClient())
            CapabilityManager.INSTANCE.register(BenefitData.class, new BenefitStorage(), BenefitData::new);
    }

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> capabilitiesEvent) {
        if(capabilitiesEvent.getObject() instanceof EntityPlayer) {
            // Each player gets a fresh BenefitData wrapped with BENEFIT_CAPABILITY; any other
            // entity gets nothing attached.
            capabilitiesEvent.addCapability(LAYER_POSITION, new SimpleCapabilityProvider<>(new BenefitData(), BENEFIT_CAPABILITY));
        }
    }

    public static class BenefitStorage implements Capability.IStorage<BenefitData> {

        @Nullable
        @Override
        public NBTBase writeNBT(Capability<BenefitData> capability, BenefitData instance, EnumFacing side) {
            // Always writes an empty compound, and readNBT ignores what it is given, so no
            // BenefitData state is carried through this storage.
            return new NBTTagCompound();
        }

        @Override
        public void readNBT(Capability<BenefitData> capability, BenefitData instance, EnumFacing side, NBTBase nbt) {

        }
    }
    /**
     * Declares nothing of its own, so all of its state and behaviour come from RenderAPI.Data.
     */
    public static class BenefitData extends RenderAPI.Data {
    }
}
