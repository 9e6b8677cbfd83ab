// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: slot drawn larger than 16x16.
package ru.nikitavov.starngelib.api.container.slot;

public interface EnlargedSlot {
    double getEnlargementFactor();
}
