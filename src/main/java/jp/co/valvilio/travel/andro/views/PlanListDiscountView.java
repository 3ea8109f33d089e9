/*
 * Shows or hides a member-rank discount line built from a MembershipData. The constructor creates
 * the icon and text children in code and starts the view gone, so nothing shows until
 * setDiscountInfo finds a valid discount. Each call either hides the whole view or refills both
 * children and shows it.
 */
package jp.co.valvilio.travel.andro.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.MessageFormat;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.beans.Discount;
import jp.co.valvilio.travel.andro.beans.MembershipData;

/**
 * The member-rank discount line of a plan row (written from its callers): the rank icon and the
 * discount text, by the same rule as the room list (member status non-zero, discount named, type
 * "PERCENT", value non-zero); otherwise the view is gone.
 */
public class PlanListDiscountView extends LinearLayout {

    private final ImageView rankIcon;

    private final TextView discountText;

    public PlanListDiscountView(Context context) {
        this(context, null);
    }

    public PlanListDiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        rankIcon = new ImageView(context);
        discountText = new TextView(context);
        addView(rankIcon);
        addView(discountText);
        setVisibility(GONE);
    }

    public void setDiscountInfo(MembershipData membershipData) {
        Discount discount = membershipData == null ? null : membershipData.getDiscount();
        // The check is null-safe throughout. A null MembershipData or discount, an empty name, a
        // type other than "PERCENT" or a zero value each leave the view gone, with the previous
        // text kept but unseen.
        boolean validRank = membershipData != null && membershipData.getMemberStatus() != 0 && discount != null
                && !TextUtils.isEmpty(discount.getName()) && TextUtils.equals(discount.getType(), "PERCENT")
                && discount.getValue() != 0;
        if (!validRank) {
            setVisibility(GONE);
            return;
        }
        rankIcon.setVisibility(VISIBLE);
        // Ranks 2 to 5 pick an icon. Any other rank, such as 1, hides only the icon and still
        // shows the text.
        switch (discount.getMemberRank()) {
            case 2:
                rankIcon.setImageResource(R.drawable.icon_rank_silver);
                break;
            case 3:
                rankIcon.setImageResource(R.drawable.icon_rank_gold);
                break;
            case 4:
                rankIcon.setImageResource(R.drawable.icon_rank_platinum);
                break;
            case 5:
                rankIcon.setImageResource(R.drawable.icon_rank_diamond);
                break;
            default:
                rankIcon.setVisibility(GONE);
        }
        // The name fills argument 0 and the value plus a percent sign fills argument 1, so a value
        // of 5 shows as "5%". MessageFormat treats single quotes in the resource string as
        // quoting.
        String message = MessageFormat.format(getContext().getString(R.string.planListDiscountText),
                discount.getName(), discount.getValue() + "%");
        SpannableString text = new SpannableString(message);
        // The name is bolded only when the formatted text starts with it; otherwise the text stays
        // plain.
        if (message.startsWith(discount.getName())) {
            text.setSpan(new StyleSpan(Typeface.BOLD), 0, discount.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        discountText.setText(text);
        setVisibility(VISIBLE);
    }
}
