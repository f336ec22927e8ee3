/*
 * Reply of the workbench menu (menu_list): the organisation's name and logo address and the menu
 * entries the user may open. An entry's appPath names the screen: "meteorology", "vehicle",
 * "site", "chart", "spary" (spray control) or "control" (cameras). The account tab's menu
 * (findappPermissionu) comes as rows, each with a name, an icon and the path of the screen it opens.
 */
package com.caldelia.entity;

import java.util.List;

public class MenuDataBean {

    private String orgName;
    private String logo;
    private List<SubPermissionsBean> subPermissions;
    private List<RowsBean> rows;

    public String getOrgName() {
        return orgName;
    }

    public String getLogo() {
        return logo;
    }

    public List<SubPermissionsBean> getSubPermissions() {
        return subPermissions;
    }

    public List<RowsBean> getRows() {
        return rows;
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

    public static class RowsBean {
        private String name;
        private String icon;
        private String path;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getPath() {
            return path;
        }
    }
}
