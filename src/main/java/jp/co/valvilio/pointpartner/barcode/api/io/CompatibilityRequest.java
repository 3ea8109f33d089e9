/*
 * Sends a device compatibility check as a JSON body rather than as form parameters. Its Builder
 * reads the TelephonyManager and the default display metrics when it is constructed. build() then
 * fills private holder classes with app settings from the BarcodeClient and with device, OS,
 * carrier and display details, and serializes them with Gson into the request body. The reply is
 * mapped straight into CompatibilityResponse with a plain Gson, without the checkJsonError step
 * the other requests use.
 */
package jp.co.valvilio.pointpartner.barcode.api.io;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import jp.co.valvilio.pointpartner.barcode.api.model.CompatibilityResponse;
import jp.co.valvilio.pointpartner.barcode.utility.BarcodeUtils;

class CompatibilityRequest extends BarcodeBaseRequest<CompatibilityResponse> {
    /**
     * This value is sent as the deviceType field of the JSON body.
     */
    private static final String DEVICE_TYPE = "android";
    /**
     * getBodyContentType returns this value and getBody supplies the matching bytes, so the server
     * reads the body as JSON.
     */
    private static final String BODY_CONTENT_TYPE = "application/json;charset=utf-8";
    /**
     * Holds the JSON produced by Builder.getDeviceCompatibilityPostParameters. It is set once in
     * the constructor and read on every getBody call.
     */
    private String postParams;

    /**
     * This override supplies the whole body, so body parameters are not used for this request.
     * String.getBytes() encodes with the platform default charset, which on Android is UTF-8.
     */
    @Override
    public byte[] getBody() {
        return postParams.getBytes();
    }

    /**
     * Creates a request that checks whether the device supports Barcode usage.
     *
     * @param client              Client holding the app settings
     * @param postParams          JSON body with app and device details
     * @param compatibilityResult Callback for compatibility result
     * @param errorListener       Callback for errors
     */
    private CompatibilityRequest(BarcodeClient client, String postParams, final Response.Listener<CompatibilityResponse> compatibilityResult, final Response.ErrorListener errorListener) {
        super(client, compatibilityResult, errorListener);
        setMethod(Request.Method.POST);
        this.postParams = postParams;
        setPath(BarcodeClient.PATH_GET_COMPATIBILITY);
    }

    /**
     * No checkJsonError step runs here. An error payload is mapped into CompatibilityResponse as
     * far as its field names match, and Gson ignores unknown keys.
     */
    @Override
    public CompatibilityResponse parseDecoded(String rawData) {
        Gson gson = new Gson();
        return gson.fromJson(rawData, CompatibilityResponse.class);
    }

    @Override
    public String getBodyContentType() {
        return BODY_CONTENT_TYPE;
    }

    /**
     * Construct a Builder with a Context first, then call build or
     * getDeviceCompatibilityPostParameters, which use the services and metrics read in the
     * constructor.
     */
    public static class Builder {
        private Context mContext;
        /**
         * This field is static, so all Builders share it. Each Builder constructor overwrites it
         * with the manager from its own Context.
         */
        private static TelephonyManager telephonyManager;
        private DisplayMetrics metrics;

        /**
         * The display metrics are captured once here. A rotation or display change after this
         * point is not reflected in requests built by this Builder.
         */
        public Builder(Context context) {
            mContext = context;
            telephonyManager = (TelephonyManager) mContext.getSystemService(mContext.TELEPHONY_SERVICE);
            Display display = ((WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE)).getDefaultDisplay();
            metrics = new DisplayMetrics();
            display.getMetrics(metrics);
        }

        /**
         * The JSON is produced here, at build time. The clientClock inside it is the value of
         * BarcodeUtils.a() at that moment.
         */
        public CompatibilityRequest build(BarcodeClient client, final Response.Listener<CompatibilityResponse> compatibilityResult, final Response.ErrorListener errorListener) {
            return new CompatibilityRequest(client, getDeviceCompatibilityPostParameters(client), compatibilityResult, errorListener);
        }

        /**
         * Returns the body as a JSON string. Gson leaves out null fields by default, so, for
         * example, a client built without accessToken or appInstallationId sends no access_token
         * or clientAppInstallationId key.
         */
        public String getDeviceCompatibilityPostParameters(BarcodeClient client) {
            DeviceModelInfo deviceModelInfo = new DeviceModelInfo();
            deviceModelInfo.setBrand(Build.BRAND);
            deviceModelInfo.setManufacturer(Build.MANUFACTURER);
            deviceModelInfo.setDevice(Build.DEVICE);
            deviceModelInfo.setDisplay(Build.DISPLAY);
            deviceModelInfo.setModel(Build.MODEL);
            deviceModelInfo.setProduct(Build.PRODUCT);

            DeviceOSInfo deviceOSInfo = new DeviceOSInfo();
            deviceOSInfo.setRelease(Build.VERSION.RELEASE);
            // SDK_INT is an int, so the sdk key is always present in deviceOSInfo.
            deviceOSInfo.setSdk(Build.VERSION.SDK_INT);

            DeviceCarrierInfo deviceCarrierInfo = new DeviceCarrierInfo();
            // getNetworkOperatorName gives the carrier name and getSimOperator the MCC followed by
            // the MNC. On a device without a SIM or network these can be empty strings, which are
            // still serialized.
            deviceCarrierInfo.setName(telephonyManager.getNetworkOperatorName());
            deviceCarrierInfo.setMccmnc(telephonyManager.getSimOperator());

            DeviceDisplayInfo deviceDisplayInfo = new DeviceDisplayInfo();
            // For a 1080 x 1920 screen at 480 dpi the serialized object is
            // {"heightpx":1920,"widthpx":1080,"densityDpi":480,"xdpi":…,"ydpi":…}, with the exact
            // xdpi and ydpi floats as reported.
            deviceDisplayInfo.setWidthpx(metrics.widthPixels);
            deviceDisplayInfo.setHeightpx(metrics.heightPixels);
            deviceDisplayInfo.setDensityDpi(metrics.densityDpi);
            deviceDisplayInfo.setXdpi(metrics.xdpi);
            deviceDisplayInfo.setYdpi(metrics.ydpi);

            AppDetails appDetails = new AppDetails();
            appDetails.setAccess_token(client.getAccessToken());
            appDetails.setAppId(client.getAppId());
            appDetails.setAppVer(client.getAppVersion());
            appDetails.setAppKey(client.getAppKey());
            // The client's staging flag is sent as the boolean isTest, which is always serialized
            // because it is a primitive.
            appDetails.setIsTest(client.getStaging());
            appDetails.setDeviceType(DEVICE_TYPE);
            // This is the same clock source BarcodeRequest uses for its client-clock parameter.
            appDetails.setClientClock(BarcodeUtils.a());
            appDetails.setClientAppInstallationId(client.getAppInstallationId());
            // The SDK version is a fixed literal; change it here when this code's version changes.
            appDetails.setBarcodeSdkVersion("1.7.0");
            appDetails.setDeviceModelInfo(deviceModelInfo);
            appDetails.setDeviceOSInfo(deviceOSInfo);
            appDetails.setDeviceCarrierInfo(deviceCarrierInfo);
            // Each holder becomes a nested JSON object under the key given by the matching
            // @SerializedName in AppDetails.
            appDetails.setDeviceDisplayInfo(deviceDisplayInfo);

            //Serialize and return the object
            Gson compatibilityGson = new Gson();
            // Gson reads the private fields by reflection, so the setters are the only writers.
            // The @SerializedName values, not the Java field names, set the JSON keys.
            return compatibilityGson.toJson(appDetails);
        }

        /**
         * Serialized as the deviceModelInfo object from the Build fields that
         * getDeviceCompatibilityPostParameters sets.
         */
        private class DeviceModelInfo {

            @SerializedName("brand")
            private String brand;

            @SerializedName("manufacturer")
            private String manufacturer;

            @SerializedName("device")
            private String device;

            @SerializedName("display")
            private String display;

            @SerializedName("model")
            private String model;

            @SerializedName("product")
            private String product;

            @SerializedName("release")
            private String release;

            @SerializedName("sdk")
            private String sdk;

            private String getBrand() {
                return brand;
            }

            private String getDevice() {
                return device;
            }

            private String getDisplay() {
                return display;
            }

            private String getManufacturer() {
                return manufacturer;
            }

            private String getModel() {
                return model;
            }

            private String getProduct() {
                return product;
            }

            private String getRelease() {
                return release;
            }

            private String getSdk() {
                return sdk;
            }

            private void setBrand(String brand) {
                this.brand = brand;
            }

            private void setDevice(String device) {
                this.device = device;
            }

            private void setDisplay(String display) {
                this.display = display;
            }

            private void setManufacturer(String manufacturer) {
                this.manufacturer = manufacturer;
            }

            private void setModel(String model) {
                this.model = model;
            }

            private void setProduct(String product) {
                this.product = product;
            }

            private void setRelease(String release) {
                this.release = release;
            }

            private void setSdk(String sdk) {
                this.sdk = sdk;
            }
        }

        /**
         * Serialized as the deviceOSInfo object; release is the Android version string and sdk the
         * API level.
         */
        private class DeviceOSInfo {

            @SerializedName("release")
            private String release;

            /**
             * This is a primitive int, so 0 would be sent if it were never set.
             */
            @SerializedName("sdk")
            private int sdk;


            private String getRelease() {
                return release;
            }

            private int getSdk() {
                return sdk;
            }

            private void setRelease(String release) {
                this.release = release;
            }

            private void setSdk(int sdk) {
                this.sdk = sdk;
            }

        }

        /**
         * Serialized as the deviceCarrierInfo object, with the network operator name and the SIM
         * operator code.
         */
        private class DeviceCarrierInfo {

            @SerializedName("name")
            private String name;

            @SerializedName("mccmnc")
            private String mccmnc;


            private String getMccmnc() {
                return mccmnc;
            }

            private String getName() {
                return name;
            }

            private void setMccmnc(String mccmnc) {
                this.mccmnc = mccmnc;
            }

            private void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Serialized as the deviceDisplayInfo object. All of its fields are primitives, so every
         * key is always present.
         */
        private class DeviceDisplayInfo {

            @SerializedName("heightpx")
            private int heightpx;

            @SerializedName("widthpx")
            private int widthpx;

            @SerializedName("densityDpi")
            private int densityDpi;

            /**
             * xdpi and ydpi are floats and go into the JSON with their fractional part.
             */
            @SerializedName("xdpi")
            private float xdpi;

            @SerializedName("ydpi")
            private float ydpi;

            private int getDensityDpi() {
                return densityDpi;
            }

            private int getHeightpx() {
                return heightpx;
            }

            private int getWidthpx() {
                return widthpx;
            }

            private float getXdpi() {
                return xdpi;
            }

            private float getYdpi() {
                return ydpi;
            }

            private void setDensityDpi(int densityDpi) {
                this.densityDpi = densityDpi;
            }

            private void setHeightpx(int heightpx) {
                this.heightpx = heightpx;
            }

            private void setWidthpx(int widthpx) {
                this.widthpx = widthpx;
            }

            private void setXdpi(float xdpi) {
                this.xdpi = xdpi;
            }

            private void setYdpi(float ydpi) {
                this.ydpi = ydpi;
            }

        }

        /**
         * The top-level JSON object of the compatibility body. Its keys mix access_token with
         * camelCase names, and the server receives them exactly as written in the annotations.
         */
        private class AppDetails {

            /**
             * The access token travels in this body field in addition to the Authorization header
             * that BarcodeBaseRequest sets.
             */
            @SerializedName("access_token")
            private String access_token;

            @SerializedName("isTest")
            private boolean isTest;

            @SerializedName("appId")
            private String appId;

            /**
             * This takes the client's int app version, which is 0 when the builder never set one.
             */
            @SerializedName("appVer")
            private int appVer;

            @SerializedName("appKey")
            private String appKey;

            @SerializedName("deviceType")
            private String deviceType;

            @SerializedName("clientClock")
            private String clientClock;

            @SerializedName("clientAppInstallationId")
            private String clientAppInstallationId;

            @SerializedName("barcodeSdkVersion")
            private String barcodeSdkVersion;

            @SerializedName("deviceModelInfo")
            private DeviceModelInfo deviceModelInfo;

            @SerializedName("deviceOSInfo")
            private DeviceOSInfo deviceOSInfo;

            @SerializedName("deviceCarrierInfo")
            private DeviceCarrierInfo deviceCarrierInfo;

            @SerializedName("deviceDisplayInfo")
            private DeviceDisplayInfo deviceDisplayInfo;

            private String getAccess_token() {
                return access_token;
            }

            private boolean getIsTest() {
                return isTest;
            }

            private String getAppId() {
                return appId;
            }

            private int getAppVer() {
                return appVer;
            }

            private String getAppKey() {
                return appKey;
            }

            private String getDeviceType() {
                return deviceType;
            }

            private String getClientClock() {
                return clientClock;
            }

            private String getClientAppInstallationId() {
                return clientAppInstallationId;
            }

            private String getBarcodeSdkVersion() {
                return barcodeSdkVersion;
            }

            private DeviceModelInfo getDeviceModelInfo() {
                return deviceModelInfo;
            }

            private DeviceOSInfo getDeviceOSInfo() {
                return deviceOSInfo;
            }

            private DeviceCarrierInfo getDeviceCarrierInfo() {
                return deviceCarrierInfo;
            }

            private DeviceDisplayInfo getDeviceDisplayInfo() {
                return deviceDisplayInfo;
            }

            private void setAccess_token(String accesstoken) {
                this.access_token = accesstoken;
            }

            private void setIsTest(boolean isTest) {
                this.isTest = isTest;
            }

            private void setAppId(String appId) {
                this.appId = appId;
            }

            private void setAppVer(int appVer) {
                this.appVer = appVer;
            }

            private void setAppKey(String appKey) {
                this.appKey = appKey;
            }

            private void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            private void setClientClock(String clientClock) {
                this.clientClock = clientClock;
            }

            private void setClientAppInstallationId(String clientAppInstallationId) {
                this.clientAppInstallationId = clientAppInstallationId;
            }

            private void setBarcodeSdkVersion(String barcodeSdkVersion) {
                this.barcodeSdkVersion = barcodeSdkVersion;
            }

            private void setDeviceModelInfo(DeviceModelInfo deviceModelInfo) {
                this.deviceModelInfo = deviceModelInfo;
            }

            private void setDeviceOSInfo(DeviceOSInfo deviceOSInfo) {
                this.deviceOSInfo = deviceOSInfo;
            }

            private void setDeviceCarrierInfo(DeviceCarrierInfo deviceCarrierInfo) {
                this.deviceCarrierInfo = deviceCarrierInfo;
            }

            private void setDeviceDisplayInfo(DeviceDisplayInfo deviceDisplayInfo) {
                this.deviceDisplayInfo = deviceDisplayInfo;
            }
        }
    }
}
