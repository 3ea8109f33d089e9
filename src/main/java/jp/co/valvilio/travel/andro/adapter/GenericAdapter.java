/*
 * Base list adapter that adds one footer row after the data items held by PlanBaseAdapter.
 * Positions below items.size() are data rows (view type 1) and are drawn by the subclass's
 * getItemView. The single extra position is the footer (type 0), which has no item, reports an ID
 * of -1 and is not clickable. The footer's loading indicator depends on loadedCount, which callers
 * change through setLoadedCount.
 */
package jp.co.valvilio.travel.andro.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import jp.co.valvilio.travel.andro.R;

/**
 * フッター付等、拡張のための抽象アダプター
 */
public abstract class GenericAdapter<T> extends PlanBaseAdapter<T> {

    /**
     * Stays -1 until it is set; any value of zero or less keeps the footer's loading indicator
     * visible.
     */
    protected int loadedCount = -1;


    public GenericAdapter(AppCompatActivity activity, List<T> src) {
        super(activity, src);
    }

    @Override
    public int getCount() {
        // always returns at least one element: footer
        return items.size() + 1;
    }

    @Override
    public T getItem(int position) {
        return getItemViewType(position) == 1 ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return getItemViewType(position) == 1 ? position : -1;
    }

    @Override
    public int getItemViewType(int position) {
        return position >= items.size() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            return getFooterView(position, convertView, parent);
        } else {
            return getItemView(position, convertView, parent);
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2; // 0: footer, 1: data
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) == 1;
    }

    public View getFooterView(int position, View convertView, ViewGroup parent) {
        FooterViewHolder holder;

        // A recycled view is reused only if its tag is a footer holder, so a data row's view is
        // never reused as the footer.
        if (convertView != null && convertView.getTag() instanceof FooterViewHolder) {
            holder = (FooterViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.search_list_footer, parent, false);
            holder = new FooterViewHolder(convertView);
            convertView.setTag(holder);
        }
        // The indicator shows while the footer's position (the item count) is below loadedCount,
        // or while loadedCount is not positive; for example, 20 items with loadedCount 50 show it,
        // and loadedCount 20 hides it.
        if ((position < loadedCount) || !(loadedCount > 0)) {
            holder.readMoreLoading.setVisibility(View.VISIBLE);
        } else {
            holder.readMoreLoading.setVisibility(View.GONE);
        }

        return convertView;
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    public void setLoadedCount(int loadedCount) {
        if (this.loadedCount != loadedCount) {
            this.loadedCount = loadedCount;
        }
    }

    static class FooterViewHolder {
        @BindView(R.id.readMoreLoading)
        View readMoreLoading;
    
        public FooterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
