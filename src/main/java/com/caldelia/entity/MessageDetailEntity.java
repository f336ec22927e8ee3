/*
 * A notice's detail: title, cover, text, when it was published (epoch seconds) and how many have
 * read it.
 */
package com.caldelia.entity;

public class MessageDetailEntity {

    private String title;
    private PartListBean.CoversBean covers;
    private String content;
    private long create_time;
    private int browse;

    public String getTitle() {
        return title;
    }

    public PartListBean.CoversBean getCovers() {
        return covers;
    }

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getBrowse() {
        return browse;
    }
}
