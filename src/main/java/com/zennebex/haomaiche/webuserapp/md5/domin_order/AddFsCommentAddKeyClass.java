/*
 * Carries one comment submission: method and user id, comment text, the commentFs target, model
 * name, order id and type, the service person, a picture path and three integer ratings. Each
 * field is read and replaced only through its own getter and setter, with no validation or
 * conversion; String fields start null and the rating fields start at 0, which is outside the
 * values the rating comments list.
 */
package com.zennebex.haomaiche.webuserapp.md5.domin_order;

public class AddFsCommentAddKeyClass{

    private String method;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
    //用户的id
    private String userId;
    //客户评论描述
    private String commentContent;
    //4s的id
    private String commentFs;
    //车型名称
    private String commentModelName;
    //服务时间对应的评级，1，2星（1/2==中差评）；3，4星（1/2==中差评）;5星（1==很好）（1、2、3）
    private int commentTime ;
    //服务时间对应的服务顾问
    private String commentEmp;

    /**
     * Stored as one String exactly as given; nothing here splits, checks or loads the path.
     */
    private String picPath;


    public String getCommentFs() {
        return commentFs;
    }

    public void setCommentFs(String commentFs) {
        this.commentFs = commentFs;
    }

    public String getCommentModelName() {
        return commentModelName;
    }

    public void setCommentModelName(String commentModelName) {
        this.commentModelName = commentModelName;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getCommentEmp() {
        return commentEmp;
    }

    public void setCommentEmp(String commentEmp) {
        this.commentEmp = commentEmp;
    }

    public String getCommentOrder() {
        return commentOrder;
    }

    public void setCommentOrder(String commentOrder) {
        this.commentOrder = commentOrder;
    }

    public int getCommentPro() {
        return commentPro;
    }

    /**
     * Stores any int; nothing here limits the rating to the values the field comment lists.
     */
    public void setCommentPro(int commentPro) {
        this.commentPro = commentPro;
    }

    public int getCommentService() {
        return commentService;
    }

    public void setCommentService(int commentService) {
        this.commentService = commentService;
    }

    public int getCommentTime() {
        return commentTime;
    }

    /**
     * Like the other rating setters, this accepts any int, and a rating never set reads 0.
     */
    public void setCommentTime(int commentTime) {
        this.commentTime = commentTime;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    //订单类型包括4s真实订单和ios虚拟订单
    private String commentType;
    //评论的订单id
    private String commentOrder;
    //品质对应的评级，1，2星（1==差评）；3，4星（1==中等评级）；5星（1==很好）（1、2、3）
    private int commentPro;
    //服务态度对应的评级，1，2星（1/2==差评）；3，4星（1/2==中等评级）；5星（1==很好）（1、2、3）
    private int commentService;

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
