/*
 * Entity for the logged-in user, mapped by UserBeanDao to the USER_BEAN table. It holds a nullable
 * row id, user id, name, mobile, avatar URL, token and a login flag. The full constructor builds a
 * complete row, while UserBeanDao.readEntity uses the empty constructor and then the setters.
 */
package com.brivelor.baselib.db;

/**
 * 登录用户(user-db); userId唯一, 每次登录insertOrReplace同一行
 */
public class UserBean {

    /**
     * Null until the row is inserted; UserBeanDao then writes the new row id back here.
     */
    private Long id;
    /**
     * Unique in the table, so another row with the same value conflicts on insert.
     */
    private String userId;
    private String userName;
    private String mobile;
    private String headUrl;
    private String token;
    /**
     * Stored as 1 or 0 in a NOT NULL column, so it is always persisted.
     */
    private boolean isLogin;

    public UserBean(Long id, String userId, String userName, String mobile, String headUrl, String token,
                    boolean isLogin) {
        this.id = id;
        this.userId = userId;
        this.userName = userName;
        this.mobile = mobile;
        this.headUrl = headUrl;
        this.token = token;
        this.isLogin = isLogin;
    }

    public UserBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
