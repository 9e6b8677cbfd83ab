// Stand-in for Warps (1.12): the warps list and teleports to warps; get() is null while the mod is absent.
package com.prototype.warps.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WarpsApi {
    private static volatile WarpsApi instance;

    private final Map<String, WarpView> warps = new LinkedHashMap<>();
    private boolean enabled = true;

    public static WarpsApi get() {
        return instance;
    }

    /** Up to max public warps, in the order they were added. */
    public synchronized List<WarpView> publicWarps(int max) {
        List<WarpView> out = new ArrayList<>();
        for (WarpView warp : warps.values()) {
            if (out.size() >= max) {
                break;
            }
            if (warp.isPublicAll()) {
                out.add(warp);
            }
        }
        return out;
    }

    public synchronized TeleportResult teleport(EntityPlayerMP player, String name) {
        if (!enabled) {
            return TeleportResult.DISABLED;
        }
        WarpView warp = warps.get(name);
        if (warp == null) {
            return TeleportResult.NO_SUCH_WARP;
        }
        MinecraftServer server = player.func_184102_h();
        World world = server != null ? server.func_71218_a(warp.getDimension())
                : (player.field_71093_bK == warp.getDimension() ? player.field_70170_p : null);
        BlockPos pos = new BlockPos(warp.getX(), warp.getY(), warp.getZ());
        if (world == null || !world.func_175667_e(pos)) {
            return TeleportResult.WORLD_UNLOADED;
        }
        if (!world.func_175623_d(pos) || !world.func_175623_d(pos.func_177984_a())) {
            return TeleportResult.UNSAFE;
        }
        if (player.field_70170_p != world) {
            player.field_70170_p = world;
            player.field_71093_bK = warp.getDimension();
        }
        player.func_70080_a(warp.getX() + 0.5, warp.getY(), warp.getZ() + 0.5, player.field_70177_z, player.field_70125_A);
        return TeleportResult.OK;
    }
}
