package jp.co.valvilio.travel.andro.provider.data

import android.os.Parcelable
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Provider data class of FAQ
 *
 * @param id ID
 * @param question question
 * @param answer answer
 * @param updateTime update time
 */
@Parcelize
@Serializable
data class ProviderFaq(
    val id: String,
    val question: String,
    val answer: String,
    @Serializable(with = LocalDateSerializer::class) val updateTime: LocalDate?
) : Parcelable
