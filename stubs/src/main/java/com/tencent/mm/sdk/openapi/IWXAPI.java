// Stand-in for the WeChat SDK's IWXAPI: asks whether the WeChat app is on the device.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();
}
