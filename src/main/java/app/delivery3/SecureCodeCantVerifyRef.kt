package app.delivery3

/**
 * No-argument function object that calls showSecureCodeFailure on the view model.
 */
class SecureCodeCantVerifyRef(private val receiver: DeliveryPodViewModel2) : Function0<Unit> {

    @JvmName(name = "dispatch")
    fun dispatch() {
        receiver.showSecureCodeFailure()
    }

    override fun invoke() = dispatch()
}
