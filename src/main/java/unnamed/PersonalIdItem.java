/*
 * Defines an identity card that binds to whoever uses it: right-click stores the player's name and
 * UUID in the stack's NBT, and the tooltip reads the stored name back to show bound or unbound
 * text. Only the damage value 1 variant appears in creative tabs, and its model is registered
 * separately for that value.
 */
package unnamed;

import java.util.List;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.Nullable;

import ru.nikitavov.starngelib.api.item.CustomItem;
import ru.nikitavov.starngelib.util.itemutil.NBTTagCompoundHelper;

public class PersonalIdItem extends CustomItem {

    public PersonalIdItem() {
        super(ExpansionMod.instance, "personal_id");
        // Stacks hold one card, so the binding data always belongs to a single item.
        func_77625_d(1);
        func_77627_a(true);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack itemStack = playerIn.func_184586_b(handIn);
        NBTTagCompound nbt = NBTTagCompoundHelper.ensureTagCompound(itemStack);
        // Each use overwrites any earlier binding, so another player using the card rebinds it to
        // themselves.
        nbt.func_74778_a("name", playerIn.func_70005_c_());
        nbt.func_186854_a("uuid", playerIn.func_110124_au());
        return ActionResult.newResult(EnumActionResult.SUCCESS, itemStack);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        NBTTagCompound nbt = stack.func_77978_p();
        // A missing tag and a tag without a name key both count as unbound; only the name is
        // shown, never the UUID.
        if (nbt == null || !nbt.func_74764_b("name"))
            tooltip.add(I18n.func_135052_a("item.borealisexpansion.ersonal_id.unbound"));
        else
            tooltip.add(I18n.func_135052_a("item.borealisexpansion.ersonal_id.bound", nbt.func_74779_i("name")));
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> subItems) {
        if (!func_194125_a(tab)) {
            return;
        }
        // Offers only damage value 1, the value the custom model below is registered for.
        subItems.add(new ItemStack(this, 1, 1));
    }

    @Override
    public void registryAdditionalModels() {
        ModelLoader.setCustomModelResourceLocation(this, 1, new ModelResourceLocation(new ResourceLocation("borealisexpansion", "models/item/builtin/personal_id"), "inventory"));
    }

    public boolean ignoreDefaultModels() {
        return true;
    }
}
