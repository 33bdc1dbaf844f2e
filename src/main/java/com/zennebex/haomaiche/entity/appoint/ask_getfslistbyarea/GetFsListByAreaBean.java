package com.zennebex.haomaiche.entity.appoint.ask_getfslistbyarea;

/**
 * Reply of getFsListByArea: the 4S stores near a point, nearest first.
 */
public class GetFsListByAreaBean {

	private Boolean flag;
	private String msg;
	private java.util.List<List> list;

	public Boolean getFlag() {
		return flag;
	}

	public String getMsg() {
		return msg;
	}

	public java.util.List<List> getList() {
		return list;
	}
}
