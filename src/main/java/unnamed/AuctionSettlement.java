/*
 * Gives each drop template's material bonuses to one winning NPC drop. settleAuction groups the
 * drops by template key, skipping stacks for which func_190926_b holds and templates that
 * BorealisMaterials lists no materials for. It then picks one winner per group with bidComparator
 * and appends one BossDrop per material to that winner's drop list. The comparator relies on
 * entityIdOf to turn each entity into the id string that BorealisMobs ranks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.EntityList;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

final class AuctionSettlement {

    private AuctionSettlement() {}

    static void settleAuction(List<NpcDropTooltip> drops) {
        // When the auction setting is off, it returns without touching any drop list.
        if (!DefaultValues.auctionEnabled) return;

        // LinkedHashMap keeps the template groups in first-occurrence order.
        Map<String, List<NpcDropTooltip>> groups = new LinkedHashMap<>();
        for (NpcDropTooltip desc : drops) {
            if (desc.getStack().func_190926_b()) continue;
            String templateKey = MapKeycard.getTemplate(desc.getStack());
            if (BorealisMaterials.getMaterials(templateKey).isEmpty()) continue;
            groups.computeIfAbsent(templateKey, k -> new ArrayList<>()).add(desc);
        }

        groups.forEach((templateKey, group) -> {
            // The comparator is reversed on its first two keys, so min yields the drop whose mob
            // has the highest index. Ties go to the larger func_110138_aP value and then to the
            // alphabetically first name.
            NpcDropTooltip winner = Collections.min(group, bidComparator(templateKey));
            List<DropGroup> materialEntries = new ArrayList<>();
            for (BorealisMaterials.Material mat : BorealisMaterials.getMaterials(templateKey)) {
                materialEntries.add(new BossDrop(
                        new ItemStack(ModContent.destructionMatrix, 1, mat.getItemId()),
                        mat.getPercent()));
            }
            winner.getDrops().addAll(materialEntries);
        });
    }

    private static Comparator<NpcDropTooltip> bidComparator(String templateKey) {
        return Comparator
                .comparingInt((NpcDropTooltip d) -> BorealisMobs.indexOfMob(templateKey, entityIdOf(d)))
                .reversed()
                .thenComparing(Comparator.comparingDouble(
                        (NpcDropTooltip d) -> d.getEntity().func_110138_aP())
                        .reversed())
                .thenComparing(NpcInfoWrapper::getName);
    }

    private static String entityIdOf(NpcDropTooltip desc) {
        ResourceLocation loc = EntityList.func_191301_a(desc.getEntity());
        // An entity with no registered id is ranked under an empty string.
        return loc == null ? "" : loc.toString();
    }
}
