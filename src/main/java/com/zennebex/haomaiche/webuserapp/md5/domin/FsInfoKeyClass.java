/*
 * Adds a dealer identifier, fsId, to the fields inherited from UserAccountKeyClass, with a plain
 * getter and setter.
 */
package com.zennebex.haomaiche.webuserapp.md5.domin;

import java.io.Serializable;

/**
 * 经销商详情key
 */
public class FsInfoKeyClass extends UserAccountKeyClass implements Serializable {
	private static final long serialVersionUID = 2843795005919617183L;
	/**
	 * 经销商标识 
	 */
	private String fsId;

	/**
	 * 经销商标识 
	 * @return
	 */
	public String getFsId() {
		return fsId;
	}

	/**
	 * 经销商标识 
	 * @param fsId
	 */
	public void setFsId(String fsId) {
		this.fsId = fsId;
	}

}
