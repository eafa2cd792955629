/*
 * One-off instructions the delivery screen reacts to, such as closing the screen, reporting status
 * changes, showing a message, opening a tag dialog, starting a shortcode scan or removing a stored
 * preference. Cases without data are singletons reached through INSTANCE and, lacking equals
 * overrides, compare by identity. Cases with data compare by their fields. ActionCompleted reports
 * a finished action with its leg, its new OrderStatus and one flag that several getters return.
 */
package app.pod.state;

import kotlin.jvm.internal.Intrinsics;

import app.delivery2.OrderStatus;

public interface DeliveryUiEvent {
    /**
     * Outcome of a completed delivery action; its fields are set only in the constructor and
     * exposed read-only.
     */
    final class ActionCompleted implements DeliveryUiEvent {
        private boolean isBrareRia;
        private boolean isPickUp;
        private OrderStatus newState;

        public ActionCompleted(boolean isBrareRia, boolean isPickUp, OrderStatus newState) {
            this.isBrareRia = isBrareRia;
            this.isPickUp = isPickUp;
            this.newState = newState;
        }

        public final boolean isBrareRia() {
            return isBrareRia;
        }

        /**
         * isPickUp and isPickup read the same field, so either spelling gives the same answer.
         */
        public final boolean isPickUp() {
            return isPickUp;
        }

        /**
         * The leg the action was for: true for the pickup, false for the drop-off.
         */
        public final boolean isPickup() {
            return isPickUp;
        }

        public final OrderStatus getNewState() {
            return newState;
        }

        /**
         * Only an "on my way" action can be undone, so only that one offers the undo snackbar.
         */
        public final boolean getShowUndo() {
            return isBrareRia;
        }

        /**
         * success, getShowUndo and isBrareRia all return the same flag, so the three never
         * disagree.
         */
        public final boolean success() {
            return isBrareRia;
        }

        @Override
        public String toString() {
            return "RefreshScreen(isBrareRia=" + this.isBrareRia + ", isPickUp=" + this.isPickUp + ", newState=" + this.newState + ")";
        }

        @Override
        public int hashCode() {
            // Each boolean counts as 0 or 1 in a 31-multiplier hash. For example, isBrareRia=true,
            // isPickUp=false and a null newState give (1*31+0)*31+0 = 961.
            int hash = ((((this.isBrareRia ? 1 : 0) * 31) + (this.isPickUp ? 1 : 0)) * 31) + (this.newState == null ? 0 : this.newState.hashCode());
            return hash;
        }

        @Override
        public boolean equals(Object obj) {
            boolean newState;
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionCompleted)) {
                return false;
            }
            ActionCompleted actionCompleted = (ActionCompleted) obj;
            boolean z = true;
            // Both booleans must match before newState is looked at, and newState is then compared
            // by reference with !=.
            if (this.isBrareRia != actionCompleted.isBrareRia || this.isPickUp != actionCompleted.isPickUp) {
                newState = false;
            } else {
                newState = true;
            }
            if (!newState) {
                return false;
            }
            if (this.newState != actionCompleted.newState) {
                z = false;
            }
            return z;
        }
    }

    final class DialogCancelled implements DeliveryUiEvent {
        public static final DialogCancelled INSTANCE = new DialogCancelled();

        private DialogCancelled() {
        }
    }

    final class DialogDismissed implements DeliveryUiEvent {
        public static final DialogDismissed INSTANCE = new DialogDismissed();

        private DialogDismissed() {
        }
    }

    /**
     * Asks the screen to open the tag dialog for tagName.
     */
    final class OpenDeliveryTagDialog implements DeliveryUiEvent {
        private String tagName;

        public OpenDeliveryTagDialog(String tagName) {
            this.tagName = tagName;
        }

        public final String getTagName() {
            return tagName;
        }

        @Override
        public String toString() {
            return "OpenDeliveryTagDialog(tagName=" + this.tagName + ")";
        }


        @Override
        public int hashCode() {
            // Needs a non-null tagName because it calls hashCode on it directly, while equals
            // accepts null through Intrinsics.areEqual.
            return this.tagName.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OpenDeliveryTagDialog)) {
                return false;
            }
            OpenDeliveryTagDialog openDeliveryTagDialog = (OpenDeliveryTagDialog) obj;
            return Intrinsics.areEqual(this.tagName, openDeliveryTagDialog.tagName);

        }
    }

    /**
     * Carries the key of a shared preference to remove.
     */
    final class RemoveSharedPref implements DeliveryUiEvent {
        private String keyName;

        public RemoveSharedPref(String keyName) {
            this.keyName = keyName;
        }

        public final String getKeyName() {
            return keyName;
        }

        @Override
        public String toString() {
            return "RemoveSharedPref(keyName=" + keyName + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RemoveSharedPref)) {
                return false;
            }
            RemoveSharedPref removeSharedPref = (RemoveSharedPref) obj;
            return Intrinsics.areEqual(this.keyName, removeSharedPref.keyName);


        }

        @Override
        public int hashCode() {
            // As in OpenDeliveryTagDialog, keyName must be non-null here, though equals accepts
            // null.
            int hashCode = this.keyName.hashCode();
            return hashCode;

        }
    }

    final class ScreenClosed implements DeliveryUiEvent {
        public static final ScreenClosed INSTANCE = new ScreenClosed();

        private ScreenClosed() {
        }
    }

    /**
     * The delivery was reloaded and the screen should say so.
     */
    final class DeliveryUpdated implements DeliveryUiEvent {
        public static final DeliveryUpdated INSTANCE = new DeliveryUpdated();

        private DeliveryUpdated() {
        }
    }

    /**
     * The delivery was reloaded without a notice.
     */
    final class DeliveryNotUpdated implements DeliveryUiEvent {
        public static final DeliveryNotUpdated INSTANCE = new DeliveryNotUpdated();

        private DeliveryNotUpdated() {
        }
    }

    final class StatusChanged implements DeliveryUiEvent {
        public static final StatusChanged INSTANCE = new StatusChanged();

        private StatusChanged() {
        }
    }

    /**
     * A separate singleton from StatusChanged; handlers tell the two apart by type only.
     */
    final class StatusChangedWithNavigation implements DeliveryUiEvent {
        public static final StatusChangedWithNavigation INSTANCE = new StatusChangedWithNavigation();

        private StatusChangedWithNavigation() {
        }
    }

    final class Unassign implements DeliveryUiEvent {
        public static final Unassign INSTANCE = new Unassign();

        private Unassign() {
        }
    }

    final class Close implements DeliveryUiEvent {
        public static final Close INSTANCE = new Close();

        private Close() {
        }
    }

    /**
     * Text for the screen to show. Null is allowed: it hashes to 0 and equals another null
     * message.
     */
    final class ShowMessage implements DeliveryUiEvent {
        private final String message;

        public ShowMessage(String message) {
            this.message = message;
        }

        public final String message() {
            return message;
        }

        @Override
        public String toString() {
            return "ShowMessage(message=" + message + ")";
        }

        @Override
        public boolean equals(Object obj) {
            return this == obj || (obj instanceof ShowMessage && Intrinsics.areEqual(message, ((ShowMessage) obj).message));
        }

        @Override
        public int hashCode() {
            return message == null ? 0 : message.hashCode();
        }
    }

    /**
     * Carries the run shortcode to scan, prefixed with the scan key.
     */
    final class ScanShortcode implements DeliveryUiEvent {
        private final String shortcode;

        public ScanShortcode(String shortcode) {
            this.shortcode = shortcode;
        }

        public final String getShortcode() {
            return shortcode;
        }

        @Override
        public String toString() {
            return "ScanShortcode(shortcode=" + shortcode + ")";
        }

        @Override
        public boolean equals(Object obj) {
            return this == obj || (obj instanceof ScanShortcode && Intrinsics.areEqual(shortcode, ((ScanShortcode) obj).shortcode));
        }

        @Override
        public int hashCode() {
            return shortcode == null ? 0 : shortcode.hashCode();
        }
    }

    /**
     * Key-carrying removal request like RemoveSharedPref, but null-safe in both equals and
     * hashCode. It has no toString override, so it prints with Object's default text.
     */
    final class RemovePreference implements DeliveryUiEvent {
        private final String key;

        public RemovePreference(String key) {
            this.key = key;
        }

        public final String key() {
            return key;
        }

        @Override
        public boolean equals(Object obj) {
            return this == obj || (obj instanceof RemovePreference && Intrinsics.areEqual(key, ((RemovePreference) obj).key));
        }

        @Override
        public int hashCode() {
            return key == null ? 0 : key.hashCode();
        }
    }
}
