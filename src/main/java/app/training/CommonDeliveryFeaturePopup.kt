/*
 * Explains a single BadgeType in a CommonBaseDialog popup. The constructor packs the badge, the
 * showTimes flag and an optional source string into the fragment arguments. Three private getters
 * read those values back on every access. ShowDialogContent stacks the title and the description,
 * then the source and the times reminder when present. The companion's title and description
 * functions map each BadgeType to fixed English text and are public, so other code can call them
 * without an instance.
 */
package app.training

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import app.delivery.badge.BadgeType
import theme.AppColors
import typography.regularTextStyle
import typography.semiboldTextStyle

/**
 * Explains one delivery feature badge (vehicle, hi-vis, temperature, price surge, ...) in the
 * full-screen popup of CommonBaseDialog. source, when given, is the job's own detail for that
 * feature (for example the times or the surcharge) and is shown under the explanation; showTimes
 * adds the reminder about the job's times.
 */
class CommonDeliveryFeaturePopup() : CommonBaseDialog() {

    // The badge and its details stand in the arguments, so the popup that the fragment system
    // re-creates after a rotation shows the same feature.
    constructor(type: BadgeType, showTimes: Boolean, source: String? = null) : this() {
        // A null source is stored as a null entry under "source"; reading it back gives null, so
        // the popup then shows no source text.
        arguments = bundleOf("type" to type, "showTimes" to showTimes, "source" to source)
    }

    /**
     * Throws if "type" is missing, since the cast of null to BadgeType fails.
     */
    private val type get() = requireArguments().getSerializable("type") as BadgeType
    /**
     * getBoolean yields false when the key is absent, so a popup built without arguments shows no
     * reminder.
     */
    private val showTimes get() = requireArguments().getBoolean("showTimes")
    /**
     * Null both when the key is absent and when null was stored.
     */
    private val source get() = requireArguments().getString("source")

    @Composable
    override fun ShowDialogContent() {
        // The 12dp gap appears only between texts that are actually composed; a skipped source or
        // reminder takes no space.
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().background(Color.White).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(title(type), color = AppColors.primary(), textAlign = TextAlign.Center, style = semiboldTextStyle(19))
            Text(description(type), color = AppColors.bodyText(), textAlign = TextAlign.Center, style = regularTextStyle(17))
            // source is a getter, so the null check cannot smart-cast it; the !! below relies on
            // the second read returning the same argument value.
            if (!source.isNullOrEmpty()) {
                Text(source!!, color = AppColors.secondaryTextColor(), textAlign = TextAlign.Center, style = regularTextStyle(15))
            }
            // The reminder depends only on the flag, not on the badge, so any BadgeType can show
            // it.
            if (showTimes) {
                // Fixed English text, unlike the resource-based strings in the price dialogs.
                Text(
                    "Check the pick up and drop-off times on the job before you accept it.",
                    color = AppColors.secondaryTextColor(),
                    textAlign = TextAlign.Center,
                    style = regularTextStyle(15)
                )
            }
        }
    }

    companion object {
        /**
         * An exhaustive when over the enum with no else branch, so a new BadgeType constant will
         * not compile until it gets a title here; for example VEHICLE_CAR gives "Car Job", while
         * the generic VEHICLE gives "Vehicle Required".
         */
        fun title(type: BadgeType): String = when (type) {
            BadgeType.VEHICLE_BIKE -> "Bike Job"
            BadgeType.VEHICLE_VAN -> "Van Job"
            BadgeType.VEHICLE_WAGON -> "Wagon Job"
            BadgeType.VEHICLE_CAR -> "Car Job"
            BadgeType.VEHICLE -> "Vehicle Required"
            BadgeType.HIGH_VIS -> "High Vis Required"
            BadgeType.DELIVER_NOW -> "Deliver Now"
            BadgeType.TEMP_SENSITIVE -> "Temperature Sensitive"
            BadgeType.DANGEROUS_GOODS -> "Dangerous Goods"
            BadgeType.TROLLEY -> "Trolley Required"
            BadgeType.HEAVY -> "Heavy Items"
            BadgeType.PRICE_INCREASE -> "Price Increased"
            BadgeType.POINTS_MULTIPLIER -> "Points Multiplier"
            BadgeType.ALCOHOL -> "Contains Alcohol"
            BadgeType.AGE_RESTRICTED -> "Age Restricted"
            BadgeType.BULK_RUN_PRICE -> "Bulk Run Price"
            BadgeType.PRICE_SURGE -> "Price Surge"
            BadgeType.BOOSTER -> "Booster"
            BadgeType.WAIT_TIME -> "Wait Time"
            BadgeType.PRICE -> "Job Price"
        }

        /**
         * Mirrors title branch for branch and has no else branch either, so every constant needs
         * an entry in both functions; for example TEMP_SENSITIVE gives the cooler-bag instruction.
         */
        fun description(type: BadgeType): String = when (type) {
            BadgeType.VEHICLE_BIKE -> "This job can be done on a bike."
            BadgeType.VEHICLE_VAN -> "This job needs a van to fit the items."
            BadgeType.VEHICLE_WAGON -> "This job needs a wagon or larger vehicle."
            BadgeType.VEHICLE_CAR -> "This job needs a car or larger vehicle."
            BadgeType.VEHICLE -> "This job needs the vehicle type shown on the job."
            BadgeType.HIGH_VIS -> "Wear a high visibility vest at the pick up site."
            BadgeType.DELIVER_NOW -> "Pick up and deliver this job straight away."
            BadgeType.TEMP_SENSITIVE -> "Keep these items in a cooler bag and deliver them straight away."
            BadgeType.DANGEROUS_GOODS -> "These items are dangerous goods. Handle them with care and follow the packaging instructions."
            BadgeType.TROLLEY -> "Bring a trolley to move the items."
            BadgeType.HEAVY -> "Some items are heavy. Lift safely or bring a trolley."
            BadgeType.PRICE_INCREASE -> "The price of this job has gone up."
            BadgeType.POINTS_MULTIPLIER -> "This job earns extra points."
            BadgeType.ALCOHOL -> "This job contains alcohol. Check the recipient's ID and do not leave it unattended."
            BadgeType.AGE_RESTRICTED -> "This job contains age restricted items. Check the recipient's ID."
            BadgeType.BULK_RUN_PRICE -> "This is the price for the whole run."
            BadgeType.PRICE_SURGE -> "Demand is high, so this job pays more."
            BadgeType.BOOSTER -> "A booster has been added to this job's price."
            BadgeType.WAIT_TIME -> "You are paid for waiting time at this job."
            BadgeType.PRICE -> "This is what you earn for this job."
        }
    }
}
