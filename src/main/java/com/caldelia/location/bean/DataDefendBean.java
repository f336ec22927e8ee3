/*
 * The project record a user saves (sent as the JSON part "oreInfo"): the project id, name,
 * address, altitude, latitude and longitude of DefendDataBean's result, as the text typed.
 */
package com.caldelia.location.bean;

public class DataDefendBean extends DefendDataBean.ResultBean {

    private int oreInfoId;

    public int getOreInfoId() {
        return oreInfoId;
    }

    public void setOreInfoId(int oreInfoId) {
        this.oreInfoId = oreInfoId;
    }
}
