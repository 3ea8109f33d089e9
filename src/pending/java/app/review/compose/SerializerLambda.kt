/*
 * Runs one of several two-argument functions through a single Function2, chosen by the kind value
 * fixed at construction. Most kinds only cast their arguments and return Unit. Kinds 2 and 3 look
 * up a serializer for a class and a list of type arguments, kind 3 also passing the found
 * serializer through NullableSerializers.nullable. Kind 10 returns the id of a RoomState. Callers
 * must pass arguments of the types each kind casts to, or the casts throw.
 */
package app.review.compose

import app.serialization.NullableSerializers
import app.serialization.ProtoBase64Utils
import app.serialization.TypeProviderLambda
import app.serialization.TypeResolver
import app.review.media.SnsPlatform
import java.math.BigDecimal
import jp.co.valvilio.travel.andro.design.foundation.component.RoomState
import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.AreaType
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.SearchType
import kotlin.reflect.KClass
import navargs.EventTarget
import review.postreview.data.ReviewFormItemData

// Several two-argument lambdas merged into one class; kind selects which one runs.
class SerializerLambda(val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Each branch casts p1 and p2 before any work, so a wrong argument type fails at once with an
     * exception rather than later; a null passed where the cast type is non-nullable also throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
        // Kinds 0 and 1 only check that both arguments are Strings, then fall through to the
        // shared Unit return.
        0 -> {
            p1 as String
            p2 as String
        }
        1 -> {
            p1 as String
            p2 as String
        }
        2 -> {
            p1 as KClass<*>
            p2 as List<*>
            // The !! throws if resolveTypes returns null, so a type list that cannot be resolved
            // ends in an exception, not a null result.
            val resolved = ProtoBase64Utils.resolveTypes(TypeResolver.defaultResolver, p2, true)!!
            return ProtoBase64Utils.findSerializer(p1, resolved, TypeProviderLambda(0, p2))
        }
        3 -> {
            p1 as KClass<*>
            p2 as List<*>
            val resolved = ProtoBase64Utils.resolveTypes(TypeResolver.defaultResolver, p2, true)!!
            val serializer = ProtoBase64Utils.findSerializer(p1, resolved, TypeProviderLambda(1, p2))
                    ?: return null
            return NullableSerializers.nullable(serializer)
        }
        4 -> {
            p1 as EventTarget
            p2 as Boolean
        }
        5 -> {
            p1 as SnsPlatform
            p2 as String
        }
        6 -> {
            p1 as Long
            p2 as Long
        }
        7 -> {
            p1 as Long
            p2 as Long
        }
        8 -> {
            p1 as ReviewFormItemData
            p2 as String
        }
        9 -> {
            p1 as ReviewFormItemData
            p2 as String
        }
        10 -> {
            p1 as Int
            p2 as RoomState
            // p1 is cast but not used; only the RoomState's id is returned.
            return p2.id
        }
        11 -> {
            p1 as Area
            p2 as AreaType?
        }
        12 -> {
            p1 as SearchType
            p2 as AreaType?
        }
        13 -> {
            p1 as Area
            p2 as AreaType?
        }
        14 -> {
            p1 as SearchType
            p2 as AreaType?
        }
        15 -> {
            p1 as BaseFilter.Filter.Standalone.Generic
            p2 as Boolean
        }
        16 -> {
            p1 as BaseFilter.Filter
            p2 as Boolean
        }
        17 -> {
            p1 as BaseFilter.Filter
            p2 as Boolean
        }
        18 -> {
            p1 as BaseFilter.Filter
            p2 as Boolean
        }
        19 -> {
            p1 as BaseFilter.Filter
            p2 as Boolean
        }
        20 -> {
            p1 as BaseFilter.Filter
            p2 as Boolean
        }
        21 -> {
            p1 as BaseFilter.Filter
            p2 as Boolean
        }
        22 -> {
            // Unlike most branches, p1 may be null here and in kind 23.
            p1 as BigDecimal?
            p2 as String
        }
        23 -> {
            p1 as BigDecimal?
            p2 as String
        }
        24 -> {
            p1 as BaseFilter.Filter
            p2 as Boolean
        }
        25 -> {
            p1 as BaseFilter.Filter
            p2 as Boolean
        }
        26 -> {
            p1 as Int
            p2 as String
        }
        27 -> {
            p1 as Int
            p2 as String
        }
        28 -> {
            p1 as Int
            p2 as String
        }
        else -> {
            p1 as Int
            p2 as String
        }
        }
        // Every kind except 2, 3 and 10 reaches this line and returns Unit.
        return Unit
    }
}
