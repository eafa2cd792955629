/*
 * A Compose function that loads an image from a URL and paints it with a placeholder and highlight
 * effect. It first builds a dirty bitmask with one 3-bit slot for each of its five parameters. If
 * every slot reads unchanged, it skips; otherwise it fills in defaults, builds an image loader and
 * request, and draws the resulting painter. Finally it registers a restart lambda that calls
 * Avatar again with the resolved values.
 */
package app.ui.compose;

import android.content.Context;
import android.os.Build;

import androidx.compose.foundation.layout.b0_2;
import androidx.compose.ui.platform.e1_2;

import bj.s_2;

import c3.d_2;

import e1.g_2;

import e2.h_2;

import h2.e_2;

import i6.f_2;

import k2.s1_2;

import l6.g0_2;
import l6.r_2;
import l6.t0_2;

import mi.k0_2;

import r1.j2_2;
import r1.m_2;
import r1.p_2;
import r1.t2_2;

import u6.i_2;

import z8.c_2;

public abstract class AvatarKt {
    public static final void Avatar(String url, h_2 modifier, String contentDescription, long placeholderColor, long highlightColor, m_2 composer, int changedFlags, int defaultFlags) {
        // Each parameter owns a 3-bit slot above bit 0: url uses mask 14, modifier 112,
        // contentDescription 896, placeholderColor 7168 and highlightColor 57344. A defaulted
        // parameter writes 6 into its slot. Otherwise, if the caller left the slot empty, the
        // composer comparison records 4 for changed or 2 for the same value, shifted into that
        // slot (for example, 32 or 16 for the modifier).
        int dirty = changedFlags;
        s_2.g(url, "url");
        m_2 restartComposer = composer.p(1920640171);
        if((defaultFlags & 1) != 0) {
            dirty = changedFlags | 6;
        } else if((changedFlags & 14) == 0) {
            dirty = changedFlags | (restartComposer.O(url) ? 4 : 2);
        }
        int modifierDefault = defaultFlags & 2;
        h_2 modifier2 = modifier;
        if(modifierDefault != 0) {
            dirty |= 48;
        } else if((changedFlags & 112) == 0) {
            dirty |= restartComposer.O(modifier) ? 32 : 16;
        }
        int contentDescriptionDefault = defaultFlags & 4;
        String contentDescription2 = contentDescription;
        if(contentDescriptionDefault != 0) {
            dirty |= 384;
        } else if((changedFlags & 896) == 0) {
            dirty |= restartComposer.O(contentDescription) ? 256 : 128;
        }
        int placeholderColorDefault = defaultFlags & 8;
        if(placeholderColorDefault != 0) {
            dirty |= 3072;
        } else if((changedFlags & 7168) == 0) {
            dirty |= restartComposer.j(placeholderColor) ? 2048 : 1024;
        }
        int highlightColorDefault = defaultFlags & 16;
        if(highlightColorDefault != 0) {
            dirty |= 24576;
        } else if((57344 & changedFlags) == 0) {
            dirty |= restartComposer.j(highlightColor) ? 16384 : 8192;
        }
        // Skip recomposition when no parameter changed
        if((dirty & 46811) == 9362 && restartComposer.s()) {
            restartComposer.y();
        } else {
            // Defaults are applied only when the body runs; on the skip path the parameters keep
            // the values passed in.
            if(modifierDefault != 0)
                modifier2 = h_2.a_5;
            if(contentDescriptionDefault != 0)
                contentDescription2 = null;
            if(placeholderColorDefault != 0)
                placeholderColor = s1_2.b.c();
            if(highlightColorDefault != 0)
                highlightColor = s1_2.b.g();
            // The S call and the matching R call at the end of the body run only while p_2.G()
            // returns true.
            if(p_2.G()) {
                p_2.S(1920640171, dirty, -1, "zendesk.ui.compose.android.common.Avatar (Avatar.kt:55)");
            }
            Context context = (Context) restartComposer.P(e1_2.g());
            f_2.a_2 loaderBuilder = new f_2.a_2(context);
            i6.a_2.a_3 components = new i6.a_2.a_3();
            // The g0_2 component is added only on API level 28 and above, while r_2 and t0_2 are
            // added on every level.
            if(Build.VERSION.SDK_INT >= 28) {
                components.a(new g0_2.a_2(false, 1, null));
            }
            components.a(new r_2.b_2(false, 1, null));
            components.a(new t0_2.b_2(false, 1, null));
            // Every run of the body that is not skipped builds a new loader and component
            // registry.
            f_2 imageLoader = loaderBuilder.d(components.e()).b();
            i_2.a_2 request = new i_2.a_2(context).d(url).c(true);
            if(vo.a_2.a.a()) {
                request.z(v6.i_2.d);
            }
            // The same resource, oo.b_2.b, is passed to both h and j. The url is given to the
            // request again through f.
            int placeholder = oo.b_2.b;
            k6.a_2 painter = k6.b_2.c(request.h(placeholder).j(placeholder).f(url).g(u6.b_2.ENABLED).a(), imageLoader, null, null, null, 0, null, restartComposer, 72, 124);
            // The size and corner values come from the dimension resources oo.a_2.i and oo.a_2.h.
            // The placeholder effect is on while the painter's z() value is the c_3 subtype.
            // Shifting dirty right by 3 and masking with 112 moves the contentDescription slot
            // (896) into the callee's second slot (896 >> 3 = 112), which matches
            // contentDescription2 being its second argument.
            u0.b0_2.a(painter, contentDescription2, z8.d_2.d(e_2.a(b0_2.l(modifier2, d_2.a(oo.a_2.i, restartComposer, 0)), g_2.c(d_2.a(oo.a_2.h, restartComposer, 0))), painter.z() instanceof k6.a_2.c_2.c_3, placeholderColor, null, c_2.b(z8.b_2.a, highlightColor, null, 0.0f, 6, null), null, null, 52, null), null, null, 0.0f, null, restartComposer, (dirty >> 3) & 112, 120);
            if(p_2.G())
                p_2.R();
        }

        // The restart lambda captures the resolved values and passes changedFlags with bit 0 set
        // through j2_2.a; defaultFlags is passed along unchanged.
        t2_2 scope = restartComposer.v();
        if(scope != null) {
            // These copies exist because the lambda can capture only effectively final locals, and
            // the parameters above are reassigned.
            h_2 finalModifier = modifier2;
            String finalContentDescription = contentDescription2;
            long finalPlaceholderColor = placeholderColor;
            long finalHighlightColor = highlightColor;
            scope.a((aj.p_2) (nextComposer, ignored) -> {
                Avatar(url, finalModifier, finalContentDescription, finalPlaceholderColor, finalHighlightColor, (m_2) nextComposer, j2_2.a(changedFlags | 1), defaultFlags);
                return k0_2.a;
            });
        }
    }
}
