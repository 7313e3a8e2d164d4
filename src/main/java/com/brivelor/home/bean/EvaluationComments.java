/*
 * Holds one evaluation comment as plain String fields with getters and setters; being
 * Serializable, it can travel inside EvaluationEntity's comment list.
 */
package com.brivelor.home.bean;

import java.io.Serializable;

public class EvaluationComments implements Serializable{

    /**
     * Identifier kept as a String, so any numeric comparison needs parsing first.
     */
    private String comment_id;
    private String comment_writer;
    private String goods_evaluation;
    /**
     * Stored as the raw String; no parsing or format check is done here.
     */
    private String comment_time;
    /**
     * Also a raw String; this class gives its values no meaning and accepts any text or null.
     */
    private String comment_show_state;
    private String goods_id;
    /**
     * Stored exactly as given; nothing here checks its form.
     */
    private String user_avatar;

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getComment_writer() {
        return comment_writer;
    }

    public void setComment_writer(String comment_writer) {
        this.comment_writer = comment_writer;
    }

    public String getGoods_evaluation() {
        return goods_evaluation;
    }

    public void setGoods_evaluation(String goods_evaluation) {
        this.goods_evaluation = goods_evaluation;
    }

    public String getComment_time() {
        return comment_time;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public String getComment_show_state() {
        return comment_show_state;
    }

    public void setComment_show_state(String comment_show_state) {
        this.comment_show_state = comment_show_state;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }
}
