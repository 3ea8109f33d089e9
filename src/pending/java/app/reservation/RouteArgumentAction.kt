/*
 * A single Function1 whose behaviour depends on the id it is built with, with invoke switching on
 * that id. Most ids cast the input to E3.j and pass one value to its b method:
 * reservationTypeNavType, a member of E9.a_2, or the a member of a named argument nav type. Ids 8
 * to 13 only cast the input to MediaUploadModel. Id 14 calls a twice on a Le.a_2, and id 15 turns
 * a map entry into a URL-encoded query pair. Every branch except 15 returns Unit, and input of the
 * wrong type makes the cast throw ClassCastException.
 */
package app.reservation

import app.navargs.ConditionArgNavType
import app.navargs.EntryArgNavType
import app.navargs.OriginArgNavType
import app.navargs.RequestArgNavType
import app.navargs.ResultArgNavType
import app.navargs.SelectionArgNavType
import app.navargs.SourceArgNavType
import app.navtype.ReservationTypeNavTypes
import jp.co.valvilio.travel.andro.common.mediaupload.ui.MediaUploadModel
import java.net.URLEncoder

/**
 * id is fixed per instance, so every call on one instance takes the same branch.
 */
class RouteArgumentAction(val id: Int) :
    Function1<Any, Any> {
    override operator fun invoke(input: Any): Any {
        // Several ids share a body; for example 0, 3 and 7 all pass reservationTypeNavType to b.
        when (id) {
            0 -> {
                // The cast checks the input's type and smart-casts it, so b can be called on it.
                input as E3.j
                input.b(ReservationTypeNavTypes.reservationTypeNavType)
                return Unit
            }
            1 -> {
                input as E3.j
                input.b(E9.a_2.r)
                return Unit
            }
            2 -> {
                input as E3.j
                input.b(E9.a_2.v)
                return Unit
            }
            3 -> {
                input as E3.j
                input.b(ReservationTypeNavTypes.reservationTypeNavType)
                return Unit
            }
            4 -> {
                input as E3.j
                input.b(E9.a_2.r)
                return Unit
            }
            5 -> {
                input as E3.j
                input.b(E9.a_2.v)
                return Unit
            }
            6 -> {
                input as E3.j
                input.b(E9.a_2.v)
                return Unit
            }
            7 -> {
                input as E3.j
                input.b(ReservationTypeNavTypes.reservationTypeNavType)
                return Unit
            }
            8 -> {
                // Only the cast runs here: a MediaUploadModel input yields Unit, any other input
                // throws.
                input as MediaUploadModel
                return Unit
            }
            9 -> {
                input as MediaUploadModel
                return Unit
            }
            10 -> {
                input as MediaUploadModel
                return Unit
            }
            11 -> {
                input as MediaUploadModel
                return Unit
            }
            12 -> {
                input as MediaUploadModel
                return Unit
            }
            13 -> {
                input as MediaUploadModel
                return Unit
            }
            14 -> {
                input as Le.a_2
                // The two calls differ only in the key, "paymentMethod" first and then "method".
                input.a("paymentMethod", Ke.a_2.c(Ne.s0_2.a).descriptor, emptyList(), true)
                input.a("method", Ke.a_2.c(Ne.s0_2.a).descriptor, emptyList(), true)
                return Unit
            }
            15 -> {
                // one "key=value" pair of a URL query, a missing value taken as empty
                val entry = input as Map.Entry<*, *>
                // Example: key "q" and value "a b" give "q=a+b", because URLEncoder writes a space
                // as "+". A null value gives "q=", and a key that is not a String throws.
                val key = URLEncoder.encode(entry.key as String, "UTF-8")
                val value = entry.value as String?
                return key + "=" + URLEncoder.encode(value ?: "", "UTF-8")
            }
            16 -> {
                input as E3.j
                // Ids 16 to 19 and 23 to 25 each pass the a member of a different argument nav
                // type.
                input.b(RequestArgNavType.a)
                return Unit
            }
            17 -> {
                input as E3.j
                input.b(ResultArgNavType.a)
                return Unit
            }
            18 -> {
                input as E3.j
                input.b(SourceArgNavType.a)
                return Unit
            }
            19 -> {
                input as E3.j
                input.b(OriginArgNavType.a)
                return Unit
            }
            20 -> {
                input as E3.j
                input.b(E9.a_2.v)
                return Unit
            }
            21 -> {
                input as E3.j
                input.b(E9.a_2.r)
                return Unit
            }
            22 -> {
                input as E3.j
                input.b(E9.a_2.r)
                return Unit
            }
            23 -> {
                input as E3.j
                input.b(ConditionArgNavType.a)
                return Unit
            }
            24 -> {
                input as E3.j
                input.b(SelectionArgNavType.a)
                return Unit
            }
            25 -> {
                input as E3.j
                input.b(EntryArgNavType.a)
                return Unit
            }
            26 -> {
                input as E3.j
                input.b(E9.a_2.v)
                return Unit
            }
            27 -> {
                // Ids 27 and 28 only check that the input is a String and return Unit.
                input as String
                return Unit
            }
            28 -> {
                input as String
                return Unit
            }
        }
        // Every branch above returns, so this runs only for an id outside 0 to 28, and it too
        // requires a String input.
        input as String
        return Unit
    }
}
