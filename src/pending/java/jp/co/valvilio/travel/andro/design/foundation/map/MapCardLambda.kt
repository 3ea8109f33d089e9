/*
 * A callable that takes a Composer and a changed-flags Int. It keeps the arguments of a card call
 * so it can run that call again later. invoke uses kind to choose the target. Kind 0 goes to
 * mapProviderCardContentLambda, kind 1 to cardContentLambda, and any other value to MediaCard.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import m0.s_2

import app.gallery.ui.cardContentLambda

import app.reservation.ui.MediaCard

/**
 * Restart callback shared by several card composables; [kind] selects which one is re-invoked.
 */
public class MapCardLambda private constructor(
    val kind: Int,
    val content: (Composer, Int) -> Unit,
    val card: s_2,
    val changed: Int,
    val changedMask: Int
) : (Composer, Int) -> Any? {

    /**
     * Without an explicit kind, the object uses kind 0.
     */
    constructor(
        content: (Composer, Int) -> Unit,
        card: s_2,
        changed: Int,
        changedMask: Int
    ) : this(0, content, card, changed, changedMask)

    /**
     * kind is the last parameter and card comes first, so this overload is called with a different
     * argument order from the four-argument one.
     */
    constructor(
        card: s_2,
        content: (Composer, Int) -> Unit,
        changed: Int,
        changedMask: Int,
        kind: Int
    ) : this(kind, content, card, changed, changedMask)

    /**
     * The stored changed value is separate from invoke's own changed parameter. Kind 0 passes
     * both. Kind 1 passes only the stored value. Any other kind passes the stored value with bit 1
     * set through updateChangedFlags, and then returns Unit.
     */
    override fun invoke(composer: Composer, changed: Int): Any? = when (kind) {
        0 -> mapProviderCardContentLambda(
            content,
            card,
            this.changed,
            this.changedMask,
            composer,
            changed
        )
        1 -> cardContentLambda(content, card, composer, this.changed, this.changedMask)
        else -> {
            MediaCard(card, content, composer, updateChangedFlags(this.changed or 1), this.changedMask)
            Unit
        }
    }
}
