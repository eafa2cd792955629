/*
 * Checkbox change handler for a multi-select row: the new boolean is written to the SignUpItem and
 * to the holder in checkedRef.b, so the box and the item agree.
 */
package ui.dialog.signup;

import aj.l_2;

import bj.k0_2;
import bj.t_2;

import hg.SignUpItem;

import r1.p1_2;

final class ItemCheckedListener extends t_2 implements l_2 {
    final SignUpItem item;
    final k0_2 checkedRef;

    @Override
    public Object invoke(Object o) {
        invoke(((Boolean) o).booleanValue());
        return mi.k0_2.a;
    }

    public final void invoke(boolean checked) {
        item.setSelected(checked);
        ((p1_2) checkedRef.b).setValue(checked);
    }

    ItemCheckedListener(SignUpItem item, k0_2 checkedRef) {
        super(1);
        this.item = item;
        this.checkedRef = checkedRef;
    }
}
