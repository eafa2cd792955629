/*
 * Three kinds of training content, each paired with a fixed lowercase string returned by getValue.
 */
package app.training;

public enum ContentType {

    QUIZ("quiz"),
    COURSE("course"),
    ASSET_LINK("asset_link");


    private final String value;

    ContentType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
