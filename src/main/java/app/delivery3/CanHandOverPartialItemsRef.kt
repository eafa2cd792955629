package app.delivery3

/**
 * Function object forwarding a string to onPartialHandoverSelected on the view model.
 */
class CanHandOverPartialItemsRef(private val receiver: DeliveryPodViewModel2) : Function1<String, Unit> {

    @JvmName(name = "dispatch")
    fun dispatch(p0: String) {
        receiver.onPartialHandoverSelected(p0)
    }

    override fun invoke(p0: String) = dispatch(p0)
}
