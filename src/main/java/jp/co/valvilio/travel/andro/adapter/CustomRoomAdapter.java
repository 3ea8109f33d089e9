/*
 * Array adapter for room-count labels that draws each label with its trailing unit text shrunk to
 * 80% size. The length of that tail is taken from the device language.
 */
package jp.co.valvilio.travel.andro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Locale;

import jp.co.valvilio.travel.andro.R;

public class CustomRoomAdapter extends ArrayAdapter<String> {

    private Context context;
    private int layoutId;
    private String[] items;

    public CustomRoomAdapter(Context context, int textViewResourceId, String[] objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        layoutId = textViewResourceId;
        items = objects;
    }


    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates only when there is no recycled view to reuse.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(layoutId, parent, false);
        }

        // roomLabel must exist in the layout id passed to the constructor.
        TextView lblText = (TextView) convertView.findViewById(R.id.roomLabel);
        SpannableString str = new SpannableString(items[position]);
        Configuration config = context.getResources().getConfiguration();
        Locale locale = config.locale;

        // shrink the trailing unit text
        if (!locale.getLanguage().equals("ja")) {
            str.setSpan(new RelativeSizeSpan(.8f), str.length() - 5, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            str.setSpan(new RelativeSizeSpan(.8f), str.length() - 2, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        lblText.setText(str);


        return convertView;
    }
}
