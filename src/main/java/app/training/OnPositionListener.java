/*
 * Callback interface whose single method receives a new integer position.
 */
package app.training;

public interface OnPositionListener {
    void onPositionChanged(int position);
}
