/*
 * Shows a bottom sheet where the user enters the name a receipt is issued to, then requests the
 * receipt and opens it in a viewer. onCreate fetches earlier receiver names and fills up to three
 * suggestion views plus the lodger name. Tapping one of these copies its text into the input, and
 * a text watcher keeps submit enabled only for 1 to 50 characters. Submitting asks for
 * confirmation, checks the network, shows a non-cancelable progress dialog and runs
 * IssueReceiptTask. The response is saved as a PDF whose URL string is handed to ReceiptViewer.
 * The input, the highlighted suggestion and the progress dialog are fields shared by these
 * listeners.
 */
package jp.co.valvilio.travel.andro.dialog;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.valvilio.tech.mobile.analytics.RatTracker;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.ReceiptViewer;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.fragments.base.AlertDialogFragment;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.GetReceiptReceiverHistoryTask;
import jp.co.valvilio.travel.andro.task.IssueReceiptTask;
import jp.co.valvilio.travel.andro.util.FileUtil;
import jp.co.valvilio.travel.andro.util.HttpClientUtil;

public class ReceiptIssueBottomDialog extends BaseCustomBottomSheetDialog {

    /**
     * Set by the inject call in the constructor and passed to both the history task and the issue
     * task.
     */
    @Inject
    LoginService loginService;

    /**
     * Used only in onStart, to record a page view for this dialog's app state.
     */
    @Inject
    AnalyticsTracker analyticsTracker11;

    /**
     * Host activity, used for toasts, the network check and the fragment manager that shows the
     * confirmation dialog.
     */
    private final AppCompatActivity activity;

    /**
     * Sent to IssueReceiptTask together with the typed name; it is never put into the input.
     */
    private final String defaultName;
    /**
     * Name offered in lodgerNameView; the view is hidden when the fetched history already holds
     * the same string.
     */
    private final String lodgerName;
    /**
     * Chooses between the qualified and unqualified notice text in initContentView.
     */
    private boolean qualified;

    private TextView nameItem1;
    private TextView nameItem2;
    private TextView nameItem3;

    private TextView lodgerNameView;
    /**
     * Suggestion view currently highlighted; null until the first pick and never reset, so the
     * text watcher keeps restoring its normal style on each edit.
     */
    private TextView selectedItem;
    private CheckBox addressOptionCheckBox;

    private EditText nameInput;

    private TextView alertView;

    /**
     * Created on the first showLoadingDialog call and reused afterwards; while it is still null,
     * dismissProgressDialog does nothing.
     */
    private ProgressDialog progressDialog;


    public ReceiptIssueBottomDialog(AppCompatActivity context, int theme, String defaultName, String name, Boolean qualified) {
        super(context, theme);
        // Injection runs before anything else, so loginService and analyticsTracker11 are set
        // before onCreate starts the history task or onStart tracks the view.
        Services.getComponent().inject(this);
        this.activity = context;
        this.defaultName = defaultName;
        this.lodgerName = name;
        this.qualified = qualified;
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    //Listeners
    private void onCloseClick(View view) {
        dismiss();
    }

    private void onNameFocusChanged(LinearLayout linearLayout, View view, boolean hasFocus) {
        if(hasFocus) {
            linearLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.name_input_background));
        } else {
            linearLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.receipt_issue_dialog_name_input_background));
        }
        // Over 50 characters the error background wins whatever the focus is; e.g. 51 characters
        // on losing focus still gives the error frame, matching the text watcher's limit.
        if(nameInput.getText().toString().length() > 50) {
            linearLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.error_name_input_background));
        }
    }

    private void onClearClick(View view) {
        // Setting empty text runs the watcher, which disables submit and hides this clear button.
        nameInput.setText("");
    }

    private void onSubmitClick(View view) {
        // Read when submit is tapped; this is the name sent to IssueReceiptTask if the user
        // confirms.
        final String name = nameInput.getText().toString();

        AlertDialogFragment alertDialog = AlertDialogFragment.newInstance(
                context.getString(R.string.receiptIssueAlertTitle),
                context.getString(R.string.receiptIssueAlertMsg, this.nameInput.getText().toString()),
                context.getString(R.string.alertDialogYes),
                context.getString(R.string.alertDialogBack),
                true
        );
        alertDialog.setDialogListener(new AlertDialogFragment.DialogListener() {
            @Override
            public void onPositiveClick() {
                // The click event is recorded before the network check, so it is tracked even when
                // offline.
                Map<String, String> pageYes = new HashMap<>();
                pageYes.put("pgn", "dialog_DLReceipt_Yes");
                RatTracker.createEvent("click", pageYes).track();
                if (HttpClientUtil.isNetworkConnected(activity)) {
                    showLoadingDialog();
                    // The progress dialog is created cancelable, so this blocks back-press
                    // dismissal while the receipt request runs.
                    progressDialog.setCancelable(false);
                    // The address option checkbox is read here, when the task is built, not when
                    // the response arrives.
                    new IssueReceiptTask(
                            context,
                            loginService,
                            defaultName,
                            name,
                            addressOptionCheckBox.isChecked(),
                            new AsyncApiTaskCallback<String>() {
                                @Override
                                public void onSuccess(ApiResponse<String> apiResponse) {
                                    dismissProgressDialog();
                                    Toast.makeText(activity, R.string.receiptIssuedNetErrorMsg, Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void onResponse(ApiResponse<String> apiResponse) {

                                    // The response data is written to Receipt.pdf and passed to
                                    // the viewer as a file URI string under "pdfPath". If the
                                    // write or the launch throws, the progress dialog is closed
                                    // and an error toast is shown; dismiss() is not reached.
                                    try {
                                        File pdfFile = FileUtil.writeBase64ToFile(context, apiResponse.getData(), "Receipt.pdf");

                                        dismissProgressDialog();
                                        Intent issuedReceiptIntent = new Intent(context, ReceiptViewer.class);
                                        // File.toURI().toURL() gives a file: URL, and its string
                                        // form is what the viewer receives.
                                        issuedReceiptIntent.putExtra("pdfPath", pdfFile.toURI().toURL().toString());
                                        context.startActivity(issuedReceiptIntent);

                                        dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        dismissProgressDialog();
                                        Toast.makeText(activity, R.string.receiptIssuedNetErrorMsg, Toast.LENGTH_LONG).show();
                                    }
                                }
                            }).execute();
                } else {
                    // Offline: no progress dialog and no task are started, and the sheet stays
                    // open.
                    Toast.makeText(activity, R.string.receiptIssuedNetErrorMsg, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onNegativeClick() {
                // Declining only records a click event; the sheet and the input stay as they were.
                Map<String, String> pageNo = new HashMap<>();
                pageNo.put("pgn", "dialog_DLReceipt_No");
                RatTracker.createEvent("click", pageNo).track();
            }
        });
        alertDialog.setBoldPositive(true);
        // The confirmation can be left only through its two buttons.
        alertDialog.setCancelable(false);
        alertDialog.show(activity.getSupportFragmentManager(), "bookingCancel");
    }

    @SuppressLint("ResourceAsColor")
    private void onNameItemClick(View view) {
        TextView textView = (TextView) view;

        // Restores the previously picked suggestion's normal style before the new one is
        // highlighted.
        if(this.selectedItem != null) {
            selectedItem.setTextColor(context.getColor(R.color.travel_gray_33));
            selectedItem.setBackground(ContextCompat.getDrawable(context, R.drawable.receipt_name_item_background));
        }

        // setText fires the text watcher, which resets selectedItem's style; selectedItem still
        // points at the old view here, so the new highlight must be applied and stored after this
        // call or the watcher would clear it.
        nameInput.setText(textView.getText());

        Map<String, String> nameSelection = new HashMap<>();
        nameSelection.put("pgn", "select_recieverName");
        RatTracker.createEvent("click", nameSelection).track();

        textView.setBackground(ContextCompat.getDrawable(context, R.drawable.filter_item_selected));
        textView.setTextColor(context.getColor(R.color.lincoln_green));


        this.selectedItem = textView;
    }

    private void showLoadingDialog() {
        String message = context.getString(R.string.dataLoading);
        // ProgressDialog.show both creates and shows the dialog; later calls reuse it, resetting
        // the message and showing it again.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(context, null, message, true, true);
        }

        progressDialog.setMessage(context.getString(R.string.dataLoading));
        progressDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loads earlier receiver names to offer as one-tap suggestions.
        new GetReceiptReceiverHistoryTask(context, loginService, new AsyncApiTaskCallback<List<String>>() {
            @Override
            public void onSuccess(ApiResponse<List<String>> apiResponse) {
                // Shows the lodger name with no history list applied.
                lodgerNameView.setText(lodgerName);
                lodgerNameView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(ApiResponse<List<String>> apiResponse) {
                List<String> users = apiResponse.getData();
                boolean isLodgerDataRemoved = false;
                if(users.size() > 0) {
                    for(int i = 0; i < users.size(); i++) {
                        String userName = users.get(i);

                        // isLodgerDataRemoved is sticky: once lodgerName matches an entry, the
                        // view stays hidden for every later entry, so it ends hidden exactly when
                        // the list contains lodgerName. E.g. [A, lodger, B]: shown after A, hidden
                        // at lodger, kept hidden at B.
                        if(lodgerName.equals(userName) || isLodgerDataRemoved) {
                            lodgerNameView.setVisibility(View.GONE);
                            isLodgerDataRemoved = true;
                        } else {
                            lodgerNameView.setText(lodgerName);
                            lodgerNameView.setVisibility(View.VISIBLE);
                        }
                        // Only the first three entries fill suggestion slots; later entries are
                        // still checked against lodgerName.
                        if(i == 0) {
                            nameItem1.setText(userName);
                            nameItem1.setVisibility(View.VISIBLE);
                        } else if(i == 1) {
                            nameItem2.setText(userName);
                            nameItem2.setVisibility(View.VISIBLE);
                        } else if(i == 2) {
                            nameItem3.setText(userName);
                            nameItem3.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Empty history: the lodger name is the only suggestion.
                    lodgerNameView.setText(lodgerName);
                    lodgerNameView.setVisibility(View.VISIBLE);
                }
            }
        }).execute();
    }

    @Override
    protected void onStart() {
        super.onStart();
        analyticsTracker11.trackPageView(new AnalyticsTracker.PageTracker(getAppState()));
    }

    @Override
    protected AnalyticsTracker.AppState getAppState() {
        return AnalyticsTracker.AppState.HOTEL_RECEIPT_INPUT;
    }

    @Override
    protected void initContentView(View contentView) {
        ImageView closeBtn = contentView.findViewById(R.id.receiptCloseBtn);
        LinearLayout nameInputArea = contentView.findViewById(R.id.receiptIssueNameInputArea);
        nameInput = contentView.findViewById(R.id.receiptIssueNameInput);
        ImageView nameInputClear = contentView.findViewById(R.id.receiptIssueNameInputClear);
        TextView nameInputTextLimitMsg = contentView.findViewById(R.id.receiptIssueNameInputTextLimitMsg);
        TextView submitButton = contentView.findViewById(R.id.receiptIssueSubmit);
        this.lodgerNameView = contentView.findViewById(R.id.receiptIssueNameLodgerName);
        this.nameItem1 = contentView.findViewById(R.id.receiptIssueNameItem1);
        this.nameItem2 = contentView.findViewById(R.id.receiptIssueNameItem2);
        this.nameItem3 = contentView.findViewById(R.id.receiptIssueNameItem3);
        alertView = contentView.findViewById(R.id.receiptIssueAlert);
        addressOptionCheckBox = contentView.findViewById(R.id.addRessoption);

        // qualified picks the notice shown above the input.
        if(qualified) {
            alertView.setText(context.getText(R.string.receiptIssueQualified));
        } else {
            alertView.setText(context.getText(R.string.receiptIssueUnqualified));
        }

        closeBtn.setOnClickListener(this::onCloseClick);

        nameInput.setOnFocusChangeListener(
                (v, hasFocus) -> {
                    // Focus changes restyle the input frame, keeping the error style while the
                    // text is over 50 characters.
                    onNameFocusChanged(nameInputArea, v, hasFocus);
                }
        );
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Submit is enabled for 1 to 50 characters: 0 disables it and hides clear, and 1
                // to 50 enables it. E.g. with 51 characters the first block enables submit, then
                // the second disables it and shows the limit message.
                int inputLength = editable.length();

                if(inputLength > 0) {
                    submitButton.setClickable(true);
                    submitButton.setBackground(ContextCompat.getDrawable(context, R.drawable.background_checkin_button));
                    submitButton.setTextColor(context.getResources().getColor(R.color.solid_white));
                    nameInputClear.setVisibility(View.VISIBLE);
                } else {
                    submitButton.setClickable(false);
                    submitButton.setBackground(ContextCompat.getDrawable(context, R.drawable.inactive_submit_btn_background));
                    submitButton.setTextColor(context.getResources().getColor(R.color.filter_checkbox_gray));
                    nameInputClear.setVisibility(View.GONE);
                }

                // This check must come after the empty check so the over-limit state overrides the
                // enabled styling.
                if(inputLength > 50) {
                    submitButton.setClickable(false);
                    submitButton.setBackground(ContextCompat.getDrawable(context, R.drawable.inactive_submit_btn_background));
                    submitButton.setTextColor(context.getResources().getColor(R.color.filter_checkbox_gray));
                    nameInputArea.setBackground(ContextCompat.getDrawable(context, R.drawable.error_name_input_background));
                    nameInputTextLimitMsg.setVisibility(View.VISIBLE);
                } else {
                    // Within the limit the frame returns to the focused or unfocused style, as
                    // onNameFocusChanged does.
                    if(nameInput.hasFocus()) {
                        nameInputArea.setBackground(ContextCompat.getDrawable(context, R.drawable.name_input_background));
                    } else {
                        nameInputArea.setBackground(ContextCompat.getDrawable(context, R.drawable.receipt_issue_dialog_name_input_background));
                    }
                    nameInputTextLimitMsg.setVisibility(View.GONE);
                }

                // Any edit, including typing after a pick, removes the suggestion highlight.
                if(selectedItem != null) {
                    selectedItem.setTextColor(context.getColor(R.color.travel_gray_33));
                    selectedItem.setBackground(ContextCompat.getDrawable(context, R.drawable.receipt_name_item_background));
                }
            }
        });
        nameInputClear.setOnClickListener(this::onClearClick);
        // Clear starts hidden; the watcher shows it once there is text.
        nameInputClear.setVisibility(View.GONE);

        // The lodger name and the three history slots share one handler that copies the tapped
        // text into the input.
        lodgerNameView.setOnClickListener(this::onNameItemClick);
        nameItem1.setOnClickListener(this::onNameItemClick);
        nameItem2.setOnClickListener(this::onNameItemClick);
        nameItem3.setOnClickListener(this::onNameItemClick);

        submitButton.setOnClickListener(this::onSubmitClick);
        // setOnClickListener makes a view clickable, so disabling must follow it; submit stays off
        // until the watcher sees text.
        submitButton.setClickable(false);
    }
}
