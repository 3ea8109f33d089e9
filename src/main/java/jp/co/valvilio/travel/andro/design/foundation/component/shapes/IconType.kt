/*
 * Closed set of singleton icon keys for sale plan and super sale ribbons and tags; being sealed
 * lets a when over them be checked exhaustively.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.shapes

/**
 * Types that have a corresponding icon drawable.
 */
sealed interface IconType {

    data object SalePlanRibbonSingletail : IconType

    data object SalePlanTag : IconType

    data object SalePlanTagSwallowtail : IconType

    data object SuperSaleOnlyRibbon : IconType

    data object SuperSaleOnlyTag : IconType

    data object SuperSalePlanRibbon : IconType

    data object SuperSalePlanTag : IconType
}
