/*
 * JEI recipe wrapper that shows an NPC: it holds the entity, a name and a description, each
 * required non-null, plus an optional item stack that starts as field_190927_a. drawInfo draws a
 * frame, renders the entity at a scale chosen from its dimensions, and then prints the name and
 * the wrapped description.
 */
package unnamed;

import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public abstract class NpcInfoWrapper implements IRecipeWrapper {

    @Getter
    @Setter
    private ItemStack stack = ItemStack.field_190927_a;

    @Getter
    private final EntityLivingBase entity;

    @Getter
    private final String name;

    @Getter
    private final String description;

    public NpcInfoWrapper(EntityLivingBase base, String name, String description) {

        this.entity = Objects.requireNonNull(base, "npc is null");
        this.name = Objects.requireNonNull(name, "name is null");
        this.description = Objects.requireNonNull(description, "description is null");
    }

	private float computeScale(EntityLivingBase base) {
		float width = base.field_70130_N;
		float height = base.field_70131_O;
		float scale;
		// Wider-than-tall entities use width bands, and all others use height bands. Past the last
		// band the scale shrinks inversely: width 4 gives 38/4 = 9.5, and height 5 gives 50/5 =
		// 10.
		if (width > height) {
			if (width < 1.0) {
				scale = 38.0f;
			} else if (width < 2.0) {
				scale = 27.0f;
			} else if (width < 3.0) {
				scale = 13.0f;
			} else {
				scale = 38.0f / width;
			}
		} else if (height < 0.9) {
			scale = 50.0f;
		} else if (height < 1.0f) {
			scale = 35.0f;
		} else if (height < 1.8) {
			scale = 33.0f;
		} else if (height < 2.0f) {
			scale = 32.0f;
		} else if (height < 3.0f) {
			scale = 24.0f;
		} else if (height < 4.0f) {
			scale = 20.0f;
		} else {
			scale = 50.0f / height;
		}
		return scale;
	}

	public void drawInfo(Minecraft minecraft, int width, int height, int mouseX, int mouseY) {
        EntityLivingBase base = getEntity();

        int headerColor = 16777215;

        GuiDrawHelper.drawEntityFrame(minecraft, 9, 46, 36, 66);

	    float scale = computeScale(base);

	    // With a negative inset the entity is drawn lower: y = 105 - (-5) = 110, and the look
	    // offset becomes 75 - mouseY.
	    int inset = -5;
	    RenderUtils.drawEntity(27, 105 - inset, scale, 27 - mouseX, 70 - inset - mouseY, base);
	    // Reset before drawing text, so state left by the entity render does not affect it.
	    GuiDrawHelper.resetState();

        String name = getName();
        minecraft.field_71466_p.func_175065_a(name, 7f, 6f, headerColor, false);

        // The description wraps to width - 14, which leaves 7 pixels on each side to match the x
        // of 7.
        minecraft.field_71466_p.func_78279_b(getDescription(),7, 16, width - 14, 16777215);
    }
}
