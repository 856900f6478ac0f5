/*
 * Wraps the result of a file upload, a file name and URL, in a response object that extends
 * BaseBean. FileUploadBean defines value equality over those two fields.
 */
package com.syroro.hdbid.zhuanjiaban.bean;

import java.util.Objects;

public class CommonFileUploadBean extends BaseBean{

    private FileUploadBean data;

    public FileUploadBean getData() {
        return data;
    }

    public void setData(FileUploadBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created on its own without an enclosing instance.
     */
    public static class FileUploadBean {
        private String fileName;

        private String fileUrl;

        /**
         * Two instances are equal when both fields match; Objects.equals treats two nulls as
         * equal. getClass() makes an instance of a subclass never equal to this class.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            FileUploadBean that = (FileUploadBean) o;
            return Objects.equals(fileName, that.fileName) &&
                    Objects.equals(fileUrl, that.fileUrl);
        }

        /**
         * Uses the same two fields as equals, so equal objects hash alike; changing either field
         * through a setter while the object sits in a hash-based set or map makes it unfindable
         * there.
         */
        @Override
        public int hashCode() {
            return Objects.hash(fileName, fileUrl);
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }

}
