/*
 * Selects which part of a list item responds to taps, each clickable case carrying its handler;
 * NoClick carries none.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

sealed interface TravelListItemClickBehaviour {
    data object NoClick : TravelListItemClickBehaviour
    data class Container(val onClick: () -> Unit) : TravelListItemClickBehaviour
    data class Both(val onClick: () -> Unit) : TravelListItemClickBehaviour
    data class TrailingIcon(val onClick: () -> Unit) : TravelListItemClickBehaviour
}
