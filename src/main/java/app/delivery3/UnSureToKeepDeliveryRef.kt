package app.delivery3

/**
 * Function object forwarding the flag to onNotSafeToLeaveChanged on the view model.
 */
class UnSureToKeepDeliveryRef(private val receiver: DeliveryPodViewModel2) : Function1<Boolean, Unit> {

    @JvmName(name = "dispatch")
    fun dispatch(p0: Boolean) {
        receiver.onNotSafeToLeaveChanged(p0)
    }

    override fun invoke(p0: Boolean) = dispatch(p0)
}
