/*
 * Holds post records plus new_time. The post comes inside a list, so a reader takes an entry from
 * data and must allow for an empty or null list. Only like_id and coll_id can be changed after
 * parsing; every other field is read-only.
 */
package com.cylevan.trolmasterapp.jsonbean.community;

import java.util.List;

/**
 * One post with this user's like and save (select_post_info).
 */
public class PostInfoJsonBean {

    /**
     * new_time sits at the top level here, unlike ProductLearningJsonBean, where it lives inside
     * data.
     */
    private Integer new_time;
    private List<DataDTO> data;

    public Integer getNew_time() {
        return new_time;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private Integer id;
        private String user_id;
        private String title;
        private String content;
        /**
         * images is a single text value, not a list, so it must be parsed before use; tags already
         * arrive as a list.
         */
        private String images;
        private List<String> tags_name_data;
        private Integer created_time;
        private String nickname;
        private String photo;
        private Integer like_num;
        private Integer comments_num;
        private Integer like_id;
        private Integer coll_id;

        public Integer getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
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

        public Integer getCreated_time() {
            return created_time;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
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
         * Setters exist only for like_id and coll_id, so a loaded post can change its like and
         * save state but not like_num, which keeps its parsed value.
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
