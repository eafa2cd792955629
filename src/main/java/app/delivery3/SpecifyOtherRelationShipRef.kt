package app.delivery3

/**
 * Function object forwarding the typed relationship text to saveNote on the view
 * model.
 */
class SpecifyOtherRelationShipRef(private val receiver: DeliveryPodViewModel2) : Function1<String, Unit> {

    @JvmName(name = "dispatch")
    fun dispatch(p0: String) {
        receiver.saveNote(p0)
    }

    override fun invoke(p0: String) = dispatch(p0)
}
