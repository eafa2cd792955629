/*
 * Contract for notification preference models that report a type code and a preference-model type.
 */
package com.syrivel.courier.prod.Models;

/**
 * NotifnPrefBaseModel.java
 * BASE NOTIFICATION PREFERENCES MODEL INTERFACE
 */
public interface NotifnPrefBaseModel {

    int getType();

    int getPrefModelType();

    public static final class DefaultImpls {
        /**
         * Ignores model and always returns 0.
         */
        public static int getPrefModelType(NotifnPrefBaseModel model) {
            return 0;
        }
    }
}
