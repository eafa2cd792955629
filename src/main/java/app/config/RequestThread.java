/*
 * Sends one HTTP request on a worker thread and routes the result to the caller's callbacks. GET
 * and GET_DIRECTIONS send params as a URL-encoded query string; other methods send them as a form
 * body with courier and app version fields added. After the response code is read, a newer
 * required app version stops everything, and each status family then takes its own branch. When an
 * activity is current, callback work is posted to its UI thread through small Runnable tasks
 * holding this thread; otherwise callbacks run here. Results reach a callback through its tag
 * field, set just before it runs.
 */
package app.config;

import android.util.Log;

import app.delivery.util.DeliveryUtils;
import app.task.Task;
import app.util.AppUpdater;

import com.syrivel.courier.prod.Enums.WEBREQUEST_METHOD;
import com.syrivel.courier.prod.Models.SBCourierModel;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import java.net.HttpURLConnection;

import json.JsonException;
import json.JsonObject;

class RequestThread
  extends Thread
{
  final CourierApiClient client;
  final String url;
  /**
   * Keys and values are cast to String when the query or body is built, so both must be Strings;
   * null means no params are sent.
   */
  final HashMap params;
  final WEBREQUEST_METHOD method;
  /**
   * Added to the connection before the fixed headers; entries must map String to String.
   */
  final HashMap headers;
  /**
   * Either callback may be null; the UI tasks that run the success callback without a check are
   * only posted when it is set.
   */
  final Task errorCallback;
  final Task successCallback;
  
  /**
   * The error callback comes before the success callback in the argument list.
   */
  RequestThread(CourierApiClient paramCourierApiClient, String paramString, HashMap paramHashMap1, WEBREQUEST_METHOD paramWEBREQUEST_METHOD, HashMap paramHashMap2, Task paramTask1, Task paramTask2)
  {
    this.client = paramCourierApiClient;
    this.url = paramString;
    this.params = paramHashMap1;
    this.method = paramWEBREQUEST_METHOD;
    this.headers = paramHashMap2;
    this.errorCallback = paramTask1;
    this.successCallback = paramTask2;
  }
  
  @Override
  public void run()
  {
    // Starts as the bare URL and the GET branch appends the query; logging and the 403 couriers
    // check still use the bare url field.
    String requestUrl = this.url;
    try
    {
      boolean fromSplash;
      // fromSplash can only be set for GET-style requests; other methods leave it false, so the
      // 403 login redirect needs a GET with a fromSplash param.
      if ((this.params != null) && ((this.method.getStringValue() == "GET") || (this.method.getStringValue() == "GET_DIRECTIONS")))
      {
        StringBuilder query = new StringBuilder();
        Iterator iterator = this.params.entrySet().iterator();
        // index counts every entry, skipped ones too; the first entry is never skipped because the
        // query is empty then, so it always gets the "?". Example: {a=1, b=x y} gives ?a=1&b=x+y,
        // in HashMap iteration order.
        int index = 0;
        fromSplash = false;
        while (iterator.hasNext())
        {
          Map.Entry entry = (Map.Entry)iterator.next();
          // Skips a key whose "key=" text already appears in the query right after a "?" or "&"
          // separator.
          if (!query.toString().contains("?" + (String)entry.getKey() + "=") && !query.toString().contains("&" + (String)entry.getKey() + "="))
          {
            if (index == 0) {
              query.append("?");
            } else {
              query.append("&");
            }
            // Query values are URL encoded, like the form body below.
            query.append((String)entry.getKey() + "=" + URLEncoder.encode((String)entry.getValue(), "UTF-8"));
          }
          index++;
          // Checked even for a skipped entry; the key's presence, not its value, sets the flag.
          if (((String)entry.getKey()).equals("fromSplash")) {
            fromSplash = true;
          }
        }
        requestUrl = requestUrl + query.toString();
      }
      else
      {
        fromSplash = false;
      }
      Log.d("LOG", "url : " + this.url);
      // HttpURLConnection also covers https (HttpsURLConnection is a subclass), so a plain http
      // server can be used too.
      HttpURLConnection connection = (HttpURLConnection)new URL(requestUrl).openConnection();
      if (this.headers != null) {
        for (Map.Entry entry : (Set<Map.Entry>)this.headers.entrySet())
        {
          connection.addRequestProperty((String)entry.getKey(), (String)entry.getValue());
          Log.d("LOG", "entry.getKey(): " + (String)entry.getKey());
        }
      }
      // addRequestProperty adds a value rather than replacing one, so a caller header with the
      // same name is kept alongside these.
      connection.addRequestProperty("X-App-Token", "APP_TOKEN_PLACEHOLDER");
      connection.addRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
      connection.setRequestProperty("Accept-Charset", "utf-8");
      connection.setRequestProperty("User-Agent", this.client.getUserAgent() == null ? "Acme Driver Android" : this.client.getUserAgent());
      // Both limits are 15 seconds; a timeout raises an IOException subclass and goes to the
      // IOException handler below.
      connection.setReadTimeout(15000);
      connection.setConnectTimeout(15000);
      Log.d("LOG", "METHOD : " + this.method.getStringValue());
      String methodValue = this.method.getStringValue();
      WEBREQUEST_METHOD patchMethod = WEBREQUEST_METHOD.PATCH;
      // PATCH is sent as POST with a method override header
      if (methodValue.equals(patchMethod.getStringValue()))
      {
        connection.setRequestMethod(WEBREQUEST_METHOD.POST.getStringValue());
        connection.setRequestProperty("X-HTTP-Method-Override", patchMethod.getStringValue());
      }
      else
      {
        connection.setRequestMethod(this.method.getStringValue());
      }
      SBCourierModel courier = CourierSession.getInstance().courier;
      // Collects the body of whichever stream a branch reads; it stays empty until then.
      String response = "";
      // The courier id header is added only while the session holds a courier.
      if (courier != null) {
        connection.setRequestProperty("X-Resource-Id", "" + CourierSession.getInstance().courier.getId());
      }
      // Only non-GET methods with params get a body, so a POST with null params sends neither
      // params nor the courier and version fields. The body has to be written before the response
      // code is requested.
      if ((this.params != null) && (this.method.getStringValue() != WEBREQUEST_METHOD.GET.getStringValue()) && (this.method.getStringValue() != WEBREQUEST_METHOD.GET_DIRECTIONS.getStringValue()))
      {
        connection.setDoInput(true);
        connection.setDoOutput(true);
        DataOutputStream stream = new DataOutputStream(connection.getOutputStream());
        StringBuilder body = new StringBuilder();
        Iterator iterator = this.params.entrySet().iterator();
        int count = 0;
        while (iterator.hasNext())
        {
          Map.Entry entry = (Map.Entry)iterator.next();
          // Example: params {status=done} with a courier of id 7 give
          // status=done&courier_id=7&app_version=android- plus the encoded version. With no
          // courier, only app_version follows. writeBytes keeps the low byte of each char, which
          // loses nothing for the encoded values since they are ASCII.
          if (count != 0) {
            body.append("&");
          }
          body.append((String)entry.getKey() + "=" + URLEncoder.encode((String)entry.getValue(), "UTF-8"));
          count++;
        }
        if (count != 0) {
          body.append("&");
        }
        if ((CourierSession.getInstance() != null) && (CourierSession.getInstance().courier != null)) {
          body.append("courier_id=" + URLEncoder.encode("" + CourierSession.getInstance().courier.getId(), "UTF-8") + "&app_version=android-" + URLEncoder.encode("2.9.11", "UTF-8"));
        } else {
          body.append("app_version=android-" + URLEncoder.encode("2.9.11", "UTF-8"));
        }
        stream.writeBytes(body.toString());
        stream.flush();
        stream.close();
      }
      connection.connect();
      int responseCode = connection.getResponseCode();
      // The server can raise the required app version through this header; when it is newer than
      // the built-in version, forceUpdate runs and no callback is called for this request.
      String minimumVersion = connection.getHeaderField("x-courier-minimum-version-android");
      if (AppUpdater.INSTANCE.isVersionNewer(minimumVersion, "2.9.11"))
      {
        CourierApiClient.forceUpdate(minimumVersion);
        return;
      }
      // Without a current activity, a 429 is not handled here and falls through to the generic
      // error branch at the end; the same holds for 500 below.
      if ((responseCode == 429) && (CourierSession.getInstance().currentActivity != null))
      {
        Log.d("LOG", "responseCode : 429" + this.url);
        CourierSession.getInstance().currentActivity.runOnUiThread(new TooManyRequestsDialogTask(this));
        return;
      }
      if (responseCode == 403)
      {
        // Only the couriers URL requested with a fromSplash param sends the user to login, and no
        // callback runs then.
        if ((CourierSession.getInstance().currentActivity != null) && (this.url.equals(ApiConfig.getInstance().couriersUrl)) && (fromSplash))
        {
          DeliveryUtils.navigateToLogin();
          return;
        }
        // The parsed error body goes to the error callback on this worker thread even when an
        // activity exists; with no error callback, the body is not read and nothing is called.
        if (this.errorCallback != null)
        {
          BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
          for (;;)
          {
            String line = reader.readLine();
            if (line == null) {
              break;
            }
            response = response + line;
          }
          JsonObject json = new JsonObject(response);
          this.errorCallback.tag = json;
          this.errorCallback.run();
        }
        return;
      }
      if ((responseCode == 500) && (CourierSession.getInstance().currentActivity != null))
      {
        Log.d("LOG", "responseCode : 500" + this.url);
        CourierSession.getInstance().currentActivity.runOnUiThread(new ServerErrorTask(this));
        return;
      }
      if ((responseCode == 200) || (responseCode == 201))
      {
        Log.d("LOG", "responseCode : " + responseCode);
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        for (;;)
        {
          String line = reader.readLine();
          if (line == null) {
            break;
          }
          response = response + line;
        }
        JsonObject json = new JsonObject(response);
        // With an activity, the success callback runs on its UI thread; without one, it runs on
        // this worker thread.
        if ((CourierSession.getInstance().currentActivity != null) && (this.successCallback != null))
        {
          CourierSession.getInstance().currentActivity.runOnUiThread(new SuccessCallbackTask(this, json));
          return;
        }
        if (this.successCallback != null)
        {
          this.successCallback.tag = json;
          this.successCallback.run();
        }
        return;
      }
      // Statuses 400 and 409 hand the parsed error body to the success callback, not the error
      // callback. The error callback runs only when there is no success callback, and then without
      // a tag set.
      if ((responseCode == 400) || (responseCode == 409))
      {
        Log.d("LOG", "responseCode : " + responseCode);
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
        for (;;)
        {
          String line = reader.readLine();
          if (line == null) {
            break;
          }
          response = response + line;
        }
        JsonObject json = new JsonObject(response);
        if ((CourierSession.getInstance().currentActivity != null) && (this.successCallback != null))
        {
          CourierSession.getInstance().currentActivity.runOnUiThread(new ClientErrorCallbackTask(this, json));
          return;
        }
        if (this.successCallback != null)
        {
          this.successCallback.tag = json;
          this.successCallback.run();
          return;
        }
        if (this.errorCallback != null) {
          this.errorCallback.run();
        }
        return;
      }
      // Every other status, including 429 and 500 without an activity, reads the error stream. If
      // the server sent no error body, getErrorStream returns null and the reader constructor
      // throws, landing in the final Exception handler.
      Log.d("LOG", "responseCode : " + responseCode);
      Log.d("LOG", "responseMessage : " + connection.getResponseMessage());
      BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
      for (;;)
      {
        String line = reader.readLine();
        if (line == null) {
          break;
        }
        response = response + line;
      }

      // With an activity, ErrorResponseTask parses the body and hands it to handleErrorResponse on
      // the UI thread. Without a success callback, only the error callback runs, with no body.
      if ((CourierSession.getInstance().currentActivity != null) && (this.successCallback != null))
      {
        CourierSession.getInstance().currentActivity.runOnUiThread(new ErrorResponseTask(this, responseCode, response, requestUrl));
        return;
      }
      if (this.successCallback == null)
      {
        if (this.errorCallback != null) {
          this.errorCallback.run();
        }
        return;
      }
      try
      {
        // Here response is never null, so the body is always parsed; a parse or handler failure is
        // only logged and no callback runs.
        this.client.handleErrorResponse(responseCode, response != null ? new JsonObject(response) : null, requestUrl, this.method, this.params, this.headers, this.successCallback, this.errorCallback);
      }
      catch (JsonException localJsonException)
      {
        Log.d("LOG", "getErrorStream : " + localJsonException.toString());
      }
      catch (Exception localException)
      {
        Log.d("LOG", "getErrorStream : " + localException.toString());
      }
    }
    catch (MalformedURLException localMalformedURLException)
    {
      // A malformed URL runs the error callback on this worker thread.
      localMalformedURLException.printStackTrace();
      if (this.errorCallback != null) {
        this.errorCallback.run();
      }
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
      Log.d("mac", "IOException: " + localIOException.getMessage());
      // With an activity the error is shown through this dialog task; otherwise the error
      // callback runs on this worker thread.
      if (CourierSession.getInstance().currentActivity != null) {
        CourierSession.getInstance().currentActivity.runOnUiThread(new ConnectionErrorTask(this));
      } else if (this.errorCallback != null) {
        this.errorCallback.run();
      }
    }
    catch (JsonException localJsonException)
    {
      // A body that is not valid JSON in the 403, 200/201 or 400/409 branches ends here and runs
      // the error callback on this thread; its tag keeps whatever it held before.
      localJsonException.printStackTrace();
      if (this.errorCallback != null) {
        this.errorCallback.run();
      }
    }
    catch (Exception localException)
    {
      // Any other failure, such as a callback throwing while run on this thread, also runs the
      // error callback, so it can follow a success callback that failed partway.
      localException.printStackTrace();
      if (this.errorCallback != null) {
        this.errorCallback.run();
      }
      Log.d("mac", "Exception: " + localException.getMessage());
    }
  }
}
