/*
 * Holds the edit and save flags that the account detail screens read and set, plus the helpers
 * they share for setup, hiding the keyboard and closing. initBaseView and setBusy only forward to
 * initDetailView and setLoading.
 */
package com.syrivel.courier.prod.Activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.syrivel.courier.prod.common.CourierBaseActivity;

import app.delivery.util.DeliveryUtils;

/**
 * Base of the account detail screens (vehicles, password, emergency contact, preferences ...):
 * a form with a save action that is enabled ("highlighted") once something was edited, a status
 * line the screen may point at, and a close button.
 */
public class DetailViewActivity extends CourierBaseActivity {

    /**
     * True once the form has unsaved edits; the screens' save actions do nothing while false.
     */
    protected boolean highlighted;

    /**
     * Set while a save request is running.
     */
    protected boolean loading;

    /**
     * The screen's status or error line, if it has one.
     */
    protected TextView statusText;

    public void setHighlighted(boolean state) {
        highlighted = state;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setBusy(boolean busy) {
        setLoading(busy);
    }

    /**
     * Prepares the detail screen once its content view is set.
     */
    public void initDetailView(Activity activity) {
        setupActivity(activity);
        initBaseViews();
    }

    public void initBaseView(Activity activity) {
        initDetailView(activity);
    }

    public void hideKeyboardFrom(Activity activity) {
        // With no focused view, the decor view supplies the window token, so the keyboard can
        // still be hidden for the whole window.
        View focused = activity.getCurrentFocus();
        if (focused == null) {
            focused = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, in which case nothing is hidden.
        if (imm != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /**
     * The close button of the screen's header.
     */
    public void closeDetailView(View v) {
        // The keyboard is hidden through DeliveryUtils, not hideKeyboardFrom, before the screen
        // finishes.
        DeliveryUtils.hideKeyboard();
        finish();
    }
}
