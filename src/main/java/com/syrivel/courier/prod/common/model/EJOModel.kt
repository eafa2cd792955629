/*
 * Holds one delivery offer read through Gson's SerializedName keys. It extends DeliveriesItem and
 * adds an open and expiry window, a stop count, an offer id and a price-increase flag. It also
 * carries a mutable display index and a run marker.
 */
package com.syrivel.courier.prod.common.model

import androidx.annotation.Keep
import com.syrivel.courier.prod.findjobs.data.DeliveriesItem
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

@Keep
data class EJOModel(
    @SerializedName("expires_at")
    var expiresAt: Date? = null,

    @SerializedName("open_at")
    var openAt: Date? = null,

    @SerializedName("no_of_stops")
    var numberOfStops: Int = 0,

    @SerializedName("resource_id")
    var offerId: Int = 0,

    @SerializedName("price_increased")
    var priceIncreased: Boolean = false
) : DeliveriesItem(), Serializable {

    var index: String? = id?.toString()

    private var isRun = false

    // returns if expiry_date is after time of now
    fun isValid(): Boolean {
        // False when expiresAt is missing; true only while the expiry lies strictly after the
        // current clock time.
        return expiresAt != null && expiresAt!!.after(Date())
    }

    fun updateIndex(position: Int) {
        index = position.toString()
    }

    fun isRun(): Boolean {
        return isRun
    }

    fun setRun(run: Boolean) {
        isRun = run
    }
}
