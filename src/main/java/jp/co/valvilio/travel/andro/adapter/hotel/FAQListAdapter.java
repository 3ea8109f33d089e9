/*
 * Shows a list of FAQ rows in a RecyclerView, each with a tappable question and a collapsible
 * answer rendered as HTML in a WebView. Every bind replaces the row's WebView with a new one,
 * fills the question and last-update note, and attaches a click handler on the question area.
 * Tapping the question calls toggleAnswer, which uses the answer area's visibility as the
 * open/closed state. Opening also sends an analytics click event using the label at the same
 * position. faqs and trackingLabels are read by the same index, so an opened row needs a label at
 * its position.
 */
package jp.co.valvilio.travel.andro.adapter.hotel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.analytics.RATAnalytics;
import jp.co.valvilio.travel.andro.beans.HotelFAQ;

public class FAQListAdapter extends RecyclerView.Adapter<FAQListAdapter.FAQHolder> {

    /**
     * Holds the row's views, looked up once from the hotel_top_faq_item layout so binds don't
     * repeat findViewById.
     */
    protected static class FAQHolder extends RecyclerView.ViewHolder {
        LinearLayout questionArea;
        TextView questionText;
        LinearLayout answerArea;
        ImageView expandIcon;
        TextView lastUpdateText;
        LinearLayout answerWebViewArea;
        LinearLayout itemArea;
        View answerAreaSpace;

        public FAQHolder(View itemView) {
            super(itemView);
            questionArea = (LinearLayout) itemView.findViewById(R.id.faqQuestionArea);
            questionText = (TextView) itemView.findViewById(R.id.faqQuestion);
            answerArea = (LinearLayout) itemView.findViewById(R.id.faqAnswerArea);
            expandIcon = (ImageView) itemView.findViewById(R.id.faqExpandIcon);
            lastUpdateText = (TextView) itemView.findViewById(R.id.faqLastUpdate);
            answerWebViewArea = (LinearLayout) itemView.findViewById(R.id.faqAnswerWebViewArea);
            itemArea = (LinearLayout) itemView.findViewById(R.id.hotelTopFAQItemArea);
            answerAreaSpace = itemView.findViewById(R.id.faqAnswerAreaSpace);
        }
    }

    private final Context context;
    private final LayoutInflater inflater;
    private final List<HotelFAQ> faqs;
    /**
     * Parallel to faqs by index. It is read only when a row is opened, never on close or bind.
     */
    private final List<String> trackingLabels;

    public FAQListAdapter(Context context, List<HotelFAQ> faqs, List<String> trackingLabels) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.faqs = faqs;
        this.trackingLabels = trackingLabels;
    }

    /**
     * The answer area's visibility is the only open/closed flag. Closing swaps the icon back to
     * expand and hides the answer, note and spacer. Opening does the reverse, so the four views
     * always change together.
     */
    private void toggleAnswer(final FAQHolder holder, final int position, View view) {
        if (holder.answerArea.getVisibility() == View.VISIBLE) {
            holder.expandIcon.setImageResource(R.drawable.icon_expand_grey);
            holder.answerArea.setVisibility(View.GONE);
            holder.lastUpdateText.setVisibility(View.GONE);
            holder.answerAreaSpace.setVisibility(View.GONE);
        } else {
            // The label comes from the position captured at bind time. A list shorter than faqs
            // would throw IndexOutOfBoundsException on opening that row.
            RATAnalytics.sendEvent("click", trackingLabels.get(position));

            holder.expandIcon.setImageResource(R.drawable.icon_collapse_grey);
            holder.answerArea.setVisibility(View.VISIBLE);
            holder.lastUpdateText.setVisibility(View.VISIBLE);
            holder.answerAreaSpace.setVisibility(View.VISIBLE);
        }
        holder.itemArea.requestFocus();
    }

    @Override
    public void onBindViewHolder(final FAQHolder holder, final int position) {
        // Holders are recycled, so the icon is reset and the note and spacer are hidden again;
        // otherwise a row reused from an open item would keep showing them.
        holder.expandIcon.setImageResource(R.drawable.icon_expand_grey);
        holder.lastUpdateText.setVisibility(View.GONE);
        holder.answerAreaSpace.setVisibility(View.GONE);

        // A recycled holder still has the WebView from its last bind, so it is cleared before the
        // new one is added. Otherwise answers would stack up inside the row.
        holder.answerWebViewArea.removeAllViews();
        WebView webView = new WebView(context);

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        // Zoom and its controls are off and form data is not saved, so the answer behaves like
        // static text. UTF-8 matches the encoding passed to loadDataWithBaseURL.
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setSaveFormData(false);
        settings.setDefaultTextEncodingName("UTF-8");

        // A transparent background lets the row's own background show behind the answer text.
        webView.setBackgroundColor(Color.TRANSPARENT);

        HotelFAQ faq = this.faqs.get(position);

        // The answer is inserted unchanged as HTML inside a 12px dark-grey paragraph. With a null
        // base URL, relative links in it have nothing to resolve against.
        webView.loadDataWithBaseURL(null, "<p style=\"font-size:12px;color:#333333\">" + faq.getAnswer() + "</p>", "text/html", "UTF-8", null);

        holder.questionText.setText(faq.getQuestion());
        // The note is appended directly to the localized label, with no separator added here.
        final String lastUpdate = context.getString(R.string.lastUpdateLabel) + faq.getNote();
        holder.lastUpdateText.setText(lastUpdate);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A finished load collapses the answer unless the row was opened meanwhile, so a
                // freshly bound row starts closed.
                if (holder.lastUpdateText.getVisibility() != View.VISIBLE) {
                    holder.answerArea.setVisibility(View.GONE);
                }
            }

            // Links inside an answer open in the in-app browser
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The link opens as a new activity with an empty title and null state. Returning
                // true stops the WebView from navigating away from the answer.
                Intent intent = Browser.createTitledIntentWithState(context, url, "", null);
                context.startActivity(intent);
                return true;
            }
        });

        holder.answerWebViewArea.addView(webView);

        // The lambda captures this bind's holder and position. Rebinding the holder replaces the
        // listener, so the captured position stays current.
        holder.questionArea.setOnClickListener(view -> toggleAnswer(holder, position, view));
    }

    @Override
    public FAQHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for layout params.
        View view = inflater.inflate(R.layout.hotel_top_faq_item, parent, false);
        return new FAQHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count comes from faqs alone; trackingLabels does not limit it.
        return this.faqs.size();
    }

}
