/*
 * Reply of one page of alarms of a category (Waring_list): the alarms, each with its category
 * type (1 sensor, 2 sprinkler, 3 spray), title, content, creation time in milliseconds (0 when
 * unknown), and for sensor alarms the sensor, its type, the reading (other) and a remark.
 */
package com.caldelia.entity;

import java.util.List;

public class WaringBean {

    private List<AlarmsBean> alarms;

    public List<AlarmsBean> getAlarms() {
        return alarms;
    }

    public static class AlarmsBean {
        private int type;
        private String title;
        private String content;
        private long createTime;
        private String sensorId;
        private int sensorType;
        private String other;
        private String otherRemark;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getSensorId() {
            return sensorId;
        }

        public int getSensorType() {
            return sensorType;
        }

        public String getOther() {
            return other;
        }

        public String getOtherRemark() {
            return otherRemark;
        }
    }
}
