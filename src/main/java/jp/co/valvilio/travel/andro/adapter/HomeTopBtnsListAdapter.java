/*
 * Drives the horizontal row of shortcut buttons on the home screen. Titles come from a string
 * array, and icons come from a typed array whose resource IDs are copied into an int array at
 * construction so that the typed array can be recycled straight away. The number of titles sets
 * the item count. Each bind sizes the button to a share of the screen width, bolds and underlines
 * only position 0, and attaches a click handler. Taps on positions 1 to 9 open a titled in-app
 * browser screen with a matching analytics state.
 */
package jp.co.valvilio.travel.andro.adapter;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.util.ScreenUtil;

/**
 * Home画面のTOP LISTのアダプター
 */
public class HomeTopBtnsListAdapter extends RecyclerView.Adapter<HomeTopBtnsListAdapter.HomeTopBtnsListHolder> {

    /**
     * ViewHolderを定義
     */
    public static class HomeTopBtnsListHolder extends RecyclerView.ViewHolder {
        ConstraintLayout itemLayout;
        ImageView iconView;
        TextView titleView;
        /**
         * The underline that is shown only under the first button.
         */
        View indicatorView;

        public HomeTopBtnsListHolder(View view) {
            super(view);
            itemLayout         = view.findViewById(R.id.homeTopBtnsItem);
            iconView           = view.findViewById(R.id.homeTopBtnsIcon);
            titleView          = view.findViewById(R.id.homeTopBtnsTitle);
            indicatorView      = view.findViewById(R.id.homeTopBtnsSelectedIndicator);
        }
    }

    private final Activity activity;
    private final LayoutInflater inflater;
    private final List<String> titles;
    /**
     * Read only in the constructor, where it is recycled once its IDs have been copied.
     */
    private final TypedArray iconArray;
    private final int[] iconResourceIds;

    public HomeTopBtnsListAdapter(Activity activity) {
        this.activity   = activity;
        this.inflater   = LayoutInflater.from(activity);
        this.titles     = Arrays.asList(activity.getResources().getStringArray(R.array.homeTopBtnsTitleList));
        this.iconArray  = activity.getResources().obtainTypedArray(R.array.homeTopBtnsIconList);
        // Entries that are not resource references read as 0 through getResourceId's default.
        this.iconResourceIds = new int[iconArray.length()];
        for (int i = 0; i < iconResourceIds.length; i++) {
            iconResourceIds[i] = iconArray.getResourceId(i, 0);
        }
        // recycle has to come after the copy loop, since the typed array must not be read after it
        // is recycled.
        iconArray.recycle();
    }

    @Override
    public int getItemViewType(int position){
        // Position 1 reports its own view type, but onCreateViewHolder inflates the same layout
        // for both types, so the split only keeps their recycled views in separate pools.
        return position == 1 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(HomeTopBtnsListHolder holder, final int position) {
        // 画面幅に合わせてボタン幅を設定
        ViewGroup.LayoutParams layoutParams = holder.itemLayout.getLayoutParams();
        // The width is 22% of the display width, truncated; for example, a width of 1080 gives
        // 237.
        layoutParams.width  = (int) (ScreenUtil.getDisplaySize(activity).x * 0.22);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.itemLayout.setLayoutParams(layoutParams);

        // TOPの場合、文字を太字にして下線を表示する
        if (position == 0) {
            // Typeface and indicator are set in both branches because holders are reused across
            // positions.
            holder.titleView.setTypeface(Typeface.DEFAULT_BOLD);
            holder.indicatorView.setVisibility(View.VISIBLE);
        } else {
            holder.titleView.setTypeface(Typeface.DEFAULT);
            holder.indicatorView.setVisibility(View.GONE);
        }

        // 表示するデータをセット
        int iconResourceId = position < iconResourceIds.length ? iconResourceIds[position] : 0;
        // The ID is 0 when the icon array has no entry at this position.
        holder.iconView.setImageResource(iconResourceId);

        // 日本語以外の場合はタイトルを二行で表示する
        if (!activity.getResources().getConfiguration().locale.getLanguage().equals("ja")) {
            // Titles in any language other than Japanese get a fixed two-line height.
            holder.titleView.setLines(2);
        }
        // The position always falls inside titles, because getItemCount returns titles.size().
        holder.titleView.setText(this.titles.get(position));

        // アイテムのタップ対応の実装
        holder.itemLayout.setOnClickListener(view -> onItemClick(position, view));
    }

    @Override
    public HomeTopBtnsListHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.home_top_btns_item, parent, false);
        return new HomeTopBtnsListHolder(view);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    /**
     * The position captured at bind time picks the destination; each case builds an intent from
     * the activity, a fixed address, a title string and an analytics state, then starts it.
     */
    private void onItemClick(int position, View v) {
        // Position 0 and any position above 9 match no case, so taps on them do nothing.
        switch (position) {
            case 1:
                // 楽パック
                activity.startActivity(Browser.createTitledIntentWithState(
                    activity,
                    "https://travel.valvilio.co.jp/package/",
                    activity.getString(R.string.rakuPackWebViewTitle),
                    AnalyticsTracker.AppState.RAKUPACK_WEB_VIEW
                ));
                break;
            case 2:
                // レンタカー
                activity.startActivity(Browser.createTitledIntentWithState(
                    activity,
                    "https://travel.valvilio.co.jp/cars/",
                    activity.getString(R.string.rentalCarWebViewTitle),
                    AnalyticsTracker.AppState.RENT_A_CAR_WEB_VIEW
                ));
                break;
            case 3:
                // バス
                activity.startActivity(Browser.createTitledIntentWithState(
                    activity,
                    "https://travel.valvilio.co.jp/bus/",
                    activity.getString(R.string.busWebViewTitle),
                    AnalyticsTracker.AppState.BUS_WEB_VIEW
                ));
                break;
            case 4:
                // デイユース
                activity.startActivity(Browser.createTitledIntentWithState(
                    activity,
                    "https://travel.valvilio.co.jp/dayuse/",
                    activity.getString(R.string.dayUseWebViewTitle),
                    AnalyticsTracker.AppState.DAY_USE_WEB_VIEW
                ));
                break;
            case 5:
                // 海外パッケージ
                activity.startActivity(Browser.createTitledIntentWithState(
                    activity,
                    "https://travel.valvilio.co.jp/kaigai_package/",
                    activity.getString(R.string.overseasDpWebViewTitle),
                    AnalyticsTracker.AppState.OVERSEA_DP_WEB_VIEW
                ));
                break;
            case 6:
                // 海外航空券
                activity.startActivity(Browser.createTitledIntentWithState(
                    activity,
                    "https://travel.valvilio.co.jp/air/",
                    activity.getString(R.string.overseasAirWebViewTitle),
                    AnalyticsTracker.AppState.OVERSEA_AIR_WEB_VIEW
                ));
                break;
            case 7:
                // 海外ホテル
                activity.startActivity(Browser.createTitledIntentWithState(
                    activity,
                    "https://travel.valvilio.co.jp/kaigai_hotel/",
                    activity.getString(R.string.overseasHotelWebViewTitle),
                    AnalyticsTracker.AppState.OVERSEA_HOTEL_WEB_VIEW
                ));
                break;
            case 8:
                // アクティビティ
                activity.startActivity(Browser.createTitledIntentWithState(
                    activity,
                    "https://experiences.travel.valvilio.co.jp/",
                    activity.getString(R.string.activitiesPageWebViewTitle),
                    AnalyticsTracker.AppState.ACTIVITIES_WEB_VIEW
                ));
                break;
            case 9:
                // キャンプ
                activity.startActivity(Browser.createTitledIntentWithState(
                    activity,
                    "https://camp.travel.valvilio.co.jp/",
                    activity.getString(R.string.campingPageWebViewTitle),
                    AnalyticsTracker.AppState.CAMPING_WEB_VIEW
                ));
        }
    }
}
