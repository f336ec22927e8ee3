/*
 * A common question: its title and its answer as HTML.
 */
package com.caldelia.location.bean;

public class ProblemBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
