/*
 * Shows a booking's cancellation-charge schedule as a vertical timeline in a RecyclerView, with
 * one row per policy in the given list. Rows are recycled, so each bind resets every styled view.
 * The selected row gets a tinted rounded background and a filled icon. Other rows get either a
 * coloured outline or a gray style, depending on the cancel type, where the row sits relative to
 * the selection and whether the policy has an end date. Colours follow the charge percent (0 is
 * green, 100 is red, anything else is yellow with chocolate text), and the first and last rows
 * then override the outer ends of the timeline line before the period, charge and optional remark
 * lines are filled in.
 */
package jp.co.valvilio.travel.andro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.beans.mybooking.DomesticBookingCancelPolicy;
import jp.co.valvilio.travel.andro.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 予約詳細 キャンセル詳細リスト用
 */
public class DomesticBookingCancelDetailAdapter extends RecyclerView.Adapter<DomesticBookingCancelDetailAdapter.CancelDetailListAdapterHolder> {
    private final Context context;
    /**
     * Rows in display order; its size is the item count, and its last index decides which row
     * draws the closing bottom line.
     */
    private final List<DomesticBookingCancelPolicy> policies;
    // 選択されたキャンセル規定
    private final int selectedIndex;
    // キャンセルフラグ判定
    private String cancelType;

    /**
     * Stores the arguments as given; a selectedIndex of -1 means no row is highlighted, and
     * cancelType has to be non-null because bind calls equals on it for every unselected row.
     */
    public DomesticBookingCancelDetailAdapter(
        Context context,
        List<DomesticBookingCancelPolicy> policies,
        // 選択されたキャンセル規定
        int selectedIndex,
        // キャンセルフラグ判定
        String _cancelType) {
        this.context = context;
        this.policies = policies;
        // 選択されたキャンセル規定
        this.selectedIndex = selectedIndex;
        // キャンセルフラグ判定
        this.cancelType = _cancelType;
    }

    /**
     * Every row uses the same item layout, so viewType is not consulted.
     */
    @Override
    public DomesticBookingCancelDetailAdapter.CancelDetailListAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.domestic_booking_detail_cancel_item, parent, false);
        return new CancelDetailListAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(CancelDetailListAdapterHolder holder, int position) {
        // All styling and text are set inside the holder, so each recycled row is fully rewritten.
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return policies.size();
    }

    /**
     * Caches the row's timeline pieces (the line above the icon, the round icon and the line below
     * it), its background, both text views and the container for remark lines.
     */
    public class CancelDetailListAdapterHolder extends RecyclerView.ViewHolder {
        private final LinearLayout backgroundLayout;
        private final View topLine;
        private final View roundIcon;
        private final View bottomLine;
        private final TextView dateText;
        private final TextView percentText;
        private final LinearLayout specialsArea;

        public CancelDetailListAdapterHolder(View itemView) {
            super(itemView);
            backgroundLayout = itemView.findViewById(R.id.canceDetaillItemBackground);
            topLine = itemView.findViewById(R.id.cancleDetailItemTopLine);
            roundIcon = itemView.findViewById(R.id.cancleDetailItemRoundIcon);
            bottomLine = itemView.findViewById(R.id.cancleDetailItemBottomLine);
            dateText = itemView.findViewById(R.id.cancelDetailDate);
            percentText = itemView.findViewById(R.id.cancelDetailPercent);
            specialsArea = itemView.findViewById(R.id.cancelDetailSpecialsArea);
        }

        /**
         * Styles the row and then fills its text; the first-row and last-row checks must run after
         * the main branch so that they overwrite the top and bottom lines set there.
         */
        public void bind(int position) {
            DomesticBookingCancelPolicy policy = policies.get(position);
            // アイコンのリソース取得
            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.custom_round_icon).mutate();
            // テキスト色
            percentText.setTextColor(
                ContextCompat.getColor(context, R.color.travel_gray_33)
            );
            // mutate() above gives this row its own copy of the icon drawable, so the stroke and
            // fill set below do not leak to other rows that use the same resource; the percent
            // text is reset to the default gray first because the gray branches change it, and the
            // selected row takes precedence over the cancel type.
            if (position == selectedIndex) {
                // トップラインを表示
                topLine.setVisibility(View.VISIBLE);
                // トップラインを灰色に
                topLine.setBackgroundColor(context.getResources().getColor(R.color.filter_checkbox_gray));
                // 請求金額が0の場合
                if (policy.getCancelPercent() == 0) {
                    // Selected and free of charge: the icon is filled with the same green as its 4
                    // px stroke.
                    drawable.setStroke(4, context.getResources().getColor(R.color.lincoln_green));
                    drawable.setColor(context.getResources().getColor(R.color.lincoln_green));
                    // 背景色と角丸を設定
                    backgroundLayout.setBackground(
                        ContextCompat.getDrawable(context, R.drawable.laurel_green_round_corner_bg)
                    );
                    dateText.setTextColor(
                        ContextCompat.getColor(context, R.color.lincoln_green)
                    );
                    // 100%の場合
                } else if (policy.getCancelPercent() == 100) {
                    // Selected with a full charge: red icon and date on the pink rounded
                    // background.
                    drawable.setStroke(4, context.getResources().getColor(R.color.scarlet_red));
                    drawable.setColor(context.getResources().getColor(R.color.scarlet_red));
                    // 背景色と角丸を設定
                    backgroundLayout.setBackground(
                        ContextCompat.getDrawable(context, R.drawable.ruddy_pink_round_corner_bg)
                    );
                    dateText.setTextColor(
                        ContextCompat.getColor(context, R.color.scarlet_red)
                    );
                    // その他
                } else {
                    // Selected with a partial charge: yellow icon, yellow rounded background and
                    // chocolate date text.
                    drawable.setStroke(4, context.getResources().getColor(R.color.btn_get_coupon_background));
                    drawable.setColor(context.getResources().getColor(R.color.btn_get_coupon_background));
                    // 背景色と角丸を設定
                    backgroundLayout.setBackground(
                        ContextCompat.getDrawable(context, R.drawable.mellow_yellow_round_corner_bg)
                    );
                    dateText.setTextColor(
                        ContextCompat.getColor(context, R.color.chocolate)
                    );
                }
                // ボトムラインを非表示
                bottomLine.setVisibility(View.GONE);
                // キャンセルフラグ判定
            } else if (!cancelType.equals("2")) {
                // Because && binds tighter than ||, a row keeps the coloured outline when it comes
                // after the selected row (with one selected) or when its policy has no end date.
                // For example, with selectedIndex 2, row 3 is coloured, row 1 with an end date
                // falls to the gray style, and row 1 without an end date stays coloured.
                if ( position >= selectedIndex && selectedIndex != -1 || !StringUtils.isNotNullOrEmpty(policy.getCancelTargetEndDate())) {
                    // With nothing selected, a row can only get here through a missing end date,
                    // and it draws the gray top line; after a selection, the top line of later
                    // rows is hidden.
                    if (selectedIndex == -1) {
                        // トップラインを表示
                        topLine.setVisibility(View.VISIBLE);
                        // トップラインを灰色に
                        topLine.setBackgroundColor(context.getResources().getColor(R.color.filter_checkbox_gray));
                    } else {
                        topLine.setVisibility(View.GONE);
                    }
                    // 100%の場合
                    if (policy.getCancelPercent() == 100) {
                        // Unselected coloured rows keep the stroke colour for their percent but
                        // use a white fill, which gives an outlined icon.
                        drawable.setStroke(4, context.getResources().getColor(R.color.scarlet_red));
                        drawable.setColor(context.getResources().getColor(R.color.solid_white));
                        dateText.setTextColor(
                            ContextCompat.getColor(context, R.color.scarlet_red)
                        );
                        // 請求金額が0の場合
                    } else if (policy.getCancelPercent() == 0) {
                        drawable.setStroke(4, context.getResources().getColor(R.color.lincoln_green));
                        drawable.setColor(context.getResources().getColor(R.color.solid_white));
                        dateText.setTextColor(
                            ContextCompat.getColor(context, R.color.lincoln_green)
                        );
                        // その他
                    } else {
                        drawable.setStroke(4, context.getResources().getColor(R.color.btn_get_coupon_background));
                        drawable.setColor(context.getResources().getColor(R.color.solid_white));
                        dateText.setTextColor(
                            ContextCompat.getColor(context, R.color.chocolate)
                        );
                    }
                    // 背景色と角丸を設定
                    backgroundLayout.setBackgroundColor(
                        context.getResources().getColor(R.color.solid_white)
                    );
                    // ボトムラインを非表示
                    bottomLine.setVisibility(View.GONE);
                    // キャンセルフラグ判定
                } else {
                    // トップラインを表示
                    topLine.setVisibility(View.VISIBLE);
                    // トップラインを灰色に
                    topLine.setBackgroundColor(context.getResources().getColor(R.color.filter_checkbox_gray));
                    // アイコンを灰色に
                    drawable.setStroke(4, context.getResources().getColor(R.color.filter_checkbox_gray));
                    // Rows with an end date that come before the selection, or any such row when
                    // nothing is selected, are drawn fully gray, including both lines.
                    drawable.setColor(context.getResources().getColor(R.color.filter_checkbox_gray));
                    // 背景色と角丸を設定
                    backgroundLayout.setBackgroundColor(
                        context.getResources().getColor(R.color.solid_white)
                    );
                    // ボトムラインを表示
                    bottomLine.setVisibility(View.VISIBLE);
                    // ボトムラインを灰色に
                    bottomLine.setBackgroundColor(context.getResources().getColor(R.color.filter_checkbox_gray));
                    // テキスト色
                    dateText.setTextColor(
                            ContextCompat.getColor(context, R.color.travel_gray_6d)
                    );
                    // Both texts turn gray here, which is why the percent colour is reset at the
                    // start of bind.
                    percentText.setTextColor(
                            ContextCompat.getColor(context, R.color.travel_gray_6d)
                    );
                }
            } else {
                // トップラインを表示
                topLine.setVisibility(View.VISIBLE);
                // トップラインを灰色に
                topLine.setBackgroundColor(context.getResources().getColor(R.color.filter_checkbox_gray));
                // アイコンを灰色に
                drawable.setStroke(4, context.getResources().getColor(R.color.filter_checkbox_gray));
                // When cancelType is "2", every unselected row gets this same gray style
                // regardless of percent or end date.
                drawable.setColor(context.getResources().getColor(R.color.filter_checkbox_gray));
                // 背景色と角丸を設定
                backgroundLayout.setBackgroundColor(
                    context.getResources().getColor(R.color.solid_white)
                );
                // ボトムラインを表示
                bottomLine.setVisibility(View.VISIBLE);
                // ボトムラインを灰色に
                bottomLine.setBackgroundColor(context.getResources().getColor(R.color.filter_checkbox_gray));
                // テキスト色
                dateText.setTextColor(
                    ContextCompat.getColor(context, R.color.travel_gray_6d)
                );
                percentText.setTextColor(
                    ContextCompat.getColor(context, R.color.travel_gray_6d)
                );
            }

            // ラインの色を設定(先頭行 or 末尾行)
            if (position == 0) {
                // The first row always shows its top line, overriding the branch above. When row 0
                // is selected, the line takes a colour by percent (100 is ruddy pink, 0 is laurel
                // green, anything else is mellow yellow); otherwise it is white.
                topLine.setVisibility(View.VISIBLE);
                // ラインの色選択
                final int lineColor = selectedIndex == position ?
                    // 選択した場合
                        policy.getCancelPercent() == 100 ?
                            ContextCompat.getColor(context, R.color.ruddy_pink) :
                            policy.getCancelPercent() == 0 ?
                                ContextCompat.getColor(context, R.color.laurel_green) :
                                ContextCompat.getColor(context, R.color.mellow_yellow) :
                    // 選択しない場合
                        Color.WHITE;

                topLine.setBackgroundColor(lineColor);
            }

            // The last row always shows its bottom line under the same colour rule; in a one-row
            // list, row 0 runs through both this block and the first-row block.
            if (position == policies.size() - 1) {
                // ラインの色選択
                final int lineColor = selectedIndex == position ?
                    // 選択した場合
                        policy.getCancelPercent() == 100 ?
                            ContextCompat.getColor(context, R.color.ruddy_pink) :
                            policy.getCancelPercent() == 0 ?
                                ContextCompat.getColor(context, R.color.laurel_green) :
                                ContextCompat.getColor(context, R.color.mellow_yellow) :
                    // 選択しない場合
                        Color.WHITE;

                bottomLine.setVisibility(View.VISIBLE);

                bottomLine.setBackgroundColor(lineColor);
            }

            // The icon is assigned only after all stroke and fill changes have been made on the
            // mutated drawable.
            roundIcon.setBackground(drawable);

            String cancelPeriod = policy.getCancelPeriod();
            SpannableString spannableString = new SpannableString(cancelPeriod);
            // Bold covers the text before the first " (", so a period "A (B)" bolds only "A".
            // Without that marker, the whole period is bold when the policy has no end date or the
            // period equals the after-booking label, and it stays plain otherwise.
            int index = cancelPeriod.indexOf(" (");
            if (index != -1) {
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (StringUtils.isNullOrEmpty(policy.getCancelTargetEndDate())) {
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, cancelPeriod.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if ("予約成立後".equals(cancelPeriod)) {
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, cancelPeriod.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            dateText.setText(spannableString);

            // A positive percent is put into the charge template through
            // StringUtils.formatIntPlaceholder and rendered as HTML; zero or less shows the
            // free-cancellation text instead.
            if (policy.getCancelPercent() > 0) {
                String bookingChargePercent = StringUtils.formatIntPlaceholder(policy.getCancelPercent(), context.getString(R.string.bookingChargePercent));
                percentText.setText(Html.fromHtml(bookingChargePercent));
            } else {
                // 0%の場合は無料キャンセルと表示
                percentText.setText(Html.fromHtml(context.getString(R.string.cancelDetailFreeCancelCharge)));
            }

            // The remark is parsed as a JSON array of objects holding "special" and
            // "specialPercent"; a null or empty remark hides the area.
            if (StringUtils.isNullOrEmpty(policy.getRemark())) {
                specialsArea.setVisibility(View.GONE);
            } else {
                // Old remark lines are removed first, because a recycled row would otherwise keep
                // the previous policy's lines.
                specialsArea.removeAllViews();
                try {
                    JSONArray dataArray = new JSONArray(policy.getRemark());
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject data = dataArray.getJSONObject(i);
                        String special = data.getString("special");
                        int specialPercent = data.getInt("specialPercent");

                        TextView textView = new TextView(context);
                        // A positive specialPercent goes into the special-charge string with "%"
                        // appended; zero or less shows the note mark, the label and the
                        // free-charge text.
                        if (specialPercent > 0) {
                            textView.setText(context.getString(R.string.bookingCancelSpecial, special, specialPercent) + "%");
                        } else {
                            textView.setText("※ " + special + " ：" + context.getString(R.string.freeCancelCharge));
                        }
                        // setTextSize(float) uses sp, so remark lines are 10sp.
                        textView.setTextSize(10);
                        textView.setTextColor(context.getResources().getColor(R.color.travel_gray_6d));
                        specialsArea.addView(textView);
                        specialsArea.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    // A malformed remark is only logged, and lines added before the failing entry
                    // stay visible.
                    e.printStackTrace();
                }
            }
        }
    }
}
