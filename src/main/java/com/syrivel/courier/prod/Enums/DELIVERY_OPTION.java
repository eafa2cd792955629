/*
 * Delivery speed options, each keyed by the integer id its constructor stores, with a color
 * resource and a display label. fromInt and getValue convert between id and constant, while
 * getColor reads app resources and getStringValue returns fixed English labels.
 */
package com.syrivel.courier.prod.Enums;

import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.SherpaApplication;

public enum DELIVERY_OPTION {
    /**
     * Ids do not follow declaration order: RUN is 10 while ONE_HOUR and HOUR_RATE are 5 and 6, so
     * ordinal() and getValue() differ for these three.
     */
    TWO_HOUR(0), FOUR_HOUR(1), SAME_DAY(2), SAME_DAY_VOLUME(3), DEFAULT(4), RUN(10), ONE_HOUR(5), HOUR_RATE(6);

    private String statusCode;

    private int statusID;
    DELIVERY_OPTION(int statusID) {
        this.statusID = statusID;
    }

    /**
     * Any id not listed, for example 7 or -1, falls back to SAME_DAY rather than failing.
     */
    public static DELIVERY_OPTION fromInt(int id) {
        switch (id) {
            case 0 :
                return TWO_HOUR;
            case 1 :
                return FOUR_HOUR;
            case 2 :
                return SAME_DAY;
            case 3:
                return SAME_DAY_VOLUME;
            case 4 :
                return DEFAULT;
            case 10 :
                return RUN;
            case 5 :
                return ONE_HOUR;
            case 6 :
                return HOUR_RATE;
            default:
            return SAME_DAY;
        }
    }

    public int getValue() {
        return statusID;
    }

    /**
     * Resolves colors through the application context, so SherpaApplication must be initialised
     * first. SAME_DAY and SAME_DAY_VOLUME share one color, and TWO_HOUR, DEFAULT and HOUR_RATE
     * share another.
     */
    public int getColor() {
        switch (this) {
            case TWO_HOUR:
                return SherpaApplication.getAppContext().getResources().getColor(R.color.simple_delivery_color);
            case FOUR_HOUR:
                return SherpaApplication.getAppContext().getResources().getColor(R.color.purchase_delivery_color);
            case SAME_DAY:
                return SherpaApplication.getAppContext().getResources().getColor(R.color.express_delivery_color);
            case SAME_DAY_VOLUME:
                return SherpaApplication.getAppContext().getResources().getColor(R.color.express_delivery_color);
            case RUN:
                return SherpaApplication.getAppContext().getResources().getColor(R.color.run_color);
            case DEFAULT:
                return SherpaApplication.getAppContext().getResources().getColor(R.color.simple_delivery_color);
            case ONE_HOUR:
                return SherpaApplication.getAppContext().getResources().getColor(R.color.one_delivery_color);
            case HOUR_RATE:
                return SherpaApplication.getAppContext().getResources().getColor(R.color.simple_delivery_color);
            default:
                return SherpaApplication.getAppContext().getResources().getColor(R.color.simple_delivery_color);
        }
    }

    /**
     * SAME_DAY and SAME_DAY_VOLUME both show "Same Day", so the label alone cannot tell them
     * apart.
     */
    public String getStringValue() {
        switch (this) {
            case TWO_HOUR:
                return "2 Hour";
            case FOUR_HOUR:
                return "4 Hour";
            case SAME_DAY:
                return "Same Day";
            case SAME_DAY_VOLUME:
                return "Same Day";
            case DEFAULT:
                return "Parcel";
            case ONE_HOUR:
                return "1 Hour";
            case RUN:
                return "Run";
            case HOUR_RATE:
                return "Bulk Rate";
            default:
                return "Same Day";
        }
    }
}
