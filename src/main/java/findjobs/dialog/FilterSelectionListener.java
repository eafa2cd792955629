/*
 * Receives the filter chosen when the popup's selection is applied.
 */
package findjobs.dialog;

public interface FilterSelectionListener {
    void onFilterSelected(ReadyAtFilter filter);
}
