/*
 * Closed set of results a delivery state change can report: idle, pending, done, a success
 * carrying the new integer state, or an unassign failure carrying a message. The no-data cases are
 * singletons without equals overrides, so they are compared by identity through their INSTANCE
 * fields. The two data cases compare and hash by their single field.
 */
package app.pod.state;

import kotlin.jvm.internal.Intrinsics;

public interface DeliveryStateEvent {
    /**
     * Reports a completed change; newState is the raw integer code, not an OrderStatus.
     */
    final class DeliveryStateChangeSuccess implements DeliveryStateEvent {
        private int newState;

        public DeliveryStateChangeSuccess(int newState) {
            this.newState = newState;
        }

        @Override
        public String toString() {
            return "DeliveryStateChangeSuccess(newState=" + this.newState + ")";
        }

        @Override
        public int hashCode() {
            // The state code itself is the hash, so equal states always hash equally.
            return this.newState;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DeliveryStateChangeSuccess)) {
                return false;
            }
            DeliveryStateChangeSuccess deliveryStateChangeSuccess = (DeliveryStateChangeSuccess) obj;
            boolean z = true;
            if (this.newState != deliveryStateChangeSuccess.newState) {
                z = false;
            }
            return z;
        }
    }

    final class StateDone implements DeliveryStateEvent {
        public static final StateDone INSTANCE = new StateDone();

        private StateDone() {
        }
    }

    final class StateIdle implements DeliveryStateEvent {
        public static final StateIdle INSTANCE = new StateIdle();

        private StateIdle() {
        }
    }

    final class UnAssignError implements DeliveryStateEvent {
        private String errorMessage;

        public UnAssignError(String errorMessage) {
            // errorMessage may be null: hashCode maps null to 0 and equals uses the null-safe
            // Intrinsics.areEqual, so two errors with null messages are equal.
            this.errorMessage = errorMessage;
        }

        public final String getErrorMessage() {
            return errorMessage;
        }

        @Override
        public String toString() {
            return "UnAssignError(errorMessage=" + this.errorMessage + ")";
        }


        @Override
        public int hashCode() {
            return this.errorMessage == null ? 0 : this.errorMessage.hashCode();
        }


        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UnAssignError)) {
                return false;
            }
            UnAssignError unAssignError = (UnAssignError) obj;
            boolean z = true;
            if (!Intrinsics.areEqual(this.errorMessage, unAssignError.errorMessage)) {
                z = false;
            }
            return z;
        }
    }

    final class StatePending implements DeliveryStateEvent {
        public static final StatePending INSTANCE = new StatePending();

        private StatePending() {
        }
    }
}
