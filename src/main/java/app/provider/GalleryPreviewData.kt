/*
 * Sample gallery categories for previews: a room category with one twin-room photo, and a list
 * that adds a bath category.
 */
package app.provider

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import provider.data.GalleryCategory
import provider.data.ProviderMedia

/** Sample categories of the gallery previews (declared nowhere; written from GalleryScreens' previews). */
val previewCategory: GalleryCategory = GalleryCategory(
    "Room",
    listOf(ProviderMedia("Twin room", null, "https://picsum.photos/id/240/300/200", null, null, null, null, "Room", "room.jpg")),
)

/**
 * Built with persistentListOf, so previews can pass it where an ImmutableList of categories is
 * expected.
 */
val previewChipState: ImmutableList<GalleryCategory> = persistentListOf(
    previewCategory,
    GalleryCategory("Bath", listOf(ProviderMedia(null, null, "https://picsum.photos/id/241/300/200", null, null, null, null, "Bath", "bath.jpg"))),
)
