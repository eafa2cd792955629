/*
 * Mutable holder for one announcement's display data: colour, icon, title, body, button link and
 * text, an id, a one-time-popup flag and a drawable id. Every field is set through setters after
 * the empty constructor, and nothing is parsed or checked. Unlike most of the models nearby, it is
 * not Serializable.
 */
package com.syrivel.courier.prod.Models;

public class AnnouncementModel {

    /**
     * Colour and icon are kept as raw strings and are not parsed here.
     */
    String backgroundColor;
    String icon;
    String title;
    String body;
    String buttonLink;
    String buttonText;
    String id;
    /**
     * False unless set, and drawableId likewise stays 0 until setDrawableId is called.
     */
    boolean showOneTimePopup;
    int drawableId;

    public AnnouncementModel() {
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBody() {
        return body;
    }

    public String getButtonLink() {
        return buttonLink;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowOneTimePopup() {
        return showOneTimePopup;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setButtonLink(String buttonLink) {
        this.buttonLink = buttonLink;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShowOneTimePopup(boolean showOneTimePopup) {
        this.showOneTimePopup = showOneTimePopup;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
