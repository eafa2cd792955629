/*
 * Declares the callbacks a delivery screen raises: close, refresh, icon click, stop change and
 * stop selection. ActionCallbacksDefaults gives default bodies that do nothing beyond null checks
 * on their non-key arguments, plus a dispatcher for an icon click whose key may be omitted.
 */
package app.delivery2;

import app.delivery.badge.BadgeType;
import kotlin.jvm.internal.Intrinsics;

public interface ActionCallbacks {
    void onClose();

    void onIconClicked(BadgeType path, String key);

    void onRefresh();

    void onStopChanged(Stop type);

    void onStopSelected(Stop type);

    public static abstract class ActionCallbacksDefaults {
        public static void onStopChanged(ActionCallbacks callbacks, Stop type) {
            Intrinsics.checkNotNullParameter(type, "type");
        }

        public static void onClose(ActionCallbacks callbacks) {
        }

        public static void onIconClicked(ActionCallbacks actionCallbacks, BadgeType badgeType, String str) {
            Intrinsics.checkNotNullParameter(badgeType, "type");
        }

        // Fills in the optional key (bit 2 of the mask) before dispatching.
        public static void onIconClicked$default(ActionCallbacks actionCallbacks, BadgeType badgeType, String str, int mask, Object handler) {
            // A non-null handler marks a super call with default arguments, which is rejected
            // before any dispatch.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onIconClicked");
            }
            // For example, mask 2 sends a null key, while mask 0 forwards str unchanged.
            actionCallbacks.onIconClicked(badgeType, (mask & 2) != 0 ? null : str);
        }
    }
}
