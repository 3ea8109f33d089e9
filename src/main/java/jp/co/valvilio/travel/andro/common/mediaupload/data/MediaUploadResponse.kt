/*
 * Holds the metadata of one uploaded media item, for kotlinx serialization and Android Parcels.
 * The defaults for type, status and orderId apply only when the object is constructed or
 * deserialized without those values; the Parcel path writes and reads every field explicitly in
 * one fixed order.
 */
package jp.co.valvilio.travel.andro.common.mediaupload.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import app.review.media.MediaStatus
import network.upload.MediaType

@Serializable
data class MediaUploadResponse(
    val id: String,
    val type: MediaType = MediaType.UNKNOWN,
    val status: MediaStatus = MediaStatus.NOT_FOUND,
    val fileName: String,
    val url: String?,
    val thumbnailUrl: String?,
    val videoVendorId: String?,
    val videoId: String?,
    val active: Boolean,
    val height: Int,
    val width: Int,
    val mime: String,
    val size: Long,
    val orderId: Int = 0
) : Parcelable {
  companion object {
    @JvmField
    @Suppress("unused")
    val CREATOR: Parcelable.Creator<MediaUploadResponse> = object : Parcelable.Creator<MediaUploadResponse> {
      override fun createFromParcel(parcel: Parcel): MediaUploadResponse = parcel.run {
        MediaUploadResponse(
            id = requireNotNull(readString()),
            type = MediaType.valueOf(requireNotNull(readString())),
            status = MediaStatus.valueOf(requireNotNull(readString())),
            fileName = requireNotNull(readString()),
            url = readString(),
            thumbnailUrl = readString(),
            videoVendorId = readString(),
            videoId = readString(),
            active = readInt() == 1,
            height = readInt(),
            width = readInt(),
            mime = requireNotNull(readString()),
            size = readLong(),
            orderId = readInt()
        )
      }

      override fun newArray(size: Int): Array<MediaUploadResponse?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0

  /**
   * MediaUploadModel calls this writer and CREATOR directly to nest a response inside its own
   * parcel, so field count and order here must match createFromParcel exactly.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.run {
      writeString(id)
      writeString(type.name)
      writeString(status.name)
      writeString(fileName)
      writeString(url)
      writeString(thumbnailUrl)
      writeString(videoVendorId)
      writeString(videoId)
      writeInt(if (active) 1 else 0)
      writeInt(height)
      writeInt(width)
      writeString(mime)
      writeLong(size)
      writeInt(orderId)
    }
  }
}
