package app.media.config

/**
 * Which media the review form's upload section offers, from the review media config: photos and
 * videos (VisibleState), or only a receipt-style photo (HiddenState); ActiveState is the upload
 * section in use. Declared nowhere in the tree; written from its callers (the post-review media
 * state and the upload section's hint texts, which list these three cases).
 */
sealed interface MediaConfig

data object HiddenState : MediaConfig

data object VisibleState : MediaConfig

data object ActiveState : MediaConfig
