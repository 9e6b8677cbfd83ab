// Stand-in for Mojang authlib: a player skin/cape texture reference.
package com.mojang.authlib.minecraft;

import java.util.Map;

public class MinecraftProfileTexture {
    private final String url;
    private final Map<String, String> metadata;

    public MinecraftProfileTexture(String url, Map<String, String> metadata) {
        this.url = url;
        this.metadata = metadata;
    }

    public String getUrl() { return url; }

    public String getMetadata(String key) { return metadata == null ? null : metadata.get(key); }

    public String getHash() {
        int slash = url.lastIndexOf('/');
        int dot = url.lastIndexOf('.');
        return url.substring(slash + 1, dot > slash ? dot : url.length());
    }

    public enum Type {
        SKIN,
        CAPE,
        ELYTRA
    }
}
