/*
 * Reply of the sprinkler-vehicle list of the fleet screens and maps: one entry per vehicle with its
 * plate, driver, position, water, mileage, online and duty state, and the record of the run it is
 * on, if any.
 */
package com.caldelia.entity;

import java.util.List;

public class CarBean {

    private List<SprinklersBean> sprinklers;

    public List<SprinklersBean> getSprinklers() {
        return sprinklers;
    }

    /**
     * One vehicle (as the fleet list has it) with its driver, last report time and run. state: 0
     * and 1 no task, 2 on duty, 3 resting, 4 under repair; onlineStatus: 0 online, 1 offline.
     */
    public static class SprinklersBean extends CarMangerEntity.SprinklersBean {

        private String userName;
        /**
         * Time of the vehicle's last report, as text.
         */
        private String latestUpdateStr;
        private SprinklerRecordBean sprinklerRecord;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getLatestUpdateStr() {
            return latestUpdateStr;
        }

        public SprinklerRecordBean getSprinklerRecord() {
            return sprinklerRecord;
        }

        /**
         * The run the vehicle is on; null when it has none.
         */
        public static class SprinklerRecordBean {

            private String id;
            private String taskTitle;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTaskTitle() {
                return taskTitle;
            }

            public void setTaskTitle(String taskTitle) {
                this.taskTitle = taskTitle;
            }
        }
    }
}
