// Stand-in for the Umeng share SDK's UMSocialService: keeps the content set for each platform;
// a sign-in answers "not signed in" (completes with no uid), a share answers "not shared".
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;

import java.util.EnumMap;
import java.util.Map;

public class UMSocialService {
    /** The answer code of a share that did not go out. */
    private static final int NOT_SHARED = 40000;

    private final Map<SHARE_MEDIA, BaseShareContent> media = new EnumMap<>(SHARE_MEDIA.class);

    UMSocialService() {
    }

    public void setShareMedia(BaseShareContent content) {
        media.put(content.getTargetPlatform(), content);
    }

    /** The content that a share to the platform would post. */
    public BaseShareContent getShareMedia(SHARE_MEDIA platform) {
        return media.get(platform);
    }

    public void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
        listener.onStart(platform);
        listener.onComplete(new Bundle(), platform);
    }

    public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        listener.onStart();
        listener.onComplete(platform, NOT_SHARED, new SocializeEntity());
    }
}
