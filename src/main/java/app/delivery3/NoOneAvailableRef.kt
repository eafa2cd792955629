package app.delivery3

/**
 * Function object forwarding the flag to onRecipientUnavailable on the view model.
 */
class NoOneAvailableRef(private val receiver: DeliveryPodViewModel2) : Function1<Boolean, Unit> {

    @JvmName(name = "dispatch")
    fun dispatch(p0: Boolean) {
        receiver.onRecipientUnavailable(p0)
    }

    override fun invoke(p0: Boolean) = dispatch(p0)
}
