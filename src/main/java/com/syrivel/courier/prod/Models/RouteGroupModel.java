/*
 * Serializable container for a group of route stops sharing one address. It carries flags for
 * arrived, batched, open, shared-pickup and deliver-now, a type string, a DeliveryState, and the
 * stops themselves as RouteSingleModel collections. No field is filled here: callers set each one
 * and read it back, so every reference stays null and every flag false until set.
 */
package com.syrivel.courier.prod.Models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import app.delivery2.DeliveryState;

public class RouteGroupModel implements Serializable {
    String address;
    boolean isArrived;
    boolean isBatched;

    boolean isDeliverNow;
    boolean isOpen;
    boolean isSharedPickup;
    /**
     * The three collections are independent references; nothing here keeps items, noRunItems and
     * runItems consistent with each other.
     */
    ArrayList<RouteSingleModel> items;
    ArrayList<RouteSingleModel> noRunItems;

    /**
     * Keyed by a String, with each value a list of stops; the setter stores the caller's map
     * itself, not a copy.
     */
    HashMap<String, ArrayList<RouteSingleModel>> runItems;
    DeliveryState stateModel;
    String type;

    public String getAddress() {
        return this.address;
    }

    public ArrayList<RouteSingleModel> getItems() {
        return this.items;
    }

    public ArrayList<RouteSingleModel> getNoRunItems() {
        return this.noRunItems;
    }

    public HashMap<String, ArrayList<RouteSingleModel>> getRunItems() {
        return this.runItems;
    }

    public DeliveryState getStateModel() {
        return this.stateModel;
    }

    public String getType() {
        return this.type;
    }

    public boolean isArrived() {
        return this.isArrived;
    }

    public boolean isBatched() {
        return this.isBatched;
    }

    public boolean isDeliverNow() {
        return this.isDeliverNow;
    }

    public boolean isOpen() {
        return this.isOpen;
    }

    public boolean isSharedPickup() {
        return this.isSharedPickup;
    }

    public void setAddress(String address2) {
        this.address = address2;
    }

    public void setArrived(boolean arrived) {
        this.isArrived = arrived;
    }

    public void setBatched(boolean batched) {
        this.isBatched = batched;
    }

    /**
     * Takes a boxed Boolean and unboxes it, so passing null throws NullPointerException.
     */
    public void setDeliverNow(Boolean deliverNow) {
        this.isDeliverNow = deliverNow.booleanValue();
    }

    public void setItems(ArrayList<RouteSingleModel> items2) {
        this.items = items2;
    }

    public void setNoRunItems(ArrayList<RouteSingleModel> noRunItems2) {
        this.noRunItems = noRunItems2;
    }

    public void setOpen(boolean open) {
        this.isOpen = open;
    }

    public void setRunItems(HashMap<String, ArrayList<RouteSingleModel>> runItems) {
        this.runItems = runItems;
    }

    public void setSharedPickup(boolean sharedPickup) {
        this.isSharedPickup = sharedPickup;
    }

    public void setStateModel(DeliveryState stateModel2) {
        this.stateModel = stateModel2;
    }

    public void setType(String type2) {
        this.type = type2;
    }
}
