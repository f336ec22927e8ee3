/*
 * One point of a composite index series read from the bundled line_chart.json: its date and its
 * value.
 */
package com.caldelia.location.bean;

public class CompositeIndexBean {

    private String date;
    private double value;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
