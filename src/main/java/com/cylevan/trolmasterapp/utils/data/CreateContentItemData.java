/*
 * Holds constant tables of Android resource IDs for selectable option items in four groups:
 * environment, feeding, growing and equipment. Each group is a pair of parallel int arrays, one of
 * string IDs and one of drawable IDs, so an option's label and icon sit at the same index.
 */
package com.cylevan.trolmasterapp.utils.data;

import com.cylevan.trolmasterapp.R;

public class CreateContentItemData {
    //创建content 下单个item选项的文本/图标
    //种植环境
    public static final int[] ENVIRONMENT_NAME = {R.string.indoor, R.string.greenhouse, R.string.logbook_outdoor, R.string.balcony, R.string.patio};

    /**
     * Index-matched to ENVIRONMENT_NAME, with five entries each: index 1 pairs greenhouse with
     * ic_environment, and index 4 pairs patio with ic_log_patio.
     */
    public static final int[] ENVIRONMENT_DRAWABLE = {R.drawable.ic_calendar_, R.drawable.ic_environment, R.drawable.ic_calendar, R.drawable.ic_log_balcony, R.drawable.ic_log_patio};
    //喂食
    public static final int[] FEEDING_NAME = {R.string.a_and_b, R.string.a_b_and_c, R.string.a_bloom, R.string.transplanting_content, R.string.fertilising_content, R.string.diluted_nutrient_content, R.string.grow_nutrients_diluted, R.string.seedling_nutrients_diluted};
    /**
     * Eight entries, matching FEEDING_NAME position by position.
     */
    public static final int[] FEEDING_DRAWABLE = {R.drawable.ic_a_and_b, R.drawable.ic_a_b_c, R.drawable.ic_a_bloom, R.drawable.ic_transplanting, R.drawable.ic_log_fertilising, R.drawable.ic_log_diluted_nutrient, R.drawable.ic_log_grow, R.drawable.ic_log_diluted_seedling};

    //种植生长
    public static final int[] GROWING_NAME = {R.string.feeding_record, R.string.growing_stage};
    /**
     * Two entries: index 0 goes with feeding_record and index 1 with growing_stage.
     */
    public static final int[] GROWING_DRAWABLE = {R.drawable.ic_log_feeding_record, R.drawable.ic_log_growing_stage};

    //设备
    public static final int[] EQUIPMENTS_NAME = {R.string.air_pump_info, R.string.co2_info, R.string.diffuser_info, R.string.dosing_pump_information, R.string.grow_info, R.string.grow_light_info, R.string.record_of_the_adjustment, R.string.Water_pump_information};

    /**
     * Reordering or inserting here without the same change in EQUIPMENTS_NAME pairs a label with
     * the wrong icon.
     */
    public static final int[] EQUIPMENTS_DRAWABLE = {R.drawable.ic_log_air_pump, R.drawable.ic_log_co2, R.drawable.ic_log_diffuser, R.drawable.ic_log_dosing_pump, R.drawable.ic_log_grow_info, R.drawable.ic_log_light_match, R.drawable.checkbox_select_eq_pump, R.drawable.ic_log_water_pump};

}
