/*
 * Turns find-jobs API responses into card and detail UI models. buildJobList walks slots, then
 * runs, then deliveries, and sends each non-null item through buildSlotItem, buildRunItem or
 * buildDeliveryItem. Each builder fills a FindJobsCardData with time, distance, job details and
 * delivery-type flags, then wraps it in a card. buildRunDetail reuses buildRunItem for the run
 * header and turns every delivery into a pickup stop and a dropoff stop. It sorts those stops by
 * ETA and hands them to applyRouteTimes and collectCities, which read the route ends and
 * intermediate cities. The object holds no fields; only the two suspend builders switch to
 * Dispatchers.IO.
 */
package jobs.mapping

import app.polyline.PolylineBuilder
import app.status.ColorStatus
import app.courier.util.PriceCalculator
import app.delivery.AddressModel
import app.delivery.DataCard
import app.delivery.DeliveryEtaUiModel
import app.delivery.DeliveryTypeData
import app.delivery.DistanceModel
import app.delivery.FindJobsCardData
import app.delivery.JobCard
import app.delivery.JobDetails
import app.delivery.RunCard
import app.delivery.RunDetailsUiModel
import app.delivery.SlotCard
import app.delivery.TimeDetailsModel
import app.delivery.badge.DeliveryBadges
import app.delivery.util.DeliveryUtils
import app.maps.PolylineDecoder
import app.util.DateUtils2
import app.util.FormatUtils
import app.util.LocationUtils
import com.google.android.gms.maps.model.LatLng
import com.syrivel.courier.prod.Enums.DELIVERY_OPTION
import com.syrivel.courier.prod.findjobs.data.DeliveriesItem
import com.syrivel.courier.prod.findjobs.data.DeliveriesResponse
import com.syrivel.courier.prod.findjobs.data.DeliveryDetailResponse
import com.syrivel.courier.prod.findjobs.data.RunDetailResponse
import com.syrivel.courier.prod.findjobs.data.RunItem
import com.syrivel.courier.prod.findjobs.data.SlotItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.Locale
import kotlin.math.absoluteValue

object JobMapper {
    /**
     * Returns a short countdown label. A null endTime gives "ASAP", and any endTime already past
     * gives "0m" however long ago it was.
     */
    private fun formatTimeUntil(endTime: Date?, deliveryOption: DELIVERY_OPTION?): String {

        val now = Date()
        return if (endTime != null) {
            val diff = endTime.time - now.time
            // The bucket is chosen from the absolute number of minutes. The sign of diff is
            // checked only at the end, where a past time is replaced by "0m".
            val diffMinutes = Math.abs(diff / 1000.0 / 60.0)
            when {
                diffMinutes < 60 -> "${diffMinutes.toInt()}m"
                diffMinutes < 1440 -> {
                    val minutes = diffMinutes % 60
                    val hours = (diffMinutes / 60).toInt()
                    // Minutes below 10 are zero-padded. For example, 125 minutes is 2 hours and 5
                    // minutes, shown as "2h05m", while 135 minutes gives "2h15m".
                    if (minutes < 10) "${hours}h0${minutes.toInt()}m" else "${hours}h${minutes.toInt()}m"
                }
                else -> {
                    // From one day on, the label shows whole days and the leftover whole hours.
                    // For example, 3000 minutes is 2 days (2880) plus 120 minutes, shown as
                    // "2d2h".
                    val days = (diffMinutes / (60.0 * 24.0)).toInt()
                    val hours = ((diffMinutes % (60.0 * 24.0)) / 60.0f).toInt()
                    "${days}d${hours}h"
                }
            }.let { formatted -> if (diff < 0) "0m" else formatted }
        } else {
            "ASAP"
        }
    }

    /**
     * Copies the dropoff address fields into a fresh AddressModel. A null item or null address
     * leaves all four assigned fields null, overriding the empty constructor values.
     */
    private fun buildDeliveryAddress(item: DeliveriesItem?): AddressModel {
        return AddressModel("", "").apply {
            cityName = item?.deliveryAddress?.city
            streetName = item?.deliveryAddress?.streetAddress
            landmark = item?.deliveryAddress?.latitude
            zipCode = item?.deliveryAddress?.longitude
        }
    }

    /**
     * Same copy as buildDeliveryAddress, but taken from pickupAddress.
     */
    private fun buildPickupAddress(item: DeliveriesItem?): AddressModel {
        return AddressModel("", "").apply {
            cityName = item?.pickupAddress?.city
            streetName = item?.pickupAddress?.streetAddress
            landmark = item?.pickupAddress?.latitude
            zipCode = item?.pickupAddress?.longitude
        }
    }

    /**
     * Returns the distinct city names of the stops, minus the names of the first and last stop, in
     * HashSet order rather than route order. Null input gives null, and an empty list gives an
     * empty list. A stop without a city contributes "".
     */
    private fun collectCities(alternatives: List<DeliveryEtaUiModel>?): List<String>? {
        val array: HashSet<String?> = HashSet<String?>()
        val mutableList = mutableListOf<String?>()
        if (alternatives == null) {
            return null
        }
        if (alternatives.isNotEmpty()) {
            val m = 0 until alternatives.size
            m.forEach { il ->
                val model = alternatives[il]
                array.add(model.addressModel?.cityName ?: "")
            }
            // Removing by name drops every stop in an endpoint city, not just the endpoints. For
            // example, cities A, B, A, C collect to {A, B, C}; removing A and C leaves [B].
            array.remove(alternatives[0].addressModel?.cityName)
            if (alternatives.isNotEmpty()) {
                array.remove(alternatives[alternatives.size - 1].addressModel?.cityName)
            }
            array.iterator().forEach { item ->
                mutableList.add(item)
            }
        }
        // The set only ever received non-null strings, because missing cities became "", so the !!
        // holds for every element.
        return mutableList.toList().map { it!! }
    }

    /**
     * Builds a card for a single delivery. A non-null b sets isVisible directly; a null b makes
     * visibility depend on scheduleState being "later".
     */
    private fun buildDeliveryItem(item: DeliveriesItem, b: Boolean?): JobCard {
        val timeDetails = TimeDetailsModel(
            FormatUtils.INSTANCE.formatReadyTimeLabel(item.readyAt),
            DeliveryUtils.formatTime12h(item.courierDeliverBy),
            formatTimeUntil(item.courierDeliverBy, item.deliveryOptionData),
        ).apply {
            isOverdue = item.highlightAsLate
            readyDate = item.userDeliverBy
            deliveryDate = item.assignedAt
        }
        val dataItem = FindJobsCardData(item.id.toString(), timeDetails, DistanceModel(
            FormatUtils.INSTANCE.formatDistance(item.distanceInMeters?.toString()),
            FormatUtils.INSTANCE.formatDuration(item.durationInSeconds?.toString())
        ), JobDetails(
            DeliveryBadges.INSTANCE.itemSummary(item),
            buildPickupAddress(item),
            buildDeliveryAddress(item),
            title = DeliveryBadges.INSTANCE.routeLabel(item),
            price = "$" + item.price
        ).apply {
            // State codes "2", "3" and "17" mark the job as assigned. A null state leaves
            // isAssignedJob at its JobDetails default.
            item.state?.let {
                isAssignedJob = it.equals("2", ignoreCase = true)
                        || it.equals("3", ignoreCase = true)
                        || it.equals("17", ignoreCase = true)
            }

            badges = DeliveryBadges.INSTANCE.deliveryBadges(item)
            trainings = item.trainings
            curfew = item.curfew
        }, item.scheduleStatus).apply {
            deliveryType = DeliveryTypeData(false).apply {
                pickupAvailable = item.temperatureSensitive
                dropoffAvailable = item.deliverImmediately
                scheduled = item.alcohol
                expressed = item.ageRestricted
                setAllowed(item.highVis)
                // The flag is set when heavy is true, or when a heaviest-item weight is present
                // and not -1. A weight of 0 therefore still sets the flag.
                setFlagged(item.heavy == true || (item.heaviestItemWeight != null && item.heaviestItemWeight != -1))
                // Delivery cards always get a location. It falls back to (0.0, 0.0) when the
                // pickup coordinates are missing or fail validLatLng. Once validLatLng passes,
                // both strings parse, so the inner 0.0 defaults are not reached.
                location = if (validLatLng(item.pickupAddress?.latitude, item.pickupAddress?.longitude)) {
                    LatLng(
                        item.pickupAddress?.latitude?.toDouble() ?: 0.0,
                        item.pickupAddress?.longitude?.toDouble() ?: 0.0
                    )
                } else {
                    LatLng(0.0, 0.0)
                }
                // A missing deliveryOption is looked up as 0. count ends up null when fromInt
                // returns no option.
                count = DELIVERY_OPTION.fromInt(item.deliveryOption ?: 0)?.value
                available = item.priceGuaranteed
                subtitle = item.deliverySurcharge?.deliveryPriceIncrease
            }
            item.let {
                statusInfo = PriceCalculator.buildRouteStops(
                    it.pickupAddress, it.deliveryAddress,
                    it.deliveryOption,
                )
            }
            // The same visibility rule is used by all three card builders.
            isVisible = b ?: (scheduleState == "later")
        }
        return JobCard(dataItem)
    }

    /**
     * Builds a run card. It differs from deliveries in two ways: "assigned" (any case) marks
     * assignment, and location is left untouched when the run's own coordinates are invalid.
     */
    private fun buildRunItem(item: RunItem, b: Boolean?): RunCard {
        val tv = JobDetails(title = item.from + " to " + item.to, price = "$${item.price}").apply {
            item.state?.let {
                isAssignedJob = it.equals("assigned", ignoreCase = true)
            }
            item.bulk?.let {
                isBulkJob = it
            }
            // Missing counts fall back to 0 items and "2" stops.
            itemCount = item.itemNumber ?: 0
            badges = DeliveryBadges.INSTANCE.runBadges(item)
            stopCount = item.numberOfStops?.toString() ?: "2"
            trainings = item.trainings
            isVisiblePickupTime = true
            priceGuaranteed = item.priceGuaranteed ?: false
        }
        val dataItem = FindJobsCardData(
            item.id.toString(),
            TimeDetailsModel(
                FormatUtils.INSTANCE.formatReadyTimeLabel(item.readyAt),
                DeliveryUtils.formatTime12h(item.courierDeliverBy),
                formatTimeUntil(item.courierDeliverBy, null)
            ).apply {
                isOverdue = item.highlightAsLate
                readyDate = item.userDeliverBy
                // Runs always mark their time details as notified; delivery and slot cards do not
                // call setNotified.
                setNotified(true)
                deliveryDate = item.assignedAt
                // A pickup window is built only for bulk runs that have a readyAt and a
                // pickupWindow other than -1. The end time is readyAt plus pickupWindow minutes,
                // so a run ready at 10:00 with a window of 45 ends at 10:45.
                if (item.bulk == true && item.pickupWindow != null && (item.pickupWindow != -1) && item.readyAt != null) {
                    val expectedTime = Calendar.getInstance().apply {
                        time = item.readyAt!!
                        add(Calendar.MINUTE, item.pickupWindow!!)
                    }.time
                    // The window text is set only when the end time passes the isAfterNow check.
                    if (DeliveryUtils.isAfterNow(expectedTime)) {
                        pickupWindow =
                            "Pickup between ${DeliveryUtils.formatTime12h(item.readyAt)} - ${
                                DeliveryUtils.formatTime12h(expectedTime)
                            }"
                    }
                }
            },
            DistanceModel(
                FormatUtils.INSTANCE.formatDistance(item.distanceInMeters?.toString()),
                FormatUtils.INSTANCE.formatDuration(item.durationInSeconds?.toString())
            ),
            tv, item.scheduleStatus
        ).apply {
            deliveryType = DeliveryTypeData(true).apply {
                pickupAvailable = item.temperatureSensitive
                dropoffAvailable = item.deliverImmediately
                scheduled = item.alcohol
                expressed = item.ageRestricted
                setAllowed(item.highVis)
                setFlagged(item.heavy)
                // Unlike buildDeliveryItem, this keeps the DeliveryTypeData default location when
                // the coordinates are invalid, instead of writing (0.0, 0.0).
                if (validLatLng(item.latitude, item.longitude)) {
                    location = LatLng(item.latitude!!.toDouble(), item.longitude!!.toDouble())
                }
                count = null
                available = item.priceGuaranteed
                title = item.pointsMultiplier
                subtitle = item.surcharges?.deliveryPriceIncrease
            }
            isVisible = b ?: (scheduleState == "later")
        }
        return RunCard(dataItem)
    }

    /**
     * Builds a slot card. An empty or null endpoint prints as "tbc", so from "A" with no to gives
     * "A to tbc".
     */
    private fun buildSlotItem(item: SlotItem, b: Boolean?): SlotCard {
        val str = buildString {
            if (item.from.isNullOrEmpty()) {
                append("tbc")
            } else {
                append(item.from)
            }
            append(" to ")
            if (item.to.isNullOrEmpty()) {
                append("tbc")
            } else {
                append(item.to)
            }
        }
        val jobDetails = JobDetails(
            title = str,
            price = item.courierFeeMin.takeIf { !it.isNullOrEmpty() }?.toString()
        ).apply {
            badges = DeliveryBadges.INSTANCE.deliveryBadges(item)
            stopCount = item.stopOrDeliveriesCount
            trainings = item.trainings
            isVisiblePickupTime = false
            businessName = item.businessName
            // Both businessName and location on JobDetails take the business name.
            location = item.businessName
            courierFeeDescription = item.courierFeeDescription
            eventDay = item.eventDay
            faqUrl = item.faqUrl
        }
        // Slots pass null as the third time value, so they get no formatTimeUntil countdown.
        val st = TimeDetailsModel(
            DateUtils2.INSTANCE.formatDeliveryTime(item.startTime),
            DateUtils2.INSTANCE.formatTime(item.endTime),
            null
        ).apply {
            pickupWindow = item.pickupWindowDescription
        }
        val myDataItem = FindJobsCardData(
            item.id.toString(),
            st,
            DistanceModel(
                "",
                item.durationDescription ?: ""
            ),
            jobDetails,
            item.scheduleStatus
        ).apply {
            deliveryType = DeliveryTypeData(false).apply {
                pickupAvailable = item.temperatureSensitive
                dropoffAvailable = item.deliverImmediately
                scheduled = item.alcohol
                expressed = item.ageRestricted
                setAllowed(item.highVis)
                setFlagged(item.heavy)
                if (validLatLng(item.latitude, item.longitude)) {
                    location = LatLng(item.latitude!!.toDouble(), item.longitude!!.toDouble())
                }
                count = null
                available = item.priceGuaranteed
                title = item.pointsMultiplier
            }
            isVisible = b ?: (scheduleState == "later")
        }
        return SlotCard(myDataItem)
    }

    /**
     * Fills the run's time details and first and last stop from the ETA-sorted stop list. Nothing
     * changes when alternatives is null. Only index 0 and the last index are inspected: a pickup
     * there sets time1, and a dropoff sets time2.
     */
    private fun applyRouteTimes(tt: RunDetailsUiModel?, alternatives: List<DeliveryEtaUiModel>?) {
        val defaultColor = ColorStatus.GREEN
        var time1 = ""
        var time2 = ""
        var firstStopAddress: AddressModel? = null
        var lastStopAddress: AddressModel? = null
        var firstColor: ColorStatus = defaultColor
        var lastColor: ColorStatus = defaultColor
        alternatives?.let {
            for (i in alternatives.indices) {
                val model = alternatives[i]
                // With a single stop, index 0 is also the last index. The else-if below then
                // stores its address as firstStop only.
                if (i == 0 || i == alternatives.size - 1) {
                    if (model.isPickUp) {
                        // A pickup shows its time when it passes the isAfterNow check and "Ready
                        // Now" otherwise.
                        if (DeliveryUtils.isAfterNow(model.arrivalDate)) {
                            time1 = DeliveryUtils.formatTime12h(model.arrivalDate).uppercase(
                                Locale.getDefault()
                            )
                        } else {
                            time1 = "Ready Now"
                        }
                        firstColor = if (model.urgent == true) ColorStatus.GREEN else ColorStatus.GREEN
                    } else {
                        val endtime = model.departureDate
                        val color = if (model.urgent == true) ColorStatus.GREEN else ColorStatus.GREEN
                        // A null departureDate counts as 0 minutes left. For one- and two-hour
                        // options this yields "ASAP".
                        val diff = if (endtime != null) endtime.time - Date().time else 0L
                        val diffMinutes = (diff / 1000.0 / 60.0).absoluteValue
                        // One- and two-hour options show "ASAP" when under 30 minutes remain or
                        // the deadline has passed. Four-hour and same-day options use 60 minutes.
                        // Every other option always shows the clock time. For example, 45 minutes
                        // left gives the clock time on a two-hour job but "ASAP" on a four-hour
                        // job.
                        time2 =
                            if (model.sequenceNumber == DELIVERY_OPTION.ONE_HOUR.value || model.sequenceNumber == DELIVERY_OPTION.TWO_HOUR.value) {
                                if (diffMinutes < 30.0 || diff < 0) "ASAP" else DeliveryUtils.formatTime12h(
                                    endtime
                                )
                                    .uppercase(Locale.getDefault())
                            } else if (model.sequenceNumber == DELIVERY_OPTION.FOUR_HOUR.value ||
                                model.sequenceNumber == DELIVERY_OPTION.SAME_DAY.value ||
                                model.sequenceNumber == DELIVERY_OPTION.SAME_DAY_VOLUME.value
                            ) {
                                if (diffMinutes < 60.0 || diff < 0) "ASAP" else DeliveryUtils.formatTime12h(
                                    endtime
                                )
                                    .uppercase(Locale.getDefault())
                            } else {
                                DeliveryUtils.formatTime12h(endtime).uppercase(
                                    Locale.getDefault()
                                )
                            }
                        lastColor = color
                    }
                    if (i == 0) {
                        firstStopAddress = model.addressModel
                    } else if (i == alternatives.size - 1) {
                        lastStopAddress = model.addressModel
                    }
                }
            }

            // In buildRunDetail the details already arrive with data.timeDetails. The times
            // computed here are used only when that is null.
            if (tt?.timeDetails == null) {
                tt?.timeDetails = TimeDetailsModel(time1, time2, null)
            }
            // A null otherDetails skips both assignments. A missing endpoint gives an AddressModel
            // with null city and street.
            tt?.otherDetails.let {
                it?.firstStop = AddressModel(
                    firstStopAddress?.cityName,
                    firstStopAddress?.streetName
                )
                it?.lastStop = AddressModel(
                    lastStopAddress?.cityName,
                    lastStopAddress?.streetName
                )
            }
        }
    }

    /**
     * Maps one list item with visibility forced to false. The RunItem branch is tested before the
     * general DeliveriesItem branch, and a null item gives null.
     */
    fun toListItem(item: DeliveriesItem?): DataCard? = when (item) {
        is RunItem -> buildRunItem(item, false)
        is DeliveriesItem -> buildDeliveryItem(item, false)
        else -> null
    }

    /**
     * A null response or a response without a delivery gives null.
     */
    fun toDetailItem(response: DeliveryDetailResponse?): DataCard? {
        val delivery = response?.delivery ?: return null
        return buildDeliveryItem(delivery, false)
    }

    suspend fun buildRunDetails(response: RunDetailResponse?, markAsAssigned: Boolean): RunDetailsUiModel? =
        buildRunDetail(response, markAsAssigned)

    /**
     * Output order is slots, then runs, then deliveries. Null entries are skipped, and a null
     * response gives an empty list.
     */
    suspend fun buildJobList(response: DeliveriesResponse?, b: Boolean? = null): List<DataCard> =
        withContext(Dispatchers.IO) {
            val dataItems = mutableListOf<DataCard>()
            response?.let {
                it.slots?.forEach { item ->
                    item?.let { dataItems.add(buildSlotItem(item, b)) }
                }
                it.runs?.forEach { item ->
                    item?.let { dataItems.add(buildRunItem(item, b)) }
                }
                it.deliveries?.forEach { item ->
                    item?.let { dataItems.add(buildDeliveryItem(item, b)) }
                }
            }
            dataItems
        }

    /**
     * Builds the run detail screen model. The run header comes from buildRunItem, and the stop
     * list, times, cities and map bounds come from the deliveries.
     */
    suspend fun buildRunDetail(
        response: RunDetailResponse?,
        markAsAssigned: Boolean
    ): RunDetailsUiModel? = withContext(Dispatchers.IO) {
        var details: RunDetailsUiModel? = null
        val alternatives = mutableListOf<DeliveryEtaUiModel>()
        val stops = mutableListOf<String?>()
        val polyline = PolylineBuilder()
        // details is created only when the response has a run and its card data is non-null.
        // Otherwise the deliveries below are still collected, but every details?. assignment is
        // skipped and the result is null.
        response?.run?.let { runItem ->
            buildRunItem(runItem, markAsAssigned).data?.let { data ->
                details = RunDetailsUiModel(
                    data.jobId ?: "",
                    data.timeDetails,
                    data.distanceModel,
                    data.otherDetails,
                ).apply {
                    setCachedCount(data.otherDetails.count ?: 0)
                }
                // Every encoded polyline is decoded and appended to the same builder, so the map
                // shows one joined route; the width is set to 15 on each pass.
                runItem.polylines?.forEach { p ->
                    polyline.addPoints(PolylineDecoder.decodePolyline(p))
                    polyline.width(15f)
                }
                details?.isHighlighted = runItem.priceGuaranteed ?: false
            }
        }

        // Each delivery adds a summary to stops and two ETA entries: its pickup (isPickUp true)
        // and its dropoff. Both entries carry the delivery's readyAt, deadline, priceGuaranteed as
        // urgent, and deliveryOption as sequenceNumber, which applyRouteTimes reads.
        response?.deliveries?.forEach { item ->
            item?.let {
                stops.add(DeliveryBadges.INSTANCE.itemSummary(item))
                item.pickupAddress.let { pickupAddr ->
                    alternatives.add(DeliveryEtaUiModel(
                        pickupAddr?.latitude,
                        pickupAddr?.longitude,
                        pickupAddr?.formattedAddress,
                        item.deliveryEtas?.pickupEta,
                        true
                    ).apply {
                        arrivalDate = item.readyAt
                        departureDate = item.courierDeliverBy
                        urgent = item.priceGuaranteed
                        sequenceNumber = item.deliveryOption
                        addressModel = buildPickupAddress(item)
                    })
                }
                item.deliveryAddress.let { addr ->
                    alternatives.add(DeliveryEtaUiModel(
                        addr?.latitude,
                        addr?.longitude,
                        addr?.formattedAddress,
                        item.deliveryEtas?.deliveryEta,
                        false
                    ).apply {
                        arrivalDate = item.readyAt
                        departureDate = item.courierDeliverBy
                        urgent = item.priceGuaranteed
                        sequenceNumber = item.deliveryOption
                        addressModel = buildDeliveryAddress(item)
                    })
                }
            }
        }
        // The sort must happen before applyRouteTimes and collectCities, because both treat index
        // 0 and the last index as the route ends. sortBy is stable, so entries with equal ETAs
        // keep pickup-before-dropoff order.
        alternatives.sortBy { it.etaMillis }
        details?.alternatives = alternatives.toList()
        details?.stops = stops
        applyRouteTimes(details, alternatives)
        // Only cities strictly between the route ends are listed; see collectCities.
        details?.routePoints = collectCities(alternatives)
        details?.mapData =
            LocationUtils.boundsFor(alternatives, polyline, details?.isHighlighted ?: false)
        return@withContext details
    }

    /** Both coordinate strings parse and make a valid position. */
    private fun validLatLng(latitude: String?, longitude: String?): Boolean {
        // A null or non-numeric string returns false before the position check runs.
        val lat = latitude?.toDoubleOrNull() ?: return false
        val lng = longitude?.toDoubleOrNull() ?: return false
        return LocationUtils.isValidLatLng(LatLng(lat, lng))
    }
}
