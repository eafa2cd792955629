package app.delivery3

import java.util.Date

/**
 * Also forwards to onDateOfBirthSelected, the same target as DobChangedRef.
 */
class DobChangedAltRef(private val receiver: DeliveryPodViewModel2) : Function1<Date, Unit> {

    @JvmName(name = "dispatch")
    fun dispatch(p0: Date) {
        receiver.onDateOfBirthSelected(p0)
    }

    override fun invoke(p0: Date) = dispatch(p0)
}
