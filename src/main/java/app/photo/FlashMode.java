/*
 * Pairs each flash mode with a drawable resource id that getIconRes returns; for example, OFF
 * gives R.drawable.ic_flash_off.
 */
package app.photo;

import com.syrivel.courier.prod.R;

/**
 * Flash modes, each with its icon.
 */
public enum FlashMode {
    AUTO(R.drawable.ic_flash_auto),
    ON(R.drawable.ic_flash_on),
    OFF(R.drawable.ic_flash_off);

    private int iconRes;

    FlashMode(int iconRes) {
        this.iconRes = iconRes;
    }

    public final int getIconRes() {
        return iconRes;
    }
}
