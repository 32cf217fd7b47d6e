// Stand-in for Forge 28 (net.minecraftforge.client.event.InputEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.client.event;

public class InputEvent extends net.minecraftforge.eventbus.api.Event {
    public static class KeyInputEvent extends InputEvent {
        private final int key;
        /**
         * The scan code is stored, but unlike Forge this stub has no getScanCode getter for it.
         */
        private final int scanCode;
        private final int action;
        private final int modifiers;
        public KeyInputEvent(int key, int scanCode, int action, int modifiers) {
            this.key = key;
            this.scanCode = scanCode;
            this.action = action;
            this.modifiers = modifiers;
        }
        public int getKey() { return key; }
        public int getAction() { return action; }
        public int getModifiers() { return modifiers; }
    }
}
