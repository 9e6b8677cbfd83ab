/*
 * Builds a one-box model, 25 by 13 by 13, and renders it turning about its long axis as ticks
 * advance.
 */
package unnamed;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

public class SpinningModel extends ModelBase {

    private final ModelRenderer body;

    public SpinningModel() {
        this.body = new ModelRenderer(this, 0, 0);
        this.body.func_78787_b(32, 32);
        this.body.func_78789_a(-12.5F, -6.5F, -6.5F, 25, 13, 13);
        this.body.func_78793_a(22.9F, 43.75F, 33.33F);
    }

    public void renderSpinning(float partialTicks, float ticks) {
        // The angle in radians grows by 0.1 per tick and wraps back to 0 every 3600 ticks; at 100
        // ticks it is 10 radians.
        this.body.field_78795_f = ticks % 3600f / 10f;
        this.body.field_78796_g = (float)Math.PI/2;
        this.body.func_78785_a(0.015f);
    }
}
