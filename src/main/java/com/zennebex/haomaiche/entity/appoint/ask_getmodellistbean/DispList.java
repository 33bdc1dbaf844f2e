/*
 * Groups the models of one displacement value; each Row of GetModelListBean lists these groups.
 */
package com.zennebex.haomaiche.entity.appoint.ask_getmodellistbean;

import java.util.List;

/**
 * The models of one displacement.
 */
public class DispList {

	private String modelDisp;
	private List<ModelList> modelList;

	public String getModelDisp() {
		return modelDisp;
	}

	public List<ModelList> getModelList() {
		return modelList;
	}
}
