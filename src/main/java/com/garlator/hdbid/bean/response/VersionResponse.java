package com.garlator.hdbid.bean.response;

/**
 * Reply of the update check: the newest version and where to download it.
 */
public class VersionResponse extends BaseResponse {
    private VersionData data;

    public VersionData getData() {
        return data;
    }

    /**
     * versionCode is compared with the installed version code as an integer.
     */
    public static class VersionData {
        private String versionCode;
        private String url;
        private String description;

        public String getVersionCode() {
            return versionCode;
        }

        public String getUrl() {
            return url;
        }

        public String getDescription() {
            return description;
        }
    }
}
