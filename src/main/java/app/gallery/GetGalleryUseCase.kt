package app.gallery

import provider.data.ProviderApiClient

/** The gallery tab's call (written from its caller, GalleryStateHolder): the provider client it loads through. */
class GetGalleryUseCase(val providerApiClient: ProviderApiClient)
