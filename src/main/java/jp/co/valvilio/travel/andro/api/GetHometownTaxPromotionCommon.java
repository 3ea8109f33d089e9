/*
 * Builds a PromotionCommonJson from a promotion JSON file, taking only the Android-targeted
 * entries of its hotelList and hotelTop sections. parseHeader always reports success, and
 * parseBody fills the two sections independently of each other. fetchPromotion returns the parsed
 * data or null.
 */
package jp.co.valvilio.travel.andro.api;

import android.content.Context;
import android.util.Log;

import jp.co.valvilio.travel.andro.api.base.ApiBase;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.PromotionCommonJson;
import jp.co.valvilio.travel.andro.beans.PromotionCommonJson.HotelListBean;
import jp.co.valvilio.travel.andro.beans.PromotionCommonJson.HotelTopBean;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetHometownTaxPromotionCommon extends ApiBase<PromotionCommonJson> {

    public GetHometownTaxPromotionCommon(Context c) {
        super(c);
    }

    @Override
    protected void parseBody() {
        PromotionCommonJson result = new PromotionCommonJson();
        HotelListBean hotelListBean = new HotelListBean();
        HotelListBean.HeaderBanner headerBanner = new HotelListBean.HeaderBanner();
        HotelListBean.CopyDisplay copyDisplay = new HotelListBean.CopyDisplay();
        HotelListBean.MobileCopy mobileCopy = new HotelListBean.MobileCopy();
        // hotelList is parsed in its own try block, so a missing hotelList key or a malformed
        // entry sets only hotelListBean to null and hotelTop is still read. An error after some
        // parts were set discards those parts as well.
        try {
            //hotelList
            JSONObject hotelList = jsonBody.getJSONObject("hotelList");
            JSONObject dated = hotelList.optJSONObject("dated");
            // Without dated the bean stays non-null but empty, unlike the null an exception
            // produces.
            if (dated != null) {
                // headerBanner
                JSONArray hb = dated.optJSONArray("headerBanner");
                if (hb != null) {
                    for (int i = 0; i < hb.length(); i++) {
                        JSONObject header = hb.getJSONObject(i);
                        // Only the first entry whose target equals "android" exactly
                        // (case-sensitive) is taken. Its imagePath becomes the banner title and
                        // its modalSsiPath the image URL; optString gives an empty string for
                        // absent keys.
                        if ("android".equals(header.optString("target"))) {
                            headerBanner.setTitle(header.optString("imagePath"));
                            headerBanner.setImageUrl(header.optString("modalSsiPath"));
                            hotelListBean.setHeaderBanner(headerBanner);
                            break;
                        }
                    }
                }

                // copyDisplay
                JSONArray cd = dated.optJSONArray("copyDisplay");
                if (cd != null) {
                    for (int i = 0; i < cd.length(); i++) {
                        JSONObject copy = cd.getJSONObject(i);
                        // Copies imagePath, modalSsiPath, text, textColor and bgColor into title,
                        // subtitle, description, notice and footer, in that order.
                        if ("android".equals(copy.optString("target"))) {
                            copyDisplay.setTitle(copy.optString("imagePath"));
                            copyDisplay.setSubtitle(copy.optString("modalSsiPath"));
                            copyDisplay.setDescription(copy.optString("text"));
                            copyDisplay.setNotice(copy.optString("textColor"));
                            copyDisplay.setFooter(copy.optString("bgColor"));
                            hotelListBean.setCopyDisplay(copyDisplay);
                            break;
                        }
                    }
                }
                //mobileCopy
                JSONArray mc = dated.optJSONArray("mobileCopy");
                if (mc != null) {
                    for (int i = 0; i < mc.length(); i++) {
                        JSONObject mobile = mc.getJSONObject(i);
                        // copyLink feeds the title and text the body; when no entry matches, this
                        // sub-bean is never attached to hotelListBean.
                        if ("android".equals(mobile.optString("target"))) {
                            mobileCopy.setTitle(mobile.optString("copyLink"));
                            mobileCopy.setBody(mobile.optString("text"));
                            hotelListBean.setMobileCopy(mobileCopy);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            hotelListBean = null;
        }

        //hotelTop
        HotelTopBean hotelTopBean = new HotelTopBean();
        HotelTopBean.DatedBean datedBean = new HotelTopBean.DatedBean();
        // Same isolation for hotelTop: a failure here sets only hotelTopBean to null.
        try {
            JSONObject hotelTop = jsonBody.getJSONObject("hotelTop");
            JSONObject dated2 = hotelTop.optJSONObject("dated");
            if (dated2 != null) {
                //hometownBanner
                JSONArray hb2 = dated2.optJSONArray("hometownBanner");
                if (hb2 != null) {
                    for (int i = 0; i < hb2.length(); i++) {
                        JSONObject banner = hb2.getJSONObject(i);
                        // From the first exact "android" banner, imagePath goes to date and
                        // bgColor goes to text.
                        if ("android".equals(banner.optString("target"))) {
                            datedBean.setDate(banner.optString("imagePath"));
                            datedBean.setText(banner.optString("bgColor"));
                            hotelTopBean.setDated(datedBean);
                            break;
                        }
                    }
                }

            }
        } catch (Exception e) {
            hotelTopBean = null;
        }
        // After the catch blocks either section may be null, so consumers must check each one
        // separately.
        result.setHotelList(hotelListBean);
        result.setHotelTop(hotelTopBean);
        this.data = result;

    }

    @Override
    protected void parseHeader() {
        this.status = ApiResponseType.SUCCESS.getResponseStatus();
    }

    public PromotionCommonJson fetchPromotion() {
        PromotionCommonJson promotionCommon = null;
        String url = "https://www.example/share/promotion/json/promotion_common.json";

        try {
            ApiResponse<PromotionCommonJson> apiResponse = requestWithUrl(url);
            // Returns data only on success or restore; a failed response, or an exception (which
            // is logged), gives null.
            if (apiResponse.isSuccessOrRestored()) {
                promotionCommon = apiResponse.getData();
                return promotionCommon;
            }

        } catch (Exception e) {
            Log.e("TRV_API", e.getMessage(), e);
        }
        return promotionCommon;
    }
}
