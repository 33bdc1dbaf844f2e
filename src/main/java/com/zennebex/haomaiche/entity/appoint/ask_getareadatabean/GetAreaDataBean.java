package com.zennebex.haomaiche.entity.appoint.ask_getareadatabean;

/**
 * Reply of getAreaData: the provinces (or cities) and their districts.
 */
public class GetAreaDataBean {

	private java.util.List<Row> rows;

	public java.util.List<Row> getRows() {
		return rows;
	}
}
