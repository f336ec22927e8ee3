/*
 * Serializable holder for a content string and an int sprinklerRecordId with plain accessors; the
 * id reads 0 when never set.
 */
package com.caldelia.location.bean;

import java.io.Serializable;

public class DataBean implements Serializable {

    private String content;
    private int sprinklerRecordId;


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSprinklerRecordId() {
        return sprinklerRecordId;
    }

    public void setSprinklerRecordId(int sprinklerRecordId) {
        this.sprinklerRecordId = sprinklerRecordId;
    }
}
