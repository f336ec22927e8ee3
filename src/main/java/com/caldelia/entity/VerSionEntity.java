/*
 * Reply of the newest app version (get_version): null oreAppVersion when there is none, else its
 * version code, whether the update is forced, the download link and what is new.
 */
package com.caldelia.entity;

public class VerSionEntity {

    private OreAppVersionBean oreAppVersion;

    public OreAppVersionBean getOreAppVersion() {
        return oreAppVersion;
    }

    public static class OreAppVersionBean {
        private int versionCode;
        private boolean forceUpdate;
        private String downloadLink;
        private String describe;

        public int getVersionCode() {
            return versionCode;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        public String getDownloadLink() {
            return downloadLink;
        }

        public String getDescribe() {
            return describe;
        }
    }
}
