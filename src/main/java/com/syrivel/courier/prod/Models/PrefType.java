/*
 * Notification preference kinds, each carrying a fixed int code from 1 to 10. The code is not the
 * ordinal: PN_NEW_JOB has ordinal 0 but getType 1.
 */
package com.syrivel.courier.prod.Models;

/**
 * PrefType.java
 * ENUM Class describing notification types
 */

public enum PrefType {

    PN_NEW_JOB(1), PN_PRICE_INCREASE(2), PN_ASSIGN_UNASSIGN(3), PN_JOB_PAID(4), PN_JOB_UPDATE(5), PN_JOB_CANCEL(6),
    PN_TRAINING_UPDATE(7), PN_EXCLUSIVE_JOB_OFFER(8), PN_OTHER_MESSAGES(9), PN_JOBS_NEARBY(10);
    private final int type;

    private PrefType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
