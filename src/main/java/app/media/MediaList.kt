package app.media

import jp.co.valvilio.travel.andro.common.mediaupload.ui.MediaUploadModel
import kotlinx.collections.immutable.ImmutableList

/** The media of the post form's upload section (MediaUploadSection), in order. Declared nowhere in the tree. */
typealias MediaList = ImmutableList<MediaUploadModel>
