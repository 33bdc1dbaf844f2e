package com.zennebex.haomaiche.webuserapp.comm;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Values shared across the enquiry flow.
 */
public class Globle {
	/** The enquiry draft, filled step by step from brand to buy time. */
	public static HashMap<String, String> addask_data = new HashMap<String, String>();
	/** The chosen 4S stores (askpFs, askpFsname). */
	public static ArrayList<HashMap<String, String>> array = new ArrayList<HashMap<String, String>>();
	/** The chosen model's colours (name and value). */
	public static ArrayList<HashMap<String, String>> colorArray = new ArrayList<HashMap<String, String>>();
	public static final String WXAPPID = "wx0000000000000000";
}
