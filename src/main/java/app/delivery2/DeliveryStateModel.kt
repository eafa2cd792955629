package app.delivery2

import java.io.Serializable
import k2.BrushCatalog

/**
 * Serializable, so OrderStatus and BrushCatalog values must also serialize, and value may be null.
 */
data class DeliveryStateModel(
    val state: OrderStatus,
    val value: String?,
    val backgroundColor: BrushCatalog,
    val textColor: BrushCatalog
) : Serializable
