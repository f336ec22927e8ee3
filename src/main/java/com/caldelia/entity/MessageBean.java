/*
 * A message of the message list: its id, title, author or source, short and full text, the layout
 * it is shown in (displayType 1 plain, 2 with its first image, 3 with a row of all its images),
 * its image addresses and when it was last updated.
 */
package com.caldelia.entity;

import java.util.List;

public class MessageBean {

    public static class RowsBean {
        private int id;
        private String title;
        private String author;
        private String source;
        private String contentShort;
        private String content;
        private int displayType;
        private List<String> images;
        private List<ImgUrlsBean> imgUrls;
        private String updateTime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getSource() {
            return source;
        }

        public String getContentShort() {
            return contentShort;
        }

        public String getContent() {
            return content;
        }

        public int getDisplayType() {
            return displayType;
        }

        public List<String> getImages() {
            return images;
        }

        public List<ImgUrlsBean> getImgUrls() {
            return imgUrls;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public static class ImgUrlsBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
