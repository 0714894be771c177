/*
 * Holds a status code and one BodyDTO of five String values, each set and read through a plain
 * getter and setter with no conversion.
 */
package com.cylevan.trolmasterapp.jsonbean.tcs1;

public class TentDeadbandJsonBean {

    /**
     * Boxed, so it is null until set, and unboxing a null throws NullPointerException.
     */
    private Integer statusCode;
    private BodyDTO body;

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public BodyDTO getBody() {
        return body;
    }

    public void setBody(BodyDTO body) {
        this.body = body;
    }

    /**
     * h_db and t_db each have an f_ counterpart (f_h_db, f_t_db), while c_db has none; all five
     * are stored separately.
     */
    public static class BodyDTO {

        private String f_h_db;
        private String c_db;
        private String f_t_db;
        private String h_db;
        private String t_db;

        public String getT_db() {
            return t_db;
        }

        public void setT_db(String t_db) {
            this.t_db = t_db;
        }

        public String getH_db() {
            return h_db;
        }

        public void setH_db(String h_db) {
            this.h_db = h_db;
        }

        public String getC_db() {
            return c_db;
        }

        public void setC_db(String c_db) {
            this.c_db = c_db;
        }

        public String getF_t_db() {
            return f_t_db;
        }

        public void setF_t_db(String f_t_db) {
            this.f_t_db = f_t_db;
        }

        public String getF_h_db() {
            return f_h_db;
        }

        public void setF_h_db(String f_h_db) {
            this.f_h_db = f_h_db;
        }
    }
}
