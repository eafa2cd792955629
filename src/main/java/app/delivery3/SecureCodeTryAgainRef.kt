package app.delivery3

/**
 * No-argument function object that calls resetPodAction on the view model.
 */
class SecureCodeTryAgainRef(private val receiver: DeliveryPodViewModel2) : Function0<Unit> {

    @JvmName(name = "dispatch")
    fun dispatch() {
        receiver.resetPodAction()
    }

    override fun invoke() = dispatch()
}
