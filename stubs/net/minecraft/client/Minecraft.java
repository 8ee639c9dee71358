package net.minecraft.client;

import java.util.concurrent.Callable;

import net.minecraft.client.settings.GameSettings;

/** Stand-in for Minecraft's client (net.minecraft.client.Minecraft), under the SRG names the mod is written against. */
public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    /** gameSettings */
    public final GameSettings field_71474_y = new GameSettings();

    /** debugCrashKeyPressTime: when F3+C began to be held, or -1 */
    public long field_83002_am = -1L;

    /** getMinecraft */
    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /** addScheduledTask: the stand-in has one thread, the game's, so the task runs now. */
    public void func_152344_a(Runnable task) {
        task.run();
    }

    /** addScheduledTask */
    public <V> V func_152343_a(Callable<V> task) {
        try {
            return task.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** processKeyF3: acts on F3+key and says whether the key was handled; here every key is. */
    public boolean func_184122_c(int key) {
        return true;
    }

    /** runTickKeyboard: F3+C held for six seconds crashes the game on purpose. */
    public void func_184118_az() {
        if (field_83002_am > 0L && System.currentTimeMillis() - field_83002_am >= 6000L) {
            throw new IllegalStateException("Manually triggered debug crash");
        }
    }
}
