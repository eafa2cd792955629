/*
 * Click handler for a multi-select row's name: it flips the boolean in checkedRef.b, then copies
 * the flipped value into the SignUpItem, so a tap on the text toggles like the checkbox.
 */
package ui.dialog.signup;

import bj.k0_2;
import bj.t_2;

import hg.SignUpItem;

import r1.p1_2;

final class ItemToggleClick extends t_2 implements aj.a_2 {
    final k0_2 checkedRef;
    final SignUpItem item;

    @Override
    public Object invoke() {
        execute();
        return mi.k0_2.a;
    }

    public final void execute() {
        Object state = checkedRef.b;
        ((p1_2) state).setValue(!(Boolean) ((p1_2) state).getValue_2());
        item.setSelected((Boolean) ((p1_2) checkedRef.b).getValue_2());
    }

    ItemToggleClick(k0_2 checkedRef, SignUpItem item) {
        super(0);
        this.checkedRef = checkedRef;
        this.item = item;
    }
}
