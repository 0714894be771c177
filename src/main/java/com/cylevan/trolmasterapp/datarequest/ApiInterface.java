/*
 * Declares the cloud functions the app calls through the AWS Mobile SDK Lambda invoker. A proxy
 * built from this interface by LambdaInvokerFactory turns each method call into an invocation of
 * the Lambda function named after that method. The params map is sent as the JSON request payload,
 * and the reply is bound to the declared return type. Every method name also appears, after an
 * appapi_ prefix, in an endpoint constant of HttpURL.
 */
package com.cylevan.trolmasterapp.datarequest;

import com.amazonaws.mobileconnectors.lambdainvoker.LambdaFunction;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

public interface ApiInterface {

    /**
     * The JsonPrimitive return means the reply is read as a single JSON value, such as a string,
     * number or boolean, not as an object or array. Every value put into params must be one the
     * invoker's JSON binder can serialize.
     */
    @LambdaFunction
    JsonPrimitive add_User_Device(HashMap<String, Object> params);

    /**
     * JsonObject returns, as here, bind the reply as one JSON object whose fields callers then
     * read by key.
     */
    @LambdaFunction
    JsonObject app_plus_community_entrance(HashMap<String, Object> params);

    @LambdaFunction
    JsonObject app_plus_main_entrance(HashMap<String, Object> params);

    /**
     * The mixed upper and lower case of this name is part of the function name and must stay
     * exactly as written.
     */
    @LambdaFunction
    JsonPrimitive AQUAXPRO_IO_Function(HashMap<String, Object> params);

    @LambdaFunction
    JsonObject com_share_manager_camera_app(HashMap<String, Object> params);

    @LambdaFunction
    JsonPrimitive com_systemg_generator(HashMap<String, Object> params);

    @LambdaFunction
    JsonPrimitive delete_user_deviceslist_v2(HashMap<String, Object> params);

    /**
     * JsonArray returns, as here and in the alarm, calendar, reminder and template queries, bind
     * the reply as a top-level JSON array.
     */
    @LambdaFunction
    JsonArray get_PowerBoard_Aquax(HashMap<String, Object> params);

    @LambdaFunction
    JsonObject get_PowerBoard_Ports_Aquax(HashMap<String, Object> params);

    @LambdaFunction
    JsonObject get_device_detail(HashMap<String, Object> params);

    @LambdaFunction
    JsonObject get_device_detail_CDA(HashMap<String, Object> params);

    @LambdaFunction
    JsonObject get_device_detail_aquax(HashMap<String, Object> params);

    @LambdaFunction
    JsonObject greenhouse_project(HashMap<String, Object> params);

    @LambdaFunction
    JsonObject mushx_project(HashMap<String, Object> params);

    @LambdaFunction
    JsonPrimitive mw_tm_data_storage(HashMap<String, Object> params);

    @LambdaFunction
    JsonObject plus_aqua_project(HashMap<String, Object> params);

    @LambdaFunction
    JsonObject plus_hydro_get_device_detail(HashMap<String, Object> params);

    @LambdaFunction
    JsonObject plus_hydro_get_extern_deviceDetail(HashMap<String, Object> params);

    @LambdaFunction
    JsonObject plus_hydro_get_general_setting(HashMap<String, Object> params);

    @LambdaFunction
    JsonObject plus_hydro_get_lines(HashMap<String, Object> params);

    @LambdaFunction
    JsonPrimitive plus_hydro_monitor_from_iot_base_post(HashMap<String, Object> params);

    @LambdaFunction
    JsonArray plus_hydro_query_alarm_list(HashMap<String, Object> params);

    @LambdaFunction
    JsonObject plus_hydro_query_history_record(HashMap<String, Object> params);

    @LambdaFunction
    JsonArray pro_aqua_extern_devices(HashMap<String, Object> params);

    @LambdaFunction
    JsonObject pro_aqua_get_device_detail(HashMap<String, Object> params);

    @LambdaFunction
    JsonObject pro_aqua_get_general_setting(HashMap<String, Object> params);

    /**
     * The _v2 suffix is part of the function name, so this and the other _v2 methods are separate
     * functions from any unsuffixed ones.
     */
    @LambdaFunction
    JsonObject pro_aqua_query_history_record_v2(HashMap<String, Object> params);

    @LambdaFunction
    JsonObject pro_hydro_data_from_device(HashMap<String, Object> params);

    @LambdaFunction
    JsonArray pro_hydro_get_calendar(HashMap<String, Object> params);

    @LambdaFunction
    JsonObject pro_hydro_get_cloudline(HashMap<String, Object> params);

    @LambdaFunction
    JsonObject pro_hydro_get_device_detail(HashMap<String, Object> params);

    @LambdaFunction
    JsonArray pro_hydro_get_extern_device(HashMap<String, Object> params);

    @LambdaFunction
    JsonObject pro_hydro_get_general_setting(HashMap<String, Object> params);

    @LambdaFunction
    JsonArray pro_hydro_get_reminder(HashMap<String, Object> params);

    @LambdaFunction
    JsonArray pro_hydro_get_templates(HashMap<String, Object> params);

    @LambdaFunction
    JsonObject pro_hydro_get_utility_setting(HashMap<String, Object> params);

    @LambdaFunction
    JsonArray pro_hydro_query_alarm_list(HashMap<String, Object> params);

    @LambdaFunction
    JsonArray pro_hydro_query_data_record_device(HashMap<String, Object> params);

    @LambdaFunction
    JsonObject pro_hydro_query_history_record_v2(HashMap<String, Object> params);

    @LambdaFunction
    JsonObject pro_share_manager_device_app(HashMap<String, Object> params);

    @LambdaFunction
    JsonArray query_alarm_list(HashMap<String, Object> params);

    @LambdaFunction
    JsonObject query_data_record_aquax_v2(HashMap<String, Object> params);

    @LambdaFunction
    JsonObject query_data_record_hydrox_v2(HashMap<String, Object> params);

    @LambdaFunction
    JsonObject query_device_factorylist(HashMap<String, Object> params);

    @LambdaFunction
    JsonObject tentx_project(HashMap<String, Object> params);

    @LambdaFunction
    JsonPrimitive update_device_name(HashMap<String, Object> params);

    /**
     * This is the only method that declares String rather than a Gson element type, so its reply
     * is bound to a plain Java string.
     */
    @LambdaFunction
    String update_iot_db(HashMap<String, Object> params);

    @LambdaFunction
    JsonPrimitive update_sns_readstatus(HashMap<String, Object> params);

    @LambdaFunction
    JsonPrimitive update_user_devicelist(HashMap<String, Object> params);

    @LambdaFunction
    JsonPrimitive x_aqua_update_output_name(HashMap<String, Object> params);

    @LambdaFunction
    JsonPrimitive x_hydro_update_output_name(HashMap<String, Object> params);
}
