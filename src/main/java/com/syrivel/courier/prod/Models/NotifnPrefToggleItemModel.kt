/*
 * Holds one toggle row of notification preferences and always reports TOGGLE_ITEM as its detail
 * type.
 */
package com.syrivel.courier.prod.Models

data class NotifnPrefToggleItemModel(
    var title: String?,
    var isChecked: Boolean? = false,
    var prefType: Int?=0
) : NotifnPrefBaseModel {
    var paramKey = ""
    override val type: Int
        get() = DetailType.TOGGLE_ITEM.pos
    /**
     * A null prefType yields 0.
     */
    override fun getPrefModelType(): Int =
        prefType?:0
}
