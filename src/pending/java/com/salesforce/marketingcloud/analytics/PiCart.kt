/*
 * Holds a shopping cart as a list of cart items. It can turn the cart into a JSON array built from
 * each item's own JSON. It can also write the cart to a Parcel as an item count followed by each
 * item, and CartCreator reads them back in that same order.
 */
package com.salesforce.marketingcloud.analytics

import android.os.Parcel
import android.os.Parcelable
import com.salesforce.marketingcloud.MCKeep
import com.salesforce.marketingcloud.SdkLogger
import org.json.JSONArray
import org.json.JSONException

/**
 * A shopping cart.
 *
 * @see [Parcelable]
 *
 * @param cartItems The [PiCartItem]s currently in the cart.
 */
@MCKeep
data class PiCart(@get:JvmName("cartItems") val cartItems: List<PiCartItem>) : Parcelable {

    // Function-style accessor kept alongside the property getter
    @JvmName("_deprecated_cartItems")
    fun cartItems(): List<PiCartItem> = cartItems

    /**
     * Items are added one at a time. If an item throws a JSONException, the loop stops there, the
     * error is logged, and the items added so far are still returned.
     */
    fun _toJson(): JSONArray {
        val arr = JSONArray()
        try {
            cartItems.forEach { cartItem -> arr.put(cartItem._toJson()) }
        } catch (e: JSONException) {
            SdkLogger.log(AnalyticsManager.TAG, e) { "Unable to convert cart items to JSON." }
        }
        return arr
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count written here tells createFromParcel how many items to read, so both sides must
        // keep the count first.
        out.writeInt(cartItems.size)
        cartItems.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PiCart> = CartCreator()

        @JvmStatic
        fun create(cartItems: List<PiCartItem>): PiCart {
            return PiCart(cartItems)
        }
    }

    class CartCreator : Parcelable.Creator<PiCart> {
        override fun createFromParcel(parcel: Parcel) =
            PiCart(MutableList(parcel.readInt()) {
                PiCartItem.CREATOR.createFromParcel(parcel)
            })

        override fun newArray(size: Int): Array<PiCart?> {
            return arrayOfNulls(size)
        }
    }
}
