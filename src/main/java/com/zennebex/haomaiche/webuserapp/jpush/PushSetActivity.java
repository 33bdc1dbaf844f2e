/*
 * Queues JPush alias and tag registration through a Handler, then logs and toasts each result.
 * getPushSetActivity keeps one shared instance and overwrites the static mContext on every call.
 * The handler and both callbacks read that context, so getPushSetActivity must be called before
 * any message is handled. setTag and setAlias check their input and post a message, and the
 * handler passes it to JPushInterface.setAliasAndTags. On a 6002 result, the callback for that
 * message type re-posts it after 60 s while the device is connected. setStyleCustom separately
 * registers a custom notification layout.
 */
package com.zennebex.haomaiche.webuserapp.jpush;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.utils.ExampleUtil;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 设置
 */
public class PushSetActivity {
    private static final String TAG = "JPush";

    /**
     * Message codes for mHandler: MSG_SET_ALIAS carries a String alias in obj, and MSG_SET_TAGS
     * carries a Set<String> of tags.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;
    public   static Context mContext;
    public static PushSetActivity pushSetActivity;
    /**
     * Creates the instance lazily on the first call. Later calls return the same object but still
     * replace mContext with the argument.
     */
    public static PushSetActivity getPushSetActivity(Context mcContext){
    	if(pushSetActivity==null){
    		pushSetActivity=new PushSetActivity();
    	}
    	mContext=mcContext;
    	return pushSetActivity;
    }
   
    
    //设置Tag
	private void setTag(String tag,Context mcContext) {
        // 检查 tag 的有效性
        if (TextUtils.isEmpty(tag)) {
            return;
            
        }
        // ","隔开的多个 转换成 Set 
        String[] sArray = tag.split(",");
        // LinkedHashSet drops repeated tags and keeps first-seen order, so "a,b,a" becomes [a, b].
        // String.split also drops trailing empty strings, so "a,b," yields the same two items.
        Set<String> tagSet = new LinkedHashSet<String>();
        for (String sTagItme : sArray) {
            // One invalid item rejects the whole string: a toast is shown and nothing is posted,
            // even for the items already added to tagSet.
            if (!ExampleUtil.isValidTagAndAlias(sTagItme)) {
                Toast.makeText(mcContext, "格式不对", Toast.LENGTH_SHORT).show();
                return;
            }

            tagSet.add(sTagItme);
        	}
        // The JPush call runs later on the handler's thread, not here; obj carries the set to the
        // MSG_SET_TAGS branch.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, tagSet));
    }
    
   //设置别名
	private void setAlias(String alias,Context mcContext) {
        // A null or empty alias returns silently, with no toast, unlike an invalid one.
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        if (!ExampleUtil.isValidTagAndAlias(alias)) {
            Toast.makeText(mcContext, "格式不对", Toast.LENGTH_SHORT).show();
            return;
        }

        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    /**
     * Handles alias results. Code 0 is logged as success. 6002, logged as a timeout, re-posts the
     * same alias after 1000 * 60 = 60000 ms, but only when ExampleUtil.isConnected reports a
     * connection. Any other code is logged as an error. In every branch logs is set, so the final
     * toast always has text.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
    	//用于处理设置别名的结果
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
            case 0:
                logs = "Set tag and alias success";
                Log.i(TAG, logs);
                break;
                
            case 6002:
                logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                Log.i(TAG, logs);
                if (ExampleUtil.isConnected(mContext.getApplicationContext())) {
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                } else {
                    Log.i(TAG, "No network");
                }
                break;
            
            default:
                logs = "Failed with errorCode = " + code;
                Log.e(TAG, logs);
            }

            ExampleUtil.showToast(logs, mContext.getApplicationContext());
        }
        
    };

    /**
     * Same flow as mAliasCallback, except that a 6002 result re-posts the tags set received in the
     * result as MSG_SET_TAGS.
     */
    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
            case 0:
                logs = "Set tag and alias success";
                Log.i(TAG, logs);
                break;
                
            case 6002:
                logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                Log.i(TAG, logs);
                if (ExampleUtil.isConnected(mContext.getApplicationContext())) {
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_TAGS, tags), 1000 * 60);
                } else {
                    Log.i(TAG, "No network");
                }
                break;
            
            default:
                logs = "Failed with errorCode = " + code;
                Log.e(TAG, logs);
            }

            ExampleUtil.showToast(logs, mContext.getApplicationContext());
        }
        
    };
    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * creates the instance; messages and the delayed retries run there.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // Passes only the alias, with null tags, and routes the result to
                    // mAliasCallback.
                    JPushInterface.setAliasAndTags(mContext.getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                    
                case MSG_SET_TAGS:
                    Log.d(TAG, "Set tags in handler.");
                    // The unchecked cast holds because both places shown that post MSG_SET_TAGS
                    // put a Set<String> in obj.
                    JPushInterface.setAliasAndTags(mContext.getApplicationContext(), null, (Set<String>) msg.obj, mTagsCallback);
                    break;
                
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };
    
    /**
     * Builds a notification style from customer_notitfication_layout with ic_launcher as the
     * status-bar icon, registers it, and toasts a confirmation.
     */
    private void setStyleCustom(Context mcContext) {
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(
                mcContext, 
                R.layout.customer_notitfication_layout,
                R.id.icon,
                R.id.title,
                R.id.text
                );
        // 指定下拉状态栏时显示的通知图标
        builder.layoutIconDrawable = R.drawable.ic_launcher;
        
        builder.developerArg0 = "developerArg2";
        // Registers the builder under id 2. R.id.icon, R.id.title and R.id.text must exist in
        // customer_notitfication_layout.
        JPushInterface.setPushNotificationBuilder(2, builder);
        Toast.makeText(mcContext, "Custom Builder - 2", Toast.LENGTH_SHORT).show();
    }
}
