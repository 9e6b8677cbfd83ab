// Stand-in for Minecraft 1.12.2: skin manager; profiles carry no downloaded textures, skins map to a location from their hash.
package net.minecraft.client.resources;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

public class SkinManager {
    private final Map<GameProfile, Map<MinecraftProfileTexture.Type, MinecraftProfileTexture>> cache = new HashMap<>();

    public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> func_152788_a(GameProfile profile) {
        return cache.computeIfAbsent(profile, p -> new HashMap<>());
    }

    public ResourceLocation func_152792_a(MinecraftProfileTexture texture, MinecraftProfileTexture.Type type) {
        return new ResourceLocation("skins/" + texture.getHash());
    }
}
