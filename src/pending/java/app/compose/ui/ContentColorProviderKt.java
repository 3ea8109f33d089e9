package app.compose.ui;

import app.hash.HashUtils;
import app.sheet.ContentColorKt;
import app.sheet.TextHelper;
import app.text.TextStyle2;

import androidx.compose.runtime.B0_2;
import androidx.compose.runtime.C_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.H_2;
import androidx.compose.runtime.z0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ContentColorProviderKt {
    /**
     * Merges textStyle into the style read from localTextStyle, then hands contentFn both that
     * merged style and the color under ContentColorKt.localContentColor via
     * CompositionLocalProvider. When nothing changed, the body is skipped, and a ReviewListKeys
     * carrying the original arguments is attached to the scope when one exists.
     */
    public static final void ProvideContentColorTextStyle_3J_VO9M(long color, TextStyle2 textStyle, Function2<? super Composer, ? super Integer, Unit> contentFn, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(-716124955);
        // Each parameter owns a 3-bit slot in changed: mask 6 for color, 48 for textStyle, 384 for
        // contentFn. A zero slot is filled from the composer check, giving 4, 32 or 256 when it
        // reports true and 2, 16 or 128 otherwise.
        int dirty = (changed & 6) == 0 ? (composerImpl.h(color) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            dirty |= composerImpl.i(textStyle) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.k(contentFn) ? 256 : 128;
        }
        // Mask 147 covers the three low slot bits plus bit 0. The result is 146 only when all
        // three slots hold 2, 16 and 128, so the skip branch needs every argument flagged that way
        // and F() true.
        if ((dirty & 147) != 146 || !composerImpl.F()) {
            z0_2[] providedValues = new z0_2[2];
            H_2 local = TextHelper.localTextStyle;
            TextStyle2 current = ((TextStyle2) composerImpl.m(local)).merge(textStyle);
            providedValues[0] = HashUtils.providesColor(color, ContentColorKt.localContentColor);
            providedValues[1] = local.c(current);
            // Shifting dirty right by 3 moves contentFn's 256/128 bits to 32/16, the
            // second-argument slot of CompositionLocalProvider; mask 112 keeps only that slot, and
            // 8 is ORed in.
            C_2.CompositionLocalProvider(providedValues, contentFn, composerImpl, ((dirty >> 3) & 112) | 8);
        } else {
            composerImpl.V();
        }
        B0_2 scope = composerImpl.w();
        if (scope != null) {
            // Passes the caller's changed, not dirty, so a rerun recomputes the slot checks from
            // scratch.
            scope.d = new ReviewListKeys(color, textStyle, contentFn, changed, 0);
        }
    }
}
