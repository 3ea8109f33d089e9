/*
 * Shows hotel search results as a list whose last row is a "read more" footer, and reacts to taps
 * and to failed searches. Tapping the footer advances the inherited page counter and asks the host
 * activity for that page through OnSearchHotelListener; the footer then shows its loading state.
 * Tapping any other row opens the Hotel screen with that row's HotelDetail. onResponseError hides
 * the loading area and the list, then picks what to show from the response type. The host activity
 * must implement the listener, which onAttach checks before any tap can occur.
 */
package jp.co.valvilio.travel.andro.fragments.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.Hotel;
import jp.co.valvilio.travel.andro.adapter.HotelListAdapter;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.PagingInfo;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.fragments.base.BaseListFragment;

public class SearchHotelFragment extends BaseListFragment<HotelDetail> {

    private OnSearchHotelListener listener;

    public interface OnSearchHotelListener {
        /**
         * すべてのホテルを表示するためのページングのコールバック
         */
        void onLoadMore(int page);
    }

    /*
     * (非 Javadoc)
     *
     * @see jp.co.valvilio.travel.andro.fragments.base.BaseListFragment#
     * onResponseError(java.lang.String,
     * jp.co.valvilio.travel.andro.beans.PagingInfo)
     */
    @Override
    public void onResponseError(String responseType, PagingInfo paging) {
        loadingArea.setVisibility(View.GONE);

        // ロード完了通知
        showReadMoreText();

        try {
            // The list is hidden for every error type, including the plain toast case, so a failed
            // page load also hides rows already shown.
            listView.setVisibility(View.GONE);

            if (ApiResponseType.NOTFOUND.equals(responseType)) {
                // 検索結果 0件
                pagingInfo = paging;
                updateTitle(paging);
                emptyView.setVisibility(View.VISIBLE);
            } else if (ApiResponseType.MAINTENANCE.equals(responseType)) {
                // メンテナンス中のメッセージ表示
                final TextView msg = (TextView) hostActivity.findViewById(R.id.statusMsg);
                msg.setText(R.string.msgMaintenance);
                msg.setVisibility(View.VISIBLE);
            } else if (ApiResponseType.BUSY_ERROR.equals(responseType) || ApiResponseType.TEMPORARY_UNAVAILABLE.equals(responseType)) {
                // サーバー混雑の場合
                ((TextView) emptyView.findViewById(R.id.hotelListErrorMsg)).setText(R.string.busyErrorMessage);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(hostActivity, R.string.msgConnectErr, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // If any view update above throws, the message is the same as for an unknown response
            // type, and the error is also logged and sent to Crashlytics.
            Toast.makeText(hostActivity, R.string.msgConnectErr, Toast.LENGTH_SHORT).show();
            Log.e("TRV", e.getMessage(), e);
            FirebaseCrashlytics.getInstance().log(e.getMessage());
        }
    }

    public void reload() {
        // Only switches the footer to its loading look; the data itself is requested through
        // listener.onLoadMore.
        showReadMoreLoading();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new HotelListAdapter(getActivity(), R.layout.hotel_low, items);
        // The footer is added before setListAdapter, as ListView on older Android versions
        // requires.
        listView.addFooterView(readMoreArea);
        setListAdapter(adapter);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // コールバックの実装を Activity が行っていない場合
        if (!(activity instanceof OnSearchHotelListener)) {
            throw new ClassCastException("activity が OnOkBtnClickListener を実装していません.");
        }
        // Kept so onListItemClick can request more pages.
        listener = (OnSearchHotelListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.hotel_list, container, false);
        initViews(root);
        return root;
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        // The footer sits after the items, so with 20 items at positions 0 to 19 the footer is
        // position 20, equal to items.size().
        if (position == items.size()) {
            // 「さらに読み込む」ボタンのタップイベント
            int targetPage = ++page;
            // page was incremented first, so if it was 1 the activity is asked for page 2.
            listener.onLoadMore(targetPage);
            reload();
        } else {
            // ホテル詳細画面への遷移
            Intent i = new Intent(getActivity(), Hotel.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            i.putExtra("hotelInfo", items.get(position));
            startActivity(i);
        }
    }

}
