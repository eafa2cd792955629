/*
 * Handles the too-many-requests alert's button by running the request's error callback, if any;
 * the request itself is not sent again.
 */
package app.config;

import android.view.View;

class RetryClickListener
  implements View.OnClickListener
{
  final TooManyRequestsDialogTask dialogTask;
  
  RetryClickListener(TooManyRequestsDialogTask paramTooManyRequestsDialogTask)
  {
    this.dialogTask = paramTooManyRequestsDialogTask;
  }
  
  @Override
  public void onClick(View paramView)
  {
    if (this.dialogTask.thread.errorCallback != null) {
      this.dialogTask.thread.errorCallback.run();
    }
  }
}
