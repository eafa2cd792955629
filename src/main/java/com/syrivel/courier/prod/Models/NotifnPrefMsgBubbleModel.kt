/*
 * Message bubble detail row with an optional title and an item position defaulting to 0.
 */
package com.syrivel.courier.prod.Models

data class NotifnPrefMsgBubbleModel(
    var title:String?=null,
    var itemPosition:Int=0
):NotifnPrefBaseModel
{
    override val type: Int
        get() = DetailType.MSG_BUBBLE.pos
}
