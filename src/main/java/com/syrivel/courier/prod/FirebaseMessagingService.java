/*
 * Receives Firebase Cloud Messaging data messages and refreshed registration tokens.
 * onMessageReceived handles two payload kinds in turn. First, Gson turns the data map into a
 * JsonObject; if it has twi_message_id, its twi_body and the object go to NotificationHandler's
 * saveNotification and handleReceivedNotification, playCustomSound is called, and a notification
 * titled with twi_body is posted. Then, separately, the "data" entry is parsed and, when its type
 * is zd.chat.msg, a notification showing its message is posted. Both notifications open
 * NavHostActivity through a one-shot PendingIntent, and onNewToken stores the token in
 * CourierPrefs.
 */
package com.syrivel.courier.prod;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.syrivel.courier.prod.common.NavHostActivity;

import json.JsonException;
import json.JsonObject;

import app.config.NotificationHandler;
import app.config.AppConstants;

import app.delivery.util.CourierPrefs;

/**
 * The superclass is written fully qualified because this class reuses its simple name
 * FirebaseMessagingService, which would otherwise refer to itself.
 */
public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // RemoteMessage.getData is a map of strings, so Gson yields a flat JSON object whose
            // keys the json library can then test with has and read with getString.
            Gson gson = new Gson();
            // Convert the message data to a JSON string
            String jsonString = gson.toJson(remoteMessage.getData());

            // Create a JsonObject from the JSON string
            JsonObject jsonObject = new JsonObject(jsonString);

            // Only payloads with twi_message_id take this branch. Any exception inside it is
            // caught and printed below, and execution still continues to the chat check that
            // follows the try.
            if (jsonObject.has("twi_message_id")) {
                NotificationHandler.getInstance().saveNotification(jsonObject.getString("twi_body"), jsonObject);

                    NotificationHandler.getInstance().playCustomSound(this);
                    NotificationHandler.getInstance().handleReceivedNotification(jsonObject.getString("twi_body"), jsonObject);


                // Notify the notification system
                Intent intent = new Intent(this, NavHostActivity.class);
                intent.addFlags(67108864);
                PendingIntent pendingIntent;
                // PendingIntent.FLAG_IMMUTABLE exists from API 23, so older devices get
                // FLAG_ONE_SHOT alone.
                if (Build.VERSION.SDK_INT >= 23) {
                    pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
                }

                Log.d("FirebaseService", "FirebaseService - Push 1");


                // The builder's channel id must match the channel created below; on API 26 and
                // later a notification is only shown on an existing channel.
                String channelId = "TwilioChannelID";
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.logo_png)
                        .setContentTitle(jsonObject.getString("twi_body"))
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);

                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(channelId, "Other Notification", NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(channel);
                }

                // Both branches post with id 0, so a newer notification from either one replaces
                // any still shown from the other.
                notificationManager.notify(0, notificationBuilder.build());
            }
        } catch (JsonException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs for every message, whether or not the first branch matched or threw an exception.
        if (remoteMessage != null) {
            if (remoteMessage != null && remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
                // The chat payload is a JSON string stored under the key "data" of the data map
                // and is parsed on its own below; messages without it are left alone.
                String messageBody = remoteMessage.getData().get("data");
                if (messageBody != null) {
                    try {
                        JsonObject messageObject = new JsonObject(messageBody);
                        if (messageObject.has("type")) { // Ensure the key exists
                            String value = messageObject.getString("type");
                            // Only the type value zd.chat.msg produces a notification here; other
                            // types are ignored.
                            if (value.equals("zd.chat.msg")) {

                                Intent pushIntent = new Intent(this, NavHostActivity.class);

                                // Clear activities above the target
                                pushIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                PendingIntent pushPendingIntent;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    pushPendingIntent = PendingIntent.getActivity(this, 0, pushIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                                } else {
                                    pushPendingIntent = PendingIntent.getActivity(this, 0, pushIntent, PendingIntent.FLAG_ONE_SHOT);
                                }

                                Log.d("FirebaseService", "FirebaseService - Push");

                                NotificationHandler.getInstance().playCustomSound(this);
                                String packageName = getPackageName();
                                Uri soundUri = Uri.parse("android.resource://" + packageName + "/" + R.raw.chat_notification_sound);

                                String channelId = "ChatChannelID";
                                NotificationCompat.Builder pushBuilder = new NotificationCompat.Builder(this, channelId)
                                        .setSmallIcon(R.drawable.logo_png)
                                        .setContentTitle(channelId)
                                        .setContentText(messageObject.getString("message"))
                                        .setAutoCancel(true)
                                        .setContentIntent(pushPendingIntent);

                                NotificationManager pushNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    NotificationChannel pushChannel = new NotificationChannel(channelId, "Live Chat Notifications", NotificationManager.IMPORTANCE_DEFAULT);
                                    pushNotificationManager.createNotificationChannel(pushChannel);
                                }

                                pushNotificationManager.notify(0, pushBuilder.build());
                            }
                        }
                    } catch (Exception exception) {
                    }
                }
            }

            
        }
    }


    @Override
    public void onNewToken(String token){
        Log.d("mac", "Refreshed token");
        // Each refreshed token overwrites the value stored under AppConstants.fcmTokenKey, so
        // readers of CourierPrefs see the latest one.
        CourierPrefs.putString(getApplicationContext(), AppConstants.fcmTokenKey, token);
    }
}
