package app.util

import jp.co.valvilio.travel.andro.common.gallery.Media
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** The media a pager pages through, in order (written from its caller, ProviderListItemContent). */
fun toPagerList(media: List<Media>): ImmutableList<Media> = media.toImmutableList()
