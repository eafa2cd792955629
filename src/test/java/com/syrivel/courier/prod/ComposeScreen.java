/*
 * Lets tests read and click Jetpack Compose content that sits inside an ordinary view tree. nodes
 * collects every semantics node under each Compose root found below a view, and textOf reads a
 * node's Text property. node picks the first node that has an OnClick action and shows the given
 * text. click invokes that action directly and then idles the main looper, so the click's effects
 * have been processed by the time it returns.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/** Reads and taps Compose screens as a screen reader sees them (merged semantics nodes). */
final class ComposeScreen {
    private ComposeScreen() {
    }

    /** The texts shown on the screen's Compose views. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (SemanticsNode n : nodes(root)) out.addAll(textOf(n));
        return out;
    }

    /** The clickable node showing this text. */
    static SemanticsNode node(View root, String text) {
        for (SemanticsNode n : nodes(root)) {
            // Only nodes with a click action match, so a label on a non-clickable child is found
            // only when merged semantics place the text on the clickable node itself.
            if (SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null
                    && textOf(n).contains(text)) return n;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static void click(SemanticsNode node) {
        assertNotNull("a clickable node", node);
        ((AccessibilityAction<Function0<Boolean>>) (AccessibilityAction<?>) SemanticsConfigurationKt
                .getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static List<String> textOf(SemanticsNode node) {
        List<String> out = new ArrayList<>();
        List<?> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        // Text is a list because a merged node can carry several texts; each one becomes a plain
        // string.
        if (text != null) for (Object t : text) out.add(t.toString());
        return out;
    }

    private static List<SemanticsNode> nodes(View view) {
        List<SemanticsNode> out = new ArrayList<>();
        // Both checks run for every view, so a Compose root is searched for semantics and its
        // child views are walked as well.
        if (view instanceof ViewRootForTest) walk(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), out);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(nodes(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static void walk(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        // Pre-order: a parent comes before its children, so node() returns the outermost clickable
        // match.
        for (SemanticsNode child : node.getChildren()) walk(child, out);
    }
}
