/*
 * Builds realtime connections that share one coroutine scope and a replaceable key-value store.
 * Each createConnection call turns the settings into a connection URL and passes it, with the
 * settings, authentication type, store and scope, to a new AlcoholRecipientIdCheck.
 */
package app.realtime;

import app.bayeux.BayeuxConnectionUrl;

import app.transport.DefaultKeyValueStore;

import app.transport.KeyValueStore;

import bj.s_2;

import qj.i0_2;

import zendesk.conversationkit.android.model.RealtimeSettings;

public final class RealtimeConnectionFactory {
    private final i0_2 coroutineScope;
    /**
     * Starts as a DefaultKeyValueStore and is read on every createConnection call, so setTransport
     * affects only connections created afterwards.
     */
    private KeyValueStore transport;

    public RealtimeConnectionFactory(i0_2 coroutineScope) {
        s_2.g(coroutineScope, "coroutineScope");
        this.coroutineScope = coroutineScope;
        this.transport = new DefaultKeyValueStore();
    }

    public final RealtimeConnection createConnection(RealtimeSettings realtimeSettings, zendesk.conversationkit.android.model.a_2 authenticationType) {
        s_2.g(realtimeSettings, "realtimeSettings");
        s_2.g(authenticationType, "authenticationType");
        // the trailing arguments let the constructor fill in its default for the sixth parameter
        return new AlcoholRecipientIdCheck(new BayeuxConnectionUrl(realtimeSettings.b()).build(), realtimeSettings, authenticationType, this.transport, this.coroutineScope, null, 32, null);
    }

    public final void setTransport(KeyValueStore transport) {
        s_2.g(transport, "<set-?>");
        this.transport = transport;
    }
}
