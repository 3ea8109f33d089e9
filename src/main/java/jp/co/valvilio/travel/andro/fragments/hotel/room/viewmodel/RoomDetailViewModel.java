/*
 * Loads one room of a hotel and its plans through GetRoomDetailTask and publishes the outcome as
 * LiveData: the room, its plan list, a count, flags for whether a room and plans came back, a
 * finished flag and a message. Callers set the hotel detail, search conditions and room id before
 * loadRoomDetail, which reads hotelDetail.hotelNo and the condition fields directly. Each load
 * clears the message, resets noRooms and turns loading on. One callback fills the data and the
 * other resets it; both end with loading off and finished set true.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.room.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.List;

import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.beans.hotel.RoomDetailResponse;
import jp.co.valvilio.travel.andro.common.enums.SortType;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.hotel.room.GetRoomDetailTask;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class RoomDetailViewModel extends RoomViewModel {

    /**
     * Kept so onCleared can cancel the running request.
     */
    private GetRoomDetailTask detailTask;

    private String roomId;

    /**
     * Recomputed at the start of each load and read by showResultMessage when the response
     * arrives.
     */
    private boolean hasFilter;

    private final MutableLiveData<List<Plan>> plansData = new MutableLiveData<>();

    private final MutableLiveData<Room> roomData = new MutableLiveData<>();

    /**
     * Holds the response's count value.
     */
    private final MutableLiveData<Integer> pageIndexData = new MutableLiveData<>();

    /**
     * True only when the response has both a room and at least one plan.
     */
    private final MutableLiveData<Boolean> hasRoomsData = new MutableLiveData<>();

    /**
     * Set true whenever the response carries a room, and reset to false at each load start and in
     * onSuccess.
     */
    private final MutableLiveData<Boolean> noRoomsData = new MutableLiveData<>();

    private final MutableLiveData<Boolean> finishedData = new MutableLiveData<>();

    private final MutableLiveData<Integer> resultPositionData = new MutableLiveData<>();

    /** Whether a member is logged in, as the old app holds it when the screen opens. */
    private final MutableLiveData<Boolean> loginStateData = new MutableLiveData<>(App.isLoggedIn());

    public RoomDetailViewModel(Application application) {
        super(application);
    }

    /**
     * Picks one message, with the checks run in order, so the filter case wins over the stay-date
     * case. Example: a filter with no plans shows the filter message even when stay dates are
     * given. With no filter, stay dates, three plans and a count of 0, a response that has a room
     * shows the no-vacancy message.
     */
    private void showResultMessage(RoomDetailResponse data) {
        String noPlanCauseForFilterRoomDetail = getApplication().getString(R.string.notFoundDueToFilterRoomDetail);
        String noPlanAfterStayDate = getApplication().getString(R.string.noVacancyRoom);
        String defaultMsgRoomDetail = getApplication().getString(R.string.notFoundHotelRoomDetail);
        String nullApiResponse = getApplication().getString(R.string.apiError);

        // In case API response is null
        if (data == null) {
            messageData.setValue(nullApiResponse);
            return;
        }

        // With a filter and no plans, show the filter message
        else if (hasFilter && CollectionUtils.isEmpty(data.getPlans())) {
            messageData.setValue(noPlanCauseForFilterRoomDetail);
            return;
        }

        // With stay dates, plans present but a count of 0:
        // show the no-vacancy message when the room exists, otherwise leave the message as is.
        else if (SearchConditionsUtil.hasStayDates(searchConditions)
                && !CollectionUtils.isEmpty(data.getPlans())
                && data.getCount() == 0) {

            if (data.getRoom() != null) {
                messageData.setValue(noPlanAfterStayDate);
                return;
            }
            // With no room the message keeps its earlier value, which loadRoomDetail set to null.
            return;
        }

        // Without a filter and no plans, show the not-found message
        else if (CollectionUtils.isEmpty(data.getPlans()) && !hasFilter) {
            messageData.setValue(defaultMsgRoomDetail);
            return;
        }

        // Hide the message after search.
        messageData.setValue(null);
    }

    public MutableLiveData<List<Plan>> getPlans() {
        return plansData;
    }

    public MutableLiveData<Room> getRoom() {
        return roomData;
    }

    public MutableLiveData<Boolean> getHasRooms() {
        return hasRoomsData;
    }

    public MutableLiveData<Boolean> getFinished() {
        return finishedData;
    }

    public MutableLiveData<Boolean> getNoRooms() {
        return noRoomsData;
    }

    public MutableLiveData<Integer> getPageIndex() {
        return pageIndexData;
    }

    /**
     * Load the room detail and its plans
     */
    public void loadRoomDetail() {
        // searchConditions must be set before this call, because hasFilter reads its fields.
        hasFilter = hasFilter(searchConditions);
        setLoading(true);
        messageData.setValue(null);
        noRoomsData.setValue(false);

        // Default to sorting by lowest room charge
        if (searchConditions != null) {
            // Writes the default back into the shared conditions, so the task and later loads see
            // the same sort.
            if (StringUtils.isNullOrEmpty(searchConditions.sortType)) {
                searchConditions.sortType = SortType.ROOM_CHARGE_LOW.getSortType();
            }
            sortType = SortType.fromString(searchConditions.sortType);
        }

        detailTask = new GetRoomDetailTask(getApplication(), 1, hotelDetail.hotelNo, searchConditions,
                roomId, new AsyncApiTaskCallback<RoomDetailResponse>() {

            @Override
            public void onSuccess(ApiResponse<RoomDetailResponse> response) {
                // Resets to the empty state. showResultMessage(null) posts the API-error message,
                // the room is cleared and the held plan list is emptied in place rather than
                // replaced.
                super.onSuccess(response);
                showResultMessage(null);
                setLoading(false);

                // Set value for room visibility
                hasRoomsData.setValue(false);
                noRoomsData.setValue(false);
                finishedData.setValue(true);

                if (roomData.getValue() != null) {
                    roomData.setValue(null);
                }
                if (!CollectionUtils.isEmpty(plansData.getValue())) {
                    plansData.getValue().clear();
                }
            }

            @Override
            public void onResponse(ApiResponse<RoomDetailResponse> response) {
                RoomDetailResponse data = response.getData();
                // The message is chosen from the raw response before any LiveData is filled.
                showResultMessage(data);
                List<Plan> planList = null;

                if (data != null) {
                    planList = data.getPlans();
                    roomData.setValue(data.getRoom());
                    pageIndexData.setValue(data.getCount());
                    if (data.getRoom() != null) {
                        noRoomsData.setValue(true);
                    }
                }

                // Set value for room visibility
                if (data == null || CollectionUtils.isEmpty(data.getPlans())
                        || data.getRoom() == null) {
                    hasRoomsData.setValue(false);
                } else {
                    hasRoomsData.setValue(true);
                }

                // Paging info is taken from the response even when its data is null.
                pagingInfo = response.getPagingInfo();
                // A non-empty plan list resets the result position to the top. An empty one leaves
                // the previous plans value as it was.
                if (!CollectionUtils.isEmpty(planList)) {
                    plansData.setValue(planList);
                    resultPositionData.setValue(0);
                    setLoading(false);
                } else {
                    setLoading(false);
                }

                finishedData.setValue(true);
            }
        });

        detailTask.execute();
    }

    public MutableLiveData<Boolean> getLoginState() {
        return loginStateData;
    }

    public MutableLiveData<Integer> getResultPosition() {
        return resultPositionData;
    }

    @Override
    protected void onCleared() {
        // Stops the detail request when the model is discarded, before the base cancels its filter
        // task.
        if (detailTask != null) {
            detailTask.cancel(true);
        }
        super.onCleared();
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
