/*
 * Names the two scroll directions plus an idle, motionless state.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

enum class ScrollDirection {
    UP, DOWN, IDLE
}
