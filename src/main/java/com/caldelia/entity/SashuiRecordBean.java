/*
 * Reply of two calls that share this bean. The sprinkler-record list of one vehicle fills
 * sprinklerRecords (one entry per finished run: task, driver, amount sprayed, how it ended and its
 * departure and end times in epoch milliseconds). The camera list of a site fills rows (one entry
 * per camera: name, serial, channel and online status) and token, the cloud-video token the list
 * screen starts the video SDK with.
 */
package com.caldelia.entity;

import java.util.List;

public class SashuiRecordBean {

    private List<SprinklerRecordsBean> sprinklerRecords;
    private List<Rowbean> rows;
    private String token;

    public List<SprinklerRecordsBean> getSprinklerRecords() {
        return sprinklerRecords;
    }

    public void setSprinklerRecords(List<SprinklerRecordsBean> sprinklerRecords) {
        this.sprinklerRecords = sprinklerRecords;
    }

    public List<Rowbean> getRows() {
        return rows;
    }

    public void setRows(List<Rowbean> rows) {
        this.rows = rows;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public static class SprinklerRecordsBean {
        private String id;
        private String licensePlate;
        private String taskTitle;
        private String taskContent;
        private String userName;
        /**
         * Amount sprayed in cubic metres, as text.
         */
        private String sprinklingAmount;
        /**
         * -1 = ended by timeout, 1 = ended automatically, 2 = ended by hand.
         */
        private int howToEnd;
        /**
         * Epoch milliseconds.
         */
        private long departureTime;
        private long endTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLicensePlate() {
            return licensePlate;
        }

        public void setLicensePlate(String licensePlate) {
            this.licensePlate = licensePlate;
        }

        public String getTaskTitle() {
            return taskTitle;
        }

        public void setTaskTitle(String taskTitle) {
            this.taskTitle = taskTitle;
        }

        public String getTaskContent() {
            return taskContent;
        }

        public void setTaskContent(String taskContent) {
            this.taskContent = taskContent;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getSprinklingAmount() {
            return sprinklingAmount;
        }

        public void setSprinklingAmount(String sprinklingAmount) {
            this.sprinklingAmount = sprinklingAmount;
        }

        public int getHowToEnd() {
            return howToEnd;
        }

        public void setHowToEnd(int howToEnd) {
            this.howToEnd = howToEnd;
        }

        public long getDepartureTime() {
            return departureTime;
        }

        public void setDepartureTime(long departureTime) {
            this.departureTime = departureTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }

    public static class Rowbean {
        private String deviceName;
        private String deviceSerial;
        /**
         * The camera's channel number.
         */
        private int passage;
        /**
         * 0 = offline, any other value = online.
         */
        private int deviceStatus;

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceSerial() {
            return deviceSerial;
        }

        public void setDeviceSerial(String deviceSerial) {
            this.deviceSerial = deviceSerial;
        }

        public int getPassage() {
            return passage;
        }

        public void setPassage(int passage) {
            this.passage = passage;
        }

        public int getDeviceStatus() {
            return deviceStatus;
        }

        public void setDeviceStatus(int deviceStatus) {
            this.deviceStatus = deviceStatus;
        }
    }
}
