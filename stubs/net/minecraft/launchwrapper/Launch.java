// Stand-in for LaunchWrapper: the launcher's shared blackboard (here: a deobfuscated development environment) and the game folder.
package net.minecraft.launchwrapper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class Launch {
    public static Map<String, Object> blackboard = new HashMap<>();
    /** The game folder the launcher started the game in (null: the working folder). */
    public static File minecraftHome;

    static {
        blackboard.put("fml.deobfuscatedEnvironment", Boolean.TRUE);
    }
}
