/*
 * Footer list row with a title, plus a clickable phrase and click listener that are null by
 * default.
 */
package com.syrivel.courier.prod.Models

import android.view.View

data class NotifnPrefFooterModel(
    var title:String?,
    var clickablePhrase:String?=null,
    var listener:View.OnClickListener?=null
):NotifnPrefBaseModel
{
    override val type: Int
        get() = ListType.FOOTER.pos
}
