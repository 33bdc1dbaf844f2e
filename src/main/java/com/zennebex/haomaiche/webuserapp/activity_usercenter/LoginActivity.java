package com.zennebex.haomaiche.webuserapp.activity_usercenter;

import android.os.Bundle;

import com.zennebex.haomaiche.webuserapp.activity.PlainActivity;

/**
 * The login screen that the enquiry and comment screens open (LOGINFLAG tells who asked); the
 * sign-in service itself is not part of this build.
 */
public class LoginActivity extends PlainActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		show("登录", null);
	}
}
