package com.zennebex.haomaiche.webuserapp.utils;

public class Utils {

	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}
}
