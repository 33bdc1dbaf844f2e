package com.zennebex.haomaiche.entity.appoint.ask_getareadatabean;

/**
 * One province or city and its districts.
 */
public class Row {

	private String firstArea;
	private java.util.List<List> list;

	public String getFirstArea() {
		return firstArea;
	}

	public java.util.List<List> getList() {
		return list;
	}
}
