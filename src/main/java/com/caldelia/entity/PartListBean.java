/*
 * One row of a knowledge-area list (study, text, classic, matter or dict): its id, title, short
 * description, author, browse count, a cover image, the type tag (key and display value) and the
 * audio attached to it, if any. The row's item type (1 = study card, 2 = ask card) comes from the
 * type key, the same way FindSectionMultipleItem picks it. The detail screen receives the row as a
 * Serializable intent extra, so the row and its nested objects are Serializable.
 */
package com.caldelia.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class PartListBean implements MultiItemEntity, Serializable {

    private int id;
    private String title;
    private String desc;
    private String author;
    private int browse;
    private CoversBean covers;
    private TypesBean types;
    /**
     * Null when the row carries no audio; the list shows its play button only when it is set.
     */
    private CoversBean useAudio;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getBrowse() {
        return browse;
    }

    public void setBrowse(int browse) {
        this.browse = browse;
    }

    public CoversBean getCovers() {
        return covers;
    }

    public void setCovers(CoversBean covers) {
        this.covers = covers;
    }

    public TypesBean getTypes() {
        return types;
    }

    public void setTypes(TypesBean types) {
        this.types = types;
    }

    public CoversBean getUseAudio() {
        return useAudio;
    }

    public void setUseAudio(CoversBean useAudio) {
        this.useAudio = useAudio;
    }

    /**
     * "text", "study" and "classic" give 1, "matter" and "dict" give 2, any other key gives 0.
     * The row must carry its types object with a key.
     */
    @Override
    public int getItemType() {
        switch (types.getKey()) {
            case "text":
            case "study":
            case "classic":
                return 1;
            case "matter":
            case "dict":
                return 2;
            default:
                return 0;
        }
    }

    /**
     * A stored file: full is its address for display, less the short path the server keeps. Upload
     * calls answer with one of these.
     */
    public static class CoversBean implements Serializable {
        private String full;
        private String less;

        public String getFull() {
            return full;
        }

        public void setFull(String full) {
            this.full = full;
        }

        public String getLess() {
            return less;
        }

        public void setLess(String less) {
            this.less = less;
        }
    }

    /**
     * The type tag: key is the type name ("study", "text", "classic", "matter", "dict"), value the
     * text shown for it.
     */
    public static class TypesBean implements Serializable {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
