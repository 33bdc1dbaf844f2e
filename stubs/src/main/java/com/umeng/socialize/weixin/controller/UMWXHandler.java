// Stand-in for the Umeng share SDK's UMWXHandler: adds WeChat (or, set to circle, WeChat Moments) as
// a share platform; the stand-in service shares to none.
package com.umeng.socialize.weixin.controller;

import android.content.Context;

public class UMWXHandler {
    public UMWXHandler(Context context, String appId, String appSecret) {
    }

    public void setToCircle(boolean toCircle) {
    }

    public void addToSocialSDK() {
    }
}
