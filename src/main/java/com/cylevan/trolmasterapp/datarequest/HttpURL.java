/*
 * Holds the HTTP endpoint addresses of the app's cloud API as string constants, each built by
 * appending a path segment to BASE_URL. Apart from S3_PRESIGN_UPLOAD, every segment is appapi_
 * followed by the exact name of an ApiInterface method. A rename on one side therefore leaves the
 * pair out of step.
 */
package com.cylevan.trolmasterapp.datarequest;

/**
 * Holds no state and no logic, only constants.
 */
public class HttpURL {
    /**
     * Every other constant concatenates onto this value, so it needs its trailing slash. For
     * example, QUERY_DEVICE_FACTORYLIST becomes BASE_URL followed directly by
     * appapi_query_device_factorylist. All these fields are compile-time constants, so javac
     * inlines their values into the classes that read them, and those classes must be recompiled
     * after BASE_URL changes.
     */
    public static final String BASE_URL = "https://api.device-cloud.example/prod/";
    public static final String QUERY_DEVICE_FACTORYLIST = BASE_URL+"appapi_query_device_factorylist";
    /**
     * This is the one endpoint here with no matching ApiInterface method.
     */
    public static final String S3_PRESIGN_UPLOAD = BASE_URL+"appapi_s3_presign_upload";

    /**
     * Pairs with ApiInterface.update_iot_db, the only method there that returns a plain String.
     */
    public static final String UPDATE_IOT_DB = BASE_URL+"appapi_update_iot_db";
    public static final String QUERY_ALARM_LIST = BASE_URL+"appapi_query_alarm_list";

    public static final String QUERY_DATA_RECORD_AQUAX_V2 = BASE_URL+"appapi_query_data_record_aquax_v2";
    public static final String QUERY_DATA_RECORD_HYDROX_V2 = BASE_URL+"appapi_query_data_record_hydrox_v2";
    public static final String GET_DEVICE_DETAIL = BASE_URL+"appapi_get_device_detail";
    public static final String GET_DEVICE_DETAIL_AQUAX = BASE_URL+"appapi_get_device_detail_aquax";
    public static final String UPDATE_USER_DEVICELIST = BASE_URL+"appapi_update_user_devicelist";
    public static final String UPDATE_DEVICE_NAME = BASE_URL+"appapi_update_device_name";

    public static final String DELETE_USER_DEVICESLIST_V2 = BASE_URL+"appapi_delete_user_deviceslist_v2";

    /**
     * The segment keeps the mixed case of get_device_detail_CDA; only the constant name is
     * uppercased.
     */
    public static final String GET_DEVICE_DETAIL_CDA = BASE_URL+"appapi_get_device_detail_CDA";

    // plus
    public static final String PLUS_HYDRO_GET_DEVICE_DETAIL = BASE_URL+"appapi_plus_hydro_get_device_detail";
    /**
     * This plus hydro history segment has no _v2 suffix, matching plus_hydro_query_history_record
     * in ApiInterface.
     */
    public static final String PLUS_HYDRO_QUERY_HISTORY_RECORD = BASE_URL+"appapi_plus_hydro_query_history_record";
    public static final String PLUS_HYDRO_QUERY_ALARM_LIST = BASE_URL+"appapi_plus_hydro_query_alarm_list";
    public static final String PLUS_HYDRO_GET_LINES = BASE_URL+"appapi_plus_hydro_get_lines";
    public static final String PLUS_HYDRO_GET_GENERAL_SETTING = BASE_URL+"appapi_plus_hydro_get_general_setting";
    public static final String PLUS_HYDRO_GET_EXTERN_DEVICEDETAIL = BASE_URL+"appapi_plus_hydro_get_extern_deviceDetail";
    public static final String PLUS_HYDRO_MONITOR_FROM_IOT_BASE_POST = BASE_URL+"appapi_plus_hydro_monitor_from_iot_base_post";


    // pro hydro

    public static final String PRO_HYDRO_GET_DEVICE_DETAIL = BASE_URL+"appapi_pro_hydro_get_device_detail";
    /**
     * Unlike the plus hydro history endpoint above, this one carries _v2, matching
     * pro_hydro_query_history_record_v2.
     */
    public static final String PRO_HYDRO_QUERY_HISTORY_RECORD_V2 = BASE_URL+"appapi_pro_hydro_query_history_record_v2";
    public static final String PRO_HYDRO_QUERY_ALARM_LIST = BASE_URL+"appapi_pro_hydro_query_alarm_list";
    public static final String PRO_HYDRO_QUERY_DATA_RECORD_DEVICE = BASE_URL+"appapi_pro_hydro_query_data_record_device";
    public static final String PRO_HYDRO_GET_CALENDAR = BASE_URL+"appapi_pro_hydro_get_calendar";
    public static final String PRO_HYDRO_GET_CLOUDLINE = BASE_URL+"appapi_pro_hydro_get_cloudline";
    public static final String PRO_HYDRO_GET_EXTERN_DEVICE = BASE_URL+"appapi_pro_hydro_get_extern_device";
    public static final String PRO_HYDRO_GET_UTILITY_SETTING = BASE_URL+"appapi_pro_hydro_get_utility_setting";
    public static final String PRO_HYDRO_GET_REMINDER = BASE_URL+"appapi_pro_hydro_get_reminder";
    public static final String PRO_HYDRO_GET_TEMPLATES = BASE_URL+"appapi_pro_hydro_get_templates";
    public static final String PRO_HYDRO_GET_GENERAL_SETTING = BASE_URL+"appapi_pro_hydro_get_general_setting";
    public static final String PRO_HYDRO_DATA_FROM_DEVICE = BASE_URL+"appapi_pro_hydro_data_from_device";


    // pro aqua
    public static final String PRO_AQUA_GET_DEVICE_DETAIL = BASE_URL+"appapi_pro_aqua_get_device_detail";
    /**
     * The pro aqua history endpoint also ends in _v2, as its ApiInterface method does.
     */
    public static final String PRO_AQUA_QUERY_HISTORY_RECORD_V2 = BASE_URL+"appapi_pro_aqua_query_history_record_v2";
    public static final String PRO_AQUA_GET_GENERAL_SETTING = BASE_URL+"appapi_pro_aqua_get_general_setting";
    public static final String PRO_AQUA_EXTERN_DEVICES = BASE_URL+"appapi_pro_aqua_extern_devices";

    // pro share manager
    public static final String PRO_SHARE_MANAGER_DEVICE_APP = BASE_URL+"appapi_pro_share_manager_device_app";


    // project
    public static final String PLUS_AQUA_PROJECT = BASE_URL+"appapi_plus_aqua_project";
    /**
     * Each project endpoint pairs with a method of the same name that returns a JsonObject.
     */
    public static final String TENTX_PROJECT = BASE_URL+"appapi_tentx_project";
    public static final String GREENHOUSE_PROJECT = BASE_URL+"appapi_greenhouse_project";
    public static final String MUSHX_PROJECT = BASE_URL+"appapi_mushx_project";

    // X hydro
    public static final String X_HYDRO_UPDATE_OUTPUT_NAME = BASE_URL+"appapi_x_hydro_update_output_name";

    // X aqua
    public static final String X_AQUA_UPDATE_OUTPUT_NAME = BASE_URL+"appapi_x_aqua_update_output_name";

    // Camera app

    public static final String COM_SHARE_MANAGER_CAMERA_APP = BASE_URL+"appapi_com_share_manager_camera_app";

    public static final String COM_SYSTEMG_GENERATOR = BASE_URL+"appapi_com_systemg_generator";

    /**
     * The segment repeats the capitals of AQUAXPRO_IO_Function exactly, since it mirrors that
     * method name.
     */
    public static final String AQUAXPRO_IO_FUNCTION = BASE_URL+"appapi_AQUAXPRO_IO_Function";

    /**
     * This and the next constant keep the PowerBoard and Aquax capitals of get_PowerBoard_Aquax
     * and get_PowerBoard_Ports_Aquax.
     */
    public static final String GET_POWERBOARD_AQUAX = BASE_URL+"appapi_get_PowerBoard_Aquax";

    public static final String GET_POWERBOARD_PORTS_AQUAX = BASE_URL+"appapi_get_PowerBoard_Ports_Aquax";

    /**
     * The capital U in add_User_Device is kept in the segment as well.
     */
    public static final String ADD_USER_DEVICE = BASE_URL+"appapi_add_User_Device";

    public static final String UPDATE_SNS_READSTATUS = BASE_URL+"appapi_update_sns_readstatus";

    public static final String MW_TM_DATA_STORAGE = BASE_URL+"appapi_mw_tm_data_storage";

    public static final String APP_PLUS_COMMUNITY_ENTRANCE = BASE_URL+"appapi_app_plus_community_entrance";

    /**
     * Like every entry above, this address is BASE_URL plus appapi_ plus the matching method name,
     * here app_plus_main_entrance.
     */
    public static final String APP_PLUS_MAIN_ENTRANCE = BASE_URL+"appapi_app_plus_main_entrance";


}
