/*
 * Posted to the UI thread after a 500 response: hides the progress indicator, runs the error
 * callback if present, then shows a short toast.
 */
package app.config;

import android.widget.Toast;

class ServerErrorTask
  implements Runnable
{
  final RequestThread thread;
  
  ServerErrorTask(RequestThread paramRequestThread)
  {
    this.thread = paramRequestThread;
  }
  
  @Override
  public void run()
  {
    DialogHelper.hideIndicator();
    if (this.thread.errorCallback != null) {
      this.thread.errorCallback.run();
    }
    Toast.makeText(CourierSession.getInstance().currentActivity, "Something went wrong: Please try again and let us know if the problem persists ", 0).show();
  }
}
