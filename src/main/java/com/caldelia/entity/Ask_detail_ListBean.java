/*
 * Reply of one question thread (ask_list_detail): the question's title, creation time (epoch
 * seconds) and photos, and the replies, each with its content, creation time (epoch seconds) and
 * photos.
 */
package com.caldelia.entity;

import java.util.List;

public class Ask_detail_ListBean {

    private String title;
    private long create_time;
    private List<PartListBean.CoversBean> photos;
    private List<ContentsBean> contents;

    public String getTitle() {
        return title;
    }

    public long getCreate_time() {
        return create_time;
    }

    public List<PartListBean.CoversBean> getPhotos() {
        return photos;
    }

    public List<ContentsBean> getContents() {
        return contents;
    }

    public static class ContentsBean {
        private String content;
        private long create_time;
        private List<PartListBean.CoversBean> photos;

        public String getContent() {
            return content;
        }

        public long getCreate_time() {
            return create_time;
        }

        public List<PartListBean.CoversBean> getPhotos() {
            return photos;
        }
    }
}
