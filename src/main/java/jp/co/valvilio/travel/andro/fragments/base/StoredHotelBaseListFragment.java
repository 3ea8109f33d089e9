/*
 * Shared base for lists of hotels saved in a local database: it shows the saved hotels through a
 * HotelListAdapter, lets a long press open, share or delete one hotel, and starts a search for
 * every hotel whose checked flag is 1. Subclasses supply the database helper through
 * createDatabaseHelper. Each load or delete creates a helper if none is held, uses it, then closes
 * and clears it in a finally block, so no helper stays open between calls. The items list is
 * replaced on each load or delete, and the context menu's row positions index into it.
 */
package jp.co.valvilio.travel.andro.fragments.base;

import android.content.Intent;
import android.content.res.Resources;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.Hotel;
import jp.co.valvilio.travel.andro.activity.HotelSearchResults;
import jp.co.valvilio.travel.andro.adapter.HotelListAdapter;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.db.StoredHotelDatabaseHelper;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;

/**
 * 保存された宿一覧の共通部品です。
 */
public class StoredHotelBaseListFragment extends BaseListFragment<HotelDetail> {

    /**
     * Create an instance of StoredHotelDatabaseHelper
     *
     * @return An instance of StoredHotelDatabaseHelper
     */
    protected StoredHotelDatabaseHelper createDatabaseHelper(){
        // Returns null here, so a subclass must override it before loadStoredHotels or deleteHotel
        // is called, because both call the helper straight away.
        return null;
    }

    /**
     * StoredHotelDatabaseHelperのインスタンス。
     */
    protected StoredHotelDatabaseHelper databaseHelper;

    /**
     * The host activity's layout must contain a Button with id searchButton, because the result of
     * findViewById is cast and used without a check.
     */
    protected void bindSearchButton() {
        ((Button) hostActivity.findViewById(R.id.searchButton)).setOnClickListener(v -> searchSelectedHotels(v));
    }

    /**
     * 選択された宿を検索する
     *
     * @param v
     */
    private void searchSelectedHotels(View v) {
        Intent detailPage = new Intent(hostActivity, HotelSearchResults.class);
        // アニメーションなしで遷移する
        detailPage.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Collects hotelNo only from rows whose checked field is 1, in list order; for example,
        // three rows checked 1, 0, 1 give two hotel numbers.
        List<String> sRequestValueEx = new ArrayList<>();
        int size = items.size();
        for (int i = 0; i < size; i++) {
            HotelDetail item = items.get(i);
            if (item.checked == 1) {
                sRequestValueEx.add(item.hotelNo);
            }
        }

        Resources r = getResources();
        // If no row is checked, only a short toast is shown and no activity is started.
        if (sRequestValueEx.isEmpty()) {
            Toast.makeText(hostActivity, r.getString(R.string.notSelected), Toast.LENGTH_SHORT).show();
        } else {
            // Default search conditions built from the selected hotel numbers travel under the
            // "cond" extra to HotelSearchResults.
            detailPage.putExtra("cond", SearchConditionsUtil.createDefaultConditions(sRequestValueEx));
            startActivity(detailPage);
        }
    }

    /**************************************************
    // コンテキストメニュ
    **************************************************/
    private static final int MENU_DELETE_FROM_STORED_HOTEL = 101;

    /**
     * These ids, together with 101 for delete, are the item ids that onCreateContextMenu adds and
     * that onContextItemSelected dispatches on; the cancel item is added with id 102 and has no
     * constant, so it falls to the default branch.
     */
    private static final int MENU_SHOW_HOTEL_DETAIL = 103;
    private static final int MENU_SHARE = 104;

    /**
     * コンテキストメニューから選んだ宿を{@link StoredHotelDatabaseHelper}から消す。
     *
     * @param elaboratedHotel
     */
    protected List<HotelDetail> deleteHotel(HotelDetail elaboratedHotel) {
        // Deletes by hotelNo, then re-reads every stored hotel and rebuilds the adapter so the
        // list matches the database. The finally block closes and nulls the helper even when the
        // delete throws, so the next call creates a fresh helper.
        try {
            if (databaseHelper == null) {
                databaseHelper = createDatabaseHelper();
            }
            // 宿情報を削除する
            databaseHelper.deleteHotel(elaboratedHotel.hotelNo);
            // items is replaced with the re-read list instead of having one element removed, so
            // later menu positions match the new adapter.
            items = databaseHelper.getHotels();
            setListAdapter(new HotelListAdapter(hostActivity, R.layout.hotel_low, items));

        } finally {
            if (databaseHelper != null) {
                databaseHelper.close();
                databaseHelper = null;
            }
        }
        return items;
    }

    /**
     * 選択された宿を共有を行う
     *
     * @param elaboratedHotel
     */
    protected void shareHotel(HotelDetail elaboratedHotel) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");

        // 本文
        StringBuffer body = new StringBuffer();
        // The shared text is a fixed URL prefix with the hotel number appended at the end.
        body.append("http://img.hotelsite.example/image/tr/api/if/48xlO/?f_no=").append(elaboratedHotel.hotelNo);
        // 入力値をセットする
        share.putExtra(Intent.EXTRA_TEXT, body.toString());
        // 件名
        share.putExtra(Intent.EXTRA_SUBJECT, elaboratedHotel.hotelName);
        // A chooser with a null title lets the user pick the receiving app each time.
        startActivity(Intent.createChooser(share, null));
    }

    /**
     * 選択された宿の詳細を表示する。
     *
     * @param elaboratedHotel The detail information about a hotel to show.
     */
    protected void showHotelDetail(HotelDetail elaboratedHotel){
        final Intent intent = new Intent(hostActivity, Hotel.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The whole HotelDetail is passed under "hotelInfo"; this putExtra overload only accepts
        // Parcelable or Serializable values.
        intent.putExtra("hotelInfo", elaboratedHotel);
        startActivity(intent);
    }

    /**
     * {@link StoredHotelDatabaseHelper}から列挙した宿を表示する。
     */
    protected List<HotelDetail> loadStoredHotels() {
        // Uses the same create, use, close and clear sequence as deleteHotel, and returns the
        // freshly read list, which is also stored in items.
        try {
            if (databaseHelper == null) {
                databaseHelper = createDatabaseHelper();
            }
            items = databaseHelper.getHotels();
            setListAdapter(new HotelListAdapter(hostActivity, R.layout.hotel_low, items));

        } finally {
            if (databaseHelper != null) {
                databaseHelper.close();
                databaseHelper = null;
            }
        }
        return items;
    }

    /**
     * コンテキストメニューで選んだ項目を処理する。
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The position from the menu info indexes items, which holds the list the adapter was
        // built from in loadStoredHotels or deleteHotel.
        AdapterView.AdapterContextMenuInfo selectedListItem = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        try {
            switch (item.getItemId()) {
            case MENU_SHOW_HOTEL_DETAIL:
                // 宿の詳細を表示する
                HotelDetail showHotelItem = items.get(selectedListItem.position);
                showHotelDetail(showHotelItem);
                break;
            case MENU_DELETE_FROM_STORED_HOTEL:
                // リストアイテムを消す
                HotelDetail elaboratedListItem = items.get(selectedListItem.position);
                deleteHotel(elaboratedListItem);
                break;

            case MENU_SHARE:
                HotelDetail selectedHotel = items.get(selectedListItem.position);
                shareHotel(selectedHotel);
                break;

            default:
                break;
            }
        } catch (Exception e) {
            // Any exception thrown by the chosen action, such as a database or index error,
            // becomes a generic system error toast. The method returns true in every case, so the
            // selection is always treated as handled.
            Toast.makeText(hostActivity, R.string.msgSystemErr, Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The header shows the name of the long-pressed row; v must be the ListView registered for
        // the context menu, and menuInfo must be adapter menu info.
        HotelDetail list = (HotelDetail) ((ListView) v).getItemAtPosition(((AdapterView.AdapterContextMenuInfo) menuInfo).position);
        menu.setHeaderTitle(list.hotelName);
        // All four items are in group 1, ordered 0 to 3: detail, share, delete, cancel.
        menu.add(1, MENU_SHOW_HOTEL_DETAIL, 0, R.string.cMenuDetail); // 詳細を表示
        menu.add(1, MENU_SHARE, 1, R.string.cMenuShare);
        menu.add(1, MENU_DELETE_FROM_STORED_HOTEL, 2, R.string.cMenuDelete); // 削除する
        menu.add(1, 102, 3, R.string.cMenuCancel); // キャンセル
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a helper that is still open when the fragment is destroyed; loads and deletes
        // already clear their own, so the field is normally null here.
        if (databaseHelper != null) {
            databaseHelper.close();
            databaseHelper = null;
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // A plain tap opens the same detail screen as the menu's detail item.
        HotelDetail clickedItem = (HotelDetail) l.getItemAtPosition(position);
        showHotelDetail(clickedItem);
    }

}
