package app.provider.destinations

/**
 * Navigation arguments for the destination `RoomDetailScreen`.
 */
data class RoomDetailScreenDestinationNavArgs(
    val providerId: Long,
    val providerName: String,
    val roomCode: String,
    val roomName: String,
)
