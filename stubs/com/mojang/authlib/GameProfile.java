// Stand-in for Mojang authlib: a player's id and name.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
    private final UUID id;
    private final String name;

    public GameProfile(UUID id, String name) {
        if (id == null && (name == null || name.isEmpty())) throw new IllegalArgumentException("Name and ID cannot both be blank");
        this.id = id;
        this.name = name;
    }

    public UUID getId() { return id; }

    public String getName() { return name; }

    public boolean isComplete() { return id != null && name != null && !name.isEmpty(); }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GameProfile)) return false;
        GameProfile g = (GameProfile) o;
        return java.util.Objects.equals(id, g.id) && java.util.Objects.equals(name, g.name);
    }

    public int hashCode() { return java.util.Objects.hash(id, name); }

    public String toString() { return "GameProfile{id=" + id + ", name=" + name + "}"; }
}
