package com.zennebex.haomaiche.entity.appoint.ask_getmodellistbean;

import java.util.List;

/**
 * Reply of getModelList: one row per model year (size of them), newest first.
 */
public class GetModelListBean {

	private Boolean flag;
	private String msg;
	private int size;
	private List<Row> rows;

	public Boolean getFlag() {
		return flag;
	}

	public String getMsg() {
		return msg;
	}

	public int getSize() {
		return size;
	}

	public List<Row> getRows() {
		return rows;
	}
}
