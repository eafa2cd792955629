package app.delivery2

/*
 * Help content of the delivery issue screens, read with Gson from the raw JSON files
 * (res/raw/cfacontent, wic, ild, rad, vi) by [DeliveryIssueItems]: each file holds
 * {"items": [{"text": "..."}, ...]}, shown below the issue's toolbar item.
 */

/** "Can't find address" before the pickup. */
data class CFABeforePickUpModel(val items: ArrayList<DeliveryIssueItems.TextItem> = arrayListOf())

/** "Can't find address" after the pickup (same file as before the pickup). */
data class CFAAfterPickUpModel(val items: ArrayList<DeliveryIssueItems.TextItem> = arrayListOf())

/** Wrong item count. */
data class WICModel(val items: ArrayList<DeliveryIssueItems.TextItem> = arrayListOf())

/** Items lost or damaged. */
data class ILDModel(val items: ArrayList<DeliveryIssueItems.TextItem> = arrayListOf())

/** Rude or aggressive behaviour. */
data class RADModel(val items: ArrayList<DeliveryIssueItems.TextItem> = arrayListOf())

/** Vehicle issues. */
data class VIModel(val items: ArrayList<DeliveryIssueItems.TextItem> = arrayListOf())
