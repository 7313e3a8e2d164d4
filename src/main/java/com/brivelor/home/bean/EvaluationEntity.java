/*
 * Serializable wrapper pairing one EvaluationCounts with a list of EvaluationComments; both are
 * stored by reference and stay null until set.
 */
package com.brivelor.home.bean;

import java.io.Serializable;
import java.util.List;

public class EvaluationEntity implements Serializable{

    private EvaluationCounts counts;
    private List<EvaluationComments> comments;

    public EvaluationCounts getCounts() {
        return counts;
    }

    public void setCounts(EvaluationCounts counts) {
        this.counts = counts;
    }

    public List<EvaluationComments> getComments() {
        return comments;
    }

    public void setComments(List<EvaluationComments> comments) {
        this.comments = comments;
    }
}
