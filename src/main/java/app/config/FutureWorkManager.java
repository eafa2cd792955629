/*
 * Keeps the courier's upcoming work and its reminders current. loadFutureWork fetches
 * availability, rebuilds futureWorkItems (reminder times for runs, single deliveries and slots)
 * and pendingSlots (the slot deliveries themselves), and updates a break-reminder timestamp.
 * validateReminders then either refreshes an open reminder screen or passes both lists to
 * ReminderScheduler, which calls back onMapReminder or onSlotReminder to open the matching detail
 * activity. resetTimer starts a java.util.Timer that re-checks reminders and the realtime
 * connection each minute and, on the fifteenth tick, resets itself and reloads. All state lives in
 * the one lazily created instance, shared by the load callback and the timer's background thread.
 */
package app.config;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import app.delivery.util.CourierPrefs;
import app.delivery.util.DeliveryUtils;
import app.delivery.util.ReminderScheduler;
import app.delivery.util.SecurePrefs;
import app.task.Task;
import app.util.DateUtils2;

import com.syrivel.courier.prod.Models.FutureWorkModel;
import com.syrivel.courier.prod.Models.SBDeliveryMapModel;
import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.SherpaApplication;
import com.syrivel.courier.prod.common.CourierBaseActivity;
import com.syrivel.courier.prod.common.NavHostActivity;
import com.syrivel.courier.prod.common.ui.FutureNotificationSlotDetailActivity;
import com.syrivel.courier.prod.common.ui.FutureReminderDetailActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import json.JsonArray;
import json.JsonException;
import json.JsonObject;

public class FutureWorkManager implements ReminderScheduler.ReminderListener
{
    private static FutureWorkManager instance = null;
    /**
     * The repeating reminder-check timer; null before the first resetTimer and after cancelTimer.
     */
    Timer timer;
    /**
     * Passed with a slot's assignedAt and start time to DateUtils2.isWithinMinutes; a true result
     * marks the slot reserved and keeps it out of one-off reminders.
     */
    private static long assignmentWindow = 120;
    /**
     * Raw list of FutureWorkModel entries, one per run, single delivery or slot that has a
     * reminder time.
     */
    public ArrayList futureWorkItems;
    /**
     * Raw list of the SBDeliveryModel slots that have entries in futureWorkItems, handed to the
     * scheduler alongside them.
     */
    public ArrayList pendingSlots;
    ReminderScheduler notifier;

    /**
     * Ticks since the last cancelTimer; reaching 15 triggers a full reset and reload.
     */
    int tickCount = 0;

    private FutureWorkManager()
    {
        futureWorkItems = new ArrayList();
        pendingSlots = new ArrayList();
        notifier = new ReminderScheduler();
    }

    /**
     * A null date counts as not past, so a slot without a start time is not excluded on that
     * ground.
     */
    private boolean isInPast(Date date)
    {
        boolean result = false;

        if(date != null)
        {
            Calendar calendar = Calendar.getInstance();
            result = calendar.getTime().after(date);
        }

        return result;
    }

    public static FutureWorkManager getInstance()
    {
        if(instance == null)
        {
            instance = new FutureWorkManager();
        }

        return instance;
    }

    /**
     * True until 30 minutes after the given epoch-millis time, and for any time before it.
     * Example: a reminder for 14:00 is still shown at 14:20 but not at 14:31.
     */
    private boolean isWithinReminderWindow(long time)
    {
        Log.d("ShowRemindAt", "ShowRemindAt Check validity");
        Calendar schedule = Calendar.getInstance();
        schedule.setTimeInMillis(time);
        Calendar future = Calendar.getInstance();
        future.setTimeInMillis(time);
        future.add(Calendar.MINUTE,30);
        return !DateUtils2.INSTANCE.isPast(future.getTime());
    }

    /**
     * A slot qualifies for a one-off reminder only when it is not reserved, has not already had
     * one (see isSlotDismissed) and has not started.
     */
    private boolean isSlotEligible(SBDeliveryModel delivery)
    {
        boolean isReserved = DateUtils2.INSTANCE.isWithinMinutes(delivery.getAssignedAt(), delivery.getSlot().getStart_time(), assignmentWindow);
        return !isReserved && !isSlotDismissed(delivery.getSlot().getId()) && !isInPast(delivery.getSlot().getStart_time());
    }

    /**
     * A slot reminder stays due from any time before show_reminder_at until four hours after it; a
     * missing model, slot or time gives false. Example: show_reminder_at 09:00 is due until 13:00.
     */
    private boolean isSlotReminderDue(SBDeliveryModel delivery)
    {
        if(delivery == null || delivery.getSlot() == null || delivery.getSlot().getShow_reminder_at() == null)
            return false;

        Calendar start = Calendar.getInstance();
        start.setTime(delivery.getSlot().getShow_reminder_at());
        Calendar end = Calendar.getInstance();
        end.setTime(delivery.getSlot().getShow_reminder_at());
        end.add(Calendar.HOUR, 4);

        return !DateUtils2.INSTANCE.isPast(end.getTime());
    }

    /**
     * Only the stored value "true", in any case, counts; onSlotReminder writes it when it opens a
     * one-off slot reminder, so later loads no longer treat that slot as eligible.
     */
    private boolean isSlotDismissed(int id)
    {
        String str = SecurePrefs.INSTANCE.getString("Slot" + id);

        return str.equalsIgnoreCase("true");
    }

    /**
     * Opens the blocking run or delivery reminder only within 30 minutes past the reminder time;
     * currentActivity must be non-null, as it is the intent's context and launches the activity.
     */
    @Override
    public void onMapReminder(SBDeliveryMapModel model, long when, boolean isRun)
    {
        if(this.isWithinReminderWindow(when))
        {
            Intent intent = new Intent(CourierSession.getInstance().currentActivity, FutureReminderDetailActivity.class);
            intent.putExtra("Model", model);
            intent.putExtra("timestamp", when);
            intent.putExtra("isBlocking", true);
            intent.putExtra("isRun", isRun);
            CourierSession.getInstance().currentActivity.startActivity(intent);
        }
    }

    @Override
    public void onSlotReminder(SBDeliveryModel model, long when, boolean recurring)
    {
        // Recurring reminders open the blocking first-reminder screen while isSlotReminderDue
        // holds. The one-off path skips slots that have started, and marks the slot dismissed
        // before opening a non-blocking screen.
        if(recurring)
        {
            if(this.isSlotReminderDue(model))
            {
                Intent intent = new Intent(CourierSession.getInstance().currentActivity, FutureNotificationSlotDetailActivity.class);
                intent.putExtra("Model", model);
                intent.putExtra("isBlocking", true);
                intent.putExtra("isFirstReminder" , true);
                CourierSession.getInstance().currentActivity.startActivity(intent);
            }
        }
        else
        {
            if(model.getSlot() != null && !isInPast(model.getSlot().getStart_time()))
            {
                SecurePrefs.INSTANCE.putString(CourierSession.getInstance().currentActivity, "Slot"+model.getSlot().getId(), "true");

                Intent intent = new Intent(CourierSession.getInstance().currentActivity, FutureNotificationSlotDetailActivity.class);
                intent.putExtra("Model", model);
                intent.putExtra("isBlocking", false);
                intent.putExtra("isFirstReminder" , false);
                CourierSession.getInstance().currentActivity.startActivity(intent);
            }
        }
    }

    public void loadFutureWork()
    {
        // Only an approved, logged-in courier is loaded; otherwise both lists keep their previous
        // contents.
        if(CourierSession.getInstance().courier == null || !CourierSession.getInstance().courier.getApproved())
            return;

        CourierApiClient.getInstance().getAvailability(new Task()
        {
            @Override
            public void run()
            {
                // The response arrives in the task's tag as a JsonObject; with no tag nothing
                // changes.
                if(tag != null)
                {
                    try
                    {
                        JsonObject result = (JsonObject) tag;

                        if (result != null) {

                            if(result.has("deliveries"))
                            {
                                // Both lists are cleared only when the response has a deliveries
                                // key; the slots pass below appends to whatever they hold.
                                futureWorkItems.clear();
                                pendingSlots.clear();

                                // Ids, as strings, of runs that already have an entry, so a run
                                // with several deliveries yields one reminder entry.
                                ArrayList processedRunIds = new ArrayList();

                                JsonArray deliveries = result.getArray("deliveries");

                                if(deliveries != null && deliveries.length() > 0)
                                {
                                    Date isBreakTime = CourierPrefs.getDate(CourierSession.getInstance().currentActivity,"break_timer");
                                    // No stored timer counts as a stale one (restarted below).
                                    if (isBreakTime == null) isBreakTime = new Date(0);
                                    Log.d("mac","now: "+new Date().toString());
                                    Log.d("mac",""+isBreakTime.toString());
                                    // Minutes since the stored time. Under a day, a banner appears
                                    // once whole hours exceed four, and the stored time restarts:
                                    // 299 minutes gives 4 hours and no banner, 300 gives 5 and a
                                    // banner. Banner and restart happen only while a
                                    // NavHostActivity is in front. At a day or more, which
                                    // includes no stored time, the time restarts silently.
                                    double diff = Math.abs((new Date().getTime() - isBreakTime.getTime())/1000.0/60.0);
                                    if (diff < (60*24))
                                    {
                                        if (((int) (diff / 60)) > 4) {
                                            if(CourierSession.getInstance().currentActivity != null && CourierSession.getInstance().currentActivity instanceof NavHostActivity) {
                                                CourierBaseActivity a = (CourierBaseActivity) CourierSession.getInstance().currentActivity;
                                                a.showNotificationBannerFor("Looks like you've been out on the road for 4 hours - have you had a break?", "break_timer", null);
                                                CourierPrefs.putDate(CourierSession.getInstance().currentActivity, "break_timer", new Date());
                                            }
                                        }

                                    }
                                    else
                                    {
                                        CourierPrefs.putDate(CourierSession.getInstance().currentActivity,"break_timer", new Date());
                                    }

                                    // Each delivery becomes a FutureWorkModel keyed by its run's
                                    // id when it belongs to a run, else by its own id; items
                                    // without a reminder time are left out.
                                    for(int i = 0; i < deliveries.length(); i++)
                                    {
                                        JsonObject item = deliveries.getObject(i);
                                        SBDeliveryModel delivery = new SBDeliveryModel(item);
                                        FutureWorkModel workModel = new FutureWorkModel();

                                        if(delivery.getRun() != null)
                                        {
                                            workModel.setRun(true);
                                            workModel.setId(delivery.getRun().getId());

                                            if(delivery.getRun().getShow_reminder_at() != null)
                                                workModel.setShowReminderAt(delivery.getRun().getShow_reminder_at());

                                            boolean found = false;

                                            // The first delivery of a run that has a reminder time
                                            // creates the run's entry; later ones of the same run
                                            // only feed the earliest-time pass below.
                                            for(Object id : processedRunIds)
                                            {
                                                if(((String) id).equals(String.valueOf(delivery.getRun().getId())))
                                                {
                                                    found = true;
                                                    break;
                                                }
                                            }

                                            if(!found)
                                            {
                                                if(delivery.getRun().getShow_reminder_at() != null)
                                                {
                                                    processedRunIds.add(delivery.getRun().getId() + "");
                                                    futureWorkItems.add(workModel);
                                                }
                                            }

                                            // Move the earliest reminder time onto the first matching run entry
                                            for(Object object : futureWorkItems)
                                            {
                                                FutureWorkModel existing = (FutureWorkModel)object;

                                                if(existing.isRun() && existing.getId() == workModel.getId())
                                                {
                                                    // Example: run 7's deliveries carry 10:30 then
                                                    // 10:00; the first creates an entry at 10:30 and the
                                                    // second lowers it to 10:00. An existing entry
                                                    // always has a time, since entries are added only
                                                    // with one.
                                                    if(workModel.getShowReminderAt() != null && workModel.getShowReminderAt().compareTo(existing.getShowReminderAt()) < 0)
                                                    {
                                                        existing.setShowReminderAt(workModel.getShowReminderAt());
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        else
                                        {
                                            workModel.setRun(false);
                                            workModel.setId(delivery.getId());

                                            // Single deliveries take their reminder time from the
                                            // raw JSON's ISO date-time string rather than from the
                                            // parsed model.
                                            if(item.has("show_reminder_at"))
                                            {
                                                workModel.setShowReminderAt(DeliveryUtils.parseIsoDateTimeMillis(item.getString("show_reminder_at")));
                                                Log.d("ShowRemindAt" , "ShowRemindAt "+ workModel.getShowReminderAt()+" Id : "+delivery.getId());
                                                futureWorkItems.add(workModel);
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    // With no deliveries the stored break time is removed, so the
                                    // next load that has deliveries restarts the count from then.
                                    CourierPrefs.remove(CourierSession.getInstance().currentActivity, "break_timer");
                                }

                                Log.d("mac","FutureWorkManager size: "+futureWorkItems.size());
                                // validateReminders runs after each of the two sections, so twice
                                // when a response has both keys.
                                validateReminders();
                            }

                            if(result.has("slots"))
                            {
                                JsonArray deliveries = result.getArray("slots");

                                if(deliveries.length() > 0)
                                {
                                    for(int i = 0; i < deliveries.length(); i++)
                                    {
                                        JsonObject item = deliveries.getObject(i);
                                        SBDeliveryModel delivery = new SBDeliveryModel(item, true);
                                        FutureWorkModel workModel = new FutureWorkModel();

                                        if(delivery.getSlot() != null)
                                        {
                                            workModel.setIsSlot(true);
                                            workModel.setId(delivery.getSlot().getId());

                                            // A slot whose own show_reminder_at is still due
                                            // becomes a first, recurring reminder; otherwise an
                                            // eligible slot gets a one-off reminder. Slots
                                            // matching neither are dropped.
                                            if(delivery.getSlot().getShow_reminder_at() != null && isSlotReminderDue(delivery))
                                            {
                                                workModel.setShowReminderAt(delivery.getSlot().getShow_reminder_at());
                                                workModel.setSlotFirstReminder(true);
                                                futureWorkItems.add(workModel);
                                                pendingSlots.add(delivery);
                                            }
                                            else if(isSlotEligible(delivery))
                                            {
                                                Calendar cal = Calendar.getInstance();
                                                cal.setTime(delivery.getSlot().getStart_time());
                                                // Example: a slot starting at 15:00 is reminded at
                                                // 14:00. The time is also written onto the slot, so
                                                // the SBDeliveryModel in pendingSlots carries it
                                                // too.
                                                cal.add(Calendar.HOUR, -1);

                                                workModel.setShowReminderAt(cal.getTime());

                                                if(delivery.getSlot() != null)
                                                    delivery.getSlot().setShow_reminder_at(cal.getTime());

                                                workModel.setSlotFirstReminder(false);
                                                futureWorkItems.add(workModel);
                                                pendingSlots.add(delivery);
                                            }
                                        }
                                    }


                                }

                                validateReminders();
                            }
                        }
                    }
                    catch (JsonException exception)
                    {
                        // Only JsonException is caught here; when one occurs the lists keep
                        // whatever was rebuilt before it.
                        exception.printStackTrace();
                    }
                }
            }
        });
    }

    /** After an offer is dismissed: its notification is kept away (see suppressNotificationBriefly). */
    public void cancelPendingWork()
    {
        suppressNotificationBriefly();
    }

    public void suppressNotificationBriefly()
    {
        // Every 300 ms for one minute, cancels the system notification with the session's
        // lastCode. Each call starts its own countdown in a local that shadows the Timer field and
        // is not stored.
        CountDownTimer timer = new CountDownTimer(60000 ,300)
        {
            @Override
            public void onTick(long l) {
                ((NotificationManager)SherpaApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE))
                        .cancel(CourierSession.getInstance().lastCode);
            }

            @Override
            public void onFinish() {
            }
        };

        timer.start();
    }

    public void resetTimer()
    {
        Log.d("mac","FutureWorkManager resetTimer");

        if(!RealtimeClient.getInstance().isConnected())
        {
            if(CourierSession.getInstance().location != null)
            {
                RealtimeClient.getInstance().connect(CourierSession.getInstance().location.getLatitude()+"",
                        CourierSession.getInstance().location.getLongitude()+"");
            }
        }

        // Cancelling first keeps a single Timer and zeroes tickCount, so the next full reload
        // comes 15 ticks, about 15 minutes, after this one.
        cancelTimer();

        timer = new Timer();
        // First check after one minute, then every minute, on the Timer's own background thread.
        timer.schedule(new ReminderCheckTask(), 60000, 60000);

        loadFutureWork();
    }

    public void cancelTimer()
    {
        if(timer != null) {
            // A cancelled java.util.Timer cannot be scheduled again, so it is dropped and
            // resetTimer builds a new one.
            timer.cancel();
            timer = null;
        }

        tickCount = 0;
    }

    public void validateReminders()
    {
        Log.d("mac","FutureWorkManager validateReminder");

        // If a reminder detail screen is already in front it is refreshed instead of opening
        // another; only otherwise does the scheduler decide what to show, calling back
        // onMapReminder or onSlotReminder on this object.
        if(CourierSession.getInstance().currentActivity != null && CourierSession.getInstance().currentActivity instanceof FutureReminderDetailActivity)
        {
            ((FutureReminderDetailActivity)CourierSession.getInstance().currentActivity).refreshOnUiThread();
        }
        else if(CourierSession.getInstance().currentActivity != null && CourierSession.getInstance().currentActivity instanceof FutureNotificationSlotDetailActivity)
        {
            ((FutureNotificationSlotDetailActivity)CourierSession.getInstance().currentActivity).refreshOnUiThread();
        }
        else
        {
            notifier.notifyDueReminders(futureWorkItems, this, pendingSlots);
        }
    }

    /**
     * Runs on the Timer's background thread, not the main thread.
     */
    class ReminderCheckTask extends TimerTask
    {
        @Override
        public void run()
        {
            tickCount += 1;

            // On the fifteenth tick resetTimer cancels this Timer from inside its own task, which
            // java.util.Timer allows: the current run completes and a new Timer takes over. That
            // tick skips the direct check, as the reload validates after it loads.
            if(tickCount == 15)
            {
                resetTimer();
            }
            else
            {
                validateReminders();

                // Reconnect the realtime client if it dropped
                if(!RealtimeClient.getInstance().isConnected())
                {
                    if(CourierSession.getInstance().location != null)
                    {
                        RealtimeClient.getInstance().connect(CourierSession.getInstance().location.getLatitude() + "",
                                CourierSession.getInstance().location.getLongitude() + "");
                    }
                }
            }
        }
    }

}
