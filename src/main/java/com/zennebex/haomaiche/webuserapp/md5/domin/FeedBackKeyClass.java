/*
 * Adds the feedback text as one more signed field to the inherited method and user id.
 */
package com.zennebex.haomaiche.webuserapp.md5.domin;

/**
 * 意见反馈key
 */
public class FeedBackKeyClass extends UserAccountKeyClass {
	private static final long serialVersionUID = 1L;

	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
