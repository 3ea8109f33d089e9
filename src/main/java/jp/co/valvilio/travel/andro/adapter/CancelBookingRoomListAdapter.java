/*
 * Lists the rooms of a booking being cancelled, one row per AllRooms entry, showing its booking id
 * and lodger name. A null room list gives zero rows. bind reads the row's AllRooms straight from
 * the adapter's list by position, so the list must not change without the adapter being notified.
 */
package jp.co.valvilio.travel.andro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.beans.mybooking.AllRooms;

public class CancelBookingRoomListAdapter extends RecyclerView.Adapter<CancelBookingRoomListAdapter.CancelBookingRoomListAdapterHolder> {

    private final Context context;
    private final List<AllRooms> rooms;

    public CancelBookingRoomListAdapter(Context context, List<AllRooms> rooms) {
        this.context = context;
        this.rooms = rooms;
    }

    @Override
    public void onBindViewHolder(CancelBookingRoomListAdapterHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public CancelBookingRoomListAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.cancel_booking_room_list_item, parent, false);
        return new CancelBookingRoomListAdapterHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows nothing instead of failing.
        return rooms == null ? 0 : rooms.size();
    }

    public class CancelBookingRoomListAdapterHolder extends RecyclerView.ViewHolder {

        private final TextView bookingIdText;
        private final TextView guestText;

        public CancelBookingRoomListAdapterHolder(View itemView) {
            super(itemView);
            bookingIdText = itemView.findViewById(R.id.cancelBookingBookingId);
            guestText = itemView.findViewById(R.id.cancelBookingGuest);
        }

        public void bind(int position) {
            // Both texts come from the same list entry, and the getters' return values go straight
            // to setText.
            bookingIdText.setText(rooms.get(position).getBookingId());
            guestText.setText(rooms.get(position).getLodgerName());
        }
    }
}
