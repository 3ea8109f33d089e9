/*
 * Lets the user type a mobile number and hands it to the hosting activity. A TextWatcher reformats
 * the field as digits grouped 3-4-4 on every edit and repositions the cursor, and a touch listener
 * clears the field when the right-hand clear icon is tapped. Both the keyboard send action and the
 * submit button pass the formatted text, dashes included, to the listener captured in onAttach.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import androidx.fragment.app.Fragment;

public class SmsAuthPhoneNumberInputFragment extends Fragment {
    private SmsAuthPhoneNumberInputFragmentListener listener;
    private EditText phoneInput;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host Context must implement the listener; otherwise attaching fails with
            // IllegalArgumentException naming the class.
            listener = (SmsAuthPhoneNumberInputFragmentListener) context;
        } catch (ClassCastException e) {
            throw new IllegalArgumentException(context.getClass().getName() + " does not implement " + SmsAuthPhoneNumberInputFragmentListener.class.getName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sms_auth_fragment_phone_number_input, container, false);
        phoneInput = view.findViewById(R.id.sms_auth_edit_phone_number_input);
        phoneInput.addTextChangedListener(new TextWatcher() {
            private boolean deleting;
            private int count;
            // Text before the edit, compared in onTextChanged to tell a deletion from an
            // insertion.
            private String previousText;
            private int cursorPosition;

            // keeps at most 11 digits and groups them as 3-4-4
            private String formatPhoneNumber(String phoneNumber) {
                // Strips everything but digits, cuts the result to 11, then adds dashes:
                // "0901234567" becomes "090-1234-567", "09012" becomes "090-12", and three digits
                // or fewer stay undashed.
                phoneNumber = phoneNumber.replaceAll("[^0-9]", "").trim();

                if (phoneNumber.length() > 11) {
                    phoneNumber = phoneNumber.substring(0, 11);
                }

                if (phoneNumber.length() >= 8) {
                    phoneNumber = phoneNumber.substring(0, 3) + "-" + phoneNumber.substring(3, 7) + "-" + phoneNumber.substring(7);
                } else if (phoneNumber.length() >= 4) {
                    phoneNumber = phoneNumber.substring(0, 3) + "-" + phoneNumber.substring(3);
                }

                return phoneNumber;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit switches to the large font with the clear icon on the right;
                // afterTextChanged switches back when the field ends empty.
                phoneInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
                phoneInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sms_auth_ic_clear, 0);
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                deleting = previousText.length() > s.length();
                // Number of characters just inserted; used below to move the cursor past dashes
                // added inside a paste.
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    phoneInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    phoneInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sms_auth_ic_phone, 0, 0, 0);
                }

                // The watcher is detached while setText replaces the text; otherwise the rewrite
                // would fire this watcher again and recurse.
                phoneInput.removeTextChangedListener(this);
                String formattedPhoneNumber = formatPhoneNumber(s.toString());
                cursorPosition = phoneInput.getSelectionStart();
                // Adds one position per four inserted characters. Pasting "09012345678" into an
                // empty field gives selection 11, plus 11/4 = 2, which makes 13, the length of
                // "090-1234-5678".
                cursorPosition += count / 4;
                phoneInput.setText(formattedPhoneNumber);
                if (cursorPosition > formattedPhoneNumber.length()) {
                    cursorPosition = formattedPhoneNumber.length();
                } else if (cursorPosition > 0 && !Character.isDigit(formattedPhoneNumber.charAt(cursorPosition - 1))) {
                    if (!deleting) {
                        ++cursorPosition;
                    } else {
                        --cursorPosition;
                    }
                }
                phoneInput.setSelection(cursorPosition);
                phoneInput.addTextChangedListener(this);

            }
        });
        phoneInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 is the right-hand compound drawable, which is present only after an
                    // edit has set the clear icon.
                    Drawable drawableLeft = phoneInput.getCompoundDrawables()[2];
                    if (drawableLeft != null) {
                        int drawableRightRightBound = phoneInput.getRight() - phoneInput.getPaddingRight();
                        int clearRightLeftBound = drawableRightRightBound - drawableLeft.getBounds().width();
                        if (event.getRawX() >= clearRightLeftBound && event.getRawX() <= drawableRightRightBound) {
                            phoneInput.setText("");
                        }
                    }
                }

                // Returning false lets the EditText handle the touch normally, including focus and
                // cursor placement.
                return false;
            }
        });
        phoneInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    listener.submitPhoneNumber(phoneInput.getText().toString());
                    return true;
                }

                return false;
            }
        });
        Button phoneSubmitButton = view.findViewById(R.id.sms_auth_btn_phone_number_send);
        phoneSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.submitPhoneNumber(phoneInput.getText().toString());
            }
        });

        return view;
    }

    /**
     * Does nothing until onCreateView has created the field.
     */
    public void clearInput() {
        if(phoneInput != null) {
            phoneInput.setText("");
        }
    }
}
