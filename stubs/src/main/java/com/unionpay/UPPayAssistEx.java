// Stand-in for the UnionPay payment SDK (com.unionpay): its plug-in cannot be installed here.
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {

    public static boolean installUPPayPlugin(Context context) {
        return false;
    }
}
