package app.delivery3

/**
 * Function object forwarding the selected age-proof index to onIdTypeSelected.
 */
class AgeProofSelectedRef(private val receiver: DeliveryPodViewModel2) : Function1<Int, Unit> {

    @JvmName(name = "dispatch")
    fun dispatch(p0: Int) {
        receiver.onIdTypeSelected(p0)
    }

    override fun invoke(p0: Int) = dispatch(p0)
}
