/*
 * Describes one advertising block as a few String attributes plus a list of DbapiAdBodyEntity
 * slides, each with an image, a sort value and article fields. Unlike the evaluation beans,
 * neither class implements Serializable.
 */
package com.brivelor.home.bean;

import java.util.List;

public class HomeBanner {

    private String dbapi_ad_id;
    private String dbapi_ad_code;
    private String dbapi_ad_type;
    private String dbapi_ad_url;
    /**
     * Slide list stored by reference; it is null until set, and the getter hands back that same
     * list.
     */
    private List<DbapiAdBodyEntity> dbapi_ad_body;

    public void setDbapi_ad_id(String dbapi_ad_id) {
        this.dbapi_ad_id = dbapi_ad_id;
    }

    public void setDbapi_ad_code(String dbapi_ad_code) {
        this.dbapi_ad_code = dbapi_ad_code;
    }

    public void setDbapi_ad_type(String dbapi_ad_type) {
        this.dbapi_ad_type = dbapi_ad_type;
    }

    public void setDbapi_ad_url(String dbapi_ad_url) {
        this.dbapi_ad_url = dbapi_ad_url;
    }

    public void setDbapi_ad_body(List<DbapiAdBodyEntity> dbapi_ad_body) {
        this.dbapi_ad_body = dbapi_ad_body;
    }

    public String getDbapi_ad_id() {
        return dbapi_ad_id;
    }

    public String getDbapi_ad_code() {
        return dbapi_ad_code;
    }

    public String getDbapi_ad_type() {
        return dbapi_ad_type;
    }

    public String getDbapi_ad_url() {
        return dbapi_ad_url;
    }

    public List<DbapiAdBodyEntity> getDbapi_ad_body() {
        return dbapi_ad_body;
    }

    /**
     * One slide of the block; being static, it can be created without a HomeBanner instance.
     */
    public static class DbapiAdBodyEntity {

        private String dbapi_ad_id;
        /**
         * Typed as Object, so it holds whatever value is assigned, and callers must check the type
         * before casting.
         */
        private Object dbapi_ad_slide_info;
        private String dbapi_ad_slide_image;
        /**
         * Sort order kept as a String; ordering needs parsing, since as text "10" comes before
         * "2".
         */
        private String dbapi_ad_slide_sort;
        /**
         * Object-typed, unlike the String dbapi_ad_url of the enclosing block.
         */
        private Object dbapi_ad_slide_url;
        /**
         * article_id and article_title have getters but no setters, so they can only be filled by
         * field-level access such as reflection.
         */
        private String article_id;
        private String article_title;

        public String getArticle_id() {
            return article_id;
        }

        public String getArticle_title() {
            return article_title;
        }

        public void setDbapi_ad_id(String dbapi_ad_id) {
            this.dbapi_ad_id = dbapi_ad_id;
        }

        public void setDbapi_ad_slide_info(Object dbapi_ad_slide_info) {
            this.dbapi_ad_slide_info = dbapi_ad_slide_info;
        }

        public void setDbapi_ad_slide_image(String dbapi_ad_slide_image) {
            this.dbapi_ad_slide_image = dbapi_ad_slide_image;
        }

        public void setDbapi_ad_slide_sort(String dbapi_ad_slide_sort) {
            this.dbapi_ad_slide_sort = dbapi_ad_slide_sort;
        }

        public void setDbapi_ad_slide_url(Object dbapi_ad_slide_url) {
            this.dbapi_ad_slide_url = dbapi_ad_slide_url;
        }

        public String getDbapi_ad_id() {
            return dbapi_ad_id;
        }

        public Object getDbapi_ad_slide_info() {
            return dbapi_ad_slide_info;
        }

        public String getDbapi_ad_slide_image() {
            return dbapi_ad_slide_image;
        }

        public String getDbapi_ad_slide_sort() {
            return dbapi_ad_slide_sort;
        }

        public Object getDbapi_ad_slide_url() {
            return dbapi_ad_slide_url;
        }
    }
}
