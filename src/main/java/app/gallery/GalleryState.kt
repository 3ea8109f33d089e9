package app.gallery

/**
 * The gallery tab's state (written from its callers, GalleryStateHolder and ProviderGalleryScreen):
 * loading until the gallery call answers, then [LoadedState] or [ErrorState].
 */
sealed interface GalleryState {
    data object LoadingState : GalleryState
}
