/*
 * Keeps two plan lists, plans and rooms, plus a merged view that puts every plan entry before
 * every room entry, and answers position lookups from that merged view. Sorting either rebuilds or
 * reorders the merged view. Parcelling sends only the two source lists, and the receiving
 * constructor rebuilds the merged view by concatenation.
 */
package jp.co.valvilio.travel.andro.beans.hotel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.valvilio.travel.andro.common.enums.SortType;
import jp.co.valvilio.travel.andro.common.sort.PlanChargeLowToHighSort;
import jp.co.valvilio.travel.andro.common.sort.PlanRoomSizeSort;
import jp.co.valvilio.travel.andro.common.sort.PlanStandardSort;

/**
 * プラン情報リスト
 */
public class PlanList implements Parcelable {

	/** プラン一覧 */
	private ArrayList<Plan> plans;
	/** プラン一部屋一覧 */
	private ArrayList<Plan> rooms;
	/** 上記マージ */
	private ArrayList<Plan> mergedPlans;

	/**
	 * Copies both input lists, so later changes to the caller's lists don't reach this object.
	 * Example: plans [A,B] and rooms [C] give merged [A,B,C], and getPlan(2) returns C.
	 */
	public PlanList(List<Plan> planAll, List<Plan> planRoom) {
		plans = new ArrayList<Plan>(planAll);
		rooms = new ArrayList<Plan>(planRoom);
		mergedPlans = merge(plans, rooms);
	}

	private static ArrayList<Plan> merge(ArrayList<Plan> plan,
			ArrayList<Plan> room) {
		ArrayList<Plan> list = new ArrayList<Plan>();
		list.addAll(plan);
		list.addAll(room);
		return list;
	}

	public Plan getPlan(int position) {
		return mergedPlans.get(position);
	}

	public int getPlanCount() {
		return mergedPlans.size();
	}

	/**
	 * プランのソート
	 */
	public void sortPlans(boolean isMember, SortType sortType) {
		// 部屋のソート
		for (Plan plan : plans) {
			// Only entries in plans get their rooms reordered; entries in the rooms list are left
			// as they are.
			plan.sortRooms(isMember, sortType);
		}
		switch (sortType) {
		// STANDARD sorts each source list on its own and rebuilds the merged view, so all plans
		// still come before all room entries. The other two cases sort the merged view as one list
		// and leave plans and rooms untouched, so a later STANDARD sort starts again from those
		// lists.
		case STANDARD:
			Collections.sort(plans, new PlanStandardSort());
			mergedPlans.clear();
			mergedPlans.addAll(plans);
			Collections.sort(rooms, new PlanStandardSort());
			mergedPlans.addAll(rooms);
			break;
		case ROOM_CHARGE_LOW:
			Collections.sort(mergedPlans, new PlanChargeLowToHighSort());
			break;
		case ROOM_SPACE_LARGE:
			Collections.sort(mergedPlans, new PlanRoomSizeSort());
			break;
		// Any other sort type keeps the current plan order, after the room sorts above.
		default:
			break;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("rooms", rooms);
		bundle.putParcelableArrayList("plans", plans);
		dest.writeBundle(bundle);
	}

	@SuppressWarnings("unchecked")
	public PlanList(Parcel in) {
		Bundle bundle = in.readBundle(getClass().getClassLoader());
		plans = bundle.<Plan>getParcelableArrayList("plans");
		rooms = bundle.<Plan>getParcelableArrayList("rooms");
		mergedPlans = merge(plans, rooms);
	}

	public static final Creator<PlanList> CREATOR = new Creator<PlanList>() {
		public PlanList createFromParcel(Parcel in) {
			return new PlanList(in);
		}

		public PlanList[] newArray(int size) {
			return new PlanList[size];
		}
	};
}
