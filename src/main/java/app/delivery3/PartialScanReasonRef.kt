/*
 * Function object forwarding the selected integer reason unchanged to onReturnReasonSelected on
 * the view model.
 */
package app.delivery3

class PartialScanReasonRef(private val receiver: DeliveryPodViewModel2) : Function1<Int, Unit> {

    @JvmName(name = "dispatch")
    fun dispatch(p0: Int) {
        receiver.onReturnReasonSelected(p0)
    }

    override fun invoke(p0: Int) = dispatch(p0)
}
