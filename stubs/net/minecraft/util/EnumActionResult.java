// Stand-in for Minecraft 1.12.2: action result.
package net.minecraft.util;

public enum EnumActionResult {
    SUCCESS,
    PASS,
    FAIL
}
