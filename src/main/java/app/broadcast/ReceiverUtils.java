/*
 * Answers whether at least one broadcast receiver matches an intent, by querying the package
 * manager with no extra flags.
 */
package app.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public abstract class ReceiverUtils {
    public static boolean hasBroadcastReceivers(Context context, Intent intent) {
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        // A null result and an empty list both count as no receiver.
        return (receivers != null) && (receivers.size() > 0);
    }
}
