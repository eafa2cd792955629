/*
 * Posted to the UI thread when a request fails with an I/O error; runs the error callback if
 * present, then shows a one-button connection alert.
 */
package app.config;

class ConnectionErrorTask
  implements Runnable
{
  final RequestThread thread;
  
  ConnectionErrorTask(RequestThread paramRequestThread)
  {
    this.thread = paramRequestThread;
  }
  
  @Override
  public void run()
  {
    if (this.thread.errorCallback != null) {
      this.thread.errorCallback.run();
    }
    DialogHelper.showAlert("Connection Error", "Unable to connect to server, please check your internet connection.", new CharSequence[] { "OK" }, null);
  }
}
