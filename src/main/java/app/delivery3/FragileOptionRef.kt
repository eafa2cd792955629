package app.delivery3

/**
 * Function object forwarding the selected fragile option to onItemsUndamagedChanged.
 */
class FragileOptionRef(private val receiver: DeliveryPodViewModel2) : Function1<String, Unit> {

    @JvmName(name = "dispatch")
    fun dispatch(p0: String) {
        receiver.onItemsUndamagedChanged(p0)
    }

    override fun invoke(p0: String) = dispatch(p0)
}
