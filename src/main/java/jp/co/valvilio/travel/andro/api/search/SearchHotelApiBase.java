/*
 * Shared parsing for the hotel search endpoints, built on ApiBase's fields jsonBody, status,
 * statusMessage and maintenance. setErrorResponse reads an error reply from openReader, parses it
 * into jsonBody and runs parseHeader to copy the error description onto the response. parseHeader
 * treats a reply as an error only when it has an "error" key. parseHotel maps one element of a
 * "hotels" array to a HotelDetail, which subclasses collect in their parseBody. A full-detail
 * constructor is used when policy info is present, and a basic one otherwise.
 */
package jp.co.valvilio.travel.andro.api.search;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.util.List;

import jp.co.valvilio.travel.andro.api.base.ApiBase;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.util.JSONUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search API の共通処理。
 */
public class SearchHotelApiBase<T> extends ApiBase<T> {

  protected String requestUrl2 = null;

  public SearchHotelApiBase(Context context) {
    super(context);
  }

  /* エラーレスポンスの本文を読み込み、エラーメッセージをレスポンスにセットする。 */
  @Override
  protected ApiResponse<T> setErrorResponse(ApiResponse<T> response) {
    // The base class's error handling runs first; the message set below is layered on top of it.
    super.setErrorResponse(response);

    BufferedReader bufferedReader = null;
    try {
      StringBuilder jsonText = new StringBuilder();

      // Lines are joined without separators, which keeps JSON valid because line breaks between
      // tokens are only whitespace.
      bufferedReader = openReader();
      String line;
      while ((line = bufferedReader.readLine()) != null) {
        jsonText.append(line);
      }

      // jsonBody must be set before parseHeader runs, since parseHeader reads it.
      jsonBody = parseJson(jsonText.toString());
      parseHeader();
      // If the body has no "error" key, parseHeader takes the success branch and statusMessage
      // keeps whatever value it already had.
      response.setStatusMessage(statusMessage);
      return response;

    } catch (Exception ex) {
      // Any failure, such as an I/O error or malformed JSON, is logged under tag TRV_API and the
      // method returns null instead of the response, so callers must handle null.
      Log.e("TRV_API", ex.getMessage(), ex);
      return null;
    } finally {
      // Close failures are swallowed so they cannot replace the value already chosen by the try or
      // catch block.
      try {
        if (bufferedReader != null) {
          bufferedReader.close();
        }
      } catch (Exception ex) {
      }
    }
  }

  /* レスポンスからステータス命令などをパースして各種パラメータをセットする.  */
  @Override
  protected void parseHeader() throws JSONException {
    // ヘッダ部をパース
    if (jsonBody.has("error")) {
      // エラーの時.
      statusMessage = jsonBody.has("error_description") ?
          jsonBody.getString("error_description") : null;
    } else {
      // 成功時.
      status = ApiResponseType.SUCCESS.getResponseStatus();
      // Only the success branch sets status and clears maintenance; an error reply leaves both as
      // they were and changes only statusMessage.
      maintenance = false;
    }
  }

  /* 施設情報の取得 */
  protected HotelDetail parseHotel(JSONObject json) throws JSONException {
    // 施設情報の取得
    JSONObject hotelJson = json.getJSONObject("hotel");

    // hotelBasicInfo（基本情報）を取り出す.
    JSONObject hotelBasicInfoJson = hotelJson.getJSONObject("hotelBasicInfo");

    // Three outcomes: with hotelPolicyInfo containing availableCreditCard the long constructor is
    // used; with hotelPolicyInfo lacking it the result is null; without hotelPolicyInfo the short
    // constructor is used. For example, {hotelBasicInfo, hotelPolicyInfo:{note}} gives null, while
    // {hotelBasicInfo} alone gives a basic HotelDetail.
    HotelDetail hotelDetail;
    if (hotelJson.has("hotelPolicyInfo")) {

      JSONObject hotelPolicyInfoJson = hotelJson.getJSONObject("hotelPolicyInfo");
      // The detail and facilities blocks are optional; when one is absent, every value taken from
      // it below becomes null.
      JSONObject hotelDetailInfoJson = hotelJson.has("hotelDetailInfo") ?
          hotelJson.getJSONObject("hotelDetailInfo") : null;
      JSONObject hotelFacilitiesInfoJson = hotelJson.has("hotelFacilitiesInfo") ?
          hotelJson.getJSONObject("hotelFacilitiesInfo") : null;

      if (hotelPolicyInfoJson.has("availableCreditCard")) {

        // Several locals differ from their JSON keys: location1 and location2 come from address1
        // and address2, psTel from telephoneNo, manualReserveTel from faxNo, and publicTransit
        // from access.
        String hotelNo =
            JSONUtil.getStringSafe(hotelBasicInfoJson, "hotelNo");                                    // 施設番号
        String hotelName = JSONUtil.getStringSafe(hotelBasicInfoJson, "hotelName");                   // 施設名
        String hotelSpecial =
            JSONUtil.getStringSafe(hotelBasicInfoJson, "hotelSpecial");                               // 施設紹介文
        String hotelImageUrl =
            JSONUtil.getStringSafe(hotelBasicInfoJson, "hotelImageUrl");                              // 写真URL
        String userReview = JSONUtil.getStringSafe(hotelBasicInfoJson, "userReview");                 // ユーザレビュー数
        String postalCode = JSONUtil.getStringSafe(hotelBasicInfoJson, "postalCode");                 // 郵便番号
        String location1 = JSONUtil.getStringSafe(hotelBasicInfoJson, "address1");                    // 施設住所1
        String location2 = JSONUtil.getStringSafe(hotelBasicInfoJson, "address2");                    // 施設住所2
        String longitude =
            JSONUtil.getStringSafe(hotelBasicInfoJson, "longitude");                                  // 経度データ
        String latitude = JSONUtil.getStringSafe(hotelBasicInfoJson, "latitude");                     // 緯度データ
        String psTel = JSONUtil.getStringSafe(hotelBasicInfoJson, "telephoneNo");                     // 代表電話番号
        String manualReserveTel =
            JSONUtil.getStringSafe(hotelBasicInfoJson, "faxNo");                                      // 代表FAX番号
        String publicTransit =
            JSONUtil.getStringSafe(hotelBasicInfoJson, "access");                                     // アクセス情報
        String parkingInformation = JSONUtil.getStringSafe(hotelBasicInfoJson, "parkingInformation"); // 駐車場情報
        String nearestStation = JSONUtil.getStringSafe(hotelBasicInfoJson, "nearestStation");         // 直近の駅
        String roomImageUrl = JSONUtil.getStringSafe(hotelBasicInfoJson, "roomImageUrl");             // 客室写真URL
        String reviewAverage =
            JSONUtil.getStringSafe(hotelBasicInfoJson, "reviewAverage");                              // ユーザーレビュー評価
        String reviewCount =
            JSONUtil.getStringSafe(hotelBasicInfoJson, "reviewCount");                                // ユーザーレビュー件数
        String hotelInfoUrl =
            JSONUtil.getStringSafe(hotelBasicInfoJson, "hotelInformationUrl");                        // 施設情報URL
        String reviewUrl = JSONUtil.getStringSafe(hotelBasicInfoJson, "reviewUrl");                   // ユーザーレビューURL
        String note = JSONUtil.getStringSafe(hotelPolicyInfoJson, "note");                            // 注意事項
        // Of the text fields, only the cancel policy goes through sanitizeText before being
        // stored.
        String cancelPolicy =
            sanitizeText(JSONUtil.getStringSafe(hotelPolicyInfoJson, "cancelPolicy"));                                   // キャンセルポリシー
        // The list is read by giving the container key availableCreditCard and the inner key card
        // to JSONUtil.getStringListByKey.
        List<String> creditList = JSONUtil.getStringListByKey(hotelPolicyInfoJson, "availableCreditCard", "card");        // 利用可能クレジットカード名
        String creditNote = JSONUtil.getStringSafe(hotelPolicyInfoJson, "aboutCreditCardNote");       // クレジットカード注意情報
        String rakutenPoint =
            JSONUtil.getStringSafe(hotelPolicyInfoJson, "aboutPointAdd");                             // ポイントについて
        String nmilePoint =
            JSONUtil.getStringSafe(hotelPolicyInfoJson, "aboutMileageAdd");                           // ANAマイレージクラブポイントについて
        // The inquiry number comes from reserveTelephoneNo in the detail block, not from the basic
        // info's telephoneNo.
        String insTel = (hotelDetailInfoJson != null) ?
            JSONUtil.getStringSafe(hotelDetailInfoJson, "reserveTelephoneNo") :
            null;  // 問い合わせ先
        String roomNum = (hotelFacilitiesInfoJson != null) ?
            JSONUtil.getStringSafe(hotelFacilitiesInfoJson, "hotelRoomNum") :
            null;               // 客室数
        List<String> propertiesRoom =
            (hotelFacilitiesInfoJson != null) ? JSONUtil.getStringListByKey(hotelFacilitiesInfoJson, "roomFacilities", "item") :
                null;  // 客室設備
        List<String> propertiesHotel =
            (hotelFacilitiesInfoJson != null) ? JSONUtil.getStringListByKey(hotelFacilitiesInfoJson, "hotelFacilities", "item") :
                null;  // 施設設備
        List<String> bathrooms =
            (hotelFacilitiesInfoJson != null) ? JSONUtil.getStringListByKey(hotelFacilitiesInfoJson, "aboutBath", "bathType") :
                null;  // 場内のお風呂の種類
        List<String> disabledProperty = JSONUtil.getStringListByKey(hotelFacilitiesInfoJson, "handicappedFacilities", "item");
        // aboutLeisure arrives as one string and is handed to splitToList with a comma separator
        // to produce the activity list.
        List<String> activitiesArray = (hotelFacilitiesInfoJson != null) ?
            splitToList(JSONUtil.getStringSafe(hotelFacilitiesInfoJson, "aboutLeisure"), ",") :
            null;

        // Arguments are positional and mostly Strings, so their order must match the HotelDetail
        // constructor exactly; a swapped pair still compiles.
        hotelDetail = new HotelDetail(hotelNo, hotelName, hotelSpecial, hotelImageUrl,
            userReview, postalCode, location1, location2, longitude, latitude,
            psTel, manualReserveTel, publicTransit, parkingInformation, nearestStation,
            roomImageUrl, reviewAverage, reviewCount, hotelInfoUrl, reviewUrl,
            note, cancelPolicy, creditList, creditNote,
            rakutenPoint, nmilePoint, insTel, roomNum,
            propertiesRoom, propertiesHotel, bathrooms, disabledProperty, activitiesArray);

        // Check-in and check-out times, the last check-in time and the area name are not
        // constructor arguments; they are assigned afterwards, and only when the detail block
        // exists.
        if (hotelDetailInfoJson != null) {
          hotelDetailInfoJson = hotelJson.getJSONObject("hotelDetailInfo");
          String checkinTime = JSONUtil.getStringSafe(hotelDetailInfoJson, "checkinTime");
          String checkoutTime = JSONUtil.getStringSafe(hotelDetailInfoJson, "checkoutTime");
          String lastCheckinTime = JSONUtil.getStringSafe(hotelDetailInfoJson, "lastCheckinTime");
          String areaName = JSONUtil.getStringSafe(hotelDetailInfoJson, "areaName");
          hotelDetail.checkinTime = checkinTime;
          hotelDetail.checkoutTime = checkoutTime;
          hotelDetail.lastCheckinTime = lastCheckinTime;
          hotelDetail.areaName = areaName;
        }

      } else {
        // Callers add this null to their result list unchanged.
        hotelDetail = null;
      }

    } else {
      // The basic branch reads no postalCode, but adds hotelThumbnailUrl and hotelMinCharge
      // (stored as minRate), and uses a different HotelDetail overload.
      String hotelNo =
          JSONUtil.getStringSafe(hotelBasicInfoJson, "hotelNo");                                    // 施設番号
      String hotelName = JSONUtil.getStringSafe(hotelBasicInfoJson, "hotelName");                   // 施設名
      String hotelSpecial =
          JSONUtil.getStringSafe(hotelBasicInfoJson, "hotelSpecial");                               // 施設紹介文
      String hotelImageUrl =
          JSONUtil.getStringSafe(hotelBasicInfoJson, "hotelImageUrl");                              // 写真URL
      String userReview = JSONUtil.getStringSafe(hotelBasicInfoJson, "userReview");                 // ユーザレビュー数
      String location1 = JSONUtil.getStringSafe(hotelBasicInfoJson, "address1");                    // 施設住所1
      String location2 = JSONUtil.getStringSafe(hotelBasicInfoJson, "address2");                    // 施設住所2
      String longitude = JSONUtil.getStringSafe(hotelBasicInfoJson, "longitude");                   // 経度データ
      String latitude = JSONUtil.getStringSafe(hotelBasicInfoJson, "latitude");                     // 緯度データ
      String psTel = JSONUtil.getStringSafe(hotelBasicInfoJson, "telephoneNo");                     // 代表電話番号
      String manualReserveTel = JSONUtil.getStringSafe(hotelBasicInfoJson, "faxNo");                // 代表FAX番号
      String publicTransit = JSONUtil.getStringSafe(hotelBasicInfoJson, "access");                  // アクセス情報
      String parkingInformation = JSONUtil.getStringSafe(hotelBasicInfoJson, "parkingInformation"); // 駐車場情報
      String nearestStation = JSONUtil.getStringSafe(hotelBasicInfoJson, "nearestStation");         // 直近の駅
      String roomImageUrl = JSONUtil.getStringSafe(hotelBasicInfoJson, "roomImageUrl");             // 客室写真URL
      String reviewAverage =
          JSONUtil.getStringSafe(hotelBasicInfoJson, "reviewAverage");                              // ユーザーレビュー評価
      String reviewCount =
          JSONUtil.getStringSafe(hotelBasicInfoJson, "reviewCount");                                // ユーザーレビュー件数
      String hotelInfoUrl =
          JSONUtil.getStringSafe(hotelBasicInfoJson, "hotelInformationUrl");                        // 施設情報URL
      String hotelThumbnailUrl =
          JSONUtil.getStringSafe(hotelBasicInfoJson, "hotelThumbnailUrl");                          // 施設画像サムネイルURL
      String reviewUrl = JSONUtil.getStringSafe(hotelBasicInfoJson, "reviewUrl");                   // ユーザーレビューURL
      String minRate = JSONUtil.getStringSafe(hotelBasicInfoJson, "hotelMinCharge");                // 最安値

      // This overload takes 21 arguments in a different order from the long one, with thumbnail
      // URL and minimum charge at the end.
      hotelDetail = new HotelDetail(hotelNo, hotelName, hotelSpecial, hotelImageUrl, userReview,
          location1, location2, longitude, latitude,
          psTel, manualReserveTel, publicTransit, parkingInformation, nearestStation,
          roomImageUrl, reviewAverage, reviewCount, hotelInfoUrl, hotelThumbnailUrl,
          reviewUrl, minRate
      );
    }

    return hotelDetail;
  }
}
