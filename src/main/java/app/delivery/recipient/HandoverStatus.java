/*
 * Lists the handover states of a scan, each carrying a drawable resource id for its icon and a
 * fixed English label, both set by the constructor and read through the two getters.
 */
package app.delivery.recipient;

import com.syrivel.courier.prod.R;

public enum HandoverStatus {
    DO_NOT_HANDOVER(R.drawable.ic_status_scan_not_handover, "Do not handover"),
    HANDOVER_SCANNED_ITEMS(R.drawable.ic_status_handover_scanned_items, "Handover scanned item(s)"),
    NO_ITEMS_TO_HANDOVER(R.drawable.ic_status_scan_no_items_handover, "No items to handover"),
    READY_FOR_HANDOVER(R.drawable.ic_status_scan_ready_handover, "Ready for Handover"),
    SCAN_INCOMPLETE(R.drawable.ic_status_scan_incomplete, "Scan incomplete");

    /**
     * Drawable resource id taken from R.drawable, for use wherever an icon resource is expected.
     */
    private int iconResId;
    private String label;

    HandoverStatus(int iconResId, String label) {
        this.iconResId = iconResId;
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getIconResId() {
        return this.iconResId;
    }
}
