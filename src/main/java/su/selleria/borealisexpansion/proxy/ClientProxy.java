/*
 * Sets up client-only rendering for the mod across the three FML loading stages. preInit installs
 * a custom model loader and registers this instance on the Forge event bus so that
 * onTextureStitchPre is called. init registers layers and then binds special renderers to
 * tile-entity classes and item-stack renderers to block items. Three groups of bindings depend on
 * feature flags. postInit adds color handlers for one item and one block, and getServer supplies
 * the server object that the inherited getPlayerByUuid reads.
 */
package su.selleria.borealisexpansion.proxy;

import java.awt.Color;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.client.model.ModelLoaderRegistry;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.nikitavov.starngelib.api.block.StrangeLibProperties;
import ru.nikitavov.starngelib.client.ClientTickHandler;

import unnamed.FluidAndItemRenderer;
import unnamed.StationaryDrillTile;
import unnamed.ExpansionRenderer;
import unnamed.BeaconTile;
import unnamed.BetterTradingFlag;
import unnamed.ChunkloaderBeamRenderer;
import unnamed.ChunkloaderTile;
import unnamed.ClientOnly;
import unnamed.ColoredMatrixRenderer;
import unnamed.WitherSpawnerTile;
import unnamed.OreRenderer;
import unnamed.OreTileEntity;
import unnamed.CustomModelLoader;
import unnamed.OreExtractorItemRenderer;
import unnamed.OreExtractorRenderer;
import unnamed.SuperPulverizerTile;
import unnamed.DrillTileRenderer;
import unnamed.DrillTile;
import unnamed.FabricatorRenderer;
import unnamed.FeatureFlags;
import unnamed.WitherStandRenderer;
import unnamed.TileWitherSpawner;
import unnamed.HolographicTextRenderer;
import unnamed.HolographicTextTile;
import unnamed.ParticleCollectorBeaconRenderer;
import unnamed.ParticleCollectorTile;
import unnamed.LayerRegistry;
import unnamed.ItemWitherSlayer;
import unnamed.GeoItemRenderer;
import unnamed.MultiblockMachineTileEntity;
import unnamed.MachineTileRenderer;
import unnamed.BenefitBeacon;
import unnamed.BenefitBeaconTile;
import unnamed.BoostCollectorRenderer;
import unnamed.MercenaryBankRenderer;
import unnamed.MercenaryBankTileEntity;
import unnamed.ModBlocks;
import unnamed.ModContent;
import unnamed.ModelTile;
import unnamed.ModelTileRenderer;
import unnamed.ItemDisplayRenderer;
import unnamed.ItemDisplayTile;
import unnamed.GeckoItemRenderer;
import unnamed.PortalTileRenderer;
import unnamed.PortalTileEntity;
import unnamed.RocketTileEntity;
import unnamed.MultiblockTileEntity;
import unnamed.RotatableTileRenderer;
import unnamed.SieveRenderer;
import unnamed.TileAutoSieve;
import unnamed.SpinningItemRenderer;
import unnamed.DuplicatorTile;
import unnamed.AuctionRenderer;
import unnamed.AuctionTileEntity;
import unnamed.TurretRenderer;
import unnamed.TurretTile;
import unnamed.WitherSlayerRenderer;

@ClientOnly
public class ClientProxy extends CommonProxy {
    @Override
    public void preInit(FMLPreInitializationEvent event) {
        ModelLoaderRegistry.registerLoader(new CustomModelLoader());

        // Without this registration the @SubscribeEvent method below is never called, so the extra
        // texture would never be added to the map.
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * This handler only runs on this instance because preInit registers it, and it adds exactly
     * one location.
     */
    @SubscribeEvent
    public void onTextureStitchPre(TextureStitchEvent.Pre event) {
        // At this point, we can register our texture additions
         event.getMap().func_174942_a(new ResourceLocation("borealisexpansion", "block/portal_plane"));
    }

    @Override
    public void init(FMLInitializationEvent event) {

        // Layers are registered before any renderer is bound, because both steps run in this fixed
        // order inside init.
        LayerRegistry.registerLayers();
        registerRenderers();
    }

    private void registerRenderers() {
        // The resource manager is fetched once and cast; if the returned object did not implement
        // IReloadableResourceManager, the cast would throw ClassCastException and the rest of the
        // bindings would not run.
        IReloadableResourceManager resMan = ((IReloadableResourceManager)Minecraft.func_71410_x().func_110442_L());

        ClientRegistry.bindTileEntitySpecialRenderer(DuplicatorTile.class, new SpinningItemRenderer());
        ClientRegistry.bindTileEntitySpecialRenderer(ItemDisplayTile.class, new ItemDisplayRenderer());
        // A single renderer instance is shared by two different tile classes, TileWitherSpawner
        // and WitherSpawnerTile, so any state it holds is common to both.
        WitherStandRenderer modelTileRenderer = new WitherStandRenderer();
        ClientRegistry.bindTileEntitySpecialRenderer(TileWitherSpawner.class, modelTileRenderer);
        ClientRegistry.bindTileEntitySpecialRenderer(WitherSpawnerTile.class, modelTileRenderer);
        ClientRegistry.bindTileEntitySpecialRenderer(DrillTile.class, new DrillTileRenderer());
        ClientRegistry.bindTileEntitySpecialRenderer(TurretTile.class, new TurretRenderer());
        ClientRegistry.bindTileEntitySpecialRenderer(OreTileEntity.class, new OreRenderer());
        ClientRegistry.bindTileEntitySpecialRenderer(RocketTileEntity.class, new FabricatorRenderer());
        ClientRegistry.bindTileEntitySpecialRenderer(StationaryDrillTile.class, new FluidAndItemRenderer());
        ClientRegistry.bindTileEntitySpecialRenderer(TileAutoSieve.class, new SieveRenderer());
        ClientRegistry.bindTileEntitySpecialRenderer(BenefitBeaconTile.class, new ColoredMatrixRenderer());
        // The darkLeaves item gets its stack renderer from a class nested in the renderer bound
        // just above, and postInit also gives the same block a color handler.
        Item.func_150898_a(ModBlocks.darkLeaves).setTileEntityItemStackRenderer(new ColoredMatrixRenderer.ColoredMatrixItemRenderer());

        // When this flag is off, BeaconTile gets no special renderer and the darkSpawner item
        // keeps its default rendering; the other flagged groups below behave the same way.
        if (FeatureFlags.isDiffersonBeaconEnabled()) {
            ClientRegistry.bindTileEntitySpecialRenderer(BeaconTile.class, new ExpansionRenderer());
            Item.func_150898_a(ModBlocks.darkSpawner).setTileEntityItemStackRenderer(new ExpansionRenderer.ExpansionItemRenderer());
        }

        // Despite its local name, this is a tile renderer, and the same instance is bound and
        // passed to resMan, so both calls see one object.
        ParticleCollectorBeaconRenderer itemRenderer = new ParticleCollectorBeaconRenderer();
        ClientRegistry.bindTileEntitySpecialRenderer(ParticleCollectorTile.class, itemRenderer);
        resMan.func_110542_a(itemRenderer);

        // Same pattern as above: one instance is both bound to ModelTile and handed to resMan.
        ModelTileRenderer modelTileEntityRenderer = new ModelTileRenderer();
        ClientRegistry.bindTileEntitySpecialRenderer(ModelTile.class, modelTileEntityRenderer);
        resMan.func_110542_a(modelTileEntityRenderer);

        ClientRegistry.bindTileEntitySpecialRenderer(HolographicTextTile.class, new HolographicTextRenderer());
        ClientRegistry.bindTileEntitySpecialRenderer(ChunkloaderTile.class, new ChunkloaderBeamRenderer());
        ClientRegistry.bindTileEntitySpecialRenderer(AuctionTileEntity.class, new AuctionRenderer());
        ClientRegistry.bindTileEntitySpecialRenderer(SuperPulverizerTile.class, new OreExtractorRenderer());
        // The darkDust item gets a stack renderer separate from the OreExtractorRenderer bound to
        // SuperPulverizerTile on the previous line.
        Item.func_150898_a(ModBlocks.darkDust).setTileEntityItemStackRenderer(new OreExtractorItemRenderer());

        if (FeatureFlags.isMercenariesEnabled()) {
            ClientRegistry.bindTileEntitySpecialRenderer(MercenaryBankTileEntity.class, new MercenaryBankRenderer());
            Item.func_150898_a(ModBlocks.darkSpecial).setTileEntityItemStackRenderer(new BoostCollectorRenderer());
        }
        ClientRegistry.bindTileEntitySpecialRenderer(PortalTileEntity.class, new PortalTileRenderer());
        Item.func_150898_a(ModBlocks.darkEnergyBlock).setTileEntityItemStackRenderer(new GeckoItemRenderer());

        ClientRegistry.bindTileEntitySpecialRenderer(MultiblockMachineTileEntity.class, new MachineTileRenderer());
        Item.func_150898_a(ModBlocks.darkPower).setTileEntityItemStackRenderer(new GeoItemRenderer());

        // This check uses BetterTradingFlag instead of FeatureFlags, so it is switched
        // independently of the two groups above.
        if (BetterTradingFlag.isEnabled()) {
            ClientRegistry.bindTileEntitySpecialRenderer(MultiblockTileEntity.class, new RotatableTileRenderer());
            Item.func_150898_a(ModBlocks.darkTrade).setTileEntityItemStackRenderer(new WitherSlayerRenderer());
        }
    }

    @Override
    public void postInit(FMLPostInitializationEvent event) {
        // The witherSlayer tint depends on the stack's wither looting value and on game time, so
        // it is recomputed for every call rather than fixed per stack.
        Minecraft.func_71410_x().getItemColors().func_186730_a((stack, layer) -> {
            int looting = ItemWitherSlayer.getWitherLooting(stack);
            // Hue falls by 1/88 per looting level and wraps into [0,1): looting 0 gives 0.5, and
            // looting 64 gives 0.5 - 0.727 = -0.227, which becomes 0.773.
            float hue = 0.5f - looting / 88f;
            if (hue < 0f) {
                hue += 1f;
            }

            // Saturation drops from 1.0 at looting 0 to 0.8 at looting 64. Brightness is 0.9 plus
            // 0.1 times a sine of the tick count, so it swings between 0.8 and 1.0 about every 63
            // ticks.
            return Color.HSBtoRGB(hue, 1f - looting / 64f * 0.2f, 0.9f + ((float)Math.sin((ClientTickHandler.partialTicks + ClientTickHandler.ticksInGame) * 0.1)) * 0.1f);
        }, ModContent.witherSlayer);

        // The darkLeaves color is derived only from two state properties and the tint layer; world
        // access and position are ignored.
        Minecraft.func_71410_x().func_184125_al().func_186722_a((state, access, pos, layer) -> {
            boolean disabled = state.func_177229_b(BenefitBeacon.disabled);
            // A disabled block never counts as active, even if its ACTIVE property is true.
            boolean active = !disabled && state.func_177229_b(StrangeLibProperties.ACTIVE);
            // A disabled block uses hue 0.8333333 at full saturation, an active block uses hue 0
            // at full saturation, and any other block has saturation 0. Layers above 0 always get
            // brightness 0.5; on layer 0, an active block gets 1.0 and a block that is not active
            // gets 0.8.
            return Color.HSBtoRGB(disabled ? 0.8333333f : 0f, active || disabled ? 1f : 0f, layer > 0 ? 0.5f : active ? 1f : 0.8f);
        }, ModBlocks.darkLeaves);
    }

    @Override
    public void registerItemModel(Item item, int meta, String id) {
        // requireNonNull throws NullPointerException if the item has no registry name yet, so this
        // must only run after the name is set; id becomes the variant part of the model location.
        ModelLoader.setCustomModelResourceLocation(
                item,
                meta,
                new ModelResourceLocation(Objects.requireNonNull(item.getRegistryName()), id)
        );
    }

    @Override
    public EnumActionResult onItemUse(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // The client side always answers FAIL, whatever block or hand is used.
        return EnumActionResult.FAIL;
    }

    @Override
    public MinecraftServer getServer() {
        // The value comes straight from the Minecraft client instance, and getPlayerByUuid in
        // CommonProxy checks it for null before use.
        return Minecraft.func_71410_x().func_71401_C();
    }
}
