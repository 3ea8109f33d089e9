/*
 * Renders each room of one hotel plan as a list row and rebuilds rows when coupon data arrives.
 * getView picks one of two row layouts by whether the search conditions carry stay dates, stores a
 * ViewHolder as the view tag, and assigns it to the shared viewHolder field that every bind helper
 * then reads. That field must be set before any helper runs. With stay dates the row shows prices,
 * discounts, booking and coupons; without them the price area is hidden, the point rate is shown
 * and the vacancy calendar lists reference prices. Label strings and the consecutive-stay notice
 * are built once in the constructor and reused for every row.
 */
package jp.co.valvilio.travel.andro.adapter.hotel;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.api.travel.model.TravelPriceDetailParameters;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.adapter.PlanBaseAdapter;
import jp.co.valvilio.travel.andro.adapter.RoomImageListAdapter;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.RoomImageInfo;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;
import jp.co.valvilio.travel.andro.beans.hotel.Coupon;
import jp.co.valvilio.travel.andro.beans.hotel.MembershipDiscount;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.beans.hotel.Price;
import jp.co.valvilio.travel.andro.fragments.hotel.plan.RoomPhotoFragment;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * プランの部屋一覧を表示するアダプタークラスです。<br>
 * レイアウトファイルのhotel_plan_room.xmlを参照してください。<br>
 */
public class HotelRoomAdapter extends PlanBaseAdapter<Room> {
    /**
     * Supplies hotelNo for the price detail request and is passed when building the point request
     * JSON.
     */
    private final HotelDetail hotelDetail;
    private final Plan plan;
    /**
     * Parent whose children are re-bound in attachCouponToVacancy, where the child index is taken
     * as the item position.
     */
    private final ViewGroup listContainer;
    /**
     * When null, updateVacancyCalendarArea hides both vacancy areas, so calendar rows and their
     * click handlers are never built.
     */
    private HotelRoomAdapterListener listener;
    /**
     * Copied from plan.isTaxExclusive; when true, addVacancyPriceRow shows tax-exclusive amounts
     * as the main price and the tax-inclusive range in the secondary line.
     */
    private boolean taxIncluded;
    /**
     * Built once per plan; null means bindConsecutiveStay hides the notice row.
     */
    private String consecutiveStayNotice;

    /**
     * These label strings are read once in the constructor and reused for every vacancy calendar
     * row.
     */
    private final String rangeLabel;
    private final String personPostfix;
    private final String chargeTotalLabel;
    private final String roomPostfix;
    private final String taxIncludeLabel;
    private final String taxIncludeSuffix;

    /**
     * 宿泊施設空室情報コンストラクタ
     *
     * @param activity        Activity
     * @param listContainer   親のListContainer
     * @param hotelDetail     施設の詳細情報
     * @param plan            プラン
     * @param searchCondition 検索条件
     * @param listener        空室カレンダーのクリックリスナー
     */
    public HotelRoomAdapter(AppCompatActivity activity, ViewGroup listContainer,
                            HotelDetail hotelDetail, Plan plan,
                            SearchConditions searchCondition, HotelRoomAdapterListener listener) {
        // The plan's room list becomes the adapter items, one row per room.
        super(activity, plan.rooms);

        Services.getComponent().inject(this);

        this.dataUpdateSuppressed = true;
        this.listContainer = listContainer;
        this.hotelDetail = hotelDetail;
        this.plan = plan;
        this.listener = listener;
        this.setSearchConditions(searchCondition);
        this.taxIncluded = plan.isTaxExclusive;
        this.consecutiveStayNotice = buildConsecutiveStayNotice(plan);

        this.rangeLabel = resources.getString(R.string.rangeLabel);
        this.personPostfix = resources.getString(R.string.chargePostfixPeople);
        // The %s placeholder is removed so only the surrounding text remains; addVacancyPriceRow
        // appends the unit postfix to it.
        this.chargeTotalLabel = resources.getString(R.string.chargeTotal).replace("%s", "");
        this.roomPostfix = resources.getString(R.string.chargePostfixRoom);
        this.taxIncludeLabel = resources.getString(R.string.taxIncludeLabel);
        // Same resource as taxIncludeLabel with the placeholder removed; used for the secondary
        // line when no tax-inclusive range is filled in.
        this.taxIncludeSuffix = resources.getString(R.string.taxIncludeLabel).replace("%s", "");
    }

    /**
     * A zero limit counts as unset. Examples: min 0, max 0 gives null; min 2, max 2 or min 0, max
     * 1 gives the "only" text with 2 or 1 (max replaces a zero min); min 2, max 5 gives the period
     * text; min 3, max 0 gives the "from" text; min 0, max 4 gives the "until" text. Because the
     * max == 1 test comes first, min 2, max 1 gives the "only" text with 2.
     */
    private String buildConsecutiveStayNotice(Plan plan) {
        if (plan.minStay > 0 || plan.maxStay > 0) {
            if (plan.minStay == plan.maxStay || plan.maxStay == 1) {
                String notice = resources.getString(R.string.consecutiveStayNoticeOnly);
                return notice.replaceFirst("%s", String.valueOf(plan.minStay == 0 ? plan.maxStay : plan.minStay));
            } else if (plan.minStay > 0 && plan.maxStay > 0) {
                // Placeholders are filled left to right, so the minimum always lands in the first
                // %s and the maximum in the second.
                return resources.getString(R.string.consecutiveStayNoticePeriod)
                        .replaceFirst("%s", String.valueOf(plan.minStay))
                        .replaceFirst("%s", String.valueOf(plan.maxStay));
            } else if (plan.minStay > 0) {
                return resources.getString(R.string.consecutiveStayNoticeFrom)
                        .replaceFirst("%s", String.valueOf(plan.minStay));
            } else if (plan.maxStay > 0) {
                return resources.getString(R.string.consecutiveStayNoticeUntil)
                        .replaceFirst("%s", String.valueOf(plan.maxStay));
            }
        }
        // Reached when neither limit is positive.
        return null;
    }

    /**
     * 空室カレンダー用ラベル文字列を作成する.
     *
     * @param priceListLabel ラベルにつける数値
     * @param room           ラベル作成対象の {@link Room}
     * @param personUnitStr  ラベルにつける単位の文字列リソースID
     * @param resources      ラベル作成に使用する
     * @return 空室カレンダー用ラベル文字列
     */
    public static String buildVacancyCalendarLabel(int priceListLabel, Room room, int personUnitStr,
                                                   Resources resources) {

        // Static, so it depends only on its arguments and the resources passed in.
        String unit = resources.getString(personUnitStr);
        String vacancyCalendarUnitLabelPattern = resources.getString(R.string.vacancyCalendarUnitLabel);
        String vacancyCalendarUnitLabel2Pattern = resources.getString(R.string.vacancyCalendarUnitLabel2);

        String label;
        // addVacancyPriceRow passes the 1-based index of the price entry, so 5 means the fifth
        // entry. For it the count becomes the larger of 5 and room.minPerson. With minPerson 6 and
        // maxPerson 6 the first pattern shows 6; with maxPerson 8 the second pattern shows 6; with
        // minPerson 2 the count stays 5. Any other number goes straight into the first pattern.
        if (priceListLabel == 5) {
            // 部屋の最少人数の方が大きければそちらを使い、最大人数と一致しなければ別のラベルにする
            int minPerson = room.minPerson;
            int actualPerson = priceListLabel > minPerson ? priceListLabel : minPerson;
            if (room.maxPerson == actualPerson) {
                label = vacancyCalendarUnitLabelPattern.replaceFirst("%s", String.valueOf(actualPerson) + unit);
            } else {
                label = vacancyCalendarUnitLabel2Pattern.replaceFirst("%s", String.valueOf(actualPerson) + unit);
            }
        } else {
            label = vacancyCalendarUnitLabelPattern.replaceFirst("%s", String.valueOf(priceListLabel) + unit);
        }

        return label;
    }

    /**
     * 部屋写真を表示する
     *
     * @param room     部屋
     * @param roomView ビュー
     */
    private void showRoomPhoto(Room room, View roomView) {
        // The gallery gets one element built only from roomImageUrl, not from the room.roomImages
        // list.
        Bundle bundle = new Bundle();
        RoomImageInfo roomImageInfo = new RoomImageInfo();
        roomImageInfo.setImgUrl(room.roomImageUrl);

        ArrayList<RoomImageInfo> list = new ArrayList<>();
        list.add(roomImageInfo);

        bundle.putParcelableArrayList("galleryList", list);
        bundle.putInt("photoId", -1);

        RoomPhotoFragment it = RoomPhotoFragment.newInstance(bundle);
        it.showFullScreen(activity.getSupportFragmentManager(), "ZOOM_IMAGE_FRAGMENT", R.style.translucentTheme);
    }

    /**
     * 空室カレンダーエリアの表示・非表示をコントロールする.
     *
     * @param room 空室カレンダー対象のルーム
     */
    private void updateVacancyCalendarArea(Room room) {
        // Returns early when the current row's layout lacks either area, so both must exist for
        // any calendar to appear.
        if (viewHolder.simpleVacancyCalArea == null || viewHolder.vacancyCalendarArea == null) {
            return;
        }

        // Three outcomes: a listener plus stay dates shows the compact link, a listener without
        // dates shows the full price calendar, and no listener hides both areas.
        if (listener != null) {
            if (searchConditions != null && SearchConditionsUtil.hasStayDates(searchConditions)) {
                viewHolder.simpleVacancyCalArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // searchConditions is read when the click happens, not at bind time; its
                        // roomNum is passed where calendar rows pass their label number.
                        listener.onRoomVacancyClick(room, searchConditions.roomNum);
                    }
                });
                viewHolder.simpleVacancyCalArea.setVisibility(View.VISIBLE);
                viewHolder.vacancyCalendarArea.setVisibility(View.GONE);
            } else {
                showVacancyCalendar(room);
            }
        } else {
            viewHolder.simpleVacancyCalArea.setVisibility(View.GONE);
            viewHolder.vacancyCalendarArea.setVisibility(View.GONE);
        }
    }

    /**
     * 人数とポイントを表示する
     */
    private void bindCapacityAndPoint(Room room) {
        //人数
        if (room.minPerson != 0) {
            // Examples: min 2, max 2 gives 2 followed by the people label; min 2, max 4 gives 2,
            // the range label, 4 and the people label. The child price label follows after a
            // space.
            StringBuilder capacityText = new StringBuilder();
            if (room.minPerson == room.maxPerson) {
                capacityText.append(room.minPerson);
                capacityText.append(resources.getString(R.string.roomCapacityPeopleLabel));
            } else {
                capacityText.append(room.minPerson);
                capacityText.append(resources.getString(R.string.rangeLabel));
                capacityText.append(room.maxPerson);
                capacityText.append(resources.getString(R.string.roomCapacityPeopleLabel));
            }
            if (room.hasChildPrice) {
                capacityText.append(" ");
                capacityText.append(resources.getString(R.string.childPriceLabel));
            }
            viewHolder.capacityInfo.setText(capacityText.toString());
            viewHolder.capacityInfo.setVisibility(View.VISIBLE);
            viewHolder.capacityIcon.setVisibility(View.VISIBLE);
        } else {
            //人数が無い場合は非表示
            viewHolder.capacityInfo.setVisibility(View.GONE);
            viewHolder.capacityIcon.setVisibility(View.GONE);
        }

        //宿泊日指定ありの場合はポイントを設定しない
        if (SearchConditionsUtil.hasStayDates(searchConditions)) {
            return;
        }

        //ポイント
        float minRate = room.minPointRate;
        float maxRate = room.maxPointRate;
        float pointRate = room.pointRate;

        // With no min rate and no point rate, tPoint is cleared. A zero min rate falls back
        // to pointRate before the range check.
        if (minRate == 0 && pointRate == 0) {
            //ポイントが設定されていない場合
            viewHolder.tPoint.setText("");
        } else {
            // Example: min 0, point 1.5, max 0 makes minRate 1.5 and takes the single-value
            // branch. Min 1, max 3 takes the range branch, whose floats are not trimmed and print
            // as 1.0 and 3.0.
            minRate = minRate == 0 ? pointRate : minRate;
            if (maxRate == 0 || minRate == maxRate) {
                //ポイントが設定されている場合
                String rate = StringUtils.trimTrailingZeros(String.valueOf(minRate)) + "%";
                viewHolder.tPoint.setText(rate);
            } else {
                //ポイント範囲が設定されている場合
                String rateRange = minRate + resources.getString(R.string.rangeLabel) + room.maxPointRate + "%";
                viewHolder.tPoint.setText(rateRange);
            }
        }
    }

    /**
     * 連泊情報を表示する
     */
    private void bindConsecutiveStay() {
        if (consecutiveStayNotice != null) {
            viewHolder.consecutiveStayIcon.setVisibility(View.VISIBLE);
            viewHolder.consecutiveStayInfo.setVisibility(View.VISIBLE);
            viewHolder.consecutiveStayInfo.setText(consecutiveStayNotice);
        } else {
            viewHolder.consecutiveStayIcon.setVisibility(View.GONE);
            viewHolder.consecutiveStayInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Two display modes. When room.roomImages is non-null and the layout has the list area, a
     * horizontal image list is shown. An empty roomImages list still shows the area, with no
     * items. Otherwise a single thumbnail is loaded from roomImageUrl. The room name and remark
     * are set in both modes.
     */
    private void bindRoomImage(Room room) {

        //部屋名
        viewHolder.roomName.setText(room.roomName);

        //部屋サムネイル画像

        if (null != room.roomImages && null != viewHolder.roomImageListArea) {
            if (null != viewHolder.inventoryImageArea) {
                viewHolder.inventoryImageArea.setVisibility(View.GONE);
            }
            if (null != viewHolder.inventoryImageProgressBar) {
                viewHolder.inventoryImageProgressBar.setVisibility(View.GONE);
            }

            viewHolder.roomImageListArea.setVisibility(View.VISIBLE);

            // Entries with a null or empty path are dropped before reaching the list adapter.
            List<RoomImageInfo> roomImageInfoList = new ArrayList<>();
            for (RoomImageInfo roomImageInfo : room.roomImages) {
                if (StringUtils.isNotNullOrEmpty(roomImageInfo.getPath())) {
                    roomImageInfoList.add(roomImageInfo);
                }
            }

            // A new horizontal layout manager and adapter are attached on every bind, replacing
            // any left on a reused row.
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            RoomImageListAdapter adapter = new RoomImageListAdapter(activity, roomImageInfoList);

            viewHolder.roomImageListArea.setLayoutManager(layoutManager);
            viewHolder.roomImageListArea.setAdapter(adapter);

        } else {
            if (viewHolder.inventoryImageArea != null) {
                viewHolder.inventoryImageArea.setVisibility(View.VISIBLE);
            }
            if (viewHolder.roomImageListArea != null) {
                viewHolder.roomImageListArea.setVisibility(View.GONE);
            }

            //サムネイル画像設定前にクリアしておく
            viewHolder.inventoryImage.setTag(null);
            //幅は画面幅の3割、高さは16:9に設定
            int width = (int) (ScreenUtil.getDisplaySize(activity).x * 0.3);
            ViewGroup.LayoutParams params = viewHolder.inventoryImageArea.getLayoutParams();
            params.width = width;
            params.height = width * 9 / 16;
            viewHolder.inventoryImageArea.setLayoutParams(params);
            ViewGroup.LayoutParams progressLayoutParams = viewHolder.inventoryImageProgressBar.getLayoutParams();
            progressLayoutParams.width = width;
            progressLayoutParams.height = params.height;
            viewHolder.inventoryImageProgressBar.setLayoutParams(progressLayoutParams);

            if (StringUtils.isNotEmpty(room.roomImageUrl)) {
                // The image stays hidden behind the progress bar until LoadInventoryImageCallback
                // swaps them back.
                viewHolder.inventoryImage.setVisibility(View.GONE);
                viewHolder.inventoryImageProgressBar.setVisibility(View.VISIBLE);
                // The class name and URL are recorded as Crashlytics keys before loading, so a
                // crash during the load carries them.
                FirebaseCrashlytics.getInstance().setCustomKey("ClassName", "HotelRoomAdapter.java");
                FirebaseCrashlytics.getInstance().setCustomKey("ImageUrl", room.roomImageUrl);
                viewHolder.inventoryImage.setTag(room.roomImageUrl);
                // onlyScaleDown with centerInside shrinks large images to fit within the thumbnail
                // width and display height, keeping the aspect ratio; smaller images are not
                // enlarged.
                Picasso.get().load(room.roomImageUrl)
                        .resize(width, ScreenUtil.getDisplaySize(activity).y).onlyScaleDown().centerInside()
                        .into(viewHolder.inventoryImage, new LoadInventoryImageCallback(
                                viewHolder.inventoryImage, viewHolder.inventoryImageProgressBar));

                viewHolder.inventoryImage.setOnClickListener(view -> showRoomPhoto(room, view));
            } else {
                // With no URL the thumbnail area is hidden again, even though it was made visible
                // above.
                viewHolder.inventoryImageArea.setVisibility(View.GONE);
                viewHolder.inventoryImageProgressBar.setVisibility(View.GONE);
            }
        }

        //部屋備考
        viewHolder.remark.setText(room.remark);
    }

    /**
     * 部屋毎の空室カレンダーを表示する.
     *
     * @param room 空室カレンダー表示対象のルーム情報
     */
    private void showVacancyCalendar(Room room) {

        // Old rows are cleared because a reused row view still holds the previous room's calendar
        // entries.
        viewHolder.vacancyCalendarArea.removeAllViews();
        // Per-person rooms get one row per price entry whose min and max are both positive.
        // Skipped entries still use up an index, so with three entries and the second invalid,
        // rows are labeled 1 and 3.
        if (room.isPerPersonCharge()) {
            //ルームタイプが人単位だった場合、各priceListをループさせて表示させる.
            int size = room.priceList.size();
            for (int i = 0; i < size; i++) {
                Price price = room.priceList.get(i);
                //代表金額が無いパターンは弾く
                if (price.min <= 0 || price.max <= 0) {
                    continue;
                }
                addVacancyPriceRow(room, price, personPostfix, R.string.personUnitLabel, i + 1);
            }
        } else {
            // ルームタイプが部屋の場合はここで表示する.
            addVacancyPriceRow(room, room.roomPrice, roomPostfix, R.string.roomUnitLabel, 1);
        }
        // The full calendar replaces the compact link.
        viewHolder.simpleVacancyCalArea.setVisibility(View.GONE);
        viewHolder.vacancyCalendarArea.setVisibility(View.VISIBLE);
    }

    /**
     * 空室カレンダーの一項目を構築し連結する.
     *
     * @param room    空室カレンダー対象のルーム情報
     * @param price   設定された料金情報
     * @param prefix  料金の後ろにつける単位文字列
     * @param rawUnit 項目タイトルにつける単位の文字列リソースID
     * @param label   項目タイトルの数値
     */
    private void addVacancyPriceRow(Room room, Price price, String prefix, int rawUnit, int label) {
        View rowView = inflater.inflate(R.layout.parts_vacancy_calendar_link, null);
        TextView calLabel = rowView.findViewById(R.id.vacancyPricePrefix);
        calLabel.setText(
                buildVacancyCalendarLabel(label, room, rawUnit, resources));

        TextView noTax = rowView.findViewById(R.id.vacancyPriceWithoutTax);
        TextView windTax = rowView.findViewById(R.id.vacancyPricewithTax);

        // 税抜き表示フラグによって参考金額を表示する。
        long maxPrice;
        long minPrice;
        // Each amount shows as min, rangeLabel, max, or as a single value when min equals max.
        if (this.taxIncluded) {
            maxPrice = price.maxTaxExclusive;
            minPrice = price.minTaxExclusive;
        } else {
            maxPrice = price.max;
            minPrice = price.min;
        }
        String noTaxPrice = minPrice != maxPrice ? StringUtils.formatLocaleLong(minPrice) + rangeLabel + StringUtils.formatLocaleLong(maxPrice) : StringUtils.formatLocaleLong(minPrice);
        noTax.setText(noTaxPrice);

        TextView postfix = rowView.findViewById(R.id.vacancyPricePostfix);
        postfix.setText(chargeTotalLabel + prefix);

        // The range test reuses the main amounts. When the tax-exclusive min and max match, only
        // the tax-inclusive min is shown, even if the tax-inclusive max differs.
        if (this.taxIncluded) {
            String interval = minPrice != maxPrice ? StringUtils.formatLocaleLong(price.min) + rangeLabel + StringUtils.formatLocaleLong(price.max) : StringUtils.formatLocaleLong(price.min);
            windTax.setText(taxIncludeLabel.replace("%s", interval + chargeTotalLabel + prefix));
        } else {
            windTax.setText(taxIncludeSuffix);
        }

        // The listener needs no null check here: this method is reached only through
        // showVacancyCalendar, which runs only when a listener is set. The label number is passed
        // as the second argument.
        rowView.setOnClickListener(view -> listener.onRoomVacancyClick(room, label));
        viewHolder.vacancyCalendarArea.addView(rowView);
    }

    /**
     * Holds its own view references instead of reading the shared viewHolder field, which may
     * already point at a different row by the time the load ends. Both callbacks show the image
     * and hide the progress bar.
     */
    private static class LoadInventoryImageCallback implements com.squareup.picasso.Callback {
        private final ImageView inventoryImage;
        private final LinearLayout inventoryImageProgressBar;

        public LoadInventoryImageCallback(ImageView inventoryImage,
                                          LinearLayout inventoryImageProgressBar) {
            this.inventoryImage = inventoryImage;
            this.inventoryImageProgressBar = inventoryImageProgressBar;
        }

        @Override
        public void onError(Exception e) {
            inventoryImage.setVisibility(View.VISIBLE);
            inventoryImageProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onSuccess() {
            inventoryImage.setVisibility(View.VISIBLE);
            inventoryImageProgressBar.setVisibility(View.GONE);
        }

    }

    /**
     * The room's membership discount is attached only when its validDays is zero or more;
     * otherwise the coupon gets a new MembershipDiscount. The coupon is stored on the room, and
     * the row is re-bound only when the coupon has entries or the discount has a coupon name.
     */
    @Override
    protected void attachCouponToVacancy(Coupon coupon, int position) {
        Room room = items.get(position);
        MembershipDiscount membershipDiscount = new MembershipDiscount();
        if (room.membershipDiscount.getValidDays() >= 0) {
            membershipDiscount = room.membershipDiscount;
        }
        coupon.setMembershipDiscount(membershipDiscount);
        room.coupon = coupon;
        items.set(position, room);

        // Updating ListView if coupon available
        if ((coupon.getCoupons() != null && !coupon.getCoupons().isEmpty())
                || StringUtils.isNotNullOrEmpty(membershipDiscount.getCouponName())) {
            // The existing child is passed as convertView, so getView re-binds it in place with
            // the new coupon.
            View view = listContainer.getChildAt(position);
            getView(position, view, listContainer);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout is chosen only when a view is first inflated; a reused convertView keeps
        // whichever layout it was created with.
        View ret;
        if (convertView != null) {
            ret = convertView;
            // The shared viewHolder field is reassigned on every call; every bind helper below
            // reads it and must run after this.
            viewHolder = (ViewHolder) ret.getTag();
        } else {
            //宿泊日有りの場合、
            if (SearchConditionsUtil.hasStayDates(searchConditions)) {
                ret = inflater.inflate(R.layout.hotel_plan_room, parent, false);
            } else {
                //宿泊日なしの場合、一部の部屋情報を表示しない
                ret = inflater.inflate(R.layout.hotel_plan_undate_room, parent, false);
            }
            viewHolder = new ViewHolder(ret);
            ret.setTag(viewHolder);
        }
        Room room = items.get(position);
        //部屋毎の画像、名前の設定
        bindRoomImage(room);
        //部屋毎の残り部屋数
        bindRoomStock(room);
        //部屋毎のルームの種別
        bindRoomTypeName(room);
        //朝ごはん、夕食の有無などの情報
        bindMealInfo(room);
        //ルームタイプのサイズ
        bindRoomSize(room);
        //支払い方法
        bindPaymentType(room);
        // 宿泊人数、ポイントを設定する
        bindCapacityAndPoint(room);
        // 連泊情報の表示非表示
        bindConsecutiveStay();
        // Price, membership discount, price detail, booking and coupon bindings apply only when
        // stay dates are set.
        if (this.searchConditions != null && SearchConditionsUtil.hasStayDates(this.searchConditions)) {
            //価格、割引情報など
            bindRoomPrice(room, this.plan.isTaxExclusive);
            // The discount's enabled flag follows plan.isTaxExclusive and must be set before
            // bindMembershipDiscount reads the room.
            room.membershipDiscount.setEnabled(plan.isTaxExclusive);
            bindMembershipDiscount(plan.planId, room);
            bindPriceDetailToggle(room, position, plan.isTaxExclusive);
            //部屋予約ボタン
            bindRoomBookButton(room);
            //クーポン
            bindCoupon(room, position);
        } else {
            // Without stay dates there is no price to show, so the whole price and booking area is
            // hidden.
            View priceAndBookingBtnArea = ret.findViewById(R.id.priceAndBookingBtnArea);
            priceAndBookingBtnArea.setVisibility(View.GONE);
        }
        //空室カレンダー
        updateVacancyCalendarArea(room);
        // The point request JSON is built only when the room's coupon carries campaign info.
        if (SearchConditionsUtil.hasStayDates(searchConditions)) {
            bindPointDiscount(room, room.coupon);
            Coupon coupon = room.coupon;
            if (coupon != null && coupon.getCampaignInfo() != null) {
                bindPointDate(buildPointRequestJson(hotelDetail, room));
            }
            viewHolder.subPrice.setVisibility(View.GONE);
        }
        return ret;
    }

    /**
     * Implemented by callers to open a room's vacancy calendar. Its second argument is roomNum
     * from the compact link or the row label number from a calendar row.
     */
    public abstract static class HotelRoomAdapterListener {
        public abstract void onRoomVacancyClick(Room room, int actualPerson);
    }

    /**
     * Returns the URL-decoded couponApiRequestString of the room, not a plan ID. The result is
     * null when that string is null or empty, or when decoding throws.
     */
    @Override
    public String getPlanId(int position) {
        String couponApiRequestString = null;
        Room room = items.get(position);
        if (StringUtils.isNotNullOrEmpty(room.couponApiRequestString)) {
            try {
                couponApiRequestString = URLDecoder.decode(room.couponApiRequestString, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this path is not
                // expected to run.
                e.printStackTrace();
            }
        }
        return couponApiRequestString;
    }

    @Override
    protected TravelPriceDetailParameters buildPriceDetailParameters(int position) {
        // Combines the search conditions, hotel number, plan ID and the room's name into the price
        // detail request.
        String hotelNo = hotelDetail.hotelNo;
        Room room = getItem(position);
        return SearchConditionsUtil.buildPriceDetailParameters(searchConditions, hotelNo, this.plan.planId, room.getName());
    }
}
