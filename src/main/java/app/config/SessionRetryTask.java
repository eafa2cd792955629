/*
 * Receives the refresh-token login result in its tag and, on success, stores the new tokens and
 * resends the request held by its SessionCheckTask. The resend reuses the same headers map, with
 * its authorization entry replaced, so the map is changed in place. A missing tag, a refused
 * refresh or a JSON failure each end the chain by running the original error handler with its tag
 * cleared.
 */
package app.config;

import app.delivery.util.SecurePrefs;
import app.task.Task;

import json.JsonException;
import json.JsonObject;

class SessionRetryTask
  extends Task
{
  final SessionCheckTask sessionCheck;
  
  SessionRetryTask(SessionCheckTask paramSessionCheckTask)
  {
    this.sessionCheck = paramSessionCheckTask;
  }
  
  @Override
  public void run()
  {
    if (this.tag != null)
    {
      try
      {
        JsonObject localJsonObject = (JsonObject)this.tag;
        // A body with the error key means the refresh was refused; nothing is stored and the
        // error handler runs.
        if (!localJsonObject.has(AppConstants.errorKey))
        {
          // Store the refreshed tokens, then replay the original request
          SecurePrefs.INSTANCE.putString(CourierSession.getInstance().currentActivity, AppConstants.accessTokenKey, localJsonObject.get(AppConstants.accessTokenKey));
          SecurePrefs.INSTANCE.putString(CourierSession.getInstance().currentActivity, AppConstants.refreshTokenKey, localJsonObject.get(AppConstants.refreshTokenKey));
          SecurePrefs.INSTANCE.putString(CourierSession.getInstance().currentActivity, AppConstants.tokenTypeKey, localJsonObject.get(AppConstants.tokenTypeKey));
          // put replaces any earlier authorization value in the shared headers map before the
          // resend.
          this.sessionCheck.headers.put(AppConstants.authorizationKey, CourierApiClient.getAuthValue(this.sessionCheck.client));
          this.sessionCheck.client.sendRequest(this.sessionCheck.endpoint, this.sessionCheck.method, this.sessionCheck.params, this.sessionCheck.headers, this.sessionCheck.errorHandler, this.sessionCheck.successHandler);
        }
        else if (this.sessionCheck.errorHandler != null)
        {
          this.sessionCheck.errorHandler.tag = null;
          this.sessionCheck.errorHandler.run();
        }
      }
      catch (JsonException localJsonException)
      {
        // A JsonException from reading the tokens ends here; any token stored before the failure
        // stays stored.
        if (this.sessionCheck.errorHandler != null)
        {
          this.sessionCheck.errorHandler.tag = null;
          this.sessionCheck.errorHandler.run();
        }
      }
    }
    else if (this.sessionCheck.errorHandler != null)
    {
      this.sessionCheck.errorHandler.tag = null;
      this.sessionCheck.errorHandler.run();
    }
  }
}
