package com.cylevan.trolmasterapp.jsonbean.support;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of "sel_senario": the help scenarios. A scenario is passed to its question list in a
 * Bundle.
 */
public class HelpSenarioJsonBean {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private Integer id;
        private String faq_senario_name;
        private String images;

        public Integer getId() {
            return id;
        }

        public String getFaq_senario_name() {
            return faq_senario_name;
        }

        public String getImages() {
            return images;
        }
    }
}
