/*
 * Holds one hotel plan and its rooms, built from one of several server JSON shapes or from a
 * single Room, and carried between Android components as a Parcelable. Each static factory starts
 * from the no-arg constructor, whose initState supplies empty lists, a yyyy-MM-dd formatter and
 * the start of today. It then fills only the fields its JSON shape carries, so which fields are
 * set depends on the factory used. The ComparableInventory accessors feed the shared sorters, and
 * sortRooms orders the plan's own rooms with them. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order.
 */
package jp.co.valvilio.travel.andro.beans.hotel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.MemberRankBenefits;
import jp.co.valvilio.travel.andro.beans.MembershipData;
import jp.co.valvilio.travel.andro.beans.PlanImageInfo;
import jp.co.valvilio.travel.andro.beans.RewardInfo;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;
import jp.co.valvilio.travel.andro.common.Constants;
import jp.co.valvilio.travel.andro.common.enums.SortType;
import jp.co.valvilio.travel.andro.common.sort.ComparableInventory;
import jp.co.valvilio.travel.andro.common.sort.DatedRoomSizeSort;
import jp.co.valvilio.travel.andro.common.sort.PlanChargeLowToHighSort;
import jp.co.valvilio.travel.andro.common.sort.PlanStandardSort;
import jp.co.valvilio.travel.andro.common.sort.UndatedRoomSizeSort;
import jp.co.valvilio.travel.andro.util.JSONUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ComparableInventory methods map onto plan fields: getCapacity returns sortNo, getCharge the
 * cheapest room's total, getRoomSize maxCharge, getName the first room's code, and getId the plan
 * id.
 */
public class Plan implements Parcelable, ComparableInventory
{
    /** Members the plan screens read that no plan response key fills (another version of this bean); they keep their defaults. */
    public String                      mealInfo;
    public String                      namePrefix;
    public String                      guestNightCount;
    public boolean                     platinumRewardAvailable;
    public boolean                     rewardAdapted;
    public boolean                     shouldIndicateReward;
    public float                       sbpr;

    /**
     * Android rebuilds plans through the Parcel constructor, so that constructor and writeToParcel
     * must stay in step.
     */
    public static final Creator<Plan> CREATOR = new Creator<Plan>()
    {
        @Override
        public Plan[] newArray(int size)
        {
            return new Plan[size];
        }

        @Override
        public Plan createFromParcel(Parcel in)
        {
            return new Plan(in);
        }
    };

    public String                      planName;
    public String                      roomName;
    public String                      content;
    public String                      startDate;
    public String                      endDate;
    public String                      stayStartDate;
    public String                      stayEndDate;
    public int                         payment;
    public int                         minStay;
    public int                         maxStay;
    /**
     * Starts at -99 from initState, and parseFromJson uses -99 when "suStartDay" is absent.
     * isAvailable accepts only 0, so a plan without that key reports unavailable.
     */
    public int                         startDay;
    public int                         sortNo;
    public List<PlanImageInfo>         imageInfoList;
    public String                      roomId;
    public List<Room>                  rooms;
    public boolean                     isTaxExclusive;
    /**
     * Only the value 1 counts in isFeaturedPlan. The Room constructor and parseFromSearchJson set
     * 1; the other factories keep the initState value 0.
     */
    public int                         featuredPlan;
    /**
     * Set by parseFromJson (lowest per-person price) and parseFromDetailJson (parsed from the plan
     * object itself). Other factories leave it null, and getCharge then returns 0.
     */
    public Room                        cheapestRoom;
    /**
     * parseFromJson fills this with the highest room charge, and getRoomSize returns it; every
     * other factory leaves 0.
     */
    public double                      maxCharge;
    public Coupon                      coupon;
    public boolean                     rewardsEligible;
    public boolean                     earlyCheckinRewardEligible;
    public MemberRankBenefits          memberRankBenefits;
    public MembershipDiscount          membershipDiscount;
    public int                         adultCount;
    public String                      bookingStepUrl;
    public long                        total;
    public long                        totalWithoutTax;
    public String                      planPeriodDescription;
    public String                      description;
    public String                      lengthOfStay;
    public CancelPolicy                cancelPolicy;
    public List<CancelPolicy>          cancelPolicySteps;
    public String                      paymentMethod;
    public String                      meal;
    public int                         minCharge;
    public int                         couponAmount;
    public boolean                     hasVacantRooms;
    public String                      stayInformation;
    public String                      planStayDate;
    public int                         roomCounts;
    /**
     * parseFromListJson keeps this only when it is non-empty and made of digits, otherwise it
     * stores "0": "3" stays, while "" or "3+" becomes "0".
     */
    public String                      availableRoomCount;
    public String                      bath;
    public String                      couponApiRequestString;
    public boolean                     noSmoking;
    public boolean                     smoking;
    /**
     * Either the JSON "point" value or, when that key is absent, a value derived in
     * parseFromListJson from sumTotalCharge and pointRatePercent.
     */
    public int                         point;
    public int                         extraInt;
    public String                      pointRate;
    /**
     * The number in front of "%" in pointRate, so "5%" gives 5.0. It stays 0 when pointRate is
     * empty, and then the derived point is 0 too.
     */
    public float                       pointRatePercent;
    public String                      roomCapacity;
    public String                      roomSize;
    public String                      roomSizeForApp;
    /**
     * isLowStock reads roomStock together with roomStockDisplay.
     */
    public int                         roomStock;
    public boolean                     roomStockDisplay;
    public String                      roomTypeName;
    public int                         sumTotalCharge;
    public int                         sumTotalChargePerPerson;
    public String                      membershipLink;
    public String                      dispPointRate;
    /**
     * Every factory reads it with a null default, so it is null when the key is missing;
     * writeStringList and createStringArrayList carry that null through a parcel.
     */
    public List<String>                roomIdList;
    public int                         spareCount;
    public String                      bookingDate;
    public String                      roomNum;
    public boolean                     hasMultiCoupon;
    public MembershipData              membershipData;

    /**
     * Created in initState and never parceled, so every constructor, including the Parcel one,
     * gets a fresh formatter with the Japanese locale.
     */
    private SimpleDateFormat           dateFormat;
    /**
     * Midnight of the day the object was built, in the device time zone. It is not parceled, so an
     * unparceled plan measures its date windows from the day it was rebuilt.
     */
    private long                       currentTime;

    /**
     * These names apply only when Gson maps a Plan. The hand-written parsers read their own keys:
     * planId from "planId", and "name" goes into planName, not displayName.
     */
    @SerializedName("planNo")
    public Long                        planId;

    @SerializedName("name")
    public String                      displayName;

    @SerializedName("imageUrl")
    public String                      imageUrl;

    @SerializedName("category")
    public String                      category;

    @SerializedName("price")
    public double                      price;

    @SerializedName("unit")
    public String                      unit;

    @SerializedName("priceCondition")
    public String                      priceCondition;

    @SerializedName("discountText")
    public String                      discountText;

    @SerializedName("pointText")
    public String                      pointText;

    /**
     * Every factory starts here, so the lists exist before parsers call add or addAll on them.
     */
    public Plan()
    {
        initState();
    }

    /**
     * Copies only the room's plan id, name and contents and marks the plan featured. The room
     * itself is not added, so rooms stays empty.
     */
    public Plan(Room room)
    {
        initState();
        this.planId = room.planId;
        this.planName = room.planName;
        this.featuredPlan = 1;
        this.content = room.planContents;
    }

    /**
     * Must run before any other assignment in a constructor: the Parcel constructor reads rooms
     * into the list created here, and the date checks need dateFormat and currentTime.
     */
    private void initState()
    {
        featuredPlan = 0;
        startDay = -99;
        imageInfoList = new ArrayList<PlanImageInfo>();
        rooms = new ArrayList<Room>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Constants.japanLocale);
        // start of today, used for the date range checks
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        currentTime = cal.getTimeInMillis();
    }

    /**
     * Sorts rooms in place. isDated matters only for ROOM_SPACE_LARGE, where it picks the dated or
     * the undated size comparator; a SortType without a case leaves the order unchanged.
     */
    public void sortRooms(boolean isDated, SortType sortType)
    {
        switch (sortType)
        {
            case STANDARD:
                Collections.sort(rooms, new PlanStandardSort());
                break;
            case ROOM_CHARGE_LOW:
                Collections.sort(rooms, new PlanChargeLowToHighSort());
                break;
            case ROOM_SPACE_LARGE:
                if (isDated)
                {
                    Collections.sort(rooms, new DatedRoomSizeSort());
                }
                else
                {
                    Collections.sort(rooms, new UndatedRoomSizeSort());
                }
                break;
        }
    }

    /**
     * Returns the server sort index ("sortOrderIndex" in parseFromJson), so comparators asking for
     * capacity order plans by that index.
     */
    @Override
    public int getCapacity()
    {
        return this.sortNo;
    }

    /**
     * Plans without a cheapest room, such as those from parseFromSearchJson, fromRoom or
     * parseFromListJson, report a charge of 0.
     */
    @Override
    public long getCharge()
    {
        if (this.cheapestRoom != null)
        {
            return this.cheapestRoom.getTotalOrFallback();
        }
        else
        {
            return 0;
        }
    }

    /**
     * Uses the first room's code; with an empty rooms list, get(0) throws
     * IndexOutOfBoundsException.
     */
    @Override
    public String getName()
    {
        return this.rooms.get(0).roomCode;
    }

    /**
     * Counts the whole days from today's midnight to stayEndDate. A missing or unparseable date
     * gives false.
     */
    public boolean isEndingSoon()
    {
        if (StringUtils.isEmpty(this.stayEndDate))
        {
            return false;
        }

        try
        {
            Date date = dateFormat.parse(this.stayEndDate);
            // Both instants are midnights in the device time zone, so on most days the difference
            // is a whole number of days.
            long diffMillis = date.getTime() - currentTime;
            // 24*60*60*1000 is 86,400,000 and fits in an int. The long division truncates toward
            // zero.
            long diffDays = diffMillis / (24 * 60 * 60 * 1000);
            // Example: an end date 14 days after today gives 14 and true, 15 days gives false. An
            // end date already past gives a negative count, so it also returns true.
            if (diffDays <= 14)
            {
                return true;
            }
        }
        catch (ParseException e)
        {
        }

        return false;
    }

    /**
     * Any value other than 1, including the default 0, means not featured.
     */
    public boolean isFeaturedPlan()
    {
        return this.featuredPlan == 1;
    }

    /**
     * Only a start-day value of exactly 0 counts as available; the -99 default and all other
     * values do not.
     */
    @Override
    public boolean isAvailable()
    {
        return this.startDay == 0;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Counts the whole days from startDate to today's midnight, using the same formatter and day
     * length as isEndingSoon. A missing or unparseable date gives false.
     */
    public boolean isRecentlyStarted()
    {
        if (StringUtils.isEmpty(this.startDate))
        {
            return false;
        }

        try
        {
            Date date = dateFormat.parse(this.startDate);
            long millis = date.getTime();
            // A start date 20 days ago gives 20, and the method returns false. A start date in the
            // future gives a negative count, so it returns true.
            long diffMillis = currentTime - millis;
            long diffDays = diffMillis / (24 * 60 * 60 * 1000);
            if (diffDays <= 14)
            {
                return true;
            }
        }
        catch (ParseException e)
        {
        }
        return false;
    }

    /**
     * The fields, and the order in which they are written, must match the Parcel constructor
     * exactly, because a Parcel has no field names. The fields above CREATOR, dateFormat and
     * currentTime are not written and come back as defaults or fresh values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // A null plan id is written as 0 and reads back as 0, not null. hasName treats both values
        // the same.
        dest.writeLong(this.planId == null ? 0 : this.planId);
        dest.writeString(this.planName);
        dest.writeString(this.roomName);
        dest.writeString(this.content);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeString(this.stayStartDate);
        dest.writeString(this.stayEndDate);
        dest.writeInt(this.payment);
        dest.writeInt(this.minStay);
        dest.writeInt(this.maxStay);
        dest.writeInt(this.startDay);
        dest.writeInt(this.sortNo);
        dest.writeTypedList(this.imageInfoList);
        dest.writeString(this.roomId);
        dest.writeTypedList(this.rooms);
        // Written as a one-element array, so the reader must pass a one-element array to
        // readBooleanArray; Parcel rejects a length mismatch.
        dest.writeBooleanArray(new boolean[] { this.isTaxExclusive });
        dest.writeInt(this.featuredPlan);
        // writeParcelable records the class name and handles null, so null rooms, coupons and
        // benefits survive the round trip.
        dest.writeParcelable(this.cheapestRoom, flags);
        dest.writeDouble(this.maxCharge);
        dest.writeParcelable(this.coupon, flags);
        // Written as int 1 or 0, matched by in.readInt() == 1 on the reading side; the later flags
        // use bytes instead, and each must be read in the same width.
        dest.writeInt(this.rewardsEligible ? 1 : 0);
        dest.writeInt(this.earlyCheckinRewardEligible ? 1 : 0);
        dest.writeParcelable(this.memberRankBenefits, flags);
        dest.writeString(this.displayName);
        dest.writeString(this.imageUrl);
        dest.writeString(this.priceCondition);
        dest.writeString(this.unit);
        dest.writeDouble(this.price);
        dest.writeString(this.category);
        dest.writeParcelable(this.membershipDiscount, flags);
        dest.writeInt(this.adultCount);
        dest.writeString(this.bookingStepUrl);
        dest.writeLong(this.total);
        dest.writeLong(this.totalWithoutTax);
        dest.writeString(this.planPeriodDescription);
        dest.writeString(this.description);
        dest.writeString(this.lengthOfStay);
        dest.writeParcelable(this.cancelPolicy, flags);
        // cancelPolicySteps can be null after parseFromDetailJson; writeTypedList writes a null
        // marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.cancelPolicySteps);
        dest.writeString(this.paymentMethod);
        dest.writeString(this.meal);
        dest.writeInt(this.minCharge);
        dest.writeInt(this.couponAmount);
        dest.writeBooleanArray(new boolean[] { this.hasVacantRooms });
        dest.writeString(this.stayInformation);
        dest.writeString(this.planStayDate);
        dest.writeInt(this.roomCounts);
        dest.writeString(this.availableRoomCount);
        dest.writeString(this.bath);
        dest.writeString(this.couponApiRequestString);
        // Byte flags: the reader uses readByte() != 0, so any non-zero byte reads as true.
        dest.writeByte((byte) (this.noSmoking ? 1 : 0));
        dest.writeByte((byte) (this.smoking ? 1 : 0));
        dest.writeInt(this.point);
        dest.writeInt(this.extraInt);
        dest.writeString(this.pointRate);
        dest.writeFloat(this.pointRatePercent);
        dest.writeString(this.roomCapacity);
        dest.writeString(this.roomSize);
        dest.writeString(this.roomSizeForApp);
        dest.writeInt(this.roomStock);
        dest.writeByte((byte) (this.roomStockDisplay ? 1 : 0));
        dest.writeString(this.roomTypeName);
        dest.writeInt(this.sumTotalCharge);
        dest.writeInt(this.sumTotalChargePerPerson);
        dest.writeString(this.membershipLink);
        dest.writeString(this.dispPointRate);
        dest.writeStringList(this.roomIdList);
        dest.writeInt(this.spareCount);
        dest.writeString(this.bookingDate);
        dest.writeString(this.roomNum);
        dest.writeByte((byte) (this.hasMultiCoupon ? 1 : 0));
        dest.writeParcelable(this.membershipData, flags);
        dest.writeString(this.discountText);
        dest.writeString(this.pointText);
    }

    /**
     * Runs initState first, then reads the fields in exactly the order writeToParcel wrote them.
     */
    @SuppressWarnings("unchecked")
    public Plan(Parcel in)
    {
        initState();
        // readLong always yields a value, so planId is never null after unparceling.
        this.planId = in.readLong();
        this.planName = in.readString();
        this.roomName = in.readString();
        this.content = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.stayStartDate = in.readString();
        this.stayEndDate = in.readString();
        this.payment = in.readInt();
        this.minStay = in.readInt();
        this.maxStay = in.readInt();
        this.startDay = in.readInt();
        this.sortNo = in.readInt();
        // createTypedArrayList replaces the list made by initState, while rooms below is filled
        // into the existing list instead.
        this.imageInfoList = in.createTypedArrayList(PlanImageInfo.CREATOR);
        this.roomId = in.readString();
        // readTypedList needs the non-null list created by initState, so rooms is never null after
        // unparceling.
        in.readTypedList(this.rooms, Room.CREATOR);
        // The one-element length matches the array written for isTaxExclusive.
        boolean[] tmpIncsTxExSt = new boolean[1];
        in.readBooleanArray(tmpIncsTxExSt);
        this.isTaxExclusive = tmpIncsTxExSt[0];
        this.featuredPlan = in.readInt();
        this.cheapestRoom = in.readParcelable(Room.class.getClassLoader());
        this.maxCharge = in.readDouble();
        this.coupon = in.readParcelable(Coupon.class.getClassLoader());
        this.rewardsEligible = in.readInt() == 1;
        this.earlyCheckinRewardEligible = in.readInt() == 1;
        this.memberRankBenefits = (MemberRankBenefits) in.readParcelable(MemberRankBenefits.class.getClassLoader());
        this.displayName = in.readString();
        this.imageUrl = in.readString();
        this.priceCondition = in.readString();
        this.unit = in.readString();
        this.price = in.readDouble();
        this.category = in.readString();
        this.membershipDiscount = (MembershipDiscount) in.readParcelable(MembershipDiscount.class.getClassLoader());
        this.adultCount = in.readInt();
        this.bookingStepUrl = in.readString();
        this.total = in.readLong();
        this.totalWithoutTax = in.readLong();
        this.planPeriodDescription = in.readString();
        this.description = in.readString();
        this.lengthOfStay = in.readString();
        this.cancelPolicy = in.readParcelable(CancelPolicy.class.getClassLoader());
        this.cancelPolicySteps = in.createTypedArrayList(CancelPolicy.CREATOR);
        this.paymentMethod = in.readString();
        this.meal = in.readString();
        this.minCharge = in.readInt();
        this.couponAmount = in.readInt();
        boolean[] tmpVacantRooms = new boolean[1];
        in.readBooleanArray(tmpVacantRooms);
        this.hasVacantRooms = tmpVacantRooms[0];
        this.stayInformation = in.readString();
        this.planStayDate = in.readString();
        this.roomCounts = in.readInt();
        this.availableRoomCount = in.readString();
        this.bath = in.readString();
        this.couponApiRequestString = in.readString();
        this.noSmoking = in.readByte() != 0;
        this.smoking = in.readByte() != 0;
        this.point = in.readInt();
        this.extraInt = in.readInt();
        this.pointRate = in.readString();
        this.pointRatePercent = in.readFloat();
        this.roomCapacity = in.readString();
        this.roomSize = in.readString();
        this.roomSizeForApp = in.readString();
        this.roomStock = in.readInt();
        this.roomStockDisplay = in.readByte() != 0;
        this.roomTypeName = in.readString();
        this.sumTotalCharge = in.readInt();
        this.sumTotalChargePerPerson = in.readInt();
        this.membershipLink = in.readString();
        this.dispPointRate = in.readString();
        this.roomIdList = in.createStringArrayList();
        this.spareCount = in.readInt();
        this.bookingDate = in.readString();
        this.roomNum = in.readString();
        this.hasMultiCoupon = in.readByte() != 0;
        this.membershipData = in.readParcelable(MembershipData.class.getClassLoader());
        this.discountText = in.readString();
        this.pointText = in.readString();
    }

    /**
     * Joins the non-empty discount and point texts with "+" inside 【】. "10%OFF" and "5pt" give
     * "【10%OFF+5pt】", and only "5pt" gives "【5pt】".
     */
    public String getBadgeText()
    {
        List<String> tags = new ArrayList<String>();
        if (StringUtils.isNotNullOrEmpty(discountText))
        {
            tags.add(discountText);
        }
        if (StringUtils.isNotNullOrEmpty(pointText))
        {
            tags.add(pointText);
        }
        // Stays null when neither text is set, so the method returns null rather than an empty
        // string.
        StringBuilder bageText = null;
        if (tags.size() > 0)
        {
            bageText = new StringBuilder();
            bageText.append("【");
            for (int i = 0; i < tags.size(); i++)
            {
                if (i > 0)
                {
                    bageText.append("+");
                }
                bageText.append(tags.get(i));
            }
            bageText.append("】");
        }
        return bageText == null ? null : bageText.toString();
    }

    /**
     * Unboxes planId, so a null id throws NullPointerException. Plans rebuilt from a Parcel always
     * have a value there.
     */
    @Override
    public long getId()
    {
        return planId;
    }

    /**
     * Reports true exactly when there is no plan id (null or 0), as with fromRoom for a room
     * without a plan id, or a parceled null id.
     */
    @Override
    public boolean hasName()
    {
        return planId == null || planId == 0;
    }

    /**
     * A set roomStockDisplay flag returns true whatever the count. Otherwise any stock of 9 or
     * fewer, including 0, returns true.
     */
    public boolean isLowStock()
    {
        return roomStockDisplay || roomStock <= 9;
    }

    /**
     * Callers receive maxCharge, the highest room charge from parseFromJson, and 0 for plans from
     * the other factories.
     */
    @Override
    public double getRoomSize()
    {
        return maxCharge;
    }

    @Override
    public String toString()
    {
        return "Plan [planId=" + planId + ", planName=" + planName + ", content=" + content + ", startDate=" + startDate + ", endDate=" + endDate
                + ", stayStartDate=" + stayStartDate + ", stayEndDate=" + stayEndDate + ", payment=" + payment + ", minStay=" + minStay + ", maxStay=" + maxStay
                + ", suStartDay=" + startDay + ", sortNo=" + sortNo + ", imageInfoList=" + imageInfoList + ", roomList=" + rooms
                + ", isTaxExclusive=" + isTaxExclusive + ", isFeaturedPlan=" + featuredPlan + ", sdt=" + dateFormat + ", currentTime=" + currentTime + "]";
    }

    // adds or fills in the f_teikei tracking parameter of a booking URL
    private String appendTrackingParam(String url)
    {
        // Empty or null URLs become null, so bookingStepUrl is never an empty string.
        if (StringUtils.isEmpty(url))
        {
            return null;
        }
        // Checked first, so a "mn_kensaku" URL gets ambappmn appended even when it already carries
        // an f_teikei parameter.
        if (url.contains("mn_kensaku"))
        {
            return url + "&f_teikei=ambappmn";
        }
        else if (url.indexOf("&f_teikei=") > 0)
        {
            // The check needs the parameter after position 0. replace rewrites every occurrence
            // and puts androidapp straight after "=", so "...&f_teikei=" becomes
            // "...&f_teikei=androidapp".
            return url.replace("&f_teikei=", "&f_teikei=androidapp");
        }

        // Any other non-empty URL gets the parameter appended with a leading &.
        return url + "&f_teikei=androidapp";
    }

    /**
     * Maps a plan object with optional "images" and "rooms" arrays. It picks cheapestRoom and
     * maxCharge from the rooms, or treats the plan object itself as its only room.
     */
    public static Plan parseFromJson(JSONObject jsonObject) throws JSONException
    {
        Plan plan = new Plan();
        plan.planId = JSONUtil.getLongSafe(jsonObject, "planId");
        plan.planName = JSONUtil.getStringSafe(jsonObject, "name");
        plan.content = JSONUtil.getStringSafe(jsonObject, "content");
        plan.startDate = JSONUtil.getStringSafe(jsonObject, "startDate");
        plan.endDate = JSONUtil.getStringSafe(jsonObject, "endDate");
        plan.stayStartDate = JSONUtil.getStringSafe(jsonObject, "stayStartDate");
        plan.stayEndDate = JSONUtil.getStringSafe(jsonObject, "stayEndDate");
        plan.payment = JSONUtil.getIntSafe(jsonObject, "payment");
        plan.minStay = JSONUtil.getIntSafe(jsonObject, "minStay");
        plan.maxStay = JSONUtil.getIntSafe(jsonObject, "maxStay");
        // The -99 default matches initState, so isAvailable stays false unless the server sends 0.
        plan.startDay = JSONUtil.getIntOrDefault(jsonObject, "suStartDay", -99);
        plan.sortNo = JSONUtil.getIntSafe(jsonObject, "sortOrderIndex");
        plan.rewardsEligible = JSONUtil.getBooleanSafe(jsonObject, "isRewardsEligible");
        plan.earlyCheckinRewardEligible = JSONUtil.getBooleanSafe(jsonObject, "isEarlyCheckinRewardEligible");
        // An "images" key that holds no URLs leaves the image list empty, while a missing key adds
        // one entry built from "imageUrl".
        if (jsonObject.has("images"))
        {
            List<String> urls = JSONUtil.getStringListSafe(jsonObject, "images", null);
            if (urls != null && !urls.isEmpty())
            {
                plan.imageInfoList.addAll(PlanImageInfo.fromUrls(urls));
            }
        }
        else
        {
            // The entry is added even when "imageUrl" is absent or empty.
            plan.imageInfoList.add(new PlanImageInfo(JSONUtil.getStringSafe(jsonObject, "imageUrl")));
        }
        if (jsonObject.has("rooms"))
        {
            JSONArray roomJsonArray = jsonObject.getJSONArray("rooms");
            if (roomJsonArray != null)
            {
                plan.rooms.addAll(Room.parseRoomArray(roomJsonArray));
                for (Room room : plan.rooms)
                {
                    // cheapest room per person, ties broken by sort order
                    if (plan.cheapestRoom == null)
                    {
                        plan.cheapestRoom = room;
                    }
                    else
                    {
                        // Example: per-person prices 5000 (sort 2), 4000 (sort 3) and 4000 (sort
                        // 1) select the last room, because it ties on price and has the lower sort
                        // index.
                        if (room.getPricePerPerson() < plan.cheapestRoom.getPricePerPerson())
                        {
                            plan.cheapestRoom = room;
                        }
                        else if (room.getPricePerPerson() == plan.cheapestRoom.getPricePerPerson() && room.sortOrderIndex < plan.cheapestRoom.sortOrderIndex)
                        {
                            plan.cheapestRoom = room;
                        }
                    }
                    // 0 stands for "not set yet". Charges of 8000, 12000 and 10000 end with
                    // maxCharge 12000.
                    if (plan.maxCharge == 0)
                    {
                        plan.maxCharge = room.getCharge();
                    }
                    else
                    {
                        if (plan.maxCharge < room.getCharge())
                        {
                            plan.maxCharge = room.getCharge();
                        }
                    }
                }
            }
        }
        else
        {
            // Without "rooms", the plan object itself is parsed as the single room, which is then
            // both the cheapest and the maximum.
            plan.rooms.add(Room.parseRoomCode(jsonObject));
            plan.cheapestRoom = plan.rooms.get(0);
            plan.maxCharge = plan.rooms.get(0).getCharge();
        }
        // Null when absent; the other factories use the same default.
        plan.roomIdList = JSONUtil.getStringListSafe(jsonObject, "roomIdList", null);
        return plan;
    }

    /**
     * Maps a search result into a featured plan with one room and one image. It sets no
     * cheapestRoom, so getCharge returns 0.
     */
    public static Plan parseFromSearchJson(JSONObject jsonObject)
    {
        Plan plan = new Plan();
        plan.planId = JSONUtil.getLongSafe(jsonObject, "planId");
        plan.planName = JSONUtil.getStringSafe(jsonObject, "name");
        plan.roomName = JSONUtil.getStringSafe(jsonObject, "roomName");
        plan.imageInfoList.add(new PlanImageInfo(JSONUtil.getStringSafe(jsonObject, "image")));
        plan.rooms.add(Room.parseRoomId(jsonObject));
        // isTaxExclusive is the negation of the "inclusive" flag.
        plan.isTaxExclusive = !JSONUtil.getBooleanSafe(jsonObject, "inclusive");
        plan.rewardsEligible = JSONUtil.getBooleanSafe(jsonObject, "isRewardsEligible");
        plan.earlyCheckinRewardEligible = JSONUtil.getBooleanSafe(jsonObject, "isEarlyCheckinRewardEligible");
        plan.featuredPlan = 1;
        plan.roomIdList = JSONUtil.getStringListSafe(jsonObject, "roomIdList", null);
        return plan;
    }

    /**
     * Wraps one room as a plan and copies the hotel's member rank benefits onto it; hotelDetail is
     * dereferenced, so it must not be null.
     */
    public static Plan fromRoom(Room room, HotelDetail hotelDetail)
    {
        Plan plan = new Plan();
        // A room without a plan id (null or 0) is named after the room and keeps a null planId, so
        // hasName reports true.
        if (room.planId == null || room.planId == 0)
        {
            plan.planName = room.roomName;
        }
        else
        {
            plan.planId = room.planId;
            plan.planName = room.planName;
            plan.content = StringUtils.convertNewlinesToBr(room.planContents);
        }
        plan.imageInfoList.add(new PlanImageInfo(room.imageUrl));
        plan.rooms.add(room);
        // Any taxType other than exactly "inclusive", including null, counts as tax-exclusive.
        plan.isTaxExclusive = !"inclusive".equals(room.taxType);
        plan.rewardsEligible = room.isRewardsEligible;
        plan.earlyCheckinRewardEligible = room.isEarlyCheckinRewardEligible;
        // The plan shares the hotel's benefits object rather than parsing its own.
        plan.memberRankBenefits = hotelDetail.memberRankBenefits;
        return plan;
    }

    /**
     * Returns an empty list for a null array. Each element goes through parseFromListJson.
     */
    public static List<Plan> parsePlanList(JSONArray jArray) throws JSONException
    {
        List<Plan> plans = new ArrayList<Plan>();
        if (jArray == null)
        {
            return plans;
        }

        int length = jArray.length();
        JSONObject jObj;
        for (int i = 0; i < length; i++)
        {
            // getJSONObject throws JSONException for an element that is not an object, which
            // aborts the whole list.
            jObj = jArray.getJSONObject(i);
            plans.add(parseFromListJson(jObj));
        }
        return plans;
    }

    /**
     * Same loop as parsePlanList, but each element goes through parseFromDetailJson with
     * isRewardRank false, so rank benefits come back as plain strings.
     */
    public static List<Plan> parseDetailList(JSONArray jArray) throws JSONException
    {
        List<Plan> plans = new ArrayList<Plan>();
        if (jArray == null)
        {
            return plans;
        }

        int length = jArray.length();
        JSONObject jObj;
        for (int i = 0; i < length; i++)
        {
            jObj = jArray.getJSONObject(i);
            plans.add(parseFromDetailJson(jObj, false));
        }
        return plans;
    }

    /**
     * Maps a plan-detail object. The name comes from "planName", else "name", else stays null.
     * isRewardRank chooses how "rewardList" is typed.
     */
    public static Plan parseFromDetailJson(JSONObject jsonObject, boolean isRewardRank) throws JSONException
    {
        Plan plan = new Plan();
        // Here "payment" is read as a string into paymentMethod, while parseFromJson reads the
        // same key as an int into payment.
        if (jsonObject.has("planName"))
        {
            plan.planName = JSONUtil.getStringSafe(jsonObject, "planName");
        }
        else if (jsonObject.has("name"))
        {
            plan.planName = JSONUtil.getStringSafe(jsonObject, "name");
        }
        plan.planPeriodDescription = JSONUtil.getStringSafe(jsonObject, "planPeriodDescription");
        plan.description = JSONUtil.getStringSafe(jsonObject, "description");
        plan.lengthOfStay = JSONUtil.getStringSafe(jsonObject, "lengthOfStay");
        plan.cancelPolicy = parseCancelPolicy(jsonObject, "cancelPolicy");
        plan.cancelPolicySteps = parseCancelPolicySteps(jsonObject, "cancelPolicySteps");
        // cancelPolicy is never null, because parseCancelPolicy returns an empty policy, but
        // cancelPolicySteps is null when that key is missing.
        plan.paymentMethod = JSONUtil.getStringSafe(jsonObject, "payment");
        plan.planId = JSONUtil.getLongSafe(jsonObject, "planId");
        plan.roomId = JSONUtil.getStringSafe(jsonObject, "roomId");
        plan.membershipDiscount = plan.parseMembershipDiscount(jsonObject);
        // Each image object is mapped by Gson. A present but null or empty array leaves an empty
        // list, as does a missing key.
        if (jsonObject.has("planImageList"))
        {
            plan.imageInfoList = new ArrayList<PlanImageInfo>();
            JSONArray imageJsonArray = jsonObject.optJSONArray("planImageList");
            if (imageJsonArray != null && imageJsonArray.length() > 0)
            {
                Gson gson = new Gson();
                for (int i = 0; i < imageJsonArray.length(); i++)
                {
                    plan.imageInfoList.add(gson.fromJson(imageJsonArray.getJSONObject(i).toString(), PlanImageInfo.class));
                }
            }
        }
        plan.adultCount = JSONUtil.getIntSafe(jsonObject, "adult");
        plan.bookingStepUrl = plan.appendTrackingParam(JSONUtil.getStringSafe(jsonObject, "bookingStepURL"));
        plan.sumTotalChargePerPerson = JSONUtil.getIntSafe(jsonObject, "sumTotalChargePerPerson");
        plan.total = JSONUtil.getLongSafe(jsonObject, "total");
        plan.totalWithoutTax = JSONUtil.getLongSafe(jsonObject, "totalWithoutTax");
        plan.pointRate = JSONUtil.getStringSafe(jsonObject, "pointRate");
        // "roomData" wins over "roomList"; with neither key, rooms stays the empty list from
        // initState.
        if (jsonObject.has("roomData"))
        {
            plan.rooms = Room.parseRoomDetailArray(jsonObject.optJSONArray("roomData"));
        }
        else if (jsonObject.has("roomList"))
        {
            plan.rooms = Room.parseRoomDetailArray(jsonObject.optJSONArray("roomList"));
        }
        plan.meal = JSONUtil.getStringSafe(jsonObject, "meal");
        plan.priceCondition = JSONUtil.getStringSafe(jsonObject, "priceCondition");
        plan.minCharge = JSONUtil.getIntSafe(jsonObject, "min");
        plan.couponAmount = JSONUtil.getIntSafe(jsonObject, "couponAmount");
        plan.hasVacantRooms = JSONUtil.getBooleanSafe(jsonObject, "hasVacantRooms");
        plan.stayInformation = JSONUtil.getStringSafe(jsonObject, "stayInformation");
        plan.roomCounts = JSONUtil.getIntSafe(jsonObject, "roomCounts");
        plan.availableRoomCount = JSONUtil.getStringSafe(jsonObject, "availableRoomCount");
        // Parsed from the plan object itself, not chosen from rooms, so getCharge reflects the
        // plan-level data.
        plan.cheapestRoom = Room.parseRoomDetail(jsonObject);
        plan.unit = JSONUtil.getStringSafe(jsonObject, "unit");
        // The rank defaults to -1 when "rewardMemberRank" is missing.
        plan.memberRankBenefits = parseMemberRankBenefits(jsonObject, isRewardRank);
        plan.membershipLink = JSONUtil.getStringSafe(jsonObject, "membershipLink");
        plan.dispPointRate = JSONUtil.getStringSafe(jsonObject, "dispPointRate");
        plan.planStayDate = JSONUtil.getStringSafe(jsonObject, "planStayDate");
        plan.roomIdList = JSONUtil.getStringListSafe(jsonObject, "roomIdList", null);
        plan.bookingDate = JSONUtil.getStringSafe(jsonObject, "hizuke");
        plan.roomNum = JSONUtil.getStringSafe(jsonObject, "roomNum");
        plan.hasMultiCoupon = JSONUtil.getBooleanSafe(jsonObject, "hasMultiCoupon");
        plan.discountText = JSONUtil.getStringSafe(jsonObject, "discountText");
        plan.pointText = JSONUtil.getStringSafe(jsonObject, "pointText");
        return plan;
    }

    /**
     * A missing key or a JSON null yields a new empty CancelPolicy; otherwise Gson maps the
     * object's text. A non-object value makes getJSONObject throw JSONException.
     */
    public static CancelPolicy parseCancelPolicy(JSONObject jsonObject, String field) throws JSONException
    {
        CancelPolicy policy = new CancelPolicy();
        // isNull is checked as well as has, because getJSONObject on a JSON null value throws.
        if (jsonObject.has(field) && !jsonObject.isNull(field))
        {
            JSONObject policyJson = jsonObject.getJSONObject(field);
            policy = new Gson().fromJson(policyJson.toString(), CancelPolicy.class);
        }
        return policy;
    }

    /**
     * Returns null, not an empty list, when the key is missing or null.
     */
    public static List<CancelPolicy> parseCancelPolicySteps(JSONObject jsonObject, String field) throws JSONException
    {
        List<CancelPolicy> policies = null;
        if (jsonObject.has(field) && !jsonObject.isNull(field))
        {
            JSONArray policiesJsonArray = jsonObject.getJSONArray(field);
            // The anonymous TypeToken subclass keeps the List<CancelPolicy> type, so Gson builds
            // CancelPolicy elements and not maps.
            policies = new Gson().fromJson(policiesJsonArray.toString(),
                    new TypeToken<List<CancelPolicy>>()
                    {
                    }.getType());
        }
        return policies;
    }

    /**
     * Maps a plan-list entry. It normalizes availableRoomCount, appends the tracking parameter to
     * the booking URL, and fills point either from the JSON or from the total charge and rate.
     */
    public static Plan parseFromListJson(JSONObject jsonObject) throws JSONException
    {
        Plan plan = new Plan();
        plan.availableRoomCount = JSONUtil.getStringSafe(jsonObject, "availableRoomCount");
        // Non-digit or empty counts become "0", so later code can parse the string as a number.
        if (!StringUtils.isNotEmptyDigitsOnly(plan.availableRoomCount))
        {
            plan.availableRoomCount = "0";
        }
        plan.bath = JSONUtil.getStringSafe(jsonObject, "bath");
        plan.bookingStepUrl = plan.appendTrackingParam(JSONUtil.getStringSafe(jsonObject, "bookingStepURL"));
        plan.couponApiRequestString = JSONUtil.getStringSafe(jsonObject, "couponApiRequestStringForApp");
        plan.membershipDiscount = plan.parseMembershipDiscount(jsonObject);
        if (jsonObject.has("imgInfoList"))
        {
            plan.imageInfoList = new ArrayList<PlanImageInfo>();
            JSONArray imageJsonArray = jsonObject.optJSONArray("imgInfoList");
            if (imageJsonArray != null && imageJsonArray.length() > 0)
            {
                Gson gson = new Gson();
                for (int i = 0; i < imageJsonArray.length(); i++)
                {
                    plan.imageInfoList.add(gson.fromJson(imageJsonArray.getJSONObject(i).toString(), PlanImageInfo.class));
                }
            }
        }
        plan.earlyCheckinRewardEligible = JSONUtil.getBooleanSafe(jsonObject, "isEarlyCheckinRewardEligible");
        plan.rewardsEligible = JSONUtil.getBooleanSafe(jsonObject, "isRewardsEligible");
        plan.meal = JSONUtil.getStringSafe(jsonObject, "meal");
        plan.minCharge = JSONUtil.getIntSafe(jsonObject, "min");
        plan.planName = JSONUtil.getStringSafe(jsonObject, "planName");
        plan.planPeriodDescription = JSONUtil.getStringSafe(jsonObject, "planPeriodDescription");
        plan.smoking = JSONUtil.getBooleanSafe(jsonObject, "smoking");
        plan.noSmoking = JSONUtil.getBooleanSafe(jsonObject, "no_smoking");
        plan.planId = JSONUtil.getLongSafe(jsonObject, "planId");
        plan.priceCondition = JSONUtil.getStringSafe(jsonObject, "priceCondition");
        plan.roomCapacity = JSONUtil.getStringSafe(jsonObject, "roomCapacity");
        plan.roomId = JSONUtil.getStringSafe(jsonObject, "roomId");
        if (jsonObject.has("roomList"))
        {
            plan.rooms = Room.parseRoomAppArray(jsonObject.optJSONArray("roomList"));
        }
        plan.roomName = JSONUtil.getStringSafe(jsonObject, "roomName");
        plan.roomSize = JSONUtil.getStringSafe(jsonObject, "roomSize");
        plan.roomSizeForApp = JSONUtil.getStringSafe(jsonObject, "roomSizeForApp");
        plan.roomStock = JSONUtil.getIntSafe(jsonObject, "roomStock");
        plan.roomStockDisplay = JSONUtil.getBooleanSafe(jsonObject, "roomStockDisplay");
        plan.roomTypeName = JSONUtil.getStringSafe(jsonObject, "roomTypeName");
        plan.sumTotalCharge = JSONUtil.getIntSafe(jsonObject, "sumTotalCharge");
        plan.sumTotalChargePerPerson = JSONUtil.getIntSafe(jsonObject, "sumTotalChargePerPerson");
        plan.total = JSONUtil.getLongSafe(jsonObject, "total");
        plan.unit = JSONUtil.getStringSafe(jsonObject, "unit");
        plan.pointRate = JSONUtil.getStringSafe(jsonObject, "pointRate");
        if (StringUtils.isNotNullOrEmpty(plan.pointRate))
        {
            // pointRate must hold a number followed by "%", for example "5%" giving 5.0. Without
            // "%", substring throws StringIndexOutOfBoundsException, and a non-number throws
            // NumberFormatException; neither is a JSONException.
            plan.pointRatePercent = Float.parseFloat(plan.pointRate.substring(0, plan.pointRate.indexOf("%")));
        }
        // without a given point value, derive it from the total and the rate
        plan.point = JSONUtil.getIntOrDefault(jsonObject, "point", -1);
        if (plan.point < 0)
        {
            // Example: sumTotalCharge 12345 at 5.0 percent gives 617.25, which the int cast
            // truncates to 617. A point value of 0 from the JSON is kept, because only the -1
            // default triggers this step.
            plan.point = (int) (plan.sumTotalCharge * plan.pointRatePercent * 0.01);
        }
        plan.membershipLink = JSONUtil.getStringSafe(jsonObject, "membershipLink");
        plan.roomIdList = JSONUtil.getStringListSafe(jsonObject, "roomIdList", null);
        plan.discountText = JSONUtil.getStringSafe(jsonObject, "discountText");
        plan.pointText = JSONUtil.getStringSafe(jsonObject, "pointText");
        return plan;
    }

    /**
     * Reads "rewardList" once and maps it either to RewardInfo objects or to strings. A missing or
     * non-array value sets a null list.
     */
    private static MemberRankBenefits parseMemberRankBenefits(JSONObject jsonObject, boolean isRewardRank)
    {
        MemberRankBenefits memberRankBenefits = new MemberRankBenefits();
        Gson gson = new Gson();
        memberRankBenefits.setRank(JSONUtil.getIntOrDefault(jsonObject, "rewardMemberRank", -1));
        JSONArray rewardsJsonArray = jsonObject.optJSONArray("rewardList");
        // Only the list matching isRewardRank is set; the other stays as MemberRankBenefits leaves
        // it.
        if (isRewardRank)
        {
            memberRankBenefits.setRewards(rewardsJsonArray == null ? null : (List<RewardInfo>) gson.fromJson(rewardsJsonArray.toString(),
                    new TypeToken<List<RewardInfo>>()
                    {
                    }.getType()));
        }
        else
        {
            memberRankBenefits.setBenefits(rewardsJsonArray == null ? null : (List<String>) gson.fromJson(rewardsJsonArray.toString(),
                    new TypeToken<List<String>>()
                    {
                    }.getType()));
        }
        return memberRankBenefits;
    }

    /**
     * Copies fixed plan-level keys into a new MembershipDiscount and uses no instance state.
     * Missing keys get the JSONUtil defaults.
     */
    private MembershipDiscount parseMembershipDiscount(JSONObject jsonObject)
    {
        MembershipDiscount membershipDiscount = new MembershipDiscount();
        membershipDiscount.setBasePoints(JSONUtil.getIntSafe(jsonObject, "discountedTotalCharge"));
        membershipDiscount.setBonusPoints(JSONUtil.getIntSafe(jsonObject, "discountedTotalChargePerPerson"));
        membershipDiscount.setDiscountAmount(JSONUtil.getIntSafe(jsonObject, "membershipDiscountAmount"));
        membershipDiscount.setRank(JSONUtil.getIntSafe(jsonObject, "discountId"));
        membershipDiscount.setMemberCode(JSONUtil.getStringSafe(jsonObject, "discountName"));
        membershipDiscount.setLimitCount(JSONUtil.getIntSafe(jsonObject, "discountMemberRank"));
        membershipDiscount.setUsedCount(JSONUtil.getIntSafe(jsonObject, "discountMemberTarget"));
        membershipDiscount.setCouponCount(JSONUtil.getIntSafe(jsonObject, "membershipId"));
        membershipDiscount.setCouponName(JSONUtil.getStringSafe(jsonObject, "membershipName"));
        // validDays uses -1 when "membership" is missing, unlike the other int fields.
        membershipDiscount.setValidDays(JSONUtil.getIntOrDefault(jsonObject, "membership", -1));
        return membershipDiscount;
    }
}
