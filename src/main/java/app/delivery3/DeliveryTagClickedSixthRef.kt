package app.delivery3

/**
 * Also forwards to showInfo, the same target as DeliveryTagClickedRef.
 */
class DeliveryTagClickedSixthRef(private val receiver: DeliveryPodViewModel2) : Function1<String, Unit> {

    @JvmName(name = "dispatch")
    fun dispatch(p0: String) {
        receiver.showInfo(p0)
    }

    override fun invoke(p0: String) = dispatch(p0)
}
