// Stand-in for Minecraft 1.12.2 (with Forge additions): dimension behaviour.
package net.minecraft.world;

public class WorldProvider {
    public World field_76579_a;
    private int dimension;
    private DimensionType dimensionType = DimensionType.OVERWORLD;
    private net.minecraftforge.client.IRenderHandler skyRenderer;

    public WorldProvider() {}

    public final void func_76558_a(World world) { this.field_76579_a = world; }

    public DimensionType func_186058_p() { return dimensionType; }

    public void setDimensionType(DimensionType type) { this.dimensionType = type; }

    public net.minecraftforge.client.IRenderHandler getSkyRenderer() { return skyRenderer; }

    public void setSkyRenderer(net.minecraftforge.client.IRenderHandler renderer) { this.skyRenderer = renderer; }

    public int getDimension() { return dimension; }

    public void setDimension(int dimension) { this.dimension = dimension; }

    public long getWorldTime() { return field_76579_a == null ? 0L : field_76579_a.func_72912_H().func_76073_f(); }

    public void setWorldTime(long time) { field_76579_a.func_72912_H().func_76068_b(time); }

    public boolean func_76569_d() { return func_186058_p() == DimensionType.OVERWORLD; }

    public boolean func_76561_g() { return func_186058_p() == DimensionType.OVERWORLD; }

    public boolean func_177495_o() { return func_186058_p() == DimensionType.NETHER; }

    public float func_76563_a(long worldTime, float partialTicks) {
        int i = (int) (worldTime % 24000L);
        float f = ((float) i + partialTicks) / 24000.0F - 0.25F;
        if (f < 0.0F) ++f;
        if (f > 1.0F) --f;
        float f1 = 1.0F - (float) ((Math.cos((double) f * Math.PI) + 1.0D) / 2.0D);
        return f + (f1 - f) / 3.0F;
    }
}
