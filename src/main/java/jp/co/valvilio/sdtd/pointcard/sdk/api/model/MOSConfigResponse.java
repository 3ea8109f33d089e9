package jp.co.valvilio.sdtd.pointcard.sdk.api.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

/**
 * The point card's remote settings: delays before the barcode and the points are shown.
 */
@AutoParcelGson
public abstract class MOSConfigResponse implements Parcelable {

    public abstract int getBarcodeDelayTimeSDK();

    public abstract int getBarcodeDelayPointsSDK();

    public static abstract class Builder {
        public abstract Builder barcodeDelayTimeSDK(int barcodeDelayTimeSDK);

        public abstract Builder barcodeDelayPointsSDK(int barcodeDelayPointsSDK);

        public abstract MOSConfigResponse build();
    }
}
