/*
 * Function object forwarding the typed other-reason string unchanged to onOtherReasonChanged on
 * the view model.
 */
package app.delivery3

class UpdatePartialScanOtherReasonRef(private val receiver: DeliveryPodViewModel2) : Function1<String, Unit> {

    @JvmName(name = "dispatch")
    fun dispatch(p0: String) {
        receiver.onOtherReasonChanged(p0)
    }

    override fun invoke(p0: String) = dispatch(p0)
}
