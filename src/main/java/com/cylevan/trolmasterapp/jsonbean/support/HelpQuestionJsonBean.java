/*
 * Holds one page of help questions read from list_qalisy_qa. Only the row class DataDTO is
 * Serializable, so a single row can go into a Bundle while the page bean as a whole cannot.
 */
package com.cylevan.trolmasterapp.jsonbean.support;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of "list_qalisy_qa": one page of help questions. coll_id is the user's save of the
 * question (null or 0 when not saved); latestupdate and new_time are seconds.
 */
public class HelpQuestionJsonBean {

    private List<DataDTO> data;
    private Integer new_time;

    public List<DataDTO> getData() {
        return data;
    }

    public Integer getNew_time() {
        return new_time;
    }

    public static class DataDTO implements Serializable {
        private Integer id;
        private String question;
        private String senario_name;
        private String product;
        private String video;
        private Integer latestupdate;
        /**
         * Treat both null and 0 as not saved; setColl_id lets a row show a save or an unsave
         * without loading the page again.
         */
        private Integer coll_id;

        public Integer getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public String getSenario_name() {
            return senario_name;
        }

        public String getProduct() {
            return product;
        }

        public String getVideo() {
            return video;
        }

        public Integer getLatestupdate() {
            return latestupdate;
        }

        public Integer getColl_id() {
            return coll_id;
        }

        public void setColl_id(Integer coll_id) {
            this.coll_id = coll_id;
        }
    }
}
