/*
 * Creates the mod's client key bindings at pre-init and reacts to them on key input. One key opens
 * the tasks screen; another asks the server to open the held tool when the held item implements
 * ItemStorageLimits. Registration must happen before input events, since onKeyInput reads
 * openToolKey without a null check.
 */
package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.client.settings.KeyModifier;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

import ru.nikitavov.starngelib.api.annotation.Init;

import su.selleria.borealisexpansion.util.interfaces.ItemStorageLimits;

@Mod.EventBusSubscriber(modid = "borealisexpansion", value = Side.CLIENT)
public class KeyHandler {

    public static KeyBinding openToolKey;
    public static KeyBinding itemLinkKey;
    public static KeyBinding openTasksKey;

    @Init(beforeEvent = true, stage = Init.Stage.PRE_INIT, modId = "borealisexpansion")
    public static void registerKeys() {
        // Returns early on the server side, leaving all three fields null there.
        if (FMLCommonHandler.instance().getEffectiveSide().isServer())
            return;

        // Key code 0 leaves the open-tool binding without a default key until the player assigns
        // one.
        openToolKey = new KeyBinding("borealisexpansion.openTool", KeyConflictContext.IN_GAME, KeyModifier.NONE, 0, "Borealis Expansion");
        // Active only inside GUIs, with the Control modifier plus left Alt.
        itemLinkKey = new KeyBinding("key.borealisexpansion.itemLink", KeyConflictContext.GUI, KeyModifier.CONTROL, Keyboard.KEY_LMENU, "Borealis Expansion");
        ClientRegistry.registerKeyBinding(openToolKey);
        ClientRegistry.registerKeyBinding(itemLinkKey);

        // The tasks key exists only when the task manager is enabled at pre-init; otherwise
        // openTasksKey stays null, which the input handler checks.
        if (TaskManagerGate.isTaskManagerEnabled()) {
            openTasksKey = new KeyBinding("key.borealisexpansion.open_tasks", KeyConflictContext.IN_GAME, KeyModifier.NONE, Keyboard.KEY_N, "Borealis Expansion");
            ClientRegistry.registerKeyBinding(openTasksKey);
        }
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void onKeyInput(InputEvent.KeyInputEvent event) {
        Minecraft minecraft = Minecraft.func_71410_x();

        // The tasks key is checked first and ends handling, so one event never triggers both
        // actions; it also requires the client's screen field to be null and the gate to be
        // enabled.
        if (openTasksKey != null && openTasksKey.func_151468_f()
                && minecraft.field_71462_r == null && TaskManagerGate.isTaskManagerEnabled()) {
            TasksScreen.open();
            return;
        }

        if (openToolKey.func_151468_f() && minecraft.field_71462_r == null) {
            // Only a held item implementing ItemStorageLimits leads to the OpenToolMessage being
            // sent.
            if (!(minecraft.field_71439_g.func_184614_ca().func_77973_b() instanceof ItemStorageLimits)) {
                return;
            }
            PacketHandler.network.sendToServer(new OpenToolMessage());
        }
    }
}
