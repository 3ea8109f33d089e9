package jp.co.valvilio.pointpartner.barcode;

/**
 * A cached one-time barcode: its number, when to renew it (epoch millis), whether points can be
 * used and the app id it was issued for.
 */
class Barcode {
	private final String barcodeNumber;
	private final long renewAfter;
	private final boolean pointsUsable;
	private final String appId;

	Barcode(String barcodeNumber, long renewAfter, boolean pointsUsable, String appId) {
		this.barcodeNumber = barcodeNumber;
		this.renewAfter = renewAfter;
		this.pointsUsable = pointsUsable;
		this.appId = appId;
	}

	String getBarcodeNumber() {
		return barcodeNumber;
	}

	long getRenewAfter() {
		return renewAfter;
	}

	boolean isPointsUsable() {
		return pointsUsable;
	}

	String getAppId() {
		return appId;
	}
}
