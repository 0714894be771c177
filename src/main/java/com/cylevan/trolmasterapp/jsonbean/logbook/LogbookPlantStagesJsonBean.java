package com.cylevan.trolmasterapp.jsonbean.logbook;

import java.util.List;

/**
 * The plant stages (getPlantStagesList), kept as text under the "PlantStages" preference. Their
 * order is the order of the stage spinners; the last one closes a logbook.
 */
public class LogbookPlantStagesJsonBean {

    private Integer code;
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private Integer id;
        private String plantStagesName;
        /** An RGB colour without '#', e.g. "74aa55". */
        private String plantStagesColor;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getPlantStagesName() {
            return plantStagesName;
        }

        public void setPlantStagesName(String plantStagesName) {
            this.plantStagesName = plantStagesName;
        }

        public String getPlantStagesColor() {
            return plantStagesColor;
        }

        public void setPlantStagesColor(String plantStagesColor) {
            this.plantStagesColor = plantStagesColor;
        }
    }
}
