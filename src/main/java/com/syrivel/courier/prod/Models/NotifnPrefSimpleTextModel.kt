/*
 * Plain text detail row whose styleBold defaults to false but may still be null.
 */
package com.syrivel.courier.prod.Models

data class NotifnPrefSimpleTextModel(
    var title:String?,
    var styleBold:Boolean?=false
):NotifnPrefBaseModel
{
    override val type: Int
        get() = DetailType.SIMPLE_TEXT.pos
}
