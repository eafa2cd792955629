package app.task;

/**
 * Base runnable whose run() is a no-op unless a subclass overrides it.
 */
public abstract class Task implements Runnable {
    public Object tag;
    public int priority;

    @Override
    public void run() {
        // Default implementation does nothing
    }
}
