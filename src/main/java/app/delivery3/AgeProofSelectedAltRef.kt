package app.delivery3

/**
 * Also forwards to onIdTypeSelected, the same target as AgeProofSelectedRef.
 */
class AgeProofSelectedAltRef(private val receiver: DeliveryPodViewModel2) : Function1<Int, Unit> {

    @JvmName(name = "dispatch")
    fun dispatch(p0: Int) {
        receiver.onIdTypeSelected(p0)
    }

    override fun invoke(p0: Int) = dispatch(p0)
}
