/*
 * Contract for a stat identifier: a name, plus the conversion of an int value for formatting.
 */
package unnamed;

public interface StatKey {

    String name();

    Object formatValue(int value);

}
