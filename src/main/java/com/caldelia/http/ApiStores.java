/*
 * The backend's REST calls, one method per call the app makes. Every reply is a BaseBean whose
 * data has the type given here.
 */
package com.caldelia.http;

import com.caldelia.entity.CaiShuiBean;
import com.caldelia.entity.CarBean;
import com.caldelia.entity.CarDateTimeBean;
import com.caldelia.entity.CarMangerBean;
import com.caldelia.entity.CarMangerEntity;
import com.caldelia.entity.CarRoteDataBean;
import com.caldelia.entity.DataLineBean;
import com.caldelia.entity.FengJiStatusEntity;
import com.caldelia.entity.KongxianCarBean;
import com.caldelia.entity.KqWeatherBean;
import com.caldelia.entity.ModelEntry;
import com.caldelia.entity.PartListBean;
import com.caldelia.entity.PenLinBean;
import com.caldelia.entity.PenLinRecordBean;
import com.caldelia.entity.PenLinStaus;
import com.caldelia.entity.PenlinDetailBean;
import com.caldelia.entity.SaShuiHuiFangBean;
import com.caldelia.entity.SashuiRecordBean;
import com.caldelia.entity.SashuiTaskBean;
import com.caldelia.entity.SensorDeviceBean;
import com.caldelia.entity.WeatherHistoryBean;
import com.caldelia.location.base.BaseBean;
import com.caldelia.location.bean.DataBean;
import com.caldelia.location.bean.DefendDataBean;
import com.caldelia.location.bean.EquipmentBean;
import com.caldelia.location.bean.HistroyDataBean;
import com.caldelia.location.bean.LineChartBean;
import com.caldelia.location.bean.OreDefendBean;
import com.caldelia.location.bean.OreSiteDetailBean;
import com.caldelia.location.bean.OreSiteListBean;
import com.caldelia.location.bean.RatioBean;
import com.caldelia.location.bean.SensorBean;
import com.caldelia.location.bean.SensorDataBean;
import com.caldelia.location.bean.SensorInFormation;
import com.caldelia.location.bean.SensorListBean;
import com.caldelia.location.bean.SensorSiteBean;
import com.caldelia.location.bean.UserBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface ApiStores {
    /** Sends an SMS code to the phone (login screen). */
    @FormUrlEncoded
    @POST("app/sms/send")
    Single<BaseBean<ModelEntry>> getPhoneCode(@Field("phone") String phone);

    /** Sends an SMS code to the phone (code login, binding, register, reset). */
    @FormUrlEncoded
    @POST("app/sms/code")
    Single<BaseBean<String>> getVerificationCode(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("app/login/code")
    Single<BaseBean<UserBean>> loginCode(@Field("phone") String phone, @Field("code") String code, @Field("type") int type);

    /** Login by phone and the SMS code sent to it. */
    @FormUrlEncoded
    @POST("app/login/phone")
    Single<BaseBean<UserBean>> loginPass(@Field("phone") String phone, @Field("code") String code);

    /** Login by account (or phone) and password. */
    @FormUrlEncoded
    @POST("app/login/password")
    Single<BaseBean<UserBean>> loginPass1(@Field("account") String account, @Field("password") String password);

    /** Login by a WeChat openId; code "10008" when no account is bound to it yet. */
    @FormUrlEncoded
    @POST("app/login/wx")
    Single<BaseBean<UserBean>> wxLogin(@Field("openId") String openId);

    /** Binds the openId to the account that last proved its phone with a code. */
    @FormUrlEncoded
    @POST("app/wx/bind")
    Single<BaseBean<String>> bindWx(@Field("openId") String openId, @Field("accessToken") String accessToken);

    @FormUrlEncoded
    @POST("app/register")
    Single<BaseBean<String>> register(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);

    @FormUrlEncoded
    @POST("app/password/reset")
    Single<BaseBean<String>> forgetPassword(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);

    /** One page of the monitoring sites of a mining enterprise (oreInfoId). */
    @FormUrlEncoded
    @POST("app/oreSite/list")
    Single<BaseBean<OreSiteListBean>> OreSite_list(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("oreInfoId") String oreInfoId);

    /** One page of the sites whose name or number contains the key. */
    @FormUrlEncoded
    @POST("app/oreSite/search")
    Single<BaseBean<OreSiteListBean>> search_OreSite_list(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("oreInfoId") String oreInfoId, @Field("key") String key);

    @FormUrlEncoded
    @POST("app/oreSite/detail")
    Single<BaseBean<OreSiteDetailBean>> getOre_data(@Field("oreSiteId") String oreSiteId);

    /** Saves the JSON part "oreSite"; one without an OreSiteId is added as a new site. */
    @Multipart
    @POST("app/oreSite/update")
    Single<BaseBean<PartListBean.CoversBean>> updateOreSite(@PartMap Map<String, RequestBody> params);

    /** The site's sensors with the highest/lowest series of the first one. */
    @FormUrlEncoded
    @POST("app/sensor/bySite")
    Single<BaseBean<SensorDeviceBean>> findOreSensorsBySiteId(@Field("oreSiteId") String oreSiteId);

    @FormUrlEncoded
    @POST("app/sensor/line")
    Single<BaseBean<DataLineBean>> get_line_Dta(@Field("sensorType") String sensorType);

    /** One page of a sensor's readings. */
    @FormUrlEncoded
    @POST("app/sensor/history")
    Single<BaseBean<HistroyDataBean>> history_data(@Field("sensorId") String sensorId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/device/all")
    Single<BaseBean<List<EquipmentBean>>> All_Device_list(@Field("oreSiteId") String oreSiteId);

    @FormUrlEncoded
    @POST("app/spray/state")
    Single<BaseBean<PenLinStaus>> get_penlin_staus(@Field("oreSiteId") String oreSiteId);

    /** Binds a host device and its card number to a site with the chosen sensor types. */
    @FormUrlEncoded
    @POST("app/device/bind")
    Single<BaseBean<DataBean>> bind_device(@Field("deviceId") String deviceId, @Field("cardId") String cardId, @Field("oreSiteId") String oreSiteId, @Field("sensorTypes") String sensorTypes);

    @FormUrlEncoded
    @POST("app/coefficient")
    Single<BaseBean<RatioBean>> coefficient_data(@Field("oreSiteId") String oreSiteId, @Field("count") String count);

    @FormUrlEncoded
    @POST("app/coefficient/submit")
    Single<BaseBean<DataBean>> submit_coefficient_data(@Field("values") String values, @Field("oreSiteId") String oreSiteId, @Field("count") String count, @Field("coefficient") String coefficient);

    /** The mining enterprise's record (name, address, altitude, position). */
    @FormUrlEncoded
    @POST("app/oreInfo/detail")
    Single<BaseBean<DefendDataBean>> getDefend_data(@Field("oreInfoId") String oreInfoId);

    /** Saves the JSON part "oreInfo" with an image file. */
    @Multipart
    @POST("app/oreInfo/update")
    Single<BaseBean<PartListBean.CoversBean>> uploadImage(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    /** A site's installation record with its two images. */
    @FormUrlEncoded
    @POST("app/oreSite/install")
    Single<BaseBean<OreDefendBean>> getOreDefend_data(@Field("oreSiteId") String oreSiteId);

    @Multipart
    @POST("app/oreSite/install/update")
    Single<BaseBean<PartListBean.CoversBean>> uploadDataDenfend(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part equipmentImg, @Part MultipartBody.Part installImg);

    /** One page of a site's sensors: all of them ("suoyou") or those of the given host device. */
    @FormUrlEncoded
    @POST("app/sensor/page")
    Single<BaseBean<SensorDataBean>> oldfindOreSensorsBySiteId(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("oreSiteId") String oreSiteId, @Field("sensorId") String sensorId);

    /** The sensors of one type at all sites of the defend id. */
    @FormUrlEncoded
    @POST("app/sensor/byType")
    Single<BaseBean<List<SensorSiteBean>>> sensor_type_list(@Field("oreInfoId") String oreInfoId, @Field("sensorType") String sensorType);

    /** A site's sensors (all of them when sensorId is empty). */
    @FormUrlEncoded
    @POST("app/sensor/all")
    Single<BaseBean<List<SensorListBean>>> findAllSensors(@Field("oreSiteId") String oreSiteId, @Field("sensorId") String sensorId);

    /** The sensors of a site with the types they measure. */
    @FormUrlEncoded
    @POST("app/sensor/belongs")
    Single<BaseBean<SensorListBean>> findBelongssensor(@Field("oreSiteId") String oreSiteId);

    /** The sites of the defend id as rows. */
    @FormUrlEncoded
    @POST("app/oreSite/belongs")
    Single<BaseBean<EquipmentBean>> findBelongssite(@Field("oreInfoId") String oreInfoId);

    @FormUrlEncoded
    @POST("app/oreSite/all")
    Single<BaseBean<List<EquipmentBean>>> AllSite_list(@Field("oreInfoId") String oreInfoId);

    /** A sensor's alarm thresholds and whether its alarm is on. */
    @FormUrlEncoded
    @POST("app/sensor/threshold")
    Single<BaseBean<SensorBean>> getSensor_data(@Field("sensorId") String sensorId);

    @FormUrlEncoded
    @POST("app/sensor/threshold/save")
    Single<BaseBean<DataBean>> save_sensor_data(@Field("thresholdUp") String thresholdUp, @Field("thresholdDown") String thresholdDown, @Field("warningOpen") int warningOpen, @Field("sensorId") String sensorId);

    /** Unbinds a sensor from its site. */
    @FormUrlEncoded
    @POST("app/sensor/delete")
    Single<BaseBean<DataBean>> dele_device(@Field("oreSensorId") String oreSensorId);

    /** A sensor's (oreSensorId) highest, lowest and average curves for a month (showType 1, "yyyy-MM") or a day (2, "yyyy-MM-dd"). */
    @FormUrlEncoded
    @POST("app/sensor/curve")
    Single<BaseBean<LineChartBean>> findDataAveMaxMinByTime(@Field("sensorId") String sensorId, @Field("time") String time, @Field("showType") int showType);

    /** The same curves chosen by host device and sensor type; showType 0 is a year ("yyyy"). */
    @FormUrlEncoded
    @POST("app/sensor/curve/type")
    Single<BaseBean<LineChartBean>> get_CurveInformation_data(@Field("sensorId") String sensorId, @Field("sensorType") String sensorType, @Field("showType") int showType, @Field("time") String time, @Field("dataType") String dataType);

    /** The weather station's sensor types with their latest readings. */
    @FormUrlEncoded
    @POST("app/weather/history")
    Single<BaseBean<WeatherHistoryBean>> querySeosorHistory(@Field("oreInfoId") String oreInfoId);

    /** The daily highest and lowest readings of one sensor type. */
    @FormUrlEncoded
    @POST("app/weather/line")
    Single<BaseBean<DataLineBean>> get_findDataAveMaxMintype(@Field("sensorType") String sensorType, @Field("oreInfoId") String oreInfoId);

    /** Air quality and weather readings with the dust curve. */
    @FormUrlEncoded
    @POST("app/weather/air")
    Single<BaseBean<KqWeatherBean>> get_kq_qixiang(@Field("oreInfoId") String oreInfoId);

    /** The sites' sensors with the day's weather and the site's own weather readings. */
    @FormUrlEncoded
    @POST("app/weather/devices")
    Single<BaseBean<SensorInFormation>> device_list(@Field("oreInfoId") String oreInfoId);

    /** Saves a site's wind direction. */
    @FormUrlEncoded
    @POST("app/oreSite/windDirection")
    Single<BaseBean<DataBean>> update_wind_direction(@Field("oreSiteId") String oreSiteId, @Field("windDirection") String windDirection);

    /** The frequency converter (fan) read by a sensor. */
    @FormUrlEncoded
    @POST("app/fan/state")
    Single<BaseBean<FengJiStatusEntity>> getFengJi_status(@Field("sensorId") String sensorId);

    /** Sends a command (such as frequencyModification) with its value to the fan. */
    @FormUrlEncoded
    @POST("app/fan/control")
    Single<BaseBean<DataBean>> Control_FengJi_status(@Field("sensorId") String sensorId, @Field("command") String command, @Field("value") String value);

    /** The spray devices of the defend id. */
    @FormUrlEncoded
    @POST("app/spray/list")
    Single<BaseBean<PenLinBean>> get_penlin(@Field("oreInfoId") String oreInfoId);

    /** One spray device's valves. */
    @FormUrlEncoded
    @POST("app/spray/detail")
    Single<BaseBean<PenlinDetailBean>> get_one_penlin(@Field("id") String id);

    /** Opens or closes a valve; the body is the JSON command. */
    @POST("app/spray/control")
    Single<BaseBean<ModelEntry>> penlin_control_up(@Body RequestBody body);

    @FormUrlEncoded
    @POST("app/spray/records")
    Single<BaseBean<PenLinRecordBean>> penlin_record_list(@Field("id") String id, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /** The cameras of the defend id and the video service token. */
    @FormUrlEncoded
    @POST("app/video/list")
    Single<BaseBean<SashuiRecordBean>> sashui_video_list(@Field("oreInfoId") String oreInfoId);

    /** The sprinkler vehicles of the defend id. */
    @FormUrlEncoded
    @POST("app/car/list")
    Single<BaseBean<CarMangerEntity>> car_list2(@Field("oreInfoId") String oreInfoId);

    /** The sprinkler vehicles with their driver, position, state and current run; key filters by name or plate. */
    @FormUrlEncoded
    @POST("app/sprinkler/list")
    Single<BaseBean<CarBean>> car_list(@Field("key") String key);

    /** The fleet summary: vehicles online and in all, amount sprinkled, vehicles out. */
    @FormUrlEncoded
    @POST("app/sprinkler/summary")
    Single<BaseBean<CarMangerBean>> get_car_data(@Field("oreInfoId") String oreInfoId);

    /** The sites and planned routes of the operations map. */
    @FormUrlEncoded
    @POST("app/sprinkler/routes")
    Single<BaseBean<CarRoteDataBean>> get_rotedata(@Field("oreInfoId") String oreInfoId);

    /** The vehicles the user can take a task with. */
    @FormUrlEncoded
    @POST("app/sprinkler/idle")
    Single<BaseBean<KongxianCarBean>> kongxian_car_list(@Field("userId") String userId);

    /** The sprinkling tasks; key filters by name. */
    @FormUrlEncoded
    @POST("app/task/list")
    Single<BaseBean<SashuiTaskBean>> sashui_task_list(@Field("key") String key);

    /** Takes a task with a vehicle; the reply's sprinklerRecordId is the run it starts. */
    @FormUrlEncoded
    @POST("app/task/confirm")
    Single<BaseBean<DataBean>> get_sure_job(@Field("userId") String userId, @Field("taskId") String taskId, @Field("sprinklerId") String sprinklerId);

    /** A run's track points after coordinateId (0: all), its route, sites and what is left. */
    @FormUrlEncoded
    @POST("app/duty/track")
    Single<BaseBean<SaShuiHuiFangBean>> duty_now_list(@Field("sprinklerRecordId") String sprinklerRecordId, @Field("clientId") String clientId, @Field("coordinateId") int coordinateId);

    /** Ends the run. */
    @FormUrlEncoded
    @POST("app/duty/end")
    Single<BaseBean<DataBean>> end_duty(@Field("sprinklerRecordId") String sprinklerRecordId);

    /** Cancels the run and hands its task back. */
    @FormUrlEncoded
    @POST("app/duty/cancel")
    Single<BaseBean<DataBean>> return_duty(@Field("sprinklerRecordId") String sprinklerRecordId);

    /** A finished run's whole track, for the playback. */
    @FormUrlEncoded
    @POST("app/duty/playback")
    Single<BaseBean<SaShuiHuiFangBean>> sashui_huifang(@Field("sprinklerRecordId") String sprinklerRecordId);

    /** One vehicle's finished runs, a page at a time. */
    @FormUrlEncoded
    @POST("app/sprinkler/records")
    Single<BaseBean<SashuiRecordBean>> sashui_record_list(@Field("sprinklerId") String sprinklerId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /** One vehicle's runs on a day (date as year-month-day). */
    @FormUrlEncoded
    @POST("app/sprinkler/records/byDate")
    Single<BaseBean<CarDateTimeBean>> findVehicleByDate(@Field("sprinklerId") String sprinklerId, @Field("date") String date);

    /** The water-collection points, a page at a time. */
    @FormUrlEncoded
    @POST("app/waterPoint/list")
    Single<BaseBean<CaiShuiBean>> get_cs__data(@Field("pageNo") String pageNo, @Field("pageSize") String pageSize);

    /** Saves a water-collection point: the point as JSON ("jsondata") and its photo ("waterPointimg", may be empty). */
    @Multipart
    @POST("app/waterPoint/update")
    Single<BaseBean<DataBean>> submit_caishui(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);
}
