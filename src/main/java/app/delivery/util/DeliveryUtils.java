/*
 * Static helpers for a courier app. They cover capturing and reading back a photo through
 * MediaStore, turning server error JSON into one sentence, formatting and parsing dates in the
 * device time zone, countdown labels, saving a session and logging out, and building the ordered
 * route screen. Photo capture keeps state: createImageOutputStream records the new row in
 * pendingImageUri, which openImageInputStream later reads, so the two calls must come in that
 * order. Many helpers read and write the CourierSession singleton, chiefly its currentActivity,
 * courier, deviceId and cached items, and several need currentActivity to be set. buildRouteGroups
 * turns deliveries into stops through findOrAddRouteStop and applyRouteStopDetails, then sorts the
 * stops, groups them and numbers them.
 */
package app.delivery.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.location.Location;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.bugsnag.android.Bugsnag;
import com.syrivel.courier.prod.Activity.SCLoginActivity;
import com.syrivel.courier.prod.Enums.DELIVERY_OPTION;
import com.syrivel.courier.prod.Models.CurfewModel;
import com.syrivel.courier.prod.Models.RouteGroupModel;
import com.syrivel.courier.prod.Models.RouteSingleModel;
import com.syrivel.courier.prod.Models.SBAddressModel;
import com.syrivel.courier.prod.Models.SBCountryModel;
import com.syrivel.courier.prod.Models.SBCourierModel;
import com.syrivel.courier.prod.Models.SBDeliveryMapModel;
import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.SherpaApplication;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

import app.config.AppConstants;
import app.config.AppFonts;
import app.config.CourierApiClient;
import app.config.CourierSession;
import app.config.NotificationHandler;
import app.databinding.TrainingItemBase;
import app.delivery2.DropDownItem;
import app.delivery2.JobStatusMapper;
import app.delivery2.OrderStatus;
import app.route2.RouteDisplayHelper;
import app.task.Task;
import app.util.ErrorReporter;

import json.JsonArray;
import json.JsonException;
import json.JsonObject;

import zendesk.android.Zendesk;

import delivery2.OnboardingStatus;


/**
 * Declared abstract and holding only static members, so it cannot be instantiated directly and
 * callers use it through the class name.
 */
public abstract class DeliveryUtils {

    /**
     * Reads the ORIENTATION column the media provider keeps for the image and returns it in
     * degrees, or -1 when it can't be read. decodeScaledBitmap depends on -1: for that value it
     * neither swaps width and height nor rotates. moveToFirst comes before getInt because a fresh
     * cursor sits before the first row.
     */
    public static int getImageRotation(Context context, Uri imageUri){
        int rotation = -1;
        ContentResolver content = context.getContentResolver();

        Cursor mediaCursor = content.query(imageUri,
                new String[] { MediaStore.Images.ImageColumns.ORIENTATION },
                null, null, null);
        int count;
        // ContentResolver.query can return null, and then getCount throws; the catch turns that
        // into the unknown result.
        try{
            count = mediaCursor.getCount();
        } catch (Exception e){
            // no cursor means the orientation is unknown
            return rotation;
        }

        // Zero rows or more than one row give no single answer, so the unknown value is returned.
        if (count != 1) {
            return rotation;
        }

        mediaCursor.moveToFirst();
        rotation = mediaCursor.getInt(0);

        return rotation;
    }
    /**
     * Set by createImageOutputStream and read by openImageInputStream. A later capture replaces
     * it, so the reader only ever sees the most recent image.
     */
    public static Uri pendingImageUri;
    /**
     * Rebuilt on each capture from the current time in milliseconds; it stays empty until the
     * first capture.
     */
    public static String imageFileName = "";

    /**
     * Inserts a new JPEG row into the shared image collection and opens a stream for the caller to
     * write the picture into. It needs CourierSession's currentActivity for the content resolver.
     * When the stream can't be opened, it shows the exception text as a toast and returns null, so
     * callers must check the result before writing.
     */
    public static OutputStream createImageOutputStream() {
        ContentResolver resolver = CourierSession.getInstance().currentActivity.getContentResolver();

        // The millisecond timestamp keeps two captures' names apart unless both fall in the same
        // millisecond.
        imageFileName = "parcelhop" + System.currentTimeMillis() + ".jpg";
        OutputStream imageOutputStream = null;

        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // MediaStore keeps DATE_ADDED in seconds and DATE_TAKEN in milliseconds, which is why
            // only the first is divided by 1000.
            contentValues.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
            contentValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());

            // The row's URI is kept before the stream is opened, so openImageInputStream can
            // reopen the same row later.
            pendingImageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            imageOutputStream = resolver.openOutputStream(pendingImageUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            if(CourierSession.getInstance().currentActivity != null){
                // A toast has to be shown from the UI thread and this method may run off it, so
                // the toast is posted through runOnUiThread.
                CourierSession.getInstance().currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(CourierSession.getInstance().currentActivity, ""+e.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }

        return imageOutputStream;
    }

    /**
     * Reopens the image row saved in pendingImageUri for reading, so createImageOutputStream must
     * have run first. Returns null when the row can't be opened, after printing the stack trace.
     */
    public static InputStream openImageInputStream() {
        ContentResolver resolver = CourierSession.getInstance().currentActivity.getContentResolver();

        InputStream imageInputStream = null;

        try {
            imageInputStream = resolver.openInputStream(pendingImageUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return imageInputStream;
    }

    /**
     * Loads an image that is about maxSize or smaller on its longer upright side and turns it
     * upright. The first pass sets inJustDecodeBounds, so only the dimensions are read and no
     * pixels are allocated. The stream is then reopened because the first pass consumed it. An
     * IOException from opening or closing a stream passes to the caller.
     */
    public static Bitmap decodeScaledBitmap(Context context, Uri imageUri, final int maxSize) throws IOException {
        InputStream inputStream = context.getContentResolver().openInputStream(imageUri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(inputStream, null, options);
        inputStream.close();

        int w, h;
        int rotation = DeliveryUtils.getImageRotation(context, imageUri);
        // Orientations of 90 and 270 mean the stored pixels lie sideways. Width and height
        // therefore swap, so maxSize is checked against the upright shape.
        if (rotation == 90 || rotation == 270) {
            w = options.outHeight;
            h = options.outWidth;
        } else {
            w = options.outWidth;
            h = options.outHeight;
        }

        inputStream = context.getContentResolver().openInputStream(imageUri);
        Bitmap result;
        // Downsampling happens only when a side exceeds maxSize. Example: a 4000 by 3000 image
        // with maxSize 1000 gives ratios 4.0 and 3.0, so inSampleSize is 4 and the decode is about
        // 1000 by 750. The ratio is truncated: 2500 pixels at maxSize 1000 gives 2.5, cast to 2,
        // so the decoded side is about 1250.
        if (w > maxSize || h > maxSize) {
            float ratio = Math.max(w / (float) maxSize , h / (float) maxSize);
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = (int) ratio;
            result = BitmapFactory.decodeStream(inputStream, null, options2);
        } else {
            result = BitmapFactory.decodeStream(inputStream);
        }
        inputStream.close();

        // Only positive orientations rotate; 0 and the unknown -1 keep the bitmap as decoded.
        // Rotation happens after downsampling, so the matrix works on the smaller bitmap, and
        // createBitmap returns the rotated result.
        if (rotation > 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate( rotation );
            result = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), matrix, true);
        }

        return result;
    }

    /**
     * Turns a server error object into one sentence. When the object has an "errors" object, that
     * inner object is read instead. Each key must hold an array whose first string is the message;
     * underscores in the key become spaces and its first letter is capitalised. Example:
     * {"first_name":["can't be blank"],"email":["is taken"]} gives "First name can't be blank and
     * Email is taken", in the order the keys are iterated.
     */
    public static String parseErrorMessage(JsonObject error) {
        if (error.has("errors")) {

            try {
                // If "errors" isn't an object, the exception is printed and the outer object is
                // parsed as it is.
                error = error.getJsonObject("errors");
            } catch (JsonException je) {
                je.printStackTrace();
            }
        }

        // Each entry is prefixed with the marker ",, ", which the joining step after the loop
        // turns into commas and a final "and".
        String message = "";
        for (Iterator<String> it = error.keys(); it.hasNext(); ) {
            String key = it.next();
            try {
                JsonArray value = error.getJsonArray(key);
                key = key.replace("_", " ");
                key = key.substring(0, 1).toUpperCase() + key.substring(1);
                message += ",, " + key + " " + value.getString(0);
            } catch (JsonException je) {
                // a malformed entry discards the messages collected so far
                message = "";
            }
        }

        // Joining works on the markers: the first is removed, the last becomes " and ", and the
        // rest become ", ". Three entries A, B and C come out as "A, B and C". A single entry has
        // its only marker removed first, so no "and" appears.
        message = DeliveryUtils.replaceLast(message.replaceFirst(",, ", ""),",, "," and ").replace(",, ", ", ");
        // When no entry produced text, the generic connection message is the default. It is
        // replaced by the object's error_description string when there is one.
        if (message.equalsIgnoreCase("")) {

            message = "Unable to connect to server, please check your internet connection.";
            try {
                message = error.getString("error_description");
            } catch (JsonException je) {

            }
        }
        return message;
    }

    /**
     * Calendar.add keeps the time of day and adjusts a day that doesn't exist: run on a leap day,
     * it gives the last day of February eighteen years earlier.
     */
    public static Date getEighteenYearsAgo() {
        Calendar dob = Calendar.getInstance();
        Date dobDate = dob.getTime();
        dob.add(Calendar.YEAR, -18);
        dobDate = dob.getTime();
        return dobDate;
    }

    /**
     * The date passed in isn't changed, since the Calendar works on its own copy of the time;
     * negative minutes move backwards.
     */
    public static Date addMinutes(Date date, int minutes){
        Calendar now = Calendar.getInstance();
        now.setTime(date);
        now.add(Calendar.MINUTE, minutes);
        return now.getTime();
    }

    /**
     * Picks the pickup marker drawable for the delivery speed. One, two and four hour options each
     * have their own; every other option, including a null one, gets the day drawable.
     */
    public static int getDepartureCircleRes(SBDeliveryMapModel map) {
        return map.getDelivery_option() == DELIVERY_OPTION.ONE_HOUR ? R.drawable.departure_circle_1 :
                map.getDelivery_option() == DELIVERY_OPTION.TWO_HOUR ? R.drawable.departure_circle_2 :
                        map.getDelivery_option() == DELIVERY_OPTION.FOUR_HOUR ? R.drawable.departure_circle_4 : R.drawable.departure_circle_day;
    }

    /**
     * Destination counterpart of getDepartureCircleRes with the same branching; the two must stay
     * in step when options are added.
     */
    public static int getDestinationCircleRes(SBDeliveryMapModel map) {
        return map.getDelivery_option() == DELIVERY_OPTION.ONE_HOUR ? R.drawable.destination_circle_1 :
                map.getDelivery_option() == DELIVERY_OPTION.TWO_HOUR ? R.drawable.destination_circle_2 :
                        map.getDelivery_option() == DELIVERY_OPTION.FOUR_HOUR ? R.drawable.destination_circle_4 : R.drawable.destination_circle_day;
    }

    /**
     * Distance in whole metres between two points, from Location.distanceTo truncated to int. The
     * provider names are empty strings because only the coordinates are used. The Double arguments
     * are unboxed, so a null throws NullPointerException.
     */
    public static int distanceMetres(Double lat1, Double lon1, Double lat2, Double lon2 ){
        Location loc1 = new Location("");
        loc1.setLatitude(lat1);
        loc1.setLongitude(lon1);

        Location loc2 = new Location("");
        loc2.setLatitude(lat2);
        loc2.setLongitude(lon2);
        return (int) loc1.distanceTo(loc2);
    }

    /**
     * Takes a count of seconds and formats it as minutes ("45m"), hours with two-digit minutes
     * ("1h05m"), or days and hours ("1d1h"). Example: 3900 seconds is 65 minutes, so h is 1, m is
     * 5 and the padded form gives "1h05m". 90000 seconds is 1500 minutes, one day plus 60 minutes,
     * giving "1d1h". Anything under a minute gives "0m".
     */
    public static String formatMinutes(int seconds){
        String label = "0m";
        if(seconds == 0){
            label = "0m";
        } else {
            // The sign is dropped, so -120 seconds gives "2m".
            double minutes = Math.abs( (long) seconds /60.0 );
            if (minutes < 60) {
                label = (int)minutes+"m";
            } else if(minutes < 1440){
                int m = (int) (minutes%60);
                int h = (int) (minutes/60);
                label = m < 10 ? h + "h0" + m + "m" : h + "h" + m + "m";
            } else {
                // The day form shows no minutes: 1500 minutes and 1559 minutes both give "1d1h".
                label = ((int) (minutes/1440))+"d" + (int)((minutes % 1440)/60) + "h";
            }
        }
        return label;
    }


    /**
     * Same buckets and padding as formatMinutes, applied to the map's duration_in_seconds; 7260
     * seconds is 121 minutes, shown as "2h01m".
     */
    public static String formatDuration(SBDeliveryMapModel deliveryMap){
        String label = "0m";
        if(deliveryMap.getDuration_in_seconds() == 0){
            label = "0m";
        } else {
            double minutes = Math.abs( (long) deliveryMap.getDuration_in_seconds()/60.0 );
            if (minutes < 60) {
                label = (int)minutes+"m";
            } else if(minutes < 1440){
                int m = (int) (minutes%60);
                int h = (int) (minutes/60);
                label = m < 10 ? h + "h0" + m + "m" : h + "h" + m + "m";
            } else {
                label = ((int) (minutes/1440))+"d" + (int)((minutes % 1440)/60) + "h";
            }
        }
        return label;
    }

    /**
     * Label for how long remains until the delivery's deliver_for time. A null time, or one
     * already past, gives "ASAP". The option decides how close counts as ASAP: under 30 minutes
     * for one and two hour jobs, and under 60 for four hour and same day jobs. Other options show
     * plain minutes.
     */
    public static String formatDeliverFor(SBDeliveryMapModel deliveryMap){
        Date now = new Date();
        long diff = 0;
        String label = "ASAP";
        if(deliveryMap.getDeliver_for() != null){
            diff = deliveryMap.getDeliver_for().getTime() - now.getTime();

            // The gap is made positive here; a past time is sent to "ASAP" by the final return
            // instead.
            double minutes = Math.abs( (diff/1000.0)/60.0 );
            // Example: due in 45 minutes, a two hour job shows "45m" while a four hour job shows
            // "ASAP"; due in 150 minutes, both show "2h30m".
            if(deliveryMap.getDelivery_option() == DELIVERY_OPTION.ONE_HOUR || deliveryMap.getDelivery_option() == DELIVERY_OPTION.TWO_HOUR){
                if(minutes < 30){
                    label = "ASAP";
                } else if (minutes < 60) {
                    label = (int)minutes+"m";
                } else if(minutes < 1440){
                    int m = (int) (minutes%60);
                    int h = (int) (minutes/60);
                    label = m < 10 ? h + "h0" + m + "m" : h + "h" + m + "m";
                } else {
                    label = ((int) (minutes/1440))+"d" + (int)((minutes % 1440)/60) + "h";
                }
            } else if(deliveryMap.getDelivery_option() == DELIVERY_OPTION.FOUR_HOUR || deliveryMap.getDelivery_option() == DELIVERY_OPTION.SAME_DAY || deliveryMap.getDelivery_option() == DELIVERY_OPTION.SAME_DAY_VOLUME){
                if(minutes < 60){
                    label = "ASAP";
                } else if(minutes < 1440){
                    int m = (int) (minutes%60);
                    int h = (int) (minutes/60);
                    label = m < 10 ? h + "h0" + m + "m" : h + "h" + m + "m";
                } else {
                    label = ((int) (minutes/1440))+"d" + (int)((minutes % 1440)/60) + "h";
                }
            } else {
                if(minutes < 60){
                    label = (int)minutes+"m";
                } else if(minutes < 1440){
                    int m = (int) (minutes%60);
                    int h = (int) (minutes/60);
                    label = m < 10 ? h + "h0" + m + "m" : h + "h" + m + "m";
                } else {
                    label = ((int) (minutes/1440))+"d" + (int)((minutes % 1440)/60) + "h";
                }
            }
        }
        // A negative gap overrides whatever label was built, so overdue jobs read "ASAP".
        return diff >= 0 ? label : "ASAP";
    }

    /**
     * Looks a resource up by name and type in the app's own package; Resources.getIdentifier
     * returns 0 when nothing matches.
     */
    public static int getResourceId(String name, String type){
        return SherpaApplication.getAppContext().getResources().getIdentifier(name, type, SherpaApplication.getAppContext().getPackageName());
    }

    /**
     * Builds the drop-down list for the courier's region from a JSON object held in
     * CourierSession.deviceId. The object is keyed by region code, and each key holds an array of
     * objects with "name" and "id". A non-empty cached list is returned at once. NZ couriers get
     * only the "NZ" entries; others get the entries under their state code, or the "AU" entries
     * when no state entries exist. A JSON error is reported and gives null.
     */
    public static ArrayList loadRegions() {
        ArrayList dropItems = new ArrayList<>();

        // An empty deviceId is reloaded from the preference that saveCourier writes under
        // deliveryProofIdsKey.
        if(CourierSession.getInstance().deviceId == null || CourierSession.getInstance().deviceId.isEmpty()){
            CourierSession.getInstance().deviceId = CourierPrefs.getString2(CourierSession.getInstance().currentActivity, AppConstants.deliveryProofIdsKey);
        }

        // An empty cached list doesn't count, so an empty result is rebuilt on every call until
        // items are found.
        ArrayList cachedItems = CourierSession.getInstance().getCachedItems();
        if (cachedItems != null && !cachedItems.isEmpty()) {
            return cachedItems;
        }

        // Without a courier or a JSON string, the loop is skipped and an empty list is cached and
        // returned.
        if(CourierSession.getInstance().courier != null && CourierSession.getInstance().deviceId != null) {


            try {
                JsonObject localDeliveryProofJson = new JsonObject(CourierSession.getInstance().deviceId);
                Iterator<String> keyItor = localDeliveryProofJson.keys();
                ArrayList auItems = new ArrayList<>();
                while (keyItor.hasNext()) {
                    String key = keyItor.next();
                    // For an NZ courier every other key, AU included, is ignored, so auItems stays
                    // empty and no fallback applies.
                    if(CourierSession.getInstance().courier.getCountryCode() != null && CourierSession.getInstance().courier.getCountryCode().equals("NZ")){
                        if(key.equals("NZ")){
                            JsonArray jargs = localDeliveryProofJson.getJsonArray(key);
                            for (int i = 0; i < jargs.length(); i++) {
                                JsonObject jargsObject = jargs.getJsonObject(i);
                                dropItems.add(new DropDownItem(jargsObject.getString("name"), jargsObject.getInt("id")));
                            }
                        }
                    } else if (key.equals("AU")) {
                        JsonArray jargs = localDeliveryProofJson.getJsonArray(key);
                        for (int i = 0; i < jargs.length(); i++) {
                            JsonObject jargsObject = jargs.getJsonObject(i);
                            auItems.add(new DropDownItem(jargsObject.getString("name"), jargsObject.getInt("id")));
                        }
                    } else if( key.equals(CourierSession.getInstance().courier.getStateCode())) {
                        JsonArray jargs = localDeliveryProofJson.getJsonArray(key);
                        for (int i = 0; i < jargs.length(); i++) {
                            JsonObject jargsObject = jargs.getJsonObject(i);
                            dropItems.add(new DropDownItem(jargsObject.getString("name"), jargsObject.getInt("id")));
                        }
                    }



                }
                // Fallback example: a courier whose state code has no key, reading an object with
                // only "AU" entries, gets the AU list.
                if(dropItems.size() == 0) dropItems.addAll(auItems);
            } catch (JsonException je) {
                // Returning before setCachedItems leaves the cache as it was, so the next call
                // tries again.
                ErrorReporter.INSTANCE.report(je,null);
                return null;
            }
        }
        CourierSession.getInstance().setCachedItems(dropItems);
        return dropItems;
    }

    /**
     * True unless a key equal to "exclusive_job_offer", ignoring case, holds false. A value that
     * throws JsonException when read as a boolean is skipped, which leaves the result true.
     */
    public static boolean hasNoExclusiveOffer(JsonObject errors) {
        boolean hasProperties = true;

        for (Iterator<String> it = errors.keys(); it.hasNext(); ) {
            String key = it.next();
            try {
                if (key.equalsIgnoreCase("exclusive_job_offer") && errors.has(key)) {
                    if(!errors.getBoolean(key)) {
                        hasProperties = false;
                    }
                }
            } catch (JsonException je) {

            }
        }

        return hasProperties;
    }

    /**
     * True when KeyCharacterMap reports no physical back key or no physical home key.
     */
    public static boolean hasSoftKeysMissing() {
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        boolean hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);
        return !hasBackKey || !hasHomeKey;
    }

    /**
     * Hides the keyboard for the focused view of the current activity; nothing happens without an
     * activity or a focused view. HIDE_NOT_ALWAYS leaves on screen a keyboard that was shown with
     * SHOW_FORCED.
     */
    public static void hideKeyboard() {
        if (CourierSession.getInstance().currentActivity == null) return;

        View view = CourierSession.getInstance().currentActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) CourierSession.getInstance().currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * True for the six states before the parcel is picked up: NEW, OPENED, ASSIGNED, PAID,
     * ON_MY_WAY_PICKUP and ARRIVED_PICKUP. buildRouteGroups uses the same set minus ASSIGNED to
     * decide which jobs still need a pickup stop.
     */
    public static boolean isActiveState(SBDeliveryModel deliveryModel) {
        return deliveryModel.getState() == OrderStatus.NEW ||
                deliveryModel.getState() == OrderStatus.OPENED ||
                deliveryModel.getState() == OrderStatus.ASSIGNED ||
                deliveryModel.getState() == OrderStatus.PAID ||
                deliveryModel.getState() == OrderStatus.ON_MY_WAY_PICKUP ||
                deliveryModel.getState() == OrderStatus.ARRIVED_PICKUP;
    }

    /**
     * A session counts as saved when SecurePrefs holds a non-empty refresh token; logout's
     * clearAll removes it, while clearSession leaves it.
     */
    public static Boolean hasSavedSession() {

        String oauthToken = SecurePrefs.INSTANCE.getString(AppConstants.refreshTokenKey);
        if (oauthToken.equalsIgnoreCase("")) {
            return false;
        }

        return true;
    }

    /**
     * A null courier is unapproved. Without the approved flag, a courier still passes when
     * hasCompletedBackgroundChecks holds and isUnapprovedAndOnboardingCompleted is true.
     */
    public static Boolean isCourierApproved(SBCourierModel courier) {
        if(courier == null) return false;
        if (courier.getApproved()) {
            return true;
        } else if(DeliveryUtils.hasCompletedBackgroundChecks(courier) && courier.isUnapprovedAndOnboardingCompleted()){
            return true;
        }

        return false;
    }

    /**
     * For pickups, this is true from one hour before the curfew start, through the curfew, until
     * one minute after it finishes. For deliveries, it is true strictly inside the period from
     * start to finish plus one minute. A null curfew, start or finish time gives false.
     */
    public static boolean isCurfewActive(CurfewModel curfew,boolean pickup) {
        boolean active = false;
        if(curfew != null && curfew.getStartAt() != null && curfew.getFinishAt() != null) {
            // Now is read once, and both modes compare it against the finish moved one minute
            // later.
            Date dnow = new Date();
            Date dnow2 = DeliveryUtils.addMinutes(curfew.getFinishAt(),1);

            if(pickup){
                if(dnow.compareTo(curfew.getStartAt()) < 0){
                    // This measures the gap to the start, so |minutes| < 60 covers the last hour
                    // before the start. For example, 90 minutes before the start gives a gap of
                    // 90, so the curfew isn't active yet.
                    long minutes = (curfew.getStartAt().getTime() - dnow.getTime())/1000/60;
                    // The division truncates toward zero. Example: 59 minutes 59 seconds before
                    // the start gives 59, so the curfew is active; 60 minutes 30 seconds gives 60,
                    // so it isn't.
                    if(Math.abs( minutes ) < 60){
                        active = true;
                    }
                } else if(dnow.compareTo(dnow2) <= 0) {
                    active = true;
                }
            } else {
                // Deliveries get no lead-up hour, and both ends are strict: exactly at the start,
                // or exactly one minute after the finish, the result is false.
                if(curfew.getStartAt().compareTo(dnow) < 0 && dnow.compareTo(dnow2) < 0){
                    active = true;
                }
            }
        }

        return active;
    }

    /**
     * Chooses the wording by whether the curfew start has passed. Before it, jobs must be
     * delivered before the start time; after it, they must not be delivered before the finish
     * time. The start must be non-null; a null finish leaves an empty time at the end. Example: a
     * 10:00 pm start not yet reached gives "...MUST be delivered before 10:00 pm".
     */
    public static String getCurfewMessage(CurfewModel curfew) {
        StringBuilder builder;
        Date time;
        if (curfew.getStartAt().compareTo(new Date()) < 0) {
            builder = new StringBuilder();
            builder.append("Due to RSA regulations these jobs MUST NOT be delivered before ");
            time = curfew.getFinishAt();
        } else {
            builder = new StringBuilder();
            builder.append("Due to RSA regulations these jobs MUST be delivered before ");
            time = curfew.getStartAt();
        }
        // formatTime12h gives a lowercase 12-hour time in the device zone.
        return builder.append(formatTime12h(time)).toString();
    }

    /**
     * True when the date is in the future, or when it is null.
     */
    public static boolean isAfterNow(Date date){
        if(date != null){
            Calendar cal = Calendar.getInstance();
            Calendar nowCal = Calendar.getInstance();
            cal.setTimeInMillis(date.getTime());
            // Calendar.before compares milliseconds, so a date equal to now gives false.
            return nowCal.before(cal);
        }
        return true;
    }

    /**
     * Any string Double.parseDouble accepts counts, such as " 12 ", "1e3", "NaN" or "Infinity".
     * parseDouble(null) throws NullPointerException, which passes to the caller.
     */
    public static Boolean isNumeric(String str) {
        try {
            double d = Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * Treats several sentinels as empty: null; the strings "", a single space and "null" in any
     * case; and -1 as an Integer, Float or Double. A Long -1, two spaces and any other type give
     * false.
     */
    public static Boolean isEmptyValue(Object obj) {
        if(obj == null){
            return true;
        } else if(obj instanceof String){
            return ((String)obj).equalsIgnoreCase("") || ((String)obj).equalsIgnoreCase(" ") || ((String)obj).equalsIgnoreCase("null");
        } else if(obj instanceof Integer){
            return ((Integer)obj) == -1;
        } else if(obj instanceof Float){
            return ((Float)obj) == -1;
        } else if(obj instanceof Double){
            return ((Double)obj) == -1;
        }
        return false;
    }

    /**
     * Moves the current time by whole calendar days and keeps the time of day; negative days go
     * back.
     */
    public static Date getDateAfterDays(int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.DATE, days);
        return cal.getTime();
    }

    /**
     * Returns the stop in list whose unique key matches this address, type, position, items code
     * and state, and appends a new stop when none does. The key joins those parts with no
     * separators. Example: position 3, "delivery", id 57, contact "A", code "X1" and PICKED_UP
     * give "3delivery57AX1picked up". A new stop takes its coordinates from the address strings,
     * which must parse as doubles.
     */
    static public RouteSingleModel findOrAddRouteStop(SBAddressModel address, String type, long routeOrderNumber, String deliveryItemsCode, OrderStatus deliveryState, ArrayList<RouteSingleModel> list) {
        boolean found = false;
        int section_index = 0;
        for (RouteSingleModel section : list) {


            String routeKey = section.getUniqueKey();
            // This string must equal the one passed to the constructor when a stop is added, or
            // the same stop would be appended again on the next call.
            String deliveryKey = routeOrderNumber + type + address.getId() + address.getContact_name() + deliveryItemsCode + getStateLabel(deliveryState);


            Log.d("mac", "section_uniqueKey : " + routeKey + " vs deliveryKey : " + deliveryKey + address.getContact_name() + deliveryItemsCode);
            if (routeKey.equals(deliveryKey)) {
                found = true;
                Log.d("mac", "### Found ###");
                break;
            }

            section_index++;
        }

        // When nothing matched, section_index has counted past every entry and equals the old
        // size. That is the index of the stop appended here, so the final get returns it.
        if (!found) {
            RouteSingleModel routeModel = new RouteSingleModel(routeOrderNumber + type + address.getId() + address.getContact_name() + deliveryItemsCode + getStateLabel(deliveryState));
            routeModel.setLat(Double.parseDouble(address.getLatitude()));
            routeModel.setLng(Double.parseDouble(address.getLongitude()));
            list.add(routeModel);
            Log.d("mac", "### adding delivery ### "+section_index);
        }

        return list.get(section_index);
    }

    /**
     * Fills in the fields buildRouteGroups reads later: the type decides whether the stop number
     * goes to pickup or delivery, and the position is the sort key.
     */
    static public void applyRouteStopDetails(SBAddressModel address, int routeOrderNumber, String type, RouteSingleModel routeModel) {
        routeModel.setType(type);
        routeModel.setAddress(address);
        routeModel.setPosition(routeOrderNumber);
    }

    /**
     * When validation is required, only submitted checks count; otherwise an approved courier
     * passes without them. In short, validating gives submitted, and not validating gives approved
     * or submitted.
     */
    public static boolean hasCompletedBackgroundChecks(SBCourierModel courierSession) {
        if (courierSession.getValidateBgChecks()) {
            return courierSession.getSubmittedBackgroundChecks();
        } else {
            return courierSession.getApproved() ? true : courierSession.getSubmittedBackgroundChecks();
        }
    }

    /**
     * Makes linkedText inside source clickable and coloured, and underlined when switchOnUnderline
     * is set. The span covers only the first occurrence. linkedText must occur in source, since
     * indexOf returns -1 otherwise and setSpan rejects the negative start. A null listener gives a
     * span that is styled but does nothing on click.
     */
    static public SpannableString createClickableLink(String source, String linkedText, final boolean switchOnUnderline, final View.OnClickListener onClickListener) {
        SpannableString ss = new SpannableString(source);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //Changing style
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#0097A9"));
                ds.setUnderlineText(switchOnUnderline);
            }
        };


        int startIndexOfLink = source.indexOf(linkedText);
        ss.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + linkedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    /**
     * Drops the courier and avatar from the session, then clears the stored courier details and
     * the local notification count. Unlike logout, it keeps SecurePrefs and fetches no token, so
     * hasSavedSession can still return true afterwards.
     */
    public static void clearSession(Context ctx) {

        CourierSession.getInstance().courier = null;
        CourierSession.getInstance().avatar = null;
        CourierPrefs.clearCourierDetails(ctx);
        NotificationHandler.getInstance().clearLocalNotificationCount();
    }


    /**
     * Joins street, city and postal code with single spaces, skipping any part isEmptyValue treats
     * as empty. With no street, the result starts with a space, e.g. " Lakeside 1234".
     */
    public static String formatAddress(SBAddressModel address) {
        String results = isEmptyValue(address.getStreet_address()) != true ? address.getStreet_address() : "";
        results += !isEmptyValue(address.getCity()) ? " " + address.getCity() : "";
        results += !isEmptyValue(address.getPostal_code()) ? " " + address.getPostal_code() : "";

        return results;
    }

    /**
     * Logs out the user.
     */
    public static void logout(final Task task) {

        // Needs CourierSession's currentActivity, both for the system service and as the
        // preference context.
        WindowManager w = (WindowManager) CourierSession.getInstance().currentActivity.getSystemService(Context.WINDOW_SERVICE);

        // Session state is cleared in memory first, then in CourierPrefs and SecurePrefs, before
        // the token request starts. Clearing SecurePrefs removes the refresh token that
        // hasSavedSession checks.
        CourierSession.getInstance().courier = null;
        CourierSession.getInstance().avatar = null;
        CourierPrefs.clearCourierDetails(CourierSession.getInstance().currentActivity);
        SecurePrefs.INSTANCE.clearAll();
        NotificationHandler.getInstance().clearLocalNotificationCount();
        CourierApiClient instance = CourierApiClient.getInstance();
        // The caller's task runs only when fetchClientToken invokes this callback; a null task is
        // skipped.
        instance.fetchClientToken(new Task() {
            @Override
            public void run() {
                if(task != null) task.run();
            }
        });
    }


    public static void emptyHook(){}

    /**
     * Logs out, then, from the logout callback, clears the notification alias and opens the login
     * screen.
     */
    static public void navigateToLogin(){
        logout(new Task() {
            @Override
            public void run() {
                NotificationHandler.getInstance().clearAlias();
                Intent courier_login = new Intent(CourierSession.getInstance().currentActivity, SCLoginActivity.class);
                // NEW_TASK with CLEAR_TASK discards every activity in the task, so back can't
                // return to the signed-out screens. NO_HISTORY keeps the login activity off the
                // stack once the user leaves it.
                courier_login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                courier_login.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                CourierSession.getInstance().currentActivity.startActivity(courier_login);

            }
        });
    }

    /**
     * Stores the courier JSON as the session's model first, so the return value is set even if
     * saving fails. It then copies five strings to SecurePrefs and two flags to CourierPrefs, tags
     * Bugsnag reports with the courier, and saves deviceId under the key loadRegions reads. All
     * steps share one try, so a missing key stops every later step and the error is dropped.
     */
    public static SBCourierModel saveCourier(JsonObject courierJson) {
        CourierSession.getInstance().courier = new SBCourierModel(courierJson);
        try {
            SecurePrefs securePrefs = SecurePrefs.INSTANCE;
            securePrefs.putString(CourierSession.getInstance().currentActivity, AppConstants.firstCourierStringKey, courierJson.getString(AppConstants.firstCourierStringKey));
            securePrefs.putString(CourierSession.getInstance().currentActivity, AppConstants.secondCourierStringKey, courierJson.getString(AppConstants.secondCourierStringKey));
            securePrefs.putString(CourierSession.getInstance().currentActivity, AppConstants.thirdCourierStringKey, courierJson.getString(AppConstants.thirdCourierStringKey));
            securePrefs.putString(CourierSession.getInstance().currentActivity, AppConstants.fourthCourierStringKey, courierJson.getString(AppConstants.fourthCourierStringKey));
            securePrefs.putString(CourierSession.getInstance().currentActivity, AppConstants.fifthCourierStringKey, courierJson.getString(AppConstants.fifthCourierStringKey));
            CourierPrefs.putBoolean(CourierSession.getInstance().currentActivity, AppConstants.firstCourierFlagKey, courierJson.getBoolean(AppConstants.firstCourierFlagKey));
            CourierPrefs.putBoolean(CourierSession.getInstance().currentActivity, AppConstants.secondCourierFlagKey, courierJson.getBoolean(AppConstants.secondCourierFlagKey));
            Bugsnag.setUser("" + CourierSession.getInstance().courier.getId(), CourierSession.getInstance().courier.getEmailAddress(), CourierSession.getInstance().courier.getFirstName());
            if (CourierSession.getInstance().deviceId != null) {
                CourierPrefs.putString(CourierSession.getInstance().currentActivity, AppConstants.deliveryProofIdsKey, CourierSession.getInstance().deviceId);
            }
        } catch (JsonException je) {

        }
        return CourierSession.getInstance().courier;
    }

    /**
     * Formats with milliseconds and an RFC 822 offset such as +1000, in the device's default time
     * zone; parseIsoDateTimeMillis reads this shape back. A null date gives an empty string.
     */
    public static String formatIsoDateTime(Date date) {
        if (date == null) return "";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        String utcDate = sdf.format(date);
        return utcDate;
    }

    /**
     * Year-month-day in the device zone. isAlcoholChecklistDue compares strings of this form, so
     * this defines when the day rolls over.
     */
    public static String formatIsoDate(Date date) {
        if (date == null) return "";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getDefault());
        String dateUnformatted = sdf.format(date);
        return dateUnformatted;
    }



    public static String formatDateSlash(Date date) {
        if (date == null) return "";

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        sdf.setTimeZone(TimeZone.getDefault());
        String dateUnformatted = sdf.format(date);
        return dateUnformatted;
    }

    /**
     * Day, abbreviated month and 12-hour time, with AM and PM lowercased afterwards. Month and
     * marker text follow the default locale, so the replacement only changes English markers.
     */
    public static String formatDisplayDateTime(Date date) {
        if (date == null) return "";

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, hh:mm a");
        sdf.setTimeZone(TimeZone.getDefault());
        String dateUnformatted = sdf.format(date).replace("AM", "am").replace("PM", "pm");
        return dateUnformatted;
    }

    /**
     * Lowercases the whole result, so the markers become am and pm; hh pads the hour to two
     * digits, giving e.g. "09:05 pm".
     */
    public static String formatTime12h(Date date) {
        if (date == null) return "";

        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
        sdf.setTimeZone(TimeZone.getDefault());
        String timeUnformatted = sdf.format(date).toLowerCase();
        return timeUnformatted;
    }

    /**
     * An invalid pattern makes SimpleDateFormat throw IllegalArgumentException, which is caught
     * and gives an empty string, the same as a null date.
     */
    public static String formatDate(Date date, String pattern) {
        if (date == null) return "";

        try{
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            sdf.setTimeZone(TimeZone.getDefault());
            String dateUnformatted = sdf.format(date);
            return dateUnformatted;
        }  catch(Exception e){

        }

        return "";
    }



    /**
     * Parses seconds with an offset and no milliseconds; a string with milliseconds fails here and
     * needs parseIsoDateTimeMillis. A ParseException is printed and gives null.
     */
    public static Date parseIsoDateTime(String date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZ");
            sdf.setTimeZone(TimeZone.getDefault());
            Date parsedDate = sdf.parse(date);
            return parsedDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Parses with the caller's pattern in the default zone and locale; only a ParseException is
     * turned into null.
     */
    public static Date parseDate(String date, String pattern) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return sdf.parse(date);
        } catch (ParseException e) {
        }

        return null;
    }

    /**
     * The formatter is lenient by default, so an out-of-range month or day rolls into the next one
     * instead of failing; isValidDdMmYyyy turns leniency off for strict checks. Text after the
     * date is ignored, because parse(String) needn't consume the whole string.
     */
    public static Date parseIsoDate(String date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            sdf.setTimeZone(TimeZone.getDefault());
            Date parsedDate = sdf.parse(date);
            return parsedDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Counterpart of formatIsoDateTime; null input returns null before any parsing.
     */
    public static Date parseIsoDateTimeMillis(String date) {
        if(date == null) return null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            sdf.setTimeZone(TimeZone.getDefault());
            Date parsedDate = sdf.parse(date);
            return parsedDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * DateUtils.isToday checks the calendar day in the device zone; a null date gives false.
     */
    public static boolean isToday(Date date) {
        if(date != null){
            return DateUtils.isToday(date.getTime());
        }
        return false;
    }

    /**
     * True only for text that is non-empty and matches the platform's EMAIL_ADDRESS pattern.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Checks day, month and year text with no separators. Leniency is off, so day 31 in a 30-day
     * month, or month 13, throws ParseException and gives false.
     */
    public static boolean isValidDdMmYyyy(String dateString){
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");
            sdf.setLenient(false);
            sdf.setTimeZone(TimeZone.getDefault());
            sdf.parse(dateString);
            return true;
        } catch(ParseException e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Opens the messaging screen over CourierSession's current activity.
     */
    public static void showSupportChat(Context ctx, int guestId) {
        Zendesk.getInstance().getMessaging().showMessaging(CourierSession.getInstance().currentActivity);
    }

    /**
     * Scales by densityDpi / 160 without rounding, using the app context's metrics: 16 dp at 480
     * dpi gives 48.0. scaleDpToPx rounds and reads the system metrics instead.
     */
    public static float dpToPixels(int dpValue) {
        DisplayMetrics displayMetrics = SherpaApplication.getAppContext().getResources().getDisplayMetrics();
        int displayDensity = displayMetrics.densityDpi;
        float value = dpValue * (displayDensity / 160f);
        return value;
    }

    /**
     * Collects the delivery of each stop marked leave unattended, limited to batched stops when
     * batchedOnly is set. A job's pickup and delivery stops point at the same delivery, so a job
     * can appear twice. Every stop must have a delivery set.
     */
    public static ArrayList getUnattendedDeliveries(ArrayList<RouteSingleModel> routeStops, boolean batchedOnly) {
        ArrayList<SBDeliveryModel> deliveries = new ArrayList<>();
        for (RouteSingleModel routeStop : routeStops) {
            if ((batchedOnly && !routeStop.isBatched()) || !routeStop.getDelivery().isLeave_unattended()) {
                continue;
            }
            deliveries.add(routeStop.getDelivery());
        }
        return deliveries;
    }

    /**
     * Complement of getUnattendedDeliveries without the batch filter; the same job can appear once
     * per stop.
     */
    public static ArrayList getAttendedDeliveries(ArrayList<RouteSingleModel> routeStops) {
        ArrayList<SBDeliveryModel> deliveries = new ArrayList<>();
        for (RouteSingleModel routeStop : routeStops) {
            if (!routeStop.getDelivery().isLeave_unattended()) {
                deliveries.add(routeStop.getDelivery());
            }
        }
        return deliveries;
    }

    /**
     * Builds a new object on each call, so changing the result affects no other caller.
     */
    public static SBCountryModel getDefaultCountry() {
        SBCountryModel country = new SBCountryModel();
        country.setName("Australia");
        country.setCode("AU");
        country.setFlag("au");
        country.setPhoneCode("61");
        return country;
    }

    public static int countBatchedStops(ArrayList<RouteSingleModel> routeStops) {
        int count = 0;
        for (RouteSingleModel routeStop : routeStops) {
            if (routeStop.isBatched()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Fills the onboarding banner for the given status and always shows it. The branches set
     * different fields: RETAINER sets the button label but not its visibility, and TRAINING shows
     * the button without setting its label. AWAITING and INCOMPLTED hide the button. Every other
     * status, null included, shows it labelled to complete the profile. Fields a branch leaves
     * alone keep their earlier values.
     */
    public static void bindStatusView(TrainingItemBase viewBinding, OnboardingStatus status){
        if(status == OnboardingStatus.RETAINER){
            viewBinding.root.setVisibility(View.VISIBLE);
            viewBinding.title.setText("You’re currently on retainer");
            viewBinding.description.setText("Jobs will appear in My Jobs once assigned.");
            viewBinding.trainingButton.setText("Go to My Jobs");
            viewBinding.icon.setImageResource(R.drawable.ic_retainer);
        } else if(status == OnboardingStatus.TRAINING){
            viewBinding.root.setVisibility(View.VISIBLE);
            viewBinding.title.setText("You've been assigned a training");
            viewBinding.description.setText("To once again view and accept new jobs, please complete the training below.\nCheck your email for more details.");
            viewBinding.trainingButton.setVisibility(View.VISIBLE);
            viewBinding.icon.setImageResource(R.drawable.ic_training);
        } else if(status == OnboardingStatus.AWAITING){
            viewBinding.root.setVisibility(View.VISIBLE);
            viewBinding.title.setText("Your profile is awaiting approval");
            viewBinding.description.setText("It's in line with the onboarding team for review – we'll reach out with your approval status as soon as we can.");
            viewBinding.trainingButton.setVisibility(View.GONE);
            viewBinding.icon.setImageResource(R.drawable.ic_awaiting);
        } else if(status == OnboardingStatus.INCOMPLTED) {
            viewBinding.root.setVisibility(View.VISIBLE);
            viewBinding.title.setText("Your profile is incomplete");
            viewBinding.description.setText("Check your email for more details.\nOnce complete, we'll review and reach out with your approval status ASAP.");
            viewBinding.trainingButton.setVisibility(View.GONE);
            viewBinding.icon.setImageResource(R.drawable.ic_incomplete);
        } else {
            viewBinding.root.setVisibility(View.VISIBLE);
            viewBinding.title.setText("Your profile is incomplete");
            viewBinding.trainingButton.setText("Complete my driver profile now");
            viewBinding.description.setText("Please provide the remaining information and/or documentation required to complete your driver profile.");
            viewBinding.trainingButton.setVisibility(View.VISIBLE);
            viewBinding.icon.setImageResource(R.drawable.ic_incomplete);
        }
    }

    /**
     * Rounds to the nearest pixel using system display metrics: 1.5 dp at 240 dpi is 2.25, giving
     * 2.
     */
    public static int scaleDpToPx(float dp){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.densityDpi / 160f));
        return px;
    }

    /**
     * Opens the dialer with a support number filled in; ACTION_DIAL places no call and needs no
     * call permission. NZ couriers get one number, and everyone else, including when no courier is
     * loaded, gets the other. A null context does nothing.
     */
    public static void dialSupport(Context c){

        if(c != null){

            if(CourierSession.getInstance().courier != null && CourierSession.getInstance().courier.getCountryCode() != null && CourierSession.getInstance().courier.getCountryCode().equals("NZ")){
                Intent notification = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+6490000000", null));
                c.startActivity(notification);
            } else {
                Intent notification = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "0200000000", null));
                c.startActivity(notification);
            }



        }
    }

    /**
     * Matching ignores case and also hits words inside longer words. When any word matches, the
     * lowercased copy is returned, so the rest of the text loses its capitals; with no match, the
     * text comes back unchanged. replaceAll treats each word as a regular expression, which
     * matches literally here because the words are plain letters.
     */
    public static String censorProfanity(String text){
        String[] badWords = new String[]{"cunt","dick","fucking"};
        String[] replacements = new String[]{"C***","D***","F******"};
        int index = 0;
        boolean containsBadword = false;
        String lowerText = text.toLowerCase();
        for(String badWord : badWords){
            if(lowerText.contains(badWord)){
                lowerText = lowerText.replaceAll(badWord,replacements[index]);
                containsBadword = true;
            }
            index++;
        }
        if(containsBadword) text = lowerText;
        return text;
    }

    /**
     * Replaces only the last literal occurrence. Example: ("a,, b,, c", ",, ", " and ") gives "a,,
     * b and c"; with no occurrence, the string comes back as it is.
     */
    public static String replaceLast(String string, String toReplace, String replacement) {
        int pos = string.lastIndexOf(toReplace);
        if (pos > -1) {
            return string.substring(0, pos)
                    + replacement
                    + string.substring(pos + toReplace.length());
        } else {
            return string;
        }
    }

    /**
     * Due when no date is stored under "alcohol_checklist", or when the stored date isn't today's
     * date in formatIsoDate's form. This method only reads the preference, so today's date must be
     * stored elsewhere for the checklist to stop being due.
     */
    public static boolean isAlcoholChecklistDue(){
        if(DeliveryUtils.isEmptyValue(CourierPrefs.getString2(CourierSession.getInstance().currentActivity, "alcohol_checklist"))){
            Log.d("mac","ALCOHOL_CHECKLIST saving ... " + DeliveryUtils.formatIsoDate(new Date()));
            return true;
        } else {
            String alcoholChecklistDate = CourierPrefs.getString2(CourierSession.getInstance().currentActivity, "alcohol_checklist");
            Log.d("mac","date ... " + alcoholChecklistDate +" vs " + DeliveryUtils.formatIsoDate(new Date()));
            return !alcoholChecklistDate.equals(DeliveryUtils.formatIsoDate(new Date()));
        }
    }

    /**
     * Switches the field to the light font while it is empty and to semibold once it has text.
     * Only onTextChanged acts, so the font matches the content only after the first edit.
     */
    public static void bindTypefaceWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    editText.setTypeface(AppFonts.lightFont());
                } else {
                    editText.setTypeface(AppFonts.semiboldFont());
                }
            }

            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Maps a state to the word shown on route stops. The labels also form part of the stop and
     * group keys, so states sharing a label, such as PAID and ON_MY_WAY_DELIVERY, don't split a
     * group. Unlisted states give an empty string, and a null state throws NullPointerException
     * from the switch.
     */
    public static String getStateLabel(OrderStatus deliveryState) {
        switch (deliveryState) {
            case NEW:
            case OPENED:
            case ASSIGNED:
            case PARTIALLY_PAID:
            case NOT_READY:
                return "not ready";

            case PAID:
                return "on my way";
            case ON_MY_WAY_PICKUP:
            case ON_MY_WAY_DELIVERY:
                return "on my way";
            case ARRIVED_PICKUP:
            case ARRIVED_DELIVER:
                return "arrived";
            case PICKED_UP:
                return "picked up";
            case DELIVERED:
                return "delivered";

            case REFUNDED:
                return "refunded";
            case CLOSED:
                return "closed";
            case ONHOLD:
                return "on hold";
            case FAILED:
                return "failed";
            case CANCELLED:
                return "cancelled";

            default:
                return "";
        }
    }

    /**
     * Rebuilds routeStops and routeGroups in place from deliveries. Held and assigned jobs are
     * left out; jobs still before pickup get a pickup and a delivery stop, and the rest get only a
     * delivery stop. Stops are sorted by position, and runs of adjacent stops with the same
     * coordinates, type, contact, items code and state label become one group. Each group then
     * gets its state, arrived and deliverNow flags, and stop numbers.
     */
    public static void buildRouteGroups(List<SBDeliveryModel> deliveries, ArrayList<RouteSingleModel> routeStops,ArrayList<RouteGroupModel> routeGroups){
        // Both lists are cleared first, so the caller's old stops and groups are dropped and
        // findOrAddRouteStop only matches stops made in this call.
        routeStops.clear();
        routeGroups.clear();
        for (int i = 0; i < deliveries.size(); i++) {
            SBDeliveryModel sbDeliveryModel = deliveries.get(i);
            Log.d("mac", "status : " + sbDeliveryModel.getState());
            if (sbDeliveryModel.getState() != OrderStatus.ONHOLD &&
                    sbDeliveryModel.getState() != OrderStatus.ASSIGNED) {

                if (sbDeliveryModel.getState() == OrderStatus.NEW ||
                        sbDeliveryModel.getState() == OrderStatus.OPENED ||
                        sbDeliveryModel.getState() == OrderStatus.PAID ||
                        sbDeliveryModel.getState() == OrderStatus.ARRIVED_PICKUP ||
                        sbDeliveryModel.getState() == OrderStatus.ON_MY_WAY_PICKUP) {

                    Log.d("mac", "show pickup and delivery");

                    // A position of -1 means the job has no pickup stop on this route.
                    if (sbDeliveryModel.getPickupPosition() != -1) {
                        RouteSingleModel pickupRouteModel = DeliveryUtils.findOrAddRouteStop(sbDeliveryModel.getPickup_address(),
                                "pickup",
                                sbDeliveryModel.getPickupPosition(),
                                sbDeliveryModel.getDeliveryItemsCode(),
                                sbDeliveryModel.getDeliveryState().getCode(),
                                routeStops);
                        // If another job produced the same key, the stop is reused and now points
                        // at this job.
                        pickupRouteModel.setDelivery(sbDeliveryModel);
                        DeliveryUtils.applyRouteStopDetails(sbDeliveryModel.getPickup_address(),sbDeliveryModel.getPickupPosition(),"pickup",pickupRouteModel);
                    }


                    if (sbDeliveryModel.getDeliveryPosition() != -1) {
                        RouteSingleModel deliveryRouteModel = DeliveryUtils.findOrAddRouteStop(sbDeliveryModel.getDelivery_address(),
                                "delivery",
                                sbDeliveryModel.getDeliveryPosition(),
                                sbDeliveryModel.getDeliveryItemsCode(),
                                sbDeliveryModel.getDeliveryState().getCode(),
                                routeStops);
                        deliveryRouteModel.setDelivery(sbDeliveryModel);
                        DeliveryUtils.applyRouteStopDetails(sbDeliveryModel.getDelivery_address(),sbDeliveryModel.getDeliveryPosition(),"delivery",deliveryRouteModel);
                    }

                } else {
                    // Jobs past the pickup states get only their delivery stop.
                    Log.d("mac", "show delivery and " + sbDeliveryModel.getState());
                    if (sbDeliveryModel.getDeliveryPosition() != -1) {
                        RouteSingleModel deliveryRouteModel = DeliveryUtils.findOrAddRouteStop(sbDeliveryModel.getDelivery_address(),
                                "delivery",
                                sbDeliveryModel.getDeliveryPosition(),
                                sbDeliveryModel.getDeliveryItemsCode(),
                                sbDeliveryModel.getDeliveryState().getCode(),
                                routeStops);
                        deliveryRouteModel.setDelivery(sbDeliveryModel);
                        DeliveryUtils.applyRouteStopDetails(sbDeliveryModel.getDelivery_address(),sbDeliveryModel.getDeliveryPosition(),"delivery",deliveryRouteModel);
                    }

                }

            }
        }

        //sort stops by pickup and delivery position
        Collections.sort(routeStops, new Comparator<RouteSingleModel>() {
            @Override
            public int compare(RouteSingleModel a, RouteSingleModel b) {
                // Sorts by ascending position. Collections.sort is stable, so stops with equal
                // positions keep the order they were added in, which puts a job's pickup before
                // its delivery.
                return a.getPosition() - b.getPosition();
            }
        });

        // Holds the previous stop's key, and only consecutive stops merge: keys A, B, A after
        // sorting give three groups.
        String uniquekey = "";
        //build stop groups
        for (int i = 0; i < routeStops.size(); i++) {

            RouteSingleModel deliveryModel = routeStops.get(i);
            if(deliveryModel != null) {
                String returnKey = "";
                if(deliveryModel != null) {
                    // The latitude and longitude strings are joined directly to the other parts,
                    // so two stops group only when every part matches as text.
                    returnKey = deliveryModel.getAddress().getLatitude() + deliveryModel.getAddress().getLongitude() + deliveryModel.getType() + deliveryModel.getAddress().getContact_name() + deliveryModel.getDelivery().getDeliveryItemsCode() + getStateLabel(deliveryModel.getDelivery().getDeliveryState().getCode());
                }

                if (uniquekey.equals(returnKey)) {

                    // Merging appends to the last group. Its state is set from the first item only
                    // if not set yet, and the pass below sets it again in any case.
                    RouteGroupModel existingRouteGroup = routeGroups.get(routeGroups.size()-1);
                    if(deliveryModel != null) {
                        existingRouteGroup.setType(deliveryModel.getType());
                    }
                    existingRouteGroup.getItems().add(deliveryModel);
                    if (existingRouteGroup.getStateModel() == null) {
                        existingRouteGroup.setStateModel(JobStatusMapper.INSTANCE.toJobState(existingRouteGroup.getItems().get(0).getDelivery().getState().getCode(), false));
                    }
                    // Items are also bucketed by run id, used as a string key; stops with no run
                    // go to noRunItems.
                    if(deliveryModel.getDelivery().getRun() != null) {

                        if (existingRouteGroup.getRunItems() == null) {
                            existingRouteGroup.setRunItems(new HashMap<String, ArrayList<RouteSingleModel>>());
                        }

                        if (existingRouteGroup.getRunItems().get(""+deliveryModel.getDelivery().getRun().getId()) == null) {
                            existingRouteGroup.getRunItems().put(""+deliveryModel.getDelivery().getRun().getId(), new ArrayList<RouteSingleModel>());
                        }

                        ArrayList<RouteSingleModel> rItems = existingRouteGroup.getRunItems().get(""+deliveryModel.getDelivery().getRun().getId());
                        rItems.add(deliveryModel);
                    } else {
                        if (existingRouteGroup.getNoRunItems() == null) {
                            existingRouteGroup.setNoRunItems(new ArrayList<RouteSingleModel>());
                        }
                        existingRouteGroup.getNoRunItems().add(deliveryModel);
                    }
                } else {
                    // A new group starts with this stop and buckets it by run in the same way.
                    RouteGroupModel routeGroup = new RouteGroupModel();
                    if(deliveryModel != null) {
                        routeGroup.setType(deliveryModel.getType());
                    }
                    ArrayList<RouteSingleModel> items = new ArrayList<>();
                    items.add(deliveryModel);
                    routeGroup.setItems(items);
                    if(routeGroup.getStateModel() == null) {
                        routeGroup.setStateModel(JobStatusMapper.INSTANCE.toJobState(routeGroup.getItems().get(0).getDelivery().getState().getCode(), false));
                    }
                    if(deliveryModel.getDelivery().getRun() != null){

                        if(routeGroup.getRunItems() == null){
                            routeGroup.setRunItems(new HashMap<String, ArrayList<RouteSingleModel>>());
                        }

                        if(routeGroup.getRunItems().get(""+deliveryModel.getDelivery().getRun().getId()) == null){
                            routeGroup.getRunItems().put(""+deliveryModel.getDelivery().getRun().getId(),new ArrayList<RouteSingleModel>());
                        }

                        ArrayList<RouteSingleModel> rItems = routeGroup.getRunItems().get(""+deliveryModel.getDelivery().getRun().getId());
                        rItems.add(deliveryModel);
                    } else {
                        if (routeGroup.getNoRunItems() == null) {
                            routeGroup.setNoRunItems(new ArrayList<RouteSingleModel>());
                        }
                        routeGroup.getNoRunItems().add(deliveryModel);
                    }

                    routeGroups.add(routeGroup);
                }
                if(deliveryModel != null) {
                    // The key is updated after both branches, so the next stop compares against
                    // this one.
                    uniquekey = deliveryModel.getAddress().getLatitude() + deliveryModel.getAddress().getLongitude() + deliveryModel.getType() + deliveryModel.getAddress().getContact_name() + deliveryModel.getDelivery().getDeliveryItemsCode() + getStateLabel(deliveryModel.getDelivery().getDeliveryState().getCode());
                }
            }

        }

        if(routeGroups.size() > 0) {
            //calculate arrived & deliverNow
            int brareRiaPosition = -1;
            for (int i = 0; i < routeGroups.size(); i++) {
                // A group counts as arrived unless any item is PAID, PICKED_UP or
                // ON_MY_WAY_PICKUP, and it is deliverNow if any item is.
                boolean arrived = true;
                boolean deliverNow = false;
                RouteGroupModel routeGroup = routeGroups.get(i);
                for (RouteSingleModel short_delivery : routeGroup.getItems()) {
                    if (short_delivery.getDelivery().getState() == OrderStatus.PAID ||
                            short_delivery.getDelivery().getState() == OrderStatus.PICKED_UP ||
                            short_delivery.getDelivery().getState() == OrderStatus.ON_MY_WAY_PICKUP) {
                        arrived = false;
                    }
                    if (short_delivery.getDelivery().isDeliverNow()) {

                        deliverNow = true;
                    }

                    //set stop numbers
                    if (short_delivery.getType() != null) {
                        // Stop numbers are the group's zero-based index; they are provisional
                        // until the renumbering after the reorder below.
                        if (short_delivery.getType().equalsIgnoreCase("pickup")) {
                            short_delivery.getDelivery().setPickupStopNumber(i);
                        } else {
                            short_delivery.getDelivery().setDeliveryStopNumber(i);
                        }
                    }
                }
                Log.d("RouteState","RouteState Setting state "+routeGroup.getItems().get(0).getDelivery().getState().getCode()+" Id "+routeGroup.getItems().get(0).getDelivery().getId());

                // The group's state comes from its first item.
                routeGroup.setStateModel(JobStatusMapper.INSTANCE.toJobState(routeGroup.getItems().get(0).getDelivery().getState().getCode(), false));
                routeGroup.setArrived(arrived);
                routeGroup.setDeliverNow(deliverNow);
                // When several groups match, the last one wins.
                boolean brareRiaFirst = RouteDisplayHelper.INSTANCE.isFirstStopBrareRia(routeGroup);
                if (brareRiaFirst) {
                    brareRiaPosition = i;
                }
            }

            // If the first group doesn't satisfy isFirstStopBrareRia but a later one does, that
            // later group moves to the front. Example: groups X, Y, Z with only Z matching become
            // Z, X, Y.
            boolean showingMyWay = RouteDisplayHelper.INSTANCE.isFirstStopBrareRia(routeGroups.get(0));
            if(!showingMyWay && brareRiaPosition > 0){
                RouteGroupModel routeGroupModel = routeGroups.get(brareRiaPosition);
                routeGroups.remove(brareRiaPosition);
                routeGroups.add(0,routeGroupModel);
            }

            // Numbers are assigned again so they follow the final order: in the example, Z becomes
            // stop 0, and X and Y become 1 and 2.
            for (int i = 0; i < routeGroups.size(); i++) {
                for (RouteSingleModel short_delivery : routeGroups.get(i).getItems()) {
                    if (short_delivery.getType() != null) {
                        if (short_delivery.getType().equalsIgnoreCase("pickup")) {
                            short_delivery.getDelivery().setPickupStopNumber(i);
                        } else {
                            short_delivery.getDelivery().setDeliveryStopNumber(i);
                        }
                    }

                }
            }
        }

    }

    /**
     * Same buckets as formatMinutes, measured from now to deliverFor; a null date gives "ASAP".
     * The sign of the gap is dropped, so a time 30 minutes past also gives "30m", unlike
     * formatDeliverFor.
     */
    public static String formatTimeUntil(Date deliverFor){
        if (deliverFor != null){
            Date now = new Date();
            long diff = deliverFor.getTime() - now.getTime();

            double minutes = Math.abs( (diff/1000.0)/60.0 );
            String label = "ASAP";
            if(minutes < 0){
                label = "ASAP";
            } else if (minutes < 60) {
                label = (int)minutes+"m";
            } else if(minutes < 1440){
                int m = (int) (minutes%60);
                int h = (int) (minutes/60);
                label = m < 10 ? h + "h0" + m + "m" : h + "h" + m + "m";
            } else {
                label = ((int) (minutes/1440))+"d" + (int)((minutes % 1440)/60) + "h";
            }
            return label;
        } else {
            return "ASAP";
        }
    }

    /*
     * The names below are the ones the screens and view models call; each does the work of the
     * helper above it names.
     */
    public static SBCourierModel saveCourierSession(JSONObject courierJson) {
        // A JsonObject is used as it is; any other JSONObject is wrapped in a new JsonObject
        // first.
        return saveCourier(courierJson instanceof JsonObject ? (JsonObject) courierJson : new JsonObject(courierJson));
    }

    public static String getErrorMessage(JSONObject error) {
        return parseErrorMessage(error instanceof JsonObject ? (JsonObject) error : new JsonObject(error));
    }

    /**
     * All the JSONObject error helpers end in parseErrorMessage(JsonObject) and give the same
     * sentence.
     */
    public static String formatErrors(JSONObject error) {
        return getErrorMessage(error);
    }

    public static String getProfileErrorString(JSONObject error) {
        return getErrorMessage(error);
    }

    public static Date adultBirthDateLimit() {
        return getEighteenYearsAgo();
    }

    public static String convertDateToString(Date date, String pattern) {
        return formatDate(date, pattern);
    }

    public static String formatTime(Date date) {
        return formatTime12h(date);
    }

    /**
     * Both this and formatTimestamp give the millisecond ISO form with an offset, not a display
     * format.
     */
    public static String formatDateTime(Date date) {
        return formatIsoDateTime(date);
    }

    public static String formatTimestamp(Date date) {
        return formatIsoDateTime(date);
    }

    public static String curfewMessage(CurfewModel curfew) {
        return getCurfewMessage(curfew);
    }

    public static String getCurfewText(CurfewModel curfew) {
        return getCurfewMessage(curfew);
    }

    public static int distanceBetween(Double lat1, Double lon1, Double lat2, Double lon2) {
        return distanceMetres(lat1, lon1, lat2, lon2);
    }

    public static int dpToPx(float dp) {
        return scaleDpToPx(dp);
    }

    /**
     * Uses isEmptyValue's rules, so "null", a single space and -1 count as empty, not only null.
     */
    public static Boolean isEmpty(Object obj) {
        return isEmptyValue(obj);
    }

    /**
     * Also uses isEmptyValue's rules: a non-null -1 or a "null" string returns true.
     */
    public static Boolean isObjectNull(Object obj) {
        return isEmptyValue(obj);
    }

    /**
     * Includes ASSIGNED and ARRIVED_PICKUP, as isActiveState does.
     */
    public static boolean isBeforePickup(SBDeliveryModel deliveryModel) {
        return isActiveState(deliveryModel);
    }

    /**
     * True until today's date is stored under "alcohol_checklist"; isRsaRequired returns the same
     * value.
     */
    public static boolean isAlcoholCheckEnabled() {
        return isAlcoholChecklistDue();
    }

    public static boolean isRsaRequired() {
        return isAlcoholChecklistDue();
    }

    /**
     * Returns loadRegions' list, which is null after a JSON error.
     */
    public static ArrayList getValidIDTypes() {
        return loadRegions();
    }

    /**
     * Covers every stop, batched or not.
     */
    public static ArrayList getLeaveUnattendedDeliveries(ArrayList<RouteSingleModel> routeStops) {
        return getUnattendedDeliveries(routeStops, false);
    }

    public static int countBatched(ArrayList<RouteSingleModel> routeStops) {
        return countBatchedStops(routeStops);
    }

    public static SBCountryModel createAustraliaCountry() {
        return getDefaultCountry();
    }

    public static void showOnboardingWarning(TrainingItemBase viewBinding, OnboardingStatus status) {
        bindStatusView(viewBinding, status);
    }

    public static void openDeliveryHelp(Context ctx, int deliveryId) {
        showSupportChat(ctx, deliveryId);
    }

    /**
     * For callers holding the "errors" value as it came: a JSON object (wrapped if plain) or a
     * JSON string. Anything else gives the generic connection message.
     */
    public static String parseErrorMessage(Object error) {
        // The static type picks the overload: an argument declared as Object comes here even when
        // it holds a JSON object, and is then routed to getErrorMessage.
        if (error instanceof JSONObject) {
            return getErrorMessage((JSONObject) error);
        }
        if (error instanceof String) {
            try {
                // The JsonObject argument picks the more specific overload, so this call doesn't
                // come back into this method.
                return parseErrorMessage(new JsonObject((String) error));
            } catch (JsonException je) {
                // Text that isn't JSON is returned as the message itself: "Server busy" gives
                // "Server busy".
                return (String) error;
            }
        }
        return "Unable to connect to server, please check your internet connection.";
    }

    /**
     * A plain JSONObject is wrapped so the JsonObject version does the key scan.
     */
    public static boolean hasNoExclusiveOffer(JSONObject errors) {
        return hasNoExclusiveOffer(errors instanceof JsonObject ? (JsonObject) errors : new JsonObject(errors));
    }
}
