package app.delivery3

/**
 * Function object forwarding the flag to onOver25Changed on the view model.
 */
class ClearlyAboveSpecifiedRef(private val receiver: DeliveryPodViewModel2) : Function1<Boolean, Unit> {

    @JvmName(name = "dispatch")
    fun dispatch(p0: Boolean) {
        receiver.onOver25Changed(p0)
    }

    override fun invoke(p0: Boolean) = dispatch(p0)
}
