/*
 * Describes one tier by its metadata value, a name string and a description.
 */
package su.selleria.borealisexpansion.util.interfaces;

public interface ITierInfo {

    int getMeta();

    String func_176610_l();

    String getDescription();
}
