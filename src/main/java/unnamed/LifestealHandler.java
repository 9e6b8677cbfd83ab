/*
 * Heals a player attacker by a percentage of the damage being dealt, when the item in their main
 * hand carries the vampirism tip. The static handler is registered on the Forge event bus and
 * reacts to every LivingHurtEvent.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber
public class LifestealHandler {

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // The amount is read once before any checks; with 10 damage and a tip value of 25, the
        // attacker heals 10 * (25 / 100.0) = 2.5.
        float immediateDamage = event.getAmount();
        if (event.getSource().func_76346_g() instanceof EntityPlayer) {
            EntityPlayer attacker = (EntityPlayer) event.getSource().func_76346_g();
            ItemStack having = attacker.func_184586_b(EnumHand.MAIN_HAND);
            if (TipUtils.hasTip(having, GrindstoneTips.vampirismTip)) {
                // The percentage is divided by 100d so the ratio is computed in double before
                // being narrowed to float for healing.
                attacker.func_70691_i(
                        (float) (immediateDamage * (TipUtils.getTipValue(having, GrindstoneTips.vampirismTip)/100d))
                );
            }
        }
    }

}
