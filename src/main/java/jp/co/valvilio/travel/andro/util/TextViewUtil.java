/*
 * Shows text in a TextView or hides it: null or empty text sets the view GONE, and otherwise the
 * text is set and the view made VISIBLE.
 */
package jp.co.valvilio.travel.andro.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * TextViewUtil class.
 * TextViewを操作するUtilクラス
 */
public class TextViewUtil {
    public static void setTextOrHide(final TextView tv, final CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(text);
            tv.setVisibility(View.VISIBLE);
        }
    }
}
