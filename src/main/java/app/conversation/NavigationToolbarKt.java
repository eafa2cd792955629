/*
 * Draws a conversation toolbar: a row built from the caller's modifier, the toolbarHeight
 * dimension and backgroundColor, holding a back button, an avatar only when avatarUrl is
 * non-empty, then a column with the title and, only when non-empty, a subtitle. navigationToolbar
 * is the only public entry; it derives each child's change bits from its own and hands them to
 * backButton and titleAndSubtitle, which feeds title and subtitle the same way. Every function has
 * the same shape: fold defaultMask and per-argument checks into a dirty int, skip the body when
 * those bits and s() allow, and register through v() a lambda that calls the function again with
 * bit 0 of changed set.
 */
package app.conversation;

import androidx.compose.foundation.layout.b0_2;
import androidx.compose.foundation.layout.i_2;
import androidx.compose.foundation.layout.z_2;

import app.ui.compose.AvatarKt;

import core.Unit;

import font.FontWeight;

import functions.ThreeArgFunction;
import functions.TwoArgFunction;
import functions.ZeroArgFunction;

import iconset.BackArrowKt;

import icons.FilledIcons;

import jvm.Intrinsics;

import lambda.ComposableLambda;
import lambda.ComposeLambdaFactory;

import app.measure.LayoutModifierHelper;
import app.measure.MeasurePolicy;

import material.IconButtonKt;
import material.IconKt;
import material.TextKt;

import node.LayoutNodeCompanion;

import res.PrimitiveResources;
import res.StringResources;

import resources.Dimens;
import resources.Integers;
import resources.Strings;

import runtime.ApplierNodeMarker;
import runtime.Composer;
import runtime.ComposerHelper;
import runtime.ComposerTracing;
import runtime.ComposerUpdater;
import runtime.CompositionContext;
import runtime.CompositionUtils;
import runtime.ScopeUpdateRecord;
import runtime.ScopeUpdater;

import scope.ColumnScopeHolder;
import scope.RowScopeHolder;

import style.TextOverflow;

import styles.TextStyles;

import text.TextLayoutOptions;

import textsize.FontSizes;

import ui.Alignment;
import ui.Modifier;

import vector.VectorImage;

/**
 * Holds only static functions and no fields, so each call depends solely on its arguments and the
 * composer passed in.
 */
public abstract class NavigationToolbarKt {
    /**
     * title and onBackButtonClicked are required; modifier, subtitle and avatarUrl honour
     * defaultMask bits 16, 32 and 64, which select Modifier.Companion and empty strings. changed
     * carries one three-bit slot per parameter in declaration order, starting at bit 1; bit 0 is
     * set on restarts.
     */
    public static final void navigationToolbar(final String title, final long contentColor, final long backgroundColor, final ZeroArgFunction onBackButtonClicked, Modifier modifier, String subtitle, String avatarUrl, Composer composer, final int changed, final int defaultMask) {
        int dirty = changed;
        Intrinsics.g(title, "title");
        Intrinsics.g(onBackButtonClicked, "onBackButtonClicked");
        Composer groupComposer = composer.p(1145377036);
        // Each argument takes three bits in the changed flags; a set default bit marks it as unchanged
        if ((defaultMask & 1) != 0) {
            // Slot 0 (title) spans bits 1 to 3, mask 14; a defaulted argument gets 6 there,
            // otherwise 4 or 2 is picked from O's result. Each later slot repeats this shifted
            // left by three.
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (groupComposer.O(title) ? 4 : 2);
        }
        if ((defaultMask & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= groupComposer.j(contentColor) ? 32 : 16;
        }
        if ((defaultMask & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= groupComposer.j(backgroundColor) ? 256 : 128;
        }
        if ((defaultMask & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= groupComposer.l(onBackButtonClicked) ? 2048 : 1024;
        }
        // Slot 4, mask 57344 (14 << 12), covers the modifier; the local copy is what the body and
        // the restart lambda use.
        int modifierDefault = defaultMask & 16;
        Modifier currentModifier = modifier;
        if (modifierDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            dirty |= groupComposer.O(modifier) ? 16384 : 8192;
        }
        int subtitleDefault = defaultMask & 32;
        String currentSubtitle = subtitle;
        if (subtitleDefault != 0) {
            dirty |= 196608;
        } else if ((changed & 458752) == 0) {
            dirty |= groupComposer.O(subtitle) ? 131072 : 65536;
        }
        // With defaultMask 112 (all three optional arguments omitted), dirty gains 24576, 196608
        // and 1572864, that is 6 in each of slots 4 to 6.
        int avatarUrlDefault = defaultMask & 64;
        String currentAvatarUrl = avatarUrl;
        if (avatarUrlDefault != 0) {
            dirty |= 1572864;
        } else if ((changed & 3670016) == 0) {
            dirty |= groupComposer.O(avatarUrl) ? 1048576 : 524288;
        }
        // 599186 is the 2 bit of every slot 0 to 6 (2+16+128+1024+8192+65536+524288); the mask
        // 2995931 keeps bit 0 plus the 2 and 8 bits of each slot. The body is skipped only when
        // bit 0 is clear, every slot has its 2 bit set and its 8 bit clear, and s() is true; the 4
        // bit of each slot is ignored.
        if ((dirty & 2995931) == 599186 && groupComposer.s()) {
            groupComposer.y();
        } else {
            // Defaults are resolved only in the executed branch; when skipping, the locals keep
            // the passed values, but the restart lambda also passes defaultMask unchanged, so the
            // next run resolves them again.
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (subtitleDefault != 0) {
                currentSubtitle = "";
            }
            if (avatarUrlDefault != 0) {
                currentAvatarUrl = "";
            }
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(1145377036, dirty, -1, "zendesk.ui.compose.android.conversation.NavigationToolbar (NavigationToolbar.kt:60)");
            }
            Modifier backgroundModifier = androidx.compose.foundation.c_2.b(b0_2.i(b0_2.h(currentModifier, 0.0f, 1, null), PrimitiveResources.dimensionResource(Dimens.toolbarHeight, groupComposer, 0)), backgroundColor, null, 2, null);
            Alignment.Vertical centerVerticallyAlignment = Alignment.a.h();
            groupComposer.e(693286680);
            // The 48 sets slot 1 with the same two bits a defaulted argument gets.
            MeasurePolicy rowMeasurePolicy = z_2.a(androidx.compose.foundation.layout.d_2.a.f(), centerVerticallyAlignment, groupComposer, 48);
            groupComposer.e(-1323940314);
            int currentCompositeKeyHash = CompositionUtils.currentCompositeKeyHash(groupComposer, 0);
            CompositionContext compositionContext = groupComposer.C();
            LayoutNodeCompanion.Companion companion = LayoutNodeCompanion.Companion;
            ZeroArgFunction constructor = companion.getConstructor();
            ThreeArgFunction threeArgFunction = LayoutModifierHelper.materializerOf(backgroundModifier);
            // CompositionUtils.invalidApplier is reached only when t() is not an
            // ApplierNodeMarker.
            if (!(groupComposer.t() instanceof ApplierNodeMarker)) {
                CompositionUtils.invalidApplier();
            }
            groupComposer.r();
            // m() picks between creating the node with the companion's constructor and calling
            // E(); the same test gates the key-hash write below.
            if (groupComposer.m()) {
                groupComposer.f(constructor);
            } else {
                groupComposer.E();
            }
            Composer updaterComposer = ComposerUpdater.of(groupComposer);
            ComposerUpdater.set(updaterComposer, rowMeasurePolicy, companion.getSetMeasurePolicy());
            ComposerUpdater.set(updaterComposer, compositionContext, companion.getSetCompositionLocalMap());
            TwoArgFunction block = companion.getSetCompositeKeyHash();
            // The key hash is written when m() holds or g() no longer equals
            // currentCompositeKeyHash, so an unchanged hash costs no write on later runs.
            if (updaterComposer.m() || !Intrinsics.b(updaterComposer.g(), currentCompositeKeyHash)) {
                updaterComposer.F(currentCompositeKeyHash);
                updaterComposer.Q(currentCompositeKeyHash, block);
            }
            // The materializer built from backgroundModifier runs only after the measure policy,
            // composition local map and key hash are set.
            threeArgFunction.invoke(ComposerHelper.box(ComposerHelper.create(groupComposer)), groupComposer, 0);
            groupComposer.e(2058660585);
            RowScopeHolder rowScope = RowScopeHolder.INSTANCE;
            VectorImage backIcon = BackArrowKt.getBackArrow(FilledIcons.INSTANCE);
            // colorFlags is slot 1 (contentColor) as is; backButton and titleAndSubtitle both take
            // the colour in their own slot 1, so no shift is needed.
            int colorFlags = dirty & 112;
            // (dirty >> 3) & 896 moves slot 3 (onBackButtonClicked, bits 10 to 12) to slot 2,
            // where backButton keeps onClick; slot 0 is left 0 so backButton checks the icon
            // itself, and defaultMask 8 leaves its modifier to the default.
            backButton(backIcon, contentColor, onBackButtonClicked, null, groupComposer, colorFlags | ((dirty >> 3) & 896), 8);
            // This e call and the K after the if bracket the avatar, so the calls around it match
            // whether or not the avatar is drawn.
            groupComposer.e(745588738);
            // An empty URL, including the default, omits the avatar entirely.
            if (currentAvatarUrl.length() > 0) {
                // (dirty >> 18) & 14 brings slot 6 (avatarUrl, bits 19 to 21) down to slot 0 for
                // Avatar's first argument; defaultMask 26 (2+8+16) marks the second, fourth and
                // fifth arguments as defaulted, so the null and the two 0L values are not used as
                // given.
                AvatarKt.Avatar(currentAvatarUrl, null, StringResources.stringResource(Strings.avatarDescription, groupComposer, 0), 0L, 0L, groupComposer, (dirty >> 18) & 14, 26);
            }
            groupComposer.K();
            // Title flags stay in slot 0, colour in slot 1, and (dirty >> 9) & 896 moves the
            // subtitle from slot 5 (bits 16 to 18) to slot 2. The subtitle passed is already
            // resolved, so defaultMask is 0.
            titleAndSubtitle(title, contentColor, currentSubtitle, groupComposer, (dirty & 14) | colorFlags | ((dirty >> 9) & 896), 0);
            // These K calls match in number the e calls made above (four each, counting the
            // avatar's pair), and L follows the earlier r; the row's content sits between them.
            groupComposer.K();
            groupComposer.L();
            groupComposer.K();
            groupComposer.K();
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        }
        // When v() returns null no restart lambda is registered.
        ScopeUpdateRecord scopeUpdateRecord = groupComposer.v();
        if (scopeUpdateRecord != null) {
            final Modifier restartModifier = currentModifier;
            final String restartSubtitle = currentSubtitle;
            final String restartAvatarUrl = currentAvatarUrl;
            scopeUpdateRecord.updateScope(new TwoArgFunction() {
                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer restartComposer, int restartChanged) {
                    // Restarts reuse the original changed, not dirty, with bit 0 set through
                    // ScopeUpdater.updateChangedFlags, plus the original defaultMask, so the
                    // argument checks and default resolution run again.
                    NavigationToolbarKt.navigationToolbar(title, contentColor, backgroundColor, onBackButtonClicked, restartModifier, restartSubtitle, restartAvatarUrl, restartComposer, ScopeUpdater.updateChangedFlags(changed | 1), defaultMask);
                }
            });
        }
    }

    /**
     * Draws one text with a fixed font weight and overflow and maxLines from toolbarTextMaxLines;
     * text, color and style fill slots 0 to 2, and modifier, defaulted by bit 8, fills slot 3.
     */
    private static final void title(final String text, final long color, final TextLayoutOptions style, Modifier modifier, Composer composer, final int changed, final int defaultMask) {
        int dirty = changed;
        Composer groupComposer = composer.p(1614647184);
        if ((defaultMask & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (groupComposer.O(text) ? 4 : 2);
        }
        if ((defaultMask & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= groupComposer.j(color) ? 32 : 16;
        }
        if ((defaultMask & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= groupComposer.O(style) ? 256 : 128;
        }
        int modifierDefault = defaultMask & 8;
        Modifier currentModifier = modifier;
        if (modifierDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= groupComposer.O(modifier) ? 2048 : 1024;
        }
        // 5851 is 731 plus the 2 and 8 bits of slot 3 (1024+4096); 1170 is 146+1024, so all four
        // slots need their 2 bit set and bit 0 must be clear to skip.
        if ((dirty & 5851) == 1170 && groupComposer.s()) {
            groupComposer.y();
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(1614647184, dirty, -1, "zendesk.ui.compose.android.conversation.Title (NavigationToolbar.kt:152)");
            }
            // First flags: 196608 gives slot 5 (font weight) the bits of a defaulted argument,
            // dirty & 14 keeps text in slot 0, (dirty >> 6) & 112 moves modifier from slot 3 to
            // slot 1, (dirty << 3) & 896 moves colour from slot 1 to slot 2. Second flags start at
            // argument 10: (dirty << 12) & 3670016 puts style (slot 2) in slot 6, argument 16, and
            // 48 covers overflow, argument 11. 55256 sets bits 3, 4, 6 to 10, 12, 14 and 15,
            // defaulting all but text, modifier, colour, weight, overflow, max lines and style.
            TextKt.b(text, currentModifier, color, 0L, null, FontWeight.v.a(), null, 0L, null, null, 0L, TextOverflow.a.b(), false, PrimitiveResources.integerResource(Integers.toolbarTextMaxLines, groupComposer, 0), 0, null, style, groupComposer, 196608 | (dirty & 14) | ((dirty >> 6) & 112) | ((dirty << 3) & 896), ((dirty << 12) & 3670016) | 48, 55256);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        }
        ScopeUpdateRecord scopeUpdateRecord = groupComposer.v();
        if (scopeUpdateRecord != null) {
            final Modifier restartModifier = currentModifier;
            scopeUpdateRecord.updateScope(new TwoArgFunction() {
                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer restartComposer, int restartChanged) {
                    NavigationToolbarKt.title(text, color, style, restartModifier, restartComposer, ScopeUpdater.updateChangedFlags(changed | 1), defaultMask);
                }
            });
        }
    }

    /**
     * Stacks the title and, when non-empty, the subtitle; subtitleText defaults to the empty
     * string through defaultMask bit 4.
     */
    private static final void titleAndSubtitle(final String titleText, final long color, String subtitleText, Composer composer, final int changed, final int defaultMask) {
        int dirty = changed;
        Composer groupComposer = composer.p(1248499491);
        if ((defaultMask & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (groupComposer.O(titleText) ? 4 : 2);
        }
        if ((defaultMask & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= groupComposer.j(color) ? 32 : 16;
        }
        int subtitleDefault = defaultMask & 4;
        String currentSubtitle = subtitleText;
        if (subtitleDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= groupComposer.O(subtitleText) ? 256 : 128;
        }
        // 731 keeps bit 0 and the 2 and 8 bits of slots 0 to 2; 146 (2+16+128) requires each
        // slot's 2 bit.
        if ((dirty & 731) == 146 && groupComposer.s()) {
            groupComposer.y();
        } else {
            if (subtitleDefault != 0) {
                currentSubtitle = "";
            }
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(1248499491, dirty, -1, "zendesk.ui.compose.android.conversation.TitleAndSubtitle (NavigationToolbar.kt:109)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillWidthModifier = b0_2.h(modifierCompanion, 0.0f, 1, null);
            int horizontalPadding = Dimens.titleHorizontalPadding;
            // Mask 10 (bits 1 and 3) leaves the second and fourth of the four values to their
            // defaults, so the titleHorizontalPadding dimension fills only the first and third.
            Modifier paddedModifier = androidx.compose.foundation.layout.u.m(fillWidthModifier, PrimitiveResources.dimensionResource(horizontalPadding, groupComposer, 0), 0.0f, PrimitiveResources.dimensionResource(horizontalPadding, groupComposer, 0), 0.0f, 10, null);
            androidx.compose.foundation.layout.d_2.e_2 verticalArrangement = androidx.compose.foundation.layout.d_2.a.b();
            groupComposer.e(-483455358);
            // The 6 gives slot 0 the bits of a defaulted argument.
            MeasurePolicy columnMeasurePolicy = i_2.a(verticalArrangement, Alignment.a.j(), groupComposer, 6);
            groupComposer.e(-1323940314);
            int currentCompositeKeyHash = CompositionUtils.currentCompositeKeyHash(groupComposer, 0);
            CompositionContext compositionContext = groupComposer.C();
            LayoutNodeCompanion.Companion companion = LayoutNodeCompanion.Companion;
            ZeroArgFunction constructor = companion.getConstructor();
            ThreeArgFunction threeArgFunction = LayoutModifierHelper.materializerOf(paddedModifier);
            if (!(groupComposer.t() instanceof ApplierNodeMarker)) {
                CompositionUtils.invalidApplier();
            }
            groupComposer.r();
            if (groupComposer.m()) {
                groupComposer.f(constructor);
            } else {
                groupComposer.E();
            }
            Composer updaterComposer = ComposerUpdater.of(groupComposer);
            ComposerUpdater.set(updaterComposer, columnMeasurePolicy, companion.getSetMeasurePolicy());
            ComposerUpdater.set(updaterComposer, compositionContext, companion.getSetCompositionLocalMap());
            TwoArgFunction block = companion.getSetCompositeKeyHash();
            if (updaterComposer.m() || !Intrinsics.b(updaterComposer.g(), currentCompositeKeyHash)) {
                updaterComposer.F(currentCompositeKeyHash);
                updaterComposer.Q(currentCompositeKeyHash, block);
            }
            threeArgFunction.invoke(ComposerHelper.box(ComposerHelper.create(groupComposer)), groupComposer, 0);
            groupComposer.e(2058660585);
            ColumnScopeHolder columnScope = ColumnScopeHolder.INSTANCE;
            // 16777213 is the low 24 bits with bit 1 cleared, so copy keeps every field of the
            // default style except its second argument, titleFontSize; the result then passes
            // through TextStyles.themed.
            TextLayoutOptions titleStyle = TextStyles.themed(TextLayoutOptions.copy(TextLayoutOptions.Companion.getDefault(), 0L, FontSizes.titleFontSize(), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777213, null));
            int colorFlags = dirty & 112;
            // Text and colour flags pass through in slots 0 and 1; slot 2 (style) is 0 so title
            // checks it, and defaultMask 8 defaults the modifier.
            title(titleText, color, titleStyle, null, groupComposer, (dirty & 14) | colorFlags, 8);
            // As in the toolbar, this e call and the K after the if bracket the optional subtitle.
            groupComposer.e(580347891);
            if (currentSubtitle.length() > 0) {
                // (dirty >> 6) & 14 moves the subtitle from slot 2 to slot 0; colour stays in slot
                // 1. The modifier call uses mask 7, so only its fourth value,
                // subtitleBottomPadding, is given.
                subtitle(currentSubtitle, color, androidx.compose.foundation.layout.u.m(modifierCompanion, 0.0f, 0.0f, 0.0f, PrimitiveResources.dimensionResource(Dimens.subtitleBottomPadding, groupComposer, 0), 7, null), groupComposer, ((dirty >> 6) & 14) | colorFlags, 0);
            }
            groupComposer.K();
            groupComposer.K();
            groupComposer.L();
            groupComposer.K();
            groupComposer.K();
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        }
        ScopeUpdateRecord scopeUpdateRecord = groupComposer.v();
        if (scopeUpdateRecord != null) {
            final String restartSubtitle = currentSubtitle;
            scopeUpdateRecord.updateScope(new TwoArgFunction() {
                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer restartComposer, int restartChanged) {
                    // Passes the resolved subtitle and the original defaultMask, so a defaulted
                    // subtitle is replaced by the empty string again.
                    NavigationToolbarKt.titleAndSubtitle(titleText, color, restartSubtitle, restartComposer, ScopeUpdater.updateChangedFlags(changed | 1), defaultMask);
                }
            });
        }
    }

    /**
     * Draws like title, but builds its own style from subtitleFontSize and gives no font weight;
     * modifier is slot 2, defaulted by bit 4.
     */
    private static final void subtitle(final String text, final long color, Modifier modifier, Composer composer, final int changed, final int defaultMask) {
        int dirty = changed;
        Composer groupComposer = composer.p(2047645852);
        if ((defaultMask & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (groupComposer.O(text) ? 4 : 2);
        }
        if ((defaultMask & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= groupComposer.j(color) ? 32 : 16;
        }
        int modifierDefault = defaultMask & 4;
        Modifier currentModifier = modifier;
        if (modifierDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= groupComposer.O(modifier) ? 256 : 128;
        }
        // Same masks as titleAndSubtitle: bit 0 clear and the 2 bit set, 8 bit clear in each of
        // slots 0 to 2.
        if ((dirty & 731) == 146 && groupComposer.s()) {
            groupComposer.y();
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(2047645852, dirty, -1, "zendesk.ui.compose.android.conversation.SubTitle (NavigationToolbar.kt:179)");
            }
            // Same copy mask as the title style, so only the font size differs.
            TextLayoutOptions subtitleStyle = TextStyles.themed(TextLayoutOptions.copy(TextLayoutOptions.Companion.getDefault(), 0L, FontSizes.subtitleFontSize(), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777213, null));
            // Text stays in slot 0, (dirty >> 3) & 112 moves modifier from slot 2 to slot 1,
            // (dirty << 3) & 896 moves colour from slot 1 to slot 2, and 48 covers overflow. 55288
            // is the title's mask plus 32 (bit 5), so the font weight is also defaulted.
            TextKt.b(text, currentModifier, color, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.a.b(), false, PrimitiveResources.integerResource(Integers.toolbarTextMaxLines, groupComposer, 0), 0, null, subtitleStyle, groupComposer, (dirty & 14) | ((dirty >> 3) & 112) | ((dirty << 3) & 896), 48, 55288);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        }
        ScopeUpdateRecord scopeUpdateRecord = groupComposer.v();
        if (scopeUpdateRecord != null) {
            final Modifier restartModifier = currentModifier;
            scopeUpdateRecord.updateScope(new TwoArgFunction() {
                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer restartComposer, int restartChanged) {
                    NavigationToolbarKt.subtitle(text, color, restartModifier, restartComposer, ScopeUpdater.updateChangedFlags(changed | 1), defaultMask);
                }
            });
        }
    }

    /**
     * Passes onClick and the modifier to IconButtonKt.a with a content lambda that draws icon in
     * tint, described by the backButtonDescription string.
     */
    private static final void backButton(final VectorImage icon, final long tint, final ZeroArgFunction onClick, Modifier modifier, Composer composer, final int changed, final int defaultMask) {
        int dirty = changed;
        Composer groupComposer = composer.p(327910802);
        if ((defaultMask & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (groupComposer.O(icon) ? 4 : 2);
        }
        if ((defaultMask & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= groupComposer.j(tint) ? 32 : 16;
        }
        if ((defaultMask & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= groupComposer.l(onClick) ? 256 : 128;
        }
        int modifierDefault = defaultMask & 8;
        Modifier currentModifier = modifier;
        if (modifierDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= groupComposer.O(modifier) ? 2048 : 1024;
        }
        // Same test as title: four slots with the 2 bit set and 8 bit clear, bit 0 clear, and s()
        // true.
        if ((dirty & 5851) == 1170 && groupComposer.s()) {
            groupComposer.y();
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(327910802, dirty, -1, "zendesk.ui.compose.android.conversation.BackButton (NavigationToolbar.kt:211)");
            }
            // Read with this function's composer and captured by the content lambda, so the lambda
            // does not read the resource itself.
            final String backDescription = StringResources.stringResource(Strings.backButtonDescription, groupComposer, 0);
            ComposableLambda content = ComposeLambdaFactory.composableLambda(groupComposer, 1620197973, true, new TwoArgFunction() {
                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer contentComposer, int contentChanged) {
                    // 11 keeps bits 0, 1 and 3; the lambda skips only when bit 1 alone of these is
                    // set and s() is true.
                    if ((contentChanged & 11) == 2 && contentComposer.s()) {
                        contentComposer.y();
                        return;
                    }
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart(1620197973, contentChanged, -1, "zendesk.ui.compose.android.conversation.BackButton.<anonymous> (NavigationToolbar.kt:216)");
                    }
                    IconKt.b(icon, backDescription, null, tint, contentComposer, 0, 4);
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd();
                    }
                }
            });
            // dirty >> 6 lowers slot 2 (onClick) to slot 0 and slot 3 (modifier) to slot 1; 196608
            // sets slot 5 for the content lambda, and defaultMask 28 (4+8+16) defaults the third
            // to fifth arguments, the false and the two nulls.
            int shiftedFlags = dirty >> 6;
            IconButtonKt.a(onClick, currentModifier, false, null, null, content, groupComposer, (shiftedFlags & 14) | 196608 | (shiftedFlags & 112), 28);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        }
        ScopeUpdateRecord scopeUpdateRecord = groupComposer.v();
        if (scopeUpdateRecord != null) {
            final Modifier restartModifier = currentModifier;
            scopeUpdateRecord.updateScope(new TwoArgFunction() {
                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer restartComposer, int restartChanged) {
                    // Reruns with the original icon, tint and onClick and the modifier last used,
                    // with bit 0 of changed set.
                    NavigationToolbarKt.backButton(icon, tint, onClick, restartModifier, restartComposer, ScopeUpdater.updateChangedFlags(changed | 1), defaultMask);
                }
            });
        }
    }
}
