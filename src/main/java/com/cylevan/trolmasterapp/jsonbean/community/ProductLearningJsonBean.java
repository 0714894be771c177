/*
 * Holds one page of feed entries. data wraps the item list and new_time, and each item's
 * created_time is measured against new_time. ItemDTO mixes post fields with logbook fields
 * (log_id, logName, cycleDay, plant stage name and color). Setters exist only for like_num,
 * like_id, coll_id, hide and new_time, the only values that can change after parsing. ItemDTO is
 * Serializable but DataDTO and the outer bean are not, so single items, not whole pages, can be
 * put into a Bundle.
 */
package com.cylevan.trolmasterapp.jsonbean.community;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of select_post_list: one page of posts or logbooks (item) and the server's time
 * (new_time, seconds) that ages are told against.
 */
public class ProductLearningJsonBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<ItemDTO> item;
        /**
         * Integer seconds, while created_time is seconds as text, so an age needs created_time
         * parsed first: new_time 1000 and created_time "940" give 60 seconds.
         */
        private Integer new_time;

        public List<ItemDTO> getItem() {
            return item;
        }

        public Integer getNew_time() {
            return new_time;
        }

        public void setNew_time(Integer new_time) {
            this.new_time = new_time;
        }

        /** One post (or a logbook's post) as the signed-in user sees it. Serializable: it goes on in a Bundle. */
        public static class ItemDTO implements Serializable {
            private Integer id;
            private Integer type;
            private String user_id;
            private String nickname;
            private String photo;
            private String title;
            private String content;
            /** A JSON array of image keys as text, e.g. ["a.jpg","b.jpg"]. */
            private String images;
            private List<String> tags_name_data;
            /** Seconds, as text. */
            private String created_time;
            /**
             * Has a setter next to like_id, but the two are not linked: setting one leaves the
             * other unchanged, so a like handled on the device must update both, e.g. like_id from
             * null to the new id and like_num from 5 to 6.
             */
            private Integer like_num;
            private Integer comments_num;
            /** The signed-in user's like or save of this post, null when there is none. */
            private Integer like_id;
            private Integer coll_id;
            /**
             * Boolean, so it may be null; Boolean.TRUE.equals(getHide()) reads it without an
             * unboxing failure.
             */
            private Boolean hide;
            /**
             * log_id through plantStagesColor describe a logbook's name, cycle day and plant
             * stage. They are boxed types and strings, so a reader must allow for null.
             */
            private Integer log_id;
            private String logName;
            private Integer cycleDay;
            private String plantStagesName;
            private String plantStagesColor;

            public Integer getId() {
                return id;
            }

            public Integer getType() {
                return type;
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

            public Integer getLike_num() {
                return like_num;
            }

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

            public Boolean getHide() {
                return hide;
            }

            public void setHide(Boolean hide) {
                this.hide = hide;
            }

            public Integer getLog_id() {
                return log_id;
            }

            public String getLogName() {
                return logName;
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
        }
    }
}
