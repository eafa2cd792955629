/*
 * Builds and sends every courier back-end request. Each public method picks an endpoint, turns its
 * arguments into string form params and hands them to send. send adds the current Authorization
 * header and starts a RequestThread. Error bodies reach the caller's Tasks as tags too, through
 * failTo, SessionCheckTask and handleErrorResponse, so callers must check what a tag holds. The
 * three token calls bypass send and post with no Authorization header. Shared state is the
 * singleton, the client token held in memory and the one-shot started flag; access and refresh
 * tokens are read from SecurePrefs on every call.
 */
package app.config;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Base64;

import androidx.lifecycle.MutableLiveData;

import app.delivery.util.DeliveryUtils;
import app.delivery.util.SecurePrefs;
import app.task.Task;
import app.util.AppUpdater;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.syrivel.courier.prod.Enums.WEBREQUEST_METHOD;
import com.syrivel.courier.prod.SherpaApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import json.JsonObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The courier back-end's REST client. Every call is sent by a {@link RequestThread} to a URL under
 * {@link ApiConfig} with form-encoded params and the Authorization header; the JSON response body
 * reaches the caller's Task as its tag (null when no response arrived).
 */
public class CourierApiClient {

    /** OAuth client of the Android app (client_credentials grant, before anyone logs in). */
    static final String CLIENT_ID = "courier-android";
    /**
     * Sent with CLIENT_ID in the form of each of the three token requests to oauthTokenUrl, and
     * used nowhere else in this class.
     */
    static final String CLIENT_SECRET = "courier-android-secret";
    /**
     * Appears in the user agent and is sent as the version param of checkAppVersion.
     */
    static final String APP_VERSION = "2.9.11";

    /**
     * Evaluated once when the class loads: the manufacturer and the model joined by a single
     * space.
     */
    public static final String deviceName = Build.MANUFACTURER + " " + Build.MODEL;

    /**
     * Created lazily by getInstance and never reset, so the client token lives as long as the
     * process.
     */
    private static CourierApiClient instance;

    /** Client token from fetchClientToken, sent until a courier logs in. */
    public String clientToken;
    /** Ids of training links completed in the web view; TrainingPresenter observes it. */
    public final MutableLiveData<String> lifecycleOwner = new MutableLiveData<>();
    /**
     * Set by the first call to start and never cleared, so later calls do nothing.
     */
    private boolean started;

    /**
     * Synchronized so two threads asking at once cannot each create a client and split the
     * in-memory client token between them.
     */
    public static synchronized CourierApiClient getInstance() {
        if (instance == null) {
            instance = new CourierApiClient();
        }
        return instance;
    }

    /**
     * Combines the app version, the device name and the Android release. Nothing in this class
     * attaches it to a request, so callers add it themselves.
     */
    public String getUserAgent() {
        return "Acme Driver Android " + APP_VERSION + " " + deviceName + " " + Build.VERSION.RELEASE;
    }

    /** "token_type access_token" of the logged-in courier, else the client token, else "". */
    public static String getAuthValue(CourierApiClient client) {
        // The code calls isEmpty directly on the stored value, so an unset token must come back as
        // an empty string. A saved courier token always wins over the client token.
        String accessToken = SecurePrefs.INSTANCE.getString(AppConstants.accessTokenKey);
        if (!accessToken.isEmpty()) {
            String tokenType = SecurePrefs.INSTANCE.getString(AppConstants.tokenTypeKey);
            // A missing token type falls back to Bearer, so an empty type with token "abc" gives
            // "Bearer abc".
            return (tokenType.isEmpty() ? "Bearer" : tokenType) + " " + accessToken;
        }
        // This branch only matters before login. A null client, or one that has not yet fetched a
        // client token, falls through to the empty result.
        if (client != null && client.clientToken != null) {
            return "Bearer " + client.clientToken;
        }
        // authHeaders treats the empty string as no header at all.
        return "";
    }

    /** The server requires a newer app: the update prompt is shown over the current screen. */
    public static void forceUpdate(final String minimumVersion) {
        // With no activity in front there is nothing to show the prompt on, so the call returns
        // without doing anything.
        final Activity activity = CourierSession.getInstance().currentActivity;
        if (activity == null) {
            return;
        }
        // The work is posted to the UI thread because the caller may be a request thread. Any
        // progress indicator is hidden before the update dialog appears.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogHelper.hideIndicator();
                AppUpdater.INSTANCE.showUpdateDialog(activity, minimumVersion);
            }
        });
    }

    // ---- plumbing -------------------------------------------------------------------------

    public void sendRequest(String url, WEBREQUEST_METHOD method, HashMap params, HashMap headers, Task errorCallback, Task successCallback) {
        // Each call starts its own thread, so responses can arrive in a different order from the
        // calls.
        new RequestThread(this, url, params, method, headers, errorCallback, successCallback).start();
    }

    /**
     * The headers are built fresh for every request, so a token saved after login is used on the
     * next call.
     */
    private HashMap<String, String> authHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        String auth = getAuthValue(this);
        // With no token at all the header is left out rather than sent empty.
        if (!auth.isEmpty()) {
            headers.put(AppConstants.authorizationKey, auth);
        }
        return headers;
    }

    /**
     * Reads keys and values in alternating order. Null values are skipped and a trailing key
     * without a value is ignored, so params("a", 1, "b", null, "c") gives {a="1"}. Numbers and
     * booleans become their string forms, such as "1" or "true".
     */
    private static HashMap<String, String> params(Object... keysAndValues) {
        HashMap<String, String> params = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            if (value != null) {
                params.put(String.valueOf(keysAndValues[i]), String.valueOf(value));
            }
        }
        return params;
    }

    /**
     * Copies a caller's map into string params and drops entries whose key or value is null. A
     * null map gives no params.
     */
    private static HashMap<String, String> params(Map<?, ?> map) {
        HashMap<String, String> params = new HashMap<>();
        if (map != null) {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    params.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
        }
        return params;
    }

    /** Error path of a call with one Task: the Task runs with whatever body came (null when none). */
    private static Task failTo(final Task task) {
        // A null Task stays null, so RequestThread gets no error callback at all.
        if (task == null) {
            return null;
        }
        // Whoever runs the wrapper sets the wrapper's own tag. That tag is copied onto the wrapped
        // Task before it runs, so the wrapped Task sees the error body.
        return new Task() {
            @Override
            public void run() {
                task.tag = this.tag;
                task.run();
            }
        };
    }

    /**
     * With no failure Task, the error callback wraps success, and error bodies reach it.
     */
    private void send(String url, WEBREQUEST_METHOD method, HashMap<String, String> params, Task success) {
        send(url, method, params, success, null);
    }

    /**
     * RequestThread's error callback is the refresh task: on an expired login (403) it renews the
     * tokens and replays the call; otherwise the failure reaches failure (or success) with the body.
     */
    private void send(String url, WEBREQUEST_METHOD method, HashMap<String, String> params, Task success, Task failure) {
        // The same headers map goes to the request and, with the url, method and params, to
        // SessionCheckTask, so it has everything a replay needs.
        HashMap<String, String> headers = authHeaders();
        // A given failure Task takes priority; without one the success Task doubles as the error
        // handler.
        Task onError = failure != null ? failTo(failure) : failTo(success);
        sendRequest(url, method, params, headers, new SessionCheckTask(this, url, headers, method, params, onError, success), success);
    }

    /**
     * Appends the path directly to apiUrl: api("features") is apiUrl followed by "features". Any
     * slash between them must therefore come from apiUrl.
     */
    private static String api(String path) {
        return ApiConfig.getInstance().apiUrl + path;
    }

    /**
     * A null id becomes the text "null" in the path instead of failing.
     */
    private static String id(Object id) {
        return String.valueOf(id);
    }

    /**
     * Any status RequestThread doesn't handle itself. A 401 on a saved session refreshes the
     * tokens and replays the request (SessionCheckTask); anything else reaches the success Task
     * with the error body.
     */
    public void handleErrorResponse(int responseCode, JsonObject response, String url, WEBREQUEST_METHOD method, HashMap params, HashMap headers, Task successCallback, Task errorCallback) {
        // Only a 401 takes the refresh-and-replay path. A null headers map is replaced by an empty
        // one before SessionCheckTask gets it.
        if (responseCode == 401) {
            SessionCheckTask check = new SessionCheckTask(this, url, headers != null ? headers : new HashMap(), method, params, errorCallback, successCallback);
            check.tag = response;
            check.run();
            return;
        }
        // The success Task is preferred, and the error Task runs only when there is no success
        // Task. With neither, the response is dropped.
        if (successCallback != null) {
            successCallback.tag = response;
            successCallback.run();
        } else if (errorCallback != null) {
            errorCallback.tag = response;
            errorCallback.run();
        }
    }

    // ---- session ----------------------------------------------------------------------------

    /** client_credentials grant; on success the client may call the server (offlineMode true). */
    public void fetchClientToken(final Task task) {
        // Handles both outcomes. It is also wrapped by failTo as the error callback, so an error
        // body arrives here too and fails the access-token check.
        Task onToken = new Task() {
            @Override
            public void run() {
                Object result = this.tag;
                // A response such as {"access_token": "x"} stores "x" as clientToken. Any other
                // tag, including an error body or null, is passed to the caller as null.
                if (result instanceof JsonObject && ((JsonObject) result).has(AppConstants.accessTokenKey)) {
                    clientToken = ((JsonObject) result).optString(AppConstants.accessTokenKey);
                    CourierSession.getInstance().offlineMode = true;
                } else {
                    result = null;
                }
                if (task != null) {
                    task.tag = result;
                    task.run();
                }
            }
        };
        // Goes straight to sendRequest with an empty header map, because this request obtains the
        // token: there is no Authorization to send and no session to refresh.
        sendRequest(ApiConfig.getInstance().oauthTokenUrl, WEBREQUEST_METHOD.POST,
                params("grant_type", "client_credentials", "client_id", CLIENT_ID, "client_secret", CLIENT_SECRET),
                new HashMap(), failTo(onToken), onToken);
    }

    public void loginWithPassword(String email, String password, Task task) {
        // Also bypasses send, so a rejected password is never taken for an expired session. The
        // raw body, whether success or error, reaches task through both callbacks.
        sendRequest(ApiConfig.getInstance().oauthTokenUrl, WEBREQUEST_METHOD.POST,
                params("grant_type", "password", "client_id", CLIENT_ID, "client_secret", CLIENT_SECRET, "username", email, "password", password),
                new HashMap(), failTo(task), task);
    }

    public void loginWithRefreshToken(Task task) {
        // The refresh token is read from SecurePrefs when the call is made. It is posted without
        // an Authorization header, and a failure is not routed through SessionCheckTask.
        sendRequest(ApiConfig.getInstance().oauthTokenUrl, WEBREQUEST_METHOD.POST,
                params("grant_type", "refresh_token", "client_id", CLIENT_ID, "client_secret", CLIENT_SECRET,
                        "refresh_token", SecurePrefs.INSTANCE.getString(AppConstants.refreshTokenKey)),
                new HashMap(), failTo(task), task);
    }

    public void logoutSession(Task task) {
        // Uses send, so the Authorization header carries the same access token that the token
        // param asks the server to revoke.
        send(ApiConfig.getInstance().serverUrl + "oauth/revoke", WEBREQUEST_METHOD.POST,
                params("token", SecurePrefs.INSTANCE.getString(AppConstants.accessTokenKey)), task);
    }

    /** The minimum version (x-courier-minimum-version-android) and the delivery proof ids. */
    public void checkAppVersion(Task task) {
        // The version sent is APP_VERSION, the same constant used in the user agent.
        send(api("app_version"), WEBREQUEST_METHOD.GET, params("platform", "android", "version", APP_VERSION), task);
    }

    /** The courier of the saved session, asked for by the splash screen (a 403 sends to login). */
    public void getSplashConfig(Task task) {
        // The fromSplash param is the only difference from getProfile, which reads the same URL.
        send(ApiConfig.getInstance().couriersUrl, WEBREQUEST_METHOD.GET, params("fromSplash", "true"), task);
    }

    public void getProfile(Task task) {
        send(ApiConfig.getInstance().couriersUrl, WEBREQUEST_METHOD.GET, params(), task);
    }

    /** Reloads the courier into the session, then calls back with the courier JSON (or null). */
    public void refreshCourier(final Function1<Object, Unit> callback) {
        getProfile(new Task() {
            @Override
            public void run() {
                Object courier = null;
                // Any tag without a courier key, including null or an error body, leaves courier
                // null and the saved session untouched.
                if (tag instanceof JsonObject && ((JsonObject) tag).has("courier")) {
                    courier = ((JsonObject) tag).optJSONObject("courier");
                    DeliveryUtils.saveCourierSession((JsonObject) courier);
                }
                // start passes a null callback because it only wants the session updated.
                if (callback != null) {
                    callback.invoke(courier);
                }
            }
        });
    }

    /** Called once the main screen is up: reloads the courier and reports the location. */
    public void start() {
        // Only the first call reloads the courier and reports the location, and the flag is set
        // before either begins.
        if (started) {
            return;
        }
        started = true;
        // refreshCourier only starts a request thread, so reportLocation runs before the courier
        // has been saved.
        refreshCourier(null);
        LocationReporter.getInstance().reportLocation();
    }

    public void requestPasswordReset(String email, Task task) {
        // The reset request and the password change share one path: POST asks for a reset, and
        // PATCH sends the new password with its code.
        send(api("couriers/password"), WEBREQUEST_METHOD.POST, params("email", email), task);
    }

    public void changePassword(String password, String code, Task task) {
        send(api("couriers/password"), WEBREQUEST_METHOD.PATCH, params("password", password, "code", code), task);
    }

    /** Signup: the request object's fields are sent as the form params. */
    public void sendSerializedRequest(Object request, Task task) {
        // With no failure Task, error bodies reach task.
        sendSerializedRequest(request, task, null);
    }

    /** Signup, with a separate Task for a failed connection. */
    public void sendSerializedRequest(Object request, Task task, Task failure) {
        // Flattens the object's top-level fields. Primitives become plain text, so 3 becomes "3",
        // while nested objects and arrays are sent as JSON text such as ["a","b"], and null fields
        // are dropped. A request that does not serialize to a JSON object gives no params.
        HashMap<String, String> params = new HashMap<>();
        JsonElement tree = new Gson().toJsonTree(request);
        if (tree != null && tree.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : tree.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (value != null && !value.isJsonNull()) {
                    params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            }
        }
        // Posts to couriersUrl, the same URL that the profile calls read and patch.
        send(ApiConfig.getInstance().couriersUrl, WEBREQUEST_METHOD.POST, params, task, failure);
    }

    public void getDriverDetails(Task task) {
        getDriverDetails(task, null);
    }

    public void getDriverDetails(Task task, Task failure) {
        // A non-null failure receives the wrapped error bodies; otherwise they reach task.
        send(api("signup_options"), WEBREQUEST_METHOD.GET, params(), task, failure);
    }

    public void requestMobileConfirmation(String mobilePhone, Task task) {
        send(api("couriers/mobile_confirmation"), WEBREQUEST_METHOD.POST, params("mobile_phone", mobilePhone), task);
    }

    public void confirmMobileNumber(String pin, Task task) {
        send(api("couriers/mobile_confirmation"), WEBREQUEST_METHOD.PATCH, params("pin", pin), task);
    }

    /** A one-time token for the given scope (web onboarding, partner rewards). */
    public void getJobsByScope(String scope, Task task) {
        // scope is sent in its string form, and the response body reaches task unchanged.
        send(api("one_time_tokens"), WEBREQUEST_METHOD.POST, params("scope", scope), task);
    }

    // ---- courier profile --------------------------------------------------------------------

    public void patchUrl(String url, Map params, Task task) {
        // params(Map) turns each value into a string, so a nested map or list arrives in its
        // toString form.
        send(url, WEBREQUEST_METHOD.PATCH, params(params), task);
    }

    public void updateCourier(Map params, Task task) {
        send(ApiConfig.getInstance().couriersUrl, WEBREQUEST_METHOD.PATCH, params(params), task);
    }

    public void updateNotifyNewJobs(String notify, Task task) {
        updateNotifyNewJobs(notify, task, null);
    }

    public void updateNotifyNewJobs(String notify, Task task, Task failure) {
        // notify is sent as given. A null notify drops the field, and the PATCH goes out with no
        // params.
        send(ApiConfig.getInstance().couriersUrl, WEBREQUEST_METHOD.PATCH, params("notify_new_jobs", notify), task, failure);
    }

    public void acceptCommunityGuidelines(Task task) {
        send(ApiConfig.getInstance().couriersUrl, WEBREQUEST_METHOD.PATCH, params("accept_community_guidelines", "true"), task);
    }

    public void acceptContractorAgreement(boolean accepted, Task task) {
        // The boolean reaches the form as "true" or "false".
        send(ApiConfig.getInstance().couriersUrl, WEBREQUEST_METHOD.PATCH, params("accept_contractor_agreement", accepted), task);
    }

    public void acceptOnboardingManual(boolean accepted, Task task) {
        send(ApiConfig.getInstance().couriersUrl, WEBREQUEST_METHOD.PATCH, params("accept_onboarding_manual", accepted), task);
    }

    public void updateVehicle(Object vehicleType, Task task) {
        send(ApiConfig.getInstance().couriersUrl, WEBREQUEST_METHOD.PATCH, params("vehicle_id", vehicleType), task);
    }

    public void updateProfile(String firstName, String lastName, String email, String address, String postcode, String name,
                              String latitude, String longitude, String mobilePhone, Task task) {
        // Any null argument is left out of the form rather than sent blank, and an empty mobile
        // phone is turned into null so it is left out too.
        send(ApiConfig.getInstance().couriersUrl, WEBREQUEST_METHOD.PATCH,
                params("formatted_address", address, "postcode", postcode, "email", email, "name", name,
                        "first_name", firstName, "last_name", lastName, "latitude", latitude, "longitude", longitude,
                        "mobile_phone", mobilePhone == null || mobilePhone.isEmpty() ? null : mobilePhone), task);
    }

    public void updateProfileContact(String latitude, String longitude, String address, Task task) {
        send(ApiConfig.getInstance().couriersUrl, WEBREQUEST_METHOD.PATCH,
                params("latitude", latitude, "longitude", longitude, "formatted_address", address), task);
    }

    public void updateEmergencyContact(String name, String phoneNumber, Object relationship, Task task) {
        send(api("couriers/emergency_contact"), WEBREQUEST_METHOD.PATCH,
                params("name", name, "phone_number", phoneNumber, "relationship", relationship), task);
    }

    public void uploadProfilePhoto(Bitmap bitmap, Task task) {
        // A null bitmap encodes to null, so the PATCH goes out with no photo field.
        send(ApiConfig.getInstance().couriersUrl, WEBREQUEST_METHOD.PATCH, params("photo", encode(bitmap)), task);
    }

    public void deleteProfile(Task task) {
        // DELETE on couriersUrl with no params.
        send(ApiConfig.getInstance().couriersUrl, WEBREQUEST_METHOD.DELETE, params(), task);
    }

    /** Email with the RSAT instructions. */
    public void getCourierConfig(Task task) {
        send(api("couriers/rsat_instructions"), WEBREQUEST_METHOD.POST, params(), task);
    }

    /** Notification preferences (exclusive offers, new job alerts). */
    public void createRecord(Map preferences, Task task) {
        send(api("couriers/notification_preference"), WEBREQUEST_METHOD.PATCH, params(preferences), task);
    }

    public void updateCourierLocation(String latitude, String longitude, Task task) {
        send(api("couriers/location"), WEBREQUEST_METHOD.PATCH, params("latitude", latitude, "longitude", longitude), task);
    }

    public void registerDeviceToken(String alias, String token, final Function1<? super Throwable, Unit> callback) {
        Task done = new Task() {
            @Override
            public void run() {
                // The callback gets an exception when no body arrived or the body has the error
                // key, and null otherwise.
                if (callback != null) {
                    // An error body reaches this task too, as a tag that carries the error key.
                    callback.invoke(tag == null || (tag instanceof JsonObject && ((JsonObject) tag).has(AppConstants.errorKey)) ? new IllegalStateException("Device token not registered") : null);
                }
            }
        };
        // Only done is passed, so through failTo it is also the error callback.
        send(api("devices"), WEBREQUEST_METHOD.POST, params("alias", alias, "token", token, "platform", "android"), done);
    }

    // ---- vehicles ---------------------------------------------------------------------------

    public void saveRecord(Map params, Task task) {
        // A POST creates a record; updateRecordById and deleteItems address the same collection by
        // id.
        send(api("courier_vehicles"), WEBREQUEST_METHOD.POST, params(params), task);
    }

    public void updateRecordById(Map params, Task task) {
        // The id is read from params for the path and is also sent as a form field. A missing id
        // puts "null" in the path, and a null map throws here.
        send(api("courier_vehicles/" + params.get("id")), WEBREQUEST_METHOD.PATCH, params(params), task);
    }

    public void deleteItems(Map params, Task task) {
        // The ids value is appended to the path in its string form, and the whole map is still
        // sent as params.
        send(api("courier_vehicles/" + params.get("ids")), WEBREQUEST_METHOD.DELETE, params(params), task);
    }

    // ---- announcements, trainings, offers -----------------------------------------------------

    public void getConfiguration(Task task) {
        send(api("announcements"), WEBREQUEST_METHOD.GET, params(), task);
    }

    public void linkAccountId(Object announcementId, Task task) {
        // Marks the announcement as read with an empty PATCH.
        send(api("announcements/" + id(announcementId) + "/read"), WEBREQUEST_METHOD.PATCH, params(), task);
    }

    public void getJobById(String trainingId, Task task) {
        // trainingId goes into the path as given, with no conversion.
        send(api("trainings/" + trainingId), WEBREQUEST_METHOD.GET, params(), task);
    }

    /** The courier's feature flags, e.g. {"ejo": true} when exclusive job offers are enabled. */
    public void getEarnings(Task task, Task failure) {
        // A separate failure Task means the error callback wraps failure rather than task.
        send(api("features"), WEBREQUEST_METHOD.GET, params(), task, failure);
    }

    public void declineJob(String offerId, Task task) {
        send(api("exclusive_offers/" + offerId + "/decline"), WEBREQUEST_METHOD.POST, params(), task);
    }

    public void declineEjo(String offerId, Task task) {
        // Sends exactly the same request as declineJob.
        declineJob(offerId, task);
    }

    public void getNearbyJobs(Task task) {
        send(api("deliveries/new_jobs"), WEBREQUEST_METHOD.GET, params(), task);
    }

    public void deleteJob(Object notificationKey, Task task) {
        // The notification key is placed in the path through id, so a null key becomes "null".
        send(api("notifications/" + id(notificationKey)), WEBREQUEST_METHOD.DELETE, params(), task);
    }

    // ---- jobs, runs and slots -----------------------------------------------------------------

    public void getAvailability(Task task) {
        send(api("deliveries/future"), WEBREQUEST_METHOD.GET, params(), task);
    }

    public void fetchPendingDeliveries(Task task) {
        send(api("deliveries/route"), WEBREQUEST_METHOD.GET, params(), task);
    }

    public void fetchRoutePolylines(Task task) {
        send(api("deliveries/route/polylines"), WEBREQUEST_METHOD.GET, params(), task);
    }

    public void fetchNearbyRunDeliveries(Object runId, Task task) {
        send(api("runs/" + id(runId)), WEBREQUEST_METHOD.GET, params(), task);
    }

    public void getDeliveryById(Object deliveryId, Task task) {
        send(api("deliveries/" + id(deliveryId)), WEBREQUEST_METHOD.GET, params(), task);
    }

    public void getSlotsByTiming(Object slotId, Task task) {
        send(api("slots/" + id(slotId)), WEBREQUEST_METHOD.GET, params(), task);
    }

    /** The courier's reward stats for a period (even: the current day/week/month, odd: the one before). */
    public void getCourierStats(Object period, Task task) {
        // period is sent in its string form, so 0 becomes "0".
        send(api("couriers/stats"), WEBREQUEST_METHOD.GET, params("period", period), task);
    }

    public void acceptJob(boolean isRun, Object id, boolean alcoholConfirmed, Task task) {
        // isRun picks the collection: isRun true with id 42 gives runs/42/accept, and false gives
        // deliveries/42/accept. rsa_confirmed is sent as "true" or "false".
        send(api((isRun ? "runs/" : "deliveries/") + id(id) + "/accept"), WEBREQUEST_METHOD.POST,
                params("rsa_confirmed", alcoholConfirmed), task);
    }

    public void assignToJob(Object deliveryId, boolean alcoholConfirmed, Task task) {
        // The same rsa_confirmed form as acceptJob, posted to a delivery's assign path.
        send(api("deliveries/" + id(deliveryId) + "/assign"), WEBREQUEST_METHOD.POST, params("rsa_confirmed", alcoholConfirmed), task);
    }

    public void assignToSlot(Object slotId, boolean alcoholConfirmed, Task task) {
        // Slots use the same assign form with rsa_confirmed.
        send(api("slots/" + id(slotId) + "/assign"), WEBREQUEST_METHOD.POST, params("rsa_confirmed", alcoholConfirmed), task);
    }

    public void confirmJobStart(boolean isRun, Object id, Task task) {
        // Uses the same runs-or-deliveries choice as acceptJob, with no params.
        send(api((isRun ? "runs/" : "deliveries/") + id(id) + "/confirm"), WEBREQUEST_METHOD.POST, params(), task);
    }

    /** Slot reminder answer: keep or give up the assignment. */
    public void updateOrderStatus(String assignment, Task success, Task failure) {
        // Both Tasks are passed, so the error callback wraps failure rather than success.
        send(api("slots/assignments"), WEBREQUEST_METHOD.PATCH, params("assignment", assignment), success, failure);
    }

    public void checkCanBeWithdrawn(Object withdrawReason, Object deliveryId, Task success, Task failure) {
        // withdrawPath chooses the collection for the id, so the check and withdrawJob address the
        // same resource for a given reason.
        send(api(withdrawPath(withdrawReason) + id(deliveryId) + "/withdrawable"), WEBREQUEST_METHOD.GET, params(), success, failure);
    }

    public void withdrawJob(Object withdrawReason, Object deliveryId, String reason, Task success, Task failure) {
        // withdraw_reason carries the same value that chose the path.
        send(api(withdrawPath(withdrawReason) + id(deliveryId) + "/withdraw"), WEBREQUEST_METHOD.POST,
                params("withdraw_reason", withdrawReason, "reason", reason), success, failure);
    }

    /** A run's or slot's id is addressed as such (WithdrawReason RUN/SLOT, or "run"/"slot"); anything else is a delivery. */
    private static String withdrawPath(Object withdrawReason) {
        String kind = String.valueOf(withdrawReason).toLowerCase(java.util.Locale.ROOT);
        return kind.equals("run") ? "runs/" : kind.equals("slot") ? "slots/" : "deliveries/";
    }

    // ---- delivery progress --------------------------------------------------------------------

    private void changeState(Object deliveryId, String state, Task success, Task failure) {
        // Every delivery progress step is a PATCH of this one state endpoint; only the state text
        // differs.
        send(api("deliveries/" + id(deliveryId) + "/state"), WEBREQUEST_METHOD.PATCH, params("state", state), success, failure);
    }

    public void updateJobsStatus(Object deliveryId, Task success, Task failure) {
        changeState(deliveryId, "on_my_way_pickup", success, failure);
    }

    public void updateJobIds(Object deliveryId, Task success, Task failure) {
        changeState(deliveryId, "on_my_way_delivery", success, failure);
    }

    public void arrivePickup(Object deliveryId, Task success, Task failure) {
        changeState(deliveryId, "arrived_pickup", success, failure);
    }

    public void arriveDelivery(Object deliveryId, Task success, Task failure) {
        changeState(deliveryId, "arrived_delivery", success, failure);
    }

    public void pickUpJob(Object deliveryId, Task task) {
        // No failure Task is given, so error bodies reach task.
        changeState(deliveryId, "picked_up", task, null);
    }

    public void undoArrivalStatus(Object deliveryId, Object state, Task task) {
        // Whatever the caller names is sent verbatim as the state, in its string form.
        changeState(deliveryId, String.valueOf(state), task, null);
    }

    /** The answer to an ETA request, by the request's id (the route list hands ETARequest.getRequestType()). */
    public void respondToDelivery(Object etaRequestId, Object status, Object reason, Object notes, Task task) {
        // A null reason or notes value is dropped from the form.
        send(api("eta_requests/" + id(etaRequestId) + "/response"), WEBREQUEST_METHOD.POST,
                params("status", status, "reason", reason, "notes", notes), task);
    }

    public void updateEta(Object deliveryId, Object time, Object reason, Object notes, Task task) {
        // time is sent under the eta key in its string form.
        send(api("deliveries/" + id(deliveryId) + "/eta"), WEBREQUEST_METHOD.POST,
                params("eta", time, "reason", reason, "notes", notes), task);
    }

    public void markItemsReady(String deliveryIds, Task task) {
        // deliveryIds goes out as one string param, exactly as the caller built it.
        send(api("deliveries/ready"), WEBREQUEST_METHOD.POST, params("delivery_ids", deliveryIds), task);
    }

    public void addDeliveryItems(Object deliveryId, Object items, Task task) {
        addDeliveryItems(deliveryId, items, task, null);
    }

    public void addDeliveryItems(Object deliveryId, Object items, Task task, Task failure) {
        send(api("deliveries/" + id(deliveryId) + "/delivery_items"), WEBREQUEST_METHOD.POST, params("delivery_items", items), task, failure);
    }

    public void postDeliveryItems(Object deliveryId, Object items, Task task) {
        // Alias of addDeliveryItems, with the same endpoint and params.
        addDeliveryItems(deliveryId, items, task);
    }

    public void postDeliveryItems(Object deliveryId, Object items, Task task, Task failure) {
        addDeliveryItems(deliveryId, items, task, failure);
    }

    public void validateScannedItems(Object barcodes, Task task) {
        // Posts barcodes without a delivery id, unlike submitScannedBarcodes.
        send(api("deliveries/scans/validate"), WEBREQUEST_METHOD.POST, params("barcodes", barcodes), task);
    }

    public void submitBarcodeScan(Object barcodes, Task success, Task failure) {
        // Unlike validateScannedItems, this posts to deliveries/scans and takes a separate failure
        // Task.
        send(api("deliveries/scans"), WEBREQUEST_METHOD.POST, params("barcodes", barcodes), success, failure);
    }

    public void submitBulkPickUp(Object barcodes, Task task) {
        send(api("deliveries/bulk_pickup"), WEBREQUEST_METHOD.POST, params("barcodes", barcodes), task);
    }

    public void submitScannedBarcodes(Object deliveryId, Object barcodes, Task success, Task failure) {
        // The delivery id goes into the path, and barcodes are sent in their string form.
        send(api("deliveries/" + id(deliveryId) + "/scans"), WEBREQUEST_METHOD.POST, params("barcodes", barcodes), success, failure);
    }

    public void submitSignature(Object barcodes, Task task) {
        submitSignature(barcodes, task, null);
    }

    public void submitSignature(Object barcodes, Task task, Task failure) {
        // Only barcodes are posted; no image field is part of this request.
        send(api("deliveries/signature"), WEBREQUEST_METHOD.POST, params("barcodes", barcodes), task, failure);
    }

    public void verifySecureCode(Object deliveryId, Object code, Task success, Task failure) {
        // code is sent as given, and a null code drops the field.
        send(api("deliveries/" + id(deliveryId) + "/verify_code"), WEBREQUEST_METHOD.POST, params("code", code), success, failure);
    }

    public void submitProofOfDelivery(Object deliveryId, Object recipient, Object photoCount, Object idTypeId, Object dateOfBirth,
                                      Object itemsUndamaged, Object notes, Task task) {
        submitProofOfDelivery(deliveryId, recipient, photoCount, idTypeId, dateOfBirth, itemsUndamaged, notes, task, null);
    }

    public void submitProofOfDelivery(Object deliveryId, Object recipient, Object photoCount, Object idTypeId, Object dateOfBirth,
                                      Object itemsUndamaged, Object notes, Task task, Task failure) {
        // Null arguments are omitted from the form, so optional fields such as notes or
        // date_of_birth need no special handling.
        send(api("deliveries/" + id(deliveryId) + "/proof_of_delivery"), WEBREQUEST_METHOD.POST,
                params("recipient", recipient, "photo_count", photoCount, "id_type_id", idTypeId, "date_of_birth", dateOfBirth,
                        "items_undamaged", itemsUndamaged, "notes", notes), task, failure);
    }

    public void submitBulkPod(Object deliveryIds, Object recipient, Object photoCount, Object idTypeId, Object dateOfBirth,
                              Object notes, Task task) {
        submitBulkPod(deliveryIds, recipient, photoCount, idTypeId, dateOfBirth, notes, task, null);
    }

    public void submitBulkPod(Object deliveryIds, Object recipient, Object photoCount, Object idTypeId, Object dateOfBirth,
                              Object notes, Task task, Task failure) {
        // delivery_ids takes the place of the per-delivery path used by submitProofOfDelivery, and
        // there is no items_undamaged field.
        send(api("deliveries/proof_of_delivery"), WEBREQUEST_METHOD.POST,
                params("delivery_ids", deliveryIds, "recipient", recipient, "photo_count", photoCount, "id_type_id", idTypeId,
                        "date_of_birth", dateOfBirth, "notes", notes), task, failure);
    }

    public void uploadProofPhoto(Object deliveryId, Task task) {
        uploadProofPhoto(deliveryId, task, null);
    }

    public void uploadProofPhoto(Object deliveryId, Task task, Task failure) {
        // The photo is read when the request is built. With no readable photo the field is
        // omitted, but the request is still sent.
        send(api("deliveries/" + id(deliveryId) + "/photos"), WEBREQUEST_METHOD.POST, params("photo", pendingPhoto()), task, failure);
    }

    public void uploadBulkDeliveryPhoto(Object deliveryIds, Task task) {
        uploadBulkDeliveryPhoto(deliveryIds, task, null);
    }

    public void uploadBulkDeliveryPhoto(Object deliveryIds, Task task, Task failure) {
        // The same pending photo is sent once for all the listed deliveries.
        send(api("deliveries/photos"), WEBREQUEST_METHOD.POST, params("delivery_ids", deliveryIds, "photo", pendingPhoto()), task, failure);
    }

    public void returnJob(Object deliveryId, Object reasonCode, Object notes, Task task) {
        returnJob(deliveryId, reasonCode, notes, task, null);
    }

    public void returnJob(Object deliveryId, Object reasonCode, Object notes, Task task, Task failure) {
        // reasonCode is sent under the reason key.
        send(api("deliveries/" + id(deliveryId) + "/return"), WEBREQUEST_METHOD.POST,
                params("reason", reasonCode, "notes", notes), task, failure);
    }

    public void logReturn(Object deliveryId, Object reason, Object otherReason, Task task) {
        logReturn(deliveryId, reason, otherReason, task, null);
    }

    public void logReturn(Object deliveryId, Object reason, Object otherReason, Task task, Task failure) {
        // Posts the reason to log_return, an endpoint separate from returnJob's return.
        send(api("deliveries/" + id(deliveryId) + "/log_return"), WEBREQUEST_METHOD.POST,
                params("reason", reason, "other_reason", otherReason), task, failure);
    }

    /** The POD photo the camera saved (DeliveryUtils.pendingImageUri), as a JPEG data URL; null when none can be read. */
    private static String pendingPhoto() {
        // No pending photo gives null, which params then leaves out.
        if (DeliveryUtils.pendingImageUri == null) {
            return null;
        }
        // Any IOException or runtime exception while opening or reading goes to the catch below
        // and gives null.
        try (InputStream in = SherpaApplication.getAppContext().getContentResolver().openInputStream(DeliveryUtils.pendingImageUri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read stops returning data. pendingImageUri is left
            // unchanged afterwards.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // NO_WRAP keeps the Base64 text on one line, so the data URL is a single unbroken form
            // value.
            return "data:image/jpeg;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static String encode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compresses at JPEG quality 80 out of 100, giving up some detail for a smaller upload.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return "data:image/jpeg;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
