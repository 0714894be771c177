/*
 * Fields are filled from the collection_list JSON by their names, and data keeps the rows in the
 * order the answer gives them. Only like_num, like_id and coll_id have setters, so these three are
 * the only values that can be changed on a loaded row in place; every other field keeps what was
 * read.
 */
package com.cylevan.trolmasterapp.jsonbean.setting;

import java.util.List;

/**
 * Answer of "collection_list": the user's saved logbooks (type 3), posts (type 0) or FAQ
 * questions (type 1), one row each. A row whose item was deleted keeps its coll_id and user_id
 * and has a null id. created_time is "yyyy-MM-dd HH:mm:ss" for a logbook and seconds for a post.
 */
public class SavedLogbookJsonBean {

    private List<DataDTO> data;
    private Integer new_time;

    public List<DataDTO> getData() {
        return data;
    }

    public Integer getNew_time() {
        return new_time;
    }

    /**
     * Numbers are boxed Integers, so a value the answer leaves out stays null instead of reading
     * as 0. Check id for null before using the row's item.
     */
    public static class DataDTO {
        private Integer id;
        private Integer log_id;
        private String logName;
        private String user_id;
        private String nickname;
        private String photo;
        private String title;
        private String content;
        private String images;
        private List<String> tags_name_data;
        /**
         * Kept as text because its form depends on the row's kind: parse it as a date for a
         * logbook row (type 3) and as a count of seconds for a post row (type 0).
         */
        private String created_time;
        private Integer cycleDay;
        private String plantStagesName;
        private String plantStagesColor;
        private Integer like_num;
        private Integer comments_num;
        private Integer like_id;
        /**
         * Stays set even on a row whose id is null, so it is the one value that still names a
         * deleted item's saved row.
         */
        private Integer coll_id;
        private String senario_name;
        private Integer latestupdate;

        public Integer getId() {
            return id;
        }

        public Integer getLog_id() {
            return log_id;
        }

        public String getLogName() {
            return logName;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImages() {
            return images;
        }

        public List<String> getTags_name_data() {
            return tags_name_data;
        }

        public String getCreated_time() {
            return created_time;
        }

        public Integer getCycleDay() {
            return cycleDay;
        }

        public String getPlantStagesName() {
            return plantStagesName;
        }

        public String getPlantStagesColor() {
            return plantStagesColor;
        }

        public Integer getLike_num() {
            return like_num;
        }

        /**
         * The setters change only this row object; nothing here sends the change to the cloud.
         */
        public void setLike_num(Integer like_num) {
            this.like_num = like_num;
        }

        public Integer getComments_num() {
            return comments_num;
        }

        public Integer getLike_id() {
            return like_id;
        }

        public void setLike_id(Integer like_id) {
            this.like_id = like_id;
        }

        public Integer getColl_id() {
            return coll_id;
        }

        public void setColl_id(Integer coll_id) {
            this.coll_id = coll_id;
        }

        public String getSenario_name() {
            return senario_name;
        }

        public Integer getLatestupdate() {
            return latestupdate;
        }
    }
}
