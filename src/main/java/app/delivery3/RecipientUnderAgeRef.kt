package app.delivery3

/**
 * Function object forwarding the flag to onUnderageChanged on the view model.
 */
class RecipientUnderAgeRef(private val receiver: DeliveryPodViewModel2) : Function1<Boolean, Unit> {

    @JvmName(name = "dispatch")
    fun dispatch(p0: Boolean) {
        receiver.onUnderageChanged(p0)
    }

    override fun invoke(p0: Boolean) = dispatch(p0)
}
