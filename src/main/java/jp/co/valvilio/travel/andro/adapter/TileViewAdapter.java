/*
 * Serves ready-made image tiles to an AdapterView through ArrayAdapter. Callers register each tile
 * with addLinearTile or addConstraintTile. Each of these loads the element's image path with
 * Picasso into the tile's ImageView, tags the tile with that URL, and records the URL as a
 * Crashlytics custom key so crash reports show the latest image requested. getView returns
 * registered tiles by order of registration, while the count comes from the item list. Every row
 * is reported as disabled.
 */
package jp.co.valvilio.travel.andro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.api.travel.model.ImageLink;

public class TileViewAdapter<T extends ImageLink> extends ArrayAdapter<T> {
    private final Context context;
    private List<T> items;
    /**
     * Filled only by the add methods, in call order, and getView reads it by position.
     */
    private List<View> viewList = new ArrayList<>();

    public TileViewAdapter(Context context, List<T> items) {
        super(context, 0, items);
        this.context = context;
        this.items = items;
    }

    /**
     * The target size is taken from the ImageView's layout params, so these must hold pixel sizes.
     * onlyScaleDown keeps small images from being enlarged, and centerInside fits the image in the
     * box without cropping. Returns the number of tiles registered so far; a null element or path
     * adds nothing and returns the unchanged count.
     */
    public int addLinearTile(LinearLayout tile, ImageView tileImage, T element) {
        if (element != null && element.getPath() != null) {
            String url = element.getPath();

            tile.setTag(url);

            FirebaseCrashlytics.getInstance().setCustomKey("ClassName", "TileViewAdapter.java");
            FirebaseCrashlytics.getInstance().setCustomKey("ImageUrl", url);

            Picasso.get()
                    .load(url)
                    .resize(tileImage.getLayoutParams().width, tileImage.getLayoutParams().height)
                    .onlyScaleDown().centerInside()
                    .into(tileImage);

            viewList.add(tile);
        }
        return viewList.size();
    }

    // Tile sized to 45% of the screen width with a 16:9 aspect ratio
    public void addConstraintTile(ConstraintLayout tile, ImageView tileImage, T element) {
        if (element != null && element.getPath() != null) {
            String url = element.getPath();

            tile.setTag(url);

            FirebaseCrashlytics.getInstance().setCustomKey("ClassName", "TileViewAdapter.java");
            FirebaseCrashlytics.getInstance().setCustomKey("ImageUrl", url);

            int width = (int)(context.getResources().getDisplayMetrics().widthPixels * 0.45);
            // Integer arithmetic truncates. For example, a 1080-pixel-wide screen gives width 486
            // and height 4374 / 16 = 273.
            int height = (width * 9 / 16);

            Picasso.get()
                    .load(url)
                    .resize(width, height)
                    .onlyScaleDown().centerInside()
                    .into(tileImage);

            viewList.add(tile);
        }
    }
    /**
     * Together with isEnabled, reports no row as selectable, so the list treats the tiles as
     * non-clickable items.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused: position n returns the n-th tile registered, not a view built
        // from items.get(n).
        return viewList.get(position);
    }
}
