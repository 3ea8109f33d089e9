package app.mediator

/**
 * What the detail screen's sub-state holders are handed to reach the detail view model (written
 * from its caller, GalleryStateHolder, which casts it to ProviderDetailViewModel).
 */
interface ProviderDetailMediator
