/*
 * Serializable equipment record with site, equipment, ore info and sensor identifiers as strings,
 * plus a list of site rows that each hold an int id and a name.
 */
package com.caldelia.location.bean;

import java.io.Serializable;
import java.util.List;

public class EquipmentBean implements Serializable {

    /**
     * Java serialization of this bean also writes the rows, which needs RowsBean to be
     * Serializable as well, as it is.
     */
    private List<RowsBean> rows;

    /**
     * These fields have package access, so classes in com.caldelia.location.bean can read them
     * directly as well as through the getters.
     */
    String oreSiteId;
    String oreSiteName;
    String equipmentName;
    String oreInfoId;
    String equipmentId;
    String sensorId;
     public static class RowsBean implements Serializable {
        /**
         * Row ids are int here, unlike the String oreSiteId of the outer bean, so moving a value
         * between the two needs parsing or formatting.
         */
        private int oreSiteId;
        /**
         * The field is spelled with a capital O, while its getter and setter keep the usual
         * getOreSiteName and setOreSiteName names.
         */
        private String OreSiteName;

        public int getOreSiteId() {
            return oreSiteId;
        }

        public void setOreSiteId(int oreSiteId) {
            this.oreSiteId = oreSiteId;
        }

        public String getOreSiteName() {
            return OreSiteName;
        }

        public void setOreSiteName(String oreSiteName) {
            OreSiteName = oreSiteName;
        }
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public String getOreSiteId() {
        return oreSiteId;
    }

    public void setOreSiteId(String oreSiteId) {
        this.oreSiteId = oreSiteId;
    }

    public String getOreSiteName() {
        return oreSiteName;
    }

    public void setOreSiteName(String oreSiteName) {
        this.oreSiteName = oreSiteName;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getOreInfoId() {
        return oreInfoId;
    }

    public void setOreInfoId(String oreInfoId) {
        this.oreInfoId = oreInfoId;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getSensorId() {
        return sensorId;
    }

    public void setSensorId(String sensorId) {
        this.sensorId = sensorId;
    }
}
