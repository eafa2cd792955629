/*
 * Holds one checklist row as a serializable bean, so a list of rows can be put in an Intent or
 * Bundle with the tick state kept. The fields are package-private, so classes in this package can
 * read them directly as well as through the getters.
 */
package com.syrivel.courier.prod.Models;

import java.io.Serializable;

/**
 * One item of the equipment and safety checklist: its id (its position in the checklist), the
 * message shown, the drawable shown beside it and whether the courier ticked it.
 */
public class ConditionModel implements Serializable {
    int id;
    String message;
    /**
     * A drawable resource id, not image data.
     */
    int image;
    /**
     * Starts false with the no-argument constructor; setSelected is how a tick is recorded.
     */
    boolean selected;

    public ConditionModel() {
    }

    public ConditionModel(int id, String message, int image, boolean selected) {
        this.id = id;
        this.message = message;
        this.image = image;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
