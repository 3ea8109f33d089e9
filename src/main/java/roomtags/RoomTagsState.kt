package roomtags

import kotlinx.collections.immutable.ImmutableList
import provider.data.RoomTag

/** The room's tags as the room card draws them (RoomCard passes the room's roomTags as an immutable list). */
typealias RoomTagsState = ImmutableList<RoomTag>
