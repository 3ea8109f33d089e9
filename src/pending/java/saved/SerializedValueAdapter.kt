/*
 * Stores one of four types as serialized bytes, with kind choosing the type: 0 is BookingStepData,
 * 1 is PerRooms, 2 is PlanInfo, and any other value is RoomInfo. Writing to a Bundle or a
 * saved-state handle turns the value into bytes with serializer.toBytes, and reading turns them
 * back with serializer.fromBytes, so both directions rely on the same serializer. A null value is
 * stored as null bytes, and null bytes read back as null without calling the serializer.
 * parseValue reads text through serializer.fromString instead and treats the empty string as null.
 */
package saved

import android.os.Bundle
import androidx.lifecycle.T
import app.booking.model.PlanInfo
import app.booking.model.RoomInfo
import com.google.android.gms.internal.measurement.D2_2
import navargs.BookingStepData
import savedstate.BundleStore
import serializer.Serializer
import booking.steptwo.data.PerRooms

class SerializedValueAdapter(
    @JvmField val serializer: Serializer,
    // Selects which value type this adapter handles
    @JvmField val kind: Int,
) : BundleStore(true) {
    /**
     * Bytes come from D2_2.w and are cast to the kind's type only after decoding. A mismatch
     * between kind and the stored data shows up as a ClassCastException.
     */
    override fun get(bundle: Bundle, key: String): Any? {
        when (kind) {
            0 -> {
                val bArr = D2_2.w(bundle, "bundle", key, "key", key)
                return if (bArr != null) serializer.fromBytes(bArr) as BookingStepData? else null
            }
            1 -> {
                val bArr = D2_2.w(bundle, "bundle", key, "key", key)
                return if (bArr != null) serializer.fromBytes(bArr) as PerRooms? else null
            }
            2 -> {
                val bArr = D2_2.w(bundle, "bundle", key, "key", key)
                return if (bArr != null) serializer.fromBytes(bArr) as PlanInfo? else null
            }
            else -> {
                val bArr = D2_2.w(bundle, "bundle", key, "key", key)
                return if (bArr != null) serializer.fromBytes(bArr) as RoomInfo? else null
            }
        }
    }

    override fun parseValue(value: String): Any? {
        return when (kind) {
            // Text input uses fromString rather than the byte form, so a string value never passes
            // through toBytes or fromBytes.
            0 -> if (value == "") null else serializer.fromString(value) as BookingStepData?
            1 -> if (value == "") null else serializer.fromString(value) as PerRooms?
            2 -> if (value == "") null else serializer.fromString(value) as PlanInfo?
            else -> if (value == "") null else serializer.fromString(value) as RoomInfo?
        }
    }

    /**
     * Passing null to putByteArray stores a null entry under the key rather than removing the key.
     */
    override fun put(bundle: Bundle, key: String, value: Any?) {
        when (kind) {
            0 -> {
                val data = value as BookingStepData?
                bundle.putByteArray(key, if (data != null) serializer.toBytes(data) else null)
            }
            1 -> {
                val data = value as PerRooms?
                bundle.putByteArray(key, if (data != null) serializer.toBytes(data) else null)
            }
            2 -> {
                val data = value as PlanInfo?
                bundle.putByteArray(key, if (data != null) serializer.toBytes(data) else null)
            }
            else -> {
                val data = value as RoomInfo?
                bundle.putByteArray(key, if (data != null) serializer.toBytes(data) else null)
            }
        }
    }

    override fun restore(savedStateHandle: T, key: String): Any? {
        when (kind) {
            // Kind 0 delegates to restoreBookingStepData, which follows the same read-then-decode
            // steps as the other branches.
            0 -> return restoreBookingStepData(savedStateHandle, key)
            1 -> {
                val byteArray = D2_2.m(savedStateHandle, "savedStateHandle", key, "key", key) as ByteArray?
                return if (byteArray != null) serializer.fromBytes(byteArray) as PerRooms? else null
            }
            2 -> {
                val byteArray = D2_2.m(savedStateHandle, "savedStateHandle", key, "key", key) as ByteArray?
                return if (byteArray != null) serializer.fromBytes(byteArray) as PlanInfo? else null
            }
            else -> {
                val byteArray = D2_2.m(savedStateHandle, "savedStateHandle", key, "key", key) as ByteArray?
                return if (byteArray != null) serializer.fromBytes(byteArray) as RoomInfo? else null
            }
        }
    }

    /**
     * Mirrors put but hands the bytes to savedStateHandle.c. restore expects a ByteArray under the
     * same key, so a value saved there in any other form fails its cast.
     */
    override fun save(savedStateHandle: T, key: String, value: Any?) {
        when (kind) {
            0 -> {
                val data = value as BookingStepData?
                savedStateHandle.c(if (data != null) serializer.toBytes(data) else null, key)
            }
            1 -> {
                val data = value as PerRooms?
                savedStateHandle.c(if (data != null) serializer.toBytes(data) else null, key)
            }
            2 -> {
                val data = value as PlanInfo?
                savedStateHandle.c(if (data != null) serializer.toBytes(data) else null, key)
            }
            else -> {
                val data = value as RoomInfo?
                savedStateHandle.c(if (data != null) serializer.toBytes(data) else null, key)
            }
        }
    }

    /**
     * Returns null when nothing is stored under key. A stored value that is not a ByteArray fails
     * the cast before decoding.
     */
    fun restoreBookingStepData(savedStateHandle: T, key: String): BookingStepData? {
        val byteArray = D2_2.m(savedStateHandle, "savedStateHandle", key, "key", key) as ByteArray?
        if (byteArray != null) {
            return serializer.fromBytes(byteArray) as BookingStepData?
        }
        return null
    }
}
