/*
 * Defines a closed set of two parameter kinds, Form and Query, so a when over them is exhaustive.
 */
package jp.co.valvilio.travel.andro.network.core

sealed interface ParamType {
    data object Form : ParamType

    data object Query : ParamType
}
