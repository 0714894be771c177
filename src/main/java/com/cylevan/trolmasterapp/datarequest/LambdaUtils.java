/*
 * Each backend command runs as a one-shot asynchronous request. A public method stamps a "source"
 * string onto the caller's map, or onto a body map it builds itself. That string is made from the
 * Android release, the device brand and model, and the app version. The method then asks Amplify
 * for the current session, and only inside that callback does it read the user-pool ID token and
 * hand the body, the token and a fixed endpoint path to HttpUtils. The MyNetCall success and
 * failed hooks send the body text, or the IOException text, through deliverOnMainThread, which
 * also prefixes any text containing "errorType". init is a separate path that turns the ID token
 * into AWS credentials and builds a Lambda invoker proxy; the request methods fetch their own
 * token each time and do not go through it.
 */
package com.cylevan.trolmasterapp.datarequest;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.lambdainvoker.LambdaInvokerFactory;
import com.amazonaws.regions.Regions;
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession;
import com.amplifyframework.core.Amplify;
import com.cylevan.trolmasterapp.CyleVanApplication;
import com.cylevan.trolmasterapp.utils.other.HttpUtils;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Singleton that posts JSON commands to the HTTPS endpoints, sending the current Cognito ID token
 * with each one. It hands every response or network failure to an AsyncTaskCallBack on the main
 * thread. Each request first waits for Amplify.Auth.fetchAuthSession. If that fetch fails, the
 * callback gets "LambdaUtilsError:" and the exception, as for a network failure.
 */
public class LambdaUtils {
    /**
     * Created lazily by getInstance and then shared by all callers. Per-request data lives only in
     * locals and lambdas, so one instance can serve any number of overlapping requests.
     */
    private static LambdaUtils lambdaUtils;
    /**
     * Stays null until the session fetch started by init succeeds. It is assigned inside the
     * Amplify callback, not in init itself, so init returning does not mean the proxy is ready.
     */
    private ApiInterface amazonInterface;
    /**
     * Taken once from the application when the singleton is constructed. It feeds the AWS
     * configuration in init and the app version name in every source string.
     */
    private Context context = CyleVanApplication.getContext();

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private LambdaUtils() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static LambdaUtils getInstance(){
        if(lambdaUtils == null){
            lambdaUtils = new LambdaUtils();
        }
        return lambdaUtils;
    }

    /**
     * Builds Cognito credentials from the app's AWS configuration. Once Amplify reports a session,
     * it registers the user-pool ID token as the login, refreshes the credentials and builds an
     * ApiInterface proxy for us-west-2. All of this runs inside the session callback because the
     * token exists only there. A failed fetch is only logged and leaves amazonInterface as it was.
     */
    public void init(){
        // AWSConfiguration reads the app's bundled AWS settings through the context; the
        // credentials provider built next takes its identity pool settings from it.
        AWSConfiguration awsConfiguration = new AWSConfiguration(context);
        //AWS Cognito authentication
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(context,awsConfiguration);
        Amplify.Auth.fetchAuthSession(
            result  -> {
                // Casting to AWSCognitoAuthSession exposes the user-pool tokens; of the token set
                // that getValue returns, only the ID token is used.
                String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                final Map<String, String> amazonLogins = new HashMap<String, String>();
                // The key names the user-pool identity provider and the value is that provider's
                // ID token; Cognito uses this pair to tie the credentials to the signed-in user.
                amazonLogins.put("cognito-idp.us-west-2.amazonaws.com/us-west-2_YOUR_USER_POOL_ID", idToken);
                credentialsProvider.setLogins(amazonLogins);
                // Must come after setLogins: refresh fetches credentials for the logins just set,
                // so the factory below starts from credentials for this user rather than from
                // cached ones.
                credentialsProvider.refresh();
                // The factory signs each proxied call with the credentials provider above, and the
                // region set here decides where those calls are sent.
                LambdaInvokerFactory factory = LambdaInvokerFactory.builder().context(context).region(Regions.US_WEST_2).credentialsProvider(credentialsProvider).build();
                // Replaces any proxy left by an earlier init call, so running init again after a
                // new sign-in swaps in one tied to the new token.
                amazonInterface = factory.build(ApiInterface.class);
        },
        error -> LogUtil.e("Failed to fetch auth session", error)
        );
    }

    /**
     * Bound to the main looper when the class loads, so anything posted through it runs on the UI
     * thread, whatever thread called post.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Calls the callback at once or posts it, depending on the current thread. Example: the body
     * {"errorType":"Timeout"} arrives as "LambdaUtilsError:{"errorType":"Timeout"}", while
     * {"code":0} arrives unchanged. On the main thread the callback runs before this method
     * returns; otherwise it runs later, in queue order with other posts to the main looper.
     */
    private static void deliverOnMainThread(AsyncTaskCallBack callback, String result) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Already on main
            callback.onResult(result.contains("errorType") ? "LambdaUtilsError:" + result : result);
        } else {
            // Post to main
            MAIN_HANDLER.post(() -> callback.onResult(
                    result.contains("errorType") ? "LambdaUtilsError:" + result : result
            ));
        }
    }

    /**
     * A failed session fetch is logged and reaches the callback as a network failure does, e.g.
     * "LambdaUtilsError:" followed by the exception.
     */
    private static void sessionFailed(AsyncTaskCallBack callback, Exception error) {
        // The log keeps the full exception with its stack trace; the callback gets only its
        // toString text.
        LogUtil.e("Failed to fetch auth session", error);
        // Can be called on whatever thread Amplify used for the error; deliverOnMainThread moves
        // the delivery to the main thread. The text already carries the prefix, and a second one
        // is added only if the exception text itself contains "errorType".
        deliverOnMainThread(callback, "LambdaUtilsError:" + error.toString());
    }

    /**
     * Unlike the map overload, this one builds the whole body itself: {"cloudCommand": {"source":
     * ..., "cmd": "query_device_list", "targetUserId": targetUserId}, "sourcePath": "mobile"}.
     * Here source sits inside cloudCommand, and the caller passes no map that could be changed.
     */
    public void pro_share_manager_device_app(String targetUserId, AsyncTaskCallBack callback){
        HashMap<String,Object> data = new HashMap<>();
        HashMap<String,String> cloudCommand = new HashMap<>();
        // With release "13", brand "brandX", model "M1" and version name "2.4.0", this yields
        // "Android_13_brandX_M1_V2.4.0"; every other method that stamps a source builds it the
        // same way.
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));
        cloudCommand.put("cmd","query_device_list");
        cloudCommand.put("targetUserId",targetUserId);
        data.put("cloudCommand",cloudCommand);
        // sourcePath sits beside cloudCommand at the top level, not inside it; the map overload
        // below leaves both keys to the caller.
        data.put("sourcePath","mobile");

        // The body is complete before the fetch starts, so the session callback only supplies the
        // token. The method returns before anything is sent.
        Amplify.Auth.fetchAuthSession(
                result  -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_pro_share_manager_device_app", idToken, data, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            // string() reads the whole response body, which can be read only once,
                            // so the text is captured here. An empty body reaches the callback as
                            // an empty string.
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            // Network failures get the same prefix as server replies that carry
                            // errorType, so a caller can test one prefix; e.toString gives the
                            // exception class and message.
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }
    /**
     * The caller's map becomes the whole request body. Unlike the String overload, source lands at
     * the top level, and any cloudCommand or sourcePath nesting must already be in the map. The
     * map is changed in place, and an existing "source" entry is overwritten.
     */
    public void pro_share_manager_device_app(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));
        // The lambda holds a reference to the map, not a copy of it. Edits the caller makes before
        // the session arrives are sent too, so a map should be reused only after its result
        // callback has fired.
        Amplify.Auth.fetchAuthSession(
            result -> {
                String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                // The token goes to HttpUtils as a separate argument and never enters the map; the
                // map carries only the command fields and source.
                HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_pro_share_manager_device_app", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                    @Override
                    public void success(Call call, Response response) throws IOException {
                        deliverOnMainThread(callback, response.body().string());
                    }
                    @Override
                    public void failed(Call call, IOException e) {
                        deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                    }
                });
            },
            error -> sessionFailed(callback, error)
        );
    }//使用参数
    /**
     * Stamps source on the caller's map, waits for the session, posts to the
     * get_device_detail_aquax endpoint and relays the reply. Nothing is sent until the session
     * callback runs.
     */
    public void get_device_detail_aquax(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
            result -> {
                // A failed HTTP call and a failed session both end as a "LambdaUtilsError:"
                // string, but in this class only the session failure is also logged.
                String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_get_device_detail_aquax", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                    @Override
                    public void success(Call call, Response response) throws IOException {
                        deliverOnMainThread(callback, response.body().string());
                    }
                    @Override
                    public void failed(Call call, IOException e) {
                        deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                    }
                });
            },
            error -> sessionFailed(callback, error)
        );
    }//Aquax获取设备参数
    /**
     * Posts to get_device_detail. The body and reply handling are the same as in the aquax, CDA
     * and pro/plus hydro detail methods; only the endpoint path differs.
     */
    public void get_device_detail(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_get_device_detail", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }//获取设备参数
    /**
     * Returns at once. The reply text, or a "LambdaUtilsError:" string, reaches callback.onResult
     * later on the main thread, so code after this call cannot expect the result yet.
     */
    public void query_alarm_list(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    // Each request fetches the session afresh, so it sends whatever ID token
                    // Amplify currently holds; this class caches no token between calls.
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_query_alarm_list", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }//获取告警信息列表
    /**
     * Needs only an Amplify session that yields user-pool tokens. It does not read
     * amazonInterface, so it can run before init has finished.
     */
    public void query_data_record_hydrox_v2(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_query_data_record_hydrox_v2", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }
    /**
     * A null cloudCommand throws NullPointerException at the source put, in the caller's thread,
     * before any session fetch begins.
     */
    public void get_PowerBoard_Aquax(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_get_PowerBoard_Aquax", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }//AquaX获取电源板型号
    /**
     * Two calls made back to back run independently: each fetches its own session and posts its
     * own request, and their callbacks may arrive in either order.
     */
    public void get_PowerBoard_Ports_Aquax(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_get_PowerBoard_Ports_Aquax", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }//AquaX获取电源板端口数及设备名称
    /**
     * The v2 suffix is part of the endpoint path only; the body is the caller's map with source
     * added, as in the other map-based requests.
     */
    public void query_data_record_aquax_v2(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_query_data_record_aquax_v2", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }
    /**
     * The reply is passed on as unparsed text, so whether the update took effect has to be read
     * from that text by the caller.
     */
    public void update_iot_db(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_update_iot_db", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }//用于更新数据库
    /**
     * Each call writes source into the caller's map and keeps a reference to it until the post. A
     * map shared by two calls therefore carries one source value, and any later edit to it reaches
     * both requests.
     */
    public void app_plus_main_entrance(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_app_plus_main_entrance", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }
    /**
     * The errorType test in deliverOnMainThread is a plain substring match on the whole reply. Any
     * reply that contains that text, as a key or inside a value, is handed on with the error
     * prefix.
     */
    public void pro_hydro_get_device_detail(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_pro_hydro_get_device_detail", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );   //hydro获取设备参数
    }
    /**
     * The session and HTTP callbacks can run on any thread; deliverOnMainThread is the step that
     * moves the result to the main thread before onResult runs.
     */
    public void pro_hydro_get_reminder(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_pro_hydro_get_reminder", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }
    /**
     * Shares its body and reply handling with query_alarm_list and plus_hydro_query_alarm_list;
     * only the endpoint path differs.
     */
    public void pro_hydro_query_alarm_list(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_pro_hydro_query_alarm_list", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );   //Hydro获取告警信息列表
    }
    /**
     * Posts the stamped map to the get_device_detail_CDA endpoint; the callback gets the body
     * string or the prefixed error text.
     */
    public void get_device_detail_CDA(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_get_device_detail_CDA", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }//获取设备参数
    /**
     * This class does not retry. A request is one session fetch and one post, and a failure is
     * reported through the callback without a second attempt.
     */
    public void pro_aqua_get_device_detail(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_pro_aqua_get_device_detail", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }
    /**
     * The source value comes from put, so any source the caller placed in the map is replaced by
     * the device and app values.
     */
    public void pro_aqua_get_general_setting(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_pro_aqua_get_general_setting", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }
    /**
     * An empty map is accepted: after the put it holds only source, and that one-key map is sent
     * as the body.
     */
    public void pro_aqua_extern_devices(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_pro_aqua_extern_devices", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );   //外接设备
    }
    /**
     * Nests the caller's map one level deeper than its siblings: the body is {"cloudCommand":
     * {"generalSetting": map, "mac": mac}, "sourcePath": "mobile"}. Because source is added to the
     * caller's map, it ends up inside generalSetting, not next to mac.
     */
    public void AQUAXPRO_IO_Function(String mac, HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        // A new outer map is built, so the caller's map is not the body itself, although the
        // source put above still changes it.
        HashMap<String, Object> data = new HashMap<>();
        HashMap<String, Object> cloudCommand_data = new HashMap<>();
        cloudCommand_data.put("generalSetting",cloudCommand);
        cloudCommand_data.put("mac",mac);
        data.put("cloudCommand",cloudCommand_data);
        data.put("sourcePath","mobile");

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_AQUAXPRO_IO_Function", idToken, data, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }
    /**
     * Posts {"cloudCommand": setting, "sourcePath": "mobile"} to the AQUAXPRO_IO_Function
     * endpoint. The code matches the setting-only overload below line for line, so the two differ
     * only in name.
     */
    public void AQUAXPRO_IO_Function_Room(HashMap<String,Object> setting, AsyncTaskCallBack callback){
        setting.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        HashMap<String, Object> data = new HashMap<>();
        data.put("cloudCommand",setting);
        data.put("sourcePath","mobile");

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_AQUAXPRO_IO_Function", idToken, data, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }//更新Aquax设备房间信息
    /**
     * Unlike the mac overload, this one places the setting map directly under cloudCommand and
     * adds no mac key, so any device identifier has to be in the map already.
     */
    public void AQUAXPRO_IO_Function(HashMap<String,Object> setting, AsyncTaskCallBack callback){
        setting.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        HashMap<String, Object> data = new HashMap<>();
        data.put("cloudCommand",setting);
        data.put("sourcePath","mobile");

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_AQUAXPRO_IO_Function", idToken, data, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }
    /**
     * The caller's map is the body. This method adds only source and does not check which other
     * keys are present.
     */
    public void update_device_name(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_update_device_name", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }//更新设备名称
    /**
     * Posts to the delete_user_deviceslist_v2 endpoint, whose name differs from this method's name
     * by the leading u; search by the path string to find the endpoint.
     */
    public void udelete_user_deviceslist_v2(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_delete_user_deviceslist_v2", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }
    /**
     * Has the same body handling as app_plus_main_entrance; the two differ only in the endpoint
     * path.
     */
    public void app_plus_community_entrance(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_app_plus_community_entrance", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }
    /**
     * To the caller, a server reply that carries errorType and a local IOException look alike.
     * Both begin with "LambdaUtilsError:", followed by the raw JSON or by the exception text.
     */
    public void com_share_manager_camera_app(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_com_share_manager_camera_app", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }
    /**
     * In every path shown, the callback receives a non-null string: the body text, the prefixed
     * exception text, or the prefixed session error.
     */
    public void plus_hydro_get_device_detail(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_plus_hydro_get_device_detail", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }
    /**
     * Adds no key besides source, so any query parameters come entirely from the caller's map.
     */
    public void plus_hydro_query_history_record(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_plus_hydro_query_history_record", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }//PlusHydro查询历史记录
    /**
     * The mixed-case endpoint name has to stay exactly as written in the path string, because a
     * changed path would reach a different endpoint.
     */
    public void plus_hydro_get_extern_deviceDetail(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_plus_hydro_get_extern_deviceDetail", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }//PlusHydro获取子设备状态参数
    /**
     * Stamps source, waits for the session, posts, and relays the reply unchanged unless it
     * contains errorType.
     */
    public void plus_hydro_get_lines(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_plus_hydro_get_lines", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }
    /**
     * Matches plus_hydro_get_general_setting except for the endpoint path, so choosing the wrong
     * method sends the same body to the other endpoint.
     */
    public void pro_hydro_get_general_setting(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_pro_hydro_get_general_setting", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }
    /**
     * Counterpart of pro_hydro_get_general_setting with the same body and reply handling; only the
     * plus_hydro path differs.
     */
    public void plus_hydro_get_general_setting(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_plus_hydro_get_general_setting", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }
    /**
     * Has the same code as pro_aqua_query_history_record_v2 apart from the endpoint path; any
     * query fields must already be in the caller's map.
     */
    public void pro_hydro_query_history_record_v2(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_pro_hydro_query_history_record_v2", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }
    /**
     * The reply is delivered as raw text; parsing it, and telling an error from an empty result,
     * is left to the callback.
     */
    public void pro_aqua_query_history_record_v2(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_pro_aqua_query_history_record_v2", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }
    /**
     * The whole flow runs inside callbacks, so an exception thrown by onResult on the main thread
     * surfaces there, not at this call site.
     */
    public void plus_hydro_monitor_from_iot_base_post(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_plus_hydro_monitor_from_iot_base_post", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }
    /**
     * The plus_hydro counterpart of the two alarm-list methods above, with the same stamped-map
     * body and reply handling.
     */
    public void plus_hydro_query_alarm_list(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_plus_hydro_query_alarm_list", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }
    /**
     * The map may hold nothing else; only source is added, and the reply text is relayed as it
     * comes.
     */
    public void query_device_factorylist(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_query_device_factorylist", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );   //获取产品类型列表
    }
    /**
     * Keeps nothing from the reply, so a failure leaves no state in this class to undo; the caller
     * decides what to do with the error text.
     */
    public void add_User_Device(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_add_User_Device", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );   //添加新设备
    }
    /**
     * One of two requests whose reply is reshaped before delivery. Backslashes are stripped and
     * the outer characters removed before the text reaches deliverOnMainThread.
     */
    public void com_systemg_generator(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_com_systemg_generator", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            // strip escapes and the surrounding quotes of the JSON string body
                            String json = response.body().string().replace("\\", "");
                            // Example: the body text "{\"ok\":1}" becomes "{"ok":1}" after the
                            // replace, and the substring then drops the first and last characters,
                            // leaving {"ok":1}. The errorType check then runs on that stripped
                            // text.
                            deliverOnMainThread(callback, json.substring(1,json.length()-1));
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }
    /**
     * Reshapes the reply the same way as com_systemg_generator; these two methods are the only
     * ones that change the body text before delivery.
     */
    public void update_user_devicelist(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_update_user_devicelist", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            // Example: "{\"list\":[1,2]}" becomes "{"list":[1,2]}". Every
                            // backslash in the text is removed, including any inside string
                            // values.
                            String json = response.body().string().replace("\\", "");
                            // substring drops the first and last characters without checking what
                            // they are, so the text is expected to begin and end with a quote.
                            deliverOnMainThread(callback, json.substring(1,json.length()-1));
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );   //更新用户设备列表
    }
    /**
     * tentx_project takes its command entirely from the caller's map; the method adds source and
     * forwards everything else unchanged.
     */
    public void tentx_project(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_tentx_project", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );   //tentx命令
    }
    /**
     * Same flow as the other pro_hydro requests: stamp source on the caller's map, post after the
     * session arrives, and relay the body string.
     */
    public void pro_hydro_data_from_device(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_pro_hydro_data_from_device", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }

    /**
     * The map stays referenced until HttpUtils receives it, so the caller should not clear or
     * refill it right after calling.
     */
    public void pro_hydro_get_utility_setting(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_pro_hydro_get_utility_setting", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }
    /**
     * Posts to pro_hydro_get_extern_device, which is a different endpoint from
     * plus_hydro_get_extern_deviceDetail even though the two bodies are built the same way.
     */
    public void pro_hydro_get_extern_device(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_pro_hydro_get_extern_device", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }
    /**
     * A session failure arrives as "LambdaUtilsError:" plus the exception text, so the callback
     * cannot tell it apart from a network error by prefix alone.
     */
    public void pro_hydro_query_data_record_device(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_pro_hydro_query_data_record_device", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }
    /**
     * The reply text is relayed unchanged; no read status is kept in this class.
     */
    public void update_sns_readstatus(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_update_sns_readstatus", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );   //更新报警消息阅读状态
    }
    /**
     * plus_aqua_project, like tentx_project and mushx_project, takes its command entirely from the
     * caller's map plus the added source.
     */
    public void plus_aqua_project(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_plus_aqua_project", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );   //plusAqua相关
    }
    /**
     * Has the same code as x_aqua_update_output_name apart from the endpoint path; the new name
     * and its target must be in the caller's map.
     */
    public void x_hydro_update_output_name(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_x_hydro_update_output_name", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }
    /**
     * The aqua counterpart of x_hydro_update_output_name; the method adds only source and relays
     * the reply text.
     */
    public void x_aqua_update_output_name(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_x_aqua_update_output_name", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }
    /**
     * One of two requests, with mw_tm_data_storage, that add no source: the caller's map is posted
     * exactly as given and is not modified by this method.
     */
    public void pro_hydro_get_cloudline(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_pro_hydro_get_cloudline", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }
    /**
     * Stamps source and relays the reply; which templates come back depends only on the fields the
     * caller put in the map.
     */
    public void pro_hydro_get_templates(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_pro_hydro_get_templates", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );   //XHydro获取灌溉模板
    }
    /**
     * The last of the pro_hydro getters and built like them: the caller's map plus source as the
     * body, and the raw reply text delivered on the main thread.
     */
    public void pro_hydro_get_calendar(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_pro_hydro_get_calendar", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }
    /**
     * Logs the map, then posts it without adding source, so this method leaves the caller's map
     * unchanged.
     */
    public void mw_tm_data_storage(HashMap<String,Object> data, AsyncTaskCallBack callback){
        // Logs the map's toString at debug level before the session fetch, so the log shows the
        // body even if the request later fails.
        LogUtil.d(data.toString());
        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_mw_tm_data_storage", idToken, data, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }
    /**
     * Adds source, function and mac to the caller's map, replacing any entries with those names,
     * and posts that map. Example: {"temp":25} with function "read" and mac "AA" becomes
     * {"temp":25, "source":..., "function":"read", "mac":"AA"}, in HashMap order.
     */
    public void greenhouse_project(HashMap<String,Object> cloudCommand, String function, String mac, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));
        // A null function or mac is stored as a null value; this method does not check either
        // argument.
        cloudCommand.put("function",function);
        cloudCommand.put("mac",mac);

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_greenhouse_project", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }

    /**
     * Leaves the caller's map untouched and nests it under "data" in a new body. There, function
     * is fixed to "setting" and sits beside modelName and source. The endpoint is the same as for
     * the three-argument overload, but the body has a different shape.
     */
    public void greenhouse_project(HashMap<String,Object> cloudCommand, String modelName, AsyncTaskCallBack callback){
        HashMap<String, Object> data = new HashMap<>();
        data.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));
        data.put("function","setting");
        data.put("modelName",modelName);
        // The map goes in by reference, so edits the caller makes before the post still reach the
        // "data" value.
        data.put("data",cloudCommand);

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_greenhouse_project", idToken, data, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }

    /**
     * Builds the same wrapper as the map overload, but "data" holds a list. Two maps give
     * {"function":"setting", "modelName":m, "data":[{...},{...}], "source":...}, and an empty list
     * is still wrapped and posted.
     */
    public void greenhouse_project(ArrayList<HashMap<String,Object>> cloudCommand, String modelName, AsyncTaskCallBack callback){
        HashMap<String, Object> data = new HashMap<>();
        data.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));
        data.put("function","setting");
        data.put("modelName",modelName);
        data.put("data",cloudCommand);

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_greenhouse_project", idToken, data, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }

    /**
     * mushx_project stamps source on the caller's map and posts it after the session arrives; the
     * reply text goes to the callback as it comes.
     */
    public void mushx_project(HashMap<String,Object> cloudCommand, AsyncTaskCallBack callback){
        cloudCommand.put("source","Android_"+Build.VERSION.RELEASE+"_"+Build.BRAND+"_"+Build.MODEL+"_V"+ ToolUtils.getVersionName(context));

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_mushx_project", idToken, cloudCommand, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }

    /**
     * count chooses the body shape. A count of 1 gives a flat {"fileExt":"jpg"}, while any other
     * count gives a "files" list. Example: count 3 yields three {"fileExt":"jpg"} entries. A count
     * of 0 or a negative number yields an empty list.
     */
    public void s3_presign_upload(int count, AsyncTaskCallBack callback){
        HashMap<String, Object> params = new HashMap<>();
        params.put("source","Android_"+ Build.VERSION.RELEASE+"_"+ Build.BRAND+"_"+ Build.MODEL+"_V"+ ToolUtils.getVersionName(context));
        // A count of exactly 1 takes the flat form, so one file and several files reach the
        // endpoint in different shapes.
        if(count == 1){
            params.put("fileExt","jpg");
        }else{
            // Each pass adds its own map, so the entries are separate objects; the loop does not
            // run for any count below 1.
            ArrayList<HashMap<String, Object>> files = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("fileExt","jpg");
                files.add(hashMap);
            }
            params.put("files",files);
        }

        Amplify.Auth.fetchAuthSession(
                result -> {
                    String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
                    HttpUtils.getInstance().postDataAsynToNet("https://lambda-api.example/prod/appapi_s3_presign_upload", idToken, params, new HttpUtils.MyNetCall() {
                        @Override
                        public void success(Call call, Response response) throws IOException {
                            deliverOnMainThread(callback, response.body().string());
                        }
                        @Override
                        public void failed(Call call, IOException e) {
                            deliverOnMainThread(callback, "LambdaUtilsError:" + e.toString());
                        }
                    });
                },
                error -> sessionFailed(callback, error)
        );
    }
}
