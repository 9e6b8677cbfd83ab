package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarFile;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.injection.Inject;

class MixinJarIT {

    static JsonObject read(JarFile jar, String name) throws Exception {
        return new Gson().fromJson(new InputStreamReader(jar.getInputStream(jar.getEntry(name)), StandardCharsets.UTF_8), JsonObject.class);
    }

    @Test
    void theJarNamesTheParticleMixinsWhoseRefmapMapsTheirNamesToTheGamesMembers() throws Exception {
        try (JarFile jar = new JarFile(System.getProperty("mod.jar"))) {
            List<String> configs = new ArrayList<>(new ThaumcraftMixinLoader().getMixinConfigs());
            configs.add(jar.getManifest().getMainAttributes().getValue("MixinConfigs"));
            List<String> mixins = new ArrayList<>();
            for (String name : configs) {
                JsonObject config = read(jar, name);
                JsonObject refmap = read(jar, config.get("refmap").getAsString()).getAsJsonObject("mappings");
                for (JsonElement mixin : config.getAsJsonArray("client")) {
                    Class<?> type = Class.forName(config.get("package").getAsString() + "." + mixin.getAsString());
                    mixins.add(type.getSimpleName());
                    Mixin target = type.getAnnotation(Mixin.class);
                    if (!target.remap()) continue;
                    JsonObject names = refmap.getAsJsonObject(type.getName().replace('.', '/'));
                    for (Method m : type.getDeclaredMethods()) {
                        if (m.isAnnotationPresent(Accessor.class)) {
                            String field = names.get(m.getAnnotation(Accessor.class).value()).getAsString();
                            assertNotNull(target.value()[0].getDeclaredField(field.substring(0, field.indexOf(':'))));
                        } else if (m.isAnnotationPresent(Inject.class)) {
                            String method = names.get(m.getAnnotation(Inject.class).method()[0]).getAsString();
                            String srg = method.substring(method.indexOf(';') + 1, method.indexOf('('));
                            assertNotNull(target.value()[0].getDeclaredMethod(srg, m.getParameterTypes()[0]));
                        }
                    }
                }
            }
            assertEquals(List.of("ParticleMufflerThaumcraftMixin", "ParticleMixin", "ParticleMufflerMixin"), mixins);
        }
    }
}
