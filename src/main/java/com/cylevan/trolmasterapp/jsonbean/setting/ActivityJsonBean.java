package com.cylevan.trolmasterapp.jsonbean.setting;

import java.util.List;

/**
 * Answer of "remind_user_list": what others did to the user, newest first. type 0 is a like
 * (like_info), 1 a comment (comm_info), 2 a new follower (focus_info). new_time is the server's
 * time in seconds, against which created_time is shown.
 */
public class ActivityJsonBean {

    private List<DataDTO> data;
    private Integer new_time;

    public List<DataDTO> getData() {
        return data;
    }

    public Integer getNew_time() {
        return new_time;
    }

    public static class DataDTO {
        private Integer type;
        private String user_id;
        private String nickname;
        private String photo;
        private Integer created_time;
        private LikeInfoDTO like_info;
        private CommInfoDTO comm_info;
        private FocusInfoDTO focus_info;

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

        public Integer getCreated_time() {
            return created_time;
        }

        public LikeInfoDTO getLike_info() {
            return like_info;
        }

        public CommInfoDTO getComm_info() {
            return comm_info;
        }

        public FocusInfoDTO getFocus_info() {
            return focus_info;
        }
    }

    /** like_type 2 is a like of a comment; otherwise post_type tells post (0, 1) from logbook (2). */
    public static class LikeInfoDTO {
        private String images;
        private Integer like_type;
        private Integer post_type;
        private Integer post_id;

        public String getImages() {
            return images;
        }

        public Integer getLike_type() {
            return like_type;
        }

        public Integer getPost_type() {
            return post_type;
        }

        public Integer getPost_id() {
            return post_id;
        }
    }

    public static class CommInfoDTO {
        private String images;
        private String content;
        private Integer post_type;
        private Integer post_id;

        public String getImages() {
            return images;
        }

        public String getContent() {
            return content;
        }

        public Integer getPost_type() {
            return post_type;
        }

        public Integer getPost_id() {
            return post_id;
        }
    }

    /** focus_type 1 when the user follows the follower back, else 0. */
    public static class FocusInfoDTO {
        private Integer focus_type;

        public Integer getFocus_type() {
            return focus_type;
        }
    }
}
