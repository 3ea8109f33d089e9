/*
 * Binds each Room into a row of a hotel's featured-room list: an image strip, the room name, the
 * room and price fields drawn by the base class, and then either an expandable plan list (when the
 * search has stay dates) or the point-rate text. The row layout is chosen once in the constructor
 * by the same stay-date test that getView repeats per row. The open or closed state of each row's
 * plan list is kept in countMap, keyed by position. Tapping the toggle records the new state and
 * notifies childListListener, and the next bind reads it back. Tapping the detail button or the
 * plan-list button starts RoomDetailListActivity for that room.
 */
package jp.co.valvilio.travel.andro.adapter.hotel;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.RoomDetailListActivity;
import jp.co.valvilio.travel.andro.adapter.HorizontalImagesAdapter;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class FeaturedRoomAdapter extends FeaturedBaseAdapter<Room> {
    /**
     * Layout inflated for new rows, fixed once in the constructor.
     */
    private final int rowLayoutId;

    public FeaturedRoomAdapter(AppCompatActivity activity_, List<Room> adapterItems, HotelDetail hotelDetail_, SearchConditions searchConditions_) {
        super(activity_, adapterItems);
        Services.getComponent().inject(this);
        // Must run before the stay-date check below, which reads the field this setter fills.
        this.setSearchConditions(searchConditions_);
        this.hotelDetail = hotelDetail_;
        // With stay dates, rows use the layout that holds the plan list; without them, rows use
        // the undated layout.
        if (SearchConditionsUtil.hasStayDates(this.searchConditions)) {
            this.rowLayoutId = R.layout.hotel_top_featured_room_row;
        } else {
            this.rowLayoutId = R.layout.hotel_top_featured_room_undate_row;
        }
    }

    /**
     * ルーム詳細画面を開く.
     *
     * @param room Room
     */
    private void openRoomDetail(final Room room, View view) {
        // Passes roomCode under roomId, the hotel detail under hotelInfo and the current
        // conditions under cond.
        final Intent intent = new Intent(this.activity, RoomDetailListActivity.class);

        intent.putExtra("roomId", room.roomCode);
        intent.putExtra("hotelInfo", this.hotelDetail);
        intent.putExtra("cond", this.searchConditions);
        this.activity.startActivity(intent);
    }

    /**
     * 紹介プラン一覧表示・非表示の切り替え.
     *
     * @param index 対象アイテムインデックス
     */
    private void togglePlanList(final int index, View view) {
        // countMap stores View visibility constants per position, and View.VISIBLE is 0, so a
        // stored 0 means the list is open and this tap closes it. A position never toggled has no
        // entry and opens on its first tap.
        if (this.countMap.containsKey(index) && this.countMap.get(index) == 0) {
            this.childListListener.onChildListBtnClick(index, View.GONE);
            // Only the stored state is kept here; bindPlanSection reads it on the next bind to
            // draw the row open or closed.
            this.countMap.put(index, View.GONE);
        } else {
            this.childListListener.onChildListBtnClick(index, View.VISIBLE);
            this.countMap.put(index, View.VISIBLE);
        }
    }

    /**
     * ボタンからルーム詳細画面を開く.
     *
     * @param room Room
     */
    private void openRoomDetailFromButton(final Room room, View view) {
        final Intent intent = new Intent(this.activity, RoomDetailListActivity.class);

        intent.putExtra("roomId", room.roomCode);
        intent.putExtra("hotelInfo", this.hotelDetail);
        intent.putExtra("cond", this.searchConditions);
        this.activity.startActivity(intent);
    }

    /**
     * プラン一覧エリアを描画する.
     *
     * @param index 対象アイテムインデックス
     * @param room  ルーム情報
     */
    private void bindPlanSection(final int index, final Room room) {
        // Uses the same open test as togglePlanList. An open row shows the close label, an up
        // arrow and the plan list. A closed row shows a label carrying availablePlanCount and a
        // down arrow.
        if (this.countMap.containsKey(index) && this.countMap.get(index) == 0) {
            this.viewHolder.rewardsNoteTitle.setText(this.activity.getString(R.string.closeLabel));
            this.viewHolder.rewardsNoteIcon.setImageResource(R.drawable.icon_arrow_up_black);
            this.viewHolder.planListParts.setVisibility(View.VISIBLE);
        } else {
            this.viewHolder.rewardsNoteTitle.setText(this.activity.getString(R.string.showAllPlanWithCountLabel, room.availablePlanCount));
            this.viewHolder.rewardsNoteIcon.setImageResource(R.drawable.icon_arrow_down_black);
            this.viewHolder.planListParts.setVisibility(View.GONE);
        }
        //RecycleViewに紹介プラン一覧を設定する。
        final FeaturedChildPlanListAdapter adapter =
                new FeaturedChildPlanListAdapter(this.activity, room, this.searchConditions, this.hotelDetail);
        // A new child adapter and layout manager are set on every bind because the row view is
        // reused for other rooms. Vertical scrolling is turned off because this list sits inside a
        // row of an outer list.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.viewHolder.rewardsNoteList.setLayoutManager(layoutManager);
        this.viewHolder.rewardsNoteList.setAdapter(adapter);
        //イベントを設定する。
        this.viewHolder.rewardsNoteContainer.setOnClickListener(v -> this.togglePlanList(index, v));
        //プランの件数が3件を超える場合はボタンを表示する。
        if (Integer.parseInt(room.availablePlanCount) > 3) {
            // availablePlanCount must hold a decimal integer, or parseInt throws. For example, "4"
            // shows this button labelled with 4 that opens the room detail screen, and "3" hides
            // it.
            this.viewHolder.rewardsNoteButton.setVisibility(View.VISIBLE);
            this.viewHolder.rewardsNoteButton.setText(this.activity.getString(R.string.goPlanListWithCountLabel, room.availablePlanCount));
            this.viewHolder.rewardsNoteButton.setOnClickListener(v -> this.openRoomDetailFromButton(room, v));
        } else {
            this.viewHolder.rewardsNoteButton.setVisibility(View.GONE);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses the holder of a recycled row, or inflates rowLayoutId and tags a new
        // FeaturedRoomHolder. The holder goes into the shared viewHolder field that bindRoom,
        // bindPrice and bindPlanSection read, so it must be set before they run.
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            this.viewHolder = (FeaturedRoomHolder) convertView.getTag();
        } else {
            convertView = this.layoutInflater.inflate(rowLayoutId, parent, false);
            convertView.setTag(viewHolder = new FeaturedRoomHolder(convertView));
            rootView = convertView;
        }

        final Room room = this.items.get(position);
        // ルーム画像配列の空チェック
        if (CollectionUtils.isEmpty(room.roomImages)) {
            // Visibility is set in both branches because a recycled row may still show the
            // previous room's state.
            this.viewHolder.inventoryImageList.setVisibility(View.GONE);
        } else {
            final HorizontalImagesAdapter adapter =
                    new HorizontalImagesAdapter(this.activity, room.roomImages, R.layout.item_image_for_room_list);
            this.viewHolder.inventoryImageList.setAdapter(adapter);
            this.viewHolder.inventoryImageList.setVisibility(View.VISIBLE);
        }

        // ルーム名の空チェック
        if (StringUtils.isNotNullOrEmpty(room.roomName)) {
            this.viewHolder.subtitleText.setText(room.roomName);
            this.viewHolder.subtitleText.setVisibility(View.VISIBLE);
        } else {
            this.viewHolder.subtitleText.setVisibility(View.GONE);
        }
        bindRoom(room);
        bindPrice(room);
        //日付指定がある場合は、プランの紹介エリアに、
        //日付指定いない場合は、ポイント情報エリアに描画する。
        if (SearchConditionsUtil.hasStayDates(this.searchConditions)) {
            // position is the countMap key, so the open or closed state follows the list position
            // and not the room.
            this.bindPlanSection(position, room);
        } else {
            this.bindPointPercent(room.pointRateText);
        }
        //イベントを設定する。
        this.viewHolder.rewardsNote.setOnClickListener(v -> this.openRoomDetail(room, v));
        return convertView;
    }

    /**
     * Maps featured-room view ids onto the base holder's fields, so base-class binding and this
     * adapter fill the same views.
     */
    protected static class FeaturedRoomHolder extends ViewHolder {
        public FeaturedRoomHolder(View view) {
            super(view);
            this.subtitleText = view.findViewById(R.id.featuredRoomName);
            this.rewardsNote = view.findViewById(R.id.featuredRoomDetailBtn);
            this.planListParts = view.findViewById(R.id.featuredRoomPlanListParts);
            this.rewardsNoteList = view.findViewById(R.id.featuredRoomPlanList);
            this.rewardsNoteContainer = view.findViewById(R.id.featuredRoomShowPlansBtn);
            this.rewardsNoteTitle = view.findViewById(R.id.featuredRoomShowPlansBtnLabel);
            this.rewardsNoteIcon = view.findViewById(R.id.featuredRoomShowPlansExpandIcon);
            this.rewardsNoteButton = view.findViewById(R.id.featuredRoomShowPlansOfRoom);
        }
    }

}
