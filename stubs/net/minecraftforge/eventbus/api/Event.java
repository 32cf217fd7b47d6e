// Stand-in for Forge 28 (net.minecraftforge.eventbus.api.Event): a plain replacement holding only what the mod calls.
package net.minecraftforge.eventbus.api;

public class Event {
    public enum Result { DENY, DEFAULT, ALLOW }

    private boolean canceled;
    private Result result = Result.DEFAULT;

    public Event() {
    }

    /**
     * Fixed false unless a subclass overrides it, unlike Forge, which checks the event class for
     * the Cancelable annotation.
     */
    public boolean isCancelable() {
        return false;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new UnsupportedOperationException("Attempted to cancel a non-cancelable event: " + getClass().getName());
        canceled = cancel;
    }

    public boolean hasResult() {
        return false;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result value) {
        result = value;
    }
}
