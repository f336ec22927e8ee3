/*
 * Reply of the spray-control list of one mining enterprise: one entry per site with its name,
 * address and gather equipment. The valve detail of a site is fetched apart and kept on its entry
 * by the screen.
 */
package com.caldelia.entity;

import java.util.List;

public class PenLinBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String position;
        /**
         * Null when the site has no gather equipment.
         */
        private GatherEquipmentBean gatherEquipment;
        /**
         * Not part of the reply: set by the screen once the site's detail has loaded.
         */
        private PenlinDetailBean penlinDetailBean;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public GatherEquipmentBean getGatherEquipment() {
            return gatherEquipment;
        }

        public PenlinDetailBean getPenlinDetailBean() {
            return penlinDetailBean;
        }

        public void setPenlinDetailBean(PenlinDetailBean penlinDetailBean) {
            this.penlinDetailBean = penlinDetailBean;
        }
    }

    /**
     * The site's gather equipment: the site id its spray records are kept under, the code the
     * valve commands are sent to (deviceId) and its online flag (0 online, 1 offline).
     */
    public static class GatherEquipmentBean {
        private String siteId;
        private String identificationCode;
        private int isOnline;

        public String getSiteId() {
            return siteId;
        }

        public String getIdentificationCode() {
            return identificationCode;
        }

        public int getIsOnline() {
            return isOnline;
        }
    }
}
