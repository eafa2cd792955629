/*
 * Reacts to taps on the dialog's annotated note: the first annotation range at the tapped offset
 * is checked, and a "link" tag opens the regulations URL through a VIEW intent started by the
 * owning fragment.
 */
package app.dialogs;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.config.AppConstants;

// Opens the regulations page when the "link" annotation of the note text is tapped.
final class LinkClickHandler extends bj.t_2 implements aj.l_2 {
    final f3.d_2 annotated;
    final WarsatDialogFragment fragment;

    @Override
    public Object invoke(Object offset) {
        invoke(((Number) offset).intValue());
        return mi.k0_2.a;
    }

    public final void invoke(int offset) {
        f3.d_2.b_2 range = (f3.d_2.b_2) ni.s_2.Y(annotated.h(offset, offset));
        if (range != null) {
            Fragment host = fragment;
            // The tag matches the one given to the regulations phrase in scrollableContent; taps
            // on the "Note" segments do nothing.
            if (bj.s_2.b(range.e(), "link")) {
                host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConstants.WA_ALCOHOL_REGULATIONS_URL)));
            }
        }
    }

    LinkClickHandler(f3.d_2 annotated, WarsatDialogFragment fragment) {
        super(1);
        this.annotated = annotated;
        this.fragment = fragment;
    }
}
