/*
 * Moves one of four value types between a Bundle, a saved-state handle and string input, with kind
 * choosing the type: 0 is CancelPolicies, 1 is MemberRankBenefit, 2 is an ArrayList of
 * ProviderFaq, and any other value is SearchType. Every method repeats the same when dispatch, so
 * one instance handles a single type, and a stored value of another type fails its cast with
 * ClassCastException. Bundles use the parcelable getters and putters. Strings go through
 * stringSerializer.deserializeParcelable, and the saved-state path goes through D2_2.m and
 * savedStateHandle.c.
 */
package saved

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.T
import com.google.android.gms.internal.measurement.D2_2
import app.dispatch.TaggedDelegate
import jp.co.valvilio.travel.andro.provider.data.CancelPolicies
import jp.co.valvilio.travel.andro.provider.data.MemberRankBenefit
import jp.co.valvilio.travel.andro.provider.data.ProviderFaq
import jp.co.valvilio.travel.andro.search.data.SearchType
import savedstate.BundleStore

class ParcelableValueAdapter(
    @JvmField val stringSerializer: TaggedDelegate,
    // Selects which value type this adapter handles
    @JvmField val kind: Int,
) : BundleStore(true) {
    /**
     * A missing key gives null, and the nullable casts pass it through.
     */
    override fun get(bundle: Bundle, key: String): Any? {
        return when (kind) {
            0 -> bundle.getParcelable<Parcelable>(key) as CancelPolicies?
            1 -> bundle.getParcelable<Parcelable>(key) as MemberRankBenefit?
            2 -> bundle.getParcelableArrayList<Parcelable>(key)
            else -> bundle.getParcelable<Parcelable>(key) as SearchType?
        }
    }

    override fun parseValue(value: String): Any? {
        when (kind) {
            0 -> {
                // An empty string stands for null. Any other value must deserialize to the kind's
                // type, or the cast throws.
                return if (value == "") null else stringSerializer.deserializeParcelable(value) as CancelPolicies
            }
            1 -> {
                return if (value == "") null else stringSerializer.deserializeParcelable(value) as MemberRankBenefit
            }
            2 -> {
                val list: ArrayList<ProviderFaq>?
                if (value == "") {
                    list = null
                } else if (value == "") {
                    list = ArrayList()
                } else {
                    // Drops the first and last characters before splitting, then deserializes each
                    // part in order. A one-character value makes subSequence(1, 0) throw.
                    val parts = value.subSequence(1, value.length - 1).split("")
                    val items = ArrayList<ProviderFaq>()
                    for (part in parts) {
                        items.add(stringSerializer.deserializeParcelable(part) as ProviderFaq)
                    }
                    list = items
                }
                return list
            }
            else -> {
                return if (value == "") null else stringSerializer.deserializeParcelable(value) as SearchType
            }
        }
    }

    /**
     * Every cast is to a nullable type, so a null value is written as null.
     */
    override fun put(bundle: Bundle, key: String, value: Any?) {
        when (kind) {
            0 -> bundle.putParcelable(key, value as CancelPolicies?)
            1 -> bundle.putParcelable(key, value as MemberRankBenefit?)
            2 -> bundle.putParcelableArrayList(key, value as ArrayList<ProviderFaq>?)
            else -> bundle.putParcelable(key, value as SearchType?)
        }
    }

    /**
     * Kind 2 casts only to ArrayList<*>, so the element type is not checked here.
     */
    override fun restore(savedStateHandle: T, key: String): Any? {
        return when (kind) {
            0 -> D2_2.m(savedStateHandle, "savedStateHandle", key, "key", key) as CancelPolicies?
            1 -> D2_2.m(savedStateHandle, "savedStateHandle", key, "key", key) as MemberRankBenefit?
            2 -> D2_2.m(savedStateHandle, "savedStateHandle", key, "key", key) as ArrayList<*>?
            else -> D2_2.m(savedStateHandle, "savedStateHandle", key, "key", key) as SearchType?
        }
    }

    override fun save(savedStateHandle: T, key: String, value: Any?) {
        when (kind) {
            0 -> savedStateHandle.c(value as CancelPolicies?, key)
            1 -> savedStateHandle.c(value as MemberRankBenefit?, key)
            2 -> savedStateHandle.c(value as ArrayList<*>?, key)
            else -> savedStateHandle.c(value as SearchType?, key)
        }
    }
}
