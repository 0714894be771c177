/*
 * Implements CommentSource so a comment view reads data through getCommentList, and each DataDTO
 * implements CommentItem so the view reaches its replies through getReplyList. Both getters return
 * the same list objects as getData and getChildren. So setData, setChildren or changes to those
 * lists are what the view gets on its next read. Replies form one flat level, because ChildrenDTO
 * has no list of its own.
 */
package com.cylevan.trolmasterapp.jsonbean.community;

import com.caltevex.android.widget.commentview.CommentItem;
import com.caltevex.android.widget.commentview.CommentSource;
import java.util.List;

/**
 * The comments of one post (select_comments_list). data holds each comment with its replies as
 * children, which the comment view lists; comments holds the same comments with their replies, which
 * the screens update after a like.
 */
public class ForumCommentJsonBean implements CommentSource<ForumCommentJsonBean.DataDTO> {

    private Integer code;
    /**
     * comments and data are separate lists: a like recorded through CommentsDTO.setLike_id leaves
     * the like_id of the matching DataDTO unchanged, so code keeping both in step must update
     * each.
     */
    private List<CommentsDTO> comments;
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public List<CommentsDTO> getComments() {
        return comments;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Returns the data field itself, not a copy, so it always equals getData.
     */
    @Override
    public List<DataDTO> getCommentList() {
        return data;
    }

    public static class DataDTO implements CommentItem<DataDTO.ChildrenDTO> {

        private Integer id;
        private Integer post_id;
        private String user_id;
        private String content;
        private String nickname;
        private String photo;
        private Integer created_time;
        /**
         * Integer, so it is null when the answer omits it; compare with a null check rather than
         * by unboxing.
         */
        private Integer like_id;
        private List<ChildrenDTO> children;

        public Integer getId() {
            return id;
        }

        public Integer getPost_id() {
            return post_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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

        public Integer getLike_id() {
            return like_id;
        }

        public List<ChildrenDTO> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenDTO> children) {
            this.children = children;
        }

        /**
         * Same list as getChildren; setChildren therefore also replaces the replies the comment
         * view reads.
         */
        @Override
        public List<ChildrenDTO> getReplyList() {
            return children;
        }

        /**
         * Same fields as DataDTO minus children, so a reply here cannot carry replies of its own.
         */
        public static class ChildrenDTO {

            private Integer id;
            private Integer post_id;
            private String user_id;
            private String content;
            private String nickname;
            private String photo;
            private Integer created_time;
            private Integer like_id;

            public Integer getId() {
                return id;
            }

            public Integer getPost_id() {
                return post_id;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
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

            public Integer getLike_id() {
                return like_id;
            }
        }
    }

    /**
     * Keeps only id and like_id per comment. RepliesDTO has only like_id and no id, so a reply can
     * be told apart only by its position in replies.
     */
    public static class CommentsDTO {

        private Integer id;
        private Integer like_id;
        private List<RepliesDTO> replies;

        public Integer getId() {
            return id;
        }

        public Integer getLike_id() {
            return like_id;
        }

        /**
         * Changes only this copy; the like_id of the DataDTO with the same id is not touched.
         */
        public void setLike_id(Integer like_id) {
            this.like_id = like_id;
        }

        public List<RepliesDTO> getReplies() {
            return replies;
        }

        public static class RepliesDTO {

            private Integer like_id;

            public Integer getLike_id() {
                return like_id;
            }

            public void setLike_id(Integer like_id) {
                this.like_id = like_id;
            }
        }
    }
}
