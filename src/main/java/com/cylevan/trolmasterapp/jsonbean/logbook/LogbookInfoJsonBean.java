/*
 * Wraps the answer as a list of posts under data, with each DataDTO holding one post's texts and
 * counts behind getters. Only like_id and coll_id have setters, so this user's like and save can
 * be changed on an item in place while the rest stays as read.
 */
package com.cylevan.trolmasterapp.jsonbean.logbook;

import java.util.List;

/**
 * A shared logbook as its post (select_log_info): the sharer, the logbook's name, plant stage and
 * cycle day, its photos, and this user's like and save. created_time is "yyyy-MM-dd HH:mm:ss".
 */
public class LogbookInfoJsonBean {

    /**
     * A post is taken from this list even when one is expected, so a null or empty list has to be
     * handled first.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private Integer id;
        private String nickname;
        private String photo;
        private String created_time;
        private String logName;
        private String plantStagesName;
        private String plantStagesColor;
        private Integer cycleDay;
        private String images;
        private Integer like_num;
        private Integer comments_num;
        /**
         * like_id and coll_id are boxed, so their setters accept null as well as a number.
         */
        private Integer like_id;
        private Integer coll_id;

        public Integer getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getCreated_time() {
            return created_time;
        }

        public String getLogName() {
            return logName;
        }

        public String getPlantStagesName() {
            return plantStagesName;
        }

        public String getPlantStagesColor() {
            return plantStagesColor;
        }

        public Integer getCycleDay() {
            return cycleDay;
        }

        public String getImages() {
            return images;
        }

        public Integer getLike_num() {
            return like_num;
        }

        public Integer getComments_num() {
            return comments_num;
        }

        public Integer getLike_id() {
            return like_id;
        }

        /**
         * Writes straight into this item, so the change shows wherever the same DataDTO object is
         * held.
         */
        public void setLike_id(Integer like_id) {
            this.like_id = like_id;
        }

        public Integer getColl_id() {
            return coll_id;
        }

        public void setColl_id(Integer coll_id) {
            this.coll_id = coll_id;
        }
    }
}
