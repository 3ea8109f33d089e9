/*
 * Maps squeezeCondition filter keys to Int values, and gives Generic filters predicates that test
 * for four of those values. The map keys and the predicates use the same searchParam and
 * searchValue strings, so renaming a key in one place means renaming it in the other.
 */
package app.search.filter

import jp.co.valvilio.travel.andro.search.data.BaseFilter

/**
 * Infix to groups left to right, so each entry is (param to value) to number and every key is a
 * Pair of param and value; get with an unlisted pair returns null.
 */
val iconResourceByCondition: Map<Pair<String, String>, Int> = mapOf(
    "squeezeCondition" to "onsen" to 2131886520,
    "squeezeCondition" to "breakfast" to 2131886514,
    "squeezeCondition" to "dinner" to 2131886516,
    "squeezeCondition" to "kitsuen" to 2131886522,
    "squeezeCondition" to "kinen" to 2131886519,
    "squeezeCondition" to "business" to 2131886515,
    "squeezeCondition" to "df-bonus_program" to 2131886513,
    "squeezeCondition" to "prm" to 2131886521,
    "squeezeCondition" to "premium-normal" to 2131886518,
    "squeezeCondition" to "hmtwntax" to 2131886517,
)

/**
 * True only when both strings match exactly; the comparison is case-sensitive.
 */
fun BaseFilter.Filter.Standalone.Generic.isBreakfast(): Boolean =
    this.searchParam == "squeezeCondition" && this.searchValue == "breakfast"

fun BaseFilter.Filter.Standalone.Generic.isDinner(): Boolean =
    this.searchParam == "squeezeCondition" && this.searchValue == "dinner"

fun BaseFilter.Filter.Standalone.Generic.isKinen(): Boolean =
    this.searchParam == "squeezeCondition" && this.searchValue == "kinen"

/**
 * Like the three predicates above, this gives false for any other searchParam, even when
 * searchValue matches.
 */
fun BaseFilter.Filter.Standalone.Generic.isKitsuen(): Boolean =
    this.searchParam == "squeezeCondition" && this.searchValue == "kitsuen"
