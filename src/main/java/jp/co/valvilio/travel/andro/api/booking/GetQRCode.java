/*
 * Requests a QR code image for one booking's flight and returns it as a Bitmap. The constructor
 * stores the booking, passenger, direction and QR settings. fetchQRCode makes a timestamp and
 * nonce, has buildParams turn the stored fields into a sorted parameter map, and passes the token
 * and map to the inherited requestBitmap. Any exception on that path, including one from a null
 * field read in buildParams, is logged and becomes a null result.
 */
package jp.co.valvilio.travel.andro.api.booking;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;

import jp.co.valvilio.travel.andro.api.base.OAuthApiBase;
import jp.co.valvilio.travel.andro.beans.rakupack.QRCodeInfo;
import jp.co.valvilio.travel.andro.beans.rakupack.Seats;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * QRコードを取得するクラス。
 */
public class GetQRCode extends OAuthApiBase {

  /**
   * Supplies the text and the two dimensions that buildParams sends; a null value makes
   * buildParams throw, which fetchQRCode turns into a null result.
   */
  private QRCodeInfo qrCodeInfo;
  private String airlineCode;
  private int passengerCount;
  private String reservationCode;
  private Seats.FlightDirection flightDirection;

  /**
   * コンストラクタ。
   *
   * @param context Context
   * @param passengerCount 参加者管理番号
   * @param qrCodeInfo QRコード情報
   * @param airlineCode 航空会社コード
   * @param reservationCode 予約管理コード
   * @param flightDirection フライト方向
   */
  public GetQRCode(Context context, int passengerCount, QRCodeInfo qrCodeInfo,
                   String airlineCode, String reservationCode,
                   Seats.FlightDirection flightDirection) {
    super(context);
    this.qrCodeInfo = qrCodeInfo;
    this.airlineCode = airlineCode;
    this.passengerCount = passengerCount;
    this.reservationCode = reservationCode;
    this.flightDirection = flightDirection;
  }

  private Map<String, String> buildParams(String timeStamp, String nonce,
      String token) {
    // A TreeMap keeps the keys sorted, so the parameters are iterated in key order whatever order
    // they are put in.
    Map<String, String> params = new TreeMap<>();
    params.put("oauth_consumer_key", "CONSUMER_KEY_PLACEHOLDER");
    params.put("oauth_token", token);
    params.put("oauth_signature_method", "HMAC-SHA256");
    params.put("oauth_timestamp", timeStamp);
    params.put("oauth_nonce", nonce);
    params.put("oauth_version", "1.0");
    params.put("rakuten_oauth_api", "rakutentravel_myapi");
    params.put("akey", "AKEY_PLACEHOLDER");

    // Only an exact, case-sensitive match of the fixed airline code selects the first API name;
    // every other code, including a lowercase one, selects the second, and a null airlineCode
    // throws here.
    if (airlineCode.equals("ANA")) {
      params.put("api", "dpanaqr");
    } else {
      params.put("api", "dpjalqr");
    }
    // A count of zero or below leaves the parameter out, so only positive counts are sent; for
    // example 2 is sent as "2".
    if (passengerCount > 0) {
      params.put("noDpSankasyaKanri", Integer.toString(passengerCount));
    }
    if (StringUtils.isNotNullOrEmpty(reservationCode)) {
      params.put("cdDpYoyakuKanri", reservationCode);
    }
    // The QR text is sent under the error-correction key, the width under the version key and the
    // height under the size key; a dimension of zero is still sent, while a negative one is left
    // out.
    if (StringUtils.isNotNullOrEmpty(qrCodeInfo.qrText)) {
      params.put("errorCorrectLevel", qrCodeInfo.qrText);
    }
    if (qrCodeInfo.width >= 0) {
      params.put("version", Integer.toString(qrCodeInfo.width));
    }
    if (qrCodeInfo.height >= 0) {
      params.put("size", Integer.toString(qrCodeInfo.height));
    }
    // Sent on every call as the direction's integer code; a null flightDirection throws here.
    params.put("flightDirection", Integer.toString(flightDirection.typeInt));
    return params;
  }

  /**
   * QRコードを取得する。
   *
   * @param token アクセストークン
   * @return QRコードのBitmap、失敗時はnull
   */
  public Bitmap fetchQRCode(String token) {
    Bitmap bitmap;
    try {
      String timeStamp = getTimestamp();
      // The nonce is the timestamp with a random non-negative integer appended in decimal digits,
      // so nonces within the same timestamp are very unlikely to repeat.
      String nonce = timeStamp + new SecureRandom().nextInt(Integer.MAX_VALUE);
      // The same timestamp and nonce go into the map, and the token is passed both inside the map
      // and directly to requestBitmap.
      Map<String, String> params = buildParams(timeStamp, nonce, token);
      bitmap = requestBitmap(token, params);
    } catch (Exception e) {
      // Every exception, checked or unchecked, ends here: it is logged under the TRV_API tag and
      // not rethrown.
      Log.e("TRV_API", e.getMessage(), e);
      bitmap = null;
    }
    return bitmap;
  }
}
