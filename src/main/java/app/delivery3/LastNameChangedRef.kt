package app.delivery3

/**
 * Function object forwarding the edited last name to onRecipientLastNameChanged.
 */
class LastNameChangedRef(private val receiver: DeliveryPodViewModel2) : Function1<String, Unit> {

    @JvmName(name = "dispatch")
    fun dispatch(p0: String) {
        receiver.onRecipientLastNameChanged(p0)
    }

    override fun invoke(p0: String) = dispatch(p0)
}
