/*
 * Declares the grindstone tip entries as static constants, each registered with TipRegistry when
 * the class initialises, in declaration order. Most are plain MenuEntry objects. Fortune, silk
 * touch and looting are EnchantmentUpgrade entries that each carry a vanilla enchantment. Once the
 * fields exist, the post-init hook links fortune and silk touch as each other's children.
 */
package unnamed;

import net.minecraft.init.Enchantments;

import ru.nikitavov.starngelib.api.annotation.Init;

public class GrindstoneTips {
    /**
     * Each entry takes a short name, a category key, an item tip key, two boolean flags and an
     * info key. Vampirism is the only entry here with both flags true.
     */
    public static final MenuEntry durabilityTip = register(new MenuEntry("durability", "category.grindstone.tip.durability",
            "item.all.tip.durability", false, false, "category.grindstone.tip.durability.info"));
    public static final MenuEntry capacityTip = register(new MenuEntry("capacity", "category.grindstone.tip.capacity",
            "item.all.tip.capacity", false, false, "category.grindstone.tip.capacity.info"));
    public static final MenuEntry vampirismTip = register(new MenuEntry("vampirism", "category.grindstone.tip.vampirism",
            "item.sword.tip.vampirism", true, true, "category.grindstone.tip.vampirism.info"));

    /**
     * Same layout as the entries above, with the enchantment placed before the info key.
     */
    public static final EnchantmentUpgrade fortuneTip = register(new EnchantmentUpgrade("fortune",
            "category.grindstone.tip.fortune", "item.all.tip.fortune", false, false, Enchantments.field_185308_t, "category.grindstone.tip.fortune.info"));
    public static final EnchantmentUpgrade silkTouchTip = register(new EnchantmentUpgrade("silkTouch",
            "category.grindstone.tip.silkTouch", "item.all.tip.silkTouch", false, false, Enchantments.field_185306_r, "category.grindstone.tip.silkTouch.info"));
    public static final EnchantmentUpgrade lootingTip = register(new EnchantmentUpgrade("looting",
            "category.grindstone.tip.looting", "item.all.tip.looting", false, false, Enchantments.field_185304_p, "category.grindstone.tip.looting.info"));

    public static final MenuEntry hammerLuckTip = register(new MenuEntry("hummerLuck", "category.grindstone.tip.hammerluck",
            "item.all.tip.hammerluck", false, false, "category.grindstone.tip.hammerluck.info"));
    public static final MenuEntry oreDiggerTip = register(new MenuEntry("oreDigger", "category.grindstone.tip.oredigger",
            "item.all.tip.oredigger", false, false, "category.grindstone.tip.oredigger.info"));
    public static final MenuEntry witherLootingTip = register(new MenuEntry("witherLooting", "category.grindstone.tip.witherlooting",
            "item.all.tip.witherlooting", false, false, "category.grindstone.tip.witherlooting.info"));

    public static final MenuEntry mercenaryTip = register(new MenuEntry("mercenary", "category.grindstone.tip.mercenary",
            "item.all.tip.mercenary", false, false, "category.grindstone.tip.mercenary.info"));
    public static final MenuEntry STACK = register(new MenuEntry("stack", "category.grindstone.tip.stack",
            "item.all.tip.stack", false, false, "category.grindstone.tip.stack.info"));
    public static final MenuEntry DEFAULT_TIP = register(new MenuEntry("default", "category.grindstone.tip.default",
            "item.all.tip.default", false, false, "category.grindstone.tip.default.info"));

    /**
     * Runs in post-init, after every constant above has been registered. It makes the link two-way
     * by setting it on both entries, and each call passes a new one-element array.
     */
    @Init(stage = Init.Stage.POST_INIT, modId = "borealisexpansion", priority = -5)
    public static void linkOpposites() {
        fortuneTip.setChildren(new MenuEntry[]{silkTouchTip});
        silkTouchTip.setChildren(new MenuEntry[]{fortuneTip});
    }

    /**
     * Returns whatever TipRegistry.register returns, typed as T, so each constant keeps its
     * concrete class.
     */
    public static <T extends MenuEntry> T register(T n) {
        return TipRegistry.register(n);
    }
}
