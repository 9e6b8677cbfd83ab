/*
 * Single-stack item whose variant is a template name stored in the stack's NBT. registerConfig
 * reads one flag per template and moves disabled templates out of the enabled set. The creative
 * tab listing, the model variants and the mesh lookup all consult those sets, so they reflect the
 * config only after registerConfig has run. The display name and tooltip are built from
 * translation keys derived from the template, plus duration, tier and armour-set lookups.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.Set;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.Nullable;

import ru.nikitavov.starngelib.api.config.BorealisFlags;
import ru.nikitavov.starngelib.api.item.CustomItem;

public class MapKeycard extends CustomItem {
    private static final String[] TEMPLATES = {
            "barako", "ferrous_wroughtnaut", "frostmaw",
            "naga", "kamina", "marko", "necr", "corsairs",
            "hellflame", "lizard"
    };
    /**
     * Both sets start with every template enabled; registerConfig moves names from the enabled set
     * to the disabled set.
     */
    private static final Set<String> disabledTemplates = new HashSet<>();
    private static final Set<String> enabledTemplates = new HashSet<>(Arrays.asList(TEMPLATES));
    private static final String MODEL_PREFIX = "map_capsule/";
    private static final int STACK_SIZE = 1;

    private static final String TIME_KEY = "borealisexpansion.maps.time";
    private static final String REQUIRED_SET_KEY = "borealisexpansion.maps.required_set";
    private static final String EXPEDITION_CENTRE_KEY = "borealisexpansion.maps.expedition_centre";
    private static final String MERCENARY_SET_PREFIX = "borealisexpansion.mercenary.set.";

    public static void registerConfig() {
        BorealisFlags.Category maps = BorealisFlags.of("borealisexpansion").category("maps");
        for (String t : TEMPLATES) {
            // Each flag defaults to false, so a template stays disabled unless its flag is turned
            // on.
            if (!maps.registerBool(t, false, "Enable " + t + " map").get()) {
                disabledTemplates.add(t);
                enabledTemplates.remove(t);
            }
        }
    }

    public MapKeycard() {
        super(ExpansionMod.instance, "map_keycard");
        func_77625_d(STACK_SIZE);
    }

    public static String getTemplate(ItemStack stack) {
        NBTTagCompound nbt = stack.func_77978_p();
        // A stack with no tag, or no template key, yields an empty name, which the other methods
        // treat as having no template.
        if (nbt != null && nbt.func_74764_b("template")) {
            return nbt.func_74779_i("template");
        }
        return "";
    }

    public static ItemStack createStack(String template) {
        // Writes the name unchecked, so disabled or unknown templates can still be stored on a
        // stack.
        ItemStack stack = new ItemStack(ModContent.expeditionTemplate);
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74778_a("template", template);
        stack.func_77982_d(nbt);
        return stack;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registryAdditionalModels() {
        // The array holds exactly one slot per enabled template plus one slot for the default
        // model, which is registered first.
        ResourceLocation[] locations = new ResourceLocation[enabledTemplates.size() + 1];
        int i = 0;
        locations[i++] = new ResourceLocation("borealisexpansion", MODEL_PREFIX + "default");
        for (String template : enabledTemplates) {
            locations[i++] = new ResourceLocation("borealisexpansion", MODEL_PREFIX + template);
        }
        ModelLoader.registerItemVariants(this, locations);

        // Stacks whose template is empty, disabled or unknown fall back to the default model
        // registered above.
        ModelLoader.setCustomMeshDefinition(this, stack -> {
            String template = getTemplate(stack);
            if (!template.isEmpty() && enabledTemplates.contains(template)) {
                return new ModelResourceLocation(new ResourceLocation("borealisexpansion", MODEL_PREFIX + template), "inventory");
            }
            return new ModelResourceLocation(new ResourceLocation("borealisexpansion", MODEL_PREFIX + "default"), "inventory");
        });
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        // Lists templates in TEMPLATES order and skips disabled ones, but only when func_194125_a
        // accepts the tab.
        if (!func_194125_a(tab)) return;
        for (String template : TEMPLATES) {
            if (disabledTemplates.contains(template)) continue;
            items.add(createStack(template));
        }
    }

    @Override
    public boolean ignoreDefaultModels() {
        return true;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public String func_77653_i(ItemStack stack) {
        String template = getTemplate(stack);
        if (!template.isEmpty()) {
            String key =  "borealisexpansion.maps." + template;
            // Uses the base name when the template has no translation key of its own.
            if (I18n.func_188566_a(key)) {
                return I18n.func_135052_a("item.borealisexpansion.map_keycard.named", I18n.func_135052_a(key));
            }
        }
        return super.func_77653_i(stack);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        super.func_77624_a(stack, world, tooltip, flag);
        String template = getTemplate(stack);
        if (template.isEmpty()) {
            tooltip.add(I18n.func_135052_a("item.borealisexpansion.map_keycard.no_template"));
        } else {
            // Description lines come from keys desc0, desc1 and so on, at most 20 of them,
            // stopping at the first missing key. Position 1 is taken by the duration line when one
            // exists, and desc1 is then skipped. For example, with desc0 and desc2 present and a
            // known duration, the tooltip shows desc0, the time and desc2. With no duration and no
            // desc1, desc2 is never reached.
            for (int i = 0; i < 20; i++) {
                if (i == 1) {
                    OptionalInt time = BossDurationTable.getDuration(template);
                    if (time.isPresent()) {
                        tooltip.add(I18n.func_135052_a(TIME_KEY, time.getAsInt()));
                        continue;
                    }
                }
                String key = "borealisexpansion.maps." + template + ".desc" + i;
                if (I18n.func_188566_a(key)) {
                    tooltip.add(I18n.func_135052_a(key));
                } else {
                    break;
                }
            }
        }
        // These separators and the single-use line are added even when the template is empty.
        tooltip.add("");
        tooltip.add(I18n.func_135052_a("item.borealisexpansion.map_keycard.single_use"));
        tooltip.add("");
        appendExpeditionTooltip(template, tooltip);
    }


    @SideOnly(Side.CLIENT)
    private static void appendExpeditionTooltip(String template, List<String> tooltip) {
        // Lines are added only when mercenaries are enabled, the template has a tier and that tier
        // maps to a set name; otherwise the tooltip is left unchanged.
        if (!FeatureFlags.isMercenariesEnabled()) return;
        OptionalInt center = BossDurationTable.getTier(template);
        if (!center.isPresent()) return;
        Optional<String> set = ArmorSetBonus.findSetName(center.getAsInt());
        if (!set.isPresent()) return;

        tooltip.add(I18n.func_135052_a(EXPEDITION_CENTRE_KEY));
        // The set name is itself translated through MERCENARY_SET_PREFIX before it fills the
        // required-set line.
        tooltip.add(I18n.func_135052_a(REQUIRED_SET_KEY, I18n.func_135052_a(MERCENARY_SET_PREFIX + set.get())));
    }
}
