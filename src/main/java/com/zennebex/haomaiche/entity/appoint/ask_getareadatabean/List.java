package com.zennebex.haomaiche.entity.appoint.ask_getareadatabean;

/**
 * One district and its map point ("longitude,latitude").
 */
public class List {

	private String secondArea;
	private String point;

	public String getSecondArea() {
		return secondArea;
	}

	public String getPoint() {
		return point;
	}
}
