/*
 * Gives the sign-in and sign-up screens their click and busy flags, decides from the stored
 * checklist date whether the daily checklist is due, and logs out. Logout runs in a fixed order:
 * the server session ends first, the local session is cleared in its callback, and only then is
 * the pre-login screen started.
 */
package com.syrivel.courier.prod.Activity;

import android.content.Intent;
import android.view.View;

import com.syrivel.courier.prod.common.CourierBaseActivity;

import java.util.Date;
import java.util.Objects;

import app.config.CourierApiClient;
import app.config.CourierSession;
import app.delivery.util.CourierPrefs;
import app.delivery.util.DeliveryUtils;
import app.task.Task;

/**
 * Base of the sign-in and sign-up screens, which all lead on to the daily equipment checklist:
 * it holds the double-tap guard and the stored checklist date ("equipment_checklist", written by
 * DailyEquipmentCheckListActivity when the checklist is submitted).
 */
public class EquipmentChecklistActivity extends CourierBaseActivity implements View.OnClickListener {

    /**
     * Set by the first tap of an action and cleared in the screens' onResume, so a second tap
     * does not start the action twice.
     */
    protected boolean loading;

    /**
     * Set while a screen's request is running, during which back and repeated picks are ignored.
     */
    protected boolean busy;

    /**
     * Clicks on views with no action of their own do nothing here; screens add their buttons.
     */
    @Override
    public void onClick(View view) {
    }

    /**
     * Forgets the stored checklist date, so the next courier to sign in is asked for the
     * checklist.
     */
    public void clearChecklist() {
        CourierPrefs.remove(this, "equipment_checklist");
    }

    /**
     * True when the courier has to go through the daily checklist before the main screen (callers
     * then open DailyEquipmentCheckListActivity): approved couriers only when no checklist was
     * ever recorded, others whenever the recorded date is not today.
     */
    public Boolean isChecklistDue() {
        String stored = CourierPrefs.getString2(this, "equipment_checklist");
        // The session courier is read twice; when it is null the courier counts as not approved
        // and the date rule applies.
        if (CourierSession.getInstance().courier != null && CourierSession.getInstance().courier.getApproved()) {
            // An approved courier is not due while isEmptyValue reports the stored value
            // non-empty, however old that stored date is.
            return DeliveryUtils.isEmptyValue(stored);
        }
        // Compares the stored string with today's date as DeliveryUtils.formatIsoDate writes it: a
        // value saved on an earlier day, or none at all, differs and makes the checklist due,
        // while one saved today matches.
        return !Objects.equals(stored, DeliveryUtils.formatIsoDate(new Date()));
    }

    /**
     * Ends the courier's session here and on the server, then starts over at the pre-login
     * screen with nothing left on the back stack.
     */
    public void logout() {
        CourierApiClient.getInstance().logoutSession(new Task() {
            @Override
            public void run() {
                DeliveryUtils.logout(new Task() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(EquipmentChecklistActivity.this, SCPreLoginActivity.class);
                        // CLEAR_TASK only takes effect together with NEW_TASK; together they empty
                        // the task so Back cannot return to signed-in screens.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
    }
}
