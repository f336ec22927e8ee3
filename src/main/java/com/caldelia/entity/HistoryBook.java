/*
 * An item in the recent history: its id, title and type, whose key ("text", "dict" or "matter")
 * picks the screen it opens.
 */
package com.caldelia.entity;

public class HistoryBook {
    private int id;
    private String title;
    private TypesBean types;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public TypesBean getTypes() {
        return types;
    }

    public static class TypesBean {
        private String key;

        public String getKey() {
            return key;
        }
    }
}
