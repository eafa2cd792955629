/*
 * Three plain result values for a scan, with no fields or methods.
 */
package com.syrivel.courier.prod.Enums;

public enum SCAN_STATUS {
    SUCCESS,
    SCANNED,
    FAILED
}
