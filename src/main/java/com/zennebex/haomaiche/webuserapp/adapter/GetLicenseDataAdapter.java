package com.zennebex.haomaiche.webuserapp.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * A row per province or city of the licence lists; the selected one is marked.
 */
public class GetLicenseDataAdapter extends GetAreaDataAdapter {

	public GetLicenseDataAdapter(Context context, ArrayList<AreaModel> array) {
		super(context, array);
	}

	/** A province or city: its name and whether it is selected. */
	public static class AreaModel extends MesModel {
	}
}
