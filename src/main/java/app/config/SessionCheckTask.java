/*
 * A callback that decides whether a failed request can be recovered by refreshing the login. It
 * keeps the original request's endpoint, method, params, headers and handlers so SessionRetryTask
 * can resend it.
 */
package app.config;

import app.delivery.util.DeliveryUtils;
import app.task.Task;

import com.syrivel.courier.prod.Enums.WEBREQUEST_METHOD;

import java.util.HashMap;

class SessionCheckTask
  extends Task
{
  final CourierApiClient client;
  final String endpoint;
  final HashMap headers;
  final WEBREQUEST_METHOD method;
  final HashMap params;
  final Task errorHandler;
  final Task successHandler;
  
  @Override
  public void run()
  {
    // A refresh is tried only when a tag was set, a saved session exists and the failing endpoint
    // is not the token URL, so a failing token request does not start another refresh; otherwise
    // the error handler runs with a cleared tag.
    if ((this.tag != null) && (DeliveryUtils.hasSavedSession()) && (!this.endpoint.equalsIgnoreCase(ApiConfig.getInstance().oauthTokenUrl))) {
      this.client.loginWithRefreshToken(new SessionRetryTask(this));
    }
    else if (this.errorHandler != null)
    {
      this.errorHandler.tag = null;
      this.errorHandler.run();
    }
  }
  
  /**
   * The argument order is endpoint, headers, method, params, error handler, success handler,
   * unlike RequestThread, where params comes third.
   */
  SessionCheckTask(CourierApiClient paramCourierApiClient, String paramString, HashMap paramHashMap1, WEBREQUEST_METHOD paramWEBREQUEST_METHOD, HashMap paramHashMap2, Task paramTask1, Task paramTask2)
  {
    this.client = paramCourierApiClient;
    this.endpoint = paramString;
    this.headers = paramHashMap1;
    this.method = paramWEBREQUEST_METHOD;
    this.params = paramHashMap2;
    this.errorHandler = paramTask1;
    this.successHandler = paramTask2;
  }
}
