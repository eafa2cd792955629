package app.delivery3

/**
 * Function object forwarding the edited first name to onRecipientNameChanged.
 */
class FirstNameChangedRef(private val receiver: DeliveryPodViewModel2) : Function1<String, Unit> {

    @JvmName(name = "dispatch")
    fun dispatch(p0: String) {
        receiver.onRecipientNameChanged(p0)
    }

    override fun invoke(p0: String) = dispatch(p0)
}
