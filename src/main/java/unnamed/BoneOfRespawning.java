package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.SplittableRandom;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.WeightedRandom;
import net.minecraft.world.World;
import net.minecraft.world.gen.ChunkProviderServer;
import net.minecraft.world.gen.structure.MapGenNetherBridge;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.StructureStart;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.nikitavov.starngelib.api.item.CustomItem;

@Mod.EventBusSubscriber(modid = "borealisexpansion")
public class BoneOfRespawning extends CustomItem {

    /**
     * One list of bridge structures per world instance.
     */
    private static final HashMap<World,ArrayList<BridgeStructure>> bridgeCache = new HashMap<World, ArrayList<BridgeStructure>>();
    private static final boolean biomesOPlentyLoaded = ModLoadedCache.isModLoaded("biomesoplenty");
    private static final SplittableRandom random = new SplittableRandom();

    public BoneOfRespawning() {
        super(ModTabs.TAB, "bone_of_respawning");
        // The stack size is capped at 1.
        func_77625_d(1);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        tooltip.add(I18n.func_135052_a("item.borealisexpansion.bone_of_respawning.description"));
    }

    @Override
    @NotNull
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, @NotNull EnumHand handIn) {
        final ItemStack stack = playerIn.func_184586_b(handIn);
        // The 200-tick cooldown is set before the side check. Both client and server apply it,
        // even when no bridge generator is found.
        playerIn.func_184811_cZ().func_185145_a(this, 200);

        // The client stops here. The cast on the next line is only valid for the server's chunk
        // provider.
        if (worldIn.field_72995_K)
            return ActionResult.newResult(EnumActionResult.SUCCESS, stack);

        final MapGenNetherBridge bridge = genNetherBridgeGen(getRealGenerator(((ChunkProviderServer) worldIn.func_72863_F()).field_186029_c));

        // A world with no nether-bridge generator still reports success, so the item is used up
        // for the cooldown without doing anything.
        if (bridge == null)
            return ActionResult.newResult(EnumActionResult.SUCCESS, stack);

        return initLure(worldIn, playerIn, stack, bridge);
    }

    @Override
    public boolean func_77636_d(ItemStack stack) {
        // Always returns true, for every stack of this item.
        return true;
    }


    private static ArrayList findBridges(World world) {
        return new ArrayList();
    }

    private static ArrayList findStructures(World world) {
        return new ArrayList();
    }

    private static final class BoxEntry extends WeightedRandom.Item {
        StructureBoundingBox box;

        public BoxEntry(StructureBoundingBox box) {
            // Weight is the box's extent along all three axes. For example, min (0,0,0) to max
            // (4,2,3) gives 4*2*3 = 24. A box with zero extent on any axis gets weight 0.
            super((box.field_78892_f - box.field_78896_c) * (box.field_78894_e - box.field_78895_b) * (box.field_78893_d - box.field_78897_a));
            this.box = box;
        }
    }

    private static final class BridgeStructure {
        StructureBoundingBox box;
        List<BoxEntry> pieces;
        int totalWeight;
        int extra;
        int flags;

        public BridgeStructure(StructureBoundingBox box, List<BoxEntry> pieces, int totalWeight) {
            this.box = box;
            this.pieces = pieces;
            this.totalWeight = totalWeight;
        }

        /**
         * Each structure component becomes one weighted entry built from its bounding box.
         */
        public static BridgeStructure fromStructureStart(StructureStart start) {
            List<BoxEntry> pieces = new ArrayList<>();
            for (StructureComponent component : start.func_186161_c()) {
                pieces.add(new BoxEntry(component.func_74874_b()));
            }
            // The total is computed once here, so picking a piece does not have to sum all the
            // weights again.
            int totalWeight = WeightedRandom.func_76272_a(pieces);
            return new BridgeStructure(start.func_75071_a(), pieces, totalWeight);
        }
    }


}
