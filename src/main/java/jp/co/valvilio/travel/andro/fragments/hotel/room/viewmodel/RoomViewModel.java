/*
 * Holds the state and requests shared by the room list and room detail models. It keeps the hotel
 * detail, search conditions, sort type and paging info they fill, and exposes LiveData for
 * loading, the message, the position and whether stay dates are set. It also starts the
 * campaign-information and search-filter tasks. The filter task is kept so that a new filter
 * request and onCleared can cancel it.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.room.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.PagingInfo;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.SearchFilter;
import jp.co.valvilio.travel.andro.beans.point.CampaignInformation;
import jp.co.valvilio.travel.andro.common.enums.SortType;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.GetCampaignInformationTask;
import jp.co.valvilio.travel.andro.task.GetPlanRoomSearchFilterJsonTask;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomViewModel extends AndroidViewModel {

    protected GetPlanRoomSearchFilterJsonTask filterTask;

    protected HotelDetail hotelDetail;

    protected SortType sortType;

    protected SearchConditions searchConditions;

    protected PagingInfo pagingInfo;

    protected final MutableLiveData<Integer> positionData = new MutableLiveData<>();

    private final MutableLiveData<Boolean> loadingData = new MutableLiveData<>();

    private final MutableLiveData<Boolean> filterActiveData = new MutableLiveData<>();

    protected final MutableLiveData<String> messageData = new MutableLiveData<>();

    public RoomViewModel(Application application) {
        super(application);
    }

    /**
     * Builds the campaign request body. A member id that is present and not "0" adds the member
     * fields and hotel number; otherwise the result is an empty JSON object "{}". hotelDetail must
     * be set when a member id is present.
     */
    private String buildParams() {
        JSONObject jObj = new JSONObject();
        if (App.getMemberId(getApplication()) != null && !App.getMemberId(getApplication()).equals("0")) {
            try {
                jObj.put("ma", App.getMemberId(getApplication()));
                jObj.put("app", 1);
                jObj.put("srv", "");
                jObj.put("basePtRate", 1);
                jObj.put("hn", hotelDetail.hotelNo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jObj.toString();
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Only a filter task that is not already cancelled is cancelled here.
        if (filterTask != null && !filterTask.isCancelled()) {
            filterTask.cancel(true);
        }
    }

    public MutableLiveData<Boolean> getLoadingData() {
        return loadingData;
    }

    public SearchConditions getSearchConditions() {
        return searchConditions;
    }

    public MutableLiveData<String> getMessageData() {
        return messageData;
    }

    public HotelDetail getHotelDetail() {
        return hotelDetail;
    }

    public MutableLiveData<Boolean> getFilterActiveData() {
        return filterActiveData;
    }

    public MutableLiveData<Integer> getPositionData() {
        return positionData;
    }

    public PagingInfo getPagingInfo() {
        return pagingInfo;
    }

    public void loadCampaignInformation(AsyncApiTaskCallback<CampaignInformation> callback) {
        new GetCampaignInformationTask(getApplication(), callback).execute(buildParams());
    }

    /**
     * Any earlier filter task not yet cancelled is cancelled first, and filterTask then always
     * holds the newest request.
     */
    public void loadFilters(AsyncApiTaskCallback<List<SearchFilter>> callback, String urlType) {
        if (filterTask != null && !filterTask.isCancelled()) {
            filterTask.cancel(true);
        }
        filterTask = new GetPlanRoomSearchFilterJsonTask(getApplication(), callback, urlType);
        filterTask.execute();
    }

    /**
     * True when any one of squeeze conditions, bed types or room types is non-empty, with null
     * lists counted as empty. searchConditions itself must not be null.
     */
    protected boolean hasFilter(SearchConditions searchConditions) {
        if (searchConditions.squeezeConditions != null && !searchConditions.squeezeConditions.isEmpty()) {
            return true;
        }
        else if (searchConditions.bedTypes != null && !searchConditions.bedTypes.isEmpty()) {
            return true;
        }
        else if (searchConditions.roomTypes != null && !searchConditions.roomTypes.isEmpty()) {
            return true;
        }

        return false;
    }

    /**
     * LiveData setValue must be called on the main thread, so this is called from there.
     */
    public void setLoading(boolean isLoading) {
        loadingData.setValue(isLoading);
    }

    /**
     * The filter-active flag follows only whether the conditions carry stay dates, not the lists
     * that hasFilter checks.
     */
    public void setSearchConditions(SearchConditions sc) {
        searchConditions = sc;

        if (SearchConditionsUtil.hasStayDates(sc)) {
            filterActiveData.setValue(true);
        } else {
            filterActiveData.setValue(false);
        }
    }

    public void setHotelDetail(HotelDetail hd) {
        this.hotelDetail = hd;
    }

    /**
     * Publishes the page or index the subclasses report after a load.
     */
    public void setPosition(int index) {
        positionData.setValue(index);
    }
}
