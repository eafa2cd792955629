/*
 * Pairs one map delivery with its marker count and main delivery option.
 */
package com.syrivel.courier.prod.Models;

import com.syrivel.courier.prod.Enums.DELIVERY_OPTION;

public class SBDeliveryMarkerModel {

    public SBDeliveryMapModel delivery;
    public int markerCount = 1;
    public DELIVERY_OPTION mainOption = DELIVERY_OPTION.SAME_DAY;
}
