/*
 * Rewrites net.minecraft.client.Minecraft as it loads, adding a guard at the start of processKeyF3
 * that returns false while F3BlockState is blocked, and a call at the start of runTickKeyboard
 * that passes the instance to F3BlockHelper. Each method is matched by its descriptor plus either
 * of two names. The class is rebuilt only when at least one method matched; every other class
 * passes through unchanged.
 */
package com.example.additionalpackets.core;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FrameNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public final class F3KeyTransformer implements IClassTransformer {

    private static final String TARGET_CLASS = "net.minecraft.client.Minecraft";

    private static final String BLOCK_STATE  = "com/example/additionalpackets/core/F3BlockState";
    private static final String BLOCK_HELPER = "com/example/additionalpackets/core/F3BlockHelper";

    // processKeyF3(I)Z
    private static final String PK_SRG  = "func_184122_c";
    private static final String PK_MCP  = "processKeyF3";
    private static final String PK_DESC = "(I)Z";

    // runTickKeyboard()V — the debug crash timer is reset at the start of each call while blocked.
    private static final String RTK_SRG  = "func_184118_az";
    private static final String RTK_MCP  = "runTickKeyboard";
    private static final String RTK_DESC = "()V";

    @Override
    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        if (basicClass == null) return null;
        if (!TARGET_CLASS.equals(transformedName)) return basicClass;

        ClassReader reader = new ClassReader(basicClass);
        ClassNode cn       = new ClassNode();
        reader.accept(cn, 0);

        boolean patched = false;

        for (MethodNode m : cn.methods) {
            if (PK_DESC.equals(m.desc) && (PK_SRG.equals(m.name) || PK_MCP.equals(m.name))) {
                injectProcessKeyF3Block(m);
                patched = true;
            }
            if (RTK_DESC.equals(m.desc) && (RTK_SRG.equals(m.name) || RTK_MCP.equals(m.name))) {
                injectRunTickKeyboardReset(m);
                patched = true;
            }
        }

        if (!patched) return basicClass;

        // COMPUTE_MAXS recomputes stack and local sizes but not stack map frames, which is why the
        // injected guard supplies its own FrameNode.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        cn.accept(writer);
        return writer.toByteArray();
    }

    private static void injectProcessKeyF3Block(MethodNode m) {
        InsnList insns = new InsnList();

        insns.add(new MethodInsnNode(Opcodes.INVOKESTATIC, BLOCK_STATE, "isBlocked", "()Z", false));

        LabelNode labelContinue = new LabelNode();
        // If isBlocked returned 0 (false), jump past the early return and run the original body.
        insns.add(new JumpInsnNode(Opcodes.IFEQ, labelContinue));

        insns.add(new InsnNode(Opcodes.ICONST_0));
        insns.add(new InsnNode(Opcodes.IRETURN));

        insns.add(labelContinue);
        // F_SAME declares the same locals as at method entry and an empty stack, matching the
        // state at the jump target.
        insns.add(new FrameNode(Opcodes.F_SAME, 0, null, 0, null));

        // Inserted before the first instruction so the check runs before any of the method's own
        // code.
        m.instructions.insertBefore(m.instructions.getFirst(), insns);
    }

    private static void injectRunTickKeyboardReset(MethodNode m) {
        InsnList insns = new InsnList();
        // Slot 0 holds this in the instance method, and it is passed as the Object parameter.
        insns.add(new VarInsnNode(Opcodes.ALOAD, 0));
        insns.add(new MethodInsnNode(
                Opcodes.INVOKESTATIC, BLOCK_HELPER,
                "resetCrashTimerIfBlocked", "(Ljava/lang/Object;)V", false));
        m.instructions.insertBefore(m.instructions.getFirst(), insns);
    }
}
