package app.task;

/**
 * Base runnable whose run() is a no-op unless a subclass overrides it.
 */
public abstract class Task implements Runnable {
    public Object tag;
    public int priority;

    /** The response this task was run with (its tag). */
    public Object getTag() {
        return tag;
    }

    /** Same as {@link #getTag()}: Kotlin callers read it as {@code result}. */
    public Object getResult() {
        return tag;
    }

    @Override
    public void run() {
        // Default implementation does nothing
    }
}
