package jp.co.valvilio.travel.andro.activity.bookings;

import android.view.Menu;
import android.view.MenuItem;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;

/**
 * Base of the booking detail screens and the receipt viewer, written from its subclasses: the
 * booking menu with its share item. A subclass overrides one of the share hooks; each default
 * hands on to the next, so the share item reaches whichever one the screen overrides.
 */
public abstract class BaseBookingDetail extends BaseActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my_bookings_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            share();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void share() {
        shareBooking();
    }

    protected void shareBooking() {
        shareBookingDetails();
    }

    protected void shareBookingDetails() {
        shareReceipt();
    }

    protected void shareReceipt() {
    }
}
