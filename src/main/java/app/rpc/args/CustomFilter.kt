/*
 * Wraps one ProviderReviewArgs value for serialization. Its companion holds a sealed-class
 * serializer that encodes either ProviderReviewNewArgs or ProviderReviewOldArgs under the base
 * type. CustomFilterSerializer reads entry 0 of that array for both directions.
 */
package app.rpc.args

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.Serializable
import navargs.ProviderReviewArgs
import navargs.ProviderReviewNewArgs
import navargs.ProviderReviewOldArgs

/**
 * Opt-in is needed because the companion builds SealedClassSerializer, an internal serialization
 * API.
 */
@OptIn(InternalSerializationApi::class)
@Serializable
data class CustomFilter(
    val data: ProviderReviewArgs
) {

    companion object {
        // Polymorphic serializer for the sealed ProviderReviewArgs hierarchy
        val serializers: Array<KSerializer<*>> = arrayOf(
            SealedClassSerializer(
                "jp.co.valvilio.travel.andro.common.navigation.navArgs.ReviewFilterNavArgs.ProviderReview",
                ProviderReviewArgs::class,
                arrayOf(ProviderReviewNewArgs::class, ProviderReviewOldArgs::class),
                arrayOf(ProviderReviewNewArgs.serializer(), ProviderReviewOldArgs.serializer())
            )
        )
    }
    
}
