// Stand-in for Minecraft 1.12.2: a player on the server; keeps the chat messages sent to it, and sends its open
// container's window properties to the client of this process when it is that client's player.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.stats.StatBase;
import net.minecraft.stats.StatisticsManagerServer;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.GameType;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class EntityPlayerMP extends EntityPlayer implements IContainerListener {
    public NetHandlerPlayServer field_71135_a;
    public final MinecraftServer field_71133_b;
    public final PlayerInteractionManager field_71134_c;
    private final StatisticsManagerServer statsFile = new StatisticsManagerServer();
    private int currentWindowId;
    private boolean disconnected;
    /** Chat and status messages sent to this player, oldest first. */
    public final List<ITextComponent> receivedMessages = new ArrayList<>();

    public EntityPlayerMP(MinecraftServer server, WorldServer world, GameProfile profile, PlayerInteractionManager interactionManager) {
        super(world, profile);
        interactionManager.field_73090_b = this;
        this.field_71134_c = interactionManager;
        this.field_71133_b = server;
        if (interactionManager.func_73081_b() == GameType.NOT_SET) interactionManager.func_73076_a(GameType.SURVIVAL);
        else interactionManager.func_73076_a(interactionManager.func_73081_b());
        this.field_71069_bz.func_75132_a(this);
    }

    /** The server's player tick: the open container sends its changes first, as the server player does each tick. */
    @Override
    public void func_70071_h_() {
        field_71070_bA.func_75142_b();
        super.func_70071_h_();
    }

    public WorldServer func_71121_q() { return (WorldServer) field_70170_p; }

    public net.minecraft.entity.Entity changeDimension(int dimension, net.minecraftforge.common.util.ITeleporter teleporter) {
        WorldServer target = field_71133_b.func_71218_a(dimension);
        field_70170_p.field_72996_f.remove(this);
        field_70170_p.field_73010_i.remove(this);
        field_71093_bK = dimension;
        target.func_72838_d(this);
        teleporter.placeEntity(target, this, field_70177_z);
        return this;
    }

    public MinecraftServer func_184102_h() { return field_71133_b; }

    public boolean func_175149_v() { return field_71134_c.func_73081_b() == GameType.SPECTATOR; }

    public boolean func_184812_l_() { return field_71134_c.func_73081_b() == GameType.CREATIVE; }

    public void func_71033_a(GameType type) { field_71134_c.func_73076_a(type); }

    public boolean func_193105_t() { return disconnected; }

    public void func_71123_m() { this.disconnected = true; }

    public StatisticsManagerServer func_147099_x() { return statsFile; }

    public void func_71064_a(StatBase stat, int amount) { if (stat != null) statsFile.func_150871_b(this, stat, amount); }

    public void func_145747_a(ITextComponent component) { receivedMessages.add(component); }

    public void func_146105_b(ITextComponent message, boolean actionBar) { receivedMessages.add(message); }

    public boolean func_70003_b(int permLevel, String commandName) {
        return field_71133_b == null || field_71133_b.func_184103_al().func_152596_g(func_146103_bH()) || permLevel <= 0;
    }

    public int func_71117_bO() {
        currentWindowId = currentWindowId % 100 + 1;
        return currentWindowId;
    }

    public int getNextWindowId() { return func_71117_bO(); }

    public void func_71053_j() {
        field_71070_bA.func_75134_a(this);
        field_71070_bA = field_71069_bz;
    }

    public void func_71128_l() {
        if (field_71070_bA != null) field_71070_bA.func_75134_a(this);
        field_71070_bA = field_71069_bz;
    }

    public void func_71113_k() {}

    public void func_71110_a(Container container, NonNullList<ItemStack> items) {}

    public void func_71111_a(Container container, int slot, ItemStack stack) {}

    /** Sends a window property to this player's client (the client of this process): its container of that window takes it. */
    public void func_71112_a(Container container, int id, int value) {
        if (this != NetworkRegistry.INSTANCE.getClientPlayer()) return;
        FMLCommonHandler.instance().runAsSide(Side.CLIENT, () -> {
            Minecraft mc = Minecraft.func_71410_x();
            Container open = mc.field_71439_g != null ? mc.field_71439_g.field_71070_bA
                    : mc.field_71462_r instanceof GuiContainer ? ((GuiContainer) mc.field_71462_r).field_147002_h : null;
            if (open != null && open.field_75152_c == container.field_75152_c) open.func_75137_b(id, value);
        });
    }

    public void func_175173_a(Container container, IInventory inventory) {}
}
