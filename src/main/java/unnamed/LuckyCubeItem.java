/*
 * Single-stack item that starts a lucky cube activation on right-click and shows a 30-minute
 * cooldown as its durability bar. The cooldown timing and the roll count are kept in fields of the
 * item object, not in the stack, and are set from outside through updateRoll. The durability and
 * tooltip methods read those fields to decide what to display.
 */
package unnamed;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.Nullable;

import ru.nikitavov.starngelib.api.item.CustomItem;

import su.selleria.borealisexpansion.integration.luckycube.LuckyCube;

@ParametersAreNonnullByDefault
public class LuckyCubeItem extends CustomItem {

    /**
     * startTime is when updateRoll last set the time, and elapsedBefore is the cooldown time
     * already used up at that moment, both in milliseconds.
     */
    private long startTime;
    private long elapsedBefore;
    private int rolled;

    /**
     * 60 * 30 * 1000 ms is 30 minutes.
     */
    private static final long COOLDOWN = 60*30*1000;

    public LuckyCubeItem() {
        super(ExpansionMod.instance, "lucky_cube");
        this.func_77625_d(1);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        // The client only reports an existing roll count. On the server, if the item is not on
        // cooldown, a 100-tick cooldown is set before tryActivate is called, so repeat clicks
        // within that window are ignored.
        if(worldIn.field_72995_K) {
            if(rolled > 0)
                playerIn.func_146105_b(new TextComponentTranslation("item.borealisexpansion.lucky_cube.error.ALREADY_ROLLED", rolled), false);
        } else if(playerIn instanceof EntityPlayerMP && !playerIn.func_184811_cZ().func_185141_a(this)){
            playerIn.func_184811_cZ().func_185145_a(this, 100);
            LuckyCube.tryActivate(playerIn.func_184586_b(handIn), (EntityPlayerMP) playerIn);
        }
        return super.func_77659_a(worldIn, playerIn, handIn);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);

        NBTTagCompound tag = stack.func_77978_p();
        if(tag != null && tag.func_74764_b("cube_owner")) {
            tooltip.add(I18n.func_135052_a("item.borealisexpansion.lucky_cube.desc", tag.func_74779_i("cube_owner")));
        }
        if(rolled > 0)
            tooltip.add(I18n.func_135052_a("item.borealisexpansion.lucky_cube.desc_rolled", rolled));
        tooltip.add("");
        if(GuiScreen.func_146272_n()){
            // With shift held, eleven description lines are added, keys desc.0 through desc.10;
            // otherwise a single hint line is added.
            for (int i = 0; i <= 10; i++) {
                tooltip.add(I18n.func_135052_a("item.borealisexpansion.lucky_cube.desc." + i));
            }
        } else {
            tooltip.add(I18n.func_135052_a("gui.borealisexpansion.descShift"));
        }
    }

    public void updateRoll(long time, int rolled) {
        // -2 means keep the current value for either argument, so a caller can update only the
        // time or only the roll count.
        if(time != -2) {
            this.startTime = System.currentTimeMillis();
            this.elapsedBefore = time;
        }
        if(rolled != -2)
            this.rolled = rolled;
    }

    public boolean showDurabilityBar(ItemStack stack) {
        // The bar is shown only while no positive roll count is set.
        return rolled <= 0;
    }

    @Override
    public double getDurabilityForDisplay(ItemStack stack) {
        if(elapsedBefore >= COOLDOWN) return 0;

        // Total elapsed time is elapsedBefore plus the time since startTime: 10 minutes before and
        // 5 minutes since gives 900000 ms, and 1 - 900000 / 1800000 = 0.5; past the cooldown the
        // result is 0.
        long diff = System.currentTimeMillis() - startTime + elapsedBefore;
        if (diff > COOLDOWN)
            return 0.0;
        return 1.0D - (double) diff / (double) COOLDOWN;
    }

    public int getRGBDurabilityForDisplay(ItemStack stack) {
        // One colour is returned once the stored elapsed time has reached the cooldown, and
        // another while it is still running.
        if(elapsedBefore >= COOLDOWN)
            return 0x18880D;
        return 0xFFC0CB;
    }
}
