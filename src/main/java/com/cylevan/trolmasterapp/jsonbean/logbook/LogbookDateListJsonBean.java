package com.cylevan.trolmasterapp.jsonbean.logbook;

import java.util.List;

/**
 * The dates on which a logbook has an entry (getLogDateList), oldest first, each with its cycle
 * day (1 on the logbook's first day) and plant stage. date is "yyyy-MM-dd".
 */
public class LogbookDateListJsonBean {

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
        private String date;
        private Integer cycleDay;
        private Integer plantStagesId;
        private String plantStagesName;
        private String plantStagesColor;

        public Integer getId() {
            return id;
        }

        public String getDate() {
            return date;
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
    }
}
