/*
 * Reply of the device list of one mining enterprise: under result, its sensors (rows), the weather
 * of its area (tbWeather) and the readings of its own weather sensors (oreSensorMap).
 */
package com.caldelia.location.bean;

import com.caldelia.entity.SensorDeviceBean;

import java.util.List;

public class SensorInFormation {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<SensorDeviceBean.RowsBean> rows;
        private TbWeatherBean tbWeather;
        private OreSensorMapBean oreSensorMap;

        public List<SensorDeviceBean.RowsBean> getRows() {
            return rows;
        }

        public TbWeatherBean getTbWeather() {
            return tbWeather;
        }

        public OreSensorMapBean getOreSensorMap() {
            return oreSensorMap;
        }
    }

    /**
     * The area weather as text: the place name, the weather, the temperature, the wind direction
     * and the wind class.
     */
    public static class TbWeatherBean {
        private String name;
        private String text;
        private String temp;
        private String windDir;
        private String windClass;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTemp() {
            return temp;
        }

        public String getWindDir() {
            return windDir;
        }

        public String getWindClass() {
            return windClass;
        }
    }

    /**
     * The enterprise's own readings as text: its name, the air quality, the temperature, the wind
     * direction and the wind class.
     */
    public static class OreSensorMapBean {
        private String name;
        private String airQuality;
        private String temp;
        private String windDir;
        private String windClass;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAirQuality() {
            return airQuality;
        }

        public String getTemp() {
            return temp;
        }

        public String getWindDir() {
            return windDir;
        }

        public String getWindClass() {
            return windClass;
        }
    }
}
