/*
 * Creates four mod sound events as static constants, collects each in SOUNDS as the class
 * initialises, and registers the whole set when the SoundEvent registry event fires; two lookups
 * map the wither slayer item to its equip and swing sounds.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "borealisexpansion")
public class ModSounds {

    /**
     * Must stay declared above the sound constants: static fields initialise in order, and
     * registerSound would otherwise add to a null set.
     */
    public static final Set<SoundEvent> SOUNDS = new HashSet<>();

    /**
     * Compares by identity; any other item gives null.
     */
    @Nullable
    public static SoundEvent getEquipSound(Item item) {
        if(item == ModContent.witherSlayer) {
            return WITHER_SLAYER_EQUIP;
        }
        return null;
    }

    @Nullable
    public static SoundEvent getSwingSound(Item item) {
        if(item == ModContent.witherSlayer) {
            return WITHER_SLAYER_SWING;
        }
        return null;
    }

    public static final SoundEvent WITHER_SLAYER_EQUIP = registerSound("wither_slayer.equip");
    public static final SoundEvent WITHER_SLAYER_SWING = registerSound("wither_slayer.swing");
    public static final SoundEvent TALI_BOX_OPEN = registerSound("tali_box.open");
    public static final SoundEvent TALI_BOX_REVEAL = registerSound("tali_box.reveal");


    private static SoundEvent registerSound(String name) {
        ResourceLocation location = new ResourceLocation("borealisexpansion", name);
        SoundEvent entry = new SoundEvent(location).setRegistryName(location);
        SOUNDS.add(entry);
        return entry;
    }

    @SubscribeEvent
    public static void registerSounds(RegistryEvent.Register<SoundEvent> event) {
        // HashSet order is unspecified, so sounds register in no fixed order.
        event.getRegistry().registerAll(SOUNDS.toArray(new SoundEvent[0]));
    }

}
