/*
 * Holds string constants for the plan features block: the name, media pager, favorite toggle, sale
 * tags, description and the feature grid. Each value is the constant name in camelCase, inlined at
 * compile time into callers.
 */
package jp.co.valvilio.travel.andro.design.foundation.testtags

object PlanFeaturesTag {

    const val PLAN_FEATURES_NAME = "planFeaturesName"

    const val PLAN_FEATURES_MEDIA_PAGER = "planFeaturesMediaPager"
    /**
     * The IS_BOOKMARKED value extends this one, so a prefix match on the toggle string also finds
     * it.
     */
    const val PLAN_FEATURES_FAVORITE_TOGGLE = "planFeaturesFavoriteToggle"
    const val PLAN_FEATURES_FAVORITE_TOGGLE_IS_BOOKMARKED =
        "planFeaturesFavoriteToggleIsBookmarked"
    const val PLAN_FEATURES_PRE_SUPER_SALE_MOBILE_TAG = "planFeaturesPreSuperSaleMobileTag"
    const val PLAN_FEATURES_PRE_SUPER_SALE_BONUS_TAG = "planFeaturesPreSuperSaleBonusTag"
    /**
     * Four other values start with "planFeaturesPlanDescription". Of these,
     * "planFeaturesPlanDescriptionDescription" is also a prefix of the DescriptionExpanded value.
     */
    const val PLAN_FEATURES_PLAN_DESCRIPTION = "planFeaturesPlanDescription"
    const val PLAN_FEATURES_PLAN_DESCRIPTION_DESCRIPTION_EXPANDED =
        "planFeaturesPlanDescriptionDescriptionExpanded"
    const val PLAN_FEATURES_ALTERING_VERTICAL_GRID = "planFeaturesAlteringVerticalGrid"
    const val PLAN_FEATURES_PLAN_STATUS_TAGS = "planFeaturesPlanStatusTags"
    const val PLAN_FEATURES_PLAN_DESCRIPTION_GHOST_BUTTON =
        "planFeaturesPlanDescriptionGhostButton"
    const val PLAN_FEATURES_PLAN_DESCRIPTION_DESCRIPTION = "planFeaturesPlanDescriptionDescription"
    const val PLAN_FEATURES_PLAN_DESCRIPTION_EXPANDABLE_GENERIC =
        "planFeaturesPlanDescriptionExpandableGeneric"
    /**
     * The icon and title values below extend this item string.
     */
    const val PLAN_FEATURES_ALTERING_VERTICAL_GRID_PLAN_FEATURE_ITEM =
        "planFeaturesAlteringVerticalGridPlanFeatureItem"
    const val PLAN_FEATURES_ALTERING_VERTICAL_GRID_PLAN_FEATURE_ITEM_ICON =
        "planFeaturesAlteringVerticalGridPlanFeatureItemIcon"
    const val PLAN_FEATURES_ALTERING_VERTICAL_GRID_PLAN_FEATURE_ITEM_TITLE =
        "planFeaturesAlteringVerticalGridPlanFeatureItemTitle"
}
