/*
 * Holds one set of plans parsed from a plan-list JSON response, together with the total plan count
 * and the count of plans with matching rooms, and carries them as a Parcelable.
 */
package jp.co.valvilio.travel.andro.beans.hotel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 共通プラン一覧レスポンス
 */
public class PlanListResponse implements Parcelable {

	/** プランリスト */
	private List<Plan> plans;

	/** 部屋一致のプランの数 */
	private int vacantPlanCount;

	/** プランの全件数 */
	private int planCount;

	/**
	 * Parameter order is plans, total count, vacant count, which differs from the parcel order in
	 * writeToParcel.
	 */
	public PlanListResponse(List<Plan> plans, int planCounts,
			int vacantPlanCount) {
		this.plans = plans;
		this.planCount = planCounts;
		this.vacantPlanCount = vacantPlanCount;
	}

	/**
	 * JSON からの生成
	 * 
	 * @param response
	 * @return プランリスト
	 * @throws JSONException
	 */
	public static PlanListResponse fromJson(JSONObject response)
			throws JSONException {

		// プランリスト
		List<Plan> plans = new ArrayList<Plan>();
		final JSONArray planDataArray = response.optJSONArray("planData");

		// プランの総数
		int planCounts = response.optInt("planCounts", 0);
		// 部屋一致の数
		int vacantPlanCount = response.optInt("vacantPlanCount", 0);

		// With no "planData" array the list stays empty rather than null; absent count keys give 0
		// through optInt's default.
		if (planDataArray != null) {
			plans = Plan.parseDetailList(planDataArray);
		}

		return new PlanListResponse(plans, planCounts, vacantPlanCount);
	}

	public int getPlanCount() {
		return planCount;
	}

	public List<Plan> getPlans() {
		return plans;
	}

	public int getVacantPlanCount() {
		return vacantPlanCount;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Written as plans, vacantPlanCount, planCount; the Parcel constructor reads in the same
		// order, and a null plans list comes back as null.
		dest.writeTypedList(plans);
		dest.writeInt(vacantPlanCount);
		dest.writeInt(planCount);
	}

	public static final Parcelable.Creator<PlanListResponse> CREATOR = new Parcelable.Creator<PlanListResponse>() {
		public PlanListResponse createFromParcel(Parcel in) {
			return new PlanListResponse(in);
		}

		public PlanListResponse[] newArray(int size) {
			return new PlanListResponse[size];
		}
	};

	public PlanListResponse() {
	}

	protected PlanListResponse(Parcel in) {
		this.plans = in.createTypedArrayList(Plan.CREATOR);
		this.vacantPlanCount = in.readInt();
		this.planCount = in.readInt();
	}
}
