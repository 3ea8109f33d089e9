/*
 * Holds one gallery media entry as five optional strings that can be serialized with kotlinx
 * serialization and passed through an Android Parcel. The create factory requires only url; every
 * other argument defaults to null. The CREATOR reads the Parcel fields in the same order that
 * writeToParcel writes them, so the two must change together.
 */
package jp.co.valvilio.travel.andro.common.gallery

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Media(
    val url: String?,
    val thumbnailUrl: String?,
    val videoId: String?,
    val title: String?,
    val description: String?,
) : Parcelable {
  companion object {
    fun create(
        url: String?,
        thumbnailUrl: String? = null,
        videoId: String? = null,
        title: String? = null,
        description: String? = null,
    ) = Media(
        url = url,
        thumbnailUrl = thumbnailUrl,
        videoId = videoId,
        title = title,
        description = description,
    )

    @JvmField
    @Suppress("unused")
    val CREATOR: Parcelable.Creator<Media> = object : Parcelable.Creator<Media> {
      // Reads the strings in writeToParcel's order: url, thumbnailUrl, videoId, title,
      // description; swapping either side mixes up fields.
      override fun createFromParcel(parcel: Parcel): Media = parcel.run {
        Media(
            url = readString(),
            thumbnailUrl = readString(),
            videoId = readString(),
            title = readString(),
            description = readString(),
        )
      }

      override fun newArray(size: Int): Array<Media?> = arrayOfNulls(size)
    }
  }

  /**
   * Returns 0 because no file descriptors are written.
   */
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.run {
      writeString(url)
      writeString(thumbnailUrl)
      writeString(videoId)
      writeString(title)
      writeString(description)
    }
  }
}
