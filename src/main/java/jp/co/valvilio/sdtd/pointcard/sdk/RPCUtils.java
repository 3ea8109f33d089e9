/*
 * Static helpers for formatting card numbers and points, hashing a string to hex, and checking
 * connectivity.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.util.Locale;

class RPCUtils {

	static String formatCardNumber(final String number) {
		if (number == null) {
			return null;
		}
		// Each run of four characters gets four spaces after it, then trailing whitespace is cut.
		// Example: "123456" becomes "1234    56", and sixteen digits become four groups with no
		// trailing spaces.
		return number.replaceAll(".{4}", "$0    ").replaceAll("\\s+$", "");
	}

	// Format number of points accordingly.
	static String formatPoints(final int number) {
		// Example: 1234567 becomes "1,234,567".
		return NumberFormat.getInstance(Locale.JAPAN).format(number);
	}

	/**
	 * Returns the lower-case hexadecimal MD5 digest of the given string.
	 */
	@SuppressWarnings("SameParameterValue")
	static String md5Hex(final String string) {
		if (string == null) {
			return null;
		}
		final MessageDigest digest;
		try {
			digest = MessageDigest.getInstance("md5");
			// getBytes uses the platform default charset, so for non-ASCII text the digest depends
			// on it.
			digest.update(string.getBytes());
			final byte messagedigest[] = digest.digest();
			final StringBuilder hexString = new StringBuilder();
			for (byte aMessagedigest : messagedigest) {
				// Each byte gives two uppercase hex digits, which are lowercased after the loop;
				// the 16 digest bytes give 32 characters.
				hexString.append(String.format("%02X", aMessagedigest));
			}
			return hexString.toString().toLowerCase();
		} catch (final NoSuchAlgorithmException e) {
			// A missing algorithm yields an empty string, whereas null input yields null.
			return "";
		}
	}

	static boolean isNetworkConnected(Context context) {
		boolean result = false;
		ConnectivityManager connectivityManager =
				(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns false when there is no ConnectivityManager or no active network.
		if (null != connectivityManager) {
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if (null != networkInfo) {
				result = networkInfo.isConnected();
			}
		}
		return result;
	}
}
