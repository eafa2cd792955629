package listeners;

/**
 * Callback that receives a {@link Result}.
 */
public interface Listener {
    /**
     * Marker type with no members; implementors decide what a result carries.
     */
    public interface Result {

    }

    public void onResult(Result result);
}
