/*
 * Holds the answer to a presign request: success beside a list of ResultsDTO, read through getters
 * only.
 */
package com.cylevan.trolmasterapp.jsonbean.photo;

import java.util.List;

/**
 * Answer of s3_presign_upload: one upload target (key, presigned PUT url, content type) per file.
 */
public class UploadPhotoJsonBean {

    private Boolean success;
    private List<ResultsDTO> results;

    /**
     * Boxed, so if (getSuccess()) throws NullPointerException when it is null;
     * Boolean.TRUE.equals(getSuccess()) avoids that.
     */
    public Boolean getSuccess() {
        return success;
    }

    public List<ResultsDTO> getResults() {
        return results;
    }

    public static class ResultsDTO {
        private String key;
        private String uploadUrl;
        /**
         * The upload has to send this Content-Type. When the type was part of the signature, a
         * different one makes the PUT fail.
         */
        private String contentType;

        public String getKey() {
            return key;
        }

        public String getUploadUrl() {
            return uploadUrl;
        }

        public String getContentType() {
            return contentType;
        }
    }
}
