package com.cylevan.trolmasterapp.jsonbean.setting;

import java.util.List;

/**
 * Answer of "collection_images": the images of what the user saved, one list per kind (logbooks,
 * posts, FAQ questions). images is the saved item's image array as text.
 */
public class SavedJsonBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<LbImgDTO> lb_img;
        private List<PostImgDTO> post_img;
        private List<QaImgDTO> qa_img;

        public List<LbImgDTO> getLb_img() {
            return lb_img;
        }

        public List<PostImgDTO> getPost_img() {
            return post_img;
        }

        public List<QaImgDTO> getQa_img() {
            return qa_img;
        }

        public static class LbImgDTO {
            private String images;

            public String getImages() {
                return images;
            }
        }

        public static class PostImgDTO {
            private String images;

            public String getImages() {
                return images;
            }
        }

        public static class QaImgDTO {
            private String images;

            public String getImages() {
                return images;
            }
        }
    }
}
