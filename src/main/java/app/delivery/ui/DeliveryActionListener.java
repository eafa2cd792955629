package app.delivery.ui;

public interface DeliveryActionListener {
    void onActionSelected(DeliveryIssueType deliveryIssueType);

    void onCancel();

    void onConfirm();

    void onDismiss();

    void onRetry();

    // The action sheet reports a tap on the recipient's number before opening the dialer.
    default void onCallRecipient() {}

    // Empty default bodies of the no-argument callbacks
    abstract class DefaultImpls {
        public static void onCancel(DeliveryActionListener listener) {}

        public static void onConfirm(DeliveryActionListener listener) {}

        public static void onDismiss(DeliveryActionListener listener) {}

        public static void onRetry(DeliveryActionListener listener) {}
    }
}
