/*
 * One class covers two unrelated replayable calls through shared Object and Function fields whose
 * meaning depends on kind. The AnimatedHeaderTitle constructor sets kind 0, and invoke forwards to
 * the animated travel header. There it casts title, subtitle, icon and content back to header
 * types. The ChipFilterState constructor sets kind 1, and invoke forwards to a floating-button
 * restart function. That path reads title and subtitle as ChipFilterState, icon as Function1 and
 * content as Function0. The casts hold because kind is final and only the matching constructor
 * sets it.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import jp.co.valvilio.travel.andro.design.foundation.component.animatedtravelheader.AnimatedHeaderTitle;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon;
import jp.co.valvilio.travel.andro.design.foundation.component.rakutenai.RakutenAiFabKt;

import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import m0.s_2;

import model.ChipFilterState;

public final class HeaderOrFabLambda implements Function2 {
    public final float elevation;
    public final boolean enabled;
    public final int flagsA;
    public final int flagsB;
    /**
     * HeaderNavigationIcon for kind 0, Function1 for kind 1.
     */
    public final Object icon;
    public final int kind;
    /**
     * A long sent as the header's fifth argument under kind 0 and as the floating button's fourth
     * under kind 1.
     */
    public final long mModuleId;
    public final s_2 modifier;
    public final Function0 onClick;
    public final float offset;
    /**
     * Function3 for kind 0, Function0 for kind 1; declared as Function so one field can hold
     * either.
     */
    public final Function content;
    /**
     * F.S_2 for kind 0, ChipFilterState for kind 1.
     */
    public final Object subtitle;
    public final Object title;

    public HeaderOrFabLambda(AnimatedHeaderTitle title, F.S_2 subtitle, s_2 modifier, float elevation, long mModuleId, HeaderNavigationIcon icon, boolean enabled, float offset, Function0 onClick, Function3 content, int flagsA, int flagsB) {
        this.kind = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.elevation = elevation;
        this.mModuleId = mModuleId;
        this.icon = icon;
        this.enabled = enabled;
        this.offset = offset;
        this.onClick = onClick;
        this.content = content;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only 0 is matched; kind 1 falls into the default branch.
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0: {
                int changed = ((Integer) changedArg).intValue();
                int flagsA = this.flagsA;
                int flagsB = this.flagsB;
                return TravelHeaderKt.invokeAnimatedTravelHeader((AnimatedHeaderTitle) this.title, (F.S_2) this.subtitle, this.modifier, this.elevation, this.mModuleId, (HeaderNavigationIcon) this.icon, this.enabled, this.offset, this.onClick, (Function3) this.content, flagsA, flagsB, composer, changed);
            }
            default: {
                int changed = ((Integer) changedArg).intValue();
                int flagsA = this.flagsA;
                int flagsB = this.flagsB;
                // Argument order here is title, modifier, enabled, the long, subtitle, elevation,
                // offset, icon, onClick, content. It does not follow field order, so a reordered
                // target signature must be mirrored in this call.
                return RakutenAiFabKt.rakutenAiFabRestart((ChipFilterState) this.title, this.modifier, this.enabled, this.mModuleId, (ChipFilterState) this.subtitle, this.elevation, this.offset, (Function1) this.icon, this.onClick, (Function0) this.content, flagsA, flagsB, composer, changed);
            }
        }
    }

    public HeaderOrFabLambda(ChipFilterState title, s_2 modifier, boolean enabled, long mModuleId, ChipFilterState subtitle, float elevation, float offset, Function1 icon, Function0 onClick, Function0 content, int flagsA, int flagsB) {
        this.kind = 1;
        this.title = title;
        this.modifier = modifier;
        this.enabled = enabled;
        this.mModuleId = mModuleId;
        this.subtitle = subtitle;
        this.elevation = elevation;
        this.offset = offset;
        this.icon = icon;
        this.onClick = onClick;
        this.content = content;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }
}
