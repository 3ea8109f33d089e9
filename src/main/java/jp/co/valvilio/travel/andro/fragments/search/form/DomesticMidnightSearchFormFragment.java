/*
 * Runs the midnight search form. It fixes the stay to yesterday through today, keeps a
 * SearchConditions whose searchType is midnight, and only runs a search before five in the
 * morning. Views are bound in onCreateView, and onActivityCreated recreates the conditions and
 * initialises the form. onResume initialises the form again and, when the activity intent asks for
 * a refresh, replaces the conditions with a parcel copy of the intent's conditions. The date,
 * charge and guest callbacks first create midnight conditions if none exist.
 */
package jp.co.valvilio.travel.andro.fragments.search.form;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.fragments.base.SearchFormBaseFragment;
import jp.co.valvilio.travel.andro.fragments.search.MidnightDialogFragment;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.SystemCalendarUtil;

public class DomesticMidnightSearchFormFragment extends SearchFormBaseFragment {
    private TextView checkInDateView;
    private TextView checkOutDateView;

    public DomesticMidnightSearchFormFragment() {
        Services.getComponent().inject(this);
    }

    public static DomesticMidnightSearchFormFragment newInstance() {
        return new DomesticMidnightSearchFormFragment();
    }

    // Midnight search: check-in is yesterday, check-out is today
    @Override
    protected void setupDates() {
        Calendar checkInCalendar = null;
        Calendar checkOutCalendar = null;
        if(conditions != null) {
            checkOutCalendar = SystemCalendarUtil.getCalendar();
            // Cloning keeps check-in separate from check-out, so moving it back a day leaves
            // check-out on today. Example: on the first of a month, check-in becomes the last day
            // of the previous month.
            checkInCalendar = (Calendar) checkOutCalendar.clone();
            checkInCalendar.add(Calendar.DAY_OF_YEAR, -1);
        }
        conditions.checkIn = checkInCalendar;
        conditions.checkOut = checkOutCalendar;
        checkInDateView.setText(CalendarUtil.formatDateWithPattern(checkInCalendar, "yyyy/MM/dd"));
        checkOutDateView.setText(CalendarUtil.formatDateWithPattern(conditions.checkOut, "yyyy/MM/dd"));
    }

    @Override
    public void onDatesChanged(Calendar checkIn, Calendar checkOut) {
        // Conditions recreated here must carry searchType midnight; other fields keep their
        // defaults.
        if(conditions == null) {
            conditions = new SearchConditions();
            conditions.searchType = "midnight";
        }
        conditions.checkIn = checkIn;
        conditions.checkOut = checkOut;
    }

    @Override
    protected void initForm() {
        super.initForm();
        // onActivityCreated and onResume both call initForm, so each call re-enables the search
        // button and hides the progress bar.
        setSearchButtonEnabled(true);
        progressBar.setVisibility(View.GONE);
        setSearchButtonListener(view -> onSearchClicked(view));
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        checkInDateView = (TextView) rootView.findViewById(R.id.domestic_midnight_checkin_field);
        checkOutDateView = (TextView) rootView.findViewById(R.id.domestic_midnight_checkout_field);
    }

    private void onSearchClicked(View view) {
        // After five, only the dialog is shown and nothing is read or searched; before five, form
        // values are read into conditions first so that performSearch uses them.
        boolean isBefore5AM = CalendarUtil.isBeforeFiveAM();
        if (isBefore5AM) {
            readFormIntoConditions();
            performSearch();
        } else {
            new MidnightDialogFragment().show(getFragmentManager(), "midnightDialog");
        }
    }

    @Override
    public void onChargeChanged(int llim, int ulim) {
        // Conditions are made to exist before the base handler runs, with the same midnight type
        // as the other callbacks.
        if(conditions == null) {
            conditions = new SearchConditions();
            conditions.searchType = "midnight";
        }
        super.onChargeChanged(llim, ulim);
    }

    @Override
    public void onGuestsChanged(int internalRooms, int internalAdults, int internalChildren, int judgedRoomCount, int judgedMaxGuests, int customAdults, int customChildren) {
        if(conditions == null) {
            conditions = new SearchConditions();
            conditions.searchType = "midnight";
        }
        super.onGuestsChanged(internalRooms, internalAdults, internalChildren, judgedRoomCount, judgedMaxGuests, customAdults, customChildren);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        resources = activity.getResources();
        // Each activity creation starts from fresh midnight conditions, dropping earlier form
        // values.
        conditions = new SearchConditions();
        conditions.searchType = "midnight";
        initForm();
        LinearLayout backgroundLayout = (LinearLayout) rootView.findViewById(R.id.domestic_midnight_search_form_background);
        backgroundLayout.setBackgroundDrawable(resources.getDrawable(R.drawable.domestic_midnight_input_area_buttom_bg));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps its fields across activity recreation, while views are
        // rebuilt in onCreateView.
        setRetainInstance(true);
        permissionStatus = permissionChecker.checkPermissionStatus(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_domestic_midnight_search_form, container, false);
        bindViews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Permission status is read again on each resume because it can change while the fragment
        // is paused.
        permissionStatus = permissionChecker.checkPermissionStatus(getActivity());
        initForm();
        Intent intent = activity.getIntent();
        // A refresh happens only when the intent holds conditions and needRefresh is present and
        // true.
        if(intent.hasExtra("cond") && intent.hasExtra("needRefresh") && intent.getBooleanExtra("needRefresh", false)) {
            SearchConditions toRefreshConditions = intent.getParcelableExtra("cond");

            // copy the conditions through a parcel
            Parcel parcel = Parcel.obtain();
            toRefreshConditions.writeToParcel(parcel, 0);
            // Rewinding to 0 lets createFromParcel read from the start of what was just written,
            // giving a new object built from that data; recycle then returns the parcel.
            parcel.setDataPosition(0);
            conditions = SearchConditions.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            // Setting needRefresh to false afterwards keeps later resumes from overwriting the
            // user's edits with the same conditions.
            bindConditions();
            // 恢复Intent key
            activity.getIntent().putExtra("needRefresh", false);
        }
    }
}
