/*
 * Preference list item with title, subtitle, preference type and an optional toolbar title.
 */
package com.syrivel.courier.prod.Models

data class NotifnPrefItemModel(
    var title:String?,
    var subTitle:String?,
    var prefType:Int?,
    var toolbarTitle:String?=null
):NotifnPrefBaseModel
{
    // A null prefType is reported as 0.
    override fun getPrefModelType(): Int {
        return prefType?:0
    }
    override val type: Int
        get() = ListType.ITEM.pos
}
