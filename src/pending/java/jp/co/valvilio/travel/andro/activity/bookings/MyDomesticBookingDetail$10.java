/*
 * Receipt callback for MyDomesticBookingDetail. onResponse writes the response's Base64 data to a
 * PDF file and opens it in ReceiptViewer, passing the file's URL string as the pdfPath extra.
 * onSuccess only dismisses the loading indicator and shows the receipt message toast.
 */
package jp.co.valvilio.travel.andro.activity.bookings;

import android.content.Intent;
import android.widget.Toast;

import java.io.File;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.ReceiptViewer;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.util.FileUtil;

class MyDomesticBookingDetail$10 extends AsyncApiTaskCallback<String> {
    final MyDomesticBookingDetail this$0;

    MyDomesticBookingDetail$10(MyDomesticBookingDetail this$0) {
        this.this$0 = this$0;
    }

    public void onSuccess(ApiResponse<String> response) {
        MyDomesticBookingDetail.dismissLoading(this.this$0);
        Toast.makeText(this.this$0, R.string.receiptIssuedNetErrorMsg, Toast.LENGTH_LONG).show();
    }

    public void onResponse(ApiResponse<String> response) {
        Intent intent = new Intent(this.this$0, ReceiptViewer.class);
        try {
            // Any failure while decoding, writing the file or converting its path lands in the
            // catch, which shows the same receipt toast instead of opening the viewer.
            File pdfFile = FileUtil.writeBase64ToFile(this.this$0, response.getData(), "Receipt.pdf");
            intent.putExtra("pdfPath", pdfFile.toURI().toURL().toString());
            this.this$0.startActivity(intent);
        }  catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.this$0, R.string.receiptIssuedNetErrorMsg, Toast.LENGTH_LONG).show();
        } finally {
            // The finally block dismisses the loading indicator whether or not the viewer started.
            MyDomesticBookingDetail.dismissLoading(this.this$0);
        }

    }
}
