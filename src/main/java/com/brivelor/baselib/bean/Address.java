/*
 * Serializable address record whose fields are all Strings, including the default marker and the
 * ID flag. They are exposed through plain setters and getters with no validation or conversion.
 */
package com.brivelor.baselib.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a field changes it and stops copies serialized earlier from loading.
 */
public class Address implements Serializable {

    /**
     * address_id
     */
    private String address_id;
    /**
     * true_name
     */
    private String true_name;
    /**
     * region_id
     */
    private String region_id;
    /**
     * region_value
     */
    private String region_value;
    /**
     * address
     */
    private String address;
    /**
     * zip_code
     */
    private String zip_code;
    /**
     * mod_phone
     */
    private String mod_phone;
    /**
     * tel_area_code
     */
    private String tel_area_code;
    /**
     * tel_phone
     */
    private String tel_phone;
    /**
     * tel_ext
     */
    private String tel_ext;
    /**
     * addr_default
     */
    private String addr_default;
    /**
     * user_id
     */
    private String user_id;
    /**
     * 身份证号码
     */
    private String id_num;

    /**
     * 是否下传身份证
     */
    private String id_flag;

    /**
     * Setters assign directly with no checks, so null and empty strings are stored exactly as
     * given.
     */
    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public void setRegion_value(String region_value) {
        this.region_value = region_value;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setZip_code(String zip_code) {
        this.zip_code = zip_code;
    }

    public void setMod_phone(String mod_phone) {
        this.mod_phone = mod_phone;
    }

    public void setTel_area_code(String tel_area_code) {
        this.tel_area_code = tel_area_code;
    }

    public void setTel_phone(String tel_phone) {
        this.tel_phone = tel_phone;
    }

    public void setTel_ext(String tel_ext) {
        this.tel_ext = tel_ext;
    }

    /**
     * Stored as text; no boolean conversion or check of allowed values happens here.
     */
    public void setAddr_default(String addr_default) {
        this.addr_default = addr_default;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Stores the ID number exactly as passed; nothing here trims, checks or masks it.
     */
    public void setId_num(String id_num) {
        this.id_num = id_num;
    }

    public void setId_flag(String id_flag) {
        this.id_flag = id_flag;
    }

    /**
     * Getters return the stored value unchanged, null for any field never set.
     */
    public String getAddress_id() {
        return address_id;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getRegion_id() {
        return region_id;
    }

    public String getRegion_value() {
        return region_value;
    }

    public String getAddress() {
        return address;
    }

    public String getZip_code() {
        return zip_code;
    }

    public String getMod_phone() {
        return mod_phone;
    }

    public String getTel_area_code() {
        return tel_area_code;
    }

    public String getTel_phone() {
        return tel_phone;
    }

    public String getTel_ext() {
        return tel_ext;
    }

    public String getAddr_default() {
        return addr_default;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getId_num() {
        return id_num;
    }

    public String getId_flag() {
        return id_flag;
    }
}
