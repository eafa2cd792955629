package com.syrivel.courier.prod.Models;

/**
 * pos values 4 to 8 continue after those in ListType, so the two sets of values do not overlap.
 */
public enum  DetailType {

    SIMPLE_TEXT(4),
    BANNER_TEXT(5),
    TOGGLE_ITEM(6),
    FOOTER_TEXT(7),
    MSG_BUBBLE(8);

    private final int pos;

    DetailType(int number){
        this.pos = number;
    }

    public final int getPos() {
        return pos;
    }
}
