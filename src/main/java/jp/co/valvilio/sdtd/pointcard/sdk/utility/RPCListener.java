package jp.co.valvilio.sdtd.pointcard.sdk.utility;

/**
 * Told when the point card screen opened by RPCManager.openBarcode finishes.
 */
public interface RPCListener {
    void onResult(boolean resultOk);
}
