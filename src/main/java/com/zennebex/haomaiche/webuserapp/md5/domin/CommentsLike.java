package com.zennebex.haomaiche.webuserapp.md5.domin;

/**
 * 评论点赞key: like is 1 to like the comment, -1 to take the like back.
 */
public class CommentsLike extends UserAccountKeyClass {
	private static final long serialVersionUID = 1L;

	private String commentId;
	private int like;

	public String getCommentId() {
		return commentId;
	}

	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	public int getLike() {
		return like;
	}

	public void setLike(int like) {
		this.like = like;
	}
}
