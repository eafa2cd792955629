package app.realtime;

import ri.d_2;

public interface RealtimeConnection {

    /**
     * Implementations open and close the link; subscribe and send take a continuation, so they
     * suspend.
     */
    public void connect();

    public void disconnect();

    public Object subscribe(d_2 continuation);

    public Object send(String str, d_2 continuation);
}
