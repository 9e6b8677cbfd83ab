/*
 * Builds player-shaped models for a given id and name, looks up that player's skin, and draws a
 * half-scale body under a full-size head. Three static maps cache models by UUID. getOrCreateIn
 * constructs a model on a miss, applies a pose modifier once and stores the result, so later calls
 * return the same instance and ignore a different username. The resolve methods add a
 * SpecialPlayer.NULL check on top.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.util.ResourceLocation;

/**
 * ModelPlayer subclass that wraps a GameProfile and renders with that player's skin.
 * Instances are cached per player id.
 */
public class PlayerProfileModel extends ModelPlayer {
    protected final GameProfile profile;

    /**
     * Each cache pairs with one constructor and modifier: cache uses applyArmPose, armPoseCache
     * uses only refreshPose, and slimCache uses applyArmPose with the Slim subclass.
     */
    private static final Map<UUID, PlayerProfileModel> cache = new HashMap<>();
    private static final Map<UUID, PlayerProfileModel> armPoseCache = new HashMap<>();
    private static final Map<UUID, PlayerProfileModel> slimCache = new HashMap<>();

    /**
     * Links five part pairs through func_178685_a; the first four pairs start with the parts that
     * applyArmPose gives fixed angles.
     */
    private static void copyAngles(PlayerProfileModel m) {
        func_178685_a(m.field_178722_k, m.field_178733_c);
        func_178685_a(m.field_178721_j, m.field_178731_d);
        func_178685_a(m.field_178724_i, m.field_178734_a);
        func_178685_a(m.field_178723_h, m.field_178732_b);
        func_178685_a(m.field_78115_e, m.field_178730_v);
    }

    private static void applyArmPose(PlayerProfileModel m) {
        // Both parts in each pair get equal x values and y values of opposite sign, so their y
        // angles mirror each other.
        m.field_178722_k.field_78795_f = -1.4137167F;
        m.field_178722_k.field_78796_g = -0.21991149F;
        m.field_178721_j.field_78795_f = -1.4137167F;
        m.field_178721_j.field_78796_g = 0.21991149F;

        m.field_178724_i.field_78795_f = -0.47123894F;
        m.field_178724_i.field_78796_g = 0.47123894F;

        m.field_178723_h.field_78795_f = -0.47123894F;
        m.field_178723_h.field_78796_g = -0.47123894F;

        // copyAngles runs last, after the four parts have their new angles.
        copyAngles(m);
    }

    /**
     * Only links the parts and leaves the angles as the constructor set them.
     */
    private static void refreshPose(PlayerProfileModel m) {
        copyAngles(m);
    }

    /**
     * Returns the cached model for the given player id, or creates one with the
     * arm pose applied and caches it.
     */
    public static PlayerProfileModel getOrCreate(UUID profile, String username) {
        return getOrCreateIn(profile, username, cache, PlayerProfileModel::applyArmPose,
                PlayerProfileModel::new);
    }

    public static PlayerProfileModel getOrCreatePose(UUID profile, String username) {
        return getOrCreateIn(profile, username, armPoseCache, PlayerProfileModel::refreshPose,
                PlayerProfileModel::new);
    }

    public static PlayerProfileModel getOrCreateSlim(UUID profile, String username) {
        return getOrCreateIn(profile, username, slimCache, PlayerProfileModel::applyArmPose,
                PlayerProfileModel.Slim::new);
    }

    @Nullable
    public static PlayerProfileModel resolve(SpecialPlayer ref) {
        // SpecialPlayer.NULL maps to null without touching a cache; any other ref is looked up by
        // its id, with func_176610_l supplying the name.
        return ref == SpecialPlayer.NULL ? null : getOrCreate(ref.getPlayerId(), ref.func_176610_l());
    }

    @Nullable
    public static PlayerProfileModel resolvePose(SpecialPlayer ref) {
        return ref == SpecialPlayer.NULL ? null : getOrCreatePose(ref.getPlayerId(), ref.func_176610_l());
    }

    @Nullable
    public static PlayerProfileModel resolveSlim(SpecialPlayer ref) {
        return ref == SpecialPlayer.NULL ? null : getOrCreateSlim(ref.getPlayerId(), ref.func_176610_l());
    }

    private static PlayerProfileModel getOrCreateIn(
            UUID profile,
            String username,
            Map<UUID, PlayerProfileModel> cache,
            Consumer<PlayerProfileModel> modifier,
            BiFunction<UUID, String, PlayerProfileModel> constructor
    ) {
        PlayerProfileModel model = cache.get(profile);
        if (model == null) {
            model = constructor.apply(profile, username);
            // The modifier runs only on a miss and before storing, so a change to applyArmPose
            // affects only models created afterwards.
            modifier.accept(model);
            cache.put(profile, model);
        }
        return model;
    }

    public PlayerProfileModel(UUID profile, String name) {
        this(profile, name, false);
    }

    private PlayerProfileModel(UUID profile, String name, boolean slim) {
        // The slim flag goes straight to ModelPlayer, whose second constructor argument selects
        // the narrow-arm variant.
        super(0.0F, slim);
        this.field_78091_s = true;
        // fillProfileProperties is called on the object from func_152347_ac with secure checking
        // off; it runs once per constructed model, so caching limits it to once per id per cache.
        this.profile = Minecraft.func_71410_x().func_152347_ac().fillProfileProperties(new GameProfile(profile, name), false);
    }

    /**
     * Binds the correct player skin for this model's GameProfile.
     * Falls back to the default Steve skin if the profile has no custom skin texture.
     */
    protected void bindSkinTexture(@Nullable GameProfile profile) {
        ResourceLocation location = DefaultPlayerSkin.func_177335_a();
        if (profile != null) {
            Map map = Minecraft.func_71410_x().func_152342_ad().func_152788_a(profile);
            if (map.containsKey(MinecraftProfileTexture.Type.SKIN)) {
                location = Minecraft.func_71410_x().func_152342_ad()
                        .func_152792_a((MinecraftProfileTexture)map.get(MinecraftProfileTexture.Type.SKIN), MinecraftProfileTexture.Type.SKIN);
            }
        }
        // The chosen location is bound on every call, so renderScaled rebinds it before each draw.
        Minecraft.func_71410_x().field_71446_o.func_110577_a(location);
    }

    /**
     * Renders this model with the player's skin at the standard model scale (1/16).
     */
    public void renderModel() {
        renderScaled(0.0625F);
    }

    /**
     * Renders the head at full size, then everything below it scaled by 0.5.
     */
    public void renderScaled(float scale) {
        this.bindSkinTexture(this.profile);
        // The translation and the 0.5 scale below stay on the current GL matrix after return, so
        // callers must save and restore the matrix around the call; with 0.0625 the shift is 1.0
        // unit.
        GlStateManager.func_179109_b(0.0F, scale * 16.0F, 0.0F);
        field_78116_c.func_78785_a(scale);
        field_178720_f.func_78785_a(scale);
        // Parts drawn after this call are halved; the two parts drawn above it are not.
        GlStateManager.func_179152_a(0.5F, 0.5F, 0.5F);
        field_78115_e.func_78785_a(scale);
        field_178730_v.func_78785_a(scale);
        field_178723_h.func_78785_a(scale);
        field_178724_i.func_78785_a(scale);
        field_178721_j.func_78785_a(scale);
        field_178722_k.func_78785_a(scale);
        field_178733_c.func_78785_a(scale);
        field_178731_d.func_78785_a(scale);
        field_178734_a.func_78785_a(scale);
        field_178732_b.func_78785_a(scale);
        field_178730_v.func_78785_a(scale);
    }

    public static class Slim extends PlayerProfileModel {
        public Slim(UUID profile, String name) { super(profile, name, true); }

        @Override
        public void renderModel() {
            // Passing 1.0 instead of 0.0625 makes both the parts and the initial shift sixteen
            // times larger than in the base renderModel.
            this.renderScaled(1.0F);
        }
    }
}
