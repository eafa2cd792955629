/*
 * Renders the body of a dialog that says whether this is a bulk run or an ad-hoc run, then shows a
 * GST note, an hourly rate heading and two subtitle lines. showDialogContent builds a single
 * column whose children appear top to bottom in the order they are called, and it hands each
 * subtitle line to subTitleText. Both methods take a composer and a changed bitmask. Each one ends
 * by giving the scope from v(), when that scope is not null, a lambda that calls the same method
 * again with the same arguments.
 */
package app.training

import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.b0_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.u
import app.theme.AppColors
import app.ui.boldTextStyleWithDefaults
import app.ui.regularTextStyleWithDefaults
import app.ui.semiboldTextStyleWithDefaults
import com.syrivel.courier.prod.R
import e2.h_2
import f3.n0_2
import compose.h2_2
import k2.s1_2
import r1.a4_2
import r1.f_2
import r1.j2_2
import r1.m_2
import r1.p_2
import r1.v2_2
import r3.y_2
import app.measure.w_2
import y0.i0_2
import z2.g_2

class HourlyRateDialog @JvmOverloads constructor(private var isBulkRun: Boolean = false) : CommonBaseDialog() {

    override fun showDialogContent(composer: m_2, changed: Int) {
        val restartComposer = composer.p(240177835)
        if (p_2.G()) {
            p_2.S(240177835, changed, -1, "com.syrivel.courier.prod.common.HourlyRateDialog.ShowDialogContent (HourlyRateDialog.kt:47)")
        }
        val emptyModifier = h_2.a_5
        val backgroundModifier = c_2.b(b0_2.h(b0_2.r(emptyModifier, null, false, 3, null), 0.0f, 1, null), s1_2.b.g(), null, 2, null)
        val topPadding = r3.i_2.g(20f)
        val bottomPadding = r3.i_2.g(40f)
        // The column is inset 15 on the left and right, 20 at the top and 40 at the bottom. A
        // single horizontal value feeds both side arguments, so changing it keeps the two sides
        // equal.
        val horizontalPadding = 15f
        val paddedModifier = u.l(backgroundModifier, r3.i_2.g(horizontalPadding), topPadding, r3.i_2.g(horizontalPadding), bottomPadding)
        val verticalArrangement = d_2.a.n(r3.i_2.g(5f))
        val horizontalAlignment = e2.b_2.a.f()
        restartComposer.e(-483455358)
        val measurePolicy = androidx.compose.foundation.layout.i_2.a(verticalArrangement, horizontalAlignment, restartComposer, 54)
        restartComposer.e(-1323940314)
        // Emits the column layout node and applies its measure policy and composition locals
        val compositeKeyHash = r1.j_2.a(restartComposer, 0)
        val localMap = restartComposer.C()
        val nodeCompanion = g_2.t
        val nodeConstructor = nodeCompanion.a()
        val skippableContent = w_2.b(paddedModifier)
        if (restartComposer.t() !is f_2) {
            r1.j_2.c()
        }
        restartComposer.r()
        if (restartComposer.m()) {
            restartComposer.f(nodeConstructor)
        } else {
            restartComposer.E()
        }
        val updater = a4_2.a(restartComposer)
        a4_2.c(updater, measurePolicy, nodeCompanion.c())
        a4_2.c(updater, localMap, nodeCompanion.e())
        val setCompositeKeyHash = nodeCompanion.b()
        if (updater.m() || updater.g() != compositeKeyHash) {
            updater.F(compositeKeyHash)
            updater.Q(compositeKeyHash, setCompositeKeyHash)
        }
        skippableContent.invoke(v2_2.a(v2_2.b(restartComposer)), restartComposer, 0)
        restartComposer.e(2058660585)
        val columnScope = y0.j_2.a
        val titleRes: Int
        // The bulk-run heading is chosen only when isBulkRun is true. Each branch passes its own
        // key to e before picking the string, and one K follows after the string is read.
        if (isBulkRun) {
            restartComposer.e(1039677154)
            titleRes = R.string.this_is_a_bulk_run
        } else {
            restartComposer.e(1039677203)
            titleRes = R.string.this_is_an_ad_hoc_run
        }
        val title = c3.g_2.a(titleRes, restartComposer, 0)
        restartComposer.K()
        // All four text styles in this class pass the same override to J. They differ only in the
        // base helper and size: 20 semibold here, 14 regular for the GST note, 18 bold for the
        // rate title and 17 regular for the subtitles.
        val titleStyle = semiboldTextStyleWithDefaults(20).J(n0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, y_2.d(1.5), null, null, q3.h_2(q3.h_2.a_2.a.a(), q3.h_2.c_2.a.b(), null), 0, 0, null, 15597567, null))
        val titleColor = AppColors.titleTextColor()
        h2_2.b(title, null, titleColor, 0L, null, null, null, 0L, null, q3.j_2.h(q3.j_2.b.a()), 0L, 0, false, 0, 0, null, titleStyle, restartComposer, 384, 0, 65018)
        val gstNote = c3.g_2.a(R.string.all_pricing_is_gst_exclusive, restartComposer, 0)
        val gstNoteStyle = regularTextStyleWithDefaults(14).J(n0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, y_2.d(1.5), null, null, q3.h_2(q3.h_2.a_2.a.a(), q3.h_2.c_2.a.b(), null), 0, 0, null, 15597567, null))
        h2_2.b(gstNote, null, AppColors.secondaryTextColor(), 0L, null, null, null, 0L, null, q3.j_2.h(q3.j_2.b.a()), 0L, 0, false, 0, 0, null, gstNoteStyle, restartComposer, 384, 0, 65018)
        i0_2.a(b0_2.i(emptyModifier, r3.i_2.g(4f)), restartComposer, 6)
        val rateTitle = c3.g_2.a(R.string.hourly_rate_title, restartComposer, 0)
        val rateTitleStyle = boldTextStyleWithDefaults(18).J(n0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, y_2.d(1.5), null, null, q3.h_2(q3.h_2.a_2.a.a(), q3.h_2.c_2.a.b(), null), 0, 0, null, 15597567, null))
        h2_2.b(rateTitle, null, AppColors.primaryTextColor(), 0L, null, null, null, 0L, null, q3.j_2.h(q3.j_2.b.a()), 0L, 0, false, 0, 0, null, rateTitleStyle, restartComposer, 384, 0, 65018)
        // The 13 marks the first, third and fourth padding values as unset, so only the second
        // value applies: 4f here and 2f on the next line. The flag 518 carries 6 in its 0xe bits,
        // so subTitleText skips its own modifier check and checks only the text.
        subTitleText(u.m(emptyModifier, 0.0f, r3.i_2.g(4f), 0.0f, 0.0f, 13, null), c3.g_2.a(R.string.hourly_rate_subtitle, restartComposer, 0), restartComposer, 518)
        subTitleText(u.m(emptyModifier, 0.0f, r3.i_2.g(2f), 0.0f, 0.0f, 13, null), c3.g_2.a(R.string.hourly_rate_subtitle_info, restartComposer, 0), restartComposer, 518)
        restartComposer.K()
        restartComposer.L()
        restartComposer.K()
        restartComposer.K()
        if (p_2.G()) {
            p_2.R()
        }
        // The lambda reruns showDialogContent with the lowest bit of changed set. It reads
        // isBulkRun from this same instance.
        val scopeUpdate = restartComposer.v()
        scopeUpdate?.a { nextComposer: m_2, _: Int ->
            showDialogContent(nextComposer, j2_2.a(changed or 1))
        }
    }

    private fun subTitleText(modifier: h_2, text: String, composer: m_2, changed: Int) {
        var dirty = changed
        val restartComposer = composer.p(-2100127174)
        // Bits 0xe of changed hold the modifier's state and bits 0x70 hold the text's state. When
        // a field is zero it is filled from O: 4 or 2 for the modifier, and 32 or 16 for the text.
        if ((changed and 0xe) == 0) {
            dirty = (if (restartComposer.O(modifier)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (restartComposer.O(text)) 32 else 16
        }
        // 0x5b keeps the low bit of each field plus bit 0. The result equals 18 only when the
        // fields read 2 and 16 and bit 0 is clear. For example, changed 0 with O false for both
        // gives dirty 18, and if s() is also true the else branch is skipped.
        if ((dirty and 0x5b) == 18 && restartComposer.s()) {
            restartComposer.y()
        } else {
            if (p_2.G()) {
                p_2.S(-2100127174, dirty, -1, "com.syrivel.courier.prod.common.HourlyRateDialog.SubTitleText (HourlyRateDialog.kt:113)")
            }
            val subtitleStyle = regularTextStyleWithDefaults(17).J(n0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, y_2.d(1.5), null, null, q3.h_2(q3.h_2.a_2.a.a(), q3.h_2.c_2.a.b(), null), 0, 0, null, 15597567, null))
            // The flags swap the two fields because h2_2.b takes the text first and the modifier
            // second. With dirty 36 (4 or 32), the text's 32 shifts right 3 to become 4 and the
            // modifier's 4 shifts left 3 to become 32, giving 4 or 384 or 32 = 420.
            h2_2.b(text, modifier, AppColors.primaryTextColor(), 0L, null, null, null, 0L, null, q3.j_2.h(q3.j_2.b.a()), 0L, 0, false, 0, 0, null, subtitleStyle, restartComposer, ((dirty shr 3) and 0xe) or 0x180 or ((dirty shl 3) and 0x70), 0, 65016)
            if (p_2.G()) {
                p_2.R()
            }
        }
        // The lambda calls subTitleText again with the same modifier and text, with the lowest bit
        // of changed set.
        val scopeUpdate = restartComposer.v()
        scopeUpdate?.a { nextComposer: m_2, _: Int ->
            subTitleText(modifier, text, nextComposer, j2_2.a(changed or 1))
        }
    }
}
