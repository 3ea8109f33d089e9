// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package jp.co.valvilio.travel.andro.design.foundation.component

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import common.TravelWebView
import app.ui2.WebContentViewModel
import app.ui2.WebViewCaptureController
import modifier.Modifier2
import screen.CardContentInfo
import state.ChipFilterState

/**
 * Adapter: card/webview content lambda -> `invoke(composer, changed)`.
 *
 * [kind] selects the generic banner (0), the card content info (1) or the travel web view (2).
 */
class CardWebViewLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val modifier: Modifier2?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
    @JvmField val flag: Boolean,
    @JvmField val arg5: Any?,
    @JvmField val slot: Function2<*, *, *>?,
    @JvmField val arg6: Any?,
    @JvmField val callback: Function<*>?,
    @JvmField val changedFlags: Int,
    @JvmField val changedFlags2: Int,
    @JvmField val defaultFlags: Int,
) : Function2<Composer, Int, Any?> {
    /**
     * kind is only ever 0, 1 or 2, because only the secondary constructors set it, so the else
     * branch serves kind 2. Each branch casts the untyped slots back to its target's types. A
     * wrong type, or a null where a non-null cast is used, throws here at invocation and not when
     * the lambda is built.
     */
    override fun invoke(composer: Composer, changed: Int): Any? = when (kind) {
        // Kind 0 passes changedFlags, changedFlags2, defaultFlags, the composer and the incoming
        // changed value to recomposeNotificationBannerGeneric unmodified. It follows the kind 0
        // constructor's parameter order, so arg4 (variant) and arg5 (style) come before arg3
        // (content).
        0 -> recomposeNotificationBannerGeneric(
            arg0 as Function3<*, *, *, *>?, modifier, arg1 as Function3<*, *, *, *>?, arg2 as Function3<*, *, *, *>?,
            arg4 as BannerType?, flag, arg5 as BannerStyle?, arg3 as Function3<*, *, *, *>?, slot,
            callback as Function0<*>?, arg6 as ChipFilterState?, changedFlags, changedFlags2, defaultFlags,
            composer, changed,
        )

        1 -> {
            // Kind 1 ignores the incoming changed value. All six string slots are cast to non-null
            // String, so a null label, date or description throws here. The first mask gets bit 0,
            // the Compose runtime's force flag, before updateChangedFlags. The second mask goes
            // through updateChangedFlags without that bit.
            CardContentInfo(
                arg0 as String, arg1 as String, arg2 as String, arg3 as String, arg4 as String, arg5 as String,
                modifier, flag, slot, callback as Function2<*, *, *>?, arg6 as Function2<*, *, *>?, composer,
                updateChangedFlags(changedFlags or 1), updateChangedFlags(changedFlags2), defaultFlags,
            )
            // The explicit Unit fixes the branch result for the Any? return type, whatever the
            // callee returns.
            Unit
        }

        else -> {
            // Kind 2 needs context, webViewState and openDeeplink to be non-null, because they are
            // cast without '?'. Flags are prepared as in kind 1.
            TravelWebView(
                arg0 as Context, arg1 as WebContentViewModel, arg2 as Function1<*, *>, modifier, arg3 as String?,
                arg4 as WebViewCaptureController?, flag, arg5 as Function1<*, *>?, slot, arg6 as Function2<*, *, *>?,
                callback as Function0<*>?, composer,
                updateChangedFlags(changedFlags or 1), updateChangedFlags(changedFlags2), defaultFlags,
            )
            Unit
        }
    }

    /**
     * Builds kind 2 with parameters packed into the slots in call order, so arg0 to arg6 line up
     * with TravelWebView's positional arguments. Reordering here means reordering the casts in
     * invoke too.
     */
    constructor(
        context: Context?, webViewState: WebContentViewModel?, openDeeplink: Function1<*, *>?,
        modifier: Modifier2?, url: String?, captureController: WebViewCaptureController?,
        flag: Boolean, onDeeplink: Function1<*, *>?, headerSlot: Function2<*, *, *>?,
        footerSlot: Function2<*, *, *>?, onAction: Function0<*>?,
        changedFlags: Int, changedFlags2: Int, defaultFlags: Int,
    ) : this(
        kind = 2, arg0 = context, arg1 = webViewState, arg2 = openDeeplink, modifier = modifier, arg3 = url,
        arg4 = captureController, flag = flag, arg5 = onDeeplink, slot = headerSlot, arg6 = footerSlot,
        callback = onAction, changedFlags = changedFlags, changedFlags2 = changedFlags2, defaultFlags = defaultFlags,
    )

    /**
     * Builds kind 1. mainContent goes to callback and footerArea to arg6. invoke passes slot,
     * callback and arg6 in that order, so header, main and footer reach CardContentInfo as given.
     */
    constructor(
        label1: String?, label2: String?, date1: String?, date2: String?,
        description1: String?, description2: String?, modifier: Modifier2?, flag: Boolean,
        headerArea: Function2<*, *, *>?, mainContent: Function2<*, *, *>?, footerArea: Function2<*, *, *>?,
        changedFlags: Int, changedFlags2: Int, defaultFlags: Int,
    ) : this(
        kind = 1, arg0 = label1, arg1 = label2, arg2 = date1, modifier = modifier, arg3 = date2,
        arg4 = description1, flag = flag, arg5 = description2, slot = headerArea, arg6 = footerArea,
        callback = mainContent, changedFlags = changedFlags, changedFlags2 = changedFlags2, defaultFlags = defaultFlags,
    )

    /**
     * Builds kind 0. The Boolean color goes to flag and onToggleSubtitleVisibility goes to
     * callback. invoke moves title, primary and content (arg1 to arg3) back around variant and
     * bgColor.
     */
    constructor(
        itemOnClick: Function3<*, *, *, *>?, modifier: Modifier2?, title: Function3<*, *, *, *>?,
        primary: Function3<*, *, *, *>?, variant: BannerType?, color: Boolean, bgColor: BannerStyle?,
        content: Function3<*, *, *, *>?, onClick: Function2<*, *, *>?, onToggleSubtitleVisibility: Function0<*>?,
        errorComponent: ChipFilterState?,
        changedFlags: Int, changedFlags2: Int, defaultFlags: Int,
    ) : this(
        kind = 0, arg0 = itemOnClick, arg1 = title, arg2 = primary, modifier = modifier, arg3 = content,
        arg4 = variant, flag = color, arg5 = bgColor, slot = onClick, arg6 = errorComponent,
        callback = onToggleSubtitleVisibility, changedFlags = changedFlags, changedFlags2 = changedFlags2,
        defaultFlags = defaultFlags,
    )
}
