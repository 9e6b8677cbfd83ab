package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.feed_the_beast.ftblib.lib.gui.GuiBase;
import com.feed_the_beast.ftblib.lib.gui.GuiWrapper;
import com.feed_the_beast.ftblib.lib.gui.Panel;
import com.feed_the_beast.ftblib.lib.gui.SimpleButton;
import com.feed_the_beast.ftblib.lib.gui.Widget;
import com.feed_the_beast.ftblib.lib.util.misc.MouseButton;
import host.ModHost;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WorldTravelScreenTest {

    @TempDir
    static File gameDir;
    static ModHost host;
    static EntityPlayerMP steve;
    static EntityPlayerSP local;

    @BeforeAll
    static void start() throws Exception {
        File dir = new File(gameDir, "config/borealisexpansion");
        dir.mkdirs();
        Files.write(new File(dir, "world_travel.json").toPath(), ("[{\"id\":7,\"stationName\":\"Mars\",\"color\":0,\"imgUrl\":\"\",\"singleUse\":false,"
                + "\"pos\":{\"x\":100,\"y\":70,\"z\":-20,\"dim\":0},\"steps\":[{\"requirements\":["
                + "{\"type\":\"i\",\"item\":\"minecraft:coal\",\"count\":3}]}]}]").getBytes(StandardCharsets.UTF_8));
        host = ModHost.load(ModHost.MOD_CLASS, Side.SERVER, gameDir);
        host.startServer();
        steve = host.join("Steve");
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71441_e = new WorldClient(null, steve.field_70170_p.func_72912_H(), new WorldProvider(), steve.field_70170_p.field_72984_F);
        mc.field_71439_g = local = new EntityPlayerSP(mc, mc.field_71441_e, steve.func_146103_bH());
    }

    static <T extends Widget> List<T> all(Widget from, Class<T> type, List<T> into) {
        if (type.isInstance(from)) into.add(type.cast(from));
        if (from instanceof Panel) for (Widget w : ((Panel) from).widgets) all(w, type, into);
        return into;
    }

    static GuiBase rightClick(BlockPos pad) {
        ModBlocks.darkStation.func_180639_a(local.field_70170_p, pad, local.field_70170_p.func_180495_p(pad), local, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5f, 0.5f, 0.5f);
        return assertInstanceOf(GuiWrapper.class, Minecraft.func_71410_x().field_71462_r).getGui();
    }

    static void click(GuiBase gui, Widget target) {
        gui.updateMouseOver(target.getX() + 1, target.getY() + 1);
        gui.mousePressed(MouseButton.LEFT);
    }

    static void coal(EntityPlayer player, int count) {
        player.field_71071_by.field_70462_a.set(0, new ItemStack(Items.field_151044_h, count));
    }

    @Test
    void rightClickingThePadListsTheStationAndItsTravelButtonMovesThePlayerOnlyWhenTheStepsAreMet() {
        BlockPos pad = new BlockPos(8, 64, 8);
        steve.field_70170_p.func_175656_a(pad, ModBlocks.darkStation.func_176223_P());
        local.field_70170_p.func_175656_a(pad, ModBlocks.darkStation.func_176223_P());
        steve.func_70634_a(8.5, 65, 8.5);
        coal(steve, 3);
        coal(local, 2);

        GuiBase gui = rightClick(pad);
        assertInstanceOf(WorldTravelGui.class, gui);
        assertEquals(1, all(gui, WorldTravelEntryPanel.class, new ArrayList<>()).size());
        click(gui, all(gui, TravelButton.class, new ArrayList<>()).get(0));
        assertEquals(8.5, steve.field_70165_t);
        assertEquals(3, steve.field_71071_by.field_70462_a.get(0).func_190916_E());
        click(gui, all(gui, SimpleButton.class, new ArrayList<>()).get(0));
        assertNull(Minecraft.func_71410_x().field_71462_r);

        coal(local, 3);
        gui = rightClick(pad);
        click(gui, all(gui, TravelButton.class, new ArrayList<>()).get(0));
        assertEquals(100.5, steve.field_70165_t);
        assertEquals(70.0, steve.field_70163_u);
        assertEquals(-19.5, steve.field_70161_v);
        assertEquals(0, steve.field_71071_by.field_70462_a.get(0).func_190916_E());
    }
}
