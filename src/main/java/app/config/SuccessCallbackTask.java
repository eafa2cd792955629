/*
 * Posted to the UI thread for a 200 or 201 response; puts the parsed body in the success
 * callback's tag, then runs it.
 */
package app.config;

import json.JsonObject;

class SuccessCallbackTask
  implements Runnable
{
  final RequestThread thread;
  final JsonObject json;
  
  SuccessCallbackTask(RequestThread paramRequestThread, JsonObject paramJsonObject)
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
