// Stand-in for Minecraft 1.12.2 (with Forge additions): a living entity with health, held items and potion effects.
package net.minecraft.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    public static final DataParameter<Float> field_184632_c = EntityDataManager.func_187226_a(EntityLivingBase.class, null);

    public float field_70759_as;
    public float field_70758_at;
    public float field_70761_aq;
    public float field_70760_ar;
    public int field_70737_aN;
    public int field_70725_aQ;
    public boolean field_82175_bq;
    public EnumHand field_184622_au = EnumHand.MAIN_HAND;
    protected ItemStack field_184627_bm = ItemStack.field_190927_a;
    private final Map<Potion, PotionEffect> activePotionsMap = new LinkedHashMap<>();
    private final Map<EntityEquipmentSlot, ItemStack> equipment = new EnumMap<>(EntityEquipmentSlot.class);
    private float maxHealth = 20.0F;
    private float absorption;

    public EntityLivingBase(World world) {
        super(world);
        field_70180_af.func_187214_a(field_184632_c, maxHealth);
    }

    public Random func_70681_au() { return field_70146_Z; }

    public float func_110143_aJ() {
        Float h = field_70180_af.func_187225_a(field_184632_c);
        return h == null ? maxHealth : h;
    }

    public void func_70606_j(float health) { field_70180_af.func_187227_b(field_184632_c, Math.max(0.0F, Math.min(health, func_110138_aP()))); }

    public float func_110138_aP() { return maxHealth; }

    protected void setMaxHealthValue(float max) { this.maxHealth = max; }

    public void func_70691_i(float amount) {
        float h = func_110143_aJ();
        if (h > 0.0F) func_70606_j(h + amount);
    }

    public float func_110139_bj() { return absorption; }

    public void func_110149_m(float amount) { this.absorption = Math.max(0.0F, amount); }

    public boolean func_70097_a(DamageSource source, float amount) {
        if (func_110143_aJ() <= 0.0F) return false;
        net.minecraftforge.event.entity.living.LivingHurtEvent event = new net.minecraftforge.event.entity.living.LivingHurtEvent(this, source, amount);
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event)) return false;
        amount = event.getAmount();
        if (amount <= 0.0F) return false;
        func_70606_j(func_110143_aJ() - amount);
        if (func_110143_aJ() <= 0.0F) func_70645_a(source);
        return true;
    }

    public void func_70645_a(DamageSource cause) { func_70106_y(); }

    public boolean func_70089_S() { return !field_70128_L && func_110143_aJ() > 0.0F; }

    public EnumCreatureAttribute func_70668_bt() { return EnumCreatureAttribute.UNDEFINED; }

    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        ItemStack s = equipment.get(slot);
        return s == null ? ItemStack.field_190927_a : s;
    }

    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack func_184586_b(EnumHand hand) {
        return func_184582_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND);
    }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        func_184201_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, stack);
    }

    public ItemStack func_184614_ca() { return func_184586_b(EnumHand.MAIN_HAND); }

    public ItemStack func_184592_cb() { return func_184586_b(EnumHand.OFF_HAND); }

    public ItemStack func_184607_cu() { return field_184627_bm; }

    public void func_184598_c(EnumHand hand) { this.field_184627_bm = func_184586_b(hand); }

    public void func_184602_cy() { this.field_184627_bm = ItemStack.field_190927_a; }

    public void func_184609_a(EnumHand hand) {
        this.field_82175_bq = true;
        this.field_184622_au = hand;
    }

    public void func_70669_a(ItemStack stack) {}

    public Collection<PotionEffect> func_70651_bq() { return activePotionsMap.values(); }

    public boolean func_70644_a(Potion potion) { return activePotionsMap.containsKey(potion); }

    public PotionEffect func_70660_b(Potion potion) { return activePotionsMap.get(potion); }

    public void func_70690_d(PotionEffect effect) {
        PotionEffect old = activePotionsMap.get(effect.func_188419_a());
        if (old == null) activePotionsMap.put(effect.func_188419_a(), effect);
        else old.func_76452_a(effect);
    }

    public PotionEffect func_184596_c(Potion potion) { return activePotionsMap.remove(potion); }

    public void func_184589_d(Potion potion) { func_184596_c(potion); }

    public boolean func_70687_e(PotionEffect effect) { return true; }

    public void func_70071_h_() {
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingEvent.LivingUpdateEvent(this))) return;
        super.func_70071_h_();
        this.field_70758_at = field_70759_as;
        this.field_70760_ar = field_70761_aq;
        for (PotionEffect e : new java.util.ArrayList<>(activePotionsMap.values())) {
            if (!e.func_76455_a(this)) activePotionsMap.remove(e.func_188419_a());
        }
    }
}
