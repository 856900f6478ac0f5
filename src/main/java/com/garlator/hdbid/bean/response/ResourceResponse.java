/*
 * Wraps a ResourceData record of five URL strings (bookUrl, helpUrl, serviceUrl, videoUrl,
 * wordUrl) in a BaseResponse.
 */
package com.garlator.hdbid.bean.response;

public class ResourceResponse extends BaseResponse {

    private ResourceData data;


    public ResourceData getData() {
        return data;
    }

    public void setData(ResourceData data) {
        this.data = data;
    }

    /**
     * Each URL is kept as a raw String, and nothing here checks that it is well formed or
     * non-null. A caller opening one should guard against both cases; for example, new
     * java.net.URI throws URISyntaxException on bad input and NullPointerException on null.
     */
    public static class ResourceData {
        private String bookUrl;
        private String helpUrl;
        private String serviceUrl;
        private String videoUrl;
        private String wordUrl;

        public String getBookUrl() {
            return bookUrl;
        }

        public String getHelpUrl() {
            return helpUrl;
        }

        public String getServiceUrl() {
            return serviceUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getWordUrl() {
            return wordUrl;
        }

        public void setBookUrl(String bookUrl) {
            this.bookUrl = bookUrl;
        }

        public void setHelpUrl(String helpUrl) {
            this.helpUrl = helpUrl;
        }

        public void setServiceUrl(String serviceUrl) {
            this.serviceUrl = serviceUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setWordUrl(String wordUrl) {
            this.wordUrl = wordUrl;
        }
    }
}
