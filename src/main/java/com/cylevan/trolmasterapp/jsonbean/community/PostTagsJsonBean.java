/*
 * Holds the available post tags as id, name and image. DataDTO is Serializable, so one tag can go
 * into an Intent or Bundle as an extra; the outer bean is not Serializable.
 */
package com.cylevan.trolmasterapp.jsonbean.community;

import java.io.Serializable;
import java.util.List;

/**
 * The tags a post can carry (sel_post_tags).
 */
public class PostTagsJsonBean {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Serializable {

        private Integer id;
        private String post_tags_name;
        private String images;

        public Integer getId() {
            return id;
        }

        public String getPost_tags_name() {
            return post_tags_name;
        }

        public String getImages() {
            return images;
        }
    }
}
