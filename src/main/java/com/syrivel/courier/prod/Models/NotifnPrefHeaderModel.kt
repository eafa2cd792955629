/*
 * Header list row with a title, plus description text and image that are null by default.
 */
package com.syrivel.courier.prod.Models

data class NotifnPrefHeaderModel(
    var title:String?,
    var descriptionText:String?=null,
    var descriptionImage:Int?=null
):NotifnPrefBaseModel
{
    override val type: Int
        get() = ListType.HEADER.pos
}
