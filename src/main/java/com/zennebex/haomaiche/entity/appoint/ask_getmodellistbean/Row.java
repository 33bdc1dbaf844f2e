package com.zennebex.haomaiche.entity.appoint.ask_getmodellistbean;

import java.util.List;

/**
 * One model year, its models grouped by displacement.
 */
public class Row {

	private String modelAge;
	private List<DispList> dispList;

	public String getModelAge() {
		return modelAge;
	}

	public List<DispList> getDispList() {
		return dispList;
	}
}
