package com.cylevan.trolmasterapp.jsonbean.logbook;

import java.util.List;

/**
 * The user's logbooks (getSettingList), each with its current plant stage and cycle day.
 * lastEditDateTime is "yyyy-MM-dd HH:mm:ss"; cover is a stored photo key; shareId is the id of
 * the logbook's share in the community, null while it is not shared.
 */
public class LogbookListJsonBean {

    private Integer code;
    private String msg;
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private Integer id;
        private String logName;
        private String cover;
        private String startDate;
        private Integer cycleDay;
        private Integer plantStagesId;
        private String plantStagesName;
        private String plantStagesColor;
        private String lastEditDateTime;
        private Integer shareId;

        public Integer getId() {
            return id;
        }

        public String getLogName() {
            return logName;
        }

        public String getCover() {
            return cover;
        }

        public String getStartDate() {
            return startDate;
        }

        public Integer getCycleDay() {
            return cycleDay;
        }

        public Integer getPlantStagesId() {
            return plantStagesId;
        }

        public String getPlantStagesName() {
            return plantStagesName;
        }

        public String getPlantStagesColor() {
            return plantStagesColor;
        }

        public String getLastEditDateTime() {
            return lastEditDateTime;
        }

        public Integer getShareId() {
            return shareId;
        }
    }
}
