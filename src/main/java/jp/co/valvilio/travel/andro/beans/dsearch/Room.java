/*
 * Turns room JSON from several differently shaped hotel and search responses into one mutable Room
 * bean, then serves it to list sorting, screen labels and Parcel transport. The static parse
 * methods build a fresh Room, copy the keys their response shape carries and derive what is
 * missing: the lowest price, the point amount and the point rate taken from "n%" text. parseRoom
 * chooses a parser by which key the object has, and the three array methods loop over it or over
 * parseRoomApp or parseRoomDetail. Every parser runs its booking URL through
 * appendAppTrackingParam, which may also set fromMnKensaku on the same room. writeToParcel and the
 * Parcel constructor must keep one shared field order.
 */
package jp.co.valvilio.travel.andro.beans.dsearch;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.beans.MemberRankBenefits;
import jp.co.valvilio.travel.andro.beans.MembershipData;
import jp.co.valvilio.travel.andro.beans.RoomImageInfo;
import jp.co.valvilio.travel.andro.beans.hotel.Coupon;
import jp.co.valvilio.travel.andro.beans.hotel.MembershipDiscount;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.beans.hotel.Price;
import jp.co.valvilio.travel.andro.common.sort.ComparableInventory;
import jp.co.valvilio.travel.andro.util.JSONUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** ルーム */
public class Room implements Parcelable, ComparableInventory {
  /** Members the room screens read that no room response key fills (another version of this bean); they keep their defaults. */
  public String infoDescription;
  public List<String> facilities;
  public String bedInfo;
  public String roomLayout;
  public String bathInfo;
  public List<String> keynotes;
  public int pointDiscountAmount;
  public String roomUrl;
  public double basePriceIncludingConsumptionTax;
  public boolean rewardAdapted;
  public boolean shouldIndicateReward;
  public float sbpr;

  /**
   * The SerializedName annotations only matter when Gson maps a Room. The parse methods here
   * assign fields by hand and put the roomClass, roomCode or roomId value into roomCode, depending
   * on the response shape.
   */
  @SerializedName("roomCode")
  public String roomCode;
  @SerializedName("name")
  public String roomName;

  /**
   * reserveStatus, dataPattern and smokingInfo are filled only by parseRoomClass. The other
   * parsers leave them at their defaults.
   */
  public int reserveStatus;
  public String dataPattern;
  public String remark;
  public int smokingInfo;
  public String equip;
  @SerializedName("imageUrl")
  public String imageUrl;
  /**
   * planId is boxed so it can be null. Parcel writes null as 0 and the Parcel constructor turns 0
   * back into null, so after a round trip a plan id of 0 and a missing one look the same.
   */
  public Long planId;
  public String planName;
  public int pointRate;
  public int withDinnerFlag;
  public int dinnerSelectFlag;
  public int withBreakfastFlag;
  public int breakfastSelectFlag;
  /**
   * mealText holds the raw "meal" text. Its presence is also what makes parseRoom pick
   * parseRoomId.
   */
  public String mealText;
  public int payment;
  /**
   * parseRoomCode fills widthUnit and both areas from areaUnit, areaSize1 and areaSize2.
   * parseRoomClass sets widthUnit and floorSpace only when both widthUnit and width are non-null,
   * so floorSpace can stay null.
   */
  public int widthUnit;
  public Double floorSpace;
  public Double floorSpaceSquare;
  /**
   * reserveUrl is always the output of appendAppTrackingParam: either null or the booking URL with
   * an f_teikei parameter added or rewritten.
   */
  public String reserveUrl;
  public String planContents;
  public String planImageUrl;
  public String roomImageUrl;
  public String stayDate;
  public long regular;
  public long rakuten;
  /**
   * Most parsers set total from sumTotalCharge. When it is 0, getTotalOrFallback and
   * getPricePerPerson fall back to minPriceWithTax.
   */
  public long total;
  public long totalPerPerson;
  public long totalTaxExclusive;
  public long totalPerPersonTaxExclusive;
  /**
   * parseRoomCode and parseRoomId store only "inclusive" or "exclusive" here. parseRoomClass
   * copies the server text as is, and isTaxExclusive matches only the exact "exclusive".
   */
  public String taxType;
  public String defaultTaxType;
  /** 料金区分（0：人料金） */
  public int chargeFlag;
  /**
   * When the response has no point value, the parsers compute it from total and a percent rate.
   * The cast truncates the result toward zero.
   */
  public int point;
  public long regularTaxExclusive;
  public long rakutenTaxExclusive;
  /**
   * minPointRate is a percent, for example 1.5 for 1.5%. parseRoomDetail and parseRoomApp read it
   * from the "n%" text in pointRateText.
   */
  public float minPointRate;
  public float maxPointRate;
  /** 基準人数 */
  public int minPerson;
  /** 最大収容人数 */
  public int maxPerson;
  /** 子供の値段の有無 */
  public boolean hasChildPrice;
  /** 人料金の場合は複数設定可能 */
  public List<Price> priceList;
  /** 部屋料金（部屋の場合） */
  public Price roomPrice;
  /** ベッドタイプ */
  public String bedType;
  /**
   * In the per-person case this is the lowest non-zero price min across priceList; otherwise it is
   * the room price min. It is used as the fallback whenever total is 0.
   */
  public long minPriceWithTax;
  public long minPriceWithoutTax;
  /** 子供ありフラグ */
  public int childPriceFlag;
  /**
   * getCapacity returns this value, so it is the capacity key that ComparableInventory sorting
   * sees.
   */
  public int sortOrderIndex;
  /** 部屋 在庫数 */
  private int roomStock;
  /** 限定プラン 在庫数 */
  public int limitedPlanStock;
  public Coupon coupon;
  public MembershipDiscount membershipDiscount;
  /**
   * roomImages stays null when the image key is absent. It becomes an empty list when the key
   * exists but is null, not an array, or empty, so callers can tell no key apart from no images.
   */
  public List<RoomImageInfo> roomImages;
  /**
   * parseRoomId and parseRoomApp fill this from the couponApiRequestStringForApp key. The other
   * parsers use couponApiRequestString.
   */
  public String couponApiRequestString;
  /**
   * parseRoomId parks -1 here as a marker for "not sent", then replaces it with the parsed "n%"
   * rate or 0 before it computes point.
   */
  public int pointRateForCalc;
  public boolean isRewardsEligible;
  public boolean isEarlyCheckinRewardEligible;
  /** 単位 名 */
  @SerializedName("unit")
  public String unit;
  /** 価格 */
  @SerializedName("price")
  public double basePrice;
  /** 価格表示 */
  @SerializedName("priceCondition")
  public String priceCondition;

  /**
   * roomId is set only by parseRoomDetail, from the same roomId key that also goes into roomCode.
   */
  public String roomId;
  public boolean multiRoomImage;
  public String roomTypeDescription;
  public String hotelNo;
  public String roomSize;
  public String roomCapacity;
  public String bath;
  /** ルーム特徴 */
  public List<String> roomFeatures;
  /**
   * parseRoomApp reads nonSmoking from the "no_smoking" key, while parseRoomDetail reads
   * "nonSmoking".
   */
  public boolean smoking;
  public boolean nonSmoking;
  public long minTotal;
  public long minPerPerson;
  /**
   * plans stays null unless planList is present. parseRoomDetail builds it with
   * Plan.parseDetailList and parseRoomApp with Plan.parsePlanList.
   */
  public List<Plan> plans;
  /**
   * pointRateText holds rate text such as "5%". The numeric part before "%" goes into
   * minPointRate.
   */
  public String pointRateText;
  public String dispPointRate;
  public int adult;
  public String clientUrl;
  /** 広さの単位 */
  public int wideNo;
  public int minNo;
  public int maxNo;
  public boolean hasVacantRooms;
  public String reserveFormName;
  public String roomNum;
  public String hizuke;
  public String paymentText;
  public List<String> roomFilters;
  public String childWithoutFee;
  /**
   * availablePlanCount is kept as text. parseRoomApp replaces any value that StringUtils.isNumeric
   * rejects with "0".
   */
  public String availablePlanCount;
  public int couponAmount;
  public MemberRankBenefits memberRankBenefits;
  public List<MembershipData> membershipDataList;
  public String roomDescription;
  public List<String> siseiTuData;
  /** 会員ランク報酬エントリー対象会員ランク */
  public int rewardMemberRank;
  /** 報酬エントリー対象リスト */
  public List<String> rewardList;
  public List<String> planIdList;     //プランIDリスト
  /**
   * appendAppTrackingParam sets this to true when the booking URL contains mn_kensaku. The
   * constructor resets it to false.
   */
  public boolean fromMnKensaku = false;
  /**
   * When roomStockDisplay is true, isLowStock reports low stock whatever roomStock holds.
   */
  public boolean roomStockDisplay = false;
  public String membershipLink;
  public int unusedCounter;
  public boolean hasMultiCoupon;
  @SerializedName("discountText")
  public String discountText;
  @SerializedName("pointText")
  public String pointText;

  //ルーム画像
  public Bitmap roomImage;

  /**
   * priceList must exist before any parser adds a Price to it. parseRoom also returns this bare
   * instance for objects it cannot classify.
   */
  public Room() {
    fromMnKensaku = false;
    roomStockDisplay = false;
    priceList = new ArrayList<>();
  }

  /**
   * 会員割引の項目をパースする.
   * @param jo 会員割引項目のjson
   * @return MembershipDiscount 会員割引
   */
  public static MembershipDiscount parseMembershipDiscount(JSONObject jo) {
    // The discount keys are read from the room object itself, not from a nested object, and every
    // parser passes its own JSON here. membership defaults to -1, so an absent value can be told
    // apart from a real 0.
    MembershipDiscount discount = new MembershipDiscount();

    discount.setDiscountedTotalCharge(JSONUtil.getIntSafe(jo, "discountedTotalCharge"));
    discount.setDiscountedTotalChargePerPerson(JSONUtil.getIntSafe(jo, "discountedTotalChargePerPerson"));
    discount.setMembershipDiscountAmount(JSONUtil.getIntSafe(jo, "membershipDiscountAmount"));

    discount.setDiscountId(JSONUtil.getIntSafe(jo, "discountId"));
    discount.setDiscountName(JSONUtil.getStringSafe(jo, "discountName"));
    discount.setDiscountMemberRank(JSONUtil.getIntSafe(jo, "discountMemberRank"));
    discount.setDiscountMemberTarget(JSONUtil.getIntSafe(jo, "discountMemberTarget"));

    discount.setMembershipId(JSONUtil.getIntSafe(jo, "membershipId"));
    discount.setMembershipName(JSONUtil.getStringSafe(jo, "membershipName"));
    discount.setMembership(JSONUtil.getIntOrDefault(jo, "membership", -1));
    return discount;
  }

  /**
   * Roomsレスポンス部分のjsonから部屋リスト取得.
   * @param jarray rooms
   * @return Room List 部屋リスト
   * @throws JSONException
   */
  public static List<Room> parseRoomArray(JSONArray jarray)
      throws JSONException {
    // Unlike parseRoomAppArray and parseRoomDetailArray, this method has no null guard, so callers
    // must pass a non-null array.
    List<Room> rooms = new ArrayList<>();
    int len = jarray.length();
    for (int i = 0; i < len; i++) {
      // Each element goes through the parseRoom dispatch. An element that is not an object makes
      // getJSONObject throw JSONException, and the whole list is lost.
      rooms.add(parseRoom(jarray.getJSONObject(i)));
    }
    return rooms;
  }

  /**
   * This is an instance method because it records fromMnKensaku on the room it is building.
   * Example: "…?a=1" becomes "…?a=1&f_teikei=androidapp". replace rewrites each occurrence and
   * keeps any value after it, so "&f_teikei=abc" becomes "&f_teikei=androidappabc".
   */
  private String appendAppTrackingParam(String reserveUrl) {
    if (StringUtils.isEmpty(reserveUrl)) {
      // A null or empty URL gives null, so reserveUrl is never stored as an empty string.
      return null;
    }

    // The mn_kensaku check runs first. Those URLs get "&f_teikei=ambappmn" appended even when they
    // already carry f_teikei, and they are the only ones that set fromMnKensaku. indexOf > 0 means
    // a URL that starts with "&f_teikei=" falls through to the append branch.
    if (reserveUrl.contains("mn_kensaku")) {
      fromMnKensaku = true;
      return reserveUrl + "&f_teikei=ambappmn";
    } else if (reserveUrl.indexOf("&f_teikei=") > 0) {
      //「&f_teikei=」を「&f_teikei=androidapp」に変換。
      return reserveUrl.replace("&f_teikei=", "&f_teikei=androidapp");
    } else {
      //末尾に「&f_teikei=androidapp」を加える。
      return reserveUrl + "&f_teikei=androidapp";
    }
  }

  /**
   * A null array gives an empty list rather than an exception. Each element is parsed by
   * parseRoomApp.
   */
  public static List<Room> parseRoomAppArray(JSONArray jarray)
      throws JSONException {
    List<Room> rooms = new ArrayList<>();

    if (jarray == null) {
      return rooms;
    }

    int len = jarray.length();
    for (int i = 0; i < len; i++) {
      rooms.add(parseRoomApp(jarray.getJSONObject(i)));
    }
    return rooms;
  }

  /**
   * A null array gives an empty list. Each element is parsed by parseRoomDetail.
   */
  public static List<Room> parseRoomDetailArray(JSONArray jarray)
      throws JSONException {
    List<Room> rooms = new ArrayList<>();

    if (jarray == null) {
      return rooms;
    }

    int len = jarray.length();
    for (int i = 0; i < len; i++) {
      rooms.add(parseRoomDetail(jarray.getJSONObject(i)));
    }
    return rooms;
  }

  /**
   * The order of the checks decides the parser. An object with both roomClass and roomCode goes to
   * parseRoomClass, "meal" is checked only when neither key is present, and anything else yields a
   * default Room.
   */
  public static Room parseRoom(JSONObject jo) throws JSONException {
    if (jo.has("roomClass")) {
      return parseRoomClass(jo);
    } else if (jo.has("roomCode")) {
      return parseRoomCode(jo);
    } else if (jo.has("meal")) {
      return parseRoomId(jo);
    } else {
      return new Room();
    }
  }

  /**
   * Handles objects keyed by roomCode. It reads meal flags, tax type, area, point rates, capacity
   * and the price structure, and it derives minPriceWithTax and point.
   */
  public static Room parseRoomCode(JSONObject jo) throws JSONException {
    Room room = new Room();

    // isNull is true for both missing and JSON null keys, so the first of bed, bedType and type
    // with a non-null value supplies bedType.
    room.roomName = JSONUtil.getStringSafe(jo, "name");
    room.roomCode = JSONUtil.getStringSafe(jo, "roomCode");
    if (!jo.isNull("bed")) {
      room.bedType = JSONUtil.getStringSafe(jo, "bed");
    } else if (!jo.isNull("bedType")) {
      room.bedType = JSONUtil.getStringSafe(jo, "bedType");
    } else {
      room.bedType = JSONUtil.getStringSafe(jo, "type");
    }
    room.remark = JSONUtil.getStringSafe(jo, "remark");
    room.equip = JSONUtil.getStringSafe(jo, "equip");
    room.withDinnerFlag = JSONUtil.getIntSafe(jo, "dinner");
    room.dinnerSelectFlag = JSONUtil.getIntSafe(jo, "dinnerSelectable");
    room.withBreakfastFlag = JSONUtil.getIntSafe(jo, "breakfast");
    room.breakfastSelectFlag = JSONUtil.getIntSafe(jo, "breakfastSelectable");
    // Only the exact text "inclusive" under the "inclusive" key counts as tax-inclusive. A missing
    // key or any other value gives "exclusive", and defaultTaxType starts equal to taxType.
    String tax = StringUtils.isEqual("inclusive", JSONUtil.getStringSafe(jo, "inclusive")) ? "inclusive" : "exclusive";
    room.taxType = tax;
    room.defaultTaxType = tax;
    room.widthUnit = JSONUtil.getIntSafe(jo, "areaUnit");
    room.floorSpace = JSONUtil.getDoubleSafe(jo, "areaSize1");
    room.floorSpaceSquare = JSONUtil.getDoubleSafe(jo, "areaSize2");
    // The point rates arrive as text and are read with Float.parseFloat, so these keys must hold
    // numeric text.
    room.minPointRate = Float.parseFloat(JSONUtil.getStringSafe(jo, "minPointRate"));
    room.maxPointRate = Float.parseFloat(JSONUtil.getStringSafe(jo, "maxPointRate"));
    room.minPerson = JSONUtil.getIntSafe(jo, "minPerson");
    room.maxPerson = JSONUtil.getIntSafe(jo, "maxPerson");
    room.hasChildPrice = JSONUtil.getBooleanSafe(jo, "childPrice");

    // "unit" wins over "chargeBy". If neither key is present, chargeFlag keeps its default of 0,
    // so the per-person branch below runs and requires a "prices" array.
    if (jo.has("unit")) {
      room.chargeFlag = StringUtils.isEqual("人", JSONUtil.getStringSafe(jo, "unit")) ? 0 : 1;
    } else if (jo.has("chargeBy")) {
      int chargeFlag = JSONUtil.getIntSafe(jo, "chargeBy");
      room.chargeFlag = (chargeFlag == 1) ? 0 : 1;
    }
    room.payment = JSONUtil.getIntSafe(jo, "payment");

    // For per-person charging, the "prices" array is required, because getJSONArray throws when it
    // is missing. Each element wraps its data in a "price" object.
    if (room.isPerPersonCharge()) {
      JSONArray pricesArray = jo.getJSONArray("prices");
      int length = pricesArray.length();
      for (int i = 0; i < length; i++) {
        Price price = new Price(pricesArray.getJSONObject(i).getJSONObject("price"));
        room.priceList.add(price);

        // A min of 0 never replaces the current minimum, but a minimum still at 0 is replaced by
        // the next price. Example: mins of 12000, 0 and 9000 give 12000, then no change, then
        // 9000. The tax-exclusive minimum is taken from the same Price.
        if (room.minPriceWithTax == 0 || (price.min != 0 && price.min < room.minPriceWithTax)) {
          room.minPriceWithTax = price.min;
          room.minPriceWithoutTax = price.minTaxExclusive;
        }
      }
    } else {
      // For per-room charging, the "roomPrices" object is required, and its min values become the
      // room minimum directly.
      room.roomPrice = new Price(jo.getJSONObject("roomPrices"));
      room.minPriceWithTax = room.roomPrice.min;
      room.minPriceWithoutTax = room.roomPrice.minTaxExclusive;
    }

    room.roomImageUrl = JSONUtil.getStringSafe(jo, "imageUrl");
    // This shape uses the key bookingStepUrl; parseRoomId, parseRoomDetail and parseRoomApp read
    // bookingStepURL.
    room.reserveUrl = room.appendAppTrackingParam(JSONUtil.getStringSafe(jo, "bookingStepUrl"));

    room.rakuten = JSONUtil.getLongSafe(jo, "rakutenCharge");
    room.total = JSONUtil.getLongSafe(jo, "totalCharge");
    room.rakutenTaxExclusive = JSONUtil.getLongSafe(jo, "rakutenChargeWithoutTax");
    room.totalTaxExclusive = JSONUtil.getLongSafe(jo, "totalChargeWithoutTax");

    room.childPriceFlag = JSONUtil.getIntSafe(jo, "childPrice");
    room.sortOrderIndex = JSONUtil.getIntSafe(jo, "sortOrderIndex");

    room.total = JSONUtil.getLongSafe(jo, "sumTotalCharge");
    room.totalTaxExclusive = JSONUtil.getLongSafe(jo, "sumTotalChargeWithoutTax");
    room.totalPerPerson = JSONUtil.getLongSafe(jo, "sumTotalChargePerPerson");
    room.totalPerPersonTaxExclusive = JSONUtil.getLongSafe(jo, "sumTotalChargePerPersonWithoutTax");

    // ポイントがない場合は合計金額とポイント率から算出
    room.point = JSONUtil.getIntOrDefault(jo, "point", -1);
    // Any negative value, including the -1 used when the key is missing, triggers the computation.
    // Example: total 12345 at rate 1.0 gives 123.45, which truncates to 123.
    if (room.point < 0) {
      room.point = (int) ((room.total * room.minPointRate) * 0.01);
    }
    // The integer rate truncates the float, so 1.5 becomes 1.
    room.pointRate = (int) room.minPointRate;

    // roomStock and limitedPlanStock feed getBookableStock and isLowStock.
    room.roomStock = JSONUtil.getIntSafe(jo, "roomStock");
    room.limitedPlanStock = JSONUtil.getIntSafe(jo, "limitedPlanStock");

    room.membershipDiscount = parseMembershipDiscount(jo);
    room.couponApiRequestString = JSONUtil.getStringSafe(jo, "couponApiRequestString");

    // Each image object is re-serialised to a string and mapped by Gson into a RoomImageInfo.
    if (jo.has("imgInfoList")) {
      room.roomImages = new ArrayList<>();
      JSONArray imgs = jo.optJSONArray("imgInfoList");
      if (imgs != null && imgs.length() > 0) {
        Gson gson = new Gson();
        for (int i = 0; i < imgs.length(); i++) {
          RoomImageInfo imageInfo = gson.fromJson(imgs.getJSONObject(i).toString(), RoomImageInfo.class);
          room.roomImages.add(imageInfo);
        }
      }
    }

    return room;
  }

  /**
   * Handles objects keyed by roomClass. It stores that value in roomCode and reads the plan
   * fields, the stocks, the charge block and the reward flags.
   */
  public static Room parseRoomClass(JSONObject jo) throws JSONException {
    Room room = new Room();
    room.roomCode = JSONUtil.getStringSafe(jo, "roomClass");
    room.roomName = JSONUtil.getStringSafe(jo, "roomName");
    //bedType属性がない場合あり
    if (!jo.isNull("bedType")) {
      room.bedType = JSONUtil.getStringSafe(jo, "bedType");
    }
    room.smokingInfo = JSONUtil.getIntSafe(jo, "smokingInfo");
    room.equip = JSONUtil.getStringSafe(jo, "cdSrchRoomEquip");
    room.reserveStatus = JSONUtil.getIntSafe(jo, "reserveStatus");
    room.dataPattern = JSONUtil.getStringSafe(jo, "dataPattern");
    room.remark = JSONUtil.getStringSafe(jo, "remark");

    room.planId = JSONUtil.getLongSafe(jo, "planId");
    room.planName = JSONUtil.getStringSafe(jo, "planName");
    room.pointRate = JSONUtil.getIntSafe(jo, "pointRate");
    room.withDinnerFlag = JSONUtil.getIntSafe(jo, "withDinnerFlag");
    room.dinnerSelectFlag = JSONUtil.getIntSafe(jo, "dinnerSelectFlag");
    room.withBreakfastFlag = JSONUtil.getIntSafe(jo, "withBreakfastFlag");
    room.breakfastSelectFlag = JSONUtil.getIntSafe(jo, "breakfastSelectFlag");
    room.payment = JSONUtil.getIntSafe(jo, "payment");
    // Both keys must be non-null, because getInt and getDouble read them directly and would throw
    // on a missing key.
    if (!jo.isNull("widthUnit") && !jo.isNull("width")) {
      room.widthUnit = jo.getInt("widthUnit");
      room.floorSpace = jo.getDouble("width");
    }

    // 部屋 在庫数
    room.roomStock = JSONUtil.getIntSafe(jo, "roomStock");
    // 限定プラン 在庫数
    room.limitedPlanStock = JSONUtil.getIntSafe(jo, "limitedPlanStock");

    room.reserveUrl = room.appendAppTrackingParam(JSONUtil.getStringSafe(jo, "reserveUrl"));
    // nullIfEmpty keeps planContents at null instead of an empty string.
    room.planContents = StringUtils.nullIfEmpty(JSONUtil.getStringSafe(jo, "planContents"));
    room.planImageUrl = JSONUtil.getStringSafe(jo, "planImageUrl");

    // Without a non-null "charge" block, total, taxType, chargeFlag and point all keep their
    // defaults. Then chargeFlag 0 reads as per person and a null taxType reads as not
    // tax-exclusive.
    if (jo.has("charge") && !jo.isNull("charge")) {
      JSONObject charge = jo.getJSONObject("charge");

      // The charge amounts are read as ints and widened to long.
      room.total = JSONUtil.getIntSafe(charge, "totalPrice");
      room.totalPerPerson = JSONUtil.getIntSafe(charge, "totalPricePerPerson");
      room.totalTaxExclusive = JSONUtil.getIntSafe(charge, "totalPriceTaxExclusive");
      room.totalPerPersonTaxExclusive = JSONUtil.getIntSafe(charge, "totalPricePerPersonTaxExclusive");
      room.taxType = JSONUtil.getStringSafe(charge, "taxType");
      room.defaultTaxType = JSONUtil.getStringSafe(charge, "defaultTaxType");
      room.chargeFlag = JSONUtil.getIntSafe(charge, "chargeFlag");
      room.point = JSONUtil.getIntSafe(charge, "point");
    }

    room.membershipDiscount = parseMembershipDiscount(jo);
    room.couponApiRequestString = JSONUtil.getStringSafe(jo, "couponApiRequestString");
    room.isRewardsEligible = JSONUtil.getBooleanSafe(jo, "isRewardsEligible");
    room.isEarlyCheckinRewardEligible = JSONUtil.getBooleanSafe(jo, "isEarlyCheckinRewardEligible");

    room.discountText = JSONUtil.getStringSafe(jo, "discountText");
    room.pointText = JSONUtil.getStringSafe(jo, "pointText");
    return room;
  }

  /**
   * 部屋オブジェクト生成.
   * @param jobj 部屋のjson
   * @return Room ルーム.
   */
  public static Room parseRoomId(JSONObject jobj) {
    // Handles objects that carry "meal" but neither room key: roomId goes to roomCode and
    // roomTypeName goes to bedType. minPriceWithTax is never set here, so getTotalOrFallback
    // returns 0 when total is 0.
    Room room = new Room();
    room.roomCode = JSONUtil.getStringSafe(jobj, "roomId");
    room.bedType = JSONUtil.getStringSafe(jobj, "roomTypeName");
    room.mealText = JSONUtil.getStringSafe(jobj, "meal");
    room.reserveUrl = room.appendAppTrackingParam(JSONUtil.getStringSafe(jobj, "bookingStepURL"));
    // A single Price is built from flat min and max numbers and stored in priceList, even for
    // per-room charging.
    room.priceList.add(new Price(JSONUtil.getIntSafe(jobj, "min"), JSONUtil.getIntSafe(jobj, "minWithoutTax"),
        JSONUtil.getIntSafe(jobj, "max"), JSONUtil.getIntSafe(jobj, "maxWithoutTax")));
    room.chargeFlag = StringUtils.isEqual("人", JSONUtil.getStringSafe(jobj, "unit")) ? 0 : 1;
    room.taxType = StringUtils.isEqual("inclusive", JSONUtil.getStringSafe(jobj, "inclusive")) ? "inclusive" : "exclusive";
    room.total = JSONUtil.getLongSafe(jobj, "sumTotalCharge");
    room.totalTaxExclusive = JSONUtil.getLongSafe(jobj, "sumTotalChargeWithoutTax");
    room.totalPerPerson = JSONUtil.getLongSafe(jobj, "sumTotalChargePerPerson");
    room.totalPerPersonTaxExclusive = JSONUtil.getLongSafe(jobj, "sumTotalChargePerPersonWithoutTax");
    room.roomStock = JSONUtil.getIntSafe(jobj, "roomStock");
    room.limitedPlanStock = JSONUtil.getIntSafe(jobj, "limitedPlanStock");
    room.roomStockDisplay = JSONUtil.getBooleanSafe(jobj, "roomStockDisplay");
    // Example: no pointRateForCalc key and a pointRate of "3%" gives substring(0, 1), which is
    // "3", so the rate is 3. An empty pointRate gives 0.
    room.pointRateForCalc = JSONUtil.getIntOrDefault(jobj, "pointRateForCalc", -1);
    if (room.pointRateForCalc < 0) {
      String pointText = JSONUtil.getStringSafe(jobj, "pointRate");
      if (StringUtils.isNotEmpty(pointText)) {
        //例: "1%" など 末尾の"%"を除去しInt変換
        room.pointRateForCalc = Integer.parseInt(pointText.substring(0, pointText.indexOf("%")));
      } else {
        room.pointRateForCalc = 0;
      }
    }

    // ポイントがない場合は合計金額とポイント率から算出
    room.point = JSONUtil.getIntOrDefault(jobj, "point", -1);
    // Here the integer pointRateForCalc is used, not minPointRate. Example: total 15000 at rate 3
    // gives 45000 × 0.01, which is 450.
    if (room.point < 0) {
      room.point = (int) ((room.total * room.pointRateForCalc) * 0.01);
    }

    room.membershipDiscount = parseMembershipDiscount(jobj);
    room.couponApiRequestString = JSONUtil.getStringSafe(jobj, "couponApiRequestStringForApp");
    return room;
  }

  /**
   * 部屋オブジェクト生成.
   * @param jobj 部屋のjson
   * @return Room ルーム.
   */
  public static Room parseRoomDetail(JSONObject jobj) throws JSONException {
    // Handles room detail objects. It fills the descriptive fields, the reward and coupon fields,
    // the plans and the charge totals, with string lists defaulting to null when absent.
    Room room = new Room();
    room.siseiTuData = JSONUtil.getStringListByKey(jobj, "siseiTuData", null);
    room.roomDescription = JSONUtil.getStringSafe(jobj, "roomDescription");
    room.rewardMemberRank = JSONUtil.getIntSafe(jobj, "rewardMemberRank");
    room.rewardList = JSONUtil.getStringListByKey(jobj, "rewardList", null);
    room.couponAmount = JSONUtil.getIntSafe(jobj, "couponAmount");
    room.multiRoomImage = JSONUtil.getBooleanSafe(jobj, "multiRoomImage");

    // "name" is preferred over "roomName". When neither key is present, roomName stays null.
    if (jobj.has("name")) {
      room.roomName = JSONUtil.getStringSafe(jobj, "name");
    } else if (jobj.has("roomName")) {
      room.roomName = JSONUtil.getStringSafe(jobj, "roomName");
    }
    // The same "roomId" value is stored in both roomCode and roomId.
    room.roomCode = JSONUtil.getStringSafe(jobj, "roomId");

    room.bedType = JSONUtil.getStringSafe(jobj, "roomTypeName");
    room.roomTypeDescription = JSONUtil.getStringSafe(jobj, "roomTypeDescription");
    room.bath = JSONUtil.getStringSafe(jobj, "bath");
    room.roomSize = JSONUtil.getStringSafe(jobj, "roomSize");
    room.roomCapacity = JSONUtil.getStringSafe(jobj, "roomCapacity");
    room.roomFeatures = JSONUtil.getStringListByKey(jobj, "roomFeature", null);
    room.smoking = JSONUtil.getBooleanSafe(jobj, "smoking");
    room.nonSmoking = JSONUtil.getBooleanSafe(jobj, "nonSmoking");
    room.mealText = JSONUtil.getStringSafe(jobj, "meal");
    // "min" and "minPerPerson" go into minTotal and minPerPerson, not minPriceWithTax, so
    // getTotalOrFallback still sees 0 when total is 0.
    room.minTotal = JSONUtil.getLongSafe(jobj, "min");
    room.minPerPerson = JSONUtil.getLongSafe(jobj, "minPerPerson");
    room.hotelNo = JSONUtil.getStringSafe(jobj, "hotelNo");
    room.planId = JSONUtil.getLongSafe(jobj, "planId");
    room.roomId = JSONUtil.getStringSafe(jobj, "roomId");
    room.unit = JSONUtil.getStringSafe(jobj, "unit");
    room.wideNo = JSONUtil.getIntSafe(jobj, "wideNo");
    room.minNo = JSONUtil.getIntSafe(jobj, "minNo");
    room.maxNo = JSONUtil.getIntSafe(jobj, "maxNo");
    room.priceCondition = JSONUtil.getStringSafe(jobj, "priceCondition");
    room.roomStock = JSONUtil.getIntSafe(jobj, "roomStock");
    room.roomStockDisplay = JSONUtil.getBooleanSafe(jobj, "roomStockDisplay");
    room.hasVacantRooms = JSONUtil.getBooleanSafe(jobj, "hasVacantRooms");
    room.reserveFormName = JSONUtil.getStringSafe(jobj, "reserveFormName");
    room.roomNum = JSONUtil.getStringSafe(jobj, "roomNum");
    room.hizuke = JSONUtil.getStringSafe(jobj, "hizuke");

    room.membershipDiscount = parseMembershipDiscount(jobj);
    room.couponApiRequestString = JSONUtil.getStringSafe(jobj, "couponApiRequestString");

    if (jobj.has("roomTypeImages")) {
      room.roomImages = new ArrayList<>();
      JSONArray imgs = jobj.optJSONArray("roomTypeImages");
      if (imgs != null && imgs.length() > 0) {
        Gson gson = new Gson();
        for (int i = 0; i < imgs.length(); i++) {
          RoomImageInfo imageInfo =
              gson.fromJson(imgs.getJSONObject(i).toString(), RoomImageInfo.class);
          room.roomImages.add(imageInfo);
        }
      }
    }
    room.adult = JSONUtil.getIntSafe(jobj, "adult");
    room.clientUrl = JSONUtil.getStringSafe(jobj, "clientUrl");
    // The "payment" key is kept here as display text in paymentText. The int payment field is left
    // untouched.
    room.paymentText = JSONUtil.getStringSafe(jobj, "payment");
    room.reserveUrl = room.appendAppTrackingParam(JSONUtil.getStringSafe(jobj, "bookingStepURL"));
    room.roomFilters = JSONUtil.getStringListByKey(jobj, "roomFilterList", null);
    room.planIdList = JSONUtil.getStringListByKey(jobj, "planIdList", null);
    room.planName = JSONUtil.getStringSafe(jobj, "planName");
    room.isEarlyCheckinRewardEligible = JSONUtil.getBooleanSafe(jobj, "isEarlyCheckinRewardEligible");
    room.isRewardsEligible = JSONUtil.getBooleanSafe(jobj, "isRewardsEligible");

    room.childWithoutFee = JSONUtil.getStringSafe(jobj, "childWithoutFee");
    room.availablePlanCount = JSONUtil.getStringSafe(jobj, "availablePlanCount");
    room.total = JSONUtil.getLongSafe(jobj, "sumTotalCharge");
    room.totalTaxExclusive = JSONUtil.getLongSafe(jobj, "sumTotalChargeWithoutTax");
    room.totalPerPerson = JSONUtil.getLongSafe(jobj, "sumTotalChargePerPerson");
    room.totalPerPersonTaxExclusive = JSONUtil.getLongSafe(jobj, "sumTotalChargePerPersonWithoutTax");
    room.pointRateText = JSONUtil.getStringSafe(jobj, "pointRate");
    room.dispPointRate = JSONUtil.getStringSafe(jobj, "dispPointRate");
    // Example: "5%" gives "5" and then 5.0f. dispPointRate is only kept as text.
    if (StringUtils.isNotEmpty(room.pointRateText)) {
      //例: "1%" など 末尾の"%"を除去し数値変換
      room.minPointRate =
          Float.parseFloat(room.pointRateText.substring(0, room.pointRateText.indexOf("%")));
    }

    // ポイントがない場合は合計金額とポイント率から算出
    room.point = JSONUtil.getIntOrDefault(jobj, "point", -1);
    // Example: total 20000 at 5.0% gives 1000.
    if (room.point < 0) {
      room.point = (int) ((room.total * room.minPointRate) * 0.01);
    }

    if (jobj.has("planList")) {
      room.plans = Plan.parseDetailList(jobj.optJSONArray("planList"));
    }
    room.membershipLink = JSONUtil.getStringSafe(jobj, "membershipLink");
    room.hasMultiCoupon = JSONUtil.getBooleanSafe(jobj, "hasMultiCoupon");

    return room;
  }

  /**
   * Handles app-shaped room objects. It is close to parseRoomDetail, but it reads the ForApp
   * coupon and size keys, "no_smoking", and only the tax-inclusive totals.
   */
  public static Room parseRoomApp(JSONObject jobj) throws JSONException {
    Room room = new Room();
    room.availablePlanCount = JSONUtil.getStringSafe(jobj, "availablePlanCount");
    // Any value that isNumeric rejects, such as "-" or a missing value, becomes "0", so readers
    // can treat the field as a number.
    if (!StringUtils.isNumeric(room.availablePlanCount)) {
      room.availablePlanCount = "0";
    }
    room.bath = JSONUtil.getStringSafe(jobj, "bath");
    room.reserveUrl = room.appendAppTrackingParam(JSONUtil.getStringSafe(jobj, "bookingStepURL"));
    room.couponApiRequestString = JSONUtil.getStringSafe(jobj, "couponApiRequestStringForApp");
    room.membershipDiscount = parseMembershipDiscount(jobj);
    if (jobj.has("imgInfoList")) {
      room.roomImages = new ArrayList<>();
      JSONArray imgs = jobj.optJSONArray("imgInfoList");
      if (imgs != null && imgs.length() > 0) {
        Gson gson = new Gson();
        for (int i = 0; i < imgs.length(); i++) {
          RoomImageInfo imageInfo =
              gson.fromJson(imgs.getJSONObject(i).toString(), RoomImageInfo.class);
          room.roomImages.add(imageInfo);
        }
      }
    }
    room.mealText = JSONUtil.getStringSafe(jobj, "meal");
    room.minTotal = JSONUtil.getLongSafe(jobj, "min");
    room.minPerPerson = JSONUtil.getLongSafe(jobj, "minPerPerson");
    room.nonSmoking = JSONUtil.getBooleanSafe(jobj, "no_smoking");
    room.planId = JSONUtil.getLongSafe(jobj, "planId");
    if (jobj.has("planList")) {
      room.plans = Plan.parsePlanList(jobj.optJSONArray("planList"));
    }
    room.planName = JSONUtil.getStringSafe(jobj, "planName");
    room.priceCondition = JSONUtil.getStringSafe(jobj, "priceCondition");
    room.roomCapacity = JSONUtil.getStringSafe(jobj, "roomCapacity");
    room.roomFilters = JSONUtil.getStringListByKey(jobj, "roomFilterList", null);
    room.roomName = JSONUtil.getStringSafe(jobj, "roomName");
    room.roomCode = JSONUtil.getStringSafe(jobj, "roomId");
    // The size text comes from roomSizeForApp, not roomSize.
    room.roomSize = JSONUtil.getStringSafe(jobj, "roomSizeForApp");
    room.roomStock = JSONUtil.getIntSafe(jobj, "roomStock");
    room.roomStockDisplay = JSONUtil.getBooleanSafe(jobj, "roomStockDisplay");
    room.bedType = JSONUtil.getStringSafe(jobj, "roomTypeName");
    room.smoking = JSONUtil.getBooleanSafe(jobj, "smoking");
    // Only the tax-inclusive totals are read, so totalTaxExclusive and totalPerPersonTaxExclusive
    // stay 0.
    room.total = JSONUtil.getLongSafe(jobj, "sumTotalCharge");
    room.unit = JSONUtil.getStringSafe(jobj, "unit");
    room.totalPerPerson = JSONUtil.getLongSafe(jobj, "sumTotalChargePerPerson");
    room.pointRateText = JSONUtil.getStringSafe(jobj, "pointRate");
    if (StringUtils.isNotEmpty(room.pointRateText)) {
      //例: "1%" など 末尾の"%"を除去し数値変換
      room.minPointRate =
          Float.parseFloat(room.pointRateText.substring(0, room.pointRateText.indexOf("%")));
    }

    // ポイントがない場合は合計金額とポイント率から算出
    room.point = JSONUtil.getIntOrDefault(jobj, "point", -1);
    // Example: total 8000 at 1.0% gives 80.
    if (room.point < 0) {
      room.point = (int) ((room.total * room.minPointRate) * 0.01);
    }
    room.membershipLink = JSONUtil.getStringSafe(jobj, "membershipLink");
    room.isEarlyCheckinRewardEligible = JSONUtil.getBooleanSafe(jobj, "isEarlyCheckinRewardEligible");
    room.isRewardsEligible = JSONUtil.getBooleanSafe(jobj, "isRewardsEligible");

    return room;
  }

  //==========================================================================
  // ComparableInventory implements

  @Override
  public int getCapacity() {
    // The sort position from the response stands in as the capacity key.
    return sortOrderIndex;
  }

  /**
   * The charge used for sorting is total, or minPriceWithTax when total is 0.
   */
  @Override
  public long getCharge() {
    return getTotalOrFallback();
  }

  @Override
  public double getRoomSize() {
    // A null area counts as 0, so rooms without a square area sort as the smallest.
    return floorSpaceSquare != null ? floorSpaceSquare : 0;
  }

  @Override
  public boolean hasName() {
    // Every room claims a name, and getName returns roomCode or "" instead of null.
    return true;
  }

  @Override
  public String getName() {
    return roomCode == null ? "" : roomCode;
  }

  @Override
  public long getId() {
    // Every room reports id 0, and isAvailable below returns false for every room.
    return 0;
  }

  @Override
  public boolean isAvailable() {
    return false;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so describeContents is 0.
    return 0;
  }

  public long getPricePerPerson() {
    // A non-zero total is returned unchanged. Otherwise a per-person room returns its minimum
    // price, and a per-room room returns its minimum divided by minPerson with integer division.
    // Example: 25001 for 3 people gives 8333.
    if (total != 0) {
      return total;
    } else if (isPerPersonCharge()) {
      return minPriceWithTax;
    } else {
      return minPriceWithTax / minPerson;
    }
  }

  /**
   * 残りわずか判定
   * @return true=残りわずか
   */
  public boolean isLowStock() {
    // A stock of 9 or less, including 0, counts as low. Example: a stock of 10 with
    // roomStockDisplay false gives false, while the same stock with roomStockDisplay true gives
    // true.
    return (roomStockDisplay || roomStock <= 9);
  }

  public String getBathLabel(Resources res) {
    // Maps the equip code (from "equip" or "cdSrchRoomEquip") to a localized string resource. An
    // unknown code is returned as the raw text.
    switch (equip) {
      case "bath":
        return res.getString(R.string.bath);
      case "shower":
        return res.getString(R.string.shower);
      case "sho-rest":
        return res.getString(R.string.sho_rest);
      case "bath-rest":
        return res.getString(R.string.bath_rest);
      case "restroom":
        return res.getString(R.string.restroom);
      case "none":
        return res.getString(R.string.roomBathNone);
      default:
        return equip;
    }
  }

  @Override
  public String toString() {
    // The labels roomClass and roomTypeName refer to the roomCode and bedType fields. Only part of
    // the fields are printed.
    return "Room [roomClass=" + roomCode + ", roomName=" + roomName + ", roomTypeName=" + bedType
        + ", reserveStatus=" + reserveStatus + ", dataPattern=" + dataPattern + ", remark=" + remark
        + ", equip=" + equip + ", imageUrl=" + imageUrl + ", planId=" + planId + ", planName="
        + planName + ", pointRate=" + pointRate + ", withDinnerFlag=" + withDinnerFlag
        + ", dinnerSelectFlag=" + dinnerSelectFlag + ", withBreakfastFlag=" + withBreakfastFlag
        + ", breakfastSelectFlag=" + breakfastSelectFlag + ", mealText=" + mealText + ", payment="
        + payment + ", widthUnit=" + widthUnit + ", floorSpace=" + floorSpace + ", floorSpaceSquare="
        + floorSpaceSquare + ", reserveUrl=" + reserveUrl + ", planContents=" + planContents
        + ", planImageUrl=" + planImageUrl + ", roomImageUrl=" + roomImageUrl + ", stayDate="
        + stayDate + ", regular=" + regular + ", rakuten=" + rakuten + ", total=" + total
        + ", chargeFlag=" + chargeFlag + ", taxType=" + taxType + ", defaultTaxType="
        + defaultTaxType + ", regularTaxExclusive=" + regularTaxExclusive
        + ", rakutenTaxExclusive=" + rakutenTaxExclusive + ", totalTaxExclusive="
        + totalTaxExclusive + ", point=" + point + ", minPointRate=" + minPointRate
        + ", maxPointRate=" + maxPointRate + ", minPerson=" + minPerson + ", maxPerson="
        + maxPerson + ", hasChildPrice=" + hasChildPrice + ", priceList=" + priceList
        + ", roomPrice=" + roomPrice + ", minPriceWithTax=" + minPriceWithTax
        + ", minPriceWithoutTax=" + minPriceWithoutTax + ", childPriceFlag=" + childPriceFlag
        + ", roomImage=" + roomImage + "]";
  }

  //==========================================================================
  // Computed Properties

  public String getDiscountAndPointText() {
    // Example: discountText "10%OFF" and pointText "P5" give "【10%OFF+P5】". One of them alone
    // gives "【P5】", and neither gives null. Only parseRoomClass and Parcel fill these two texts.
    List<String> list = new ArrayList<>();
    if (StringUtils.isNotEmpty(discountText)) {
      list.add(discountText);
    }
    if (StringUtils.isNotEmpty(pointText)) {
      list.add(pointText);
    }
    if (list.size() > 0) {
      StringBuilder text = new StringBuilder("【");
      for (int i = 0; i < list.size(); i++) {
        if (i > 0) {
          text.append("+");
        }
        text.append(list.get(i));
      }
      text.append("】");
      return text.toString();
    } else {
      return null;
    }
  }

  public long getTotalOrFallback() {
    // 0 counts as missing, so a room whose parser set only minPriceWithTax still gets a charge.
    return total != 0 ? total : minPriceWithTax;
  }

  /** 人料金であるか判定. */
  public boolean isPerPersonCharge() {
    // chargeFlag 0, which is also the default, means per person; every other value means per room.
    return chargeFlag == 0;
  }

  /** 税抜き・税込み判定. */
  public boolean isTaxExclusive() {
    // A null or unknown taxType counts as tax-inclusive.
    return StringUtils.isEqual("exclusive", taxType);
  }

  /** 予約可能在庫数取得 */
  public int getBookableStock () {
    // A limitedPlanStock of 0 means no plan limit. Examples with roomStock 5: a limit of 3 gives
    // 3, a limit of 8 gives 5, and a limit of 0 gives 5.
    return (limitedPlanStock == 0 || limitedPlanStock >= roomStock) ? roomStock : limitedPlanStock;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Each write must have a read at the same position and of the same type in the Parcel
    // constructor. A new field has to be added at the same place in both methods, or every later
    // field is read wrongly.
    dest.writeString(this.roomCode);
    dest.writeString(this.roomName);
    dest.writeInt(this.reserveStatus);
    dest.writeString(this.dataPattern);
    dest.writeString(this.remark);
    dest.writeInt(this.smokingInfo);
    dest.writeString(this.equip);
    dest.writeString(this.imageUrl);
    // A null planId is written as 0, and the reader turns 0 back into null.
    dest.writeLong(this.planId != null ? this.planId : 0L);
    dest.writeString(this.planName);
    dest.writeInt(this.pointRate);
    dest.writeInt(this.withDinnerFlag);
    dest.writeInt(this.dinnerSelectFlag);
    dest.writeInt(this.withBreakfastFlag);
    dest.writeInt(this.breakfastSelectFlag);
    dest.writeString(this.mealText);
    dest.writeInt(this.payment);
    dest.writeInt(this.widthUnit);
    // A null area is written as 0 and comes back as 0.0, not null.
    dest.writeDouble(this.floorSpace != null ? this.floorSpace : 0);
    dest.writeDouble(this.floorSpaceSquare != null ? this.floorSpaceSquare : 0);
    dest.writeString(this.reserveUrl);
    dest.writeString(this.planContents);
    dest.writeString(this.planImageUrl);
    dest.writeString(this.stayDate);
    dest.writeLong(this.regular);
    dest.writeLong(this.rakuten);
    dest.writeLong(this.total);
    dest.writeLong(this.totalPerPerson);
    dest.writeLong(this.totalTaxExclusive);
    dest.writeLong(this.totalPerPersonTaxExclusive);
    dest.writeString(this.taxType);
    dest.writeString(this.defaultTaxType);
    dest.writeInt(this.chargeFlag);
    dest.writeInt(this.point);
    dest.writeLong(this.regularTaxExclusive);
    dest.writeLong(this.rakutenTaxExclusive);
    dest.writeFloat(this.minPointRate);
    dest.writeFloat(this.maxPointRate);
    dest.writeInt(this.minPerson);
    dest.writeInt(this.maxPerson);
    dest.writeInt(this.hasChildPrice ? 1 : 0);
    // priceList is written as a typed list and read back into a fresh list. roomImages, plans and
    // the string lists are rebuilt with create methods, which keep a null list as null.
    dest.writeTypedList(priceList);
    // roomPrice is written with flags 0, while coupon, membershipDiscount and memberRankBenefits
    // pass the caller's flags.
    dest.writeParcelable(this.roomPrice, 0);
    dest.writeString(this.bedType);
    dest.writeString(this.roomImageUrl);
    dest.writeLong(this.minPriceWithTax);
    dest.writeLong(this.minPriceWithoutTax);
    dest.writeInt(this.childPriceFlag);
    dest.writeInt(this.sortOrderIndex);
    dest.writeInt(this.roomStock);
    dest.writeInt(this.limitedPlanStock);
    // The first booleans are written as ints and the later ones as bytes. Each read below uses the
    // matching width.
    dest.writeInt(this.fromMnKensaku ? 1 : 0);
    dest.writeInt(this.roomStockDisplay ? 1 : 0);
    dest.writeParcelable(coupon, flags);
    dest.writeParcelable(membershipDiscount, flags);
    dest.writeTypedList(roomImages);
    dest.writeString(couponApiRequestString);
    dest.writeInt(pointRateForCalc);
    dest.writeInt(this.isRewardsEligible ? 1 : 0);
    dest.writeInt(this.isEarlyCheckinRewardEligible ? 1 : 0);
    dest.writeString(this.unit);
    dest.writeDouble(basePrice);
    dest.writeString(priceCondition);
    dest.writeString(roomId);
    dest.writeByte((byte) (multiRoomImage ? 1 : 0));
    dest.writeString(this.roomTypeDescription);
    dest.writeString(hotelNo);
    dest.writeString(roomSize);
    dest.writeString(this.roomCapacity);
    dest.writeString(this.bath);
    dest.writeStringList(this.roomFeatures);
    dest.writeByte((byte) (smoking ? 1 : 0));
    dest.writeByte((byte) (nonSmoking ? 1 : 0));
    dest.writeLong(this.minTotal);
    dest.writeLong(this.minPerPerson);
    dest.writeTypedList(plans);
    dest.writeString(this.pointRateText);
    dest.writeString(this.dispPointRate);
    dest.writeInt(this.adult);
    dest.writeString(this.clientUrl);
    dest.writeInt(this.wideNo);
    dest.writeInt(this.minNo);
    dest.writeInt(this.maxNo);
    dest.writeByte((byte) (this.hasVacantRooms ? 1 : 0));
    dest.writeString(this.reserveFormName);
    dest.writeString(this.roomNum);
    dest.writeString(this.hizuke);
    dest.writeString(this.paymentText);
    dest.writeStringList(this.roomFilters);
    dest.writeString(this.childWithoutFee);
    dest.writeString(this.availablePlanCount);
    dest.writeInt(this.couponAmount);
    dest.writeParcelable(this.memberRankBenefits, flags);
    dest.writeString(this.roomDescription);
    dest.writeStringList(this.siseiTuData);
    dest.writeInt(this.rewardMemberRank);
    dest.writeStringList(this.rewardList);
    dest.writeStringList(this.planIdList);
    dest.writeString(this.membershipLink);
    dest.writeInt(this.unusedCounter);
    dest.writeByte(hasMultiCoupon ? (byte) 1 : (byte) 0);
    dest.writeString(discountText);
    dest.writeString(pointText);
  }

  /**
   * Restores the fields in exactly the order that writeToParcel wrote them, in the same order as
   * CREATOR receives them.
   */
  private Room(Parcel in) {
    this.roomCode = in.readString();
    this.roomName = in.readString();
    this.reserveStatus = in.readInt();
    this.dataPattern = in.readString();
    this.remark = in.readString();
    this.smokingInfo = in.readInt();
    this.equip = in.readString();
    this.imageUrl = in.readString();
    this.planId = in.readLong();
    // A 0 read back means the writer had a null planId, so it is turned back into null.
    if (this.planId == 0) {
      this.planId = null;
    }
    this.planName = in.readString();
    this.pointRate = in.readInt();
    this.withDinnerFlag = in.readInt();
    this.dinnerSelectFlag = in.readInt();
    this.withBreakfastFlag = in.readInt();
    this.breakfastSelectFlag = in.readInt();
    this.mealText = in.readString();
    this.payment = in.readInt();
    this.widthUnit = in.readInt();
    this.floorSpace = in.readDouble();
    this.floorSpaceSquare = in.readDouble();
    this.reserveUrl = in.readString();
    this.planContents = in.readString();
    this.planImageUrl = in.readString();
    this.stayDate = in.readString();
    this.regular = in.readLong();
    this.rakuten = in.readLong();
    this.total = in.readLong();
    this.totalPerPerson = in.readLong();
    this.totalTaxExclusive = in.readLong();
    this.totalPerPersonTaxExclusive = in.readLong();
    this.taxType = in.readString();
    this.defaultTaxType = in.readString();
    this.chargeFlag = in.readInt();
    this.point = in.readInt();
    this.regularTaxExclusive = in.readLong();
    this.rakutenTaxExclusive = in.readLong();
    this.minPointRate = in.readFloat();
    this.maxPointRate = in.readFloat();
    this.minPerson = in.readInt();
    this.maxPerson = in.readInt();
    this.hasChildPrice = in.readInt() == 1;
    // readTypedList fills an existing list, so the list is created before the read.
    priceList = new ArrayList<>();
    in.readTypedList(priceList, Price.CREATOR);
    // The nested Parcelables need their own class loaders to be rebuilt.
    this.roomPrice = in.readParcelable(Price.class.getClassLoader());
    this.bedType = in.readString();
    this.roomImageUrl = in.readString();
    this.minPriceWithTax = in.readLong();
    this.minPriceWithoutTax = in.readLong();
    this.childPriceFlag = in.readInt();
    this.sortOrderIndex = in.readInt();
    this.roomStock = in.readInt();
    this.limitedPlanStock = in.readInt();
    this.fromMnKensaku = in.readInt() == 1;
    this.roomStockDisplay = in.readInt() == 1;
    this.coupon = in.readParcelable(Coupon.class.getClassLoader());
    this.membershipDiscount =
        in.readParcelable(MembershipDiscount.class.getClassLoader());
    this.roomImages = in.createTypedArrayList(RoomImageInfo.CREATOR);
    this.couponApiRequestString = in.readString();
    this.pointRateForCalc = in.readInt();
    this.isRewardsEligible = in.readInt() == 1;
    this.isEarlyCheckinRewardEligible = in.readInt() == 1;
    this.unit = in.readString();
    this.basePrice = in.readDouble();
    this.priceCondition = in.readString();
    this.roomId = in.readString();
    this.multiRoomImage = in.readByte() != 0;
    this.roomTypeDescription = in.readString();
    this.hotelNo = in.readString();
    this.roomSize = in.readString();
    this.roomCapacity = in.readString();
    this.bath = in.readString();
    this.roomFeatures = in.createStringArrayList();
    this.smoking = in.readByte() != 0;
    this.nonSmoking = in.readByte() != 0;
    this.minTotal = in.readLong();
    this.minPerPerson = in.readLong();
    this.plans = in.createTypedArrayList(Plan.CREATOR);
    this.pointRateText = in.readString();
    this.dispPointRate = in.readString();
    this.adult = in.readInt();
    this.clientUrl = in.readString();
    this.wideNo = in.readInt();
    this.minNo = in.readInt();
    this.maxNo = in.readInt();
    this.hasVacantRooms = in.readByte() != 0;
    this.reserveFormName = in.readString();
    this.roomNum = in.readString();
    this.hizuke = in.readString();
    this.paymentText = in.readString();
    this.roomFilters = in.createStringArrayList();
    this.childWithoutFee = in.readString();
    this.availablePlanCount = in.readString();
    this.couponAmount = in.readInt();
    this.memberRankBenefits =
        in.readParcelable(MemberRankBenefits.class.getClassLoader());
    this.roomDescription = in.readString();
    this.siseiTuData = in.createStringArrayList();
    this.rewardMemberRank = in.readInt();
    this.rewardList = in.createStringArrayList();
    this.planIdList = in.createStringArrayList();
    this.membershipLink = in.readString();
    this.unusedCounter = in.readInt();
    this.hasMultiCoupon = in.readByte() != 0;
    this.discountText = in.readString();
    this.pointText = in.readString();
  }

  /**
   * Parcel uses CREATOR to rebuild a Room through the private Parcel constructor, and to allocate
   * typed arrays of rooms.
   */
  public static final Creator<Room> CREATOR = new Creator<Room>() {
    @Override
    public Room createFromParcel(Parcel source) {
      return new Room(source);
    }

    @Override
    public Room[] newArray(int size) {
      return new Room[size];
    }
  };
}
