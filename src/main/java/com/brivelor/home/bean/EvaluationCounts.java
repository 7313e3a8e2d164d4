/*
 * Serializable set of evaluation tallies, one String per field, with plain getters and setters;
 * EvaluationEntity carries one of these next to its comment list.
 */
package com.brivelor.home.bean;

import java.io.Serializable;

public class EvaluationCounts implements Serializable{

    /**
     * Counts are Strings, so callers must parse them before arithmetic; a null or non-numeric
     * value passes through unchanged.
     */
    private String count_all;
    private String count_good;
    private String count_normal;
    private String count_bad;
    /**
     * Stored as given; nothing here derives it from the other counts.
     */
    private String count_percent;

    public String getCount_percent() {
        return count_percent;
    }

    public void setCount_percent(String count_percent) {
        this.count_percent = count_percent;
    }

    public String getCount_all() {
        return count_all;
    }

    public void setCount_all(String count_all) {
        this.count_all = count_all;
    }

    public String getCount_good() {
        return count_good;
    }

    public void setCount_good(String count_good) {
        this.count_good = count_good;
    }

    public String getCount_normal() {
        return count_normal;
    }

    public void setCount_normal(String count_normal) {
        this.count_normal = count_normal;
    }

    public String getCount_bad() {
        return count_bad;
    }

    public void setCount_bad(String count_bad) {
        this.count_bad = count_bad;
    }
}
