// Stand-in for Waila/Hwyla: the registrar that keeps the providers registered per target class.
package mcp.mobius.waila.api.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaRegistrar;

public class ModuleRegistrar implements IWailaRegistrar {
    private final Map<Class<?>, List<IWailaDataProvider>> bodyProviders = new LinkedHashMap<>();
    private final Map<Class<?>, List<IWailaDataProvider>> nbtProviders = new LinkedHashMap<>();

    @Override
    public void registerBodyProvider(IWailaDataProvider dataProvider, Class<?> block) {
        bodyProviders.computeIfAbsent(block, k -> new ArrayList<>()).add(dataProvider);
    }

    @Override
    public void registerNBTProvider(IWailaDataProvider dataProvider, Class<?> target) {
        nbtProviders.computeIfAbsent(target, k -> new ArrayList<>()).add(dataProvider);
    }

    public List<IWailaDataProvider> getBodyProviders(Object target) {
        return collect(bodyProviders, target);
    }

    public List<IWailaDataProvider> getNBTProviders(Object target) {
        return collect(nbtProviders, target);
    }

    private static List<IWailaDataProvider> collect(Map<Class<?>, List<IWailaDataProvider>> map, Object target) {
        List<IWailaDataProvider> result = new ArrayList<>();
        for (Map.Entry<Class<?>, List<IWailaDataProvider>> e : map.entrySet()) {
            if (e.getKey().isInstance(target)) {
                result.addAll(e.getValue());
            }
        }
        return result;
    }
}
