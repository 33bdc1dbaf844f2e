/*
 * Shows a single image: onCreate loads the URL passed as the imageUrl extra into the Image view
 * through the shared ImageLoader, and tapping rightIcon closes the screen.
 */
package com.zennebex.haomaiche.webuserapp.activity_enquiry;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity.BaseActivity;

@ContentView(R.layout.activity_getfspic)
public class GetFsPicActivity extends BaseActivity { 
    @ViewInject(R.id.rightIcon)    
	private ImageView rightIcon;
    @ViewInject(R.id.Image)
    private ImageView Image;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		String imageUrl=getIntent().getStringExtra("imageUrl");
		// ImageLoader.getInstance() must already be initialised with a configuration before this
		// call, or universal-image-loader throws.
		ImageLoader.getInstance().displayImage(imageUrl, Image);
	}
	@Override
	@OnClick({R.id.rightIcon})
	public void onClick(View v){
		super.onClick(v);
		switch (v.getId()) {
		case R.id.rightIcon:
			finish();
		break;
		default:
			break;
		}
	}
	
	
}
