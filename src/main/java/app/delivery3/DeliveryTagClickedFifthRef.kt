package app.delivery3

/**
 * Also forwards to onDeliveryTagClicked, the same target as DeliveryTagClickedRef.
 */
class DeliveryTagClickedFifthRef(private val receiver: DeliveryPodViewModel2) : Function1<String, Unit> {

    @JvmName(name = "dispatch")
    fun dispatch(p0: String) {
        receiver.onDeliveryTagClicked(p0)
    }

    override fun invoke(p0: String) = dispatch(p0)
}
