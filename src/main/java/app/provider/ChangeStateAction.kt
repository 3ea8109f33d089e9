/*
 * Wraps a YadoNewsTag as a MarkerTwo action with a compact toString.
 */
package app.provider

import jp.co.valvilio.travel.andro.provider.data.YadoNewsTag

data class ChangeStateAction(val tag: YadoNewsTag) : MarkerTwo {
    override fun toString(): String = "ChangeState(tag=$tag)"
}
