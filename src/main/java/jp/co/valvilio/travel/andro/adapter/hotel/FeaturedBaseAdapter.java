/*
 * Provides an abstract BaseAdapter base for featured room and plan rows, generic over the item
 * type. It keeps the items, activity, resources, inflater, search conditions and a child-list
 * listener. Its bind helpers write into whatever viewHolder (and, for point percent, rootView) is
 * current, so a subclass must set those fields before calling a helper. The helpers check for
 * views that a row's layout may lack. bindPrice picks the total or the minimum charge depending on
 * whether the search conditions have stay dates. The three injected fields are filled through
 * FeaturedBaseAdapter_MembersInjector.
 */
package jp.co.valvilio.travel.andro.adapter.hotel;

import android.content.Context;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.google.android.gms.common.util.CollectionUtils;
import jp.co.valvilio.travel.andro.views.FlowLayout;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public abstract class FeaturedBaseAdapter<T> extends BaseAdapter {

    /**
     * Package-private, so the injector in the same package can assign it directly.
     */
    @Inject
    RequestQueue requestQueue;
    @Inject
    protected LoginService loginService;
    @Inject
    protected AnalyticsTracker analyticsTracker;

    protected final AppCompatActivity activity;
    protected Resources resources;

    /**
     * Looks its views up in rootView on each call, so rootView must belong to the row being bound.
     * The area is hidden first and shown only for a non-empty value, so a reused row never keeps
     * an old percentage.
     */
    protected void bindPointPercent (String pointPercent) {
        LinearLayout pointPercentArea = (LinearLayout) this.rootView.findViewById(R.id.featuredPointPercentArea);
        TextView pointPercentView = (TextView) this.rootView.findViewById(R.id.pointPercent);

        pointPercentArea.setVisibility(View.GONE);
        if (StringUtils.isNotNullOrEmpty(pointPercent)) {
            pointPercentView.setText(pointPercent);
            pointPercentArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the group and child positions of the row whose child-list button was pressed.
     */
    public interface ShowChildListBtnClickListener {
        void onChildListBtnClick(int groupPosition, int childPosition);
    }

    /**
     * Looks up every id in one root. An id missing from a given row layout yields null, which is
     * why the bind helpers test their target view before writing to it.
     */
    protected static class ViewHolder {
        public TextView rewardsLabel;
        public LinearLayout rewardsArea;
        public RecyclerView rewardsList;
        public ConstraintLayout rewardsDetailArea;
        public TextView rewardsDetailText;
        public ImageView rewardsDetailIcon;
        public Button rewardsButton;
        public TextView rewardsNote;
        public LinearLayout rewardsNoteArea;
        public RecyclerView rewardsNoteList;
        public ConstraintLayout rewardsNoteContainer;
        public TextView rewardsNoteTitle;
        public ImageView rewardsNoteIcon;
        public Button rewardsNoteButton;
        public TextView titleText;
        public TextView subtitleText;
        public RecyclerView inventoryImageList;
        public LinearLayout hotelRankRewards;
        public ImageView hotelRankRewardsIcon;
        public TextView hotelRankRewardsText;
        /** The room row's plan list container (featured room rows). */
        public View planListParts;

        public LinearLayout pointDiscountArea;
        public TextView pointAmount;
        public LinearLayout pointPercentArea;
        public TextView pointPercent;
        public ImageView pointDateButton;

        public TextView roomTypeName;
        public TextView mealInfo;
        public TextView capacityAndSize;
        public TextView roomBath;
        public TextView noSmokingSign;
        public TextView smokingSign;

        public TextView payment;

        public FlowLayout roomDetail;
        public FlowLayout roomFilter;

        public ConstraintLayout pointDiscountChargeArea;
        public TextView pointDiscountCharge;

        public TextView priceCons;
        public ConstraintLayout originalPriceArea;
        public TextView originalPricePrefix;
        public TextView originalPrice;
        public TextView originalPricePostfix;

        public TextView mainPrice;
        public TextView mainPricePostfix;

        public TextView pricePerPersonMiddle;

        public Button bookButton;

        public TextView roomStock;
        public LinearLayout couponArea;
        public TextView couponEndDate;
        public LinearLayout couponListArea;

        public ViewHolder(View root) {
            pointDiscountArea = (LinearLayout) root.findViewById(R.id.pointDiscountArea);
            pointAmount = (TextView) root.findViewById(R.id.pointAmount);
            pointPercentArea = (LinearLayout) root.findViewById(R.id.pointPercentArea);
            pointPercent = (TextView) root.findViewById(R.id.pointPercent);
            pointDiscountChargeArea = (ConstraintLayout) root.findViewById(R.id.pointDiscountChargeArea);
            pointDiscountCharge = (TextView) root.findViewById(R.id.pointDiscountCharge);
            hotelRankRewards = (LinearLayout) root.findViewById(R.id.hotelRankRewards);
            hotelRankRewardsIcon = (ImageView) root.findViewById(R.id.hotelRankRewardsIcon);
            hotelRankRewardsText = (TextView) root.findViewById(R.id.hotelRankRewardsText);
            pointDateButton = (ImageView) root.findViewById(R.id.pointDateButton);

            inventoryImageList = (RecyclerView) root.findViewById(R.id.featuredDetailInventoryImageList);
            roomTypeName = (TextView) root.findViewById(R.id.featuredRoomTypeName);
            mealInfo = (TextView) root.findViewById(R.id.featuredMealInfo);
            capacityAndSize = (TextView) root.findViewById(R.id.featureRoomCapacityAndSize);
            roomBath = (TextView) root.findViewById(R.id.featureRoomBath);
            noSmokingSign = (TextView) root.findViewById(R.id.noSmokingSign);
            smokingSign = (TextView) root.findViewById(R.id.smokingSign);
            payment = (TextView) root.findViewById(R.id.payment);

            roomDetail = (FlowLayout) root.findViewById(R.id.featuredRoomDetail);
            roomFilter = (FlowLayout) root.findViewById(R.id.featuredRoomFilter);
            priceCons = (TextView) root.findViewById(R.id.featuredPriceCons);
            originalPriceArea = (ConstraintLayout) root.findViewById(R.id.originalPriceArea);
            originalPricePrefix = (TextView) root.findViewById(R.id.originalPricePrefix);
            originalPrice = (TextView) root.findViewById(R.id.originalPrice);
            originalPricePostfix = (TextView) root.findViewById(R.id.originalPricePostfix);
            mainPrice = (TextView) root.findViewById(R.id.mainPrice);
            mainPricePostfix = (TextView) root.findViewById(R.id.mainPricePostfix);
            pricePerPersonMiddle = (TextView) root.findViewById(R.id.pricePerPersonMiddle);

            pointDiscountArea = (LinearLayout) root.findViewById(R.id.pointDiscountArea);
            pointAmount = (TextView) root.findViewById(R.id.pointAmount);
            pointPercentArea = (LinearLayout) root.findViewById(R.id.pointPercentArea);
            pointPercent = (TextView) root.findViewById(R.id.pointPercent);
            pointDateButton = (ImageView) root.findViewById(R.id.pointDateButton);
            pointDiscountChargeArea = (ConstraintLayout) root.findViewById(R.id.pointDiscountChargeArea);
            pointDiscountCharge = (TextView) root.findViewById(R.id.pointDiscountCharge);

            bookButton = (Button)root.findViewById(R.id.bookBtn);
            roomStock = (TextView) root.findViewById(R.id.roomStock);
            couponArea = (LinearLayout) root.findViewById(R.id.coupon_Area);
            couponEndDate = (TextView) root.findViewById(R.id.couponEndDate);
            couponListArea = (LinearLayout) root.findViewById(R.id.coupon_list_area);
        }
    }

    protected LayoutInflater layoutInflater;
    /**
     * Together with rootView, this describes the single row currently being bound. Helpers act on
     * whatever these hold at call time, so rows must be bound one at a time.
     */
    protected ViewHolder viewHolder;
    protected View rootView;

    protected SearchConditions searchConditions;
    protected HotelDetail hotelDetail;
    protected ShowChildListBtnClickListener childListListener;


    protected List<T> items;
    protected HashMap<Integer, Integer> countMap = new HashMap<>();

    public FeaturedBaseAdapter(AppCompatActivity activity, List<T> items) {
        this(activity, items, R.string.mainPricePostfixFormat);
    }

    /**
     * Resources and the inflater are captured once from the activity and reused for every row.
     */
    public FeaturedBaseAdapter(AppCompatActivity activity, List<T> items, int mainPostfixFormatId) {
        this.activity = activity;
        resources = activity.getResources();
        this.items = items;

        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids shift whenever items are inserted or removed.
        return i;
    }

    // Binds the room's type, capacity and size, bath, smoking signs and filters.
    protected void bindRoom(Room room) {

        // If the layout has no featuredRoomDetail view, the whole room block is skipped, including
        // type, bath, smoking signs and filters.
        if (viewHolder.roomDetail == null) {
            return;
        }

        bindRoomType(room);
        bindCapacityAndSize(room);
        bindBath(room);
        bindSmokingSigns(room);
        bindFilters(room);
    }

    protected void bindFilters(Room room){
        if (viewHolder.roomFilter == null) {
            return;
        }

        // The FlowLayout is reused across rows, so old labels are removed and the layout is hidden
        // before new ones are added. A room with a null or empty filter list leaves it hidden and
        // empty.
        this.viewHolder.roomFilter.removeAllViews();
        this.viewHolder.roomFilter.setVisibility(View.GONE);

        List<String> filters = room.roomFilters;
        if(CollectionUtils.isEmpty(filters)){
            return;
        }

        TextView label;
        for(String filter : filters){
            // The parent is passed for layout params only; each label is added explicitly
            // afterwards.
            label = (TextView) LayoutInflater.from(activity).inflate(
                    R.layout.room_filter_item,
                    this.viewHolder.roomFilter,
                    false);
            label.setText(filter);
            this.viewHolder.roomFilter.addView(label);
        }

        // The layout becomes visible only once at least one label was added, e.g. filters
        // ["A","B"] give two children and a visible layout.
        if (this.viewHolder.roomFilter.getChildCount() > 0) {
            this.viewHolder.roomFilter.setVisibility(View.VISIBLE);
        }
    }

    protected void bindRoomType(Room room) {

        if (viewHolder.roomTypeName == null) {
            return;
        }

        // TextUtils.isEmpty treats both null and "" as empty, and either hides the view.
        if (TextUtils.isEmpty(room.bedType)) {
            viewHolder.roomTypeName.setVisibility(View.GONE);
        }else {
            this.viewHolder.roomTypeName.setText(room.bedType);
            this.viewHolder.roomTypeName.setVisibility(View.VISIBLE);
        }

    }


    protected void bindSmokingSigns(Room room) {
        // Both signs are reset before each bind. The flags are then checked independently, so a
        // room with both flags set shows both signs and a room with neither shows none.
        viewHolder.smokingSign.setVisibility(View.GONE);
        viewHolder.noSmokingSign.setVisibility(View.GONE);

        if (room.smoking) {
            viewHolder.smokingSign.setVisibility(View.VISIBLE);
        }
        if (room.nonSmoking) {
            viewHolder.noSmokingSign.setVisibility(View.VISIBLE);
        }
    }

    protected void bindCapacityAndSize(Room room) {
        if (viewHolder.capacityAndSize == null) {
            return;
        }

        String roomSize = room.roomSize;
        String roomCapacity = room.roomCapacity;

        // Size comes first, joined by a slash, e.g. size "20m2" and capacity "2 persons" give
        // "20m2/2 persons". If only one is present it is shown alone; with neither, the view is
        // hidden.
        if (StringUtils.isNotNullOrEmpty(roomSize) && StringUtils.isNotNullOrEmpty(roomCapacity)) {
            String roomCapacityAndSize = roomSize + "/" + roomCapacity;
            viewHolder.capacityAndSize.setText(roomCapacityAndSize);
            viewHolder.capacityAndSize.setVisibility(View.VISIBLE);
        } else if (StringUtils.isNotNullOrEmpty(roomSize)) {
            viewHolder.capacityAndSize.setText(roomSize);
            viewHolder.capacityAndSize.setVisibility(View.VISIBLE);
        } else if (StringUtils.isNotNullOrEmpty(roomCapacity)) {
            viewHolder.capacityAndSize.setText(roomCapacity);
            viewHolder.capacityAndSize.setVisibility(View.VISIBLE);
        } else {
            viewHolder.capacityAndSize.setVisibility(View.GONE);
        }
    }

    // Shows the room's bath type, or hides it if the room has no bath type
    protected void bindBath(Room room) {
        if (viewHolder.roomBath == null) {
            return;
        }
        if (StringUtils.isNotNullOrEmpty(room.bath)) {
            viewHolder.roomBath.setText(room.bath);
            viewHolder.roomBath.setVisibility(View.VISIBLE);
        } else {
            viewHolder.roomBath.setVisibility(View.GONE);
        }
    }

    // Shows the plan's meal info, or hides it if the plan has none
    protected void bindMealInfo(Plan plan) {
        if (viewHolder.mealInfo == null) {
            return;
        }
        if (StringUtils.isNotNullOrEmpty(plan.meal)) {
            viewHolder.mealInfo.setText(plan.meal);
            viewHolder.mealInfo.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mealInfo.setVisibility(View.GONE);
        }
    }

    /**
     * A null item leaves the price views as they were. An item that is neither Plan nor Room keeps
     * price 0, an empty unit and a null label, so the main price shows the formatted 0 and
     * priceCons is hidden.
     */
    protected void bindPrice(T item) {
        if (item == null) {
            return;
        }

        // Get the correct price and unit based on whether the search has dates or not.

        long price = 0;
        String unit = "", consuctionLabel = null;

        // Display the price differently depending on the type of the item being displayed
        if (item instanceof Plan) {
            // Dated searches show the plan's summed total charge; undated ones show its minimum
            // charge. The Room branch below follows the same rule with total and minTotal.
            price = SearchConditionsUtil.hasStayDates(searchConditions) ? ((Plan)item).sumTotalCharge : ((Plan)item).minCharge;
            unit = ((Plan)item).unit;
            consuctionLabel = ((Plan)item).priceCondition;
        }
        else if (item instanceof Room) {
            price = SearchConditionsUtil.hasStayDates(searchConditions) ? ((Room)item).total : ((Room)item).minTotal;
            unit = ((Room)item).unit;
            consuctionLabel = ((Room)item).priceCondition;
        }

        // The per-person middle line is always hidden by this helper when the layout has it.
        if (viewHolder.pricePerPersonMiddle != null) {
            viewHolder.pricePerPersonMiddle.setVisibility(View.GONE);
        }

        this.viewHolder.mainPrice.setText(StringUtils.formatLocaleLong(price).trim());

        // This repeats the dated check made above. Both must see the same searchConditions so that
        // the price and its postfix agree: a dated search gets the fixed minPriceUnit text, an
        // undated one gets undatePriceUnit formatted with the item's unit.
        if (SearchConditionsUtil.hasStayDates(searchConditions)) {
            String minPricePostfix = this.activity.getResources().getString(R.string.minPriceUnit);
            SpannableString minPricePostfixSS = new SpannableString(minPricePostfix);
            this.viewHolder.mainPricePostfix.setText(minPricePostfixSS);
        } else {
            String mainPricePostfix = this.activity.getResources().getString(R.string.undatePriceUnit, unit);
            this.viewHolder.mainPricePostfix.setText(mainPricePostfix);
        }
        this.viewHolder.mainPricePostfix.setVisibility(View.VISIBLE);


        // The consuction text tells the user what conditions they are getting the price for
        if (viewHolder.priceCons == null) {
            // The early return comes after the price and postfix are set, so a layout without
            // priceCons still gets its price.
            return;
        }
        if (StringUtils.isNotNullOrEmpty(consuctionLabel)) {
            viewHolder.priceCons.setText(consuctionLabel);
            viewHolder.priceCons.setVisibility(View.VISIBLE);
        } else {
            viewHolder.priceCons.setVisibility(View.GONE);
        }


    }

    /**
     * Affects only rows bound afterwards; the setter itself does not trigger a redraw. It should
     * be called before bindPrice runs, since bindPrice reads it on every bind.
     */
    public void setSearchConditions(SearchConditions searchConditions){
        this.searchConditions = searchConditions;
    }

    public void setChildListListener(ShowChildListBtnClickListener listener){
        this.childListListener = listener;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
    }
}
