package app.config;

import android.util.Log;

import json.JsonException;
import json.JsonObject;

class ErrorResponseTask
  implements Runnable
{
  final RequestThread thread;
  final int responseCode;
  final String errorResponse;
  final String requestUrl;

  ErrorResponseTask(RequestThread thread, int responseCode, String errorResponse, String requestUrl) {
    this.thread = thread;
    this.responseCode = responseCode;
    this.errorResponse = errorResponse;
    this.requestUrl = requestUrl;
  }

  @Override
  public void run() {
    try {
      // The body is read as a String first and parsed here, on the UI thread, so a parse failure
      // is logged rather than escaping the worker thread.
      JsonObject jsonObject = errorResponse != null ? new JsonObject(errorResponse) : null;
      thread.client.handleErrorResponse(
              responseCode,
              jsonObject,
              requestUrl,
              thread.method,
              thread.params,
              thread.headers,
              thread.successCallback,
              thread.errorCallback
      );
    } catch (JsonException e) {
      // A body that is not JSON still reaches the caller, as an error with no body.
      Log.d("LOG", "getErrorStream : " + e.toString());
      thread.client.handleErrorResponse(responseCode, null, requestUrl, thread.method, thread.params, thread.headers,
              thread.successCallback, thread.errorCallback);
    } catch (Exception e) {
      // A failure inside the handler or a callback is only logged.
      Log.d("LOG", "getErrorStream : " + e.toString());
    }
  }
}
