/*
 * Enumerates six transfer states: two inbound, three outbound and NONE.
 */
package io;

public enum TransferState {
    INBOUND,
    INBOUND_FAILED,
    OUTBOUND_SENDING,
    OUTBOUND_SENT,
    OUTBOUND_FAILED,
    NONE
}
