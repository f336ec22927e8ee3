/*
 * Reply of the mining-area weather: the latest readings as the server formats them (data), the
 * time of the weather update (weather) and the dust curve, highest and lowest values, of the
 * area (curveData).
 */
package com.caldelia.entity;

public class KqWeatherBean {

    private DataBean data;
    private WeatherBean weather;
    private DataLineBean curveData;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public WeatherBean getWeather() {
        return weather;
    }

    public DataLineBean getCurveData() {
        return curveData;
    }

    public void setCurveData(DataLineBean curveData) {
        this.curveData = curveData;
    }

    /**
     * The readings as text, shown as they come; only dustPassRate is a number (a percentage).
     */
    public static class DataBean {
        private String temperature;
        private String airQuality;
        private String windDirection;
        private String windSpeed;
        private String dustConcentration;
        private String humidity;
        private String PM10;
        private String PM25;
        private String illuminance;
        private String rainfall;
        private double dustPassRate;

        public String getTemperature() {
            return temperature;
        }

        public String getAirQuality() {
            return airQuality;
        }

        public String getWindDirection() {
            return windDirection;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public String getDustConcentration() {
            return dustConcentration;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getPM10() {
            return PM10;
        }

        public String getPM25() {
            return PM25;
        }

        public String getIlluminance() {
            return illuminance;
        }

        public String getRainfall() {
            return rainfall;
        }

        public double getDustPassRate() {
            return dustPassRate;
        }
    }

    public static class WeatherBean {
        /**
         * Epoch seconds.
         */
        private long updateTime;

        public long getUpdateTime() {
            return updateTime;
        }
    }
}
