/*
 * A link span that opens its URL in the app's Browser activity through the stored context, in
 * place of the default URLSpan click. Before opening, it clears the text view's highlight color so
 * the tapped text is not highlighted.
 */
package jp.co.valvilio.travel.andro.util;

import android.content.Context;
import android.content.Intent;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.Browser;

public class MURLSpan extends URLSpan {

	Context m_context;

	public MURLSpan(Context context, String url) {
		super(url);
		m_context = context;
	}

	@Override
	public void onClick(View view) {
		if(view instanceof TextView) {
			//disable hightlight color onselect text
			((TextView) view).setHighlightColor(ContextCompat.getColor(m_context, R.color.transparent));
		}
		Intent intent = Browser.createTitledIntentWithState(m_context, getURL(), null, null);
		m_context.startActivity(intent);
	}
}
