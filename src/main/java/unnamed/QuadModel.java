/*
 * Builds four renderers with identical texture and box setup that differ only in the last position
 * call, then draws all four with the same rotation value and factor.
 */
package unnamed;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

/**
 * Model of four cubes in a 2x2 layout.
 */
public class QuadModel extends ModelBase {

    private final ModelRenderer frontRight;
    private final ModelRenderer frontLeft;
    private final ModelRenderer backRight;
    private final ModelRenderer backLeft;

    public QuadModel() {
        float mult = 0.0038f;

        frontRight = new ModelRenderer(this, 0, 0);
        frontRight.func_78787_b(16, 16);
        frontRight.func_78789_a(-8F, -8F, -8F, 16, 16, 16);
        // The front pair shares z 222 and the back pair z 172.7, all at y 116. The back pair is
        // set wider, 213.8 apart on x compared with 180.75 for the front pair.
        frontRight.func_78793_a(222.0F, 116.0F, 222.0F);

        frontLeft = new ModelRenderer(this, 0, 0);
        frontLeft.func_78787_b(16, 16);
        frontLeft.func_78789_a(-8F, -8F, -8F, 16, 16, 16);
        frontLeft.func_78793_a(41.25F, 116.0F, 222.0F);

        backRight = new ModelRenderer(this, 0, 0);
        backRight.func_78787_b(16, 16);
        backRight.func_78789_a(-8F, -8F, -8F, 16, 16, 16);
        backRight.func_78793_a(238.5F, 116.0F, 172.7F);

        backLeft = new ModelRenderer(this, 0, 0);
        backLeft.func_78787_b(16, 16);
        backLeft.func_78789_a(-8F, -8F, -8F, 16, 16, 16);
        backLeft.func_78793_a(24.7F, 116.0F, 172.7F);
    }

    /**
     * Отрисовка кубов.
     */
    public void renderModel(float scale) {
        float mult = 0.0038f;

        // The value π/4, about 0.785, is reassigned before every draw, so each render uses it no
        // matter what the field held before.
        frontRight.field_78796_g = (float) Math.PI / 4f;
        frontRight.func_78785_a(mult);

        frontLeft.field_78796_g = (float) Math.PI / 4f;
        frontLeft.func_78785_a(mult);

        backRight.field_78796_g = (float) Math.PI / 4f;
        backRight.func_78785_a(mult);

        backLeft.field_78796_g = (float) Math.PI / 4f;
        backLeft.func_78785_a(mult);
    }
}
