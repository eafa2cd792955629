package app.delivery.recipient

/**
 * Represents a warning with its reason code.
 */
data class WarningModel(
    val warning: String?,
    val reasonCode: DeliveryIssueCode?,
    val id:Int? = 0,
    var enable:Boolean? = true
)
