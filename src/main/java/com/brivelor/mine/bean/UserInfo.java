/*
 * Holds the profile that getUserInfo decodes: contact details, group, avatar, birthday, balances
 * and a token as strings, a nested UserOrderEntity, a list of strings and a list of unspecified
 * element type. Fields are only stored and returned, with no parsing or validation.
 */
package com.brivelor.mine.bean;

import java.util.List;

public class UserInfo {

    private String user_name;
    private String user_id;
    private String user_email;
    private String user_phone;
    private String group_id;
    private String user_group_name;
    private String user_avatar;
    private String user_sex;
    private String user_birthday;
    /**
     * This value, integral_type_2_num and user_money are strings; parse them before comparing,
     * since as text "9" sorts after "10".
     */
    private String user_integral_num;
    private String integral_type_2_num;
    private String user_money;
    /**
     * The token arrives with the profile; nothing here refreshes or checks it, so it reflects the
     * reply it came from.
     */
    private String user_token;
    private UserOrderEntity user_order;
    /**
     * The element type is String, so each entry is kept as text, not as a GoodsInfo.
     */
    private List<String> user_favorites;
    /**
     * Declared as List<?>, so elements can be read only as Object and nothing but null can be
     * added through this reference.
     */
    private List<?> user_extend;

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setUser_group_name(String user_group_name) {
        this.user_group_name = user_group_name;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public void setUser_birthday(String user_birthday) {
        this.user_birthday = user_birthday;
    }

    public void setUser_integral_num(String user_integral_num) {
        this.user_integral_num = user_integral_num;
    }

    public void setIntegral_type_2_num(String integral_type_2_num) {
        this.integral_type_2_num = integral_type_2_num;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    /**
     * Stores the given reference as is, so a shared UserOrderEntity or list edited elsewhere
     * changes this profile too.
     */
    public void setUser_order(UserOrderEntity user_order) {
        this.user_order = user_order;
    }

    public void setUser_favorites(List<String> user_favorites) {
        this.user_favorites = user_favorites;
    }

    public void setUser_extend(List<?> user_extend) {
        this.user_extend = user_extend;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_email() {
        return user_email;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getUser_group_name() {
        return user_group_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public String getUser_birthday() {
        return user_birthday;
    }

    public String getUser_integral_num() {
        return user_integral_num;
    }

    public String getIntegral_type_2_num() {
        return integral_type_2_num;
    }

    public String getUser_money() {
        return user_money;
    }

    public String getUser_token() {
        return user_token;
    }

    public UserOrderEntity getUser_order() {
        return user_order;
    }

    public List<String> getUser_favorites() {
        return user_favorites;
    }

    public List<?> getUser_extend() {
        return user_extend;
    }

    /**
     * Static, so it needs no enclosing UserInfo instance and the converter can create it on its
     * own; it holds three strings under the names dfu, dfa and dsh.
     */
    public static class UserOrderEntity {

        /**
         * The three values stay strings exactly as received; convert them before any arithmetic.
         */
        private String dfu;
        private String dfa;
        private String dsh;

        public void setDfu(String dfu) {
            this.dfu = dfu;
        }

        public void setDfa(String dfa) {
            this.dfa = dfa;
        }

        public void setDsh(String dsh) {
            this.dsh = dsh;
        }

        public String getDfu() {
            return dfu;
        }

        public String getDfa() {
            return dfa;
        }

        public String getDsh() {
            return dsh;
        }
    }
}
