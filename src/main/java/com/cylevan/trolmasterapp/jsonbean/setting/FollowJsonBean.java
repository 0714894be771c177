package com.cylevan.trolmasterapp.jsonbean.setting;

import java.util.List;

/**
 * Answer of "focus_use_list": the followers (status 0) or the followed users (status 1) of one
 * user, with both counts. id is the follow record; type is 1 when the viewer follows that user.
 */
public class FollowJsonBean {

    private List<DataDTO> data;
    private Integer followers;
    private Integer following;

    public List<DataDTO> getData() {
        return data;
    }

    public Integer getFollowers() {
        return followers;
    }

    public Integer getFollowing() {
        return following;
    }

    public static class DataDTO {
        private Integer id;
        private String user_id;
        private String nickname;
        private String photo;
        private Integer type;

        public Integer getId() {
            return id;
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

        public Integer getType() {
            return type;
        }
    }
}
