/*
 * Renders the proof-of-delivery photo section of a delivery cell. The section has a header with a
 * title and a guidelines link, then a row with an optional thumbnail and a camera box that starts
 * an upload or a retake. PODPhotoCells is the entry point: it emits nothing when the model's state
 * holds ScanAction.LogAReturn, and otherwise stacks PhotoHeader above CameraRow, handing CameraRow
 * the model's own state holder. CameraRow keeps the latest model in a holder that its click
 * handlers read through access$getModelFromState, while its hasPhoto checks read the parameter
 * directly. Each composable registers a callback that calls itself again with the same arguments.
 */
package delivery.ui.cells;

import aj.q_2;

import android.net.Uri;

import androidx.compose.foundation.layout.b0_2;
import androidx.compose.foundation.layout.u;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.ui.platform.a5_2;
import androidx.compose.ui.platform.t1_2;

import bj.s_2;
import bj.t_2;

import com.syrivel.courier.prod.Models.SBCourierModel;
import com.syrivel.courier.prod.R;

import f3.n0_2;

import compose.h2_2;

import mi.k0_2;

import app.config.CourierSession;

import app.delivery.cells.UIUtilsKt;

import app.delivery.recipient.PODPhotoDetail;

import r1.a4_2;
import r1.j2_2;
import r1.l3_2;
import r1.p1_2;
import r1.p_2;
import r1.t2_2;
import r1.v2_2;
import r1.x_2;

import app.pod.state.ScanAction;

import tg.AppColors;

import app.measure.g0_2;
import app.measure.w_2;

import y0.e0_2;
import y0.i0_2;

public abstract class PodPhotoDetailsKt {
    /**
     * Casts whatever the holder holds at the moment of the call to PODPhotoDetail, and throws
     * ClassCastException if it holds another type. Because the read happens at call time, a
     * handler built earlier still sees the value stored last.
     */
    private static final PODPhotoDetail getModelFromState(p1_2 mutableState) {
        return (PODPhotoDetail) mutableState.getValue_2();
    }

    // Accessor used by the click handlers
    public static final PODPhotoDetail access$getModelFromState(p1_2 mutableState) {
        return getModelFromState(mutableState);
    }

    /**
     * Draws a full-width row whose items are spaced rowSpacing apart. When model.hasPhoto() is
     * true, a 100 by 100 thumbnail with an expand icon comes first. A bordered box 100 units high
     * follows, holding a camera icon and, when a photo exists, a Retake Photo link. The state
     * argument affects only the border colour, and changed is forwarded to the recompose callback.
     */
    public static final void CameraRow(e2.h_2 modifier, final PODPhotoDetail model, p1_2 state, r1.m_2 composer, final int changed) {
        s_2.g(modifier, "modifier");
        s_2.g(model, "model");
        s_2.g(state, "state");
        r1.m_2 composerP = composer.p(158702789);
        if (p_2.G()) {
            p_2.S(158702789, changed, -1, "com.syrivel.courier.prod.delivery.ui.cells.CameraRow (PODPhotoDetails.kt:72)");
        }
        // The model is stored on first composition and stored again whenever a different `model`
        // is passed, so the camera-box and retake handlers call the current model's callbacks.
        // The `hasPhoto()` checks read the live parameter.
        composerP.e(1157296644);
        boolean modelChanged = composerP.O(model);
        Object objG = composerP.g();
        r1.m_2.a_2 composerCompanion = r1.m_2.a;
        if (modelChanged || objG == composerCompanion.a()) {
            objG = l3_2.i(model, null, 2, null);
            composerP.F(objG);
        }
        composerP.K();
        final p1_2 mutableState = (p1_2) objG;
        // One-time storage for the photo info's initial value. It is kept across passes and
        // never reset from a later model.
        composerP.e(-492369756);
        Object objG2 = composerP.g();
        if (objG2 == composerCompanion.a()) {
            objG2 = l3_2.i(model.getPhotoInfo().getInitialValue(), null, 2, null);
            composerP.F(objG2);
        }
        composerP.K();
        p1_2 mutableState2 = (p1_2) objG2;
        e2.h_2 modifierH = b0_2.h(modifier, 0.0f, 1, null);
        androidx.compose.foundation.layout.d_2 arrangement = androidx.compose.foundation.layout.d_2.a;
        // This one value sets both the gap between row items and the thumbnail's end padding, so
        // changing it moves both.
        float rowSpacing = 10;
        androidx.compose.foundation.layout.d_2.e_2 horizontalArrangement = arrangement.n(r3.i_2.g(rowSpacing));
        composerP.e(693286680);
        e2.b_2.a_2 alignmentHolder = e2.b_2.a;
        g0_2 measurePolicyA = z_2.a(horizontalArrangement, alignmentHolder.k(), composerP, 6);
        composerP.e(-1323940314);
        int iA = r1.j_2.a(composerP, 0);
        x_2 compositionContextC = composerP.C();
        z2.g_2.a_2 nodeCompanion = z2.g_2.t;
        aj.a_2 zeroArgFunctionA = nodeCompanion.a();
        q_2 threeArgFunctionB = w_2.b(modifierH);
        // The same sequence repeats for every layout in this file: a type check on composerP.t(),
        // a branch on composerP.m() that calls f with the factory or calls E, three writes through
        // a4_2.c, and a keyed write of iA.
        if (!(composerP.t() instanceof r1.f_2)) {
            r1.j_2.c();
        }
        composerP.r();
        if (composerP.m()) {
            composerP.f(zeroArgFunctionA);
        } else {
            composerP.E();
        }
        r1.m_2 composerA = a4_2.a(composerP);
        a4_2.c(composerA, measurePolicyA, nodeCompanion.c());
        a4_2.c(composerA, compositionContextC, nodeCompanion.e());
        aj.p_2 twoArgFunctionB = nodeCompanion.b();
        // The key is written only when composerA.m() is true or the stored value differs from iA.
        // For example, a stored 7 with iA 7 and m() false skips both calls.
        if (composerA.m() || !s_2.b(composerA.g(), Integer.valueOf(iA))) {
            composerA.F(Integer.valueOf(iA));
            composerA.Q(Integer.valueOf(iA), twoArgFunctionB);
        }
        threeArgFunctionB.invoke(v2_2.a(v2_2.b(composerP)), composerP, 0);
        composerP.e(2058660585);
        y0.g0_2 rowScope = y0.g0_2.a;
        composerP.e(-1324725613);
        // The thumbnail and expand icon are emitted only when the live parameter reports a photo.
        // Otherwise the camera box is the only item in the row.
        if (model.hasPhoto()) {
            // Fixed 100 by 100 size, with 20 units of top padding and rowSpacing (10) at the end,
            // which separates the thumbnail from the camera box.
            e2.h_2 thumbnailModifier = u.m(b0_2.i(b0_2.p(modifier, r3.i_2.g(100)), r3.i_2.g(100)), 0.0f, r3.i_2.g(20), r3.i_2.g(rowSpacing), 0.0f, 9, null);
            composerP.e(733328855);
            g0_2 measurePolicyG = androidx.compose.foundation.layout.f_2.g(alignmentHolder.n(), false, composerP, 0);
            composerP.e(-1323940314);
            int iA2 = r1.j_2.a(composerP, 0);
            x_2 compositionContextC2 = composerP.C();
            aj.a_2 zeroArgFunctionA2 = nodeCompanion.a();
            q_2 threeArgFunctionB2 = w_2.b(thumbnailModifier);
            if (!(composerP.t() instanceof r1.f_2)) {
                r1.j_2.c();
            }
            composerP.r();
            if (composerP.m()) {
                composerP.f(zeroArgFunctionA2);
            } else {
                composerP.E();
            }
            r1.m_2 composerA2 = a4_2.a(composerP);
            a4_2.c(composerA2, measurePolicyG, nodeCompanion.c());
            a4_2.c(composerA2, compositionContextC2, nodeCompanion.e());
            aj.p_2 twoArgFunctionB2 = nodeCompanion.b();
            if (composerA2.m() || !s_2.b(composerA2.g(), Integer.valueOf(iA2))) {
                composerA2.F(Integer.valueOf(iA2));
                composerA2.Q(Integer.valueOf(iA2), twoArgFunctionB2);
            }
            threeArgFunctionB2.invoke(v2_2.a(v2_2.b(composerP)), composerP, 0);
            composerP.e(2058660585);
            y0.d_2 boxScope = androidx.compose.foundation.layout.h_2.a;
            // Loads the image from model.getPhotoUri() into a box sized 100. The image itself has
            // no click handler; only the icon drawn below does.
            h7.a_2.a(model.getPhotoUri(), "Photo Thumbnail", h2.e_2.a(b0_2.l(e2.h_2.a_5, r3.i_2.g(100)), e1.g_2.c(r3.i_2.g(4))), null, x2.f_2.a.a(), 0.0f, null, null, composerP, 24632, 232);
            // Runs on a tap of the scale-up icon. It converts model.getPhotoUri() to a String at
            // tap time and passes it to the model's expand callback. It uses the model parameter
            // captured in this pass, not the stored holder.
            final class ExpandPhotoAction extends t_2 implements aj.a_2 {
                @Override
                public Object invoke() {
                    invoke_2();
                    return k0_2.a;
                }

                public final void invoke_2() {
                    aj.l_2 expandPhotoClicked = model.getExpandPhotoClicked();
                    String string = model.getPhotoUri().toString();
                    s_2.f(string, "model\n                  …              .toString()");
                    expandPhotoClicked.invoke(string);
                }

                ExpandPhotoAction() {
                    super(0);
                }
            }
            e2.h_2 modifierE = androidx.compose.foundation.f_2.e(boxScope.b(u.i(modifier, r3.i_2.g(2)), alignmentHolder.m()), false, null, null, new ExpandPhotoAction(), 7, null);
            u0.b0_2.a(c3.c_2.d(R.drawable.ic_scaleup, composerP, 0), "Scale Image", modifierE, null, null, 0.0f, null, composerP, 56, 120);
            composerP.K();
            composerP.L();
            composerP.K();
            composerP.K();
        }
        composerP.K();
        e2.h_2 boxModifier = b0_2.i(b0_2.h(modifier, 0.0f, 1, null), r3.i_2.g(100));
        e2.h_2 modifierL = u.m(boxModifier, 0.0f, r3.i_2.g(20), 0.0f, 0.0f, 13, null);
        // Uses the active colour only when the state value is ScanAction.Confirm and photoPath is
        // not Uri.EMPTY. Example: Confirm with Uri.EMPTY gives the inactive colour, and any
        // non-Confirm state gives the inactive colour even with a set path.
        long borderColor = state.getValue_2() instanceof ScanAction.Confirm && !s_2.b(model.getPhotoPath().getValue_2(), Uri.EMPTY) ? AppColors.activeBorder() : AppColors.inactiveBorder();
        e2.h_2 modifierF = u0.j_2.f(androidx.compose.foundation.c_2.b(h2.e_2.a(modifierL, e1.g_2.c(r3.i_2.g(5))), AppColors.cardBackground(), null, 2, null), r3.i_2.g(1), borderColor, e1.g_2.c(r3.i_2.g(5)));
        // Makes the whole camera box tappable. The photo check reads the captured parameter, while
        // the callback comes from the holder at click time. With a photo it runs the retake
        // callback; without one it runs the upload callback.
        final class CameraBoxClickAction extends t_2 implements aj.a_2 {
            @Override
            public Object invoke() {
                invoke_2();
                return k0_2.a;
            }

            public final void invoke_2() {
                if (model.hasPhoto()) {
                    access$getModelFromState(mutableState).getOnRetakeClicked().invoke();
                } else {
                    // The upload callback always receives the empty string from this box.
                    access$getModelFromState(mutableState).getOnUploadClicked().invoke("");
                }
            }

            CameraBoxClickAction() {
                super(0);
            }
        }
        // A new handler instance is built on every pass, unlike the retake link's handler further
        // down, which is cached.
        e2.h_2 modifierE2 = androidx.compose.foundation.f_2.e(modifierF, false, null, null, new CameraBoxClickAction(), 7, null);
        androidx.compose.foundation.layout.d_2.e_2 cameraArrangement = arrangement.b();
        e2.b_2.c_2 verticalAlignment = alignmentHolder.h();
        composerP.e(693286680);
        g0_2 measurePolicyA2 = z_2.a(cameraArrangement, verticalAlignment, composerP, 54);
        composerP.e(-1323940314);
        int iA3 = r1.j_2.a(composerP, 0);
        x_2 compositionContextC3 = composerP.C();
        aj.a_2 zeroArgFunctionA3 = nodeCompanion.a();
        q_2 threeArgFunctionB3 = w_2.b(modifierE2);
        if (!(composerP.t() instanceof r1.f_2)) {
            r1.j_2.c();
        }
        composerP.r();
        if (composerP.m()) {
            composerP.f(zeroArgFunctionA3);
        } else {
            composerP.E();
        }
        r1.m_2 composerA3 = a4_2.a(composerP);
        a4_2.c(composerA3, measurePolicyA2, nodeCompanion.c());
        a4_2.c(composerA3, compositionContextC3, nodeCompanion.e());
        aj.p_2 twoArgFunctionB3 = nodeCompanion.b();
        if (composerA3.m() || !s_2.b(composerA3.g(), Integer.valueOf(iA3))) {
            composerA3.F(Integer.valueOf(iA3));
            composerA3.Q(Integer.valueOf(iA3), twoArgFunctionB3);
        }
        threeArgFunctionB3.invoke(v2_2.a(v2_2.b(composerP)), composerP, 0);
        composerP.e(2058660585);
        u0.b0_2.a(c3.c_2.d(R.drawable.ic_camera, composerP, 0), "Camera", null, null, null, 0.0f, null, composerP, 56, 124);
        composerP.e(-1324723226);
        // The link appears only alongside an existing photo. In that case both the link and the
        // surrounding box lead to getOnRetakeClicked.
        if (model.hasPhoto()) {
            n0_2 retakeTextStyle = UIUtilsKt.defaultTextStyle(0, false, null, 7, null);
            long retakeColor = AppColors.actionText();
            e2.h_2 modifierL2 = u.l(modifier, r3.i_2.g(5), r3.i_2.g(20), r3.i_2.g(5), r3.i_2.g(20));
            composerP.e(1157296644);
            // The link handler is cached and rebuilt only when mutableState differs from the
            // holder it was built for. Because it reads the holder at click time, it also reaches
            // a model stored later into that same holder.
            boolean stateChanged = composerP.O(mutableState);
            Object objG3 = composerP.g();
            if (stateChanged || objG3 == composerCompanion.a()) {
                final class RetakePhotoAction extends t_2 implements aj.a_2 {
                    @Override
                    public Object invoke() {
                        invoke_2();
                        return k0_2.a;
                    }

                    public final void invoke_2() {
                        access$getModelFromState(mutableState).getOnRetakeClicked().invoke();
                    }

                    RetakePhotoAction() {
                        super(0);
                    }
                }
                objG3 = new RetakePhotoAction();
                composerP.F(objG3);
            }
            composerP.K();
            // The padding on the text modifier also enlarges the area that responds to taps, since
            // the click modifier wraps the padded one.
            h2_2.b("Retake Photo", androidx.compose.foundation.f_2.e(modifierL2, false, null, null, (aj.a_2) objG3, 7, null), retakeColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, retakeTextStyle, composerP, 390, 0, 65528);
        }
        composerP.K();
        composerP.K();
        composerP.L();
        composerP.K();
        composerP.K();
        composerP.K();
        composerP.L();
        composerP.K();
        composerP.K();
        if (p_2.G()) {
            p_2.R();
        }
        // composerP.v() can return null, and in that case no recompose callback is registered for
        // this pass.
        t2_2 scopeUpdateRecordV = composerP.v();
        if (scopeUpdateRecordV != null) {
            final class CameraRowRecompose extends t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((r1.m_2) obj, ((Number) obj2).intValue());
                    return k0_2.a;
                }

                public final void invoke(r1.m_2 composer2, int i2) {
                    // Calls CameraRow again with the same modifier, model and state. changed | 1
                    // sets the lowest bit before j2_2.a receives it, so changed 64 becomes 65.
                    PodPhotoDetailsKt.CameraRow(modifier, model, state, composer2, j2_2.a(changed | 1));
                }

                CameraRowRecompose() {
                    super(2);
                }
            }
            scopeUpdateRecordV.a(new CameraRowRecompose());
        }
    }

    /**
     * Has no separate state parameter. The holder comes from model.getState() and is used both for
     * the LogAReturn check here and for CameraRow's border colour.
     */
    public static final void PODPhotoCells(final e2.h_2 modifier, final PODPhotoDetail model, r1.m_2 composer, final int changed) {
        s_2.g(modifier, "modifier");
        s_2.g(model, "model");
        r1.m_2 composerP = composer.p(-56534775);
        if (p_2.G()) {
            p_2.S(-56534775, changed, -1, "com.syrivel.courier.prod.delivery.ui.cells.PODPhotoCells (PODPhotoDetails.kt:34)");
        }
        // When the state value is ScanAction.LogAReturn, nothing is emitted, not even the top
        // padding. Any other value, including null (instanceof is false), shows the header and the
        // camera row.
        if (!(model.getState().getValue_2() instanceof ScanAction.LogAReturn)) {
            // The 20 units of top padding apply only to this column; CameraRow receives the
            // caller's modifier unpadded.
            e2.h_2 modifierM = u.m(modifier, 0.0f, r3.i_2.g(20), 0.0f, 0.0f, 13, null);
            composerP.e(-483455358);
            g0_2 measurePolicyA = androidx.compose.foundation.layout.i_2.a(androidx.compose.foundation.layout.d_2.a.g(), e2.b_2.a.j(), composerP, 0);
            composerP.e(-1323940314);
            int iA = r1.j_2.a(composerP, 0);
            x_2 compositionContextC = composerP.C();
            z2.g_2.a_2 nodeCompanion = z2.g_2.t;
            aj.a_2 zeroArgFunctionA = nodeCompanion.a();
            q_2 threeArgFunctionB = w_2.b(modifierM);
            if (!(composerP.t() instanceof r1.f_2)) {
                r1.j_2.c();
            }
            composerP.r();
            if (composerP.m()) {
                composerP.f(zeroArgFunctionA);
            } else {
                composerP.E();
            }
            r1.m_2 composerA = a4_2.a(composerP);
            a4_2.c(composerA, measurePolicyA, nodeCompanion.c());
            a4_2.c(composerA, compositionContextC, nodeCompanion.e());
            aj.p_2 twoArgFunctionB = nodeCompanion.b();
            if (composerA.m() || !s_2.b(composerA.g(), Integer.valueOf(iA))) {
                composerA.F(Integer.valueOf(iA));
                composerA.Q(Integer.valueOf(iA), twoArgFunctionB);
            }
            threeArgFunctionB.invoke(v2_2.a(v2_2.b(composerP)), composerP, 0);
            composerP.e(2058660585);
            y0.j_2 columnScope = y0.j_2.a;
            // PhotoHeader gets e2.h_2.a_5 rather than the caller's modifier, so the caller's
            // modifier shapes only the column and CameraRow.
            PhotoHeader(e2.h_2.a_5, composerP, 6);
            // Keeps the low changed bits and adds 64. For example, changed 6 gives (6 & 14) | 64 =
            // 70.
            CameraRow(modifier, model, model.getState(), composerP, (changed & 14) | 64);
            composerP.K();
            composerP.L();
            composerP.K();
            composerP.K();
        }
        if (p_2.G()) {
            p_2.R();
        }
        t2_2 scopeUpdateRecordV = composerP.v();
        if (scopeUpdateRecordV != null) {
            final class PhotoCellsRecompose extends t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((r1.m_2) obj, ((Number) obj2).intValue());
                    return k0_2.a;
                }

                public final void invoke(r1.m_2 composer2, int i2) {
                    // Reruns PODPhotoCells with the captured arguments, with the lowest bit of
                    // changed set before j2_2.a receives it.
                    PodPhotoDetailsKt.PODPhotoCells(modifier, model, composer2, j2_2.a(changed | 1));
                }

                PhotoCellsRecompose() {
                    super(2);
                }
            }
            scopeUpdateRecordV.a(new PhotoCellsRecompose());
        }
    }

    /**
     * Draws a row holding the title "Photo proof", a filler item, a "Photo guidelines" link and an
     * arrow icon. dirty is derived from changed, and the whole body can be skipped when the check
     * below allows it.
     */
    public static final void PhotoHeader(e2.h_2 modifier, r1.m_2 composer, final int changed) {
        int dirty;
        s_2.g(modifier, "modifier");
        r1.m_2 composerP = composer.p(2103298812);
        // If bits 1 to 3 of changed are all clear, dirty gains 4 when composerP.O(modifier) is
        // true and 2 otherwise. For example, changed 0 gives dirty 4 or 2.
        if ((changed & 14) == 0) {
            dirty = changed | (composerP.O(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The body runs unless dirty & 11 equals 2 and composerP.s() is true. Dirty 2 gives 2,
        // which can skip; dirty 4 gives 0, which always runs. The skip path calls composerP.y()
        // instead of drawing.
        if ((dirty & 11) != 2 || !composerP.s()) {
            if (p_2.G()) {
                p_2.S(2103298812, dirty, -1, "com.syrivel.courier.prod.delivery.ui.cells.PhotoHeader (PODPhotoDetails.kt:44)");
            }
            e2.b_2.c_2 verticalAlignment = e2.b_2.a.h();
            // Example: dirty 2 gives rowChanged 386, so shiftedChanged is 48 and the flags passed
            // to z_2.a are (48 & 112) | (48 & 14) = 48.
            int rowChanged = (dirty & 14) | 384;
            composerP.e(693286680);
            androidx.compose.foundation.layout.d_2 arrangement = androidx.compose.foundation.layout.d_2.a;
            androidx.compose.foundation.layout.d_2.d_3 horizontalArrangement = arrangement.f();
            int shiftedChanged = rowChanged >> 3;
            g0_2 measurePolicy = z_2.a(horizontalArrangement, verticalAlignment, composerP, (shiftedChanged & 112) | (shiftedChanged & 14));
            composerP.e(-1323940314);
            int iA = r1.j_2.a(composerP, 0);
            x_2 compositionContextC = composerP.C();
            z2.g_2.a_2 nodeCompanion = z2.g_2.t;
            aj.a_2 zeroArgFunctionA = nodeCompanion.a();
            q_2 threeArgFunctionB = w_2.b(modifier);
            // Example: with dirty 2, rowChanged << 3 is 3088, & 112 gives 16, << 9 gives 8192, and
            // & 7168 gives 0. So contentChanged is 6, and the value passed below is (6 >> 3) & 112
            // = 0.
            int contentChanged = ((((rowChanged << 3) & 112) << 9) & 7168) | 6;
            if (!(composerP.t() instanceof r1.f_2)) {
                r1.j_2.c();
            }
            composerP.r();
            if (composerP.m()) {
                composerP.f(zeroArgFunctionA);
            } else {
                composerP.E();
            }
            r1.m_2 composerA = a4_2.a(composerP);
            a4_2.c(composerA, measurePolicy, nodeCompanion.c());
            a4_2.c(composerA, compositionContextC, nodeCompanion.e());
            aj.p_2 twoArgFunctionB = nodeCompanion.b();
            if (composerA.m() || !s_2.b(composerA.g(), Integer.valueOf(iA))) {
                composerA.F(Integer.valueOf(iA));
                composerA.Q(Integer.valueOf(iA), twoArgFunctionB);
            }
            threeArgFunctionB.invoke(v2_2.a(v2_2.b(composerP)), composerP, Integer.valueOf((contentChanged >> 3) & 112));
            composerP.e(2058660585);
            y0.g0_2 rowScope = y0.g0_2.a;
            // Read once per pass and captured by GuidelinesClickAction, which hands it one of two
            // fixed addresses on each tap.
            final a5_2 uriHandler = (a5_2) composerP.P(t1_2.o());
            n0_2 titleTextStyle = UIUtilsKt.titleTextStyle(18, false, 2, null);
            h2_2.b("Photo proof", null, AppColors.primaryText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleTextStyle, composerP, 390, 0, 65530);
            // The filler item built from the row scope and the 1.0f argument sits between the
            // title and the link.
            i0_2.a(e0_2.a(rowScope, modifier, 1.0f, false, 2, null), composerP, 0);
            n0_2 textLayoutOptionsSemiBoldTextStyle = UIUtilsKt.semiBoldTextStyle(15, true);
            long guidelinesColor = AppColors.primaryText();
            final class GuidelinesClickAction extends t_2 implements aj.a_2 {
                @Override
                public Object invoke() {
                    invoke_2();
                    return k0_2.a;
                }

                public final void invoke_2() {
                    // The country is read from the CourierSession instance at tap time, not at
                    // render time, so a courier set after drawing is still honoured. A null
                    // courier, a null code or any code other than "NZ" takes the second address.
                    SBCourierModel sBCourierModel = CourierSession.getInstance().courier;
                    if (s_2.b(sBCourierModel != null ? sBCourierModel.getCountryCode() : null, "NZ")) {
                        uriHandler.a("https://help-nz.example/articles/proof-of-delivery");
                    } else {
                        uriHandler.a("https://help-au.example/articles/proof-of-delivery");
                    }
                }

                GuidelinesClickAction() {
                    super(0);
                }
            }
            // The link text carries 5 units of end padding and is the tap target. The arrow icon
            // after it has no click handler.
            h2_2.b("Photo guidelines", androidx.compose.foundation.f_2.e(u.m(modifier, 0.0f, 0.0f, r3.i_2.g(5), 0.0f, 11, null), false, null, null, new GuidelinesClickAction(), 7, null), guidelinesColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textLayoutOptionsSemiBoldTextStyle, composerP, 390, 0, 65528);
            u0.b0_2.a(c3.c_2.d(R.drawable.ic_arrow, composerP, 0), "Arrow", null, null, null, 0.0f, null, composerP, 56, 124);
            composerP.K();
            composerP.L();
            composerP.K();
            composerP.K();
            if (p_2.G()) {
                p_2.R();
            }
        } else {
            // Skip path: nothing is redrawn, but the recompose callback below is still registered.
            composerP.y();
        }
        t2_2 scopeUpdateRecordV = composerP.v();
        if (scopeUpdateRecordV != null) {
            final class PhotoHeaderRecompose extends t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((r1.m_2) obj, ((Number) obj2).intValue());
                    return k0_2.a;
                }

                public final void invoke(r1.m_2 composer2, int i2) {
                    // Forwards changed, not dirty, so the next run derives dirty again from
                    // changed with its lowest bit set.
                    PodPhotoDetailsKt.PhotoHeader(modifier, composer2, j2_2.a(changed | 1));
                }

                PhotoHeaderRecompose() {
                    super(2);
                }
            }
            scopeUpdateRecordV.a(new PhotoHeaderRecompose());
        }
    }
}
