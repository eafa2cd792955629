/*
 * Holds a courier's job history for one selected date and builds the price breakdowns shown for
 * history cards. init seeds the selection with today, setSelectedDate changes it along with the
 * label, and then fetchJobHistory reads the courier location from CourierSession, asks
 * RouteRepository for that date's route, and publishes the mapped cards through jobHistory or
 * shows a toast. createPriceBreakdown uses buildSurchargeBreakdown for wait-time badges and
 * buildEarningsBreakdown for everything else, turning string amounts into priced lines and a
 * total. String resources and toasts use the Application context.
 */
package app.earnings

import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.config.CourierSession
import app.config.DialogHelper
import app.delivery.CardType
import app.delivery.badge.BadgeType
import app.delivery.util.DeliveryUtils
import app.util.AppUpdater
import app.util.FormatUtils
import app.util.LocationUtils
import com.google.android.gms.maps.model.LatLng
import com.syrivel.courier.prod.R
import com.syrivel.courier.prod.findjobs.data.Surcharges
import delivery.HistoryCardData
import delivery.PriceBreakdown
import delivery.PriceLine
import mapper.JobHistoryMapper
import network.ApiResult
import network.LocationProvider
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import route.RouteRepository

class EarningsViewModel(context: Application, private val repository: RouteRepository) :
    AndroidViewModel(context) {

    /**
     * Replaced as a whole on each successful fetch and left untouched when the fetch is skipped or
     * fails.
     */
    private val mutableJobHistory = MutableStateFlow(emptyList<HistoryCardData>())
    val jobHistory = mutableJobHistory.asStateFlow()

    /**
     * Date in dd/MM/yyyy form that is sent to the repository; fetchJobHistory uses it as its
     * default date.
     */
    private var selectedDate: String = ""
    /**
     * Holds "Today" when the selection is the current date, otherwise the selectedDate string
     * itself.
     */
    private var mutableDateLabel = MutableStateFlow("")
    val dateLabel = mutableDateLabel.asStateFlow()

    var day: Int = 0
        private set

    /**
     * Zero-based like Calendar.MONTH, so January is 0; setSelectedDate stores it unchanged.
     */
    var month: Int = 0
        private set

    var year: Int = 0
        private set

    companion object {
        /**
         * The factory ignores modelClass and always builds an EarningsViewModel, which is why the
         * cast is unchecked.
         */
        fun createFactory(context: Application): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Each create call builds a fresh LocationProvider and a repository that runs
                    // on Dispatchers.IO.
                    val locationProvider = LocationProvider.create(context)
                    return EarningsViewModel(
                        context,
                        RouteRepository(locationProvider, Dispatchers.IO),
                    ) as T
                }
            }
    }

    /**
     * Seeds day, month, year, the label and selectedDate from the current date, so a first fetch
     * without arguments targets today.
     */
    init {
        val calendar = Calendar.getInstance()
        day = calendar[Calendar.DAY_OF_MONTH]
        month = calendar[Calendar.MONTH]
        year = calendar[Calendar.YEAR]
        mutableDateLabel.value = "Today"
        selectedDate = DeliveryUtils.convertDateToString(calendar.time, "dd/MM/yyyy")
    }

    private fun getContext(): Context {
        return getApplication()
    }

    /**
     * Returns null when CourierSession holds no location; fetchJobHistory then relies on
     * isValidLocation to stop.
     */
    private fun currentLatLng(): LatLng? {
        val courierLocation = CourierSession.getInstance().location
        if (courierLocation != null) {
            return LatLng(
                courierLocation.latitude,
                courierLocation.longitude
            )
        }
        return null
    }

    /**
     * Runs in viewModelScope, so the request is cancelled when the view model is cleared; the date
     * defaults to the last selection.
     */
    fun fetchJobHistory(date: String = this.selectedDate) {
        viewModelScope.launch {
            val latestLatLng = currentLatLng()

            // When the location check fails, the method returns without a toast or indicator and
            // keeps the old list; the later !! depends on this check having rejected null.
            if (!LocationUtils.isValidLocation(latestLatLng)) {
                return@launch
            }

            // The indicator is shown with a 40 second limit and is hidden once requestRoute
            // returns, whatever the result.
            DialogHelper.showIndicatorForSeconds("", 40)
            val response = repository.requestRoute(latestLatLng!!, date)
            DialogHelper.hideIndicator()

            // A null response and any result type other than success or failure both show the same
            // generic toast.
            if (response == null) {
                Toast.makeText(
                    getApplication(),
                    "Something went wrong.",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                when (response) {
                    is ApiResult.ApiSuccess -> {
                        mutableJobHistory.value = JobHistoryMapper.map(response.data)
                    }

                    is ApiResult.ApiFailure -> {
                        // Failures show the server's message only when AppUpdater allows it;
                        // otherwise the failure passes silently.
                        if (AppUpdater.INSTANCE.shouldShowMessage(response.errorMessage)) {
                            Toast.makeText(
                                getApplication(),
                                response.errorMessage,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }

                    else -> {
                        Toast.makeText(
                            getApplication(),
                            "Something went wrong.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Strips "$" and then compares with zero. Null and unparseable text also count as zero, so
     * createPriceBreakdown returns null for them: "$0.00" gives true, "$12.50" gives false, "abc"
     * gives true.
     */
    private fun isZeroAmount(amount: String?): Boolean {
        if (amount != null) {
            try {
                return amount.replace("$", "").toDouble() == 0.0
            } catch (e: Exception) {
                // Unparseable amounts count as zero
            }
        }

        return true
    }

    /**
     * Does not strip "$", so "$5" fails to parse and gives false. "5.00" gives true, while "0",
     * "-2", "" and null all give false.
     */
    fun isPositiveAmount(amount: String?): Boolean {
        return try {
            !amount.isNullOrEmpty() && amount.toDouble() > 0.0
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Starts from the full earnings and subtracts each positive surcharge, adding one line for
     * each, in the order checked below. Example: earnings 30.0 with cbdCourier "4" and
     * fuelSurchargeCourier "1.5" gives 24.5 plus two lines.
     */
    private fun buildEarningsBreakdown(
        earnings: Double,
        surcharges: Surcharges?
    ): Pair<Double, ArrayList<PriceLine>> {
        var updatedEarnings: Double = earnings
        val breakdown = arrayListOf<PriceLine>()

        if (surcharges != null) {
            if (isPositiveAmount(surcharges.waitTimeIncrease)) {
                // The ?: 0.0 fallback never applies here, because isPositiveAmount has already
                // rejected null; the same holds for each surcharge below.
                updatedEarnings -= surcharges.waitTimeIncrease?.toDouble() ?: 0.0
                breakdown.add(
                    PriceLine(
                        getContext().getString(R.string.wait_time_text),
                        FormatUtils.INSTANCE.formatCurrency(surcharges.waitTimeIncrease)
                    )
                )
            }

            if (isPositiveAmount(surcharges.cbdCourier)) {
                updatedEarnings -= surcharges.cbdCourier?.toDouble() ?: 0.0
                breakdown.add(
                    PriceLine(
                        getContext().getString(R.string.cbd_surcharge),
                        FormatUtils.INSTANCE.formatCurrency(surcharges.cbdCourier)
                    )
                )
            }

            if (isPositiveAmount(surcharges.multipleItemsCourier)) {
                updatedEarnings -= surcharges.multipleItemsCourier?.toDouble() ?: 0.0
                breakdown.add(
                    PriceLine(
                        getContext().getString(R.string.item_surcharge),
                        FormatUtils.INSTANCE.formatCurrency(surcharges.multipleItemsCourier)
                    )
                )
            }

            if (isPositiveAmount(surcharges.deliveryPriceIncrease)) {
                updatedEarnings -= surcharges.deliveryPriceIncrease?.toDouble() ?: 0.0
                breakdown.add(
                    PriceLine(
                        getContext().getString(R.string.surge_pricing),
                        FormatUtils.INSTANCE.formatCurrency(surcharges.deliveryPriceIncrease)
                    )
                )
            }

            if (isPositiveAmount(surcharges.fuelSurchargeCourier)) {
                updatedEarnings -= surcharges.fuelSurchargeCourier?.toDouble() ?: 0.0
                breakdown.add(
                    PriceLine(
                        getContext().getString(R.string.fuel_surcharge),
                        FormatUtils.INSTANCE.formatCurrency(surcharges.fuelSurchargeCourier)
                    )
                )
            }

            if (isPositiveAmount(surcharges.dgCourier)) {
                updatedEarnings -= surcharges.dgCourier?.toDouble() ?: 0.0
                breakdown.add(
                    PriceLine(
                        getContext().getString(R.string.dangerous_goods_surcharge),
                        FormatUtils.INSTANCE.formatCurrency(surcharges.dgCourier)
                    )
                )
            }
        }

        return Pair(updatedEarnings, breakdown)
    }

    /**
     * Adds the positive pickup and drop-off wait-time amounts into a total, with one line each.
     * Example: "3" and "2.5" give 5.5 and two lines; null surcharges give 0.0 and an empty list.
     */
    fun buildSurchargeBreakdown(surcharges: Surcharges?): Pair<Double, ArrayList<PriceLine>> {
        var totalSurcharge = 0.0
        val breakdown = arrayListOf<PriceLine>()

        if (surcharges != null) {
            if (isPositiveAmount(surcharges.waitTimeIncreasePickUp)) {
                totalSurcharge += surcharges.waitTimeIncreasePickUp?.toDouble() ?: 0.0
                breakdown.add(
                    PriceLine(
                        getContext().getString(R.string.pickup_text),
                        FormatUtils.INSTANCE.formatCurrency(surcharges.waitTimeIncreasePickUp)
                    )
                )
            }

            if (isPositiveAmount(surcharges.waitTimeIncreaseDropOff)) {
                totalSurcharge += surcharges.waitTimeIncreaseDropOff?.toDouble() ?: 0.0
                breakdown.add(
                    PriceLine(
                        getContext().getString(R.string.delivery_text),
                        FormatUtils.INSTANCE.formatCurrency(surcharges.waitTimeIncreaseDropOff)
                    )
                )
            }
        }

        return Pair(totalSurcharge, breakdown)
    }

    /**
     * Returns null only on the earnings path, when earnings is null, zero or unparseable. The
     * wait-time path always returns a breakdown, even one with no lines and a total of 0.
     */
    fun createPriceBreakdown(
        cardType: CardType,
        earnings: String?,
        surcharges: Surcharges?,
        type: BadgeType,
    ): PriceBreakdown? {
        var totalPrice = 0.0
        var title = ""
        val priceLines = arrayListOf<PriceLine>()

        if (type == BadgeType.WAIT_TIME) {
            title = getContext().getString(R.string.wait_time_dialog_title)

            val surchargeBreakdown = buildSurchargeBreakdown(surcharges)
            totalPrice = surchargeBreakdown.first
            priceLines.addAll(surchargeBreakdown.second)
        } else {
            // This check also guarantees that the parse below succeeds, since unparseable text has
            // already returned null.
            if (isZeroAmount(earnings)) {
                return null
            }

            title = getContext().getString(R.string.total_earned_text)
            totalPrice += (earnings?.replace("$", "")?.toDouble() ?: 0.0)

            // totalPrice stays at the full earnings while the first line shows what remains after
            // surcharges, so the lines add back up to the total: "$30" with 4 and 1.5 in
            // surcharges gives lines of 24.5, 4 and 1.5 and a total of 30.
            val earningsBreakdown = buildEarningsBreakdown(totalPrice, surcharges)

            val deliveryText: String =
                when (cardType) {
                    CardType.SLOT -> getContext().getString(R.string.slot_fee_text)
                    CardType.RUN -> getContext().getString(R.string.run_fee_text)
                    else -> getContext().getString(R.string.delivery_fee_text)
                }


            priceLines.addAll(earningsBreakdown.second)
            // Inserted at index 0 so the base fee comes before the surcharge lines. Its label
            // depends on cardType: SLOT, RUN, or the delivery label for any other type.
            priceLines.add(
                0,
                PriceLine(
                    deliveryText,
                    FormatUtils.INSTANCE.formatCurrency(earningsBreakdown.first.toString())
                )
            )
        }

        // Only wait-time breakdowns get an icon; the last positional argument is always an empty
        // string.
        return PriceBreakdown(
            title = title,
            icon = if (type == BadgeType.WAIT_TIME) R.drawable.ic_wait_time else null,
            label = getContext().getString(R.string.all_pricing_is_gst_exclusive),
            priceLines = priceLines,
            total = PriceLine(
                getContext().getString(R.string.total_text),
                FormatUtils.INSTANCE.formatCurrency(totalPrice.toString()),
            ),
            ""
        )
    }

    /**
     * month is zero-based, as Calendar.MONTH expects. The time of day stays at the current time,
     * and every call starts a new fetch for the chosen date.
     */
    fun setSelectedDate(year: Int, month: Int, dayOfMonth: Int) {
        day = dayOfMonth
        this.month = month
        this.year = year
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.YEAR, year)
        selectedDate = DeliveryUtils.convertDateToString(calendar.time, "dd/MM/yyyy")
        val todayDate = calendar.time
        // The label switches to "Today" only when DeliveryUtils.isToday accepts the chosen date;
        // otherwise it shows the dd/MM/yyyy text.
        if (DeliveryUtils.isToday(todayDate))
            mutableDateLabel.value = "Today"
        else
            mutableDateLabel.value = selectedDate

        fetchJobHistory(date = this.selectedDate)
    }
}
