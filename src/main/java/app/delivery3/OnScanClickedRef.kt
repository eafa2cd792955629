package app.delivery3

/**
 * Function object forwarding both scan-click integers to onPickerRequested in the same order.
 */
class OnScanClickedRef(private val receiver: DeliveryPodViewModel2) : Function2<Int, Int, Unit> {

    @JvmName(name = "dispatch")
    fun dispatch(p0: Int, p1: Int) {
        receiver.onPickerRequested(p0, p1)
    }

    override fun invoke(p0: Int, p1: Int) = dispatch(p0, p1)
}
