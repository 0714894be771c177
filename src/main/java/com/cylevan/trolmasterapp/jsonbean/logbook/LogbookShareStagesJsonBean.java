/*
 * Describes a logbook's share choices: code and msg sit around a DataDTO that names the logbook
 * and lists its ShareDataDTO sections. One class serves every section, so each item has the fields
 * of all sections and is told apart by name. All eleven reading fields are subclasses of
 * ReadingDTO that add nothing, so every reading has the same shape, with average, max and min each
 * a Value of three strings. None of these classes implements Serializable, so, unlike
 * LogbookDataJsonBean, they cannot be written whole by Java serialization.
 */
package com.cylevan.trolmasterapp.jsonbean.logbook;

import java.util.List;

/**
 * What of a logbook can be shared (getLogShare): one shareData item per section ("environment",
 * "feeding", "info", "note", "photo", "rating", "growingDimension", "equipments"), whether it is
 * shared (isSelected 1) and the values of the logbook's latest entry that the section shows. The
 * reading classes are also what the parameters tab sends back when a reading is edited.
 */
public class LogbookShareStagesJsonBean {

    private Integer code;
    private String msg;
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private Integer settingId;
        private String logName;
        /**
         * Items are told apart only by their name; nothing in the class ties a section to a list
         * position.
         */
        private List<ShareDataDTO> shareData;

        public Integer getSettingId() {
            return settingId;
        }

        public String getLogName() {
            return logName;
        }

        public List<ShareDataDTO> getShareData() {
            return shareData;
        }

        /**
         * Which of these fields carry values depends on the section's name. A field that the
         * section does not use is not set by this class and may be null.
         */
        public static class ShareDataDTO {

            private String name;
            /**
             * Boxed: a null isSelected counts as not shared, and isSelected == 1 unboxes it and
             * throws NullPointerException, so compare with Integer.valueOf(1).equals(...).
             */
            private Integer isSelected;
            /**
             * Each reading has its own subclass, but all of them add nothing to ReadingDTO, so
             * code that handles a ReadingDTO can take any of the eleven.
             */
            private TemperatureDTO temperature;
            private HumidDTO humid;
            private Co2DTO co2;
            private LightDTO light;
            private VpdDTO vpd;
            private SolutionPHDTO solutionPH;
            private SolutionECDTO solutionEC;
            private SolutionTempDTO solutionTemp;
            private MediumECDTO mediumEC;
            private MediumTempDTO mediumTemp;
            private MediumMoistureDTO mediumMoisture;
            private String breedStrain;
            private List<MeasurementDTO> measurement;
            private String note;
            private List<PhotoDTO> photo;
            private List<String> rating;
            private List<String> noOfPlants;
            private List<RoomInfoDTO> roomInfo;
            private List<String> lightingFixture;
            private List<String> controller;
            private List<String> tempControl;
            private List<String> humidControl;
            private List<String> co2Control;
            private List<String> exhaustIntakes;
            private List<String> pump;
            private List<String> valves;

            public String getName() {
                return name;
            }

            public Integer getIsSelected() {
                return isSelected;
            }

            public TemperatureDTO getTemperature() {
                return temperature;
            }

            public HumidDTO getHumid() {
                return humid;
            }

            public Co2DTO getCo2() {
                return co2;
            }

            public LightDTO getLight() {
                return light;
            }

            public VpdDTO getVpd() {
                return vpd;
            }

            public SolutionPHDTO getSolutionPH() {
                return solutionPH;
            }

            public SolutionECDTO getSolutionEC() {
                return solutionEC;
            }

            public SolutionTempDTO getSolutionTemp() {
                return solutionTemp;
            }

            public MediumECDTO getMediumEC() {
                return mediumEC;
            }

            public MediumTempDTO getMediumTemp() {
                return mediumTemp;
            }

            public MediumMoistureDTO getMediumMoisture() {
                return mediumMoisture;
            }

            public String getBreedStrain() {
                return breedStrain;
            }

            public List<MeasurementDTO> getMeasurement() {
                return measurement;
            }

            public String getNote() {
                return note;
            }

            public List<PhotoDTO> getPhoto() {
                return photo;
            }

            public List<String> getRating() {
                return rating;
            }

            public List<String> getNoOfPlants() {
                return noOfPlants;
            }

            public List<RoomInfoDTO> getRoomInfo() {
                return roomInfo;
            }

            public List<String> getLightingFixture() {
                return lightingFixture;
            }

            public List<String> getController() {
                return controller;
            }

            public List<String> getTempControl() {
                return tempControl;
            }

            public List<String> getHumidControl() {
                return humidControl;
            }

            public List<String> getCo2Control() {
                return co2Control;
            }

            public List<String> getExhaustIntakes() {
                return exhaustIntakes;
            }

            public List<String> getPump() {
                return pump;
            }

            public List<String> getValves() {
                return valves;
            }

            /**
             * A reading: average, max and min. Air readings fill day and night, solution and
             * medium readings fill all; the other slots hold "0".
             */
            public static class ReadingDTO {

                private Value average;
                private Value max;
                private Value min;

                public Value getAverage() {
                    return average;
                }

                public void setAverage(Value average) {
                    this.average = average;
                }

                public Value getMax() {
                    return max;
                }

                public void setMax(Value max) {
                    this.max = max;
                }

                public Value getMin() {
                    return min;
                }

                public void setMin(Value min) {
                    this.min = min;
                }

                /**
                 * All three slots are strings in one class for both kinds of reading. Which slots
                 * are meaningful is a convention that this class does not enforce.
                 */
                public static class Value {

                    private String day;
                    private String night;
                    private String all;

                    public String getDay() {
                        return day;
                    }

                    public void setDay(String day) {
                        this.day = day;
                    }

                    public String getNight() {
                        return night;
                    }

                    public void setNight(String night) {
                        this.night = night;
                    }

                    public String getAll() {
                        return all;
                    }

                    public void setAll(String all) {
                        this.all = all;
                    }
                }

                /**
                 * AverageDTO, MaxDTO and MinDTO add no fields. As subclasses of Value, any of them
                 * fits average, max or min alike, so nothing stops a MaxDTO from being passed to
                 * setAverage.
                 */
                public static class AverageDTO extends Value {
                }

                public static class MaxDTO extends Value {
                }

                public static class MinDTO extends Value {
                }
            }

            /**
             * Empty subclass: it takes all of its fields and setters from ReadingDTO.
             */
            public static class TemperatureDTO extends ReadingDTO {
            }

            public static class HumidDTO extends ReadingDTO {
            }

            public static class Co2DTO extends ReadingDTO {
            }

            public static class LightDTO extends ReadingDTO {
            }

            public static class VpdDTO extends ReadingDTO {
            }

            public static class SolutionPHDTO extends ReadingDTO {
            }

            public static class SolutionECDTO extends ReadingDTO {
            }

            public static class SolutionTempDTO extends ReadingDTO {
            }

            public static class MediumECDTO extends ReadingDTO {
            }

            public static class MediumTempDTO extends ReadingDTO {
            }

            public static class MediumMoistureDTO extends ReadingDTO {
            }

            /**
             * Getters only, unlike the MeasurementDTO of a logbook entry, so a measurement here
             * can be read but not edited.
             */
            public static class MeasurementDTO {

                private String unit;
                private String value;

                public String getUnit() {
                    return unit;
                }

                public String getValue() {
                    return value;
                }
            }

            /**
             * The same read-only unit-and-value pair, and positional in the list like measurement.
             */
            public static class RoomInfoDTO {

                private String unit;
                private String value;

                public String getUnit() {
                    return unit;
                }

                public String getValue() {
                    return value;
                }
            }

            /**
             * The same url and describe pair as a logbook entry's photos, but without setters and
             * without Serializable.
             */
            public static class PhotoDTO {

                private String url;
                private String describe;

                public String getUrl() {
                    return url;
                }

                public String getDescribe() {
                    return describe;
                }
            }
        }
    }
}
