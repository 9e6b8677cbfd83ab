// Stand-in for Minecraft 1.12.2: block material.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false, false, false, true, true);
    public static final Material field_151577_b = new Material(true, true, true, false, true);
    public static final Material field_151578_c = new Material(true, true, true, false, true);
    public static final Material field_151575_d = new Material(true, true, true, false, true);
    public static final Material field_151576_e = new Material(true, true, true, false, false);
    public static final Material field_151573_f = new Material(true, true, true, false, false);
    public static final Material field_151574_g = new Material(true, true, true, false, false);
    public static final Material field_151586_h = new Material(false, false, false, true, true);
    public static final Material field_151587_i = new Material(false, false, false, true, true);
    public static final Material field_151584_j = new Material(true, true, false, false, true);
    public static final Material field_151585_k = new Material(false, false, false, false, true);
    public static final Material field_151582_l = new Material(false, false, false, true, true);
    public static final Material field_151583_m = new Material(true, true, true, false, true);
    public static final Material field_151580_n = new Material(true, true, true, false, true);
    public static final Material field_151581_o = new Material(false, false, false, true, true);
    public static final Material field_151595_p = new Material(true, true, true, false, true);
    public static final Material field_151594_q = new Material(false, false, false, false, true);
    public static final Material field_151593_r = new Material(true, false, false, false, true);
    public static final Material field_151592_s = new Material(true, true, false, false, true);
    public static final Material field_151591_t = new Material(true, true, true, false, true);
    public static final Material field_151590_u = new Material(true, true, false, false, true);
    public static final Material field_151589_v = new Material(true, true, true, false, true);
    public static final Material field_151588_w = new Material(true, true, false, false, true);
    public static final Material field_151598_x = new Material(true, true, true, false, true);
    public static final Material field_151597_y = new Material(false, false, false, true, false);
    public static final Material field_151596_z = new Material(true, true, true, false, false);
    public static final Material field_151570_A = new Material(true, true, false, false, true);
    public static final Material field_151571_B = new Material(true, true, true, false, true);
    public static final Material field_151572_C = new Material(true, true, true, false, true);
    public static final Material field_151566_D = new Material(true, true, false, false, true);
    public static final Material field_151567_E = new Material(false, false, false, false, true);
    public static final Material field_151568_F = new Material(true, true, false, false, true);
    public static final Material field_151569_G = new Material(true, false, false, false, false);
    public static final Material field_76233_E = new Material(true, true, true, false, false);

    private final boolean solid;
    private final boolean blocksMovement;
    private final boolean opaque;
    private final boolean replaceable;
    private final boolean toolNotRequired;

    public Material(boolean solid, boolean blocksMovement, boolean opaque, boolean replaceable, boolean toolNotRequired) {
        this.solid = solid;
        this.blocksMovement = blocksMovement;
        this.opaque = opaque;
        this.replaceable = replaceable;
        this.toolNotRequired = toolNotRequired;
    }

    public boolean func_76224_d() { return this == field_151586_h || this == field_151587_i; }

    public boolean func_76220_a() { return solid; }

    public boolean func_76228_b() { return !solid || !opaque; }

    public boolean func_76230_c() { return blocksMovement; }

    public boolean func_76222_j() { return replaceable; }

    public boolean func_76218_k() { return opaque && blocksMovement; }

    public boolean func_76229_l() { return toolNotRequired; }
}
