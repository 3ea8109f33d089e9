package app.provider

/**
 * The page a share link opens (PlanUrlBuilder): a room's or a plan's. Declared nowhere in the tree; written from its
 * callers (ProviderRoomsNotifier, PlanInformationUrlFlow) in the order of its switch map (RoomTypeMapping).
 */
enum class ShareTarget { ROOM, PLAN }
