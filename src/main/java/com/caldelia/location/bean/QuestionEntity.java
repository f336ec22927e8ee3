/*
 * One page of the common questions.
 */
package com.caldelia.location.bean;

import java.util.List;

public class QuestionEntity {
    private List<ProblemBean> data;

    public List<ProblemBean> getData() {
        return data;
    }
}
