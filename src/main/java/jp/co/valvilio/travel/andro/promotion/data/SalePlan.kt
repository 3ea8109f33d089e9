package jp.co.valvilio.travel.andro.promotion.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Property names serve as kotlinx.serialization keys, so renaming one changes the encoded form.
 */
@Serializable
@Parcelize
data class SalePlan(val discount: Int?,
                    val pointRate: Int?,
                    val isLowestDiscount: Boolean,
                    val isLowestPointRate: Boolean) : Parcelable
