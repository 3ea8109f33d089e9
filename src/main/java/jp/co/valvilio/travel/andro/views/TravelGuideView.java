/*
 * Shows a horizontal, scrolling strip of guide articles that stays hidden until setArticle
 * receives a non-empty batch. Each batch goes to GuideAdapter, which merges it into the current
 * list and also keeps the batch's Included records. When a row is bound, its image is found by
 * matching the article's OGP relation id against those records. Each row is sized to 36% of the
 * display width at a 16:9 ratio, and a tap opens the article's path in the Browser activity.
 * HorizontalSpacingDecoration pads only the outer ends of the strip, and it is rebuilt whenever
 * the spacing changes.
 */
package jp.co.valvilio.travel.andro.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.beans.hotel.Article;
import jp.co.valvilio.travel.andro.util.ScreenUtil;

public class TravelGuideView extends ConstraintLayout {

    private GuideAdapter adapter;

    /**
     * Spacing in dp, converted to pixels inside the decoration; the right end gets 8 dp less, so
     * the default 16 gives 16 dp on the left and 8 dp on the right.
     */
    private int horizontalSpacing = 16;

    /**
     * The decoration currently attached, kept so the next call to updateDecoration can remove it
     * before adding its replacement.
     */
    private RecyclerView.ItemDecoration spacingDecoration;

    public TravelGuideView(Context context) {
        this(context, null);
    }

    public TravelGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TravelGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The one- and two-argument constructors delegate here, so every construction path
        // inflates the layout and attaches the adapter.
        initView();
    }

    /**
     * Scans the Included records for one whose id equals the article's OGP relation id and takes
     * the URL of its first image style; a matching record with no usable URL is skipped and the
     * scan goes on, and null comes back if any link in the chain is missing.
     */
    private static String findImageUrl(Article.Data data, List<Article.Included> includeds) {
        if(data == null || data.mRelationships == null || data.mRelationships.mFieldOgp == null
            || data.mRelationships.mFieldOgp.mNumber == null) {
            return null;
        }
        if(CollectionUtils.isEmpty(includeds)) {
            return null;
        }
        for(Article.Included included : includeds) {
            // TextUtils.equals treats two nulls as equal, so a null relation id matches an
            // Included whose id is also null.
            if(!TextUtils.equals(data.mRelationships.mFieldOgp.mNumber.mId, included.mId)) {
                continue;
            }
            if(included.mAttributes != null && included.mAttributes.mImageStyleUri != null) {
                if(included.mAttributes.mImageStyleUri.size() > 0) {
                    if(!TextUtils.isEmpty(included.mAttributes.mImageStyleUri.get(0).mUrl)) {
                        return included.mAttributes.mImageStyleUri.get(0).mUrl;
                    }
                }
            }
        }
        return null;
    }

    private static Point getDisplaySize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point;
    }

    private void initView() {
        // Hidden from the start, so an empty strip never shows before setArticle supplies data.
        setVisibility(GONE);
        inflate(getContext(), R.layout.layout_guide_view, this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new GuideAdapter(getContext());
        recyclerView.setAdapter(adapter);
        updateDecoration();
    }

    // type 0 puts the new data in front of the existing data, otherwise it is appended
    private static List<Article.Data> mergeLists(List<Article.Data> list1, List<Article.Data> list2, int type) {
        // Prepend mode: the new batch comes first, followed by the old entries not in it.
        // removeAll edits the adapter's current list in place and relies on Article.Data equality,
        // e.g. old [A,B,C] with new [C,D] gives [C,D,A,B].
        if(type == 0) {
            if(list1.isEmpty()) {
                return new ArrayList<>(list2);
            }
            List<Article.Data> combined = new ArrayList<>(list2);
            list1.removeAll(list2);
            combined.addAll(list1);
            return combined;
        } else {
            // Append mode: only items not already present are added, and list1 itself is changed
            // and returned, e.g. old [A,B] with new [B,C] gives [A,B,C].
            List<Article.Data> added = new ArrayList<>(list2);
            added.removeAll(list1);
            list1.addAll(added);
            return list1;
        }
    }

    private void updateDecoration() {
        RecyclerView mRecyclerView = findViewById(R.id.recyclerView);

        RecyclerView.ItemDecoration del = new HorizontalSpacingDecoration(getContext(), horizontalSpacing);
        // Replace the previous spacing so the offsets do not add up
        if(spacingDecoration != null) {
            mRecyclerView.removeItemDecoration(spacingDecoration);
        }
        spacingDecoration = del;
        mRecyclerView.addItemDecoration(del);
    }

    public void setArticle(Article article, int lastLabelSize) {
        // Hides the view first, so a null or empty article leaves it hidden even if it was showing
        // before; the adapter still keeps its earlier rows.
        setVisibility(View.GONE);
        if(article == null) {
            return;
        }
        if(CollectionUtils.isEmpty(article.mData)) {
            return;
        }
        // lastLabelSize is passed on as mergeLists' type: 0 puts this batch in front, and any
        // other value appends it.
        adapter.updateArticles(article, lastLabelSize);
        setVisibility(View.VISIBLE);
    }

    public void setHorizontalSpacing(int spacing) {
        horizontalSpacing = spacing;
        // The decoration fixes its pixel values in its constructor, so a new spacing takes effect
        // only through a fresh decoration.
        updateDecoration();
    }

    static class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.ViewHolder> {

        /**
         * Records are only ever added, so image lookups see the records of every batch received so
         * far.
         */
        private final List<Article.Included> mIncludeds = new ArrayList<>();
        private final LayoutInflater mInflater;
        /**
         * Not final, because prepend mode returns a new list rather than editing this one.
         */
        private List<Article.Data> mArticles = new ArrayList<>();

        public GuideAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        private void onItemClick(Article.Data data, int position, ViewHolder viewHolder, View v) {
            // Rows without a non-empty path URL ignore taps.
            if(data != null && data.mAttributes != null && data.mAttributes.mPath != null && !TextUtils.isEmpty(data.mAttributes.mPath.mUrl)) {
                // The tracking parameter uses the 1-based row number, so the first row sends
                // Guide_Hotel_1.
                String url = "https://guide.example/mytrip" + data.mAttributes.mPath.mUrl + "?l-id=Guide_Hotel_" + (position +1);
                openUrl(url,viewHolder.itemView.getContext());
            }
        }

        private void openUrl(String url,Context context) {
            Intent intent = Browser.createTitledIntent(context, url, "");
            context.startActivity(intent);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Article.Data data = mArticles.get(position);
            if(data != null && data.mAttributes != null && !TextUtils.isEmpty(data.mAttributes.mTitle)) {
                holder.mTextView.setText(data.mAttributes.mTitle);
            } else {
                holder.mTextView.setText("");
            }

            // Resets to the placeholder first, so a recycled holder never shows the previous row's
            // image while the new one loads.
            holder.mImageView.setImageResource(R.drawable.guide_no_image);
            Point point = getDisplaySize(holder.mLl.getContext());
            // The width is truncated twice, e.g. a 1080 px display gives 388 (from 388.8), and
            // 388/16 = 24, times 9 gives a height of 216.
            int width  = (int) (point.x * 0.36);
            int height  =  width/16*9;
            ViewGroup.LayoutParams layoutParams = holder.mLl.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            holder.mLl.setLayoutParams(layoutParams);
            if(findImageUrl(data, mIncludeds) != null) {
                String url = findImageUrl(data, mIncludeds);
                // The image is resized to the row box and centre-cropped; onlyScaleDown keeps
                // smaller images from being enlarged, and a failed load falls back to the
                // placeholder.
                Picasso.get().load(url).resize(width, height).centerCrop().onlyScaleDown().error(R.drawable.guide_no_image).into(holder.mImageView);
            } else {
                holder.mImageView.setImageResource(R.drawable.guide_no_image);
            }
            // The listener captures the position at bind time, and that position feeds the
            // tracking number.
            holder.itemView.setOnClickListener(v -> onItemClick(data, position, holder, v));
        }

        @Override
        public GuideAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_guide_view, parent, false);
            return new ViewHolder(view);
        }

        @SuppressLint("NotifyDataSetChanged")
        public void updateArticles(Article articles, int lastLabelSize) {
            // An empty batch leaves both the article list and the stored records unchanged;
            // articles itself must be non-null, which setArticle checks.
            if(CollectionUtils.isEmpty(articles.mData)) {
                return;
            }
            mArticles = mergeLists(mArticles, articles.mData, lastLabelSize);
            if(!CollectionUtils.isEmpty(articles.mIncludeds)) {
                mIncludeds.addAll(articles.mIncludeds);
            }
            // Refreshes the whole list because prepending shifts every existing position.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mArticles.size();
        }

        public static class ViewHolder extends RecyclerView.ViewHolder{

            TextView mTextView;
            ImageView mImageView;
            LinearLayout mLl;

            ViewHolder(View itemView) {
                super(itemView);
                mTextView = itemView.findViewById(R.id.textView);
                mImageView = itemView.findViewById(R.id.imageView);
                mLl = itemView.findViewById(R.id.ll);
            }
        }
    }

    private static class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {
        private final int leftSpacing;
        private final int rightSpacing;

        public HorizontalSpacingDecoration(Context context, int space) {
            this.leftSpacing = ScreenUtil.dpToPx(context, space);
            this.rightSpacing = ScreenUtil.dpToPx(context, space - 8);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Without an adapter, the offsets stay as super left them.
            if(parent.getAdapter() == null) {
                return;
            }
            // Only the first row gets left padding and only the last gets right padding; a single
            // row gets both.
            if(parent.getChildAdapterPosition(view) == 0) {
                outRect.left = leftSpacing;
            }
            if(parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.right = rightSpacing;
            }
        }
    }
}
