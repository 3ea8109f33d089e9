/*
 * A three-argument function object whose behaviour is chosen by caseId on every call. Case 21
 * packs its arguments into a LongTriple and returns it. Every other case, including any caseId
 * outside 0 to 21, only casts its arguments to that case's types and returns Unit. A cast that
 * fails throws, so callers must pass arguments whose types match the case, and may pass null only
 * where the cast allows it.
 */
package app.review.compose

import app.data.LongTriple
import app.review.media.ReviewCode
import app.room.PlanItem
import app.room.RoomItem
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import kotlin.jvm.functions.Function3

/**
 * caseId is fixed at construction and selects the branch on every invoke.
 */
class NoOpCallbackLambda(val caseId: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Several cases share a layout: 1 and 2 expect ReviewCode, Int and Boolean; 3, 4, 8 and 9
        // expect RoomItem, PlanItem and RoomPlanTab; 5 to 7, 13, 15, 17 and 19 expect String,
        // nullable Int and Int; 14, 16, 18 and 20 expect String, nullable Int and Boolean; 10 to
        // 12 also accept a null first argument.
        when (caseId) {
            0 -> {
                p1 as String
                p2 as String
                p3 as Int
            }
            1 -> {
                p1 as ReviewCode
                p2 as Int
                p3 as Boolean
            }
            2 -> {
                p1 as ReviewCode
                p2 as Int
                p3 as Boolean
            }
            3 -> {
                p1 as RoomItem
                p2 as PlanItem
                p3 as RoomPlanTab
            }
            4 -> {
                p1 as RoomItem
                p2 as PlanItem
                p3 as RoomPlanTab
            }
            5 -> {
                p1 as String
                p2 as Int?
                p3 as Int
            }
            6 -> {
                p1 as String
                p2 as Int?
                p3 as Int
            }
            7 -> {
                p1 as String
                p2 as Int?
                p3 as Int
            }
            8 -> {
                p1 as RoomItem
                p2 as PlanItem
                p3 as RoomPlanTab
            }
            9 -> {
                p1 as RoomItem
                p2 as PlanItem
                p3 as RoomPlanTab
            }
            10 -> {
                p1 as String?
                p2 as Int?

                p3 as Boolean
            }
            11 -> {
                p1 as String?
                p2 as Int?
                p3 as Boolean
            }
            12 -> {
                p1 as String?
                p2 as Int?
                p3 as Boolean
            }
            13 -> {
                p1 as String
                p2 as Int?
                p3 as Int
            }
            14 -> {
                p1 as String
                p2 as Int?
                p3 as Boolean
            }
            15 -> {
                p1 as String
                p2 as Int?
                p3 as Int
            }
            16 -> {
                p1 as String
                p2 as Int?
                p3 as Boolean
            }
            17 -> {
                p1 as String
                p2 as Int?
                p3 as Int
            }
            18 -> {
                p1 as String
                p2 as Int?
                p3 as Boolean
            }
            19 -> {
                p1 as String
                p2 as Int?
                p3 as Int
            }
            20 -> {
                p1 as String
                p2 as Int?
                p3 as Boolean
            }
            // This is the only branch that returns a value. For example, the arguments 5L, null
            // and 7L give LongTriple(5, null, 7). The first argument must be a non-null Long.
            21 -> {
                return LongTriple(
                    p1 as Long,
                    p2 as Long?,
                    p3 as Long?,
                )
            }
            else -> {
                // Any caseId outside 0 to 21, negative values included, reaches this branch and
                // expects Long, PlanItem and RoomPlanTab.
                p1 as Long
                p2 as PlanItem
                p3 as RoomPlanTab
            }
        }
        // Every branch except 21 falls through to here, so those cases return Unit.
        return Unit
    }
}
