// Stand-in for FTB Library: a drawable icon (drawing does nothing here).
package com.feed_the_beast.ftblib.lib.icon;

import net.minecraft.util.ResourceLocation;

public abstract class Icon {
    public static final Icon EMPTY = new Icon() {
        @Override
        public boolean isEmpty() {
            return true;
        }
    };

    public static Icon getIcon(String id) {
        if (id == null || id.isEmpty()) {
            return EMPTY;
        }
        if (id.startsWith("#")) {
            return Color4I.rgb(Integer.parseInt(id.substring(1), 16));
        }
        int colon = id.indexOf(':');
        return colon < 0
                ? new ImageIcon(new ResourceLocation("minecraft", id))
                : new ImageIcon(new ResourceLocation(id.substring(0, colon), id.substring(colon + 1)));
    }

    public boolean isEmpty() {
        return false;
    }

    public void draw(int x, int y, int w, int h) {
    }
}
