package net.minecraft.launchwrapper;

/** Stand-in for the launchwrapper's IClassTransformer: rewrites a class's bytes as the launcher loads it. */
public interface IClassTransformer {

    byte[] transform(String name, String transformedName, byte[] basicClass);
}
