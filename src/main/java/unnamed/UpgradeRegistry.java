/*
 * Keeps a global list of UpgradeManager sets, which can be looked up by the item of their stack,
 * and registers this mod's upgrade types with UpgradeTypeHandler. upgradeTypesByName is filled
 * only at the end of registerUpgrades, so it is null until that has run. The autoSharpen type is
 * registered only when its flag is on at that moment.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.api.registry.IRegistrar;
import ru.nikitavov.starngelib.core.upgrade.UpgradeTypeHandler;

public class UpgradeRegistry {

    /**
     * Null until registerUpgrades assigns the handler's map for this mod id.
     */
    public static Map<String, UpgradeType> upgradeTypesByName;
    /**
     * Kept in insertion order. addSet accepts duplicates, and getUpgradeTiers returns the first
     * match.
     */
    private static final List<UpgradeManager> upgradeSets = new ArrayList<>();

    public static void addSet(UpgradeManager set) {
        upgradeSets.add(set);
    }

    /**
     * Returns the live list, so any change a caller makes alters the registry.
     */
    public static List<UpgradeManager> getUpgrades() {
        return upgradeSets;
    }

    /**
     * An empty stack yields null without a search.
     */
    public static UpgradeManager findSet(ItemStack stack) {
        return stack.func_190926_b() ? null : getUpgradeTiers(stack.func_77973_b());
    }

    public static UpgradeManager getUpgradeTiers(Item item) {
        for (UpgradeManager set : upgradeSets) {
            // Items are compared by reference. If no set matches, the method returns null.
            if (set.getItem().getStack().func_77973_b() == item) return set;
        }
        return null;
    }

    public static void registerUpgrades(IRegistrar registrar){
        // Each type carries the mod id and a translation-key prefix, and the last argument runs 0
        // to 11 in registration order.
        UpgradeTypeHandler.register(new UpgradeType("blank", registrar.getModId(), "item.upgrade.blank", 0));
        UpgradeTypeHandler.register(new UpgradeType("speed", registrar.getModId(), "item.upgrade.speed", 1));
        UpgradeTypeHandler.register(new UpgradeType("efficiency", registrar.getModId(), "item.upgrade.efficiency", 2));
        UpgradeTypeHandler.register(new UpgradeType("accuracy", registrar.getModId(), "item.upgrade.accuracy", 3));
        UpgradeTypeHandler.register(new UpgradeType("capacityEnergy", registrar.getModId(), "item.upgrade.capacity_energy", 4));
        UpgradeTypeHandler.register(new UpgradeType("capacityFluid", registrar.getModId(), "item.upgrade.capacity_fluid", 5));
        UpgradeTypeHandler.register(new UpgradeType("grindstone", registrar.getModId(), "item.upgrade.grindstone", 6));
        UpgradeTypeHandler.register(new UpgradeType("star", registrar.getModId(), "item.upgrade.star", 7){
        public List<String> getTooltip(){
            // The flag is checked on every tooltip request, so it picks the wither_farm key or the
            // plain tip key at that time.
            if(FeatureFlags.isWitherFarmEnabled()){
                return Lists.newArrayList(I18n.func_135052_a(getName() + ".tip.wither_farm"));
            }
            return Lists.newArrayList(I18n.func_135052_a(getName()+".tip"));
        }});
        UpgradeTypeHandler.register(new UpgradeType("infiWater", registrar.getModId(), "item.upgrade.infiWater", 8));
        UpgradeTypeHandler.register(new UpgradeType("luckStone", registrar.getModId(), "item.upgrade.luckStone", 9));
        UpgradeTypeHandler.register(new UpgradeType("bulkHandler", registrar.getModId(), "item.upgrade.bulkHandler", 10){
            public List<String> getTooltip(){
                return Lists.newArrayList(I18n.func_135052_a(getName()+".tip.dark_furnace"), I18n.func_135052_a(getName()+".tip.energy"));
            }});
        // If the flag is off here, autoSharpen is also missing from upgradeTypesByName, which is
        // built afterwards.
        if(FeatureFlags.isAutoSharpenEnabled()){
            UpgradeTypeHandler.register(new UpgradeType("autoSharpen", registrar.getModId(), "item.upgrade.auto_sharpen", 11){
            public List<String> getTooltip(){
                // The empty strings are separator entries between groups of translated lines.
                return Lists.newArrayList(I18n.func_135052_a(getName()+".tip.1"), I18n.func_135052_a(getName()+".tip.2"), "",
                        I18n.func_135052_a(getName()+".tip.3"), I18n.func_135052_a(getName()+".tip.4"), I18n.func_135052_a(getName()+".tip.5"), "",
                        I18n.func_135052_a(getName()+".tip.6"), "", I18n.func_135052_a(getName()+".tip.6_2"),"",
                        I18n.func_135052_a(getName()+".tip.7"), I18n.func_135052_a(getName()+".tip.8"), "", I18n.func_135052_a(getName()+".tip.9"));
            }});
        }
        upgradeTypesByName = UpgradeTypeHandler.getTypesNameMapByModId(registrar.getModId());
    }
}
