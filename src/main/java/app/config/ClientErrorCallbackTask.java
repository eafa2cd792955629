/*
 * Delivers a parsed 400 or 409 response body to the request's success callback on the UI thread,
 * placing it in the callback's tag first.
 */
package app.config;

import json.JsonObject;

class ClientErrorCallbackTask
  implements Runnable
{
  final RequestThread thread;
  final JsonObject json;
  
  ClientErrorCallbackTask(RequestThread paramRequestThread, JsonObject paramJsonObject)
  {
    this.thread = paramRequestThread;
    this.json = paramJsonObject;
  }
  
  @Override
  public void run()
  {
    this.thread.successCallback.tag = this.json;
    this.thread.successCallback.run();
  }
}
