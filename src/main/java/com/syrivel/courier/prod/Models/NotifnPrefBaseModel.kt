/*
 * Lets a notification preference list treat all its rows alike, asking each one for its view type
 * and its preference type.
 */
package com.syrivel.courier.prod.Models

/**
 * NotifnPrefBaseModel
 * BASE NOTIFICATION PREFERENCES MODEL INTERFACE: every row of a notification preference list has
 * a view type (ListType or DetailType position) and a preference type, 0 unless the row says
 * otherwise.
 *
 * Kotlin form of NotifnPrefBaseModel.java, the decompiled interface (left out of the build): the
 * Kotlin rows override `type` as a property, which a Java interface method cannot take.
 */
interface NotifnPrefBaseModel {
    /**
     * Abstract, so every row must supply it.
     */
    val type: Int

    fun getPrefModelType(): Int = 0
}
