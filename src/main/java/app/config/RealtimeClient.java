/*
 * Keeps one WebSocket to the server's cable endpoint for the logged-in courier and turns the
 * messages it pushes into LiveData values that screens observe. connect() opens the socket, or
 * resends the location when already connected; SocketListener.onOpen subscribes to six channels
 * and sends the stored position, and onMessage routes each text frame by the channel named in its
 * identifier to the matching LiveData or to CourierSession state. Job ids seen on the
 * delivery-update channel are kept in CourierPrefs as one space-separated string through addJobId,
 * containsJobId and removeJobId. The connecting flag and a one-shot timer allow one connect()
 * attempt per second, and onClosed reconnects only while the find-jobs page is in the foreground.
 */
package app.config;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.delivery.util.CourierPrefs;
import app.delivery.util.SecurePrefs;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrivel.courier.prod.Models.NotificationModel;
import com.syrivel.courier.prod.Models.SBDeliveryMapModel;
import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.SherpaApplication;
import com.syrivel.courier.prod.common.NavHostActivity;
import com.syrivel.courier.prod.common.model.EJOModel;
import com.syrivel.courier.prod.findjobs.data.DeliveriesItem;
import com.syrivel.courier.prod.findjobs.data.SingleDeliveryResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import json.JsonException;
import json.JsonObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class RealtimeClient {

    /**
     * True from the end of onOpen until onClosing, onFailure or disconnect() clears it.
     */
    public boolean isConnected() {
        return connected;
    }

    private OkHttpClient client;
    /**
     * connecting blocks repeat connect() calls until the timer clears it; handshaking is true from
     * newWebSocket until onOpen or onFailure; connected is set by onOpen.
     */
    private boolean connecting;
    private boolean connected;
    private boolean handshaking;

    WebSocket socket;
    MutableLiveData deliveryUpdate;
    /**
     * One object sits behind both names: deliveryUpdate is posted to, and deliveryUpdateView is
     * the read-only handle given out.
     */
    LiveData deliveryUpdateView = deliveryUpdate = new MutableLiveData();
    /**
     * Holds the strings "true" or "false" rather than booleans; getRouteChanged() and
     * getRouteRefresh() return this same object.
     */
    MutableLiveData routeSuggestionStatus = new MutableLiveData();
    MutableLiveData etaRequest = new MutableLiveData();
    MutableLiveData promptPickup = new MutableLiveData();
    MutableLiveData mapDelivery = new MutableLiveData();
    /**
     * Holds the terminated job id as text, or null once cleared; the delivery-available branch
     * compares it with incoming ids.
     */
    MutableLiveData jobTerminated = new MutableLiveData();
    /**
     * Receives both available deliveries and available runs, so observers get either type.
     */
    MutableLiveData deliveryResponse = new MutableLiveData();
    /** Deliveries that became available (deliveryResponse also carries runs). */
    MutableLiveData<DeliveriesItem> deliveryUpdates = new MutableLiveData<>();

    MutableLiveData runUpdates;
    LiveData runUpdatesView = runUpdates = new MutableLiveData();

    MutableLiveData ejoUpdate;
    LiveData ejoUpdateView = ejoUpdate = new MutableLiveData();
    EJOModel ejo;
    NotificationModel notification;

    MutableLiveData passedTrainings;
    LiveData passedTrainingsView = passedTrainings = new MutableLiveData();

    private MutableLiveData routeUpdating = new MutableLiveData();
    private MutableLiveData blacklistStatus = new MutableLiveData();
    private MutableLiveData profileRefresh = new MutableLiveData();
    private static RealtimeClient instance;

    public static RealtimeClient getInstance() {
        if (instance == null) {
            instance = new RealtimeClient();
        }

        return instance;
    }

    private RealtimeClient() {
        connecting = false;
        connected = false;
    }

    /**
     * The last coordinates passed to connect(), kept as text and sent by sendLocationUpdate().
     */
    String latitude;
    String longitude;

    private final class SocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            Log.d("mac", "Websocket onOpen start");
            // Each subscribe frame carries an identifier whose value is itself a JSON string
            // naming a channel, hence the escaped quotes; onMessage matches on these same channel
            // names.
            webSocket.send("{\"command\":\"subscribe\",\"identifier\":\"{\\\"channel\\\":\\\"CouriersChannel\\\"}\"}");
            webSocket.send("{\"command\":\"subscribe\",\"identifier\":\"{\\\"channel\\\":\\\"CouriersDeliveryUpdateChannel\\\"}\"}");
            webSocket.send("{\"command\":\"subscribe\",\"identifier\":\"{\\\"channel\\\":\\\"CouriersJobTerminatedChannel\\\"}\"}");
            webSocket.send("{\"command\":\"subscribe\",\"identifier\":\"{\\\"channel\\\":\\\"CouriersDeliveryAvailableChannel\\\"}\"}");
            webSocket.send("{\"command\":\"subscribe\",\"identifier\":\"{\\\"channel\\\":\\\"CouriersRunAvailableChannel\\\"}\"}");
            webSocket.send("{\"command\":\"subscribe\",\"identifier\":\"{\\\"channel\\\":\\\"CouriersEventsChannel\\\"}\"}");
            Log.d("mac","Websocket onOpen finish");
            // Sends the coordinates connect() stored, so the server learns the position as soon as
            // the subscriptions are queued.
            sendLocationUpdate();
            // Set only after the subscribe frames and the location have been queued on the socket.
            connected = true;
            handshaking = false;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            Log.d("mac", "Websocket onMessage " + text);

            try {
                // Frames lacking an identifier or a message match no branch below and are ignored;
                // a JsonException in the outer branches is printed and the rest of the frame is
                // dropped.
                JsonObject root = new JsonObject(text);

                if (root.has("identifier") && root.getString("identifier").contains("CouriersDeliveryUpdateChannel")
                        && root.has("message")) {
                    JsonObject svrMessage = root.getJsonObject("message");

                    Log.d("mac", "Websocket onMessage " + svrMessage.toString());

                    JsonObject deliveryJson = svrMessage.getJsonObject("delivery");

                    // The id is stored before the model is posted, so an observer calling
                    // isUpdated() on this delivery already finds it.
                    addJobId(deliveryJson.getInt("id"));

                    SBDeliveryModel delivery = new SBDeliveryModel(deliveryJson);
                    deliveryUpdate.postValue(delivery);

                    // The stored id list is read here only to be logged.
                    String socketDeliveryIdsKey = CourierPrefs.getString2(CourierSession.getInstance().currentActivity, AppConstants.socketDeliveryIdsKey);

                    Log.d("mac", "Websocket onMessage " + socketDeliveryIdsKey);
                } else if ((root.has("identifier") && root.getString("identifier")
                        .contains("CouriersDeliveryAvailableChannel"))
                        && (root.has("message"))) {
                    try {
                        Type type = new TypeToken<SingleDeliveryResponse>() {
                        }.getType();
                        // The same text is parsed twice: once by Gson into the typed response, and
                        // once by JsonObject into the map model below. A Gson failure is swallowed so the
                        // map update still runs.
                        SingleDeliveryResponse  deliveryResponse = new Gson().fromJson(text, type);
                        // When the parsed response has no message, nothing is posted from the Gson
                        // pass and only the map update below runs.
                        if (deliveryResponse.getMessage() != null) {
                            RealtimeClient.this.deliveryResponse.postValue(deliveryResponse.getMessage().getDelivery());
                            RealtimeClient.this.deliveryUpdates.postValue(deliveryResponse.getMessage().getDelivery());
                        }
                    } catch (Exception e) {

                    }
                    try {
                        JsonObject svrMessage = root.getJsonObject("message");

                        Log.d("mac", "Websocket onMessage " + svrMessage.toString());

                        JsonObject deliveryJson = svrMessage.getJsonObject("delivery");
                        // Posted whether or not the Gson pass succeeded.
                        mapDelivery.postValue(new SBDeliveryMapModel(deliveryJson));
                        try {
                            // If the newly available delivery is the one last reported terminated,
                            // the terminated value is cleared; for example a stored "42" and an
                            // incoming id 42 post null.
                            if (deliveryJson.getInt("id") != 0 && String.valueOf(deliveryJson.getInt("id")).equals(jobTerminated.getValue())) {
                                jobTerminated.postValue(null);
                            }
                        } catch (Exception e) {

                        }
                    } catch (JsonException je) {
                        je.printStackTrace();
                    }
                } else if ((root.has("identifier") && root.getString("identifier")
                        .contains("CouriersRunAvailableChannel"))
                        && (root.has("message"))) {
                    Log.d("Websocket-New", "Websocket New Run Available");

                    try {

                        Type type = new TypeToken<SingleDeliveryResponse>() {
                        }.getType();
                        SingleDeliveryResponse  deliveryResponse = new Gson().fromJson(text, type);
                        // Runs go only to deliveryResponse; deliveryUpdates is fed by deliveries
                        // alone.
                        if (deliveryResponse.getMessage() != null && deliveryResponse.getMessage().getRun() != null) {
                            RealtimeClient.this.deliveryResponse.postValue(deliveryResponse.getMessage().getRun());
                        }
                    } catch (Exception e) {

                    }
                    try {
                        JsonObject svrMessage = root.getJsonObject("message");

                        Log.d("mac", "Websocket onMessage " + svrMessage.toString());

                        JsonObject runJson = svrMessage.getJsonObject("run");
                        // The run JSON is wrapped in the same map model class used for deliveries.
                        mapDelivery.postValue(new SBDeliveryMapModel(runJson));
                    } catch (JsonException je) {
                        je.printStackTrace();
                    }

                } else if ((root.has("identifier") && root.getString("identifier")
                        .contains("CouriersJobTerminatedChannel"))
                        && (root.has("message"))) {
                    JsonObject svrMessage = root.getJsonObject("message");

                    Log.d("mac", "Websocket onMessage " + svrMessage.toString());
                    // delivery_id is checked first, and either id is posted as text, so
                    // delivery_id 42 posts "42".
                    if (svrMessage.has("delivery_id")) {
                        int jobId = svrMessage.getInt("delivery_id");
                        jobTerminated.postValue(jobId + "");
                    } else if (svrMessage.has("run_id")) {
                        int jobId = svrMessage.getInt("run_id");
                        jobTerminated.postValue(jobId + "");
                    }
                } else if (root.has("identifier") && root.getString("identifier")
                        .contains("CouriersEventsChannel")
                        && root.has("message")) {
                    JsonObject svrMessage = root.getJsonObject("message");
                    Log.d("mac", "Websocket onMessage CouriersEventsChannel" + svrMessage.toString());
                    // Messages with an event are dispatched by its name; a message without one but
                    // with a resource_type is handled as an exclusive offer.
                    if (svrMessage.has("event")) {
                        if (svrMessage.getString("event").equals("remind_mark_as_picked_up")) {
                            Log.d("Prompt pickup", "Prompt pickup - Received websocket");
                            if (svrMessage.has("data")) {
                                Log.d("Prompt pickup", "Prompt pickup - Received websocket data " + svrMessage.getJsonObject("data"));
                                if (svrMessage.getJsonObject("data").has("delivery_id")) {
                                    String id = svrMessage.getJsonObject("data").getInt("delivery_id") + "";
                                    // The id is posted as text; clearPromptPickup() later resets
                                    // it to null.
                                    promptPickup.postValue(id);
                                    Log.d("Prompt pickup", "Prompt pickup - Received websocket with id " + id);
                                }
                            }
                        } else if (svrMessage.getString("event").equals("suggested_route_updating")) {
                            // While the suggested route is being rebuilt, pendingFlag is cleared
                            // and the status is "false"; the updated event below sets both back.
                            routeUpdating.postValue(true);
                            CourierSession.getInstance().pendingFlag = false;
                            routeSuggestionStatus.postValue("false");
                        } else if (svrMessage.getString("event").equals("suggested_route_updated")) {
                            CourierSession.getInstance().pendingFlag = true;
                            routeUpdating.postValue(false);
                            routeSuggestionStatus.postValue("true");
                        }  else if (svrMessage.getString("event").equals("eta_request")) {
                            etaRequest.postValue("true");
                        } else if (svrMessage.getString("event").equals("cancel_eta_request")) {
                            etaRequest.postValue("true");
                        }  else if (svrMessage.getString("event").equals("new_notification")) {
                            if (CourierSession.getInstance().currentActivity != null && CourierSession.getInstance().currentActivity instanceof NavHostActivity) {
                               ((NavHostActivity)CourierSession.getInstance().currentActivity).markAnnouncementUnread();
                            }
                        } else if (svrMessage.getString("event").equals("pass_training")) {
                            if (svrMessage.has("data") && svrMessage.getJsonObject("data") != null) {
                                String typeOfTraining = svrMessage.getJsonObject("data").getString("training");
                                if (typeOfTraining != null && !typeOfTraining.isEmpty()) {
                                    // The training is recorded on the session courier before its
                                    // name is published.
                                    CourierSession.getInstance().courier.setNonBlockingAndPassedTrainings(typeOfTraining);
                                    passedTrainings.postValue(typeOfTraining);
                                }
                            }
                            if (CourierSession.getInstance().currentActivity != null && CourierSession.getInstance().currentActivity instanceof NavHostActivity) {
                                ((NavHostActivity)CourierSession.getInstance().currentActivity).markAnnouncementUnread();
                            }
                        } else if (svrMessage.getString("event").equals("blacklist")) {
                            if (svrMessage.has("data") && svrMessage.getJsonObject("data") != null)  {
                                Boolean status = svrMessage.getJsonObject("data").getBoolean("status");
                                blacklistStatus.postValue(status);
                            }
                        } else {
                            // Any other event matters only when its data carries
                            // refresh_courier_profile, whose boolean is posted.
                            if (svrMessage.has("data") && svrMessage.getJsonObject("data").has("refresh_courier_profile")) {
                                Boolean status = svrMessage.getJsonObject("data").getBoolean("refresh_courier_profile");
                                profileRefresh.postValue(status);

                            }
                        }
                    } else if (svrMessage.has("resource_type")) {
                        handleEjoMessage(svrMessage);
                    }
                }
            } catch (JsonException je) {
                je.printStackTrace();
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            Log.d("mac","Websocket onMessage");
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            Log.d("mac","Websocket Closing");
            // Replies with the normal close code 1000 and clears both flags so a later connect()
            // can open a new socket.
            webSocket.close(1000, null);
            connected = false;
            connecting = false;
            Log.d("mac","Websocket Closing");
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            Log.d("mac", "Error : " + t.getMessage());
            // Clearing handshaking here lets the next connect() create a fresh socket instead of
            // waiting on the failed one.
            handshaking = false;
            webSocket.close(1000, null);
            connected = false;
            connecting = false;
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            Log.d("mac","Websocket onClosed");

            // Reconnect while the find-jobs page is visible in the foreground
            if (CourierSession.getInstance().currentActivity != null
                    && CourierSession.getInstance().currentActivity instanceof NavHostActivity
                    && !((SherpaApplication) CourierSession.getInstance().currentActivity.getApplication()).inBackground
                    && ((NavHostActivity) CourierSession.getInstance().currentActivity).isPageSelected(NavHostActivity.PageName.FIND_JOBS)
                    && CourierSession.getInstance().courier != null
                    && CourierSession.getInstance().location != null) {
                RealtimeClient.getInstance().connect("" + CourierSession.getInstance().location.getLatitude(),
                        "" + CourierSession.getInstance().location.getLongitude());
            }
        }

    }

    /**
     * Removes one id from the space-separated list. Every token equal to the id is dropped and the
     * rest are kept. For example, "4 7 9" with id 7 becomes "4 9".
     */
    public void removeJobId(int id) {
        String str = CourierPrefs.getString2(CourierSession.getInstance().currentActivity, AppConstants.socketDeliveryIdsKey);
        if (str != null) {
            String[] strArr = str.split(" ");

            List<String> list = new ArrayList<>();
            for (String s : strArr) {
                // Blank tokens are kept as they are; a token that is not an integer makes parseInt
                // throw.
                if (s.trim().equals("") || id != Integer.parseInt(s.trim())) list.add(s);
            }

            String _str = TextUtils.join(" ", list);
            CourierPrefs.putString(CourierSession.getInstance().currentActivity, AppConstants.socketDeliveryIdsKey, _str);
            // Posting null tells observers of the delivery update to refresh after the id is gone.
            deliveryUpdate.postValue(null);
        }
    }

    public void subscribeToJobs(List jobs, String jobType) {
        // Does nothing before connect() has created a socket.
        if (socket == null) return;
        Gson gson = new Gson();
        // The job list is serialised by Gson into a JSON array inside the data string; for jobs
        // [12, 15] and type "delivery" the data is
        // {"job_type":"delivery","job_ids":[12,15],"action":"subscribe_to_jobs"}.
        String message = "{\"command\":\"message\",\"identifier\":\"{\\\"channel\\\":\\\"CouriersJobTerminatedChannel\\\"}\",\"data\":\"{\\\"job_type\\\":\\\""+ jobType +"\\\",\\\"job_ids\\\":"+ gson.toJson(jobs).toString() +",\\\"action\\\":\\\"subscribe_to_jobs\\\"}\"}";
        socket.send(message);
    }

    public void sendLocationUpdate() {
        // Sends nothing until connect() has stored both coordinates and a socket exists.
        if (latitude != null && longitude != null && socket != null) {
            String message = "{\"command\":\"message\",\"identifier\":\"{\\\"channel\\\":\\\"CouriersChannel\\\"}\",\"data\":\"{\\\"lat\\\":\\\"" + latitude + "\\\",\\\"lng\\\":\\\"" + longitude + "\\\",\\\"action\\\":\\\"update_location\\\"}\"}";
            socket.send(message);

            Log.d("mac", "updating currier location: sendLocationInfo");
        }
    }

    public void connect(String latitude, String longitude) {

        // A call within a second of the last one returns here without storing its new coordinates.
        if (connecting) return;

        connecting = true;
        // The timer is started before the courier check, so even a call with no courier blocks
        // further calls for one second.
        startLocationTimer();

        this.latitude = latitude;
        this.longitude = longitude;

        if (CourierSession.getInstance().courier != null) {
            // With no socket open or opening, a new one is built; when already connected only the
            // location is resent; while a handshake is in progress only the coordinates are stored
            // for onOpen to send.
            if (!connected && !handshaking) {
                client = new OkHttpClient();
                String accessToken = SecurePrefs.INSTANCE.getString(AppConstants.accessTokenKey);
                // The courier id goes in the query string and the stored access token as a bearer
                // Authorization header.
                Request request = new Request.Builder()
                        .url(ApiConfig.getInstance().cableUrl + "?courier_id=" + CourierSession.getInstance().courier.getId())
                        .addHeader("Authorization", "Bearer " + accessToken)
                        .build();
                SocketListener listener = new SocketListener();
                // Set before newWebSocket so that a connect() arriving during the handshake does
                // not open a second socket.
                handshaking = true;
                socket = client.newWebSocket(request, listener);
                client.dispatcher().executorService().shutdown();
                client.connectionPool().evictAll();
            } else if (connected) {
                sendLocationUpdate();
            }
        }

    }

    // Job ids are stored in preferences as a space-separated list
    public void addJobId(int id) {
        String str = CourierPrefs.getString2(CourierSession.getInstance().currentActivity, AppConstants.socketDeliveryIdsKey);
        // With no list stored yet the id is written alone; otherwise it is appended only when
        // absent, so "4 9" plus 7 becomes "4 9 7" and adding 9 again leaves "4 9".
        if (str == null) {
            CourierPrefs.putString(CourierSession.getInstance().currentActivity, AppConstants.socketDeliveryIdsKey, "" + id);
        } else {
            if (!containsJobId(id)) {
                str += " " + id;
            }
            CourierPrefs.putString(CourierSession.getInstance().currentActivity, AppConstants.socketDeliveryIdsKey, "" + str);
        }


    }

    public boolean containsJobId(int id) {
        String str = CourierPrefs.getString2(CourierSession.getInstance().currentActivity, AppConstants.socketDeliveryIdsKey);
        if (str != null) {
            String[] strArr = str.split(" ");
            for (String s : strArr) {
                // Blank tokens, such as those left by doubled spaces, are skipped; a non-numeric
                // token makes parseInt throw.
                if (s.trim().equals("")) continue;
                if (id == Integer.parseInt(s.trim()))
                    return true;
            }
        }
        return false;
    }

    public void clearEjo() {
        // postValue delivers the null later on the main thread, while the two fields are cleared
        // at once.
        ejoUpdate.postValue(null);
        ejo = null;
        notification = null;
    }

    public void clearPromptPickup() {
        Log.d("PromptPickup", "PromptPickup " + null);
        promptPickup.postValue(null);
    }

    public void disconnect() {
        // The flags are cleared at once; onClosed still runs when the close completes and can
        // reconnect if its conditions hold.
        if (socket != null) socket.close(1000, null);
        connected = false;
        connecting = false;
    }

    public EJOModel getActiveEjo() {
        // A null offer stays null, an expired one gives null, and an offer expiring a minute from
        // now is returned.
        return ejo == null || ejo.getExpiresAt().after(new Date()) ? ejo : null;
    }

    public Boolean getRouteUpdatingValue() {
        // Gives false when nothing has been set yet; getValue() does not see a value that was
        // posted but not yet delivered.
        return routeUpdating == null || routeUpdating.getValue() == null ? false : (Boolean)routeUpdating.getValue();
    }

    public void handleEjoMessage(JsonObject ejoActionCable) throws JsonException {
        // Only Delivery and Run resources are handled; any other resource type is ignored.
        if (ejoActionCable.getString("resource_type").equals("Delivery") || ejoActionCable.getString("resource_type").equals("Run")) {
            Log.d("EJORun", "EJORun websocket EJO " + ejoActionCable.toString());
            ejo = new Gson()
                    .fromJson(ejoActionCable.toString(), EJOModel.class);
            ejo.setRun(ejoActionCable.getString("resource_type").equals("Run"));
            // The offer is marked as a run or a delivery and given the resource id before
            // validation.
            ejo.updateIndex(ejoActionCable.getInt("id"));

            // Only a valid offer is published and announced with the custom sound; an invalid one
            // is still kept in the ejo field.
            if (ejo.isValid()) {
                ejoUpdate.postValue(ejo);
                NotificationHandler.getInstance().playCustomSound(CourierSession.getInstance().currentActivity);
            }
        }
    }

    // Allows a new connection attempt after one second
    public void startLocationTimer() {
        // A new Timer is created on every call.
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                connecting = false;
                timer.cancel();
                timer.purge();
            }
        };

        // Although scheduled with a one-second period, the task cancels its own timer on the first
        // run, so it clears connecting exactly once, one second after connect().
        timer.schedule(timerTask, 1000, 1000);
    }
    public void clearJobTerminated() {
        jobTerminated.postValue(null);
    }

    public void setRouteUpdating(Boolean routeUpdating) {
        // Posted asynchronously, so getRouteUpdatingValue() may still return the old value
        // straight after this call.
        this.routeUpdating.postValue(routeUpdating);
    }

    public MutableLiveData getBlacklistStatus() {
        return blacklistStatus;
    }

    public MutableLiveData getJobTerminated() {
        return jobTerminated;
    }

    public LiveData getEjoView() {
        return ejoUpdateView;
    }

    public MutableLiveData getEtaRequest() {
        return etaRequest;
    }





    public MutableLiveData getRouteSuggestionStatus() {
        return routeSuggestionStatus;
    }
    public LiveData<SBDeliveryModel> getDeliveryUpdateView() {
        return deliveryUpdateView;
    }

    public MutableLiveData getDeliveryResponse() {
        return deliveryResponse;
    }

    public MutableLiveData getPromptPickup() {
        return promptPickup;
    }

    public MutableLiveData getProfileRefresh() {
        return profileRefresh;
    }

    public LiveData<Boolean> getRouteUpdating() {
        return routeUpdating;
    }

    public LiveData getPassedTrainingsView() {
        return passedTrainingsView;
    }

    /** "true" when a suggested route is ready, "false" while it is being worked out. */
    public LiveData<String> getRouteChanged() {
        return routeSuggestionStatus;
    }

    /** "true" once the server has updated the suggested route (same feed as getRouteChanged()). */
    public LiveData<String> getRouteRefresh() {
        return routeSuggestionStatus;
    }

    public LiveData<DeliveriesItem> getDeliveryUpdates() {
        return deliveryUpdates;
    }

    /** Ids (as text) of deliveries or runs that are no longer available. */
    public LiveData<String> getDeliveryEvents() {
        return jobTerminated;
    }

    /**
     * Asks the server for the courier's profile and publishes its blacklist state (a
     * "blacklisted_at" time means blacklisted) on getBlacklistStatus().
     */
    public MutableLiveData blacklistStatusOf() {
        // The profile request completes later; this method returns the LiveData at once and the
        // value arrives when the task runs with the response in tag.
        CourierApiClient.getInstance().getProfile(new app.task.Task() {
            @Override
            public void run() {
                if (tag instanceof JsonObject && ((JsonObject) tag).has("courier")) {
                    JsonObject courier = ((JsonObject) tag).optJSONObject("courier") instanceof JsonObject
                            ? (JsonObject) ((JsonObject) tag).optJSONObject("courier") : null;
                    if (courier != null) {
                        // A present, non-null blacklisted_at posts true, and a missing or null one
                        // posts false; a response without a courier object posts nothing.
                        boolean blacklisted = courier.has("blacklisted_at") && !courier.isNull("blacklisted_at");
                        blacklistStatus.postValue(blacklisted);
                    }
                }
            }
        });
        return blacklistStatus;
    }

    /** Whether a realtime update arrived for the job that the route list has not shown yet. */
    public boolean isUpdated(int deliveryId) {
        // Checks the same stored id list that addJobId fills from the delivery-update channel.
        return containsJobId(deliveryId);
    }

    /** The exclusive offers pushed over the socket (the same feed as getEjoView()). */
    public LiveData<EJOModel> getEjoUpdates() {
        return ejoUpdateView;
    }

    /** The exclusive job offer pushed over the socket (null when cleared). */
    public LiveData<EJOModel> modelUpdates() {
        return ejoUpdateView;
    }
}
