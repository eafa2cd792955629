/*
 * Holds two optional delivery dates and a find-job flag, plus a mutable status that starts as on
 * time.
 */
package app.dialogs

import java.util.Date

data class DeliveryLate (
    val userDeliverBy: Date ?,
    val deliverFor: Date ?,
    val isFindJob : Boolean = false
){
   var type = DeliveryStatus.ON_TIME
}
