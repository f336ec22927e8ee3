/*
 * One bubble of a chat-style thread: who it is from (types "SendOut" for the asker, "Receive" for
 * a reply), whether it shows text or an image (multipleOptions "Text" / "Image"), its time text
 * and its text or image address. The Builder keeps what it was last given, so a reused builder
 * carries unset values over from the previous bubble; the image address starts as "".
 */
package com.caldelia.entity;

public class ChatList {

    private final String types;
    private final String multipleOptions;
    private final String time;
    private final String content;
    private final String images;

    private ChatList(Builder builder) {
        this.types = builder.types;
        this.multipleOptions = builder.multipleOptions;
        this.time = builder.time;
        this.content = builder.content;
        this.images = builder.images;
    }

    public String getTypes() {
        return types;
    }

    public String getMultipleOptions() {
        return multipleOptions;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getImages() {
        return images;
    }

    public static class Builder {
        private String types = "";
        private String multipleOptions = "";
        private String time = "";
        private String content = "";
        private String images = "";

        public Builder Types(String types) {
            this.types = types;
            return this;
        }

        public Builder MultipleOptions(String multipleOptions) {
            this.multipleOptions = multipleOptions;
            return this;
        }

        public Builder Time(String time) {
            this.time = time;
            return this;
        }

        public Builder Content(String content) {
            this.content = content;
            return this;
        }

        public Builder Images(String images) {
            this.images = images;
            return this;
        }

        public ChatList build() {
            return new ChatList(this);
        }
    }
}
