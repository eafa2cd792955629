/*
 * Singleton MessagingProvider, created once in the static initializer. showMessaging checks that
 * the context is not null and logs the support-messaging ZendeskError with its message under the
 * "Zendesk" tag.
 */
package app.support;

import android.content.Context;

import errors.ZendeskError;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import messaging.MessagingProvider;

public final class ZendeskSupportMessaging implements MessagingProvider {
    public static final ZendeskSupportMessaging instance;

    private ZendeskSupportMessaging() {  }

    @Override
    public void showMessaging(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final ZendeskError error = ZendeskError.SupportMessagingError.INSTANCE;
        Logger.logError("Zendesk", error.getMessage(), error);
    }

    static {
        instance = new ZendeskSupportMessaging();
    }
}
