/*
 * Holds one logbook entry as a tree of value classes: the top level carries code and msg beside
 * data, and DataDTO carries the entry's dates, stage, readings and item lists. Readings come in
 * two shapes: DayNightDTO holds a DayNight of text per statistic, and AllDTO holds an All with one
 * Float. Every class in the tree implements Serializable, because Java serialization needs each
 * object it writes to be serializable, not just the outer one. Only MeasurementDTO, RoomInfoDTO
 * and PhotoDTO have setters; every other field has a getter only.
 */
package com.cylevan.trolmasterapp.jsonbean.logbook;

import java.io.Serializable;
import java.util.List;

/**
 * One day's entry of a logbook (getLogByDate), passed whole to the data tabs in their arguments.
 * Air readings (temperature, humid, co2, light, vpd) hold text per day and night; solution and
 * medium readings hold one number in all. Temperatures are in Fahrenheit and EC in mS/cm.
 * The list fields are positional, as the tabs that edit them write them.
 */
public class LogbookDataJsonBean implements Serializable {

    /**
     * Boxed, so it can hold null, and unboxing a null into an int, as in code == 0, throws
     * NullPointerException; Integer.valueOf(0).equals(code) avoids that.
     */
    private Integer code;
    private String msg;
    /**
     * Every getter of the entry is reached through getData(), so a null data has to be checked
     * before any of them is called.
     */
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

    /**
     * Has to implement Serializable itself, because being Serializable does not carry over to the
     * objects a field points to. Writing the outer bean with a non-serializable DataDTO inside
     * would throw NotSerializableException.
     */
    public static class DataDTO implements Serializable {

        private Integer id;
        private Integer settingId;
        private String logName;
        private String date;
        /**
         * cycleDay and plantStagesId are boxed like code and need the same null check before
         * arithmetic or an int comparison.
         */
        private Integer cycleDay;
        private Integer plantStagesId;
        private String plantStagesName;
        private String plantStagesColor;
        private String startTime;
        private String endTime;
        /** 1 when the logbook is closed: the parameters tab then shows the outcome. */
        private Integer isClose;
        private String hydroxMac;
        private String aquaxMac;
        private String breedStrain;
        private String note;
        /**
         * All five air readings have the DayNightDTO shape, and any link can be null, so a chain
         * such as getTemperature().getAverage().getDay() needs a null check at each of its three
         * steps.
         */
        private DayNightDTO temperature;
        private DayNightDTO humid;
        private DayNightDTO co2;
        private DayNightDTO light;
        private DayNightDTO vpd;
        /**
         * The six solution and medium readings use AllDTO, whose value is a Float, not text. Float
         * keeps only the nearest float, so 6.2 reads back as 6.2f, which widens to about 6.1999998
         * as a double.
         */
        private AllDTO solutionPH;
        private AllDTO solutionEC;
        private AllDTO solutionTemp;
        private AllDTO mediumEC;
        private AllDTO mediumTemp;
        private AllDTO mediumMoisture;
        /** Canopy height, plant height, plant girth. */
        private List<MeasurementDTO> measurement;
        /** Grow area, number of plants, wet weight, dry weight. */
        private List<OutComeDTO> outCome;
        /** Dry weight per area, dry weight per plant, plants per area. */
        private List<String> analysis;
        /** Leaf, stem, root, overall: "1" to "5" or "". */
        private List<String> rating;
        private List<PhotoDTO> photo;
        /** Room type, room size. */
        private List<RoomInfoDTO> roomInfo;
        /**
         * noOfPlants through valves are plain List<String> with no unit slot, unlike roomInfo
         * whose items carry unit and value, so a count among them is text and must be parsed.
         */
        private List<String> noOfPlants;
        private List<String> lightingFixture;
        private List<String> controller;
        private List<String> tempControl;
        private List<String> humidControl;
        private List<String> co2Control;
        private List<String> exhaustIntakes;
        private List<String> pump;
        private List<String> valves;

        public Integer getId() {
            return id;
        }

        public Integer getSettingId() {
            return settingId;
        }

        public String getLogName() {
            return logName;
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

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        /**
         * Compare with Integer.valueOf(1).equals(getIsClose()). getIsClose() == 1 unboxes the
         * value and throws NullPointerException when isClose is null.
         */
        public Integer getIsClose() {
            return isClose;
        }

        public String getHydroxMac() {
            return hydroxMac;
        }

        public String getAquaxMac() {
            return aquaxMac;
        }

        public String getBreedStrain() {
            return breedStrain;
        }

        public String getNote() {
            return note;
        }

        public DayNightDTO getTemperature() {
            return temperature;
        }

        public DayNightDTO getHumid() {
            return humid;
        }

        public DayNightDTO getCo2() {
            return co2;
        }

        public DayNightDTO getLight() {
            return light;
        }

        public DayNightDTO getVpd() {
            return vpd;
        }

        public AllDTO getSolutionPH() {
            return solutionPH;
        }

        public AllDTO getSolutionEC() {
            return solutionEC;
        }

        public AllDTO getSolutionTemp() {
            return solutionTemp;
        }

        public AllDTO getMediumEC() {
            return mediumEC;
        }

        public AllDTO getMediumTemp() {
            return mediumTemp;
        }

        public AllDTO getMediumMoisture() {
            return mediumMoisture;
        }

        /**
         * Returns the list itself, not a copy, so setUnit or setValue on one of its items changes
         * this bean in place.
         */
        public List<MeasurementDTO> getMeasurement() {
            return measurement;
        }

        public List<OutComeDTO> getOutCome() {
            return outCome;
        }

        public List<String> getAnalysis() {
            return analysis;
        }

        public List<String> getRating() {
            return rating;
        }

        /**
         * Returns the list itself, so setUrl or setDescribe on an item edits the entry held here.
         */
        public List<PhotoDTO> getPhoto() {
            return photo;
        }

        /**
         * Returns the list itself, so an edit made through RoomInfoDTO's setters lands in this
         * bean.
         */
        public List<RoomInfoDTO> getRoomInfo() {
            return roomInfo;
        }

        public List<String> getNoOfPlants() {
            return noOfPlants;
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

        /** An air reading: average, max and min, each by day and by night. */
        public static class DayNightDTO implements Serializable {

            /**
             * average, max and min are separate DayNight objects, and each can be null on its own.
             */
            private DayNight average;
            private DayNight max;
            private DayNight min;

            public DayNight getAverage() {
                return average;
            }

            public DayNight getMax() {
                return max;
            }

            public DayNight getMin() {
                return min;
            }

            /**
             * day and night are kept as text, so a value such as "75.2" has to be parsed before it
             * is compared. An empty or non-numeric string makes Float.parseFloat throw
             * NumberFormatException.
             */
            public static class DayNight implements Serializable {

                private String day;
                private String night;

                public String getDay() {
                    return day;
                }

                public String getNight() {
                    return night;
                }
            }
        }

        /** A solution or medium reading: average, max and min, one number each. */
        public static class AllDTO implements Serializable {

            private All average;
            private All max;
            private All min;

            public All getAverage() {
                return average;
            }

            public All getMax() {
                return max;
            }

            public All getMin() {
                return min;
            }

            /**
             * One nullable Float per statistic, so getAverage().getAll() is the average itself and
             * must be null-checked before it is unboxed.
             */
            public static class All implements Serializable {

                private Float all;

                public Float getAll() {
                    return all;
                }
            }
        }

        /**
         * unit and value are both text, so a value of "30" stays a string next to its unit. The
         * setters let either part be replaced in place.
         */
        public static class MeasurementDTO implements Serializable {

            private String unit;
            private String value;

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Same unit-and-value shape as MeasurementDTO, but with getters only, so an outcome item
         * cannot be changed through this class.
         */
        public static class OutComeDTO implements Serializable {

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
         * Same shape as MeasurementDTO, with setters, so a room item can be edited in place inside
         * the list returned by getRoomInfo().
         */
        public static class RoomInfoDTO implements Serializable {

            private String unit;
            private String value;

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /** url is a stored photo key (or a full https address); describe is its caption. */
        public static class PhotoDTO implements Serializable {

            private String url;
            private String describe;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }
        }
    }
}
