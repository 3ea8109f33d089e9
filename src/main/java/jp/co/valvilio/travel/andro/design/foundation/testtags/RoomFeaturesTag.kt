/*
 * Holds string constants for the room features section: the media pager, the name and description
 * cards with their text, the feature grid, and each feature item with its icon and title. Values
 * repeat their constant names in camelCase and are all distinct.
 */
package jp.co.valvilio.travel.andro.design.foundation.testtags

object RoomFeaturesTag {
    const val ROOM_FEATURES_MEDIA_PAGER = "roomFeaturesMediaPager"
    const val ROOM_FEATURES_ROOM_NAME_CARD = "roomFeaturesRoomNameCard"
    const val ROOM_FEATURES_ROOM_NAME = "roomFeaturesRoomName"
    const val ROOM_FEATURES_ROOM_DESCRIPTION_CARD = "roomFeaturesRoomDescriptionCard"
    const val ROOM_FEATURES_ROOM_DESCRIPTION = "roomFeaturesRoomDescription"
    const val ROOM_FEATURES_ALTERING_VERTICAL_GRID = "roomFeaturesAlteringVerticalGrid"
    const val ROOM_FEATURES_FEATURE_ITEM = "roomFeaturesFeatureItem"
    const val ROOM_FEATURES_FEATURE_ITEM_ICON = "roomFeaturesFeatureItemIcon"
    const val ROOM_FEATURES_FEATURE_ITEM_TITLE = "roomFeaturesFeatureItemTitle"
}
