/*
 * Stores one of nine navigation argument or result types as serialized bytes, with the type picked
 * by the integer kind given at construction. encodeToBundle and writeValue pass a value through
 * serializer to get a byte array and store it under a key in a Bundle or a SavedStateHandle.
 * decodeFromBundle and readValue deserialize whatever is read back for that key. decodeFromString
 * rebuilds a value from text instead. The same kind must be used for writing and reading a key,
 * because each branch casts to its own type.
 */
package app.savedstate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.FiltersListResultArgs
import app.rpc.args.GuestSelectionResultArgs
import app.rpc.args.PriceRangeFilterResultArgs
import app.rpc.args.VacancyCalendarResultArgs
import app.serialization.Serializer
import com.google.android.gms.internal.measurement.D2_2
import navargs.DateSelectionData
import navargs.DefaultWebViewData
import navargs.GuestSelectionData
import navargs.VacancyCalendarData
import savedstate.BundleStore

/**
 * kind fixes the type for every call. The values 0 through 7 each select one type, and any other
 * value, negative or above 7, falls to VacancyCalendarResultArgs. canBeNull = true matches the way
 * every branch accepts and returns null.
 */
class SerializedValueAdapter(
    val serializer: Serializer,
    val kind: Int,
) : BundleStore(canBeNull = true) {

    /**
     * The branches differ only in the cast, which checks that value has the type kind expects
     * before serializer runs.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun encodeToBundle(bundle: Bundle, key: String, value: Any?) {
        when (kind) {
            // Example: with kind 0 and a DateSelectionData value, its serialized bytes are put
            // under key. A null value skips serializer and stores a null byte array. A value of
            // another type fails the cast with ClassCastException before anything is written.
            0 -> bundle.putByteArray(key, (value as DateSelectionData?)?.let(serializer::serialize))
            1 -> bundle.putByteArray(key, (value as DateSelectionResultArgs?)?.let(serializer::serialize))
            2 -> bundle.putByteArray(key, (value as DefaultWebViewData?)?.let(serializer::serialize))
            3 -> bundle.putByteArray(key, (value as FiltersListResultArgs?)?.let(serializer::serialize))
            4 -> bundle.putByteArray(key, (value as GuestSelectionData?)?.let(serializer::serialize))
            5 -> bundle.putByteArray(key, (value as GuestSelectionResultArgs?)?.let(serializer::serialize))
            6 -> bundle.putByteArray(key, (value as PriceRangeFilterResultArgs?)?.let(serializer::serialize))
            7 -> bundle.putByteArray(key, (value as VacancyCalendarData?)?.let(serializer::serialize))
            else -> bundle.putByteArray(key, (value as VacancyCalendarResultArgs?)?.let(serializer::serialize))
        }
    }

    @Suppress("CyclomaticComplexMethod")
    override fun decodeFromBundle(bundle: Bundle, key: String): Any? {
        // Returns null without calling serializer when nothing non-null comes back for key.
        // Otherwise the deserialized object is cast to the kind's type, which throws
        // ClassCastException if the bytes held a different type.
        return when (kind) {
            0 -> D2_2.w(bundle, "bundle", key, "key", key)?.let(serializer::deserialize) as DateSelectionData?
            1 -> D2_2.w(bundle, "bundle", key, "key", key)?.let(serializer::deserialize) as DateSelectionResultArgs?
            2 -> D2_2.w(bundle, "bundle", key, "key", key)?.let(serializer::deserialize) as DefaultWebViewData?
            3 -> D2_2.w(bundle, "bundle", key, "key", key)?.let(serializer::deserialize) as FiltersListResultArgs?
            4 -> D2_2.w(bundle, "bundle", key, "key", key)?.let(serializer::deserialize) as GuestSelectionData?
            5 -> D2_2.w(bundle, "bundle", key, "key", key)?.let(serializer::deserialize) as GuestSelectionResultArgs?
            6 -> D2_2.w(bundle, "bundle", key, "key", key)?.let(serializer::deserialize) as PriceRangeFilterResultArgs?
            7 -> D2_2.w(bundle, "bundle", key, "key", key)?.let(serializer::deserialize) as VacancyCalendarData?
            else -> D2_2.w(bundle, "bundle", key, "key", key)?.let(serializer::deserialize) as VacancyCalendarResultArgs?
        }
    }

    @Suppress("CyclomaticComplexMethod")
    override fun writeValue(savedStateHandle: SavedStateHandle, key: String, value: Any?) {
        when (kind) {
            // Mirrors encodeToBundle but hands the serialized bytes, or null for a null value, to
            // the handle together with key.
            0 -> savedStateHandle.c((value as DateSelectionData?)?.let(serializer::serialize), key)
            1 -> savedStateHandle.c((value as DateSelectionResultArgs?)?.let(serializer::serialize), key)
            2 -> savedStateHandle.c((value as DefaultWebViewData?)?.let(serializer::serialize), key)
            3 -> savedStateHandle.c((value as FiltersListResultArgs?)?.let(serializer::serialize), key)
            4 -> savedStateHandle.c((value as GuestSelectionData?)?.let(serializer::serialize), key)
            5 -> savedStateHandle.c((value as GuestSelectionResultArgs?)?.let(serializer::serialize), key)
            6 -> savedStateHandle.c((value as PriceRangeFilterResultArgs?)?.let(serializer::serialize), key)
            7 -> savedStateHandle.c((value as VacancyCalendarData?)?.let(serializer::serialize), key)
            else -> savedStateHandle.c((value as VacancyCalendarResultArgs?)?.let(serializer::serialize), key)
        }
    }

    @Suppress("CyclomaticComplexMethod")
    override fun readValue(savedStateHandle: SavedStateHandle, key: String): Any? {
        return when (kind) {
            // The read result is cast to ByteArray? first, so a key holding a non-byte value
            // throws here. With kind 2, for example, stored DefaultWebViewData bytes come back as
            // DefaultWebViewData.
            0 -> (D2_2.m(savedStateHandle, "savedStateHandle", key, "key", key) as ByteArray?)?.let(serializer::deserialize) as DateSelectionData?
            1 -> (D2_2.m(savedStateHandle, "savedStateHandle", key, "key", key) as ByteArray?)?.let(serializer::deserialize) as DateSelectionResultArgs?
            2 -> (D2_2.m(savedStateHandle, "savedStateHandle", key, "key", key) as ByteArray?)?.let(serializer::deserialize) as DefaultWebViewData?
            3 -> (D2_2.m(savedStateHandle, "savedStateHandle", key, "key", key) as ByteArray?)?.let(serializer::deserialize) as FiltersListResultArgs?
            4 -> (D2_2.m(savedStateHandle, "savedStateHandle", key, "key", key) as ByteArray?)?.let(serializer::deserialize) as GuestSelectionData?
            5 -> (D2_2.m(savedStateHandle, "savedStateHandle", key, "key", key) as ByteArray?)?.let(serializer::deserialize) as GuestSelectionResultArgs?
            6 -> (D2_2.m(savedStateHandle, "savedStateHandle", key, "key", key) as ByteArray?)?.let(serializer::deserialize) as PriceRangeFilterResultArgs?
            7 -> (D2_2.m(savedStateHandle, "savedStateHandle", key, "key", key) as ByteArray?)?.let(serializer::deserialize) as VacancyCalendarData?
            else -> (D2_2.m(savedStateHandle, "savedStateHandle", key, "key", key) as ByteArray?)?.let(serializer::deserialize) as VacancyCalendarResultArgs?
        }
    }

    @Suppress("CyclomaticComplexMethod")
    override fun decodeFromString(value: String): Any? {
        return when (kind) {
            // An empty string is treated as absent and yields null, so serializer never receives
            // empty text. Any other string is deserialized from text and cast to the kind's type.
            0 -> value.takeUnless { it.isEmpty() }?.let(serializer::deserializeFromString) as DateSelectionData?
            1 -> value.takeUnless { it.isEmpty() }?.let(serializer::deserializeFromString) as DateSelectionResultArgs?
            2 -> value.takeUnless { it.isEmpty() }?.let(serializer::deserializeFromString) as DefaultWebViewData?
            3 -> value.takeUnless { it.isEmpty() }?.let(serializer::deserializeFromString) as FiltersListResultArgs?
            4 -> value.takeUnless { it.isEmpty() }?.let(serializer::deserializeFromString) as GuestSelectionData?
            5 -> value.takeUnless { it.isEmpty() }?.let(serializer::deserializeFromString) as GuestSelectionResultArgs?
            6 -> value.takeUnless { it.isEmpty() }?.let(serializer::deserializeFromString) as PriceRangeFilterResultArgs?
            7 -> value.takeUnless { it.isEmpty() }?.let(serializer::deserializeFromString) as VacancyCalendarData?
            else -> value.takeUnless { it.isEmpty() }?.let(serializer::deserializeFromString) as VacancyCalendarResultArgs?
        }
    }
}
