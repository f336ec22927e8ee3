/*
 * One favourite of the user: its own id (what a delete sends), the id of the item it points at
 * (rid), the item's type tag ("text", "matter" or "dict") and the item's title. The select flag
 * is the list's own: whether the row is ticked in select mode.
 */
package com.caldelia.location.bean;

public class CollectBean {
    private int id;
    private int rid;
    private TypeBean type;
    private RinfoBean rinfo;
    private transient boolean select;

    public int getId() {
        return id;
    }

    public int getRid() {
        return rid;
    }

    public TypeBean getType() {
        return type;
    }

    public RinfoBean getRinfo() {
        return rinfo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public static class TypeBean {
        private String tag;

        public String getTag() {
            return tag;
        }
    }

    public static class RinfoBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
