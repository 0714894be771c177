package com.cylevan.trolmasterapp.jsonbean.setting;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of "get_user_info": one profile in data, with its counts and the viewer's follow of it.
 * Serializable because screens pass it on in a Bundle.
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
        private String experience;
        private String website;
        private Integer diary_num;
        private Integer question_num;
        private Integer following;
        private Integer followers;
        /** Id of the viewer's follow record, null when the viewer does not follow this user. */
        private Object focus_id;
        /** 0 both follow, 1 the viewer follows, 2 only this user follows the viewer, 3 neither. */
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

        public String getExperience() {
            return experience;
        }

        public String getWebsite() {
            return website;
        }

        public Integer getDiary_num() {
            return diary_num;
        }

        public Integer getQuestion_num() {
            return question_num;
        }

        public Integer getFollowing() {
            return following;
        }

        public Integer getFollowers() {
            return followers;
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
