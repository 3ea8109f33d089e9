/*
 * Loads a hotel's rooms one page at a time through GetRoomListTask. Each loadRooms call records
 * the page, recomputes the filter flag and defaults the sort. Its callback then publishes that
 * page's rooms, the total count, paging info, a message and the page as the position. roomsData
 * carries only the latest non-empty page, while loadedRooms gathers every page since page 1. The
 * hotel detail and search conditions must be set before loading.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.room.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;
import jp.co.valvilio.travel.andro.beans.hotel.RoomListResponse;
import jp.co.valvilio.travel.andro.common.enums.SortType;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.hotel.room.GetRoomListTask;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class RoomListViewModel extends RoomViewModel {

    private GetRoomListTask listTask;

    /**
     * Last page requested. It is set before the request, so it changes even if no data comes back.
     */
    private int page;

    /**
     * Cached at load start and read by showResultMessage when the response arrives.
     */
    private boolean hasFilter;

    private final MutableLiveData<List<Room>> roomsData = new MutableLiveData<>();

    private final MutableLiveData<Integer> totalCountData = new MutableLiveData<>();

    private final MutableLiveData<Integer> resultPositionData = new MutableLiveData<>();

    /**
     * Rooms of all pages loaded so far; cleared when the first page is loaded.
     */
    private List<Room> loadedRooms = new ArrayList<>();

    public RoomListViewModel(Application application) {
        super(application);
    }

    /**
     * Checks run in order. With a filter and a total of 0, the filter message wins, so the
     * stay-date branch is reached only without a filter; e.g. stay dates, 5 rooms and a total of 0
     * give no-vacancy. Without stay dates, or with no rooms, a total of 0 gives the not-found
     * message, and any total above 0 clears the message.
     */
    private void showResultMessage(RoomListResponse data) {
        String noPlanCauseForFilterRoomList = getApplication().getString(R.string.notFoundDueToFilterRoomList);
        String noPlanAfterStayDate = getApplication().getString(R.string.noVacancyRoom);
        String defaultMsgRoomList = getApplication().getString(R.string.notFoundHotelRoomList);
        String nullApiResponse = getApplication().getString(R.string.apiError);

        // In case API response is null
        if (data == null) {
            messageData.setValue(nullApiResponse);
            return;
        }

        // With a filter and a room count of 0, show the filter message
        else if (hasFilter && data.getTotalCount() == 0) {
            messageData.setValue(noPlanCauseForFilterRoomList);
            return;
        }

        // With stay dates, a room count above 0 and a total count of 0,
        // show the no-vacancy message
        else if (SearchConditionsUtil.hasStayDates(searchConditions)
                && !CollectionUtils.isEmpty(data.getRooms())
                && data.getTotalCount() == 0) {
            messageData.setValue(noPlanAfterStayDate);
            return;
        }

        // Without a filter and a room count of 0, show the not-found message
        else if (data.getTotalCount() == 0 && !hasFilter) {
            messageData.setValue(defaultMsgRoomList);
            return;
        }

        // Hide the message after search.
        messageData.setValue(null);
    }

    public MutableLiveData<Integer> getTotalCount() {
        return totalCountData;
    }

    /**
     * Get room list data
     * @param index page to be loaded
     */
    public void loadRooms(final int index) {
        // Stored before the request is sent, so getPage returns the latest requested page even
        // before its response arrives.
        page = index;
        hasFilter = hasFilter(searchConditions);
        setLoading(true);
        messageData.setValue(null);

        // Default to sorting by lowest room charge
        if (searchConditions != null) {
            if (StringUtils.isNullOrEmpty(searchConditions.sortType)) {
                searchConditions.sortType = SortType.ROOM_CHARGE_LOW.getSortType();
            }
            sortType = SortType.fromString(searchConditions.sortType);
        }

        listTask = new GetRoomListTask(getApplication(), index, hotelDetail.hotelNo, searchConditions,
                new AsyncApiTaskCallback<RoomListResponse>() {
                    @Override
                    public void onSuccess(ApiResponse<RoomListResponse> response) {
                        // Resets to empty: showResultMessage(null) posts the API-error message,
                        // rooms and paging info are dropped and loading ends.
                        showResultMessage(null);
                        roomsData.setValue(null);
                        pagingInfo = null;
                        setLoading(false);
                    }

                    @Override
                    public void onResponse(ApiResponse<RoomListResponse> response) {
                        RoomListResponse data = response.getData();

                        if (data != null) {
                            // An empty page leaves roomsData and loadedRooms unchanged, so the
                            // screen keeps the last rooms it got.
                            if (!CollectionUtils.isEmpty(data.getRooms())) {
                                roomsData.setValue(data.getRooms());
                                appendRooms(index, data.getRooms());

                                // Only the first page moves the result position back to the top.
                                if (index == 1) {
                                    resultPositionData.setValue(0);
                                }
                            }
                            totalCountData.setValue(data.getTotalCount());
                        }

                        pagingInfo = response.getPagingInfo();
                        // Runs after the rooms and total count are published, using the filter
                        // flag cached when this load began.
                        showResultMessage(data);
                        setLoading(false);
                        // Reports the loaded page through the base positionData.
                        setPosition(index);
                    }
                });
        listTask.execute();
    }

    public MutableLiveData<List<Room>> getRooms() {
        return roomsData;
    }

    public MutableLiveData<Integer> getResultPosition() {
        return resultPositionData;
    }

    public int getPage() {
        return page;
    }

    @Override
    protected void onCleared() {
        if (listTask != null) {
            listTask.cancel(true);
        }
        super.onCleared();
    }

    /**
     * Page 1 starts a new list and later pages add to it. Example: page 1 with 10 rooms then page
     * 2 with 10 gives 20; loading page 1 again drops back to that page's rooms.
     */
    public void appendRooms(int index, List<Room> rooms) {
        if (index == 1) {
            loadedRooms.clear();
        }

        if (!CollectionUtils.isEmpty(rooms)) {
            loadedRooms.addAll(rooms);
        }
    }

}
