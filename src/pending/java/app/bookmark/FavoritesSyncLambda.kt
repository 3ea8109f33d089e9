package app.bookmark

// Copies every favourited hotel into the bookmarks table, then requests a refresh.
internal class FavoritesSyncLambda(private val repository: BookmarkRepository4) {
    suspend operator fun invoke() {
        val keys = repository.favoriteDatabase.queries.selectAll().executeAsList()
        keys.forEach { hotelNo ->
            repository.bookmarkDatabase.bookmarksQueries.insert(hotelNo)
        }
        // Emitted only after all inserts, so a refresh sees the copied rows; emit may suspend.
        repository.searchRequests.emit(Unit)
    }
}
