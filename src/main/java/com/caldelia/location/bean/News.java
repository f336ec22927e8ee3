/*
 * A list of news entries, each with its title.
 */
package com.caldelia.location.bean;

public class News {

    public static class DataBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
