/*
 * Fixed list of special players, each with a UUID, nickname, display name, charm flag, cost,
 * maximum charge and potion effects to grant. byIndex maps an ordinal back to an entry and falls
 * back to NULL. giveTo applies an entry's effects on the server and sends each one to that
 * player's client.
 */
package unnamed;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.IStringSerializable;

import org.jetbrains.annotations.NotNull;

public enum SpecialPlayer implements IStringSerializable {
    NULL(new UUID(0, 0), "null", 0, 1000),
    SPARTANTO(UUID.fromString("00000000-0000-3000-8000-000000000001"), "player_alpha", 150, 27000, new PotionEffect(SpartantoPotion.INSTANCE), new PotionEffect(MobEffects.field_76443_y, 4)),
    MAKA1234(UUID.fromString("00000000-0000-3000-8000-000000000002"), "player_beta", 600, 108_000, new PotionEffect(BenefitCharmPotion.instance), new PotionEffect(MobEffects.field_76429_m, 4), new PotionEffect(MobEffects.field_76444_x, 4), new PotionEffect(MobEffects.field_76420_g, 1), new PotionEffect(MobEffects.field_76424_c, 1)),
    LUXICORE(UUID.fromString("00000000-0000-3000-8000-000000000003"), "player_gamma", "PlayerGamma", false, 70_000, 350_000);

    public final String nickname;
    public final String displayName;
    public final boolean hasCharm;
    public final UUID playerId;
    public final int cost;
    public final int maxCharge;
    public final PotionEffect[] potions;

    /**
     * The short form uses the nickname as the display name and sets hasCharm to true.
     */
    SpecialPlayer(UUID id, String nickname, int multiplier, int max, PotionEffect... potion) {
        this(id, nickname, nickname, true, multiplier, max, potion);
    }

    SpecialPlayer(UUID id, String nickname, String displayName, boolean hasCharm, int multiplier, int max, PotionEffect... potion) {
        this.playerId = id;
        this.nickname = nickname;
        this.displayName = displayName;
        this.hasCharm = hasCharm;
        this.cost = multiplier;
        this.maxCharge = max;
        this.potions = potion;
    }

    public static SpecialPlayer byIndex(int index) {
        // Any index outside 0 to 3, such as -1 or 4, returns NULL instead of throwing.
        if (index >= 0 && index < SpecialPlayer.values().length) return SpecialPlayer.values()[index];

        return NULL;
    }

    public void giveTo(EntityPlayerMP player, int ticks) {
        for (PotionEffect potion : potions) {
            // Each effect lasts the given ticks plus the template's own duration, keeping its
            // amplifier with ambient and particles off; e.g. a 4-tick template with ticks 200
            // lasts 204. An entry with no potions grants nothing.
            player.func_70690_d(new PotionEffect(potion.func_188419_a(), ticks + potion.func_76459_b(), potion.func_76458_c(), false, false));
            PacketHandler.network.sendTo(new PotionEffectMessage(potion.func_188419_a(), ticks + potion.func_76459_b()), player);
        }
    }

    @NotNull
    @Override
    public String func_176610_l() {
        // The nickname doubles as the serialized name.
        return nickname;
    }

    @NotNull
    public UUID getPlayerId() {
        return playerId;
    }
}
