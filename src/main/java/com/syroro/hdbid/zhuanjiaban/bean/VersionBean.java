/*
 * Wraps one release entry under data. Data carries isMandatory, releasePath, versionDesc and
 * versionNumber exactly as given, all null until set, and is static so it can be built on its own.
 */
package com.syroro.hdbid.zhuanjiaban.bean;

public class VersionBean extends BaseBean{
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * An Integer that is null when unset; a test such as getIsMandatory() == 1 unboxes it and
         * throws NullPointerException on null.
         */
        private Integer isMandatory;
        private String releasePath;
        private String versionDesc;
        private String versionNumber;

        public Integer getIsMandatory() {
            return isMandatory;
        }

        public String getReleasePath() {
            return releasePath;
        }

        public String getVersionDesc() {
            return versionDesc;
        }

        public String getVersionNumber() {
            return versionNumber;
        }

        public void setIsMandatory(Integer isMandatory) {
            this.isMandatory = isMandatory;
        }

        public void setReleasePath(String releasePath) {
            this.releasePath = releasePath;
        }

        public void setVersionDesc(String versionDesc) {
            this.versionDesc = versionDesc;
        }

        public void setVersionNumber(String versionNumber) {
            this.versionNumber = versionNumber;
        }
    }
}
