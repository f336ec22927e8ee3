/*
 * Reply of the sprinkling task list: each task's name, content, remark, push time (epoch
 * milliseconds) and status (1 confirmed, otherwise waiting).
 */
package com.caldelia.entity;

import java.util.List;

public class SashuiTaskBean {

    /**
     * Has a getter but no setter, so this class never fills the list; until it is filled, the
     * field is null.
     */
    private List<SprinklerTasksBean> sprinklerTasks;

    public List<SprinklerTasksBean> getSprinklerTasks() {
        return sprinklerTasks;
    }

    /**
     * id and status are the only fields with setters; the task's text fields can only be read
     * here.
     */
    public static class SprinklerTasksBean {

        private String id;
        private String taskName;
        private String taskContent;
        private String taskRemark;
        /**
         * A long because epoch milliseconds overflow int: 1,700,000,000,000 is far above
         * 2,147,483,647.
         */
        private long departureTime;
        /**
         * Any value other than 1 reads as waiting, so 0, 2 and -1 are all treated alike.
         */
        private int status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getTaskContent() {
            return taskContent;
        }

        public String getTaskRemark() {
            return taskRemark;
        }

        public long getDepartureTime() {
            return departureTime;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Replaces the status in memory only; nothing in this class sends the change anywhere.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
