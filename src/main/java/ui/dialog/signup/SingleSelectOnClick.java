/*
 * Tap handler for one single-select row; it holds the shared index holder and the row's own index.
 */
package ui.dialog.signup;

import bj.t_2;

import mi.k0_2;

import r1.p1_2;

final class SingleSelectOnClick extends t_2 implements aj.a_2 {
    final p1_2 selected;
    final int index;
    final SignUpListDialog dialog;

    @Override
    public Object invoke() {
        execute();
        return k0_2.a;
    }

    public final void execute() {
        int current = ((Number) selected.getValue_2()).intValue();
        // Tapping the row that is already selected does nothing; otherwise the holder moves first,
        // then selectSingleItem updates the model, reports and dismisses.
        if (current != index) {
            selected.setValue(index);
            SignUpListDialog.callSelectSingleItem(dialog, index);
        }
    }

    SingleSelectOnClick(p1_2 selected, int index, SignUpListDialog dialog) {
        super(0);
        this.selected = selected;
        this.index = index;
        this.dialog = dialog;
    }
}
