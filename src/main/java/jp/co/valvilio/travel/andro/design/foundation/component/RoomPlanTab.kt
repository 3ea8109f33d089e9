/*
 * Names the two tabs, room and plan, that RoomPlanViewTab switches between.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

enum class RoomPlanTab {
    ROOM,
    PLAN,
}
