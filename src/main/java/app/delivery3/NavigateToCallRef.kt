/*
 * No-argument function object; invoking it calls navigateToCall on the view model.
 */
package app.delivery3

class NavigateToCallRef(private val receiver: DeliveryPodViewModel2) : Function0<Unit> {

    @JvmName(name = "dispatch")
    fun dispatch() {
        receiver.navigateToCall()
    }

    override fun invoke() = dispatch()
}
