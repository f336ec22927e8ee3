/*
 * A study's articles: each with its chapter, title and creation time (epoch seconds).
 */
package com.caldelia.entity;

import java.util.List;

public class StudyActicleEntity {

    /**
     * The article list sits one level down, so callers go through getArticles().getData(); either
     * step is null when the reply leaves that part out.
     */
    private ArticlesBean articles;

    public ArticlesBean getArticles() {
        return articles;
    }

    public static class ArticlesBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String chapter;
            private String title;
            private long create_time;

            public String getChapter() {
                return chapter;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Seconds, not milliseconds: multiply by 1000L before building a java.util.Date, so a
             * value of 90 becomes 90000 ms.
             */
            public long getCreate_time() {
                return create_time;
            }
        }
    }
}
