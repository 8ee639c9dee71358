package net.minecraftforge.client.event;

import java.util.ArrayList;

/** Stand-in for Forge's RenderGameOverlayEvent. */
public class RenderGameOverlayEvent {

    /** Posted with the F3 screen's lines before they are drawn. */
    public static class Text extends RenderGameOverlayEvent {

        private final ArrayList<String> left;

        public Text(ArrayList<String> left) {
            this.left = left;
        }

        public ArrayList<String> getLeft() {
            return left;
        }
    }
}
