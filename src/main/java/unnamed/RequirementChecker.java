/*
 * Singleton that checks travel requirements and returns items after a teleport operation that did
 * not succeed. check walks every step's requirements and hands each to its type's step handler,
 * stopping at the first refusal. The completion callback gives the listed stacks back to the
 * player unless the operation reported success with no error.
 */
package unnamed;

import gg.borealis.megaserver.api.OperationResult;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

public enum RequirementChecker {
    INSTANCE;

    public boolean check(EntityPlayer player, RocketTileEntity rocket, WorldTravelData requirements) {
        // An empty step list, or steps without requirements, passes.
        for (TravelStep step : requirements.getSteps())
        for (RewardDisplay requirement : step.getRequirements()) {
            if (!requirement.getType().getStepHandler().canUse(player, rocket, requirement))
                return false;
        }
        return true;
    }

    private static void handleResult(OperationResult result) {
    }

    private void onTeleportComplete(EntityPlayerMP player, List stacks, OperationResult result, Throwable error) {
        onMegaTeleportComplete(player, stacks, result, error);
    }

    private void onMegaTeleportComplete(EntityPlayerMP player, List stacks, OperationResult result, Throwable error) {
        if (error == null && result != null && result.isOk()) {
            handleResult(result);
            return;
        }
        for (Object stack : stacks)
            ItemHandlerHelper.giveItemToPlayer(player, (ItemStack) stack);
    }
}
