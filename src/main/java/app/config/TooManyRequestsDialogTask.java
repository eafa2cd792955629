/*
 * Posted to the UI thread on a 429 response; shows a rate-limit alert whose single button runs the
 * error callback through RetryClickListener.
 */
package app.config;

class TooManyRequestsDialogTask
  implements Runnable
{
  final RequestThread thread;
  
  TooManyRequestsDialogTask(RequestThread paramRequestThread)
  {
    this.thread = paramRequestThread;
  }
  
  @Override
  public void run()
  {
    DialogHelper.showAlert("Too many requests", "This device has exceeded our request limit. Please wait a while before you try viewing this screen again", new CharSequence[] { "Ok" }, new RetryClickListener(this));
  }
}
