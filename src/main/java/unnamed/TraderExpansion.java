/*
 * Builds JEI trade recipes for an NPC trader from its persistent NBT and reports them as
 * ingredients. fromNbt reads two slot-indexed inventories, one of currency and one of goods, and
 * pairs each sold item with two currency stacks. The resulting list is passed to the constructor
 * and exposed through the Lombok getter. getIngredients then lays out one output and exactly two
 * inputs per entry.
 */
package unnamed;

import com.google.common.collect.Lists;

import it.unimi.dsi.fastutil.ints.Int2ObjectAVLTreeMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.Getter;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

@Getter
public class TraderExpansion extends NpcInfoWrapper {

    private final List<NpcTradeEntry> entries;

    public TraderExpansion(EntityLivingBase entity, String name, String description, List<NpcTradeEntry> entries) {
        super(entity, name, description);
        this.entries = entries;
    }

    public static List<NpcTradeEntry> fromNbt(NBTTagCompound traderEntityPersistentData) {
        Int2ObjectMap<ItemStack> currency = new Int2ObjectAVLTreeMap<>();
        // Missing currency slots resolve to the empty stack instead of null, so every trade gets
        // two non-null prices.
        currency.defaultReturnValue(ItemStack.field_190927_a);
        // List type 10 selects compound tags; each one holds a stack together with its byte Slot
        // key.
        traderEntityPersistentData.func_74775_l("TraderCurrency").func_150295_c("NpcMiscInv", 10).iterator()
                .forEachRemaining(nbt -> {
                    currency.put(((NBTTagCompound) nbt).func_74771_c("Slot"), new ItemStack((NBTTagCompound) nbt));
                });

        // The tree map iterates keys in ascending order, so trades come out in sold-slot order.
        Int2ObjectAVLTreeMap<ItemStack> sold = new Int2ObjectAVLTreeMap<>();
        traderEntityPersistentData.func_74775_l("TraderSold").func_150295_c("NpcMiscInv", 10).iterator()
                .forEachRemaining(nbt -> {
                    sold.put(((NBTTagCompound) nbt).func_74771_c("Slot"), new ItemStack((NBTTagCompound) nbt));
                });

        List<NpcTradeEntry> recipeEntryList = new ArrayList<>();

        for (Int2ObjectMap.Entry<ItemStack> saleEntry : sold.int2ObjectEntrySet()) {
            // Empty sold slots produce no trade.
            if (saleEntry.getValue().func_190926_b()) {
                continue;
            }
            // Prices are paired by slot offset: goods in slot 2 take slot 20 as the primary price
            // and slot 2 as the secondary.
            ItemStack sellPrimary = currency.get(saleEntry.getIntKey() + 18);
            ItemStack sellSecondary = currency.get(saleEntry.getIntKey());
            recipeEntryList.add(new NpcTradeEntry(Lists.newArrayList(sellPrimary, sellSecondary), saleEntry.getValue()));
        }
        return recipeEntryList;
    }

    @Override
    public void getIngredients(IIngredients ingredients) {
        ingredients.setOutputs(VanillaTypes.ITEM, entries.stream()
                .map(NpcTradeEntry::getOutput)
                .collect(Collectors.toList()));

        // Padding each entry to exactly two inputs keeps entry i's prices at positions 2i and
        // 2i+1; any size other than one or two becomes two empty stacks.
        ingredients.setInputs(VanillaTypes.ITEM, entries.stream().flatMap(recipeEntry -> {
            List<ItemStack> inputs = recipeEntry.getInputs();
            if (inputs.size() == 2) {
                return inputs.stream();
            } else if (inputs.size() == 1) {
                return Stream.of(inputs.get(0), ItemStack.field_190927_a);
            } else {
                return Stream.of(ItemStack.field_190927_a, ItemStack.field_190927_a);
            }
        }).collect(Collectors.toList()));
    }
}
