/*
 * Reply of one page of the user's alarm messages (WaringDevice_list): each row has its type
 * (1 monitoring site, 2 sensor, 3 spray), title, content, creation time as display text, the
 * device's state text, and otherParameterMap, the sensor (id and name) a type 2 row is about.
 */
package com.caldelia.location.bean;

import java.util.List;

public class WaringDeviceBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private int type;
        private String title;
        private String content;
        private String createTime;
        private String otherState;
        private OtherParameterMapBean otherParameterMap;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOtherState() {
            return otherState;
        }

        public OtherParameterMapBean getOtherParameterMap() {
            return otherParameterMap;
        }
    }

    public static class OtherParameterMapBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
