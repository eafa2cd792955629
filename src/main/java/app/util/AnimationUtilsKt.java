/*
 * Composable that shows a looping frame animation: it builds an AnimationDrawable from six
 * drawable resources at 200 ms each, wraps it in a remembered Compose painter, draws it with Image
 * and starts it. Recomposition uses a restart group: the body is skipped when the composer is
 * skipping and the modifier is known unchanged. On exit a lambda is registered that calls
 * BlinkingImage again with the same arguments.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.content.res.ResourcesCompat;

import com.google.accompanist.drawablepainter.DrawablePainterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class AnimationUtilsKt {

    /**
     * changed and defaultBits carry the caller's change flags and default flags, and modifier must
     * be non-null.
     */
    public static final void BlinkingImage(Modifier modifier, Alignment alignment, Composer composer, int changed, int defaultBits) {
        boolean changed2;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        // Opens a restart group under a fixed key so this call can be recomposed on its own. It is
        // closed by endRestartGroup below on both the skip path and the draw path.
        Composer startRestartGroup = composer.startRestartGroup(1485931037);
        int dirty = changed;
        // dirty starts from the caller's flags. When modifier came from a default it is marked as
        // needing no check. Otherwise, if the caller gave no flags for it, the composer is asked
        // whether it changed, and dirty records changed or same.
        if ((defaultBits & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 14) == 0) {
            if (startRestartGroup.changed(modifier)) {
                changed2 = true;
            } else {
                changed2 = false;
            }
            dirty |= changed2 ? 4 : 2;
        }
        // Drawing is skipped only when modifier is known unchanged and the composer allows
        // skipping; the previous output is then kept.
        if ((dirty & 11) == 2 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {

            if ((defaultBits & 2) != 0) {
                alignment = null;
            }
            // Trace events are emitted only while a composition trace is running, and the end call
            // below pairs with this start.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1485931037, dirty, -1, "com.syrivel.courier.prod.common.util.BlinkingImage (AnimationUtils.kt:13)");
            }

            // Looping frame animation built from six drawables shown 200 ms each
            AnimationDrawable animation = new AnimationDrawable();

            // The context comes from a composition local, so this must run inside a composition
            // that provides LocalContext.
            Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Not one-shot, so after the last frame it wraps back to the first and keeps cycling:
            // six frames of 200 ms give a 1.2 second loop.
            animation.setOneShot(false);

            Drawable d = ResourcesCompat.getDrawable(context.getResources(), 2131232094, null);

            // Throws if getDrawable returns null, so no frame is ever added empty.
            Intrinsics.checkNotNull(d);
            animation.addFrame(d, 200);

            d = ResourcesCompat.getDrawable(context.getResources(), 2131232095, null);

            Intrinsics.checkNotNull(d);
            animation.addFrame(d, 200);

            d = ResourcesCompat.getDrawable(context.getResources(), 2131232096, null);

            Intrinsics.checkNotNull(d);
            animation.addFrame(d, 200);

            d = ResourcesCompat.getDrawable(context.getResources(), 2131232097, null);

            Intrinsics.checkNotNull(d);
            animation.addFrame(d, 200);

            d = ResourcesCompat.getDrawable(context.getResources(), 2131232098, null);

            Intrinsics.checkNotNull(d);
            animation.addFrame(d, 200);

            d = ResourcesCompat.getDrawable(context.getResources(), 2131232099, null);

            Intrinsics.checkNotNull(d);
            animation.addFrame(d, 200);


            // Wraps the drawable as a Compose Painter that is remembered across recompositions.
            Painter image = DrawablePainterKt.rememberDrawablePainter(animation, startRestartGroup, 8);


            // Draws with content description "New" and center alignment; the flags argument passes
            // modifier's change bits from dirty on to Image.
            ImageKt.Image(image,
                    "New",
                    modifier,
                    Alignment.Companion.getCenter(),
                    null,
                    0,
                    null,
                    startRestartGroup,
                     dirty << 6 & 896 | 3128,
                    112);

            // Without start the drawable would show only its first frame.
            animation.start();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A scope is returned only when this group can be recomposed; only then is a restart
        // lambda stored.
        ScopeUpdateScope updateRecord = startRestartGroup.endRestartGroup();
        if (updateRecord != null) {
            // Copied to a final local so the nested class can capture it.
            final Alignment alignment2 = alignment;
            final class BlinkingImageContent extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changedFlags) {
                    // Calls BlinkingImage again with the same modifier, alignment and defaultBits,
                    // passing changed with its lowest bit set through updateChangedFlags.
                    AnimationUtilsKt.BlinkingImage(modifier, alignment2, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
                }

                BlinkingImageContent() {
                    super(2);
                }
            }
            updateRecord.updateScope(new BlinkingImageContent());
        }
    }
}
