/*
 * Row kinds, each with a fixed position. NONE is declared last, so its ordinal is 3 while getPos
 * returns 0.
 */
package com.syrivel.courier.prod.Models;

public enum  ListType {

    HEADER(1),
    ITEM(2),
    FOOTER(3),
    NONE(0);

    private final int pos;

    ListType( int number){
        this.pos = number;
    }

    public final int getPos() {
        return pos;
    }
}
