/*
 * Names the three order tabs, overview, pickup and delivery, with codes 0, 1 and 2.
 */
package app.delivery2;

public enum OrderTab {
    OVERVIEW(0),
    PICKUP(1),
    DELIVERY(2);
    
    private int code;

    private OrderTab(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }
}
