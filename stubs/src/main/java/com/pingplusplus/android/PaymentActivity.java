// Stand-in for the Ping++ payment screen (com.pingplusplus.android), which the manifest also
// aliases as .wxapi.WXPayEntryActivity: it takes the charge and always answers unpaid.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("pay_result", "fail");
        result.putExtra("error_msg", "payment is not available here");
        setResult(RESULT_OK, result);
        finish();
    }
}
