/*
 * Holds the matched users, each with display data only (nickname, bio, photo). Every field has a
 * getter and none has a setter, so entries cannot change after parsing.
 */
package com.cylevan.trolmasterapp.jsonbean.community;

import java.util.List;

/**
 * Users found by the community search (search_user_log_post_main); id is the user name.
 */
public class CommunityUserListJsonBean {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String id;
        private String nickname;
        private String bio;
        private String photo;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getBio() {
            return bio;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
