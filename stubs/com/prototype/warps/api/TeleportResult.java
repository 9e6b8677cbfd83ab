// Stand-in for Warps (1.12): the outcome of a warp teleport.
package com.prototype.warps.api;

public enum TeleportResult {
    OK,
    NO_SUCH_WARP,
    WORLD_UNLOADED,
    UNSAFE,
    DISABLED
}
