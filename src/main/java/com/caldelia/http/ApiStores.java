/*
 * The backend's REST calls, one method per call the app makes. Every reply is a BaseBean whose
 * data has the type given here.
 */
package com.caldelia.http;

import com.caldelia.entity.Ask_detail_ListBean;
import com.caldelia.entity.CaiShuiBean;
import com.caldelia.entity.CarBean;
import com.caldelia.entity.CarDateTimeBean;
import com.caldelia.entity.CarMangerBean;
import com.caldelia.entity.CarMangerEntity;
import com.caldelia.entity.CarRoteDataBean;
import com.caldelia.entity.DataLineBean;
import com.caldelia.entity.FengJiStatusEntity;
import com.caldelia.entity.HeadDataBean;
import com.caldelia.entity.HistoryBookEntity;
import com.caldelia.entity.KongxianCarBean;
import com.caldelia.entity.KqWeatherBean;
import com.caldelia.entity.MatterDetialEntity;
import com.caldelia.entity.MenuDataBean;
import com.caldelia.entity.MessageDetailEntity;
import com.caldelia.entity.MessageListEntity;
import com.caldelia.entity.ModelEntry;
import com.caldelia.entity.PartListBean;
import com.caldelia.entity.PartListEntity;
import com.caldelia.entity.PenLinBean;
import com.caldelia.entity.PenLinRecordBean;
import com.caldelia.entity.PenLinStaus;
import com.caldelia.entity.PenlinDetailBean;
import com.caldelia.entity.SaShuiHuiFangBean;
import com.caldelia.entity.SashuiRecordBean;
import com.caldelia.entity.SashuiTaskBean;
import com.caldelia.entity.SearchRecordEntity;
import com.caldelia.entity.SensorDeviceBean;
import com.caldelia.entity.User;
import com.caldelia.entity.VerSionEntity;
import com.caldelia.entity.WaringBean;
import com.caldelia.entity.WeatherHistoryBean;
import com.caldelia.entity.ZhiqinCarBean;
import com.caldelia.location.base.BaseBean;
import com.caldelia.location.bean.CollectEntity;
import com.caldelia.location.bean.DataBean;
import com.caldelia.location.bean.DefendDataBean;
import com.caldelia.location.bean.EquipmentBean;
import com.caldelia.location.bean.HistroyDataBean;
import com.caldelia.location.bean.LineChartBean;
import com.caldelia.location.bean.OreDefendBean;
import com.caldelia.location.bean.OreSiteDetailBean;
import com.caldelia.location.bean.OreSiteListBean;
import com.caldelia.location.bean.PunchCardEntity;
import com.caldelia.location.bean.QuestionEntity;
import com.caldelia.location.bean.RatioBean;
import com.caldelia.location.bean.SensorBean;
import com.caldelia.location.bean.SensorDataBean;
import com.caldelia.location.bean.SensorInFormation;
import com.caldelia.location.bean.SensorListBean;
import com.caldelia.location.bean.SensorSiteBean;
import com.caldelia.location.bean.ToastBean;
import com.caldelia.location.bean.TrueQuestionBean;
import com.caldelia.location.bean.UserBean;
import com.caldelia.location.bean.WaringDeviceBean;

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

    /** One page of the alarms of a category (type 1 sensor, 2 sprinkler, 3 spray). */
    @FormUrlEncoded
    @POST("app/alarm/list")
    Single<BaseBean<WaringBean>> Waring_list(@Field("type") String type, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /** One page of the alarm messages of the defend id. */
    @FormUrlEncoded
    @POST("app/alarm/messages")
    Single<BaseBean<WaringDeviceBean>> WaringDevice_list(@Field("oreInfoId") String oreInfoId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /** The number of alarms of the defend id. */
    @FormUrlEncoded
    @POST("app/alarm/count")
    Single<BaseBean<ToastBean>> get_waringNumber(@Field("oreInfoId") String oreInfoId);

    /** The workbench header: unread messages, dust pass rate and average, sensor tiles. */
    @FormUrlEncoded
    @POST("app/workbench/head")
    Single<BaseBean<HeadDataBean>> head_data(@Field("oreInfoId") String oreInfoId);

    /** The organisation's name and logo and the workbench menu the user may open. */
    @FormUrlEncoded
    @POST("app/workbench/menu")
    Single<BaseBean<MenuDataBean>> menu_list(@Field("oreInfoId") String oreInfoId);

    /** The vehicles on duty with their current runs; key filters by name or plate. */
    @FormUrlEncoded
    @POST("app/sprinkler/onDuty")
    Single<BaseBean<ZhiqinCarBean>> zhiqin_car_list(@Field("key") String key);

    /** The newest app version (the app sends an empty appType). */
    @FormUrlEncoded
    @POST("app/version")
    Single<BaseBean<VerSionEntity>> get_version(@Field("appType") String appType);

    /** The user's recent searches and the popular ones (the app sends an empty type). */
    @FormUrlEncoded
    @POST("app/search/record")
    Single<BaseBean<SearchRecordEntity>> searchRecord(@Field("type") String type);

    /** One page of the study items whose title contains the key. */
    @FormUrlEncoded
    @POST("app/study/list")
    Single<BaseBean<PartListEntity>> studyList(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("key") String key);

    /** One page of the questions (matter) whose title contains the key. */
    @FormUrlEncoded
    @POST("app/matter/list")
    Single<BaseBean<PartListEntity>> askList(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("key") String key);

    /** One page of the news items (classic) whose title contains the key. */
    @FormUrlEncoded
    @POST("app/classic/list")
    Single<BaseBean<PartListEntity>> classicList(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("key") String key);

    /** One page of the stories (text) whose title contains the key. */
    @FormUrlEncoded
    @POST("app/text/list")
    Single<BaseBean<PartListEntity>> textList(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("key") String key);

    /** One page of the dictionary entries (dict) whose title contains the key. */
    @FormUrlEncoded
    @POST("app/dict/list")
    Single<BaseBean<PartListEntity>> dictList(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("key") String key);

    /** A question's detail, with whether the user has it as a favourite. */
    @FormUrlEncoded
    @POST("app/matter/detail")
    Single<BaseBean<MatterDetialEntity>> matterDetail(@Field("id") int id);

    @FormUrlEncoded
    @POST("app/text/detail")
    Single<BaseBean<MatterDetialEntity>> textDetail(@Field("id") int id);

    @FormUrlEncoded
    @POST("app/dict/detail")
    Single<BaseBean<MatterDetialEntity>> dictDetail(@Field("id") int id);

    @FormUrlEncoded
    @POST("app/classic/detail")
    Single<BaseBean<MatterDetialEntity>> classicDetail(@Field("id") int id);

    /** Makes the item (id of that type) one of the user's favourites. */
    @FormUrlEncoded
    @POST("app/collect/add")
    Single<BaseBean<String>> addCollect(@Field("id") int id, @Field("type") String type);

    /** Removes the item from the user's favourites. */
    @FormUrlEncoded
    @POST("app/collect/cancel")
    Single<BaseBean<String>> cancelCollect(@Field("id") int id);

    /** One question thread: the question with its photos and the replies with theirs. */
    @FormUrlEncoded
    @POST("app/matter/thread")
    Single<BaseBean<Ask_detail_ListBean>> ask_list_detail(@Field("id") int id);

    /** One page of the user's favourites of a type ("text" or "matter"), newest first. */
    @FormUrlEncoded
    @POST("app/fond")
    Single<BaseBean<CollectEntity>> fond(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("type") String type);

    /** Removes the user's favourites with these ids (one, or several joined by commas). */
    @FormUrlEncoded
    @POST("app/fond/del")
    Single<BaseBean<String>> fond_del(@Field("ids") String ids);

    /** One page of the texts the user read lately, newest first, split into today and before. */
    @FormUrlEncoded
    @POST("app/play/book")
    Single<BaseBean<HistoryBookEntity>> play_book(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /** One page of the questions the user read lately, as play_book. */
    @FormUrlEncoded
    @POST("app/play/matter")
    Single<BaseBean<HistoryBookEntity>> play_matter(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /** Clears the user's recent texts (0) or questions (1). */
    @FormUrlEncoded
    @POST("app/play/dels")
    Single<BaseBean<String>> play_dels(@Field("type") int type);

    /** One page of the user's punch-card records, newest first. */
    @FormUrlEncoded
    @POST("app/clock")
    Single<BaseBean<PunchCardEntity>> clock(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/clock/del")
    Single<BaseBean<String>> clock_del(@Field("id") int id);

    /** Clears the user's punch-card records (type 0: all of them). */
    @FormUrlEncoded
    @POST("app/clock/dels")
    Single<BaseBean<String>> clock_dels(@Field("type") int type);

    /** One page of the common questions. */
    @FormUrlEncoded
    @POST("app/question")
    Single<BaseBean<QuestionEntity>> question(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /** The service phone number of the user's enterprise. */
    @FormUrlEncoded
    @POST("app/service/phone")
    Single<BaseBean<String>> service_phone(@Field("type") String type);

    /** One page of the practice papers of a type (and a category). */
    @FormUrlEncoded
    @POST("app/paper/list")
    Single<BaseBean<List<TrueQuestionBean>>> true_question(@Field("pageNo") int pageNo, @Field("type") String type, @Field("catid") String catid);

    /** Sends the user's feedback with an image address and a contact (location FeedbackActivity). */
    @FormUrlEncoded
    @POST("app/feedback")
    Single<BaseBean<String>> feedback(@Field("question") String question, @Field("image") String image, @Field("content") String content);

    /** Sends a suggestion text alone (the account tab's feedback screen). */
    @FormUrlEncoded
    @POST("app/feedback/text")
    Single<BaseBean<DataBean>> feedback(@Field("question") String question);

    /** Asks a question with an image address and a contact. */
    @FormUrlEncoded
    @POST("app/matter/add")
    Single<BaseBean<String>> matter_add(@Field("question") String question, @Field("image") String image, @Field("content") String content);

    /** The account tab's menu rows the user may open, each with the path of its screen. */
    @FormUrlEncoded
    @POST("app/permission/app")
    Single<BaseBean<MenuDataBean>> findappPermissionu(@Field("type") String type);

    /** The signed-in user's profile (the token header names the user). */
    @FormUrlEncoded
    @POST("app/user/info")
    Single<BaseBean<User>> info(@Field("token") String token);

    /** Sets the avatar to an uploaded image, named by its cover's less value. */
    @FormUrlEncoded
    @POST("app/user/avatar")
    Single<BaseBean<String>> update(@Field("avatar") String avatar);

    /** 0 unknown, 1 male, 2 female. */
    @FormUrlEncoded
    @POST("app/user/sex")
    Single<BaseBean<String>> updateSex(@Field("sex") int sex);

    @FormUrlEncoded
    @POST("app/user/region")
    Single<BaseBean<String>> updateRegion_id(@Field("region_id") int regionId);

    /** Sets the avatar from a Base64 picture and, when one is given, the nickname. */
    @FormUrlEncoded
    @POST("app/user/set")
    Single<BaseBean<String>> setUserInfo(@Field("pic") String pic, @Field("name") String name);

    @FormUrlEncoded
    @POST("app/password/change")
    Single<BaseBean<DataBean>> change_password(@Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);

    /** The help page (HTML) of the enterprise. */
    @FormUrlEncoded
    @POST("app/help")
    Single<BaseBean<DataBean>> help_data(@Field("oreInfoId") String oreInfoId);

    /** A web page (HTML) of the account tab, by its type. */
    @FormUrlEncoded
    @POST("app/page")
    Single<BaseBean<DataBean>> web_detail(@Field("type") String type);

    /** One page of the messages, newest first. */
    @FormUrlEncoded
    @POST("app/message/list")
    Single<BaseBean<MessageListEntity>> get_Message_List(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /** A notice's detail; reading it counts one more reader. */
    @FormUrlEncoded
    @POST("app/message/detail")
    Single<BaseBean<MessageDetailEntity>> getMessageDetail(@Field("id") String id);

    /** Sends an SMS code to the form's mobile; the form carries its time and sign. */
    @POST("app/sms/sign")
    Single<BaseBean<String>> getSignedCode(@Body RequestBody form);
}
