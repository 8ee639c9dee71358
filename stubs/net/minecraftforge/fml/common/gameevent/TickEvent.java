package net.minecraftforge.fml.common.gameevent;

/** Stand-in for Forge's TickEvent. */
public class TickEvent {

    public enum Phase {
        START, END
    }

    public final Phase phase;

    TickEvent(Phase phase) {
        this.phase = phase;
    }

    /** Posted at the start and the end of each client tick. */
    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) {
            super(phase);
        }
    }
}
