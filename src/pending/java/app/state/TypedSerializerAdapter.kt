/*
 * Converts values of nine argument and result types to and from byte arrays and strings through
 * one shared Serializer, as a BundleStore. The four storage methods and parseValue all branch on
 * the same kind value, and each maps a given kind to the same type, so one instance reads and
 * writes a single type. Writes encode a non-null value and store the bytes. Reads fetch the stored
 * value and decode it. Null passes through unchanged in both directions.
 */
package app.state

import android.os.Bundle
import androidx.lifecycle.T
import com.google.android.gms.internal.measurement.D2_2
import serialization.Serializer
import savedstate.BundleStore
import app.review.edit.EditProfileMainNavArgs
import app.review.edit.EditReviewerProfileResult
import app.review.edit.NavArgs
import app.review.edit.ReviewMediaGalleryNavArgs
import app.review.edit.SnsNavArgs
import app.review.edit.SnsNavArgs2
import app.rpc.args.EditReviewSuccessResultArgs
import navargs.EventTarget
import navargs.MediaSource

/** Stores values encoded by [serializer] in bundles and saved state; [kind] selects the value type. */
class TypedSerializerAdapter(
  val serializer: Serializer,
  val kind: Int,
) : BundleStore<Any?>(true) {

  /**
   * Kinds 0 through 7 each select one type; any other kind, negative or 8 and above, falls to the
   * else branch and decodes as SnsNavArgs2. When the fetched value is null, the let block is
   * skipped and null is returned without calling the serializer.
   */
  override fun readFromBundle(bundle: Bundle, key: String): Any? = when (kind) {
    // The cast after decode throws ClassCastException if the decoded object is not the type this
    // kind selects, for example when bytes written under another kind sit at the same key.
    0 -> D2_2.w(bundle, "bundle", key, "key", key)?.let { serializer.decode(it) as EditProfileMainNavArgs }
    1 -> D2_2.w(bundle, "bundle", key, "key", key)?.let { serializer.decode(it) as SnsNavArgs }
    2 -> D2_2.w(bundle, "bundle", key, "key", key)?.let { serializer.decode(it) as NavArgs }
    3 -> D2_2.w(bundle, "bundle", key, "key", key)?.let { serializer.decode(it) as EditReviewSuccessResultArgs }
    4 -> D2_2.w(bundle, "bundle", key, "key", key)?.let { serializer.decode(it) as EditReviewerProfileResult }
    5 -> D2_2.w(bundle, "bundle", key, "key", key)?.let { serializer.decode(it) as EventTarget }
    6 -> D2_2.w(bundle, "bundle", key, "key", key)?.let { serializer.decode(it) as MediaSource }
    7 -> D2_2.w(bundle, "bundle", key, "key", key)?.let { serializer.decode(it) as ReviewMediaGalleryNavArgs }
    else -> D2_2.w(bundle, "bundle", key, "key", key)?.let { serializer.decode(it) as SnsNavArgs2 }
  }

  /**
   * Matches readFromBundle branch for branch, so a value written under one kind reads back
   * correctly only under that kind. A null value is not encoded, and the key is still put with a
   * null byte array rather than left out.
   */
  override fun writeToBundle(bundle: Bundle, key: String, value: Any?) {
    when (kind) {
      // The nullable cast lets null through but throws ClassCastException for a non-null value of
      // another type, such as a MediaSource passed to a kind 0 adapter.
      0 -> bundle.putByteArray(key, (value as EditProfileMainNavArgs?)?.let { serializer.encode(it) })
      1 -> bundle.putByteArray(key, (value as SnsNavArgs?)?.let { serializer.encode(it) })
      2 -> bundle.putByteArray(key, (value as NavArgs?)?.let { serializer.encode(it) })
      3 -> bundle.putByteArray(key, (value as EditReviewSuccessResultArgs?)?.let { serializer.encode(it) })
      4 -> bundle.putByteArray(key, (value as EditReviewerProfileResult?)?.let { serializer.encode(it) })
      5 -> bundle.putByteArray(key, (value as EventTarget?)?.let { serializer.encode(it) })
      6 -> bundle.putByteArray(key, (value as MediaSource?)?.let { serializer.encode(it) })
      7 -> bundle.putByteArray(key, (value as ReviewMediaGalleryNavArgs?)?.let { serializer.encode(it) })
      else -> bundle.putByteArray(key, (value as SnsNavArgs2?)?.let { serializer.encode(it) })
    }
  }

  /**
   * Uses the same kind dispatch as readFromBundle, but the value fetched from saved state is cast
   * to ByteArray? first, so a stored non-null object of any other type throws before decoding.
   */
  override fun readValue(savedStateHandle: T, key: String): Any? = when (kind) {
    0 -> (D2_2.m(savedStateHandle, "savedStateHandle", key, "key", key) as ByteArray?)?.let { serializer.decode(it) as EditProfileMainNavArgs }
    1 -> (D2_2.m(savedStateHandle, "savedStateHandle", key, "key", key) as ByteArray?)?.let { serializer.decode(it) as SnsNavArgs }
    2 -> (D2_2.m(savedStateHandle, "savedStateHandle", key, "key", key) as ByteArray?)?.let { serializer.decode(it) as NavArgs }
    3 -> (D2_2.m(savedStateHandle, "savedStateHandle", key, "key", key) as ByteArray?)?.let { serializer.decode(it) as EditReviewSuccessResultArgs }
    4 -> (D2_2.m(savedStateHandle, "savedStateHandle", key, "key", key) as ByteArray?)?.let { serializer.decode(it) as EditReviewerProfileResult }
    5 -> (D2_2.m(savedStateHandle, "savedStateHandle", key, "key", key) as ByteArray?)?.let { serializer.decode(it) as EventTarget }
    6 -> (D2_2.m(savedStateHandle, "savedStateHandle", key, "key", key) as ByteArray?)?.let { serializer.decode(it) as MediaSource }
    7 -> (D2_2.m(savedStateHandle, "savedStateHandle", key, "key", key) as ByteArray?)?.let { serializer.decode(it) as ReviewMediaGalleryNavArgs }
    else -> (D2_2.m(savedStateHandle, "savedStateHandle", key, "key", key) as ByteArray?)?.let { serializer.decode(it) as SnsNavArgs2 }
  }

  /**
   * Each branch passes the encoded bytes, or null when value is null, with the bytes first and key
   * second.
   */
  override fun writeValue(
    savedStateHandle: T,
    key: String,
    value: Any?,
  ) {
    when (kind) {
      0 -> savedStateHandle.c((value as EditProfileMainNavArgs?)?.let { serializer.encode(it) }, key)
      1 -> savedStateHandle.c((value as SnsNavArgs?)?.let { serializer.encode(it) }, key)
      2 -> savedStateHandle.c((value as NavArgs?)?.let { serializer.encode(it) }, key)
      3 -> savedStateHandle.c((value as EditReviewSuccessResultArgs?)?.let { serializer.encode(it) }, key)
      4 -> savedStateHandle.c((value as EditReviewerProfileResult?)?.let { serializer.encode(it) }, key)
      5 -> savedStateHandle.c((value as EventTarget?)?.let { serializer.encode(it) }, key)
      6 -> savedStateHandle.c((value as MediaSource?)?.let { serializer.encode(it) }, key)
      7 -> savedStateHandle.c((value as ReviewMediaGalleryNavArgs?)?.let { serializer.encode(it) }, key)
      else -> savedStateHandle.c((value as SnsNavArgs2?)?.let { serializer.encode(it) }, key)
    }
  }

  /**
   * Uses decodeString rather than the byte decoder. An empty string yields null without calling
   * the serializer, so an empty input never reaches decoding.
   */
  override fun parseValue(value: String): Any? = when (kind) {
    0 -> if (value.isEmpty()) null else serializer.decodeString(value) as EditProfileMainNavArgs
    1 -> if (value.isEmpty()) null else serializer.decodeString(value) as SnsNavArgs
    2 -> if (value.isEmpty()) null else serializer.decodeString(value) as NavArgs
    3 -> if (value.isEmpty()) null else serializer.decodeString(value) as EditReviewSuccessResultArgs
    4 -> if (value.isEmpty()) null else serializer.decodeString(value) as EditReviewerProfileResult
    5 -> if (value.isEmpty()) null else serializer.decodeString(value) as EventTarget
    6 -> if (value.isEmpty()) null else serializer.decodeString(value) as MediaSource
    7 -> if (value.isEmpty()) null else serializer.decodeString(value) as ReviewMediaGalleryNavArgs
    else -> if (value.isEmpty()) null else serializer.decodeString(value) as SnsNavArgs2
  }
}
