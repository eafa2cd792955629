/*
 * Declares one callback method that receives an int index value.
 */
package app.swipe;

public interface IndexListener {

    void onIndexChanged(int index);
}
