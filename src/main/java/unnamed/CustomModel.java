/*
 * Builds an entity model from named ModelPart descriptions and draws them all at the given scale.
 * The constructor binds every part to this model before copying the map, because toRenderer throws
 * while no model is set. Renderers are made once, on the first func_78088_a call, and that list is
 * reused afterwards, so later changes to a part or to the map are not reflected.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class CustomModel extends ModelBase {

    /**
     * Null until the first render, then filled in the HashMap's iteration order, which is not
     * fixed.
     */
    private ArrayList<ModelRenderer> renderers;
    /**
     * A separate map, but the ModelPart objects in it are the caller's own instances.
     */
    private final HashMap<String, ModelPart> parts = new HashMap<>();

    public CustomModel(HashMap<String, ModelPart> parts) {
        for (Map.Entry<String, ModelPart> one : parts.entrySet()) {
            one.getValue().setModel(this);
        }
        this.parts.putAll(parts);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        if (this.renderers == null) {
            this.renderers = new ArrayList<>();
            for (Map.Entry<String, ModelPart> one : this.parts.entrySet()) {
                this.renderers.add(one.getValue().toRenderer());
            }
        }
        for (ModelRenderer one : this.renderers) {
            one.func_78785_a(scale);
        }
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public CustomModel setTextureSize(int width, int height) {
        this.field_78090_t = width;
        this.field_78089_u = height;
        return this;
    }

    public static class ModelPart {
        protected int textureX;
        protected int textureY;
        protected int textureWidth;
        protected int textureHeight;
        protected float[] boxOffset;
        protected int[] boxSize;
        protected float[] rotationPoint;
        protected float[] rotation;
        protected boolean mirror;
        /**
         * Stays false until a configure call; an unconfigured part renders as a bare ModelRenderer
         * with only its texture offset.
         */
        private boolean configured;
        private ModelBase model;

        public ModelPart(int textureX, int textureY) {
            this.textureX = textureX;
            this.textureY = textureY;
        }

        /**
         * Each array holds x, y, z in that order: rotX/rotY/rotZ become the rotation point and
         * rX/rY/rZ the three angles in toRenderer.
         */
        public ModelPart configure(int txWidth, int txHeight, float boxOffX, float boxOffY, float boxOffZ, int boxX, int boxY, int boxZ, float rotX, float rotY, float rotZ, float rX, float rY, float rZ, boolean mirror) {
            this.textureWidth = txWidth;
            this.textureHeight = txHeight;
            this.boxOffset = new float[]{boxOffX, boxOffY, boxOffZ};
            this.boxSize = new int[]{boxX, boxY, boxZ};
            this.rotationPoint = new float[]{rotX, rotY, rotZ};
            this.rotation = new float[]{rX, rY, rZ};
            this.mirror = mirror;
            this.configured = true;
            return this;
        }

        /**
         * The shorter overloads default mirror to false and, in the next one, all three angles to
         * 0.
         */
        public ModelPart configure(int txWidth, int txHeight, float boxOffX, float boxOffY, float boxOffZ, int boxX, int boxY, int boxZ, float rotX, float rotY, float rotZ, float rX, float rY, float rZ) {
            return this.configure(txWidth, txHeight, boxOffX, boxOffY, boxOffZ, boxX, boxY, boxZ, rotX, rotY, rotZ, rX, rY, rZ, false);
        }

        public ModelPart configure(int txWidth, int txHeight, float boxOffX, float boxOffY, float boxOffZ, int boxX, int boxY, int boxZ, float rotX, float rotY, float rotZ) {
            return this.configure(txWidth, txHeight, boxOffX, boxOffY, boxOffZ, boxX, boxY, boxZ, rotX, rotY, rotZ, 0, 0, 0);
        }

        public void setModel(ModelBase model) {
            this.model = model;
        }

        public ModelRenderer toRenderer() {
            if (this.model == null) {
                // Thrown for any part that never went through setModel, such as one not passed to
                // a CustomModel constructor.
                throw new RuntimeException("Model base didn't set");
            }
            ModelRenderer modelRenderer = new ModelRenderer(this.model, this.textureX, this.textureY);
            // configure always fills every array at once, so none of them is null inside this
            // branch.
            if (this.configured) {
                modelRenderer.func_78787_b(this.textureWidth, this.textureHeight);
                modelRenderer.field_78809_i = this.mirror;
                modelRenderer.func_78789_a(this.boxOffset[0], this.boxOffset[1], this.boxOffset[2], this.boxSize[0], this.boxSize[1], this.boxSize[2]);
                modelRenderer.func_78793_a(this.rotationPoint[0], this.rotationPoint[1], this.rotationPoint[2]);
                modelRenderer.field_78795_f = this.rotation[0];
                modelRenderer.field_78796_g = this.rotation[1];
                modelRenderer.field_78808_h = this.rotation[2];
            }
            return modelRenderer;
        }
    }
}
