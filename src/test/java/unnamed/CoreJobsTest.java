package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import crafttweaker.api.item.IItemStack;
import host.ModHost;
import mezz.jei.api.IBookmarkOverlay;
import mezz.jei.api.IIngredientListOverlay;
import mezz.jei.api.IJeiRuntime;
import mezz.jei.api.IRecipeRegistry;
import mezz.jei.api.IRecipesGui;
import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeWrapper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiNewChat;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.client.event.ClientChatEvent;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraft.item.crafting.IRecipe;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import su.selleria.borealisexpansion.proxy.draconicevolution.DraconicProxy;
import su.selleria.borealisexpansion.proxy.exnihilocreatio.EncProxy;
import su.selleria.borealisexpansion.proxy.tfc.TfcProxy;

class CoreJobsTest {

    @TempDir
    static File gameDir;
    static ModHost host;
    static EntityPlayerMP player;

    public static class Script {
        @SubscribeEvent
        public static void run(RegistryEvent.Register<IRecipe> event) {
            DarkFurnaceTweaker.addRecipe(stack(new ItemStack(Items.field_151034_e)), stack(new ItemStack(Items.field_151045_i, 2)));
        }
    }

    @BeforeAll
    static void start() throws Exception {
        Loader.setModLoaded("mtlib");
        Loader.setModLoaded("crafttweaker");
        MinecraftForge.EVENT_BUS.register(Script.class);
        host = ModHost.load(ModHost.MOD_CLASS, Side.SERVER, gameDir);
        host.startServer();
        player = host.join("Steve");
    }

    static IItemStack stack(ItemStack s) {
        return new IItemStack() {
            public int getAmount() { return s.func_190916_E(); }
            public List<IItemStack> getItems() { return Collections.singletonList(this); }
            public Object getInternal() { return s; }
        };
    }

    @Test
    void everyChannelMessageHasItsOwnHandlerAndDecodes() throws Exception {
        Map<?, ?> types = (Map<?, ?>) field("types").get(PacketHandler.network);
        Map<?, ?> handlers = (Map<?, ?>) field("handlers").get(PacketHandler.network);
        assertTrue(types.size() > 50);
        List<String> faults = new ArrayList<>();
        for (Object value : types.values()) {
            Class<?> type = (Class<?>) value;
            try {
                type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                faults.add(type.getSimpleName() + " cannot be decoded: " + e);
            }
            int sides = 0;
            for (Object perSide : handlers.values()) {
                Object handler = ((Map<?, ?>) perSide).get(type);
                if (handler == null) continue;
                sides++;
                Class<?> accepted = acceptedType(handler.getClass());
                if (accepted != null && !accepted.isAssignableFrom(type)) {
                    faults.add(type.getSimpleName() + " handled by " + handler.getClass().getSimpleName() + " for " + accepted.getSimpleName());
                }
            }
            if (sides != 1) faults.add(type.getSimpleName() + " has " + sides + " handlers");
        }
        assertEquals(List.of(), faults);
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field f = PacketHandler.network.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static Class<?> acceptedType(Class<?> handler) {
        for (Class<?> c = handler; c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == IMessageHandler.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    return arg instanceof Class ? (Class<?>) arg : null;
                }
            }
        }
        return null;
    }

    @Test
    void playerMessageReachesTheClientChat() {
        List<ITextComponent> lines = new ArrayList<>();
        Minecraft mc = Minecraft.func_71410_x();
        GuiIngame before = mc.field_71456_v;
        GuiNewChat chat = new GuiNewChat(mc) {
            @Override
            public void func_146234_a(ITextComponent component, int id) { lines.add(component); }
        };
        mc.field_71456_v = new GuiIngame(mc) {
            @Override
            public GuiNewChat func_146158_b() { return chat; }
        };
        try {
            PlayerMessages.send(player, "borealis.test.key", "a", 3);
            host.tick(1);
        } finally {
            mc.field_71456_v = before;
        }
        TextComponentTranslation line = (TextComponentTranslation) lines.get(0);
        assertEquals("borealis.test.key", line.func_150268_i());
        assertEquals(List.of("a", "3"), List.of(line.func_150271_j()));
    }

    @Test
    void serverJsonReachesTheClientRewards() {
        PacketHandler.network.sendTo(new SyncMessage("[{}, {}]"), player);
        assertEquals(2, RewardConfig.entries.size());
        PacketHandler.network.sendTo(new SyncMessage(""), player);
        assertEquals(2, RewardConfig.entries.size());
    }

    @Test
    void craftTweakerScriptRecipeIsAppliedInPostInit() {
        FurnaceRecipe recipe = FurnaceRecipeRegistry.getRecipe(new ItemStack(Items.field_151034_e));
        assertNotNull(recipe);
        assertTrue(CraftTweakerActions.mainActions.isEmpty());
    }

    @Test
    void soundsAreRegisteredAndAbsentModsGetIdleProxies() {
        assertSame(ModSounds.TALI_BOX_OPEN, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("borealisexpansion", "tali_box.open")));
        assertEquals(4, ModSounds.SOUNDS.size());
        assertSame(DraconicProxy.class, ExpansionMod.draconicProxy.getClass());
        assertTrue(ExpansionMod.draconicProxy.getKeyStack().func_190926_b());
        assertFalse(EncProxy.isEnabled());
        assertSame(TfcProxy.class, ExpansionMod.tfcProxy.getClass());
    }

    @Test
    void sharedSlotAndStackLinksOpenTheirRecipesAndUsagesInJei() {
        player.func_71053_j();
        player.receivedMessages.clear();
        MinecraftForge.EVENT_BUS.register(ChatItemLinks.class);
        List<IFocus<?>> shown = new ArrayList<>();
        new BorealisJeiPlugin().onRuntimeAvailable(jei(shown));
        ItemStack diamond = new ItemStack(Items.field_151045_i);
        player.field_71071_by.func_70299_a(9, new ItemStack(Items.field_151034_e, 5));
        int slot = -1;
        for (int i = 0; i < player.field_71070_bA.field_75151_b.size(); i++)
            if (player.field_71070_bA.func_75139_a(i).func_75211_c().func_77973_b() == Items.field_151034_e) slot = i;

        PacketHandler.network.sendToServer(new ItemStackMessage(diamond));
        PacketHandler.network.sendToServer(new IntPair(player.field_71070_bA.field_75152_c, slot));
        host.tick(1);
        assertEquals(2, player.receivedMessages.size());

        List<String> commands = new ArrayList<>();
        for (ITextComponent line : player.receivedMessages) {
            ClientChatReceivedEvent received = new ClientChatReceivedEvent((byte) 0, line);
            MinecraftForge.EVENT_BUS.post(received);
            commands.addAll(new LinkedHashSet<>(clicks(received.getMessage())));
        }
        assertEquals(List.of("/jeilink r", "/jeilink u", "/jeilink r", "/jeilink u"),
                commands.stream().map(c -> c.substring(0, 10)).toList());
        for (String command : List.of(commands.get(0), commands.get(3))) {
            ClientChatEvent click = new ClientChatEvent(command);
            MinecraftForge.EVENT_BUS.post(click);
            assertTrue(click.isCanceled());
        }
        assertEquals(IFocus.Mode.OUTPUT, shown.get(0).getMode());
        assertSame(Items.field_151045_i, ((ItemStack) shown.get(0).getValue()).func_77973_b());
        assertEquals(IFocus.Mode.INPUT, shown.get(1).getMode());
        assertSame(Items.field_151034_e, ((ItemStack) shown.get(1).getValue()).func_77973_b());
    }

    @Test
    void slotLinksForAnotherWindowABadSlotOrTooSoonAndEmptyStacksShareNothing() throws Exception {
        player.func_71053_j();
        player.field_71071_by.func_70299_a(10, new ItemStack(Items.field_151045_i));
        int window = player.field_71070_bA.field_75152_c;
        int size = player.field_71070_bA.field_75151_b.size();
        int slot = -1;
        for (int i = 0; i < size; i++)
            if (player.field_71070_bA.func_75139_a(i).func_75211_c().func_77973_b() == Items.field_151045_i) slot = i;
        player.receivedMessages.clear();
        for (IntPair request : List.of(new IntPair(window + 1, slot), new IntPair(window, -1), new IntPair(window, size))) {
            Thread.sleep(600);
            PacketHandler.network.sendToServer(request);
            host.tick(1);
        }
        PacketHandler.network.sendToServer(new ItemStackMessage(ItemStack.field_190927_a));
        assertEquals(0, player.receivedMessages.size());

        Thread.sleep(600);
        PacketHandler.network.sendToServer(new IntPair(window, slot));
        PacketHandler.network.sendToServer(new IntPair(window, slot));
        host.tick(1);
        assertEquals(1, player.receivedMessages.size());
    }

    @Test
    void chatWithoutAKnownLinkIsLeftAndShowsNothing() {
        MinecraftForge.EVENT_BUS.register(ChatItemLinks.class);
        List<IFocus<?>> shown = new ArrayList<>();
        new BorealisJeiPlugin().onRuntimeAvailable(jei(shown));
        ITextComponent plain = new TextComponentTranslation("chat.type.text", "Steve", "hi");
        ClientChatReceivedEvent received = new ClientChatReceivedEvent((byte) 0, plain);
        MinecraftForge.EVENT_BUS.post(received);
        assertSame(plain, received.getMessage());

        ClientChatEvent unknown = new ClientChatEvent("/jeilink r " + java.util.UUID.randomUUID());
        MinecraftForge.EVENT_BUS.post(unknown);
        assertTrue(unknown.isCanceled());
        ClientChatEvent other = new ClientChatEvent("/jeilink x 1234");
        MinecraftForge.EVENT_BUS.post(other);
        assertFalse(other.isCanceled());
        assertEquals(List.of(), shown);
    }

    private static List<String> clicks(ITextComponent component) {
        List<String> out = new ArrayList<>();
        if (component.func_150256_b().func_150235_h() != null) out.add(component.func_150256_b().func_150235_h().func_150668_b());
        for (ITextComponent child : component.func_150253_a()) out.addAll(clicks(child));
        return out;
    }

    private static IJeiRuntime jei(List<IFocus<?>> shown) {
        IRecipesGui gui = new IRecipesGui() {
            public <V> void show(IFocus<V> focus) { shown.add(focus); }
            public void showCategories(List<String> uids) { }
            public Object getIngredientUnderMouse() { return null; }
        };
        IRecipeRegistry registry = new IRecipeRegistry() {
            public <V> IFocus<V> createFocus(IFocus.Mode mode, V ingredient) {
                return new IFocus<V>() {
                    public V getValue() { return ingredient; }
                    public IFocus.Mode getMode() { return mode; }
                };
            }
            public <T extends IRecipeWrapper> List<T> getRecipeWrappers(IRecipeCategory<T> category) { return List.of(); }
            public void addRecipe(IRecipeWrapper recipe, String uid) { }
            public void removeRecipe(IRecipeWrapper recipe, String uid) { }
        };
        return new IJeiRuntime() {
            public IRecipeRegistry getRecipeRegistry() { return registry; }
            public IRecipesGui getRecipesGui() { return gui; }
            public IIngredientListOverlay getIngredientListOverlay() { return () -> null; }
            public IBookmarkOverlay getBookmarkOverlay() { return () -> null; }
        };
    }

    @Test
    void areaMiningBreaksTheWallAroundTheMinedBlock() {
        World world = player.field_70170_p;
        Blocks.field_150348_b.func_149711_c(1.5F).setHarvestLevel("pickaxe", 0);
        for (int x = -1; x <= 1; x++)
            for (int y = 64; y <= 66; y++) world.func_175656_a(new BlockPos(x, y, 3), Blocks.field_150348_b.func_176223_P());
        world.func_175656_a(new BlockPos(2, 65, 3), Blocks.field_150348_b.func_176223_P());
        player.func_70107_b(0.5, 64, 0.5);
        player.field_70177_z = 0;
        player.field_70125_A = 0;
        ItemStack pick = new ItemStack(ModContent.matrixCoil);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74783_a("validTypes", new int[] {MiningArea.X3x3x1.ordinal()});
        pick.func_77982_d(tag);
        ((ChargeableTool) ModContent.matrixCoil).drain(pick, Integer.MAX_VALUE);
        player.func_184611_a(EnumHand.MAIN_HAND, pick);

        player.field_71134_c.func_180237_b(new BlockPos(0, 65, 3));
        for (int x = -1; x <= 1; x++)
            for (int y = 64; y <= 66; y++) assertTrue(world.func_175623_d(new BlockPos(x, y, 3)), x + "," + y);
        assertFalse(world.func_175623_d(new BlockPos(2, 65, 3)));
    }

    @Test
    void sneakRightClickStepsTheToolThroughItsPermittedAreaModes() {
        player.func_70095_a(true);
        try {
            for (Item tool : new Item[] {ModContent.matrixCoil, ModContent.treeFeller}) {
                ItemStack stack = new ItemStack(tool);
                NBTTagCompound tag = new NBTTagCompound();
                AccurateUpgrade.applyValidTypes(tag, new NBTTagCompound(), 8, tool);
                stack.func_77982_d(tag);
                player.func_184611_a(EnumHand.MAIN_HAND, stack);
                List<MiningArea> modes = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    tool.func_77659_a(player.field_70170_p, player, EnumHand.MAIN_HAND);
                    modes.add(MiningArea.fromNbt(stack.func_77978_p()));
                }
                MiningArea wide = tool == ModContent.treeFeller ? MiningArea.TREE_CAPITATOR : MiningArea.X3x3x1;
                assertEquals(List.of(wide, MiningArea.X1x1x1, wide), modes);
            }
        } finally {
            player.func_70095_a(false);
        }
    }

    @Test
    void areaMiningLeavesWrongMaterialUnbreakableAndMuchHarderBlocks() {
        World world = player.field_70170_p;
        Blocks.field_150348_b.func_149711_c(1.5F).setHarvestLevel("pickaxe", 0);
        Blocks.field_150343_Z.func_149711_c(50F).setHarvestLevel("pickaxe", 3);
        Blocks.field_150357_h.func_149711_c(-1F);
        for (int x = 10; x <= 12; x++)
            for (int y = 64; y <= 66; y++) world.func_175656_a(new BlockPos(x, y, 6), Blocks.field_150348_b.func_176223_P());
        world.func_175656_a(new BlockPos(10, 64, 6), Blocks.field_150346_d.func_176223_P());
        world.func_175656_a(new BlockPos(12, 66, 6), Blocks.field_150343_Z.func_176223_P());
        world.func_175656_a(new BlockPos(10, 66, 6), Blocks.field_150357_h.func_176223_P());
        player.func_70107_b(11.5, 64, 3.5);
        player.field_70177_z = 0;
        player.field_70125_A = 0;
        ItemStack pick = new ItemStack(ModContent.matrixCoil);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74783_a("validTypes", new int[] {MiningArea.X3x3x1.ordinal()});
        pick.func_77982_d(tag);
        ((ChargeableTool) ModContent.matrixCoil).drain(pick, Integer.MAX_VALUE);
        player.func_184611_a(EnumHand.MAIN_HAND, pick);

        player.field_71134_c.func_180237_b(new BlockPos(11, 65, 6));
        List<BlockPos> left = new ArrayList<>();
        for (int x = 10; x <= 12; x++)
            for (int y = 64; y <= 66; y++) if (!world.func_175623_d(new BlockPos(x, y, 6))) left.add(new BlockPos(x, y, 6));
        assertEquals(List.of(new BlockPos(10, 64, 6), new BlockPos(10, 66, 6), new BlockPos(12, 66, 6)), left);
    }

    @Test
    void capturedDropsAreCollectedInsteadOfSpawned() {
        World world = player.field_70170_p;
        DropCapture.startCapture();
        assertFalse(world.func_72838_d(new EntityItem(world, 0, 70, 0, new ItemStack(Items.field_151045_i, 3))));
        List<ItemStack> drops = DropCapture.stopCapture();
        assertEquals(3, drops.get(0).func_190916_E());
        assertTrue(world.func_72838_d(new EntityItem(world, 0, 70, 0, new ItemStack(Items.field_151045_i))));
        assertThrows(IllegalStateException.class, DropCapture::stopCapture);
        DropCapture.startCapture();
        assertThrows(IllegalStateException.class, DropCapture::startCapture);
        assertTrue(DropCapture.stopCapture().isEmpty());
    }

    @Test
    void toolKeyOpensTheHeldToolsStorage() throws Exception {
        player.func_71053_j();
        ItemStack tool = new ItemStack(ModContent.matrixCore);
        SortedItemStorage stored = new SortedItemStorage(new NBTTagCompound());
        stored.insertItem(new ItemStack(Blocks.field_150347_e, 40), 64, 10);
        assertTrue(stored.insertItem(new ItemStack(Blocks.field_150347_e, 4), 64, 10, true));
        assertTrue(stored.insertItem(new ItemStack(Items.field_151045_i), 64, 10, true));
        assertEquals(1, stored.saveToNBT().func_74762_e("Size"));
        assertEquals(40, stored.saveToNBT().func_150295_c("Items", 10).func_150305_b(0).func_74762_e("CountItem"));
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74782_a("inventory", stored.saveToNBT());
        tool.func_77982_d(tag);
        pressToolKeyHolding(tool);
        StorageContainer open = assertInstanceOf(StorageContainer.class, player.field_71070_bA);
        assertEquals(Item.func_150898_a(Blocks.field_150347_e), open.slots[0].func_75211_c().func_77973_b());
        player.field_71071_by.func_70437_b(new ItemStack(Items.field_151045_i));
        player.func_71053_j();
        assertTrue(player.field_71071_by.func_70445_o().func_190926_b());
    }

    @Test
    void toolKeyDoesNothingForOtherItemsOrWithAScreenOpen() throws Exception {
        player.func_71053_j();
        pressToolKeyHolding(new ItemStack(Items.field_151045_i));
        assertInstanceOf(ContainerPlayer.class, player.field_71070_bA);
        Minecraft.func_71410_x().field_71462_r = new GuiScreen() { };
        try {
            pressToolKeyHolding(new ItemStack(ModContent.matrixCore));
        } finally {
            Minecraft.func_71410_x().field_71462_r = null;
        }
        assertInstanceOf(ContainerPlayer.class, player.field_71070_bA);
    }

    private static void pressToolKeyHolding(ItemStack held) throws Exception {
        if (KeyHandler.openToolKey == null) {
            FMLCommonHandler.instance().runAsSide(Side.CLIENT, KeyHandler::registerKeys);
            MinecraftForge.EVENT_BUS.register(KeyHandler.class);
            Field code = KeyBinding.class.getDeclaredField("keyCode");
            code.setAccessible(true);
            code.setInt(KeyHandler.openToolKey, 35);
        }
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71439_g = new EntityPlayerSP(mc, player.field_70170_p, player.func_146103_bH());
        mc.field_71439_g.func_184611_a(EnumHand.MAIN_HAND, held);
        player.func_184611_a(EnumHand.MAIN_HAND, held.func_77946_l());
        KeyBinding.func_74507_a(35);
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
        host.tick(1);
    }
}
