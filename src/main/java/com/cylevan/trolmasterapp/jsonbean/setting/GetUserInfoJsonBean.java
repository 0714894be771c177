package com.cylevan.trolmasterapp.jsonbean.setting;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of get_user_info: one row with a user's profile, counts, and how the signed-in user is
 * related to them. Serializable: screens pass it on in a Bundle.
 */
public class GetUserInfoJsonBean implements Serializable {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private String nickname;
        private String photo;
        private String bio;
        private String website;
        private String experience;
        private Integer followers;
        private Integer following;
        private Integer diary_num;
        private Integer question_num;
        /** The signed-in user's follow of this user, null when there is none; a number as Gson reads it. */
        private Object focus_id;
        /** 0 or 1: the signed-in user follows this user; 2 or 3: not. */
        private Integer friend_ship;

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getBio() {
            return bio;
        }

        public String getWebsite() {
            return website;
        }

        public String getExperience() {
            return experience;
        }

        public Integer getFollowers() {
            return followers;
        }

        public Integer getFollowing() {
            return following;
        }

        public Integer getDiary_num() {
            return diary_num;
        }

        public Integer getQuestion_num() {
            return question_num;
        }

        public Object getFocus_id() {
            return focus_id;
        }

        public void setFocus_id(Object focus_id) {
            this.focus_id = focus_id;
        }

        public Integer getFriend_ship() {
            return friend_ship;
        }
    }
}
