/*
 * Holds one room thumbnail cell's frame, image and progress area, which RoomImageListAdapter sizes
 * and switches between.
 */
package jp.co.valvilio.travel.andro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.travel.andro.R;

class RoomImageListHolder extends RecyclerView.ViewHolder {

    LinearLayout areaLayout;
    ImageView imageView;
    LinearLayout progressArea;

    /**
     * コンストラクタ
     * @param itemView ビュー画面
     */
    public RoomImageListHolder(View itemView) {
        super(itemView);
        areaLayout = itemView.findViewById(R.id.roomImageArea);
        imageView = itemView.findViewById(R.id.roomImage);
        progressArea = itemView.findViewById(R.id.roomImageProgressBarArea);
    }
}
