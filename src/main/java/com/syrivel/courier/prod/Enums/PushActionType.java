/*
 * Four outcome values, ACCEPT, DECLINE, IGNORE and NONE, with no data or behaviour.
 */
package com.syrivel.courier.prod.Enums;

public enum PushActionType {
    ACCEPT, DECLINE, IGNORE, NONE
}
