/*
 * Collects the SMS PIN and forwards it to the hosting activity, with the same clear-icon and
 * submit handling as the phone fragment but without reformatting the text. It also turns two fixed
 * character ranges of the help text into tappable links that ask the host to resend the code or
 * show help. All three actions go to the listener captured in onAttach.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class SmsAuthPinInputFragment extends Fragment {
    private SmsAuthPinInputFragmentListener listener;
    private EditText pinInput;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host Context must implement the listener, or attaching throws
            // IllegalArgumentException.
            listener = (SmsAuthPinInputFragmentListener) context;
        } catch (ClassCastException e) {
            throw new IllegalArgumentException(context.getClass().getName() + " does not implement " + SmsAuthPinInputFragmentListener.class.getName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sms_auth_fragment_pin_input, container, false);
        pinInput = (EditText) view.findViewById(R.id.sms_auth_edt_pin_number_input);
        pinInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit enlarges the text and shows the clear icon on the right;
                // afterTextChanged removes every compound drawable when the field becomes empty.
                pinInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
                pinInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sms_auth_ic_clear, 0);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    pinInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    pinInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
        });
        pinInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 is the right-hand drawable, so a tap is checked only once the clear
                    // icon is set.
                    Drawable drawableLeft = pinInput.getCompoundDrawables()[2];
                    if (drawableLeft != null) {
                        int drawableRightRightBound = pinInput.getRight() - pinInput.getPaddingRight();
                        int clearRightLeftBound = drawableRightRightBound - drawableLeft.getBounds().width();
                        if (event.getRawX() >= clearRightLeftBound && event.getRawX() <= drawableRightRightBound) {
                            pinInput.setText("");
                        }
                    }
                }

                // Returning false leaves normal EditText touch handling in place.
                return false;
            }
        });
        pinInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    listener.submitPin(pinInput.getText().toString());
                    return true;
                }

                return false;
            }
        });
        Button pinSubmitButton = (Button) view.findViewById(R.id.sms_auth_btn_pin_number_send);
        pinSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.submitPin(pinInput.getText().toString());
            }
        });

        TextView pinPageHelpText = (TextView) view.findViewById(R.id.sms_auth_txt_pin_code_help);
        // The spans are laid over the text the view currently holds, so the layout's string
        // decides what the fixed offsets cover.
        SpannableString spannableString = new SpannableString(pinPageHelpText.getText());
        ClickableSpan resendCodeSpan = new ClickableSpan() {

            @Override
            public void onClick(View view) {
                listener.onResendRequested();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the color is set, without calling super, so the link is drawn blue and not
                // underlined.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.sms_auth_blue));
            }
        };
        // Characters 11 to 13 become the resend link; the help text must be at least 14 characters
        // long, or setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(resendCodeSpan, 11, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickableSpan helpSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                listener.onHelpRequested();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getContext(), R.color.sms_auth_blue));
            }
        };
        // Characters 21 to 29 become the help link; this needs a text of at least 30 characters.
        spannableString.setSpan(helpSpan, 21, 30, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        pinPageHelpText.setText(spannableString);
        // Needed for taps on the ClickableSpans to reach their onClick.
        pinPageHelpText.setMovementMethod(LinkMovementMethod.getInstance());

        return view;
    }

    /**
     * Does nothing before onCreateView has created the field.
     */
    public void clearInput() {
        if(pinInput != null) {
            pinInput.setText("");
        }
    }
}
