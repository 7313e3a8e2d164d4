package com.brivelor.home.bean;

import java.io.Serializable;

/**
 * One category. Serializable because the list travels as the "classify_list" extra; class_top_id
 * is the parent's id.
 */
public class ClassifyBean implements Serializable {

    private String class_id;
    private String class_name;
    private String class_image;
    private String class_top_id;

    public String getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getClass_image() {
        return class_image;
    }

    public String getClass_top_id() {
        return class_top_id;
    }
}
