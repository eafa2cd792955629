/*
 * The class is sealed, so a when over ButtonAction can cover every case. Each base that carries
 * data is open, and its alias subclass only passes the value up, so a check such as is
 * UpdateStatus also matches SetStatus. The objects carry no data and each is a single instance.
 */
package app.delivery.recipient

import app.delivery2.OrderTab
import app.delivery2.Stop

/**
 * What a delivery detail button asks the screen to do when tapped. The detail models build
 * these and DeliveryDetailsFragment acts on them; the second name of each pair (SetStatus,
 * SelectStop, StopAction, SwitchTab, ScanItems, Blocked) is the name the models use for the
 * same action.
 */
sealed class ButtonAction {
    /** The button only shows a state; tapping it does nothing. */
    object NoAction : ButtonAction()

    /** Opens the delivery issues list. */
    object ViewIssues : ButtonAction()

    /** Goes on to the proof of delivery screen. */
    object ProofOfDelivery : ButtonAction()

    /** Moves the job to the status with this code. */
    open class UpdateStatus(private val status: Int) : ButtonAction() {
        /**
         * Returns the code given at construction; SetStatus adds no value of its own.
         */
        fun status(): Int = status
    }

    class SetStatus(status: Int) : UpdateStatus(status)

    /** Opens directions to the pickup or the drop-off. */
    open class Navigate(private val stop: Stop) : ButtonAction() {
        fun stop(): Stop = stop
    }

    class SelectStop(stop: Stop) : Navigate(stop)

    class StopAction(stop: Stop) : Navigate(stop)

    /** Switches the detail screen to a tab. */
    open class SelectTab(private val tab: OrderTab) : ButtonAction() {
        fun tab(): OrderTab = tab
    }

    class SwitchTab(tab: OrderTab) : SelectTab(tab)

    /** Opens the barcode scanner for the job's items. */
    open class Scan : ButtonAction()

    /**
     * As an object, ScanItems is one shared instance, while a plain Scan can still be created
     * anew.
     */
    object ScanItems : Scan()

    /** The job can't move on while the RSA curfew is on. */
    open class Curfew : ButtonAction()

    object Blocked : Curfew()
}
