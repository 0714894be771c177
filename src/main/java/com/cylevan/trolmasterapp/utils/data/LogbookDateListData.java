/*
 * Bundles an id, a week number, and a plant-stage name and colour string with a list of
 * LogbookDateListJsonBean.DataDTO items, as a plain bean with no logic.
 */
package com.cylevan.trolmasterapp.utils.data;

import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookDateListJsonBean;

import java.util.List;

public class LogbookDateListData {
    /**
     * These are boxed Integer fields, so id and week are null until set, and unboxing either into
     * an int would then throw NullPointerException.
     */
    private Integer id;
    private Integer week;
    private String plantStagesName;
    private String plantStagesColor;
    private List<LogbookDateListJsonBean.DataDTO> data;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getWeek() {
        return week;
    }

    public void setWeek(Integer week) {
        this.week = week;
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

    /**
     * Returns the stored list itself, not a copy, and returns null until setData is called.
     */
    public List<LogbookDateListJsonBean.DataDTO> getData() {
        return data;
    }

    public void setData(List<LogbookDateListJsonBean.DataDTO> data) {
        this.data = data;
    }

}
