/*
 * Turns a MessageConstructable into display text, looking up string or plurals resources through
 * the Context and applying the stored replacement pairs to them.
 */
@file:JvmName("MessageConstructableKt")

package jp.co.valvilio.travel.andro.common.utils.annotations

import android.content.Context
import jp.co.valvilio.travel.andro.common.extension.replace

/**
 * The when needs no else branch because both hierarchies are sealed, so any new subtype stops
 * compiling here until it is handled; plural text is chosen by quantity before replacement.
 */
fun MessageConstructable.toStringConstant(context: Context): String = when (this) {
    is MessageConstructable.StringConstant -> this.value
    is MessageConstructable.Resource.StringResource -> context.getString(this.resource).replace(
        *paramsToReplace.toTypedArray()
    )
    is MessageConstructable.Resource.PluralsResource -> context.resources.getQuantityString(
        this.resource, this.quantity
    ).replace(*paramsToReplace.toTypedArray())
}
