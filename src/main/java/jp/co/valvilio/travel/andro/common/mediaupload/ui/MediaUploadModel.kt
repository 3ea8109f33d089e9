/*
 * Represents one media item in an upload flow. It is either a local file known by Uri and not yet
 * uploaded, or an already uploaded item shown from its URL together with its MediaUploadResponse.
 * The two secondary constructors build these two cases. The parcel holds the Uri, name, URL, the
 * Duration as a Serializable, and the state, then a 1/0 flag, then the nested response only when
 * the flag is 1.
 */
package jp.co.valvilio.travel.andro.common.mediaupload.ui

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.time.Duration
import jp.co.valvilio.travel.andro.common.mediaupload.data.MediaUploadResponse
import jp.co.valvilio.travel.andro.design.foundation.component.TravelProgressiveImageState

data class MediaUploadModel(
    val fileUri: Uri?,
    val fileName: String?,
    val fileURL: String?,
    val videoDuration: Duration?,
    val state: TravelProgressiveImageState,
    val mediaResponse: MediaUploadResponse?
) : Parcelable {

  /**
   * This constructor is for a local file and leaves fileURL and mediaResponse null.
   */
  constructor(
      fileUri: Uri?,
      fileName: String?,
      videoDuration: Duration?,
      state: TravelProgressiveImageState
  ) : this(fileUri = fileUri, fileName = fileName, fileURL = null, videoDuration = videoDuration, state = state, mediaResponse = null)

  /**
   * For a saved medium of an edited review: already uploaded, shown from its URL.
   */
  constructor(
      url: String?,
      state: TravelProgressiveImageState,
      mediaUploadResponse: MediaUploadResponse?,
      originalFileName: String?
  ) : this(fileUri = null, fileName = originalFileName, fileURL = url, videoDuration = null, state = state, mediaResponse = mediaUploadResponse)

  companion object {
    @JvmField
    @Suppress("unused")
    val CREATOR: Parcelable.Creator<MediaUploadModel> = object : Parcelable.Creator<MediaUploadModel> {
      override fun createFromParcel(parcel: Parcel): MediaUploadModel = parcel.run {
        MediaUploadModel(
            fileUri = readParcelable(Uri::class.java.classLoader),
            fileName = readString(),
            fileURL = readString(),
            videoDuration = readSerializable() as Duration?,
            state = readParcelable(TravelProgressiveImageState::class.java.classLoader)!!,
            mediaResponse = readInt().takeIf { it == 1 }?.let { MediaUploadResponse.CREATOR.createFromParcel(this) }
        )
      }

      override fun newArray(size: Int): Array<MediaUploadModel?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.run {
      writeParcelable(fileUri, flags)
      writeString(fileName)
      writeString(fileURL)
      writeSerializable(videoDuration)
      writeParcelable(state, flags)
      // The flag written first lets the reader know whether response fields follow; without it a
      // null response could not be told apart from one that is present.
      mediaResponse?.let {
        writeInt(1)
        it.writeToParcel(this, flags)
      } ?: run {
        writeInt(0)
      }
    }
  }
}
