// Stand-in for Forge 1.12.2: reflection lookups that try several names.
package net.minecraftforge.fml.relauncher;

import java.lang.reflect.Method;

public class ReflectionHelper {
    public static class UnableToFindMethodException extends RuntimeException {
        public UnableToFindMethodException(Exception cause) {
            super(cause);
        }
    }

    /** Finds a declared method by its deobfuscated name, then by its obfuscated one, and makes it accessible. */
    public static <E> Method findMethod(Class<? super E> clazz, String methodName, String methodObfName, Class<?>... parameterTypes) {
        NoSuchMethodException failure = null;
        for (String name : new String[]{methodName, methodObfName}) {
            if (name == null) continue;
            try {
                Method m = clazz.getDeclaredMethod(name, parameterTypes);
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException e) {
                failure = e;
            }
        }
        throw new UnableToFindMethodException(failure != null ? failure : new NoSuchMethodException(String.valueOf(methodName)));
    }
}
