/*
 * Packs the arguments of one of two composable calls into a single object that can be invoked
 * later with a Composer and an Int to replay that call. Each public constructor stores its
 * arguments in the shared fields and fixes variant. invoke switches on variant, casts the untyped
 * fields back and forwards them. All fields are read-only, so every invocation replays the same
 * captured arguments.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.b_2
import B.p_2
import m0.s_2
import app.ui2.WebContent
import app.ui2.WebViewComposablesKt

// Restart lambda shared by two composables: variant 0 redraws the checkbox, any other variant the web view screen.
public class TravelContentLambda private constructor(
    public val content: Function2<Composer, Int, Unit>,
    public val callback: () -> Unit,
    public val modifier: s_2,
    public val checked: Boolean,
    public val enabled: Boolean,
    public val label: Function2<Composer, Int, Unit>,
    public val visible: Boolean,
    public val argument: Any?,
    public val payload: Any?,
    public val handler: Any?,
    public val changedFlags: Int,
    public val changedFlags2: Int,
    public val variant: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Checkbox form that sets variant 0 and stores the extra label lambda, interaction source and
     * colors in argument, payload and handler. Its enabledState goes into checked and its
     * checkboxState into enabled.
     */
    public constructor(
        content: Function2<Composer, Int, Unit>,
        callback: () -> Unit,
        modifier: s_2,
        enabledState: Boolean,
        checkboxState: Boolean,
        checkboxShape: Function2<Composer, Int, Unit>,
        visualTransformation: Boolean,
        keyboardOptions: Function2<Composer, Int, Unit>,
        interactionSource: p_2,
        inputMode: TravelCheckboxDefaults.TravelCheckboxColors,
        interactionMode: Int,
        scrollState: Int
    ) : this(
        content,
        callback,
        modifier,
        enabledState,
        checkboxState,
        checkboxShape,
        visualTransformation,
        keyboardOptions,
        interactionSource,
        inputMode,
        interactionMode,
        scrollState,
        0
    )

    /**
     * Web view form that sets variant 1, keeping url in argument, title in payload and
     * openDeeplink in handler, with navigateUp as callback.
     */
    public constructor(
        url: WebContent,
        title: String?,
        checked: Boolean,
        enabled: Boolean,
        navigateUp: () -> Unit,
        openDeeplink: Function1<String, Unit>,
        modifier: s_2,
        visible: Boolean,
        content: Function2<Composer, Int, Unit>,
        label: Function2<Composer, Int, Unit>,
        changedFlags: Int,
        changedFlags2: Int
    ) : this(
        content,
        navigateUp,
        modifier,
        checked,
        enabled,
        label,
        visible,
        url,
        title,
        openDeeplink,
        changedFlags,
        changedFlags2,
        1
    )

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        // Only 0 selects the checkbox path. Any other value is treated as the web view form, so
        // the casts there assume its field layout.
        when (this.variant) {
            // Returns whatever the checkbox helper returns. p2 must be a non-null Int or the cast
            // throws.
            0 -> return CheckboxKt.invokeTravelCheckboxWithLabelLambda(
                this.content,
                this.callback,
                this.modifier,
                this.checked,
                this.enabled,
                this.label,
                this.visible,
                this.argument as Function2<Composer, Int, Unit>?,
                this.payload as p_2?,
                this.handler as TravelCheckboxDefaults.TravelCheckboxColors?,
                this.changedFlags,
                this.changedFlags2,
                p1 as Composer?,
                p2 as Int
            )
            else -> {
                val url = this.argument as WebContent
                val navigateUp = this.callback
                val openDeeplink = this.handler as Function1<String, Unit>
                // Bit 0 is set on changedFlags before it passes through b_2.h, while changedFlags2
                // is forwarded unchanged.
                WebViewComposablesKt.WebViewScreen(
                    url,
                    this.payload as String?,
                    this.checked,
                    this.enabled,
                    navigateUp,
                    openDeeplink,
                    this.modifier,
                    this.visible,
                    this.content,
                    this.label,
                    p1 as Composer?,
                    b_2.h(this.changedFlags or 1),
                    this.changedFlags2
                )
                // The web view screen produces no value, so Unit is returned to satisfy the
                // Function2 result.
                return Unit
            }
        }
    }
}
