/*
 * Reply of the workbench menu (menu_list): the organisation's name and logo address and the menu
 * entries the user may open. An entry's appPath names the screen: "meteorology", "vehicle",
 * "site", "chart", "spary" (spray control) or "control" (cameras).
 */
package com.caldelia.entity;

import java.util.List;

public class MenuDataBean {

    private String orgName;
    private String logo;
    private List<SubPermissionsBean> subPermissions;

    public String getOrgName() {
        return orgName;
    }

    public String getLogo() {
        return logo;
    }

    public List<SubPermissionsBean> getSubPermissions() {
        return subPermissions;
    }

    public static class SubPermissionsBean {
        private int id;
        private String name;
        private String icon;
        private String appPath;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getAppPath() {
            return appPath;
        }
    }
}
