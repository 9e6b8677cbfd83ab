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
public class TraderExpansion extends NpcExpansion {

    private final List<TradeOffer> entries;

    public TraderExpansion(EntityLivingBase entity, String name, String description, List<TradeOffer> entries) {
        super(entity, name, description);
        this.entries = entries;
    }

    public static List<TradeOffer> fromNbt(NBTTagCompound traderEntityPersistentData) {
        Int2ObjectMap<ItemStack> currency = new Int2ObjectAVLTreeMap<>();
        currency.defaultReturnValue(ItemStack.field_190927_a);
        traderEntityPersistentData.func_74775_l("TraderCurrency").func_150295_c("NpcMiscInv", 10).iterator()
                .forEachRemaining(nbt -> {
                    currency.put(((NBTTagCompound) nbt).func_74771_c("Slot"), new ItemStack((NBTTagCompound) nbt));
                });

        Int2ObjectAVLTreeMap<ItemStack> sold = new Int2ObjectAVLTreeMap<>();
        traderEntityPersistentData.func_74775_l("TraderSold").func_150295_c("NpcMiscInv", 10).iterator()
                .forEachRemaining(nbt -> {
                    sold.put(((NBTTagCompound) nbt).func_74771_c("Slot"), new ItemStack((NBTTagCompound) nbt));
                });

        List<TradeOffer> recipeEntryList = new ArrayList<>();

        for (Int2ObjectMap.Entry<ItemStack> saleEntry : sold.int2ObjectEntrySet()) {
            if (saleEntry.getValue().func_190926_b()) {
                continue;
            }
            ItemStack sellPrimary = currency.get(saleEntry.getIntKey() + 18);
            ItemStack sellSecondary = currency.get(saleEntry.getIntKey());
            recipeEntryList.add(new TradeOffer(Lists.newArrayList(sellPrimary, sellSecondary), saleEntry.getValue()));
        }
        return recipeEntryList;
    }

    @Override
    public void getIngredients(IIngredients ingredients) {
        ingredients.setOutputs(VanillaTypes.ITEM, entries.stream()
                .map(TradeOffer::getOutput)
                .collect(Collectors.toList()));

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
