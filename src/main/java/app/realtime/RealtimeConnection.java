/*
 * Realtime link contract: connect, disconnect, and Continuation-based suspending subscribe and
 * send.
 */
package app.realtime;

import kotlin.coroutines.Continuation;

public interface RealtimeConnection {

    public void connect();

    public void disconnect();

    public Object subscribe(Continuation continuation);

    public Object send(String str, Continuation continuation);
}
