/*
 * A plain holder for one card's display data. Only the five constructor values take part in
 * equals, hashCode and toString, and every field set later is left out. So two details that differ
 * only in badges, flags or stops are equal and print the same.
 */
package app.delivery

import app.delivery.badge.DeliveryBadge
import com.syrivel.courier.prod.findjobs.data.Curfew

/**
 * What a job, run or slot card shows besides its times and distance: the route title and price,
 * the pickup and drop-off addresses, the badges and the trainings the job needs. The mappers set
 * the rest after construction; each starts empty.
 */
class JobDetails(
    val itemSummary: String? = null,
    val address: AddressModel? = null,
    val deliveryAddress: AddressModel? = null,
    val title: String? = null,
    val price: String? = null
) {
    var isAssignedJob: Boolean = false
    var isBulkJob: Boolean = false
    /**
     * Starts at 0, while count below starts null, so count can tell "unset" apart from zero.
     */
    var itemCount: Int = 0
    var stopCount: String? = null
    var badges: List<DeliveryBadge>? = null
    var trainings: List<String>? = null
    var curfew: Curfew? = null
    var isVisiblePickupTime: Boolean = false
    var priceGuaranteed: Boolean = false
    var businessName: String? = null
    var courierFeeDescription: String? = null
    var eventDay: String? = null
    var faqUrl: String? = null
    var firstStop: AddressModel? = null
    var lastStop: AddressModel? = null
    var count: Int? = null
    var canUnassign: Boolean = false
    /** Where the job is, as the events screen's title shows it (a slot's business). */
    var location: String? = null

    /** Set on the card of an exclusive offer, which is taken through the offer (JobDetailViewModel). */
    var isOffer: Boolean = false

    /**
     * Reads only isOffer; no separate flag stands behind it.
     */
    fun isPlacesCard(): Boolean = isOffer

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JobDetails) return false
        // For example, two details with the same title and price but different badges compare
        // equal.
        return itemSummary == other.itemSummary && address == other.address &&
                deliveryAddress == other.deliveryAddress && title == other.title && price == other.price
    }

    override fun hashCode(): Int {
        // A null value adds 0, and each step multiplies by 31, so the hash agrees with equals over
        // the same five values.
        var result = itemSummary?.hashCode() ?: 0
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (deliveryAddress?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "JobDetails(itemSummary=$itemSummary, address=$address, deliveryAddress=$deliveryAddress, title=$title, price=$price)"
}
