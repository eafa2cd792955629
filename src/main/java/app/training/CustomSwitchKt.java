/*
 * Draws a two-state toggle: a rounded, clickable track holding a round icon thumb that slides
 * between the track's two horizontal ends. CustomToggleSwitch reads the shared isEnabled state to
 * choose the thumb's icon, label and color and to set the animation target. The track's click
 * handler flips that same state and passes the new value to onSwitchChange. animateAlignment turns
 * the target of 1 or -1 into an animated value and derives an alignment from it through
 * getThumbPosition, which getAlignment unwraps for the inner box. After each pass a restart block
 * is registered so the switch can run again with the same arguments.
 */
package app.training;

import aj.l_2;
import aj.q_2;

import androidx.compose.foundation.c_2;
import androidx.compose.foundation.f_2;
import androidx.compose.foundation.layout.b0_2;
import androidx.compose.foundation.layout.u;

import bj.s_2;
import bj.t_2;

import e1.g_2;

import e2.h_2;

import compose.q0_2;

import k2.s1_2;
import k2.u1_2;

import mi.k0_2;

import o2.d_2;

import r1.a4_2;
import r1.j2_2;
import r1.l3_2;
import r1.p1_2;
import r1.p_2;
import r1.t2_2;
import r1.v2_2;
import r1.v3_2;
import r1.x_2;

import theme.AppColors;

import app.measure.g0_2;
import app.measure.w_2;

public abstract class CustomSwitchKt {
    /**
     * Parameters whose bit is set in defaults take built-in values: width is bit 0x1, and so on in
     * order up to paddingBetweenIconAndText at 0x100, then isEnabled 0x200, onSwitchChange 0x400
     * and clickable 0x800. changed carries the caller's per-parameter flags for width through
     * isEnabled, and changed1 carries them for the last two parameters.
     */
    public static final void CustomToggleSwitch(float width, float height, long checkedTrackColor, long uncheckedTrackColor, float thumbPadding, float trackPadding, int cornerRadiusPercent, float iconSize, float paddingBetweenIconAndText, final p1_2 isEnabled, final l_2 onSwitchChange, final p1_2 clickable, r1.m_2 composer, final int changed, final int changed1, final int defaults) {
        int dirty = changed;
        s_2.g(isEnabled, "isEnabled");
        s_2.g(onSwitchChange, "onSwitchChange");
        s_2.g(clickable, "clickable");
        r1.m_2 restartComposer = composer.p(1948489355);
        // Each tracked parameter owns a three-bit slot in dirty, width's being mask 0xe. A
        // defaulted parameter gets 6 in its slot. An empty slot gets 4 or 2, depending on the
        // composer check. Flags the caller already set are kept.
        int widthDefault = defaults & 1;
        if (widthDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.h(width) ? 4 : 2) | changed;
        }
        int heightDefault = defaults & 2;
        if (heightDefault != 0) {
            // Same scheme one slot higher: 0x30 is 6 shifted left by 3, and 32 or 16 are 4 or 2
            // shifted by 3.
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.h(height) ? 32 : 16;
        }
        int checkedColorDefault = defaults & 4;
        if (checkedColorDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.j(checkedTrackColor) ? 256 : 128;
        }
        int uncheckedColorDefault = defaults & 8;
        if (uncheckedColorDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= restartComposer.j(uncheckedTrackColor) ? 2048 : 1024;
        }
        int thumbPaddingDefault = defaults & 0x10;
        if (thumbPaddingDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            dirty |= restartComposer.h(thumbPadding) ? 16384 : 8192;
        }
        // The slot under mask 0x70000 is never filled, so trackPadding is not checked. Likewise
        // paddingBetweenIconAndText's slot (0xe000000) is left alone.
        int cornerDefault = defaults & 0x40;
        if (cornerDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= restartComposer.i(cornerRadiusPercent) ? 1048576 : 524288;
        }
        int iconSizeDefault = defaults & 0x80;
        if (iconSizeDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= restartComposer.h(iconSize) ? 8388608 : 4194304;
        }
        int enabledBits;
        if ((defaults & 0x200) != 0) {
            enabledBits = 805306368;
            dirty |= enabledBits;
        } else if ((0x70000000 & changed) == 0) {
            enabledBits = restartComposer.O(isEnabled) ? 536870912 : 268435456;
            dirty |= enabledBits;
        }
        int dirty1;
        // dirty1 starts from changed1 and repeats the slot scheme: onSwitchChange uses mask 0xe
        // and clickable uses mask 0x70.
        if ((defaults & 0x400) != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 0xe) == 0) {
            dirty1 = changed1 | (restartComposer.l(onSwitchChange) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((defaults & 0x800) != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x70) == 0) {
            dirty1 |= restartComposer.O(clickable) ? 32 : 16;
        }
        // The whole body is skipped only when the masked flags match this fixed pattern and s()
        // also holds. Otherwise the defaults are applied and the track and thumb are emitted.
        if ((0x5168b6db & dirty) == 273163410 && (dirty1 & 0x5b) == 18 && restartComposer.s()) {
            restartComposer.y();
        } else {
            // Defaults are assigned only on a full pass. On the skipped path the arguments reach
            // the restart block as given, and because defaults is passed on unchanged, the next
            // run assigns them again.
            if (widthDefault != 0) {
                width = r3.i_2.g(72);
            }
            if (heightDefault != 0) {
                height = r3.i_2.g(40);
            }
            checkedTrackColor = checkedColorDefault != 0 ? AppColors.getCheckedColor() : checkedTrackColor;
            uncheckedTrackColor = uncheckedColorDefault != 0 ? u1_2.d(4287141532L) : uncheckedTrackColor;
            if (thumbPaddingDefault != 0) {
                thumbPadding = r3.i_2.g(4);
            }
            if ((defaults & 0x20) != 0) {
                trackPadding = r3.i_2.g(4);
            }
            if (cornerDefault != 0) {
                // Used as the g_2.a argument for the track's shape below.
                cornerRadiusPercent = 50;
            }
            if (iconSizeDefault != 0) {
                iconSize = r3.i_2.g(4);
            }
            paddingBetweenIconAndText = (defaults & 0x100) != 0 ? r3.i_2.g(26) : paddingBetweenIconAndText;
            if (p_2.G()) {
                p_2.S(1948489355, dirty, dirty1, "com.acme.courier.prod.common.CustomToggleSwitch (CustomSwitch.kt:30)");
            }
            // The interaction source is created only when the value read back equals the
            // companion's a() marker. It is then stored with F, so later passes reuse the same
            // object.
            restartComposer.e(-492369756);
            Object cached = restartComposer.g();
            r1.m_2.a_2 companion = r1.m_2.a;
            if (cached == companion.a()) {
                cached = x0.l_2.a();
                restartComposer.F(cached);
            }
            restartComposer.K();
            x0.m_2 interactionSource = (x0.m_2) cached;
            // The target is 1.0 while isEnabled holds true and -1.0 otherwise, so the thumb's
            // horizontal bias moves between those two values.
            v3_2 alignment = animateAlignment(((Boolean) isEnabled.getValue_2()).booleanValue() ? 1.0F : -1.0F, restartComposer, 0);
            h_2.a_2 modifierCompanion = h_2.a_5;
            // The track always uses this fixed color. checkedTrackColor and uncheckedTrackColor
            // only tint the thumb further down.
            h_2 track = c_2.a(b0_2.m(modifierCompanion, width, height), u1_2.d(4281878092L), g_2.a(cornerRadiusPercent));
            restartComposer.e(1618982084);
            // The click handler is rebuilt when any of the three checked objects reports a change
            // or nothing is cached yet. This keeps the handler bound to the current state and
            // callback.
            boolean invalid = restartComposer.O(clickable) | restartComposer.O(isEnabled) | restartComposer.O(onSwitchChange);
            Object onClick = restartComposer.g();
            if (invalid || onClick == companion.a()) {
                // Flips the state only while the switch is clickable, then reports the new value
                final class ToggleOnClick extends t_2 implements aj.a_2 {
                    @Override
                    public Object invoke() {
                        toggle();
                        return k0_2.a;
                    }

                    public final void toggle() {
                        // Clicks are ignored, with no callback, while clickable holds false.
                        // Otherwise the state is flipped first, so the callback receives the new
                        // value: false becomes true and onSwitchChange gets true.
                        if ((Boolean) clickable.getValue_2()) {
                            p1_2 state = isEnabled;
                            state.setValue(!(Boolean) state.getValue_2());
                            onSwitchChange.invoke(isEnabled.getValue_2());
                        }
                    }

                    ToggleOnClick() {
                        super(0);
                    }
                }
                onClick = new ToggleOnClick();
                restartComposer.F(onClick);
            }
            restartComposer.K();
            // The whole track becomes the click target, sharing the cached interaction source and
            // the handler built above.
            h_2 clickableTrack = f_2.c(track, interactionSource, null, false, null, null, (aj.a_2) onClick, 28, null);
            e2.b_2 centerAlignment = e2.b_2.a.d();
            restartComposer.e(733328855);
            // The outer box centers its content, using the alignment taken at 221.
            g0_2 measurePolicy = androidx.compose.foundation.layout.f_2.g(centerAlignment, false, restartComposer, 6);
            restartComposer.e(-1323940314);
            int compositeKeyHash = r1.j_2.a(restartComposer, 0);
            x_2 localMap = restartComposer.C();
            z2.g_2.a_2 nodeCompanion = z2.g_2.t;
            aj.a_2 constructor = nodeCompanion.a();
            q_2 content = w_2.b(clickableTrack);
            if (!(restartComposer.t() instanceof r1.f_2)) {
                r1.j_2.c();
            }
            restartComposer.r();
            if (restartComposer.m()) {
                restartComposer.f(constructor);
            } else {
                restartComposer.E();
            }
            r1.m_2 updater = a4_2.a(restartComposer);
            a4_2.c(updater, measurePolicy, nodeCompanion.c());
            a4_2.c(updater, localMap, nodeCompanion.e());
            aj.p_2 setCompositeKeyHash = nodeCompanion.b();
            // The key hash is written when m() holds or the stored value differs from the current
            // one, so an unchanged hash is not rewritten.
            if (updater.m() || !s_2.b(updater.g(), compositeKeyHash)) {
                updater.F(compositeKeyHash);
                updater.Q(compositeKeyHash, setCompositeKeyHash);
            }
            content.invoke(v2_2.a(v2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;
            // The inner box's modifier is built from thumbPadding and passed through b0_2.f. That
            // box is what the animated alignment positions the thumb within.
            h_2 thumbArea = b0_2.f(u.m(modifierCompanion, thumbPadding, 0.0F, thumbPadding, 0.0F, 10, null), 0.0F, 1, null);
            // Reading the derived state here ties the thumb's position to each animation frame.
            e2.c_2 thumbAlignment = getAlignment(alignment);
            restartComposer.e(733328855);
            g0_2 thumbMeasurePolicy = androidx.compose.foundation.layout.f_2.g(thumbAlignment, false, restartComposer, 0);
            restartComposer.e(-1323940314);
            int thumbKeyHash = r1.j_2.a(restartComposer, 0);
            x_2 thumbLocalMap = restartComposer.C();
            aj.a_2 thumbConstructor = nodeCompanion.a();
            q_2 thumbContent = w_2.b(thumbArea);
            if (!(restartComposer.t() instanceof r1.f_2)) {
                r1.j_2.c();
            }
            restartComposer.r();
            if (restartComposer.m()) {
                restartComposer.f(thumbConstructor);
            } else {
                restartComposer.E();
            }
            r1.m_2 thumbUpdater = a4_2.a(restartComposer);
            a4_2.c(thumbUpdater, thumbMeasurePolicy, nodeCompanion.c());
            a4_2.c(thumbUpdater, thumbLocalMap, nodeCompanion.e());
            aj.p_2 thumbSetKeyHash = nodeCompanion.b();
            if (thumbUpdater.m() || !s_2.b(thumbUpdater.g(), thumbKeyHash)) {
                thumbUpdater.F(thumbKeyHash);
                thumbUpdater.Q(thumbKeyHash, thumbSetKeyHash);
            }
            thumbContent.invoke(v2_2.a(v2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            // Icon and description both follow isEnabled, giving "Enabled" or "Disabled".
            d_2 icon = ((Boolean) isEnabled.getValue_2()).booleanValue() ? m1.c_2.a(k1.b_2.a_2.a) : m1.b_2.a(k1.b_2.a_2.a);
            String description = ((Boolean) isEnabled.getValue_2()).booleanValue() ? "Enabled" : "Disabled";
            // The thumb size is fixed at 30, whatever width and height are. The thumb is a g_2.f()
            // shape, and its icon is inset by iconSize through u.i.
            float thumbSize = 30;
            q0_2.b(icon, description,
                    u.i(c_2.a(b0_2.m(modifierCompanion, r3.i_2.g(thumbSize), r3.i_2.g(thumbSize)),
                    ((Boolean) isEnabled.getValue_2()).booleanValue() ? checkedTrackColor : uncheckedTrackColor, g_2.f()), iconSize), s1_2.b.g(), restartComposer, 3072, 0);
            // These calls close, in reverse order, the groups and nodes opened above: first the
            // thumb's box, then the track's box. Each opening call needs its matching closing call
            // here.
            restartComposer.K();
            restartComposer.L();
            restartComposer.K();
            restartComposer.K();
            restartComposer.K();
            restartComposer.L();
            restartComposer.K();
            restartComposer.K();
            if (p_2.G()) {
                p_2.R();
            }
        }
        // A restart block is registered only when v() returns a scope.
        t2_2 scope = restartComposer.v();
        if (scope != null) {
            // The local class captures only final values, so these copies hold the parameters
            // after any defaults were applied.
            final float finalWidth = width;
            final float finalHeight = height;
            final long finalCheckedColor = checkedTrackColor;
            final long finalUncheckedColor = uncheckedTrackColor;
            final float finalThumbPadding = thumbPadding;
            final float finalTrackPadding = trackPadding;
            final int finalCornerRadius = cornerRadiusPercent;
            final float finalIconSize = iconSize;
            final float finalPadding = paddingBetweenIconAndText;
            // Recomposes the switch with the same arguments
            final class RestartBlock extends t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object nextComposer, Object force) {
                    invoke((r1.m_2) nextComposer, ((Number) force).intValue());
                    return k0_2.a;
                }

                public final void invoke(r1.m_2 nextComposer, int force) {
                    // Re-enters with changed | 1 passed through j2_2.a. changed1 and defaults are
                    // passed on unchanged.
                    CustomSwitchKt.CustomToggleSwitch(finalWidth, finalHeight, finalCheckedColor, finalUncheckedColor, finalThumbPadding, finalTrackPadding, finalCornerRadius, finalIconSize, finalPadding, isEnabled, onSwitchChange, clickable, nextComposer, j2_2.a(changed | 1), j2_2.a(changed1), defaults);
                }

                RestartBlock() {
                    super(2);
                }
            }
            scope.a(new RestartBlock());
        }
    }

    /**
     * Turns a target of 1 or -1 into a state whose value is an alignment with that animated
     * horizontal bias. Both CustomToggleSwitch and getAlignment read that state.
     */
    private static final v3_2 animateAlignment(float target, r1.m_2 composer, int changed) {
        composer.e(-556680360);
        if (p_2.G()) {
            p_2.S(-556680360, changed, -1, "com.acme.courier.prod.common.animateAlignmentAsState (CustomSwitch.kt:110)");
        }
        // changed & 0xe forwards only the flag slot belonging to target.
        final v3_2 position = t0.c_2.d(target, null, 0.0F, null, null, composer, changed & 0xe, 30);
        composer.e(1157296644);
        // The alignment factory is rebuilt when position reports a change or nothing is cached.
        // l3_2.d wraps it, and the result is returned.
        boolean invalid = composer.O(position);
        Object cached = composer.g();
        if (invalid || cached == r1.m_2.a.a()) {
            // Maps the animated horizontal bias to an alignment
            final class AlignmentFactory extends t_2 implements aj.a_2 {
                AlignmentFactory() {
                    super(0);
                }

                @Override
                public final e2.c_2 invoke() {
                    // Uses the animated float as the horizontal value and 0 as the vertical value.
                    return new e2.c_2(CustomSwitchKt.getThumbPosition(position), 0.0F);
                }
            }
            cached = new AlignmentFactory();
            composer.F(cached);
        }
        composer.K();
        v3_2 derived = l3_2.d((aj.a_2) cached);
        if (p_2.G()) {
            p_2.R();
        }
        composer.K();
        return derived;
    }

    private static final e2.c_2 getAlignment(v3_2 state) {
        // Casts the state's value, so a state holding anything but e2.c_2 fails with
        // ClassCastException.
        return (e2.c_2) state.getValue_2();
    }

    public static final float getThumbPosition(v3_2 state) {
        return readFloat(state);
    }

    private static final float readFloat(v3_2 state) {
        // The state's value must be a Number. It is narrowed to float, and any other value throws
        // ClassCastException.
        return ((Number) state.getValue_2()).floatValue();
    }
}
