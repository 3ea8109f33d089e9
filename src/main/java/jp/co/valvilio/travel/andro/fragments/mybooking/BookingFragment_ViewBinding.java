/*
 * Connects the fragment's clickable views to its handlers and can disconnect them again. The
 * constructor finds each view by id, failing if it is absent, and attaches a debouncing listener.
 * The four in-app booking entries call goToMyBooking with the clicked view cast to TextView, the
 * four other-booking entries call gotoMyPageWithTracking, and goToWeb calls gotoMyPage. Each view
 * is kept in a field so that unbind can clear its listener, and unbind may run only once.
 */
package jp.co.valvilio.travel.andro.fragments.mybooking;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.valvilio.travel.andro.R;

public class BookingFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a non-null value means the bindings are still active.
     */
    private BookingFragment target;

    private View domesticBookingsView;
    private View busBookingsView;
    private View dpBookingsView;
    private View carBookingsView;
    private View goToWebView;
    private View dayuseOtherBookingsView;
    private View overseaBookingsView;
    private View overseaDpBookingsView;
    private View overseaAirTicketBookingsView;

    public BookingFragment_ViewBinding(final BookingFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description names
        // the handler in that error.
        view = Utils.findRequiredView(source, R.id.domesticBookings, "method 'goToMyBooking'");
        domesticBookingsView = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a double tap does not start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam checks that the view is a TextView, as goToMyBooking's parameter
                // requires, and fails if it is not.
                target.goToMyBooking(Utils.castParam(v, "doClick", 0, "goToMyBooking", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.busBookings, "method 'goToMyBooking'");
        busBookingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToMyBooking(Utils.castParam(v, "doClick", 0, "goToMyBooking", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.dpBookings, "method 'goToMyBooking'");
        dpBookingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToMyBooking(Utils.castParam(v, "doClick", 0, "goToMyBooking", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.carBookings, "method 'goToMyBooking'");
        carBookingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToMyBooking(Utils.castParam(v, "doClick", 0, "goToMyBooking", 0, TextView.class));
            }
        });
        // These entries call their handler with no argument, because gotoMyPageWithTracking takes
        // none.
        view = Utils.findRequiredView(source, R.id.dayuseOtherBookings, "method 'gotoMyPageWithTracking'");
        dayuseOtherBookingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoMyPageWithTracking();
            }
        });
        view = Utils.findRequiredView(source, R.id.overseaBookings, "method 'gotoMyPageWithTracking'");
        overseaBookingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoMyPageWithTracking();
            }
        });
        view = Utils.findRequiredView(source, R.id.overseaDpBookings, "method 'gotoMyPageWithTracking'");
        overseaDpBookingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoMyPageWithTracking();
            }
        });
        view = Utils.findRequiredView(source, R.id.overseaAirTicketBookings, "method 'gotoMyPageWithTracking'");
        overseaAirTicketBookingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoMyPageWithTracking();
            }
        });
        view = Utils.findRequiredView(source, R.id.goToWeb, "method 'gotoMyPage'");
        goToWebView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoMyPage();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call to unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops its reference to the fragment, so the fragment is no longer
        // held by views that outlive it.
        domesticBookingsView.setOnClickListener(null);
        domesticBookingsView = null;
        busBookingsView.setOnClickListener(null);
        busBookingsView = null;
        dpBookingsView.setOnClickListener(null);
        dpBookingsView = null;
        carBookingsView.setOnClickListener(null);
        carBookingsView = null;
        dayuseOtherBookingsView.setOnClickListener(null);
        dayuseOtherBookingsView = null;
        overseaBookingsView.setOnClickListener(null);
        overseaBookingsView = null;
        overseaDpBookingsView.setOnClickListener(null);
        overseaDpBookingsView = null;
        overseaAirTicketBookingsView.setOnClickListener(null);
        overseaAirTicketBookingsView = null;
        goToWebView.setOnClickListener(null);
        goToWebView = null;
    }
}
