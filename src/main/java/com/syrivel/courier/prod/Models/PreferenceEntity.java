/*
 * Mutable holder for one preference entry: a parameter name, toolbar text, a title and
 * description, two string arrays and a boolean switch state. It is filled either through the
 * seven-argument constructor or through the no-argument constructor plus setters.
 */
package com.syrivel.courier.prod.Models;

public class PreferenceEntity {
    String desc;
    String param;
    String title;
    String[] titles;
    String toolbar;
    String[] values;
    boolean value;

    /**
     * Argument order differs from field order, and isSwitchEnabled is stored as value. The two
     * arrays are kept by reference, so later changes to them show through getTitles and getValues.
     */
    public PreferenceEntity(String param, String toolbar, String[] titles, String[] values, String title, String desc, boolean isSwitchEnabled) {
        this.param = param;
        this.toolbar = toolbar;
        this.titles = titles;
        this.values = values;
        this.title = title;
        this.desc = desc;
        this.value = isSwitchEnabled;
    }

    /**
     * Leaves every reference null and value false until the setters run.
     */
    public PreferenceEntity() {
    }

    public String getDesc() {
        return this.desc;
    }

    public String getParam() {
        return this.param;
    }

    public String getTitle() {
        return this.title;
    }

    public String[] getTitles() {
        return this.titles;
    }

    public String getToolbar() {
        return this.toolbar;
    }

    public String[] getValues() {
        return this.values;
    }

    public boolean isValue() {
        return this.value;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public void setToolbar(String toolbar) {
        this.toolbar = toolbar;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    public void setValues(String[] values) {
        this.values = values;
    }
}
