// Stand-in for LaunchWrapper: the launcher's shared blackboard (here: a deobfuscated development environment).
package net.minecraft.launchwrapper;

import java.util.HashMap;
import java.util.Map;

public class Launch {
    public static Map<String, Object> blackboard = new HashMap<>();

    static {
        blackboard.put("fml.deobfuscatedEnvironment", Boolean.TRUE);
    }
}
