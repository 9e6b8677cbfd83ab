// Stand-in for Forge 1.12.2: one value (or list of values) of a Configuration, kept as text.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Property {
    /** The type letter used in the config file: S string, I integer, D double, B boolean. */
    final char type;
    final String name;
    final boolean isList;
    String value;
    String[] values;
    String comment;
    boolean changed;

    Property(String name, char type, String value) {
        this.name = name;
        this.type = type;
        this.isList = false;
        this.value = value;
    }

    Property(String name, char type, String[] values) {
        this.name = name;
        this.type = type;
        this.isList = true;
        this.values = values.clone();
    }

    public String getString() {
        return value;
    }

    public double getDouble() {
        return parseDouble(value, 0d);
    }

    public double[] getDoubleList() {
        List<Double> out = new ArrayList<>();
        for (String v : values) {
            try {
                out.add(Double.parseDouble(v.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        double[] a = new double[out.size()];
        for (int i = 0; i < a.length; i++) a[i] = out.get(i);
        return a;
    }

    public int[] getIntList() {
        List<Integer> out = new ArrayList<>();
        for (String v : values) {
            try {
                out.add(Integer.parseInt(v.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        int[] a = new int[out.size()];
        for (int i = 0; i < a.length; i++) a[i] = out.get(i);
        return a;
    }

    public void set(String newValue) {
        if (!newValue.equals(value)) {
            value = newValue;
            changed = true;
        }
    }

    void setList(String[] newValues) {
        if (!Arrays.equals(values, newValues)) {
            values = newValues.clone();
            changed = true;
        }
    }

    static double parseDouble(String s, double fallback) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }
}
