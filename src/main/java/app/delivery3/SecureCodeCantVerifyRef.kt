package app.delivery3

/**
 * No-argument function object that calls secureCodeCantVerify on the view model.
 */
class SecureCodeCantVerifyRef(private val receiver: DeliveryPodViewModel2) : Function0<Unit> {

    @JvmName(name = "dispatch")
    fun dispatch() {
        receiver.secureCodeCantVerify()
    }

    override fun invoke() = dispatch()
}
