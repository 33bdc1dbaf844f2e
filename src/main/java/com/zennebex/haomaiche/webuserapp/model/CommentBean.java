/*
 * Holds one comment record as a serializable bean: text, user and phone, order, model, 4S and
 * adviser ids, times kept as strings, integer ratings, a like count and like flag, and a list of
 * pictures described by the nested PicList class. Each field has a getter and setter that read or
 * assign it directly. picList is stored and returned as the same List reference, so changes made
 * through the returned list show in the bean. Java serialization writes the whole object graph, so
 * the List and every PicList in it must be serializable or writing fails.
 */
package com.zennebex.haomaiche.webuserapp.model;

import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable{
    /**
     * A String, so no date parsing happens here; the value comes back exactly as set.
     */
    private String updateTime;
    private String userPhone;
    private String commentContent;
    private String commentUsername;
    private String dataState;
    private int commentService;
    private String commentOrder;
    private String commentId;
    private String commentModelName;
    private String commentUser;
    private int commentLike;
    private int commentPro;
    private String commentEmp;
    /**
     * An int rather than a boolean; the class puts no limit on its values, and it reads 0 when
     * never set.
     */
    private int isLike;

    private int commentTime;
    private String commentType;
    private String commentFs;
    private List<PicList> picList;
    /**
     * Fixed, so serialized CommentBean data stays readable after compatible changes to the class;
     * changing this number makes previously serialized data fail to deserialize.
     */
    private static final long serialVersionUID = 835320628181281950L;

    public String getCommentEmp() {
        return commentEmp;
    }

    public void setCommentEmp(String commentEmp) {
        this.commentEmp = commentEmp;
    }

    public String getCommentFs() {
        return commentFs;
    }

    public void setCommentFs(String commentFs) {
        this.commentFs = commentFs;
    }

    public String getCommentOrder() {
        return commentOrder;
    }

    public void setCommentOrder(String commentOrder) {
        this.commentOrder = commentOrder;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getCommentUser() {
        return commentUser;
    }

    public void setCommentUser(String commentUser) {
        this.commentUser = commentUser;
    }

    public String getDataState() {
        return dataState;
    }

    public void setDataState(String dataState) {
        this.dataState = dataState;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentUsername() {
        return commentUsername;
    }

    public void setCommentUsername(String commentUsername) {
        this.commentUsername = commentUsername;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getCommentModelName() {
        return commentModelName;
    }

    public void setCommentModelName(String commentModelName) {
        this.commentModelName = commentModelName;
    }

    public int getCommentPro() {
        return commentPro;
    }

    public void setCommentPro(int commentPro) {
        this.commentPro = commentPro;
    }

    public int getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(int commentTime) {
        this.commentTime = commentTime;
    }

    public int getCommentService() {
        return commentService;
    }

    public void setCommentService(int commentService) {
        this.commentService = commentService;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getCommentLike() {
        return commentLike;
    }

    public void setCommentLike(int commentLike) {
        this.commentLike = commentLike;
    }

    /**
     * Returns the stored list itself, not a copy, and null if setPicList was never called.
     */
    public List<PicList> getPicList() {
        return picList;
    }

    /**
     * Keeps the caller's list reference; later changes to that list by the caller also change this
     * bean's pictures.
     */
    public void setPicList(List<PicList> picList) {
        this.picList = picList;
    }

    /**
     * Declares no serialVersionUID, so its version ID is computed from the class structure; adding
     * or changing members changes that ID, and older serialized PicList data then fails to load.
     */
    public static class  PicList implements Serializable{
        /**
         * These fields are public as well as having accessors, so code can write them directly;
         * both paths change the same field.
         */
        public String picPath;
        public int picComment;
        public int picId;

        public int getPicComment() {
            return picComment;
        }

        public void setPicComment(int picComment) {
            this.picComment = picComment;
        }

        public int getPicId() {
            return picId;
        }

        public void setPicId(int picId) {
            this.picId = picId;
        }

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }
    }

}
