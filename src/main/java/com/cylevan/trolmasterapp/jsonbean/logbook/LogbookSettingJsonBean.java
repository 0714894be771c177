/*
 * Models a response that pairs an Integer code with one logbook settings object. That object holds
 * names, a start date and time, cycle and stage numbers, Integer project fields, and two parallel
 * groups of mac, model, room and cover text, one for hydrox and one for aquax. Both classes only
 * store and return values; nothing relates the code to the data or fills one field from another,
 * so either can be null on its own.
 */
package com.cylevan.trolmasterapp.jsonbean.logbook;

public class LogbookSettingJsonBean {

  /**
   * A boxed Integer stays null when unset, and unboxing it into an int, as in int c = getCode(),
   * throws NullPointerException.
   */
  private Integer code;
  private DataDTO data;

  public Integer getCode() {
    return code;
  }

  public void setCode(Integer code) {
    this.code = code;
  }

  public DataDTO getData() {
    return data;
  }

  public void setData(DataDTO data) {
    this.data = data;
  }

  /**
   * This is a static nested class, so it can be created without an outer instance, and a mapper
   * can build it on its own.
   */
  public static class DataDTO {

    /**
     * The aquax fields mirror the hydrox ones below, four each; updating a mac in one group leaves
     * the other group untouched.
     */
    private String aquaxCover;
    private String aquaxMac;
    private String aquaxModel;
    private String aquaxRoom;
    private String breedStrain;
    private String cover;
    /**
     * cycleDay and the Project fields are Integers with no range check here, so zero, negative
     * values or null pass through as given.
     */
    private Integer cycleDay;
    private Integer environmentProject;
    private Integer equipmentsProject;
    private Integer feedingProject;
    private Integer growingDimensionProject;
    private String hydroxCover;
    private String hydroxMac;
    private String hydroxModel;
    private String hydroxRoom;
    /**
     * This id belongs to the data object and is unrelated to the outer code field.
     */
    private Integer id;
    private String logName;
    private Integer plantStagesId;
    /**
     * startDate and startTime are separate Strings with no format enforced; combining them into
     * one instant is left to callers, and either may be null on its own.
     */
    private String startDate;
    private String startTime;

    public Integer getId() {
      return id;
    }

    public void setId(Integer id) {
      this.id = id;
    }

    public String getLogName() {
      return logName;
    }

    public void setLogName(String logName) {
      this.logName = logName;
    }

    public String getCover() {
      return cover;
    }

    public void setCover(String cover) {
      this.cover = cover;
    }

    public String getStartDate() {
      return startDate;
    }

    public void setStartDate(String startDate) {
      this.startDate = startDate;
    }

    public String getStartTime() {
      return startTime;
    }

    public void setStartTime(String startTime) {
      this.startTime = startTime;
    }

    public Integer getPlantStagesId() {
      return plantStagesId;
    }

    public void setPlantStagesId(Integer plantStagesId) {
      this.plantStagesId = plantStagesId;
    }

    public Integer getCycleDay() {
      return cycleDay;
    }

    public void setCycleDay(Integer cycleDay) {
      this.cycleDay = cycleDay;
    }

    public String getBreedStrain() {
      return breedStrain;
    }

    public void setBreedStrain(String breedStrain) {
      this.breedStrain = breedStrain;
    }

    public String getHydroxMac() {
      return hydroxMac;
    }

    public void setHydroxMac(String hydroxMac) {
      this.hydroxMac = hydroxMac;
    }

    public String getAquaxMac() {
      return aquaxMac;
    }

    public void setAquaxMac(String aquaxMac) {
      this.aquaxMac = aquaxMac;
    }

    public Integer getEnvironmentProject() {
      return environmentProject;
    }

    public void setEnvironmentProject(Integer environmentProject) {
      this.environmentProject = environmentProject;
    }

    public Integer getFeedingProject() {
      return feedingProject;
    }

    public void setFeedingProject(Integer feedingProject) {
      this.feedingProject = feedingProject;
    }

    public Integer getGrowingDimensionProject() {
      return growingDimensionProject;
    }

    public void setGrowingDimensionProject(Integer growingDimensionProject) {
      this.growingDimensionProject = growingDimensionProject;
    }

    public Integer getEquipmentsProject() {
      return equipmentsProject;
    }

    public void setEquipmentsProject(Integer equipmentsProject) {
      this.equipmentsProject = equipmentsProject;
    }

    public String getHydroxModel() {
      return hydroxModel;
    }

    public void setHydroxModel(String hydroxModel) {
      this.hydroxModel = hydroxModel;
    }

    public String getHydroxRoom() {
      return hydroxRoom;
    }

    public void setHydroxRoom(String hydroxRoom) {
      this.hydroxRoom = hydroxRoom;
    }

    public String getHydroxCover() {
      return hydroxCover;
    }

    public void setHydroxCover(String hydroxCover) {
      this.hydroxCover = hydroxCover;
    }

    public String getAquaxModel() {
      return aquaxModel;
    }

    public void setAquaxModel(String aquaxModel) {
      this.aquaxModel = aquaxModel;
    }

    public String getAquaxRoom() {
      return aquaxRoom;
    }

    public void setAquaxRoom(String aquaxRoom) {
      this.aquaxRoom = aquaxRoom;
    }

    public String getAquaxCover() {
      return aquaxCover;
    }

    public void setAquaxCover(String aquaxCover) {
      this.aquaxCover = aquaxCover;
    }
  }
}
