/*
 * Wraps the shared Universal Image Loader singleton, fetched at construction, and forwards display
 * requests to it unchanged.
 */
package com.zennebex.haomaiche.webuserapp.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageLoaderUtil {
	public ImageLoader imageLoader;

	public ImageLoaderUtil() {
		this.imageLoader = ImageLoader.getInstance();
	}

	public void displayImage(String uri, ImageView imageView) {
		imageLoader.displayImage(uri, imageView );
	}
}
