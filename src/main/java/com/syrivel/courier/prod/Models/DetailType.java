package com.syrivel.courier.prod.Models;

/**
 * Row types of a notification preference detail list. They start at 4, after ListType's
 * positions, so both kinds of row can share one adapter's view types.
 */
public enum DetailType {

    BANNER_TEXT(4),
    TOGGLE_ITEM(5),
    SIMPLE_TEXT(6),
    MSG_BUBBLE(7);

    private final int pos;

    DetailType(int number) {
        this.pos = number;
    }

    public final int getPos() {
        return pos;
    }
}
