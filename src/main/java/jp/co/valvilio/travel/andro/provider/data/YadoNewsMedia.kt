package jp.co.valvilio.travel.andro.provider.data

import jp.co.valvilio.travel.andro.common.gallery.Media
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only url is non-null; id, title and description must still appear, possibly as null.
 */
@Parcelize
@Serializable
data class YadoNewsMedia(
    val id: Int?,
    val url: String,
    val title: String?,
    val description: String?
) : Parcelable

/** A news photo as the media pager shows it (written from its caller, YadoNewsGallery). */
fun YadoNewsMedia.toMedia(): Media = Media.create(url = url, title = title, description = description)
