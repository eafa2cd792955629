/*
 * Lists the scan and photo actions held in podAction; most are singletons, while PhotoUpdate
 * carries a photo Uri and LogAReturn a warning model.
 */
package app.pod.state

import android.net.Uri
import app.delivery.recipient.WarningModel

sealed class ScanAction {
    object Single: ScanAction()
    object Incomplete: ScanAction()
    object Complete: ScanAction()
    object Validate: ScanAction()
    object Loading: ScanAction()
    object PhotoCaptured: ScanAction()
    object PhotoDeleted: ScanAction()
    object PhotoCancelled: ScanAction()
    data class PhotoUpdate(val uri: Uri): ScanAction()
    data class LogAReturn(val model: WarningModel): ScanAction()

}
