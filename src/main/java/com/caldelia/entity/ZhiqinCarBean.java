/*
 * Reply of the vehicles on duty (zhiqin_car_list): plate, name, when the duty started (epoch
 * milliseconds), water left, state (1 offline, else online) and the run (sprinklerRecord) whose
 * track the duty screen follows.
 */
package com.caldelia.entity;

import java.util.List;

public class ZhiqinCarBean {

    private List<OnlineCarBean> onlineCar;

    public List<OnlineCarBean> getOnlineCar() {
        return onlineCar;
    }

    public static class OnlineCarBean {
        private String licensePlate;
        private String name;
        private long updateTime;
        private String waterVolume;
        private int state;
        private SprinklerRecordBean sprinklerRecord;

        public String getLicensePlate() {
            return licensePlate;
        }

        public String getName() {
            return name;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getWaterVolume() {
            return waterVolume;
        }

        public int getState() {
            return state;
        }

        public SprinklerRecordBean getSprinklerRecord() {
            return sprinklerRecord;
        }
    }

    public static class SprinklerRecordBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
