/*
 * Completes a task from a settings result: the result's own status and a SettingsResponse wrapping
 * the whole result go, with the stored completer, to TaskResults.completeWithResult.
 */
package location.internal;

import callbacks.TaskResults;
import locationapi.SettingsResponse;
import locationapi.SettingsResult;
import tasks.TaskCompleter;

final class SettingsResultAdapter
        extends SettingsCallbackStub {

    final TaskCompleter completer;

    @Override
    public final void onSettingsResult(SettingsResult locationResult) {
        TaskResults.completeWithResult(locationResult.getStatus(), new SettingsResponse(locationResult), completer);
    }

    SettingsResultAdapter(TaskCompleter completer) {
        this.completer = completer;
    }
}
