// Stand-in for Minecraft 1.12.2: the player model, the biped plus the outer wear layers (parts without geometry).
package net.minecraft.client.model;

public class ModelPlayer extends ModelBiped {
    public ModelRenderer field_178734_a = new ModelRenderer(this);
    public ModelRenderer field_178732_b = new ModelRenderer(this);
    public ModelRenderer field_178733_c = new ModelRenderer(this);
    public ModelRenderer field_178731_d = new ModelRenderer(this);
    public ModelRenderer field_178730_v = new ModelRenderer(this);
    private final boolean smallArms;

    public ModelPlayer(float modelSize, boolean smallArms) {
        this.smallArms = smallArms;
    }
}
