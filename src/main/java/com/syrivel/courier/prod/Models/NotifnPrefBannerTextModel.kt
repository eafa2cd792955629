/*
 * Row model holding banner text, typed as the BANNER_TEXT detail row.
 */
package com.syrivel.courier.prod.Models

data class NotifnPrefBannerTextModel(
    var text:String?,
):NotifnPrefBaseModel
{
    override val type: Int
        get() = DetailType.BANNER_TEXT.pos
}
