// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: tile made of components saved with it.
package ru.nikitavov.starngelib.api.tile;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

import ru.nikitavov.starngelib.api.common.component.BaseComponent;
import ru.nikitavov.starngelib.core.component.ComponentHandler;
import ru.nikitavov.starngelib.util.reflection.NBTClassTypeConverter;

/**
 * Components are saved (and synced) under "components", each by its ComponentHandler name, unless a
 * @FieldProvide field already carries it. Components marked setCanSaveToItem travel with the harvested block.
 */
public class TileWithComponent extends CustomTileEntity {
    private final List<BaseComponent> components = new ArrayList<>();

    public TileWithComponent() {
    }

    public <T extends BaseComponent> T addComponent(T component) {
        components.add(component);
        return component;
    }

    public List<BaseComponent> getComponents() {
        return Collections.unmodifiableList(components);
    }

    public <T> List<T> getComponents(Class<T> type) {
        List<T> out = new ArrayList<>();
        for (BaseComponent c : components) {
            if (type.isInstance(c)) out.add(type.cast(c));
        }
        return out;
    }

    @Override
    public void func_73660_a() {
        ensureInitialized();
        for (BaseComponent component : components) component.update();
        super.func_73660_a();
    }

    private String[] componentKeys() {
        String[] keys = new String[components.size()];
        Map<String, Integer> seen = new HashMap<>();
        for (int i = 0; i < components.size(); i++) {
            String name = ComponentHandler.getName(components.get(i).getClass());
            int n = seen.merge(name, 1, Integer::sum);
            keys[i] = n == 1 ? name : name + "#" + n;
        }
        return keys;
    }

    /** Components held by @FieldProvide fields: those fields save them already. */
    private Map<Object, Boolean> fieldComponents() {
        Map<Object, Boolean> held = new IdentityHashMap<>();
        for (Field f : NBTClassTypeConverter.getProvidedFields(getClass())) {
            try {
                Object value = f.get(this);
                if (value instanceof BaseComponent) held.put(value, true);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return held;
    }

    @Override
    public NBTTagCompound writeToNBT(NBTTagCompound tag, boolean forClient) {
        super.writeToNBT(tag, forClient);
        Map<Object, Boolean> held = fieldComponents();
        String[] keys = componentKeys();
        NBTTagCompound all = new NBTTagCompound();
        for (int i = 0; i < components.size(); i++) {
            if (!held.containsKey(components.get(i))) all.func_74782_a(keys[i], components.get(i).writeToNbt());
        }
        tag.func_74782_a("components", all);
        return tag;
    }

    @Override
    public void readFromNBT(NBTTagCompound tag, boolean forClient) {
        super.readFromNBT(tag, forClient);
        if (!tag.func_74764_b("components")) return;
        NBTTagCompound all = tag.func_74775_l("components");
        String[] keys = componentKeys();
        for (int i = 0; i < components.size(); i++) {
            if (all.func_74764_b(keys[i])) components.get(i).readFromNbt(all.func_74775_l(keys[i]));
        }
    }

    /** Writes what the components keep in the harvested item into tag (left empty when there is nothing). */
    public void storeTileToNbt(Block block, NBTTagCompound tag) {
        String[] keys = componentKeys();
        NBTTagCompound saved = new NBTTagCompound();
        boolean any = false;
        for (int i = 0; i < components.size(); i++) {
            if (components.get(i).hasItemData()) {
                saved.func_74782_a(keys[i], components.get(i).writeToItemNbt());
                any = true;
            }
        }
        if (any) tag.func_74782_a("StrangeLibTile", saved);
    }

    /** Restores what storeTileToNbt wrote (an item's tag when the block is placed). */
    public void loadTileFromNbt(NBTTagCompound tag) {
        if (!tag.func_74764_b("StrangeLibTile")) return;
        NBTTagCompound saved = tag.func_74775_l("StrangeLibTile");
        String[] keys = componentKeys();
        for (int i = 0; i < components.size(); i++) {
            if (saved.func_74764_b(keys[i])) {
                components.get(i).readFromNbt(saved.func_74775_l(keys[i]));
            }
        }
        setChanged(true);
    }
}
