/*
 * Copies one Parcelable extra between intents; a missing or null extra leaves the target intent
 * untouched.
 */
package jp.co.valvilio.travel.andro.util;

import android.content.Intent;
import android.os.Parcelable;

public class IntentUtil {
	
	public static void copyParcelableExtra(String key, Intent from, Intent to) {
		if(from.hasExtra(key) && from.getParcelableExtra(key) != null) {
			to.putExtra(key, (Parcelable) from.getParcelableExtra(key));
		}
	}

}
