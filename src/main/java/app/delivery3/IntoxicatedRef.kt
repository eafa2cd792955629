package app.delivery3

/**
 * Function object forwarding a string to onIntoxicatedChanged on the view model.
 */
class IntoxicatedRef(private val receiver: DeliveryPodViewModel2) : Function1<String, Unit> {

    @JvmName(name = "dispatch")
    fun dispatch(p0: String) {
        receiver.onIntoxicatedChanged(p0)
    }

    override fun invoke(p0: String) = dispatch(p0)
}
