package jp.co.valvilio.pointpartner.barcode;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

import jp.co.valvilio.sdtd.user.internal.EncryptedDataStore;

/**
 * Type-specific cache store object.
 */
final class EncryptedBarcodeStore {
	/**
	 * Entries are stored as a JSON list of strings in fixed order: number, renewAfter,
	 * pointsUsable, appId.
	 */
	private static final Type listType = new TypeToken<List<String>>() {
	}.getType();
	private final EncryptedDataStore dataStore;

	EncryptedBarcodeStore(Context context) {
		dataStore = new EncryptedDataStore(context, "rpc_barcode_cache");
	}

	/**
	 * Clears all of data.
	 */
	void clear() {
		dataStore.clear();
	}

	/**
	 * Loads {@link Barcode} information.
	 *
	 * @param key    for type-specific persistent.
	 * @return barcode of nullable.
	 */
	Barcode load(String key) {
		String value = dataStore.get(key, null);
		if (null != value) {
			try {
				// Bad JSON, too few elements or a non-numeric time all land in the catch and read
				// as no cache. Any pointsUsable text other than "true" reads as false.
				List<String> list = new Gson().fromJson(value, listType);
				ListIterator<String> iter = list.listIterator();
				String barcodeNumber = iter.next();
				long renewAfter = Long.valueOf(iter.next());
				boolean pointsUsable = Boolean.valueOf(iter.next());
				String appId = iter.next();

				return new Barcode(barcodeNumber, renewAfter, pointsUsable, appId);
			} catch (Exception failedToCast) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Substitutes and saves {@link Barcode} information.
	 *
	 * @param key     for type-specific persistent.
	 * @param barcode to save.
	 */
	void save(String key, Barcode barcode) {
		Gson gson = new Gson();
		// The element order must match what load() reads back.
		String value = gson.toJson(
			Arrays.asList(barcode.getBarcodeNumber(), Long.toString(barcode.getRenewAfter()),
				Boolean.toString(barcode.isPointsUsable()), barcode.getAppId()));
		dataStore.put(key, value);
	}
}
