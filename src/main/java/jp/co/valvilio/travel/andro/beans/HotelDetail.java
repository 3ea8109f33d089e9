/*
 * Holds one hotel's detail and search-result data. It is filled from a hotel detail response by
 * the static fromJson, from a flat search-result object by the JSONObject constructor, or from
 * plain strings by the other constructors. fromJson starts from the private empty constructor and
 * fills fields section by section. It hands nested blocks to parseMemberRankBenefits, parseSdgs
 * and parseAddInfo, which use Gson to build their element types. Instances cross Android
 * components as a Parcelable, so writeToParcel and the private Parcel constructor must handle the
 * same fields in the same order. buildResizedImageUrl derives a sized image URL from the original
 * image URL, or falls back to the thumbnail.
 */
package jp.co.valvilio.travel.andro.beans;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.api.travel.model.TravelHotelPhoto;
import jp.co.valvilio.travel.andro.beans.hotel.Coupon;
import jp.co.valvilio.travel.andro.util.JSONUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ホテル詳細 Beanクラス.
 */
public class HotelDetail implements Parcelable {
    /**
     * Written to and read from the Parcel, but no parser here sets it, so its value comes from
     * callers.
     */
    public int checked;
    /**
     * Set by the JSONObject constructor from "highestCharge" through JSONUtil.getInteger and
     * widened to long.
     */
    public long highestCharge;
    /**
     * Set from "lowestCharge" by the JSONObject constructor, or parsed from text by the
     * search-result string constructor, where empty text gives 0.
     */
    public long lowestCharge;
    public int reserveRecordCount;
    /**
     * Set only by fromJson, from cancel policy descriptions that carry the no-show phrase and from
     * attention entries with id "noshow".
     */
    public String noShowPolicy;

    /** Read by the plan detail screen and the result analytics; no hotel response key fills them (null / false). */
    public String memberId;
    public boolean hasPromoCopy;
    public boolean hasMobileCopy;
    public ArrayList<TravelHotelPhoto> photos;
    /**
     * fromJson reads this from "hotelCode", while the JSONObject constructor reads "hotelNo".
     * fromJson then uses it to build reviewUrl and hotelInformationUrl.
     */
    public String hotelNo;
    public String hotelName;
    public String hotelImageUrl;
    public String review;
    public String hotelSpecial;
    /**
     * fromJson fills this from "middleAreaName". The Parcel layout carries it twice, at the 7th
     * and 18th string slots.
     */
    public String prefecture;
    public String address;
    /**
     * Latitude and longitude are kept as the text form of the parsed double, for example 35.5
     * becomes "35.5".
     */
    public String longitude;
    public String latitude;
    public String telephoneNo;
    public String faxNo;
    public String access;
    public String parkingInformation;
    public String nearestStation;
    public String middleArea;
    /**
     * Nullable: the string constructors leave it null for empty input. The Parcel writes null as
     * 0, so after a round trip it reads back as 0.0 rather than null.
     */
    public Float reviewAverage;
    /**
     * Nullable like reviewAverage; a null count comes back from the Parcel as 0.
     */
    public Integer reviewCount;
    public String hotelInformationUrl;
    public String reviewUrl;
    public String note;
    public String cancelPolicy;
    public List<String> availableCreditCards;
    public String aboutCreditCardNote;
    public String aboutPointAdd;
    public String aboutMileageAdd;
    /**
     * Filled from "dispStockBorder" by the JSONObject constructor and carried as an int in the
     * Parcel.
     */
    public int dispStockBorder;
    public Coupon coupon;
    public String listingAdCode;
    public boolean showPlatinumBenefit;
    public boolean showDiamondBenefit;
    public boolean preferred;
    public List<HotelFAQ> faqs;
    public int premiumType;
    public MemberRankBenefits memberRankBenefits;
    public boolean sdgsCert;
    public Sdgs sdgs;
    public boolean hmtwntaxCert;
    public List<IchibaLink> ichibaLinks;
    public boolean rmpActive;
    public String rmpUrl;
    /**
     * Kept as Integer so a missing value stays distinct from 0. The Parcel writes a presence byte
     * before the int to preserve null.
     */
    public Integer hotelMembershipExchange;
    public boolean invoiceQualified;
    /**
     * fromJson always assigns both add-info lists through parseAddInfo, so after that path they
     * are empty rather than null when the response has no data.
     */
    public List<HotelAddInfo> basicAddInfo;
    public List<HotelAddInfo> facilitiesAndServicesAddInfo;
    public boolean mnoCopyDisplay;
    public String postalCode;
    /**
     * Set only by the JSONObject constructor; buildResizedImageUrl uses it as the base URL.
     */
    public String hotelImageOriginalUrl;
    public String roomThumbnailUrl;
    public String largeClassCode;
    public String middleClassCode;
    public String smallClassCode;
    public String detailClassCode;
    public String hotelClassCode;
    public String areaName;
    public String checkinTime;
    public String checkoutTime;
    public String lastCheckinTime;


    /**
     * JSONUtil処理.
     * @param jsonObj jsonObj
     * @param category category
     * @return List of HotelAddInfo
     * @throws JSONException jsonEx
     */
    private List<HotelAddInfo> parseAddInfo(JSONObject jsonObj,String category) throws JSONException {
        // Returns an empty list rather than null when the key is absent or JSON null, so
        // fromJson's callers can iterate without a check.
        List<HotelAddInfo> hotelAddInfoList = new ArrayList<>();
        if (jsonObj.has(category) && !jsonObj.isNull(category)) {
            // org.json's getJSONArray throws JSONException when the value is not an array, which
            // aborts the whole fromJson call.
            JSONArray jsonArray = jsonObj.getJSONArray(category);
            Gson gson = new Gson();
            for(int i = 0; i < jsonArray.length(); i++){
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                // Non-object elements become null entries instead of being skipped, so list
                // positions match array positions; for example, [{...}, 5] gives [info, null].
                hotelAddInfoList.add((jsonObject != null) ? gson.fromJson(jsonObject.toString(), HotelAddInfo.class) : null);
            }
        }
        return hotelAddInfoList;
    }
    /**
     * JSONUtil処理.
     * @param jsonObject jsonObject
     * @return HotelDetail
     * @throws JSONException jsonEx
     */
    public static HotelDetail fromJson(JSONObject jsonObject) throws JSONException {
        // Starts from the private empty constructor, so every field this method does not assign
        // keeps its Java default (null, 0 or false).
        HotelDetail result = new HotelDetail();
        // hotelNo must be assigned before the review and information URLs below, because both
        // substitute it into their templates.
        result.hotelNo = JSONUtil.getStringSafe(jsonObject, "hotelCode");
        result.providerId = JSONUtil.getStringSafe(jsonObject, "providerId");
        result.hotelName = JSONUtil.getStringSafe(jsonObject, "hotelName");
        result.preferred = JSONUtil.getBooleanSafe(jsonObject, "isPreferred");
        // Kept as an Integer so an absent value can stay null, matching the presence-byte handling
        // in the Parcel.
        result.hotelMembershipExchange = JSONUtil.getInteger(jsonObject, "hotelMembershipExchange");
        String hotelSpecialString = JSONUtil.getStringSafe(jsonObject, "hotelSpecial");

        // hotelSpecial
        // APIが<br>が区切り文字として返すので, <br>で分けて3つ以上の場合は2番目を採用する
        if (hotelSpecialString != null) {
            // String.split drops trailing empty tokens. "A<br>B<br>C" gives three tokens, so "B"
            // is kept; "A<br>B" or "A<br>B<br>" give two, so the whole original string, <br>
            // included, is kept.
            String[] hotelSpecialTokens = hotelSpecialString.split("<br>");
            if (hotelSpecialTokens.length > 2) {
                result.hotelSpecial = hotelSpecialTokens[1];
            } else {
                result.hotelSpecial = hotelSpecialString;
            }
        }
        result.hotelImageUrl = JSONUtil.getStringSafe(jsonObject, "hotelImageUrl");
        result.postalCode = JSONUtil.getStringSafe(jsonObject, "postalCode");
        result.prefecture = JSONUtil.getStringSafe(jsonObject, "middleAreaName");
        result.middleArea = JSONUtil.getStringSafe(jsonObject, "middleArea");
        result.address = JSONUtil.getStringSafe(jsonObject, "address");
        // Coordinates arrive as numbers and are stored as their decimal text.
        result.latitude = String.valueOf(JSONUtil.getDoubleSafe(jsonObject, "latitude"));
        result.longitude = String.valueOf(JSONUtil.getDoubleSafe(jsonObject, "longitude"));
        result.telephoneNo = JSONUtil.getStringSafe(jsonObject, "hotelTelephone");
        result.faxNo = JSONUtil.getStringSafe(jsonObject, "hotelFax");
        result.access = JSONUtil.getStringSafe(jsonObject, "access");
        result.parkingInformation = JSONUtil.getStringSafe(jsonObject, "parkingInformation");

        // ratingInfo
        JSONObject ratingInfo = null;
        // The nested object is read only when it is present and not JSON null. Without ratingInfo,
        // reviewCount, reviewAverage and reviewUrl are left unset.
        if (jsonObject.has("ratingInfo") && !jsonObject.isNull("ratingInfo")) {
            ratingInfo = jsonObject.getJSONObject("ratingInfo");
        }
        if (ratingInfo != null) {
            result.reviewCount = JSONUtil.getInteger(ratingInfo, "count");
            // The average is read as a string and converted with Float.valueOf, which throws
            // NumberFormatException on non-numeric text.
            result.reviewAverage = Float.valueOf(JSONUtil.getStringSafe(ratingInfo, "average"));
            // Uses replace, not a format call, so every "%s" in the template becomes hotelNo.
            result.reviewUrl = "https://hotels.example/HOTEL/%s/review.html"
                    .replace("%s", result.hotelNo);
        }

        // hotelInformationUrl
        result.hotelInformationUrl = "HOTEL/%s/%s.html".replaceAll("%s", result.hotelNo);

        // note
        result.note = JSONUtil.joinJsonValues(jsonObject.getJSONArray("attentionInfo"), "text");

        // policyInfo
        JSONObject policyInfo = null;
        // org.json's isNull is true both for a missing key and for an explicit JSON null, so
        // either case skips the whole policy section.
        if (!jsonObject.isNull("policyInfo")) {
            policyInfo = jsonObject.getJSONObject("policyInfo");
        }
        if (policyInfo != null) {
            // Inside policyInfo, "cancelPolicies" and "attentionInfo" are required. getJSONArray
            // throws JSONException when either is missing.
            JSONArray cancelPolices = policyInfo.getJSONArray("cancelPolicies");
            if (cancelPolices != null) {
                StringBuilder cancelPoliciesStringBuilder = new StringBuilder();
                for (int i = 0; i < cancelPolices.length(); i++) {
                    String description = cancelPolices.getJSONObject(i).getString("description");
                    // A description that mentions a no-show without contact goes to noShowPolicy
                    // and is kept out of the joined cancel text. If several match, the last one
                    // wins.
                    if (description.contains("連絡なしの不泊/不着")) {
                        result.noShowPolicy = description;
                    } else {
                        // Adds a newline only between entries, so descriptions "X" and "Y" become
                        // "X\nY", with no leading or trailing break.
                        if (cancelPoliciesStringBuilder.length() != 0) {
                            cancelPoliciesStringBuilder.append("\n");
                        }
                        cancelPoliciesStringBuilder.append(description);
                    }
                }
                // cancelPolicy stays null when the array is empty or every description was routed
                // to noShowPolicy, so the null checks below know whether to prepend.
                if (cancelPoliciesStringBuilder.length() != 0) {
                    result.cancelPolicy = cancelPoliciesStringBuilder.toString();
                }
            }
            JSONArray attentionInfo = policyInfo.getJSONArray("attentionInfo");
            if (attentionInfo != null) {
                for (int i = 0, l = attentionInfo.length(); i < l; i++) {
                    JSONObject attentionInfoObj = attentionInfo.getJSONObject(i);
                    String id = attentionInfoObj.getString("id");
                    String text = attentionInfoObj.getString("text");
                    // Removes every <br> outright rather than turning it into a newline, so
                    // "a<br>b" becomes "ab".
                    text = text.replaceAll("<br>", ""); // attentionInfoに含まれる<br>を除去
                    // Only ids "noshow" and "cancel" are used; others are ignored. Text is
                    // appended after any value from cancelPolicies with a newline, so cancel text
                    // "X" plus an attention entry "Z" gives "X\nZ".
                    if (id.equals("noshow")) {
                        if (result.noShowPolicy != null) {
                            text = result.noShowPolicy + "\n" + text;
                        }
                        result.noShowPolicy = text;
                    } else if (id.equals("cancel")) {
                        if (result.cancelPolicy != null) {
                            text = result.cancelPolicy + "\n" + text;
                        }
                        result.cancelPolicy = text;
                    }
                }
            }
            // Credit cards and check-in times are read only when policyInfo is present; otherwise
            // they stay null.
            result.availableCreditCards = JSONUtil.getStringList(policyInfo, "availableCreditCards");
            result.aboutCreditCardNote = JSONUtil.getStringSafe(policyInfo, "aboutCreditCardNote");
            result.checkinTime = JSONUtil.getStringSafe(policyInfo, "checkinTime");
            result.checkoutTime = JSONUtil.getStringSafe(policyInfo, "checkoutTime");
            result.lastCheckinTime = JSONUtil.getStringSafe(policyInfo, "lastCheckinTime");
        }

        // roomInfo
        JSONObject roomInfo = jsonObject.getJSONObject("roomInfo");
        // roomInfo and its integer "numberOfGuestRooms" are required (getJSONObject and getInt
        // throw JSONException when absent), and the count is kept as text, for example 120 becomes
        // "120".
        result.hotelRoomNum = String.valueOf(roomInfo.getInt("numberOfGuestRooms"));

        // roomFacilities
        result.roomFacilities = JSONUtil.getStringList(roomInfo, "amenities");

        // hotelFacilities
        result.hotelFacilities = JSONUtil.getStringList(jsonObject, "facilities");
        // hotelFacilities ends up as one list: facilities first, then services, then facility
        // notices, in response order.
        result.hotelFacilities.addAll(
                JSONUtil.getStringList(jsonObject, "services"));
        result.hotelFacilities.addAll(
                JSONUtil.getStringList(jsonObject, "facilityNotice"));


        // imageItems
        JSONArray photoItems = jsonObject.getJSONArray("imageItems");
        // Each image item contributes only its "url", wrapped in a TravelHotelPhoto, in array
        // order.
        if (photoItems != null) {
            result.photos = new ArrayList<>();
            for (int i = 0; i < photoItems.length(); i++) {
                result.photos.add(new TravelHotelPhoto(
                        photoItems.getJSONObject(i).getString("url")));
            }
        }

        // Hotel FAQ
        JSONArray faqItems = jsonObject.optJSONArray("faqs");
        // faqs is always a non-null list after fromJson; it is empty when "faqs" is absent or not
        // an array.
        result.faqs = new ArrayList<HotelFAQ>();
        if (faqItems != null && faqItems.length() > 0) {
            for (int i = 0; i < faqItems.length(); i++) {
                HotelFAQ hotelFAQ = new HotelFAQ();
                JSONObject faqItem = faqItems.getJSONObject(i);
                hotelFAQ.setFaqId(JSONUtil.getInteger(faqItem, "faqId"));
                hotelFAQ.setQuestion(JSONUtil.getStringSafe(faqItem, "question"));
                hotelFAQ.setAnswer(JSONUtil.getStringSafe(faqItem, "answer"));
                // The FAQ's "lastUpdated" value is stored through setNote.
                hotelFAQ.setNote(JSONUtil.getStringSafe(faqItem, "lastUpdated"));
                result.faqs.add(hotelFAQ);
            }

        }

        // プレミアムホテル
        result.premiumType = JSONUtil.getInteger(jsonObject, "premiumType");

        // 会員ランク
        result.memberRankBenefits = result.parseMemberRankBenefits(jsonObject, "memberRankBenefits");
        // SDGs
        result.sdgs = result.parseSdgs(jsonObject);

        // This path does not set sdgsCert; only the JSONObject constructor reads that flag.
        result.hmtwntaxCert =  JSONUtil.getBooleanSafe(jsonObject, "hmtwntaxCert");

        // RMP利用フラグ
        result.rmpActive = JSONUtil.getBooleanSafe(jsonObject,"isRMPActive");

        // RMPURL
        result.rmpUrl = JSONUtil.getStringSafe(jsonObject,"rmpUrl");

        // インボイス制度登録施設フラグ
        result.invoiceQualified = JSONUtil.getBooleanSafe(jsonObject,"invoiceQualified");

        // 基本情報と、施設とサービスの追加情報
        result.basicAddInfo = result.parseAddInfo(jsonObject,"basicAddInfo");
        // Both calls go through the same helper, so each list follows its rules: empty when the
        // key is missing, and null entries for non-object elements.
        result.facilitiesAndServicesAddInfo = result.parseAddInfo(jsonObject,"facilitiesAndServicesAddInfo");

        // Fields such as onsen data, class codes and search-result charges are not set on this
        // path and keep their defaults.
        return result;
    }

    /**
     * JSONUtil処理.
     * @param jsonObj jsonObj
     * @param category category
     * @return MemberRankBenefits
     * @throws JSONException jsonEx
     */
    private MemberRankBenefits parseMemberRankBenefits(JSONObject jsonObj, String category)
            throws JSONException {
        // Returns a default-constructed object, never null, when the key is absent or JSON null.
        // fromJson passes "memberRankBenefits" and the JSONObject constructor passes
        // "memberRankRewards".
        MemberRankBenefits memberRankBenefits = new MemberRankBenefits();
        if (jsonObj.has(category) && !jsonObj.isNull(category)) {
            JSONObject memberRankRewardsObj = jsonObj.getJSONObject(category);
            // ランク情報
            Gson gson = new Gson();
            // A rank of -1 is passed as the default for when the rank value cannot be read.
            memberRankBenefits.setRank(JSONUtil.getIntOrDefault(memberRankRewardsObj, "memberRank", -1));
            // The "restrictionCoupon" flag is what sets the available flag.
            memberRankBenefits.setAvailable(JSONUtil.getBooleanSafe(memberRankRewardsObj, "restrictionCoupon"));
            List<RewardInfo> rw = new ArrayList<RewardInfo>();
            // optJSONArray yields null for a missing or non-array value, and in that case an empty
            // list is stored instead.
            JSONArray rewardsArray = memberRankRewardsObj.optJSONArray("rewards");
            // The TypeToken keeps the generic element type for Gson, so it builds RewardInfo
            // objects instead of untyped maps.
            memberRankBenefits.setRewards(rewardsArray != null
                    ? (List<RewardInfo>)gson.fromJson(
                            rewardsArray.toString(), new TypeToken<List<RewardInfo>>(){}.getType()) : rw);
        }
        return memberRankBenefits;
    }

    /**
     * JSONUtil処理.
     * @param jsonObj jsonObj
     * @return Sdgs
     * @throws JSONException jsonEx
     */
    private Sdgs parseSdgs(JSONObject jsonObj) throws JSONException{
        // The default Sdgs is returned when "sdgs" is absent or JSON null, so the field is
        // non-null after fromJson.
        Sdgs sdgs = new Sdgs();
        if (jsonObj.has("sdgs") && !jsonObj.isNull("sdgs")) {
            JSONObject sdgsObj = jsonObj.getJSONObject("sdgs");
            Gson gson = new Gson();
            // When the block exists, Gson builds a new Sdgs from the nested object's JSON text and
            // it replaces the default.
            sdgs = gson.fromJson(sdgsObj.toString(), Sdgs.class);
        }
        return sdgs;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * 画像URLに指定画像サイズへのリサイズ指定を付けて返す.
     * @param width 横幅
     * @param height 高さ
     * @return 画像URL
     */

    public String buildResizedImageUrl(int width, int height) {
        // With no original image URL, the unsized thumbnail is returned instead, and it may itself
        // be null.
        if (StringUtils.isEmpty(hotelImageOriginalUrl)) {
            return hotelThumbnailUrl; //元画像が存在しない場合サムネイルを返す
        } else {
            Uri.Builder uriBuilder = Uri.parse(hotelImageOriginalUrl).buildUpon();
            // Adds a fit parameter to the existing URL. Width 300 and height 200 give the value
            // "inside|300:200", which Uri.Builder percent-encodes as it appends it.
            uriBuilder.appendQueryParameter("fit",
                    String.format("inside|%1$d:%2$d", width, height));
            return uriBuilder.build().toString();
        }
    }


    @Override
    public String toString() {
        // Some labels differ from field names: "reserveTelephoneNo" prints hotelTelephone, and the
        // "isShow..." and "isPreferred" labels print the boolean flags.
        return "HotelDetail [hotelNo=" + hotelNo + ", providerId=" + providerId
                + ", hotelName=" + hotelName + ", hotelImageUrl=" + hotelImageUrl
                + ", hotelThumbnailUrl=" + hotelThumbnailUrl
                + ", review=" + review + ", hotelSpecial=" + hotelSpecial
                + ", postalCode=" + postalCode + ", prefecture=" + prefecture
                + ", address=" + address + ", longitude=" + longitude
                + ", latitude=" + latitude + ", telephoneNo=" + telephoneNo
                + ", faxNo=" + faxNo + ", access=" + access
                + ", parkingInformation=" + parkingInformation
                + ", nearestStation=" + nearestStation + ", roomImageUrl="
                + roomImageUrl + ", reviewAverage=" + reviewAverage
                + ", reviewCount=" + reviewCount + ", hotelInformationUrl=" + hotelInformationUrl
                + ", reviewUrl=" + reviewUrl
                + ", reserveRecordCount=" + reserveRecordCount + ", lowestCharge="
                + lowestCharge + ", highestCharge=" + highestCharge + ", checked=" + checked
                + ", note=" + note + ", cancelPolicy=" + cancelPolicy + ", availableCreditCards="
                + availableCreditCards + ", aboutCreditCardNote=" + aboutCreditCardNote
                + ", aboutPointAdd=" + aboutPointAdd + ", aboutMileageAdd=" + aboutMileageAdd
                + ", reserveTelephoneNo=" + hotelTelephone + ", checkinTime=" + checkinTime
                + ", checkoutTime=" + checkoutTime + ", lastCheckinTime=" + lastCheckinTime
                + ", areaName=" + areaName + ", hotelRoomNum=" + hotelRoomNum
                + ", roomFacilities=" + roomFacilities + ", hotelFacilities=" + hotelFacilities
                + ", aboutBath=" + aboutBath + ", handicappedFacilities=" + handicappedFacilities
                + ", aboutLeisure=" + aboutLeisure + ", hotelKanaName=" + hotelKanaName
                + ", hotelMinCharge=" + hotelMinCharge + ", onsenCode=" + onsenCode
                + ", onsenName=" + onsenName + ", onsenImageUrl=" + onsenImageUrl
                + ", roomThumbnailUrl=" + roomThumbnailUrl
                + ", largeClassCode=" + largeClassCode + ", middleClassCode=" + middleClassCode
                + ", smallClassCode=" + smallClassCode + ", detailClassCode=" + detailClassCode
                + ", hotelClassCode=" + hotelClassCode
                + ", isShowPlatinumBenefit=" + showPlatinumBenefit
                + ", isShowDiamondBenefit=" + showDiamondBenefit + ", isPreferred=" + preferred
                + ", hotelMembershipExchange=" + hotelMembershipExchange
                + ", middleArea=" + middleArea
                + "]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here pairs with a read at the same position in the private Parcel
        // constructor. A field added, removed or reordered on one side must change the other side
        // too, or every later value is read into the wrong field.
        dest.writeString(hotelNo);
        dest.writeString(providerId);
        dest.writeString(hotelName);
        dest.writeString(this.hotelImageUrl);
        dest.writeString(review);
        dest.writeString(hotelSpecial);
        dest.writeString(prefecture);
        dest.writeString(address);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(this.telephoneNo);
        dest.writeString(faxNo);
        dest.writeString(access);
        dest.writeString(parkingInformation);
        dest.writeString(nearestStation);
        dest.writeString(this.roomImageUrl);
        // Null reviewAverage and reviewCount are written as 0 because Parcel primitives cannot
        // hold null.
        dest.writeFloat(this.reviewAverage != null ? this.reviewAverage.floatValue() : 0);
        // A second write of prefecture, paired with the second read of prefecture in the Parcel
        // constructor; removing one without the other shifts everything after it.
        dest.writeString(prefecture);
        dest.writeInt(this.reviewCount != null ? this.reviewCount : 0);
        dest.writeString(hotelInformationUrl);
        dest.writeString(this.hotelThumbnailUrl);
        dest.writeInt(reserveRecordCount);
        dest.writeLong(highestCharge);
        dest.writeLong(lowestCharge);
        dest.writeString(reviewUrl);
        dest.writeInt(checked);
        dest.writeString(note);
        dest.writeString(cancelPolicy);
        dest.writeStringList(availableCreditCards);
        dest.writeString(aboutPointAdd);
        dest.writeString(aboutMileageAdd);
        dest.writeInt(dispStockBorder);
        // Coupon, member rank benefits and Sdgs are nested Parcelables; the reading side passes
        // each one's class loader.
        dest.writeParcelable(coupon, flags);
        dest.writeString(listingAdCode);
        dest.writeByte((byte) (showPlatinumBenefit ? 1 : 0));
        dest.writeByte((byte) (showDiamondBenefit ? 1 : 0));
        dest.writeByte((byte) (preferred ? 1 : 0));
        // Typed lists are written with their length first, so a null list and an empty list both
        // survive the round trip as written.
        dest.writeTypedList(faqs);
        dest.writeInt(premiumType);
        dest.writeParcelable(memberRankBenefits, flags);
        dest.writeByte((byte) (sdgsCert ? 1 : 0));
        dest.writeParcelable(sdgs, flags);
        dest.writeByte((byte) (hmtwntaxCert ? 1 : 0));
        dest.writeTypedList(ichibaLinks);
        dest.writeByte((byte) (rmpActive ? 1 : 0));
        dest.writeString(rmpUrl);
        // The presence byte comes first: 0 means null with no int after it, and 1 means an int
        // follows.
        if (hotelMembershipExchange == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(hotelMembershipExchange);
        }
        dest.writeByte((byte) (invoiceQualified ? 1 : 0));
        dest.writeTypedList(basicAddInfo);
        dest.writeTypedList(facilitiesAndServicesAddInfo);
        dest.writeString(middleArea);
        // The last value in the layout; the Parcel constructor must read it last too.
        dest.writeByte((byte) (mnoCopyDisplay ? 1 : 0));
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel; createFromParcel hands off
     * to the private Parcel constructor.
     */
    public static final Parcelable.Creator<HotelDetail> CREATOR = new Parcelable.Creator<HotelDetail>() {

        @Override
        public HotelDetail createFromParcel(Parcel source) {
            return new HotelDetail(source);
        }

        @Override
        public HotelDetail[] newArray(int size) {
            return new HotelDetail[size];
        }
    };

    /**
     * Set from "hotelMinCharge" by the JSONObject constructor.
     */
    public int hotelMinCharge;
    public String onsenCode;
    public String onsenName;
    public String onsenImageUrl;
    public String roomImageUrl;
    /**
     * Filled by the JSONObject constructor and the search-result string constructor;
     * buildResizedImageUrl returns it when there is no original image URL.
     */
    public String hotelThumbnailUrl;
    public List<String> roomFacilities;
    /**
     * After fromJson this holds facilities, services and facility notices combined.
     */
    public List<String> hotelFacilities;
    public List<String> aboutBath;
    public List<String> handicappedFacilities;
    public List<String> aboutLeisure;
    /**
     * Guest room count kept as text, set by fromJson from roomInfo or passed to the long string
     * constructor.
     */
    public String hotelRoomNum;
    /**
     * Separate from telephoneNo; only the long string constructor sets it, from its
     * reserveTelephoneNo argument.
     */
    public String hotelTelephone;
    public String providerId;
    public String hotelKanaName;

    /**
     * Used only by fromJson, which then fills fields one by one.
     */
    private HotelDetail() {
    }

    /**
     * コンストラクタ（JSON）.
     * @param jsonObject jsonObject
     * @throws JSONException JSONEx
     */
    public HotelDetail(JSONObject jsonObject) throws JSONException {
        // Reads flat search-result keys, which differ from fromJson's nested detail keys:
        // "hotelNo" here versus "hotelCode" there, and "memberRankRewards" here versus
        // "memberRankBenefits" there.
        hotelNo = JSONUtil.getStringSafe(jsonObject, "hotelNo");
        providerId = JSONUtil.getStringSafe(jsonObject, "providerId");
        hotelName = JSONUtil.getStringSafe(jsonObject, "hotelName");
        hotelKanaName = JSONUtil.getStringSafe(jsonObject, "hotelKanaName");
        hotelSpecial = JSONUtil.getStringSafe(jsonObject, "hotelSpecial");
        // Key values read through JSONUtil.getInteger are stored into primitive int or long
        // fields.
        hotelMinCharge = JSONUtil.getInteger(jsonObject, "hotelMinCharge");
        latitude = String.valueOf(JSONUtil.getDoubleSafe(jsonObject, "latitude"));
        longitude = String.valueOf(JSONUtil.getDoubleSafe(jsonObject, "longitude"));
        // 住所関係
        postalCode = JSONUtil.getStringSafe(jsonObject, "postalCode");
        // The two address parts are joined with no separator, so "A" and "B" become "AB".
        address = JSONUtil.getStringSafe(jsonObject, "address1") + JSONUtil.getStringSafe(jsonObject, "address2");

        telephoneNo = JSONUtil.getStringSafe(jsonObject, "telephoneNo");
        faxNo = JSONUtil.getStringSafe(jsonObject, "faxNo");
        access = JSONUtil.getStringSafe(jsonObject, "access");
        parkingInformation = JSONUtil.getStringSafe(jsonObject, "parkingInformation");

        onsenCode = JSONUtil.getStringSafe(jsonObject, "onsenCode");
        onsenName = JSONUtil.getStringSafe(jsonObject, "onsenName");
        onsenImageUrl = JSONUtil.getStringSafe(jsonObject, "onsenImageUrl");
        // 最寄駅
        nearestStation = JSONUtil.getStringSafe(jsonObject, "nearestStation");
        // 施設画像
        hotelImageOriginalUrl = JSONUtil.getStringSafe(jsonObject, "hotelImageOriginalUrl");
        hotelImageUrl = JSONUtil.getStringSafe(jsonObject, "hotelImageUrl");
        hotelThumbnailUrl = JSONUtil.getStringSafe(jsonObject, "hotelThumbnailUrl");
        // 部屋画像
        roomImageUrl = JSONUtil.getStringSafe(jsonObject, "roomImageUrl");
        roomThumbnailUrl = JSONUtil.getStringSafe(jsonObject, "roomThumbnailUrl");
        // レビュー関係
        reviewCount = JSONUtil.getInteger(jsonObject, "reviewCount");
        // The review average is read as text and converted with Float.valueOf, which throws
        // NumberFormatException on non-numeric text.
        reviewAverage = Float.valueOf(JSONUtil.getStringSafe(jsonObject, "reviewAverage"));
        // カテゴリ情報
        largeClassCode = JSONUtil.getStringSafe(jsonObject, "largeClassCode");
        middleClassCode = JSONUtil.getStringSafe(jsonObject, "middleClassCode");
        smallClassCode = JSONUtil.getStringSafe(jsonObject, "smallClassCode");
        detailClassCode = JSONUtil.getStringSafe(jsonObject, "detailClassCode");

        areaName = JSONUtil.getStringSafe(jsonObject, "areaName");
        hotelClassCode = JSONUtil.getStringSafe(jsonObject, "hotelClassCode");

        // チェックイン/アウト時刻
        checkinTime = JSONUtil.getStringSafe(jsonObject, "checkinTime");
        checkoutTime = JSONUtil.getStringSafe(jsonObject, "checkoutTime");
        lastCheckinTime = JSONUtil.getStringSafe(jsonObject, "lastCheckinTime");

        // 検索結果表示用物件情報
        reserveRecordCount = JSONUtil.getInteger(jsonObject, "reserveRecordCount");
        // Charges are read with getInteger and widened into the long fields.
        lowestCharge = JSONUtil.getInteger(jsonObject, "lowestCharge");
        highestCharge = JSONUtil.getInteger(jsonObject, "highestCharge");

        dispStockBorder = JSONUtil.getInteger(jsonObject, "dispStockBorder");

        // 検索結果広告コード関係
        listingAdCode = JSONUtil.getStringSafe(jsonObject, "listingAdCode");

        // プラチナ/ダイヤモンド 特典受取可否
        showPlatinumBenefit = JSONUtil.getBooleanSafe(jsonObject, "isShowPlatinumBenefit");
        showDiamondBenefit = JSONUtil.getBooleanSafe(jsonObject, "isShowDiamondBenefit");
        // 優待
        preferred = JSONUtil.getBooleanSafe(jsonObject, "isPreferred");
        // プレミアムホテル
        premiumType = JSONUtil.getInteger(jsonObject, "premiumType");

        // 会員ランク
        memberRankBenefits = parseMemberRankBenefits(jsonObject, "memberRankRewards");

        // SDGs認定フラグ
        sdgsCert =  JSONUtil.getBooleanSafe(jsonObject, "sdgsCert");
        // This path sets sdgsCert but not sdgs, so sdgs stays null here, unlike after fromJson.
        hmtwntaxCert =  JSONUtil.getBooleanSafe(jsonObject, "hmtwntaxCert");
        hotelMembershipExchange = JSONUtil.getInteger(jsonObject, "hotelMembershipExchange");
        // インボイス制度適格請求施設フラグ
        invoiceQualified = JSONUtil.getBooleanSafe(jsonObject,"invoiceQualified");
        // 住所関係（中エリア）
        middleArea = JSONUtil.getStringSafe(jsonObject, "middleArea");
        // The last flag read from the search-result object; it is also the last value in the
        // Parcel layout.
        mnoCopyDisplay = JSONUtil.getBooleanSafe(jsonObject, "mnoCopyDisplay");
    }

    /**
     * Builds a detail from already-extracted strings. Review values are parsed to numbers, and
     * everything else is stored as given, including the list references.
     */
    public HotelDetail(String hotelNo, String hotelName, String hotelSpecial,
            String hotelImageUrl,
            String review, String postalCode, String prefecture,
            String address, String longitude, String latitude,
            String strTelephoneNo, String faxNo, String access,
            String parkingInformation, String nearestStation,
            String strRoomImageUrl, String reviewAverage,
            String reviewCount, String hotelInformationUrl,
            String reviewUrl,
            String note, String cancelPolicy, List<String> availableCreditCards,
            String aboutCreditCardNote, String aboutPointAdd, String aboutMileageAdd,
            String reserveTelephoneNo, String hotelRoomNum, List<String> roomFacilities,
            List<String> hotelFacilities, List<String> aboutBath,
            List<String> handicappedFacilities, List<String> aboutLeisure) {
        this.hotelNo = hotelNo;
        this.hotelName = hotelName;
        this.hotelSpecial = hotelSpecial;
        this.hotelImageUrl = hotelImageUrl;
        this.review = review;
        this.postalCode = postalCode;
        this.prefecture = prefecture;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
        this.telephoneNo = strTelephoneNo;
        this.faxNo = faxNo;
        this.access = access;
        this.parkingInformation = parkingInformation;
        this.nearestStation = nearestStation;
        this.roomImageUrl = strRoomImageUrl;
        // Empty review text leaves the value null. Non-numeric text makes parseFloat or parseInt
        // throw NumberFormatException.
        this.reviewAverage = StringUtils.isNotEmpty(reviewAverage) ? Float.parseFloat(reviewAverage) : null;
        this.reviewCount = StringUtils.isNotEmpty(reviewCount) ? Integer.parseInt(reviewCount) : null;
        this.hotelInformationUrl = hotelInformationUrl;
        this.reviewUrl = reviewUrl;
        this.note = note;
        this.cancelPolicy = cancelPolicy;
        this.availableCreditCards = availableCreditCards;
        this.aboutCreditCardNote = aboutCreditCardNote;
        this.aboutPointAdd = aboutPointAdd;
        this.aboutMileageAdd = aboutMileageAdd;
        // The reservation phone number goes to hotelTelephone, not telephoneNo, which takes the
        // strTelephoneNo argument.
        this.hotelTelephone = reserveTelephoneNo;
        this.hotelRoomNum = hotelRoomNum;
        this.roomFacilities = roomFacilities;
        this.hotelFacilities = hotelFacilities;
        this.aboutBath = aboutBath;
        this.handicappedFacilities = handicappedFacilities;
        this.aboutLeisure = aboutLeisure;

    }

    /**
     * A lighter variant for search listings: it adds the thumbnail URL and the lowest charge but
     * has no postal code, policies or facility lists.
     */
    public HotelDetail(String hotelNo, String hotelName, String hotelSpecial,
            String hotelImageUrl,
            String review, String prefecture,
            String address, String longitude, String latitude,
            String strTelephoneNo, String faxNo, String access,
            String parkingInformation, String nearestStation,
            String strRoomImageUrl, String reviewAverage,
            String reviewCount, String hotelInformationUrl, String hotelThumbnailUrl,
            String reviewUrl, String lowestCharge) {
        this.hotelNo = hotelNo;
        this.hotelName = hotelName;
        this.hotelSpecial = hotelSpecial;
        this.hotelImageUrl = hotelImageUrl;
        this.review = review;
        this.prefecture = prefecture;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
        this.telephoneNo = strTelephoneNo;
        this.faxNo = faxNo;
        this.access = access;
        this.parkingInformation = parkingInformation;
        this.nearestStation = nearestStation;
        this.roomImageUrl = strRoomImageUrl;
        this.reviewAverage = StringUtils.isNotEmpty(reviewAverage) ? Float.parseFloat(reviewAverage) : null;
        this.reviewCount = StringUtils.isNotEmpty(reviewCount) ? Integer.parseInt(reviewCount) : null;
        this.hotelInformationUrl = hotelInformationUrl;
        this.hotelThumbnailUrl = hotelThumbnailUrl;
        this.reviewUrl = reviewUrl;
        // "12000" becomes 12000L, and null or empty text gives 0. Non-numeric text makes parseLong
        // throw NumberFormatException.
        this.lowestCharge = (lowestCharge != null && StringUtils.isNotEmpty(lowestCharge))
                ? Long.parseLong(lowestCharge) : 0;

    }

    public HotelDetail(String hotelNo, String hotelName, String hotelImageUrl, String hotelSpecial,
            String reviewAverage) {
        this.hotelNo = hotelNo;
        this.hotelName = hotelName;
        this.hotelImageUrl = hotelImageUrl;
        // The double negation stores null for empty text and keeps any non-empty text unchanged.
        this.hotelSpecial = !StringUtils.isNotEmpty(hotelSpecial) ? null : hotelSpecial;
        this.reviewAverage = StringUtils.isNotEmpty(reviewAverage) ? Float.parseFloat(reviewAverage) : null;
    }

    /**
     * Sets only hotelNo; all other fields keep their defaults.
     */
    public HotelDetail(String hotelCode) {
        this.hotelNo = hotelCode;

    }

    /**
     * コンストラクタ
     *
     * @param source Parcel
     */
    private HotelDetail(Parcel source) {
        // Reads in exactly the order writeToParcel writes; see the pairing rule there.
        hotelNo = source.readString();
        providerId = source.readString();
        hotelName = source.readString();
        this.hotelImageUrl = source.readString();
        review = source.readString();
        hotelSpecial = source.readString();
        prefecture = source.readString();
        address = source.readString();
        longitude = source.readString();
        latitude = source.readString();
        this.telephoneNo = source.readString();
        faxNo = source.readString();
        access = source.readString();
        parkingInformation = source.readString();
        nearestStation = source.readString();
        this.roomImageUrl = source.readString();
        // Written nulls come back as 0 and 0.0 here, not as null.
        this.reviewAverage = source.readFloat();
        // The second prefecture read, matching the duplicate write; it overwrites the first read
        // with the same value.
        prefecture = source.readString();
        this.reviewCount = source.readInt();
        hotelInformationUrl = source.readString();
        this.hotelThumbnailUrl = source.readString();
        reserveRecordCount = source.readInt();
        highestCharge = source.readLong();
        lowestCharge = source.readLong();
        reviewUrl = source.readString();
        checked = source.readInt();
        note = source.readString();
        cancelPolicy = source.readString();
        // The field is always null at this point, so a fresh list is created for readStringList to
        // fill.
        availableCreditCards = (List<String>) (availableCreditCards == null ? new ArrayList<String>()
                : availableCreditCards);
        source.readStringList(availableCreditCards);
        aboutPointAdd = source.readString();
        aboutMileageAdd = source.readString();
        dispStockBorder = source.readInt();
        // Each nested Parcelable is read with its own class's loader so its Creator can be found.
        coupon = source.readParcelable(Coupon.class.getClassLoader());
        listingAdCode = source.readString();
        showPlatinumBenefit = source.readByte() != 0;
        showDiamondBenefit = source.readByte() != 0;
        preferred = source.readByte() != 0;
        // createTypedArrayList returns null when null was written and an empty list when an empty
        // list was written.
        faqs = source.createTypedArrayList(HotelFAQ.CREATOR);
        premiumType = source.readInt();
        memberRankBenefits = source.readParcelable(MemberRankBenefits.class.getClassLoader());
        sdgsCert =  source.readByte() != 0;
        sdgs = source.readParcelable(Sdgs.class.getClassLoader());
        hmtwntaxCert =  source.readByte() != 0;
        ichibaLinks = source.createTypedArrayList(IchibaLink.CREATOR);
        rmpActive = source.readByte() != 0;
        rmpUrl = source.readString();
        // Reads the presence byte first and reads the int only when the byte is non-zero,
        // restoring null otherwise.
        hotelMembershipExchange = source.readByte() == 0 ? null : source.readInt();
        invoiceQualified = source.readByte() != 0;
        basicAddInfo = source.createTypedArrayList(HotelAddInfo.CREATOR);
        facilitiesAndServicesAddInfo = source.createTypedArrayList(HotelAddInfo.CREATOR);
        middleArea = source.readString();
        // Final value; the position must stay in step with the last write in writeToParcel.
        mnoCopyDisplay = source.readByte() != 0;
    }

}
