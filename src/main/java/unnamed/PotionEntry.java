package unnamed;

import com.google.common.base.CaseFormat;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.NotNull;

/**
 * {@link Potion} that derives its registry and translation names from its name
 * and records itself in {@link #allPotions}.
 */
public class PotionEntry extends Potion {

    @Getter
    private final String name;
    @Getter
    private final String description;
    @Getter
    private final boolean beneficial;
    @Setter
    private ItemStack icon = ItemStack.field_190927_a;

    public static final List<PotionEntry> allPotions = new ArrayList<>();

    protected PotionEntry(String name, String description, boolean beneficial) {
        super(false, -1);
        this.func_188413_j();

        this.name = name;
        String locationName = CaseFormat.UPPER_CAMEL.to(CaseFormat.LOWER_UNDERSCORE, name);

        this.setRegistryName(new ResourceLocation("borealisexpansion", locationName));
        this.func_76390_b("potion.borealisexpansion:" + locationName);

        this.description = description;
        this.beneficial = beneficial;

        allPotions.add(this);
    }

    @Override
    public boolean shouldRenderHUD(PotionEffect effect) {
        return false;
    }

    @Override
    public boolean shouldRenderInvText(PotionEffect effect) {
        return false;
    }

    @Override
    public boolean func_76400_d() {
        return false;
    }

    @SuppressWarnings("deprecation")
    @SideOnly(Side.CLIENT)
    @Override
    public void renderInventoryEffect(final int x, final int y, final PotionEffect effect, final Minecraft minecraft) {
        minecraft.func_175599_af().func_175042_a(icon, x + 6, y + 7); // default offset
        String text = I18n.func_135052_a(this.func_76393_a());
        minecraft.field_71466_p.func_175063_a(text, x + 10 + 18 , y + 6, 0xFFFFFF);
        if (effect.func_76458_c() > 0) {
            return;
        }
        text = formatDuration(effect);
        minecraft.field_71466_p.func_175063_a(text, x + 10 + 18, y + 6 + 10, (8355711)); // second line, grey
    }

    @NotNull
    private String formatDuration(final PotionEffect effect) {
        int minutes = effect.func_76459_b() / 1200;

        int hours = minutes / 60;
        int days = hours / 24;

        StringBuilder builder = new StringBuilder();

        if (days > 0) {
            builder.append(days);
            builder.append("d ");
        }

        if (hours > 0) {
            builder.append(hours % 24);
            builder.append("h ");
        }

        if (minutes > 0) {
            builder.append(minutes % 60);
            builder.append('m');
        }
        return builder.toString();
    }
}
