package net.minecraftforge.fml.relauncher;

import java.lang.reflect.Field;

/** Stand-in for Forge's ReflectionHelper. */
public final class ReflectionHelper {

    private ReflectionHelper() {}

    /** The first of the names that the class declares, made accessible. */
    public static Field findField(Class<?> clazz, String... fieldNames) {
        for (String name : fieldNames) {
            try {
                Field f = clazz.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("No field " + String.join(", ", fieldNames) + " in " + clazz.getName());
    }
}
