/*
 * Builds JEI entries for an NPC's drops: each DropGroup becomes one output slot, and the tooltip
 * callback adds roll counts, chances, count ranges and boss or filter notes for the slot under the
 * cursor. Drops come either from a loot table through LootDropCalculator or from NBT read by
 * readDrops. getIngredients publishes the groups in list order, which is the order addTooltip
 * indexes by slot.
 */
package unnamed;

import it.unimi.dsi.fastutil.ints.Int2DoubleAVLTreeMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectAVLTreeMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Getter;

import mezz.jei.api.gui.ITooltipCallback;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

@SuppressWarnings("deprecation")
public class NpcDropTooltip
    extends NpcInfoWrapper
    implements ITooltipCallback<ItemStack> {
    
    @Getter private final List<DropGroup> drops;
    
    public NpcDropTooltip(EntityLivingBase entity, String name, String description, List<DropGroup> drops) {
        super(entity, name, description);
        this.drops = drops;
    }
    
    public NpcDropTooltip(NpcData npcData) {
        this(npcData.getNpc(), npcData.getName(), npcData.getDescription(), collectDrops(npcData));
        setStack(npcData.getMapCapsule());
    }
    
    /**
     * A loot table takes precedence; the NBT loot tag is read only when no table is set.
     */
    private static List<DropGroup> collectDrops(NpcData npcData) {
        List<DropGroup> drops = new ArrayList<>();
        if (npcData.getLootTable() != null) {
            drops.addAll(LootDropCalculator.getDrops(npcData.getLootTable()));
        } else {
            drops.addAll(readDrops(npcData.getLootTag()));
        }
        return drops;
    }
    
    /**
     * Both lists are read as compound tags (type 10) keyed by their Slot byte, and the tree maps
     * yield slots in ascending order; a repeated slot keeps its last entry.
     */
    public static List<DropGroup> readDrops(NBTTagCompound dropTag) {
        Int2ObjectAVLTreeMap<ItemStack> items = new Int2ObjectAVLTreeMap<>();
        NBTTagList invc = dropTag.func_150295_c("NpcInv", 10);
        
        for (NBTBase anInvc : invc) {
            NBTTagCompound loot = (NBTTagCompound)anInvc;
            items.put(loot.func_74771_c("Slot"), new ItemStack(loot));
        }
        
        Int2DoubleAVLTreeMap dropChances = new Int2DoubleAVLTreeMap();
        NBTTagList dropChancesTag = dropTag.func_150295_c("DoubleDropChance", 10);
        
        for (NBTBase t : dropChancesTag) {
            NBTTagCompound loot = (NBTTagCompound)t;
            dropChances.put(loot.func_74771_c("Slot"), loot.func_74769_h("Double"));
        }

        List<DropGroup> result = new ArrayList<>();
        for (Int2ObjectMap.Entry<ItemStack> entry: items.int2ObjectEntrySet()) {
            if (entry.getValue().func_190926_b()) {
                continue;
            }
            // A slot with no chance entry gets the map's default of 0 and, like empty stacks, is
            // left out.
            double chance = dropChances.get(entry.getIntKey());
            if (chance <= 0) {
                continue;
            }
            result.add(new DropGroup(entry.getValue(), chance));
        }
        return result;
    }
    
    /**
     * Input slots and indexes outside the drop list get no extra lines.
     */
    public void addTooltip(int slotIndex, boolean input, ItemStack ingredient, List<String> tooltip) {
        if (input) {
            return;
        }
        if (slotIndex < 0 || slotIndex >= drops.size()) {
            return;
        }
        DropGroup drop = drops.get(slotIndex);
        DropVariant variant = drop.getVariant(ingredient);
        
        if (drop.getMaxRolls() > 1) {
            tooltip.add(I18n.func_135052_a("gui.borealisexpansion.drop_rolls", dropCountText(drop)));
        }
        if (drop.getVariants().size() > 1) {
            double chance = drop.getChance();
            tooltip.add(I18n.func_135052_a("gui.borealisexpansion.chance_category", chanceText(chance)));
            // The share within the group is the variant's chance over the group's, e.g. a variant
            // at 5 in a group at 20 shows 25.
            tooltip.add(I18n.func_135052_a("gui.borealisexpansion.chance_in_category", 
                chanceText(variant.getChance() / chance * 100)));
        } else {
            tooltip.add(I18n.func_135052_a("gui.borealisexpansion.chance", chanceText(variant.getChance())));
            
        }
        if (variant.getMinCount() != variant.getMaxCount()) {
            tooltip.add(I18n.func_135052_a("gui.borealisexpansion.drop_count", variant.getMinCount(), variant.getMaxCount()));
        }

        if (drop instanceof BossDrop) {
            tooltip.add(I18n.func_135052_a("gui.borealisexpansion.mercenaries.boss_loot"));
            tooltip.add(I18n.func_135052_a("gui.borealisexpansion.mercenaries.boss_loot.treasures"));
        } else if (!StorageItemFilter.isAllowed(ingredient)) {
            tooltip.add(I18n.func_135052_a("gui.borealisexpansion.mercenaries.not_dropped"));
        }
    }
    
    /**
     * Gives "2" for a fixed roll count and "1-3" for a range.
     */
    private static String dropCountText(DropGroup drop) {
        return drop.getMinRolls() == drop.getMaxRolls() ?
            String.valueOf(drop.getMaxRolls()) :
            drop.getMinRolls() + "-" + drop.getMaxRolls();
    }
    
    /**
     * Rounds to one decimal and drops a trailing ".0": 12.04 shows "12", 3.46 shows "3.5", and
     * anything below 0.1 shows "<0.1".
     */
    private static String chanceText(double chance) {
        if (chance < 0.1) {
            return "<0.1";
        }
        double f = Math.round(chance * 10) / 10.0;
        return f == Math.floor(f) ? 
            String.valueOf((long)f) : 
            String.valueOf(f);
    }

    @Override
    public void getIngredients(IIngredients iIngredients) {
        // The map capsule is listed as input only when the NPC has one.
        if (!getStack().func_190926_b()) {
            iIngredients.setInput(VanillaTypes.ITEM, getStack());
        }
        iIngredients.setOutputLists(
            VanillaTypes.ITEM, 
            drops.stream()
                .map(DropGroup::getStacks)
                .collect(Collectors.toList()));
    }
    
    @Override
    public void onTooltip(int slotIndex, boolean input, ItemStack ingredient, List tooltip) {
        addTooltip(slotIndex, input, ingredient, tooltip);
    }
}
