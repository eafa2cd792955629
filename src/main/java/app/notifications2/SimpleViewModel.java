/*
 * Adds nothing to ExclusiveOfferViewModel beyond an empty public constructor.
 */
package app.notifications2;

public class SimpleViewModel extends ExclusiveOfferViewModel {
    public SimpleViewModel() {
    }
}
