/*
 * Holds one help question read from info_qalisy_qa as a single data object rather than a list,
 * beside the answer's new_time. Only coll_id has a setter, so it is the one field that can be
 * changed on the loaded object, to mark the question as saved or not.
 */
package com.cylevan.trolmasterapp.jsonbean.support;

/**
 * Answer of "info_qalisy_qa": one help question with its answer (content, images, video).
 * createddate, latestupdate and new_time are seconds.
 */
public class HelpInfoJsonBean {

    private DataDTO data;
    private Integer new_time;

    public DataDTO getData() {
        return data;
    }

    public Integer getNew_time() {
        return new_time;
    }

    public static class DataDTO {
        private Integer id;
        private String question;
        private String content;
        private String images;
        private String video;
        private String senario_name;
        /**
         * A comma list of the ids that HelpDeviceListJsonBean rows carry; the product names come
         * from that list.
         */
        private String product;
        /**
         * Boxed, so a time the answer leaves out stays null instead of reading as 0.
         */
        private Integer createddate;
        private Integer latestupdate;
        private Integer coll_id;

        public Integer getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public String getContent() {
            return content;
        }

        public String getImages() {
            return images;
        }

        public String getVideo() {
            return video;
        }

        public String getSenario_name() {
            return senario_name;
        }

        public String getProduct() {
            return product;
        }

        public Integer getCreateddate() {
            return createddate;
        }

        public Integer getLatestupdate() {
            return latestupdate;
        }

        public Integer getColl_id() {
            return coll_id;
        }

        public void setColl_id(Integer coll_id) {
            this.coll_id = coll_id;
        }
    }
}
