/*
 * Singleton helpers around app updates: comparing version strings, deciding which server messages
 * are shown, and prompting the user to update before sending them to the Play Store listing.
 * showUpdateDialog uses the debugMode field of the shared CourierSession as a guard. It sets the
 * field before showing the alert and clears it if the alert fails to show, or one second after OK,
 * once the store has been opened. A call made while the field is set does nothing.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.config.CourierSession;
import app.config.DialogHelper;

import com.syrivel.courier.prod.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AppUpdater {
    public static final AppUpdater INSTANCE = new AppUpdater();

    private AppUpdater() {
    }

    /**
     * Tries the market: URI first, which the Play Store app handles; if no activity accepts it, it
     * falls back to the web listing. NEW_TASK is added because context may not be an Activity. If
     * the fallback also finds no handler, its ActivityNotFoundException propagates to the caller.
     */
    private final void openPlayStore(Context context) {
        String packageName = context.getPackageName();
        try {
            Intent launchStore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            launchStore.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchStore);
        } catch (ActivityNotFoundException e) {
            Intent launchStore2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            launchStore2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchStore2);
        }
    }

    // Compares dot-separated version numbers; a blank part counts as 0
    public final boolean isVersionNewer(String newVersion, String currentVersion) {
        boolean z;
        // Null or blank input on either side gives false, so a missing version is never treated as
        // newer.
        if (newVersion != null && !StringsKt.isBlank(newVersion)) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            return false;
        }
        if (currentVersion != null && !StringsKt.isBlank(currentVersion)) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            return false;
        }
        try {
            // Each part is parsed as an int. A non-numeric part such as "1a" makes parseInt throw,
            // which is reported and answered with false.
            List<String> splitToSequence = StringsKt.split(newVersion, new String[]{"."}, false, 0);
            Iterable<String> iterable = splitToSequence;
            Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (String it : iterable) {
                collection.add(StringsKt.isBlank(it) ? 0 : Integer.parseInt(it));
            }
            List<Integer> newParts = (List) collection;
            List<String> splitToSequence2 = StringsKt.split(currentVersion, new String[]{"."}, false, 0);
            Iterable<String> iterable2 = splitToSequence2;
            Collection collection2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            for (String it2 : iterable2) {
                collection2.add(StringsKt.isBlank(it2) ? 0 : Integer.parseInt(it2));
            }
            List<Integer> currentParts = (List) collection2;
            int minSize = Math.min(newParts.size(), currentParts.size());
            // The first differing part in the shared prefix decides: 2.1.0 vs 2.0.9 stops at index
            // 1 with 1 > 0, giving true, while 1.2.3 vs 1.10 stops at 2 vs 10, giving false.
            for (int i = 0; i < minSize; i++) {
                if (newParts.get(i).intValue() > currentParts.get(i).intValue()) {
                    return true;
                }
                if (newParts.get(i).intValue() != currentParts.get(i).intValue()) {
                    return false;
                }
            }
            // With an equal prefix the version with more parts wins: 1.2.1 vs 1.2 gives true, but
            // 1.2 vs 1.2.0 and equal versions give false.
            if (newParts.size() > currentParts.size()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            ErrorReporter.INSTANCE.report(e, null);
            return false;
        }
    }

    /**
     * False when the message contains "Logging out." or "App update required", ignoring case; true
     * otherwise, including for null.
     */
    public final boolean shouldShowMessage(String message) {
        boolean z;
        boolean z2 = false;
        if (message == null || !StringsKt.contains(message, "Logging out.", true)) {
            z = false;
        } else {
            z = true;
        }
        if (!z) {
            if (message == null || !StringsKt.contains(message, "App update required", true)) {
                z2 = false;
            } else {
                z2 = true;
            }
            if (!z2) {
                return true;
            }
        }
        return false;
    }

    public final void showUpdateDialog(Context context, String version) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(version, "version");
        // The session flag keeps the update dialog from being shown more than once at a time
        CourierSession session = CourierSession.getInstance();
        // Keeps dialogs from stacking: when the field is already set the call returns without
        // showing anything.
        if (!session.debugMode) {
            CourierSession session2 = CourierSession.getInstance();
            session2.debugMode = true;
            try {
                String string = context.getString(R.string.app_update_available);
                String string2 = context.getString(R.string.please_install_version_to_proceed, version);

                CharSequence[] charSequenceArr = {"OK"};

                // OK is the only button, and its click schedules the store launch.
                DialogHelper.showAlert(string,
                        string2,
                        charSequenceArr,
                        view -> onOkClicked(context, view));
                return;
            } catch (Exception e) {
                ErrorReporter.INSTANCE.report(e, null);
                CourierSession session4 = CourierSession.getInstance();
                session4.debugMode = false;
                return;
            }
        }
        return;
    }

    private static final void onOkClicked(final Context $context, View dialog) {
        Intrinsics.checkNotNullParameter($context, "$context");
        // Posting to the main looper runs the store launch on the UI thread one second after the
        // click.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                openStoreAfterDelay($context);
            }
        }, 1000);
    }

    /**
     * The store is opened before the field is cleared, so no new update dialog can be shown during
     * the delay.
     */
    private static final void openStoreAfterDelay(Context $context) {
        Intrinsics.checkNotNullParameter($context, "$context");
        INSTANCE.openPlayStore($context);
        CourierSession session = CourierSession.getInstance();
        session.debugMode = false;
    }
}
