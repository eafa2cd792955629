/*
 * Reports handled exceptions to Bugsnag at INFO severity, first starting Bugsnag from the given
 * context when it has not been started and a context is available.
 */
package app.util;

import android.content.Context;

import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Event;
import com.bugsnag.android.Severity;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorReporter {
    public static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }

    /**
     * If Bugsnag is still not started after this, the exception is not sent.
     */
    public final void report(Exception exception, Context context) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        boolean mBugsnagInitialized = Bugsnag.isStarted();

        if (!mBugsnagInitialized && context != null) {
            Bugsnag.start(context);
            mBugsnagInitialized = Bugsnag.isStarted();
        }

        if (mBugsnagInitialized) {
            Bugsnag.notify(exception, event -> ErrorReporter.markAsInfo(event));
        }
    }

    /**
     * Reports without a context: dropped until Bugsnag has been started.
     */
    public static void report(Exception exception) {
        INSTANCE.report(exception, null);
    }

    /**
     * Returning true lets the event be sent, with its severity set to INFO.
     */
    private static final boolean markAsInfo(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        event.setSeverity(Severity.INFO);
        return true;
    }
}
