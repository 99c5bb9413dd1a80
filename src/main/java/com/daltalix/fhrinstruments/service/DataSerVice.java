/*
 * Wraps the app's server endpoints as asynchronous Volley requests. Each request method asks
 * UrlAdr for the endpoint URL, pairs it with an anonymous Gson TypeToken naming the expected
 * Result or ResultNews wrapper, and adds a GsonListRequest to the shared queue on MyApp_. A
 * response reaches the app in one of two ways: a listener passed in by the caller receives the
 * parsed object directly, or the inner VolleyListener checks the Result, stamps it with a method
 * tag and posts it, or an ErrorEvent, on the shared event bus, where screens pick it out by that
 * tag. Many methods first post ShowLoading on the same bus. The singleton bean keeps no mutable
 * state of its own; the queue and the bus on MyApp_ are the only shared state.
 */
package com.daltalix.fhrinstruments.service;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonListRequest;
import com.android.volley.toolbox.MultipartRequest;
import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.AdvisoryListInfo;
import com.daltalix.fhrinstruments.bean.response.AppointOrder;
import com.daltalix.fhrinstruments.bean.response.BChaoInfo;
import com.daltalix.fhrinstruments.bean.response.BabyChangeInfo;
import com.daltalix.fhrinstruments.bean.response.BloodGlucoseInfo;
import com.daltalix.fhrinstruments.bean.response.BloodPressureInfo;
import com.daltalix.fhrinstruments.bean.response.BuildAlbumInfo;
import com.daltalix.fhrinstruments.bean.response.Channel;
import com.daltalix.fhrinstruments.bean.response.ChooseInterface;
import com.daltalix.fhrinstruments.bean.response.CircleNewInfo;
import com.daltalix.fhrinstruments.bean.response.CircleSubscribe;
import com.daltalix.fhrinstruments.bean.response.CloudRecorderInfo;
import com.daltalix.fhrinstruments.bean.response.CollectionDocInfo;
import com.daltalix.fhrinstruments.bean.response.CommentProblem;
import com.daltalix.fhrinstruments.bean.response.CommentProblemList;
import com.daltalix.fhrinstruments.bean.response.CommentsInfo;
import com.daltalix.fhrinstruments.bean.response.ConsumeRecord;
import com.daltalix.fhrinstruments.bean.response.DestationCurriculum;
import com.daltalix.fhrinstruments.bean.response.DeviceInfo;
import com.daltalix.fhrinstruments.bean.response.DiaryInfo;
import com.daltalix.fhrinstruments.bean.response.DoctorDetail;
import com.daltalix.fhrinstruments.bean.response.DoctorInfo;
import com.daltalix.fhrinstruments.bean.response.DoctorInfoFor160;
import com.daltalix.fhrinstruments.bean.response.DoctorRegistInfo;
import com.daltalix.fhrinstruments.bean.response.DoctorRegistOrderInfo;
import com.daltalix.fhrinstruments.bean.EletronicInfo;
import com.daltalix.fhrinstruments.bean.EletronicType;
import com.daltalix.fhrinstruments.bean.EletronicTypeList;
import com.daltalix.fhrinstruments.bean.EquipmentInfo;
import com.daltalix.fhrinstruments.bean.FansInfo;
import com.daltalix.fhrinstruments.bean.FetalListInfo;
import com.daltalix.fhrinstruments.bean.FindFHRinfo;
import com.daltalix.fhrinstruments.bean.FirstCheckFirstInfo;
import com.daltalix.fhrinstruments.bean.FormInfo;
import com.daltalix.fhrinstruments.bean.FunGameInfo;
import com.daltalix.fhrinstruments.bean.HasbandFirst;
import com.daltalix.fhrinstruments.bean.HateRateDayInfo;
import com.daltalix.fhrinstruments.bean.HateRateWeekInfo;
import com.daltalix.fhrinstruments.bean.HealthManageInfo;
import com.daltalix.fhrinstruments.bean.HealthToolInfo;
import com.daltalix.fhrinstruments.bean.HomeAdvertising;
import com.daltalix.fhrinstruments.bean.HomeChannelNews;
import com.daltalix.fhrinstruments.bean.HomeInfo;
import com.daltalix.fhrinstruments.bean.response.HospitalAndMajorInfo;
import com.daltalix.fhrinstruments.bean.HospitalDescription;
import com.daltalix.fhrinstruments.bean.HospitalDetailInfo;
import com.daltalix.fhrinstruments.bean.HospitalInfo;
import com.daltalix.fhrinstruments.bean.HospitalInfoFor160;
import com.daltalix.fhrinstruments.bean.response.HospitalMajor;
import com.daltalix.fhrinstruments.bean.HotKeyWord;
import com.daltalix.fhrinstruments.bean.MajorInfoFor160;
import com.daltalix.fhrinstruments.bean.MomChangeInfo;
import com.daltalix.fhrinstruments.bean.MomInteractiveInfo;
import com.daltalix.fhrinstruments.bean.MomPlan;
import com.daltalix.fhrinstruments.bean.MonSerchInfo;
import com.daltalix.fhrinstruments.bean.MonitorInfo;
import com.daltalix.fhrinstruments.bean.MonitorItemInfo;
import com.daltalix.fhrinstruments.bean.response.NationInfo;
import com.daltalix.fhrinstruments.bean.NewsChannelInfo;
import com.daltalix.fhrinstruments.bean.NewsCommentInfo;
import com.daltalix.fhrinstruments.bean.NewsInfo;
import com.daltalix.fhrinstruments.bean.NewsListInfo;
import com.daltalix.fhrinstruments.bean.NewsTopicInfo;
import com.daltalix.fhrinstruments.bean.response.NewsTopicListInfo;
import com.daltalix.fhrinstruments.bean.response.OximeterRecord;
import com.daltalix.fhrinstruments.bean.PayInfo;
import com.daltalix.fhrinstruments.bean.PostDetail;
import com.daltalix.fhrinstruments.bean.PostReplyInfo;
import com.daltalix.fhrinstruments.bean.PregnancyCheckInfo;
import com.daltalix.fhrinstruments.bean.PregnancyCheckListInfo;
import com.daltalix.fhrinstruments.bean.PregnantFirst;
import com.daltalix.fhrinstruments.bean.PrivateDoctorDetailInfo;
import com.daltalix.fhrinstruments.bean.ProvinceInfo;
import com.daltalix.fhrinstruments.bean.PushInfo;
import com.daltalix.fhrinstruments.bean.PushMsgInfo;
import com.daltalix.fhrinstruments.bean.ReplyMessage;
import com.daltalix.fhrinstruments.bean.ReportInfo;
import com.daltalix.fhrinstruments.bean.response.ReservationOrderId;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.ResultNews;
import com.daltalix.fhrinstruments.bean.ShareBean;
import com.daltalix.fhrinstruments.bean.SystemMessage;
import com.daltalix.fhrinstruments.bean.TemperatureInfo;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.bean.UserProblemInfo;
import com.daltalix.fhrinstruments.bean.VerificationInfo;
import com.daltalix.fhrinstruments.bean.VersionInfo;
import com.daltalix.fhrinstruments.bean.WeightInfo;
import com.daltalix.fhrinstruments.bean.request.DocRegistOrderRequestInfo;
import com.daltalix.fhrinstruments.bean.request.UserEditSave;
import com.daltalix.fhrinstruments.bean.request.UserUpdata;
import com.daltalix.fhrinstruments.eventtype.ErrorEvent;
import com.daltalix.fhrinstruments.eventtype.EventRequestOk;
import com.daltalix.fhrinstruments.eventtype.ShowLoading;
import com.daltalix.fhrinstruments.music.bean.MusicInfo;
import com.daltalix.fhrinstruments.tools.L;
import com.daltalix.fhrinstruments.tools.Tools;
import com.daltalix.fhrinstruments.unit.UrlAdr;

import java.io.File;
import java.lang.reflect.Type;

import org.androidannotations.annotations.EBean;

/**
 * 网络接口请求
 * 
 */
@EBean(scope = EBean.Scope.Singleton)
public class DataSerVice {
	/**
	 * 获取胎心记录
	 */
	public void get_user_record_list(String userid, int page_size, int page_index, Response.Listener<Result<CloudRecorderInfo>> l, Response.ErrorListener e) {
		// The anonymous TypeToken subclass keeps the full generic type Result<CloudRecorderInfo>
		// at runtime despite erasure, so Gson can build the nested payload. The parsed result goes
		// straight to the caller's l and failures go to e. Nothing is posted on the event bus, not
		// even a loading event.
		GsonListRequest<Result<CloudRecorderInfo>> mRequest = new GsonListRequest<Result<CloudRecorderInfo>>(UrlAdr.get_user_record_list(userid, page_size, page_index), new TypeToken<Result<CloudRecorderInfo>>() {
		}.getType(), l, e, true);
		// Adding to the queue returns at once and Volley runs the request on its own threads. The
		// listener fires later, so callers must not expect any data when this method returns.
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取推送消息
	 * 
	 * @param user_id
	 * @param page_index
	 * @param page_size
	 */
	public void get_user_push_msg_list(int user_id, int page_index, int page_size, Response.Listener<Result<PushMsgInfo>> l, Response.ErrorListener e) {
		// The paging arguments go to UrlAdr in the order page_index, page_size. Other endpoints in
		// this class take them the other way round, so check the parameter order at every call
		// site. The result and any error go only to the caller's listeners.
		GsonListRequest<Result<PushMsgInfo>> mRequest = new GsonListRequest<Result<PushMsgInfo>>(UrlAdr.get_user_push_msg_list(user_id, page_index, page_size), new TypeToken<Result<PushMsgInfo>>() {
		}.getType(), l, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取省份城市数据
	 */
	public void getPro(boolean is160) {
		// is160 only changes which URL UrlAdr builds; the response is parsed as ProvinceInfo
		// either way. The result is posted on the bus tagged "prov_and_city", so subscribers match
		// result.method against that exact string. No loading event is posted.
		GsonListRequest<Result<ProvinceInfo>> mRequest = new GsonListRequest<Result<ProvinceInfo>>(UrlAdr.get_prov_and_city(is160), new TypeToken<Result<ProvinceInfo>>() {
		}.getType(), new VolleyListener("prov_and_city"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取游戏列表
	 * 
	 */
	public void fungames_get() {
		// ShowLoading is posted before the request is queued. A subscriber therefore sees the
		// progress message before any Result or ErrorEvent for this call can arrive.
		MyApp_.getInstance().eventBus.post(new ShowLoading("正在检查图片,请稍等"));
		// The no-argument VolleyListener leaves methodName null, and PostData only overwrites
		// result.method when a name is given. The posted Result therefore carries whatever method
		// value Gson parsed from the response, if any.
		GsonListRequest<Result<FunGameInfo>> mRequest = new GsonListRequest<Result<FunGameInfo>>(UrlAdr.fungames_get(), new TypeToken<Result<FunGameInfo>>() {
		}.getType(), new VolleyListener(), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取订单支付信息
	 * 
	 * @param order_num
	 */
	public void jumper_shop_getorder(String order_num) {
		MyApp_.getInstance().eventBus.post(new ShowLoading("正在获取支付相关信息"));
		// The default listener flags are sucessTip false and nodataTip true. A non-empty PayInfo
		// result is posted without an EventRequestOk. An empty one is preceded on the bus by an
		// EventRequestOk carrying msgbox.
		GsonListRequest<Result<PayInfo>> mRequest = new GsonListRequest<Result<PayInfo>>(UrlAdr.jumper_shop_getorder(order_num), new TypeToken<Result<PayInfo>>() {
		}.getType(), new VolleyListener("jumper_shop_getorder"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取用户产检列表
	 */
	public void healthy_antenatal_getExaminaList(int user_id) {
		// No ShowLoading is posted here; only the Result tagged
		// "healthy_antenatal_getExaminaList", or an ErrorEvent, reaches the bus.
		GsonListRequest<Result<PregnancyCheckListInfo>> mRequest = new GsonListRequest<Result<PregnancyCheckListInfo>>(UrlAdr.healthy_antenatal_getExaminaList(user_id), new TypeToken<Result<PregnancyCheckListInfo>>() {
		}.getType(), new VolleyListener("healthy_antenatal_getExaminaList"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取首页广告数据
	 */
	public void home_get() {
		// The bare ShowLoading carries no message text, unlike the calls that pass a Chinese
		// status string.
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The result is tagged "home_get". A msg of 0 in the response turns into an ErrorEvent
		// carrying the server's msgbox, not a Result.
		GsonListRequest<Result<HomeAdvertising>> mRequest = new GsonListRequest<Result<HomeAdvertising>>(UrlAdr.home_get(), new TypeToken<Result<HomeAdvertising>>() {
		}.getType(), new VolleyListener("home_get"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取电子档案类别
	 */
	public void eletronic_geteletronichomepage(int user_id) {
		// With both flags false, neither an empty nor a non-empty response produces an
		// EventRequestOk; subscribers get only the tagged Result or an ErrorEvent.
		GsonListRequest<Result<EletronicTypeList>> mRequest = new GsonListRequest<Result<EletronicTypeList>>(UrlAdr.eletronic_geteletronichomepage(user_id), new TypeToken<Result<EletronicTypeList>>() {
		}.getType(), new VolleyListener("eletronic_geteletronichomepage", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 删除预约订单接口
	 */
	public void doctor_appoint_deleteAppoint(String order_id, Response.Listener<Result<?>> l) {
		// The caller's l receives the parsed result, but failures go to a no-argument
		// VolleyErrorListener. That listener posts an ErrorEvent whose method is null, so error
		// subscribers cannot tell from method which call failed.
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// With the wildcard Result<?> token, Gson parses the wrapper without a concrete payload
		// type. This fits calls where only the status fields matter.
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.doctor_appoint_deleteAppoint(order_id), new TypeToken<Result<?>>() {
		}.getType(), l, new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取所有科目列表
	 */
	public void hospital_getAllMajor() {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// This calls the same UrlAdr.get_all_major URL as getAllMajor further down, but parses the
		// response as HospitalAndMajorInfo and tags it "getAllMajor" instead of
		// "doctor.major.getAllMajor".
		GsonListRequest<Result<HospitalAndMajorInfo>> mRequest = new GsonListRequest<Result<HospitalAndMajorInfo>>(UrlAdr.get_all_major(), new TypeToken<Result<HospitalAndMajorInfo>>() {
		}.getType(), new VolleyListener("getAllMajor"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取商城的url
	 */
	public void jumper_shop_geturl() {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The Result is tagged "jumper_shop_geturl" and carries a PushInfo payload.
		GsonListRequest<Result<PushInfo>> mRequest = new GsonListRequest<Result<PushInfo>>(UrlAdr.jumper_shop_geturl(), new TypeToken<Result<PushInfo>>() {
		}.getType(), new VolleyListener("jumper_shop_geturl"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取与device_id关联的商城url
	 */
	public void jumper_shop_getshopurl(int device_id, int user_id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The device-specific variant posts under its own tag, "jumper_shop_getshopurl", so
		// subscribers can tell it apart from jumper_shop_geturl even though both parse PushInfo.
		GsonListRequest<Result<PushInfo>> mRequest = new GsonListRequest<Result<PushInfo>>(UrlAdr.jumper_shop_getshopurl(device_id, user_id), new TypeToken<Result<PushInfo>>() {
		}.getType(), new VolleyListener("jumper_shop_getshopurl"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取用户的首页概述
	 */
	public void healthy_index_gethealthy(int user_id, String expect_date) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The HomeInfo result is tagged "healthy_index_gethealthy". expect_date is forwarded to
		// UrlAdr as given, with no check here.
		GsonListRequest<Result<HomeInfo>> mRequest = new GsonListRequest<Result<HomeInfo>>(UrlAdr.healthy_index_gethealthy(user_id, expect_date), new TypeToken<Result<HomeInfo>>() {
		}.getType(), new VolleyListener("healthy_index_gethealthy"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取首页改版后的概述
	 */
	public void healthy_index_gethealthychange(int user_id, String expect_date) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// This uses a different URL builder but the same tag, "healthy_index_gethealthy", as
		// healthy_index_gethealthy. A subscriber for either call receives both results and cannot
		// tell them apart by method.
		GsonListRequest<Result<HomeInfo>> mRequest = new GsonListRequest<Result<HomeInfo>>(UrlAdr.healthy_index_gethealthychange(user_id, expect_date), new TypeToken<Result<HomeInfo>>() {
		}.getType(), new VolleyListener("healthy_index_gethealthy"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 设置常用医院
	 * 
	 * @param user_id
	 * @param hospital_id
	 */
	public void hospital_setcomon(int user_id, int hospital_id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The URL helper is named hospital_setcomon, but the event tag is spelled
		// "hospital_setcommon". Subscribers must match the tag's spelling, not the method name.
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.hospital_setcomon(user_id, hospital_id), new TypeToken<Result<?>>() {
		}.getType(), new VolleyListener("hospital_setcommon"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * This overload hits the same URL as the tagged version above, but sends the HomeInfo result
	 * to the caller's l instead of the bus. Errors still become an ErrorEvent with a null method.
	 */
	public void healthy_index_gethealthychange(int user_id, String expect_date, Response.Listener<Result<HomeInfo>> l) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The two healthy_index_gethealthychange overloads differ only in their parameter lists,
		// so Java picks the bus-based or the listener-based path by whether a listener is passed.
		GsonListRequest<Result<HomeInfo>> mRequest = new GsonListRequest<Result<HomeInfo>>(UrlAdr.healthy_index_gethealthychange(user_id, expect_date), new TypeToken<Result<HomeInfo>>() {
		}.getType(), l, new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 发起咨询接口
	 */
	public void hospital_add(int group_id, int major_id, int doc_id, String user_id, String age, String content, String images, int img_type, int img_size, int free_type, int pay_consult_id) {
		// The loading text "提交中.." is sent before queuing, so a dialog can appear while the
		// consultation data uploads.
		MyApp_.getInstance().eventBus.post(new ShowLoading("提交中.."));
		// All eleven arguments are forwarded to UrlAdr.hospital_add unchanged. The false, false
		// flags mean the bus gets only the Result tagged "hospital_add" or an ErrorEvent, never an
		// EventRequestOk.
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.hospital_add(group_id, major_id, doc_id, user_id, age, content, images, img_type, img_size, free_type, pay_consult_id), new TypeToken<Result<?>>() {
		}.getType(), new VolleyListener("hospital_add", false, false), new VolleyErrorListener(), true);
		// This request goes through MyApp_.addToRequestQueue, not requestQueue.add. Keep each
		// method's enqueue call as it is when editing.
		MyApp_.getInstance().addToRequestQueue(mRequest);
	}

	// 咨询页面 自动提交咨询信息
	public void hospital_add_(int group_id, int major_id, int doc_id, String user_id, String age, String content, String images, int img_type, int img_size, int free_type, int pay_consult_id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading("提交中.."));
		// The URL and arguments are identical to hospital_add, but the flags are true, true. An
		// EventRequestOk with msgbox is posted whether or not the payload is empty, so the user
		// sees the server's message after an automatic submit. Both methods share the tag
		// "hospital_add".
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.hospital_add(group_id, major_id, doc_id, user_id, age, content, images, img_type, img_size, free_type, pay_consult_id), new TypeToken<Result<?>>() {
		}.getType(), new VolleyListener("hospital_add", true, true), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(mRequest);
	}

	// 预约医生 发起预约
	public void hospital_add(int group_id, int major_id, int doc_id, String user_id, String age, String content, int free_type, int pay_consult_id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading("提交中.."));
		// The appointment overload fills images with null and img_type and img_size with 0, and
		// expects an AdvisoryListInfo payload. With flags false, true, only an empty result
		// produces an EventRequestOk.
		GsonListRequest<Result<AdvisoryListInfo>> mRequest = new GsonListRequest<Result<AdvisoryListInfo>>(UrlAdr.hospital_add(group_id, major_id, doc_id, user_id, age, content, null, 0, 0, free_type, pay_consult_id), new TypeToken<Result<AdvisoryListInfo>>() {
		}.getType(), new VolleyListener("hospital_add", false, true), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(mRequest);
	}

	/**
	 * 添加电子档案
	 */
	public void hospital_eletronic_add(int user_id, int type_id, String check_time, String check_result, String check_image, String doctor_advice) {
		MyApp_.getInstance().eventBus.post(new ShowLoading("提交中.."));
		// The Result<?> is tagged "hospital_eletronic_add". check_time, check_result, check_image
		// and doctor_advice are passed to UrlAdr as strings, unchanged.
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.hospital_eletronic_add(user_id, type_id, check_time, check_result, check_image, doctor_advice), new TypeToken<Result<?>>() {
		}.getType(), new VolleyListener("hospital_eletronic_add"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(mRequest);
	}

	/**
	 * 删除档案
	 */
	public void user_eletronic_deleteEletronic(int record_id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// Deleting by record_id posts the Result tagged "user_eletronic_deleteEletronic", which
		// list screens can use to refresh.
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.user_eletronic_deleteEletronic(record_id), new TypeToken<Result<?>>() {
		}.getType(), new VolleyListener("user_eletronic_deleteEletronic"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(mRequest);
	}

	/**
	 * 修改身高
	 */
	public void user_height_update(int user_id, int height, int weidht) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// Height and the parameter weidht are both forwarded. The updated UserInfo comes back
		// tagged "user_height_update".
		GsonListRequest<Result<UserInfo>> mRequest = new GsonListRequest<Result<UserInfo>>(UrlAdr.user_height_update(user_id, height, weidht), new TypeToken<Result<UserInfo>>() {
		}.getType(), new VolleyListener("user_height_update"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(mRequest);
	}

	/**
	 * 获取监护医院列表
	 */
	public void monitorhispital_getall() {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The full list of monitoring hospitals is parsed as HospitalInfo and tagged
		// "monitorhispital_getall", with that spelling.
		GsonListRequest<Result<HospitalInfo>> mRequest = new GsonListRequest<Result<HospitalInfo>>(UrlAdr.monitorhispital_getall(), new TypeToken<Result<HospitalInfo>>() {
		}.getType(), new VolleyListener("monitorhispital_getall"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(mRequest);
	}

	/**
	 * 获取医院详情
	 */
	public void hospital_gethospitaldescription(int hospital_id, int type) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// type is passed to UrlAdr next to hospital_id. The HospitalDescription result is tagged
		// "hospital_gethospitaldescription" whatever type is.
		GsonListRequest<Result<HospitalDescription>> mRequest = new GsonListRequest<Result<HospitalDescription>>(UrlAdr.hospital_gethospitaldescription(hospital_id, type), new TypeToken<Result<HospitalDescription>>() {
		}.getType(), new VolleyListener("hospital_gethospitaldescription"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(mRequest);
	}

	/**
	 * 添加预约
	 */
	public void monitoring_add(int user_id, int hospital_id, String monitor_time, String monitor_project, String monitor_price) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The server returns the new order id as ReservationOrderId, tagged "monitoring_add", for
		// a follow-up payment or detail screen to pick up.
		GsonListRequest<Result<ReservationOrderId>> mRequest = new GsonListRequest<Result<ReservationOrderId>>(UrlAdr.monitoring_add(user_id, hospital_id, monitor_time, monitor_project, monitor_price), new TypeToken<Result<ReservationOrderId>>() {
		}.getType(), new VolleyListener("monitoring_add"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(mRequest);
	}

	/**
	 * 删除预约
	 */
	public void monitoring_delete(int id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// With false, false, a successful delete posts only the Result tagged "monitoring_delete",
		// without an EventRequestOk.
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.monitoring_delete(id), new TypeToken<Result<?>>() {
		}.getType(), new VolleyListener("monitoring_delete", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(mRequest);
	}

	/**
	 * 增加自测胎动
	 */
	public void record_fetalmove_add(int user_id, int fetal_move_value, String fetal_move_time, String fetal_move_file, String starttime, int monitor_id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The fetal movement count, duration string, file reference, start time and monitor_id are
		// all forwarded. The Result<?> is tagged "record_fetalmove_add".
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.record_fetalmove_add(user_id, fetal_move_value, fetal_move_time, fetal_move_file, starttime, monitor_id), new TypeToken<Result<?>>() {
		}.getType(), new VolleyListener("record_fetalmove_add"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(mRequest);
	}

	/**
	 * 添加体温记录
	 */
	public void record_temperature_add(int user_id, String average_value, int temperature_state, String start_time, int monitor_id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// average_value is a String, not a number, so any formatting is up to the caller before
		// this call.
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.record_temperature_add(user_id, average_value, temperature_state, start_time, monitor_id), new TypeToken<Result<?>>() {
		}.getType(), new VolleyListener("record_temperature_add"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(mRequest);
	}

	/**
	 * 添加血糖记录
	 */
	public void record_sugar_add(int user_id, String average_value, int sugar_state, int test_time_state, int monitor_id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// sugar_state and test_time_state are forwarded as ints, and the Result is tagged
		// "record_sugar_add".
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.record_sugar_add(user_id, average_value, sugar_state, test_time_state, monitor_id), new TypeToken<Result<?>>() {
		}.getType(), new VolleyListener("record_sugar_add"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(mRequest);
	}

	/**
	 * 购买咨询服务
	 */
	public void consult_buyservice(int user_id, int service_id, float cost) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The float cost goes to UrlAdr unchanged. The order id comes back tagged
		// "consult_buyservice".
		GsonListRequest<Result<ReservationOrderId>> mRequest = new GsonListRequest<Result<ReservationOrderId>>(UrlAdr.consult_buyservice(user_id, service_id, cost), new TypeToken<Result<ReservationOrderId>>() {
		}.getType(), new VolleyListener("consult_buyservice"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(mRequest);
	}

	/**
	 * 获取监测项目列表
	 * 
	 * @param id
	 */
	public void monitoring_getprojectlist(int id) {
		// No loading event is posted; the MonitorItemInfo list is tagged
		// "monitoring_getprojectlist".
		GsonListRequest<Result<MonitorItemInfo>> mRequest = new GsonListRequest<Result<MonitorItemInfo>>(UrlAdr.monitoring_getprojectlist(id), new TypeToken<Result<MonitorItemInfo>>() {
		}.getType(), new VolleyListener("monitoring_getprojectlist"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取预约列表
	 * 
	 * @param user_id
	 */
	public void monitoring_getlist(int user_id, int page_index, int page_size, Response.Listener<Result<MonitorInfo>> listener, Response.ErrorListener e) {
		// Paging results go only to the caller's listener and e, which suits pull-to-refresh lists
		// that keep their own paging state.
		GsonListRequest<Result<MonitorInfo>> mRequest = new GsonListRequest<Result<MonitorInfo>>(UrlAdr.monitoring_getlist(user_id, page_index, page_size), new TypeToken<Result<MonitorInfo>>() {
		}.getType(), listener, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取私人医生详情
	 * 
	 * @param doc_id
	 */
	public void consult_getdetail(int doc_id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// consult_getdetail and private_getdetail below both parse PrivateDoctorDetailInfo but use
		// different URLs and tags. Subscribers must listen for the matching tag.
		GsonListRequest<Result<PrivateDoctorDetailInfo>> mRequest = new GsonListRequest<Result<PrivateDoctorDetailInfo>>(UrlAdr.consult_getdetail(doc_id), new TypeToken<Result<PrivateDoctorDetailInfo>>() {
		}.getType(), new VolleyListener("consult_getdetail"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 私人医生获取详情
	 * 
	 * @param doc_id
	 */
	public void private_getdetail(int doc_id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The result is tagged "private_getdetail".
		GsonListRequest<Result<PrivateDoctorDetailInfo>> mRequest = new GsonListRequest<Result<PrivateDoctorDetailInfo>>(UrlAdr.private_getdetail(doc_id), new TypeToken<Result<PrivateDoctorDetailInfo>>() {
		}.getType(), new VolleyListener("private_getdetail"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取私人医生列表
	 * 
	 */
	public void private_getlist(int user_id, int page_index, int page_size, Response.Listener<Result<AppointOrder>> listener, Response.ErrorListener e) {
		// The list of private doctor orders is parsed as AppointOrder, the same payload type as
		// hospital_user_getAppointOrder.
		GsonListRequest<Result<AppointOrder>> mRequest = new GsonListRequest<Result<AppointOrder>>(UrlAdr.private_getlist(user_id, page_index, page_size), new TypeToken<Result<AppointOrder>>() {
		}.getType(), listener, e, true);

		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 购买私人医生服务
	 * 
	 * @param user_id
	 * @param service_id
	 * @param type
	 * @param cost
	 */
	public void private_buyservice(int user_id, String service_id, int type, float cost) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// Unlike consult_buyservice, service_id is a String here and an extra type int is
		// forwarded. The order id is tagged "private_buyservice".
		GsonListRequest<Result<ReservationOrderId>> mRequest = new GsonListRequest<Result<ReservationOrderId>>(UrlAdr.private_buyservice(user_id, service_id, type, cost), new TypeToken<Result<ReservationOrderId>>() {
		}.getType(), new VolleyListener("private_buyservice"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(mRequest);
	}

	/**
	 * 获取指定用户关于体温的记录
	 * 
	 * @param user_id
	 */
	public void record_temperature_getlist(int user_id, String date) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// With false, false, an empty temperature list still produces a tagged Result without an
		// EventRequestOk, so the screen can draw an empty chart.
		GsonListRequest<Result<TemperatureInfo>> mRequest = new GsonListRequest<Result<TemperatureInfo>>(UrlAdr.record_temperature_getlist(user_id, date), new TypeToken<Result<TemperatureInfo>>() {
		}.getType(), new VolleyListener("record_temperature_getlist", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取体重数据接口
	 * 
	 * @param user_id
	 */
	public void record_weight_gettrenddata(int user_id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// Weight trend data is parsed as WeightInfo under "record_weight_gettrenddata" with no tip
		// events.
		GsonListRequest<Result<WeightInfo>> mRequest = new GsonListRequest<Result<WeightInfo>>(UrlAdr.record_weight_gettrenddata(user_id), new TypeToken<Result<WeightInfo>>() {
		}.getType(), new VolleyListener("record_weight_gettrenddata", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取血糖的历史接口
	 * 
	 * @param user_id
	 * @param search_type
	 */
	public void record_sugar_gethistoryrecord(int user_id, String start, String end, int search_type) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// search_type is appended to the tag. For search_type 2 the tag becomes
		// "record_sugar_gethistoryrecord_2", so a subscriber can route results from several
		// searches that run at once.
		GsonListRequest<Result<BloodGlucoseInfo>> mRequest = new GsonListRequest<Result<BloodGlucoseInfo>>(UrlAdr.record_sugar_gethistoryrecord(user_id, start, end, search_type), new TypeToken<Result<BloodGlucoseInfo>>() {
		}.getType(), new VolleyListener("record_sugar_gethistoryrecord_" + search_type, false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取热门专家的列表接口
	 * 
	 */
	public void hospital_doctor_hotlist() {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The hot-expert list is tagged "hospital_doctor_hotlist" and posted with no tip events.
		GsonListRequest<Result<DoctorInfo>> mRequest = new GsonListRequest<Result<DoctorInfo>>(UrlAdr.hospital_doctor_hotlist(), new TypeToken<Result<DoctorInfo>>() {
		}.getType(), new VolleyListener("hospital_doctor_hotlist", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取专家的详情
	 * 
	 */
	public void hospital_doctor_detail(int doc_id, int user_id) {
		// No loading event is posted; the DoctorDetail result is tagged "hospital_doctor_detail".
		GsonListRequest<Result<DoctorDetail>> mRequest = new GsonListRequest<Result<DoctorDetail>>(UrlAdr.hospital_doctor_detail(doc_id, user_id), new TypeToken<Result<DoctorDetail>>() {
		}.getType(), new VolleyListener("hospital_doctor_detail"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取医院列表
	 */
	public void hospital_hospital_getlist() {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The hospital list is parsed as HospitalAndMajorInfo, the same type as the major lists,
		// under "hospital_hospital_getlist".
		GsonListRequest<Result<HospitalAndMajorInfo>> mRequest = new GsonListRequest<Result<HospitalAndMajorInfo>>(UrlAdr.hospital_hospital_getlist(), new TypeToken<Result<HospitalAndMajorInfo>>() {
		}.getType(), new VolleyListener("hospital_hospital_getlist"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取支付的参数
	 */
	public void jumper_shop_getpayparams(int payment_type) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// payment_type alone picks the parameters. The PayInfo result is tagged
		// "jumper_shop_getpayparams", distinct from jumper_shop_getorder, which returns the same
		// type.
		GsonListRequest<Result<PayInfo>> mRequest = new GsonListRequest<Result<PayInfo>>(UrlAdr.jumper_shop_getpayparams(payment_type), new TypeToken<Result<PayInfo>>() {
		}.getType(), new VolleyListener("jumper_shop_getpayparams"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 根据医院获取科目列表
	 */
	public void hospital_major_getlist(int hospital_id) {
		// The majors of one hospital are tagged "hospital_major_getlist".
		// hospital_doctor_major_getlist below uses another URL and its own tag.
		GsonListRequest<Result<HospitalAndMajorInfo>> mRequest = new GsonListRequest<Result<HospitalAndMajorInfo>>(UrlAdr.hospital_major_getlist(hospital_id), new TypeToken<Result<HospitalAndMajorInfo>>() {
		}.getType(), new VolleyListener("hospital_major_getlist"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 完善个人信息
	 */
	public void user_information_perfectpersonalinfo(int user_id, String real_name, String age, String identthication, String contact_phone) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The personal details are sent as URL parameters, and the refreshed UserInfo comes back
		// tagged "user_information_perfectpersonalinfo".
		GsonListRequest<Result<UserInfo>> mRequest = new GsonListRequest<Result<UserInfo>>(UrlAdr.user_information_perfectpersonalinfo(user_id, real_name, age, identthication, contact_phone), new TypeToken<Result<UserInfo>>() {
		}.getType(), new VolleyListener("user_information_perfectpersonalinfo"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 根据产检列表id返回产检项目
	 */
	public void healthy_antenatal_getExaminaObjctList(int pae_id) {
		// pae_id picks one prenatal check. The item list is tagged
		// "healthy_antenatal_getExaminaObjctList".
		GsonListRequest<Result<PregnancyCheckInfo>> mRequest = new GsonListRequest<Result<PregnancyCheckInfo>>(UrlAdr.healthy_antenatal_getExaminaObjctList(pae_id), new TypeToken<Result<PregnancyCheckInfo>>() {
		}.getType(), new VolleyListener("healthy_antenatal_getExaminaObjctList"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取胎儿日胎心率
	 */
	public void fhr_getdaylist(int user_id, String date) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The daily fetal heart rate for date is parsed as HateRateDayInfo, tagged
		// "fhr_getdaylist".
		GsonListRequest<Result<HateRateDayInfo>> mRequest = new GsonListRequest<Result<HateRateDayInfo>>(UrlAdr.fhr_getdaylist(user_id, date), new TypeToken<Result<HateRateDayInfo>>() {
		}.getType(), new VolleyListener("fhr_getdaylist"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取单个周胎心率
	 */
	public void fhr_getsingleweeklist(int user_id, int week_time) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// week_time is an int week number. The result shares the HateRateWeekInfo type with the
		// interval query but has its own tag.
		GsonListRequest<Result<HateRateWeekInfo>> mRequest = new GsonListRequest<Result<HateRateWeekInfo>>(UrlAdr.fhr_getsingleweeklist(user_id, week_time), new TypeToken<Result<HateRateWeekInfo>>() {
		}.getType(), new VolleyListener("fhr_getsingleweeklist"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取周范围胎心率 fhr_getweekintervallist
	 */
	public void fhr_getweekintervallist(int user_id, int start_week_time, int end_week_time) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The start and end weeks are forwarded as given, with no range check. The result is
		// tagged "fhr_getweekintervallist".
		GsonListRequest<Result<HateRateWeekInfo>> mRequest = new GsonListRequest<Result<HateRateWeekInfo>>(UrlAdr.fhr_getweekintervallist(user_id, start_week_time, end_week_time), new TypeToken<Result<HateRateWeekInfo>>() {
		}.getType(), new VolleyListener("fhr_getweekintervallist"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取天范围胎心率
	 * 
	 * @param user_id
	 * @param start_day
	 * @param end_day
	 */
	public void fhr_getdayintervallist(int user_id, String start_day, String end_day) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The day-range variant takes date strings and is tagged "fhr_getdayintervallist".
		GsonListRequest<Result<HateRateDayInfo>> mRequest = new GsonListRequest<Result<HateRateDayInfo>>(UrlAdr.fhr_getdayintervallist(user_id, start_day, end_day), new TypeToken<Result<HateRateDayInfo>>() {
		}.getType(), new VolleyListener("fhr_getdayintervallist"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取专家评论栏
	 * 
	 */
	public void hospital_doctor_comments_get(int doc_id, int page_index, int page_size, Response.Listener<Result<CommentsInfo>> listener, Response.ErrorListener e) {
		// Comments on one doctor are paged and sent only to the caller's listener and e.
		GsonListRequest<Result<CommentsInfo>> mRequest = new GsonListRequest<Result<CommentsInfo>>(UrlAdr.hospital_doctor_comments_get(doc_id, page_index, page_size), new TypeToken<Result<CommentsInfo>>() {
		}.getType(), listener, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取专家列表
	 * 
	 */
	public void hospital_doctor_getlist(int hospital_id, int major_id, int page_index, int page_size, Response.Listener<Result<DoctorInfo>> listener) {
		// The caller gets the doctor list, but errors go to the shared bus as an ErrorEvent with a
		// null method.
		GsonListRequest<Result<DoctorInfo>> mRequest = new GsonListRequest<Result<DoctorInfo>>(UrlAdr.hospital_doctor_list(hospital_id, major_id, page_index, page_size), new TypeToken<Result<DoctorInfo>>() {
		}.getType(), listener, new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取城市医生列表
	 */
	public void doctor_getdoclistbycity(String city_name, int hospital_id, int major_id, int page_index, int page_size, Response.Listener<Result<DoctorInfo>> listener) {
		// Unlike hospital_doctor_getlist, this posts ShowLoading before querying by city name,
		// hospital and major.
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		GsonListRequest<Result<DoctorInfo>> mRequest = new GsonListRequest<Result<DoctorInfo>>(UrlAdr.doctor_getdoclistbycity(city_name, hospital_id, major_id, page_index, page_size), new TypeToken<Result<DoctorInfo>>() {
		}.getType(), listener, new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 按省市和科室搜索医生
	 */
	public void doctor_appointSearchDoctor(int province_id, int city_id, int major_id, int page_index, int page_size, Response.Listener<Result<DoctorInfo>> listener) {
		// The search by province, city and major posts no loading event, and its error reporting
		// mixes the caller's listener with bus errors.
		GsonListRequest<Result<DoctorInfo>> mRequest = new GsonListRequest<Result<DoctorInfo>>(UrlAdr.doctor_appointSearchDoctor(province_id, city_id, major_id, page_index, page_size), new TypeToken<Result<DoctorInfo>>() {
		}.getType(), listener, new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 专家列表 搜索专家(根据专家名称)
	 */
	public void hospital_doctor_search(String doc_name, int page_index, int page_size, Response.Listener<Result<DoctorInfo>> listener, Response.ErrorListener e) {
		// The name search returns DoctorInfo pages to the caller's listener and e.
		GsonListRequest<Result<DoctorInfo>> mRequest = new GsonListRequest<Result<DoctorInfo>>(UrlAdr.hospital_doctor_search(doc_name, page_index, page_size), new TypeToken<Result<DoctorInfo>>() {
		}.getType(), listener, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 关注专家
	 */
	public void hospital_doctor_interest_add(int user_id, int doc_id) {
		// Follow and unfollow share the FansInfo payload type, but their tags differ
		// ("interest_add" here), so one subscriber can handle both.
		GsonListRequest<Result<FansInfo>> mRequest = new GsonListRequest<Result<FansInfo>>(UrlAdr.hospital_doctor_interest_add(user_id, doc_id), new TypeToken<Result<FansInfo>>() {
		}.getType(), new VolleyListener("interest_add"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 取消关注专家
	 */
	public void hospital_doctor_interest_delete(int user_id, int doc_id) {
		// The result is tagged "interest_delete".
		GsonListRequest<Result<FansInfo>> mRequest = new GsonListRequest<Result<FansInfo>>(UrlAdr.hospital_doctor_interest_delete(user_id, doc_id), new TypeToken<Result<FansInfo>>() {
		}.getType(), new VolleyListener("interest_delete"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取关注的专家列表
	 */
	public void hospital_doctor_interest_getlist(int user_id, int page_index, int page_size, Response.Listener<Result<DoctorInfo>> l, Response.ErrorListener e) {
		// The followed-doctor list is delivered only to the caller.
		GsonListRequest<Result<DoctorInfo>> mRequest = new GsonListRequest<Result<DoctorInfo>>(UrlAdr.hospital_doctor_interest_getlist(user_id, page_index, page_size), new TypeToken<Result<DoctorInfo>>() {
		}.getType(), l, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取医院详情
	 */
	public void hospital_getdetail(int hospitalid, int user_id) {
		// No loading event is posted; the HospitalDetailInfo result is tagged
		// "hospital_getdetail".
		GsonListRequest<Result<HospitalDetailInfo>> mRequest = new GsonListRequest<Result<HospitalDetailInfo>>(UrlAdr.hospital_getdetail(hospitalid, user_id), new TypeToken<Result<HospitalDetailInfo>>() {
		}.getType(), new VolleyListener("hospital_getdetail"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * Convenience overload with no user context.
	 */
	public void hospital_getdetail(int hospitalid) {
		// Passes 0 as user_id to the two-argument version, so the request goes out with user_id 0.
		hospital_getdetail(hospitalid, 0);
	}

	/**
	 * 发表专家评论
	 */
	public void hospital_doctor_comments_add(int constant_id, int user_id, int satisfied, String content, int type) {
		MyApp_.getInstance().eventBus.post(new ShowLoading("添加评论"));
		// The ShowLoading text "添加评论" is shown while posting. The Result<?> is tagged
		// "addComment", which is different from "addCommentList" used by news comments.
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.hospital_doctor_comments_add(constant_id, user_id, satisfied, content, type), new TypeToken<Result<?>>() {
		}.getType(), new VolleyListener("addComment"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(mRequest);
	}

	/**
	 * 分享参数
	 */
	public void spring_consultant_add(int user_id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The ShareBean payload for sharing is tagged "spring_consultant_add".
		GsonListRequest<Result<ShareBean>> mRequest = new GsonListRequest<Result<ShareBean>>(UrlAdr.spring_consultant_add(user_id), new TypeToken<Result<ShareBean>>() {
		}.getType(), new VolleyListener("spring_consultant_add"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取咨询的问题列表
	 */
	public void spring_consultant_getlist(int user_id, Response.Listener<Result<AdvisoryListInfo>> listener, Response.ErrorListener e) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// This posts ShowLoading even though the caller handles the result, so the caller's
		// listeners are the place to react when the request finishes.
		GsonListRequest<Result<AdvisoryListInfo>> mRequest = new GsonListRequest<Result<AdvisoryListInfo>>(UrlAdr.spring_consultant_getlist(user_id), new TypeToken<Result<AdvisoryListInfo>>() {
		}.getType(), listener, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取预约单list
	 * 
	 * @param user_id
	 * @param page_index
	 * @param page_size
	 */
	public void hospital_user_getAppointOrder(int user_id, int page_index, int page_size, Response.Listener<Result<AppointOrder>> listener, Response.ErrorListener e) {
		// The appointment order list is sent only to the caller's listeners, and nothing is posted
		// on the bus.
		GsonListRequest<Result<AppointOrder>> mRequest = new GsonListRequest<Result<AppointOrder>>(UrlAdr.hospital_user_getAppointOrder(user_id, page_index, page_size), new TypeToken<Result<AppointOrder>>() {
		}.getType(), listener, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 根据记录id删除录音
	 */
	public void delete_fetalheart_record(int record_id, Response.Listener<Result<?>> listener) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The caller's listener handles a successful delete; failures still go to the bus as an
		// ErrorEvent with a null method.
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.delete_fetalheart_record(record_id), new TypeToken<Result<?>>() {
		}.getType(), listener, new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取指定问题详情，评论list
	 * 
	 * @param consultant_id
	 * @param listener
	 */
	public void hospital_consultant_getdetail(int consultant_id, Response.Listener<Result<UserProblemInfo>> listener) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The question detail and its comment list come back as one UserProblemInfo to the
		// caller's listener.
		GsonListRequest<Result<UserProblemInfo>> mRequest = new GsonListRequest<Result<UserProblemInfo>>(UrlAdr.hospital_consultant_getdetail(consultant_id), new TypeToken<Result<UserProblemInfo>>() {
		}.getType(), listener, new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 删除问题
	 * 
	 * @param consultant_id
	 */
	public void hospital_delete(int consultant_id, int type) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The tag is the decimal text of type. For example, type 3 gives the tag "3", so the
		// result reaches whichever subscriber listens for that number.
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.hospital_delete(consultant_id), new TypeToken<Result<?>>() {
		}.getType(), new VolleyListener(type + ""), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 根据订单号检索订单信息
	 * 
	 * @param order_number
	 */
	public void doctor_appoint_getAppointDoctorInfo(String order_number) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The lookup by order number is tagged "hospital_user_getAppointOrder", so it reaches the
		// same subscribers as the appointment-list tag.
		GsonListRequest<Result<AppointOrder>> mRequest = new GsonListRequest<Result<AppointOrder>>(UrlAdr.doctor_appoint_getAppointDoctorInfo(order_number), new TypeToken<Result<AppointOrder>>() {
		}.getType(), new VolleyListener("hospital_user_getAppointOrder"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 删除问题
	 * 
	 * @param consultant_id
	 */
	public void hospital_delete(int consultant_id, int requestCode, Response.Listener<Result<?>> listener) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// This overload sends the delete result to the caller's listener instead of the bus. It
		// uses the same UrlAdr.hospital_delete URL as the tagged version above.
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.hospital_delete(consultant_id), new TypeToken<Result<?>>() {
		}.getType(), listener, new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * Default overload that always shows the loading event.
	 */
	public void post_getcategory() {
		// Delegates with loading true.
		post_getcategory(true);
	}

	/**
	 * 育儿互动的分类的信息接口
	 * 
	 */
	public void post_getcategory(boolean loading) {
		// A false loading flag skips ShowLoading, for background refreshes that should not show a
		// progress indicator.
		if (loading)
			MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The category data is parsed as MomInteractiveInfo and tagged "post_getcategory".
		GsonListRequest<Result<MomInteractiveInfo>> mRequest = new GsonListRequest<Result<MomInteractiveInfo>>(UrlAdr.post_getcategory(), new TypeToken<Result<MomInteractiveInfo>>() {
		}.getType(), new VolleyListener("post_getcategory"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 回复帖子接口
	 * 
	 * @param user_id
	 * @param post_id
	 * @param reply_id
	 */
	public void post_reply(int user_id, int post_id, int reply_id, String content, String images) {
		MyApp_.getInstance().eventBus.post(new ShowLoading("回复帖子"));
		// The no-argument VolleyListener leaves result.method as parsed, so subscribers may have
		// to tell the PostReplyInfo result apart by its type.
		GsonListRequest<Result<PostReplyInfo>> mRequest = new GsonListRequest<Result<PostReplyInfo>>(UrlAdr.post_reply(user_id, post_id, reply_id, content, images), new TypeToken<Result<PostReplyInfo>>() {
		}.getType(), new VolleyListener(), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(mRequest);
	}

	/**
	 * 获取指定用户关于胎动的记录
	 * 
	 * @param user_id
	 */
	public void record_fetalmove_getlist(int user_id, int page_index, int page_size, Response.Listener<Result<FetalListInfo>> listener, Response.ErrorListener e) {
		// The fetal movement history is delivered only to the caller's listeners.
		GsonListRequest<Result<FetalListInfo>> mRequest = new GsonListRequest<Result<FetalListInfo>>(UrlAdr.record_fetalmove_getlist(user_id, page_index, page_size), new TypeToken<Result<FetalListInfo>>() {
		}.getType(), listener, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 妈宝信息
	 */
	public void pregnant_get(String url, Type type) {
		// The format string builds the API method name from url. For url "abc", String.format
		// gives "jumper.pregnant.abc.get", which UrlAdr.getNoParams turns into the full URL.
		String u = "jumper.pregnant.%s.get";
		// Parsing uses the caller's type argument; the ChooseInterface generic on the request is
		// only a compile-time label. The result is tagged with the bare url string, not the
		// formatted name.
		GsonListRequest<Result<ChooseInterface>> mRequest = new GsonListRequest<Result<ChooseInterface>>(UrlAdr.getNoParams(String.format(u, url)), type, new VolleyListener(url), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 妈宝信息
	 */
	public void pregnant_get(String url) {
		// The one-argument overload fixes the parsed type to Result<NationInfo>.
		pregnant_get(url, new TypeToken<Result<NationInfo>>() {
		}.getType());
	}

	/**
	 * 帖子详情
	 * 
	 * @param post_id
	 */
	public void post_getdetail(int post_id, int user_id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The PostDetail result is tagged "post_getdetail". user_id is sent with post_id.
		GsonListRequest<Result<PostDetail>> mRequest = new GsonListRequest<Result<PostDetail>>(UrlAdr.post_getdetail(post_id, user_id), new TypeToken<Result<PostDetail>>() {
		}.getType(), new VolleyListener("post_getdetail"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 添加帖子为收藏
	 * 
	 * @param post_id
	 * @param user_id
	 */
	public void post_addfavorites(int post_id, int user_id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading("收藏中"));
		// The ShowLoading text "收藏中" is shown while adding the favorite; the Result<?> is tagged
		// "post_addfavorites".
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.post_addfavorites(post_id, user_id), new TypeToken<Result<?>>() {
		}.getType(), new VolleyListener("post_addfavorites"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(mRequest);
	}

	/**
	 * 取消帖子为收藏
	 * 
	 * @param post_id
	 * @param user_id
	 */
	public void post_deletefavorites(int post_id, int user_id) {
		// Delegates with position 0, so the tag becomes "post_deletefavorites_0".
		post_deletefavorites(post_id, user_id, 0);
	}

	/**
	 * 取消帖子为收藏
	 * 
	 * @param post_id
	 * @param user_id
	 */
	public void post_deletefavorites(int post_id, int user_id, int position) {
		MyApp_.getInstance().eventBus.post(new ShowLoading("取消收藏"));
		// The list position is appended to the tag. For position 4 the tag is
		// "post_deletefavorites_4", which lets the subscriber remove the right row without
		// searching.
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.post_deletefavorites(post_id, user_id), new TypeToken<Result<?>>() {
		}.getType(), new VolleyListener("post_deletefavorites_" + position), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(mRequest);
	}

	/**
	 * 删除自己帖子
	 * 
	 * @param user_id
	 * @param post_id
	 */
	public void post_delete(int user_id, int post_id, int position) {
		MyApp_.getInstance().eventBus.post(new ShowLoading("删除发贴"));
		// The same position-in-tag scheme applies, e.g. "post_delete_2". This request goes through
		// requestQueue.add, unlike post_deletefavorites.
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.post_delete(user_id, post_id), new TypeToken<Result<?>>() {
		}.getType(), new VolleyListener("post_delete_" + position), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 用户信息更新
	 * 
	 * @param info
	 */
	public void user_update(UserUpdata info) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// UrlAdr.user_update is given the whole UserUpdata object; the refreshed UserInfo comes
		// back tagged "user_update".
		GsonListRequest<Result<UserInfo>> mRequest = new GsonListRequest<Result<UserInfo>>(UrlAdr.user_update(info), new TypeToken<Result<UserInfo>>() {
		}.getType(), new VolleyListener("user_update"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 举报帖子或评论
	 * 
	 * @param list_type
	 * @param id
	 */
	public void post_report(int list_type, int id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading("举报中"));
		// list_type tells the server whether id names a post or a comment. The Result<?> is tagged
		// "post_report".
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.post_report(list_type, id), new TypeToken<Result<?>>() {
		}.getType(), new VolleyListener("post_report"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(mRequest);
	}

	/**
	 * 添加预约
	 * 
	 * @param user_id
	 * @param Doctor_id
	 * @param appoint_time
	 * @param appoint_end_time
	 * @param price
	 */
	public void appoint_addAppoint(int user_id, int Doctor_id, String appoint_time, String appoint_end_time, double price, int time_id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading("提交预约订单"));
		// price is a double and time_id picks the slot. The order id comes back tagged
		// "appoint_addAppoint".
		GsonListRequest<Result<ReservationOrderId>> mRequest = new GsonListRequest<Result<ReservationOrderId>>(UrlAdr.appoint_addAppoint(user_id, Doctor_id, appoint_time, appoint_end_time, price, time_id), new TypeToken<Result<ReservationOrderId>>() {
		}.getType(), new VolleyListener("appoint_addAppoint"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取回复的列表
	 * 
	 * @param post_id
	 * @param page_index
	 * @param page_size
	 */
	public void post_getreplylist(int post_id, int page_index, int page_size, Response.Listener<Result<PostReplyInfo>> l, Response.ErrorListener e) {
		// The reply list is paged by post_id and sent only to the caller's listeners.
		GsonListRequest<Result<PostReplyInfo>> mRequest = new GsonListRequest<Result<PostReplyInfo>>(UrlAdr.post_getreplylist(post_id, page_index, page_size), new TypeToken<Result<PostReplyInfo>>() {
		}.getType(), l, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取单个推送的消息详情
	 * 
	 * @param msg_id
	 */
	public void get_push_msg_detail(String msg_id) {
		// No method tag is set and no loading event is posted; the PushMsgInfo result is posted on
		// the bus with whatever method it was parsed with.
		GsonListRequest<Result<PushMsgInfo>> mRequest = new GsonListRequest<Result<PushMsgInfo>>(UrlAdr.get_push_msg_detail(msg_id), new TypeToken<Result<PushMsgInfo>>() {
		}.getType(), new VolleyListener(), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 重置密码
	 * 
	 * @param mobile
	 * @param password
	 */
	public void reset_user_password(String mobile, String password) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The response is parsed with the ProvinceInfo token. The untagged listener means
		// subscribers identify the result by its type.
		GsonListRequest<Result<ProvinceInfo>> mRequest = new GsonListRequest<Result<ProvinceInfo>>(UrlAdr.reset_user_password(mobile, password), new TypeToken<Result<ProvinceInfo>>() {
		}.getType(), new VolleyListener(), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 通过验证码重置密码
	 */
	public void jumper_user_resetpwd(String mobile, String password, String verfied_code) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// Flags false, true: an empty payload, the usual case for a reset, posts an EventRequestOk
		// with msgbox before the Result tagged "jumper_user_resetpwd".
		GsonListRequest<Result<ProvinceInfo>> mRequest = new GsonListRequest<Result<ProvinceInfo>>(UrlAdr.jumper_user_resetpwd(mobile, password, verfied_code), new TypeToken<Result<ProvinceInfo>>() {
		}.getType(), new VolleyListener("jumper_user_resetpwd", false, true), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取短信验证码
	 * 
	 * @param mobile
	 * @param type
	 */
	public void get_sms_code(String mobile, int type) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// type is forwarded to choose the SMS purpose. With flags false, true, an empty
		// VerificationInfo still produces an EventRequestOk.
		GsonListRequest<Result<VerificationInfo>> mRequest = new GsonListRequest<Result<VerificationInfo>>(UrlAdr.get_sms_code(mobile, type), new TypeToken<Result<VerificationInfo>>() {
		}.getType(), new VolleyListener("get_sms_code", false, true), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取大家正在听的声音
	 * 
	 */
	public void get_search_fetal_heart() {
		// The two-argument VolleyListener is given a null name and sucessTip false. nodataTip
		// keeps its default true, so an empty result still posts an EventRequestOk.
		GsonListRequest<Result<FindFHRinfo>> mRequest = new GsonListRequest<Result<FindFHRinfo>>(UrlAdr.get_search_fetal_heart(), new TypeToken<Result<FindFHRinfo>>() {
		}.getType(), new VolleyListener(null, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取胎儿的变化
	 * 
	 * @param gestational_week
	 *            孕周
	 * @param user_id
	 */
	public void get_pregnant_change(int gestational_week, int user_id, Response.Listener<Result<BabyChangeInfo>> l, boolean loading) {
		// When loading is false, ShowLoading is skipped for silent refreshes. The result goes to
		// the caller's l either way.
		if (loading)
			MyApp_.getInstance().eventBus.post(new ShowLoading());
		GsonListRequest<Result<BabyChangeInfo>> mRequest = new GsonListRequest<Result<BabyChangeInfo>>(UrlAdr.get_pregnant_change(gestational_week, user_id), new TypeToken<Result<BabyChangeInfo>>() {
		}.getType(), l, new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 三方登录 接口
	 * 
	 * @param open_id
	 *            用户唯一id
	 * @param nick_name
	 *            昵称
	 * @param user_img
	 *            头像url
	 * @param user_type
	 *            登陆类型
	 * @param device_ids
	 *            极光推送
	 */
	public void user_third_login(String open_id, String nick_name, String user_img, int user_type, int mobile_type, String device_ids, String expect_data) {
		// This shares the tag "user_login" with the password login, so one login subscriber
		// handles both third-party and phone sign-in.
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		GsonListRequest<Result<UserInfo>> mRequest = new GsonListRequest<Result<UserInfo>>(UrlAdr.user_third_login(open_id, nick_name, user_img, user_type, mobile_type, device_ids, expect_data), new TypeToken<Result<UserInfo>>() {
		}.getType(), new VolleyListener("user_login"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 三方登录 接口
	 * 
	 * @param open_id
	 *            用户唯一id
	 * @param nick_name
	 *            昵称
	 * @param user_img
	 *            头像url
	 * @param user_type
	 *            登陆类型
	 * @param device_ids
	 *            极光推送
	 */
	public void user_third_login(String open_id, String nick_name, String user_img, int user_type, int mobile_type, String device_ids, String expect_data, Response.Listener<Result<UserInfo>> l, Response.ErrorListener e) {
		// The listener overload posts ShowLoading but sends both outcomes to the caller's l and e.
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		GsonListRequest<Result<UserInfo>> mRequest = new GsonListRequest<Result<UserInfo>>(UrlAdr.user_third_login(open_id, nick_name, user_img, user_type, mobile_type, device_ids, expect_data), new TypeToken<Result<UserInfo>>() {
		}.getType(), l, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 注册
	 * 
	 * @param mobile
	 * @param password
	 * @param verfied_code
	 */
	public void regsite(String mobile, String password, String verfied_code) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// UrlAdr.register_user builds the URL; the new UserInfo comes back tagged "regist".
		GsonListRequest<Result<UserInfo>> mRequest = new GsonListRequest<Result<UserInfo>>(UrlAdr.register_user(mobile, password, verfied_code), new TypeToken<Result<UserInfo>>() {
		}.getType(), new VolleyListener("regist"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 首页检查版本
	 */
	public void get_app_version_home() {
		// The home-screen check posts no loading event and uses the tag "get_app_version_home".
		// The manual check below uses the same URL with a different tag, so only the screen that
		// asked reacts.
		GsonListRequest<Result<VersionInfo>> mRequest = new GsonListRequest<Result<VersionInfo>>(UrlAdr.get_app_version(), new TypeToken<Result<VersionInfo>>() {
		}.getType(), new VolleyListener("get_app_version_home"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 检查版本
	 */
	public void get_app_version() {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The manual check shows the loading event and is tagged "get_app_version".
		GsonListRequest<Result<VersionInfo>> mRequest = new GsonListRequest<Result<VersionInfo>>(UrlAdr.get_app_version(), new TypeToken<Result<VersionInfo>>() {
		}.getType(), new VolleyListener("get_app_version"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 设置消息状态
	 */
	public void set_msg_status(String user_id, int status) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The response is parsed with the VersionInfo token and tagged "set_msg_status".
		GsonListRequest<Result<VersionInfo>> mRequest = new GsonListRequest<Result<VersionInfo>>(UrlAdr.set_msg_status(user_id, status), new TypeToken<Result<VersionInfo>>() {
		}.getType(), new VolleyListener("set_msg_status"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 设置推送状态
	 */
	public void set_jpush_status(int user_id, int status) {
		// The untagged, no-loading request parses a Result<?>. Subscribers can only tell this
		// result apart by its content.
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.set_jpush_statusUrl(user_id, status), new TypeToken<Result<?>>() {
		}.getType(), new VolleyListener(), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取设备绑定列表
	 * 
	 * @param user_id
	 */
	public void get_device_list(String user_id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The device list is posted with no method tag but with a loading event first.
		GsonListRequest<Result<DeviceInfo>> mRequest = new GsonListRequest<Result<DeviceInfo>>(UrlAdr.get_device_list(user_id), new TypeToken<Result<DeviceInfo>>() {
		}.getType(), new VolleyListener(), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 登录
	 * 
	 * @param mobile
	 * @param password
	 */
	public void user_login(String mobile, String password, String devices_id, String folate) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The login result is tagged "user_login". devices_id and folate are forwarded to UrlAdr
		// as given.
		GsonListRequest<Result<UserInfo>> mRequest = new GsonListRequest<Result<UserInfo>>(UrlAdr.user_login(mobile, password, devices_id, folate), new TypeToken<Result<UserInfo>>() {
		}.getType(), new VolleyListener("user_login"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 登录
	 * 
	 * @param mobile
	 * @param password
	 * @param devices_id
	 *            极光推送
	 */
	public void user_login(String mobile, String password, String devices_id, String folate, Response.Listener<Result<UserInfo>> l, Response.ErrorListener e) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The listener overload posts ShowLoading, then sends the UserInfo or the error straight
		// to the caller.
		GsonListRequest<Result<UserInfo>> mRequest = new GsonListRequest<Result<UserInfo>>(UrlAdr.user_login(mobile, password, devices_id, folate), new TypeToken<Result<UserInfo>>() {
		}.getType(), l, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 更新孕周
	 * 
	 * @param user_id
	 * @param expect_date
	 */
	public void update_user_fetation(String user_id, String expect_date) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The UserInfo result is tagged "update_user_fetation". expect_date is forwarded to UrlAdr
		// as given.
		GsonListRequest<Result<UserInfo>> mRequest = new GsonListRequest<Result<UserInfo>>(UrlAdr.update_user_fetation(user_id, expect_date), new TypeToken<Result<UserInfo>>() {
		}.getType(), new VolleyListener("update_user_fetation"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 帮助与反馈接口
	 * 
	 * @param content
	 * @param contact_way
	 */
	public void user_feedback(String content, String contact_way) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The feedback submission is parsed as UserInfo and tagged "user_feedback".
		GsonListRequest<Result<UserInfo>> mRequest = new GsonListRequest<Result<UserInfo>>(UrlAdr.user_feedback(content, contact_way), new TypeToken<Result<UserInfo>>() {
		}.getType(), new VolleyListener("user_feedback"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 修改密码
	 * 
	 * @param user_id
	 * @param old_password
	 * @param new_password
	 */
	public void update_user_pwd(String user_id, String old_password, String new_password) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The old and new passwords are both forwarded; the result is tagged "update_user_pwd".
		GsonListRequest<Result<UserInfo>> mRequest = new GsonListRequest<Result<UserInfo>>(UrlAdr.update_user_pwd(user_id, old_password, new_password), new TypeToken<Result<UserInfo>>() {
		}.getType(), new VolleyListener("update_user_pwd"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 修改用户信息
	 * 
	 * @param user_id
	 * @param nick_name
	 */
	public void update_user_info(String user_id, String nick_name, int province_code, int city_code) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// province_code and city_code are ints passed next to nick_name; the result is tagged
		// "update_user_info".
		GsonListRequest<Result<UserInfo>> mRequest = new GsonListRequest<Result<UserInfo>>(UrlAdr.update_user_info(user_id, nick_name, province_code, city_code), new TypeToken<Result<UserInfo>>() {
		}.getType(), new VolleyListener("update_user_info"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 激活设备
	 * 
	 * @param device_no
	 * @param user_id
	 */
	public void active_device(String device_no, String user_id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The device number is a string. The EquipmentInfo result is tagged "active_device".
		GsonListRequest<Result<EquipmentInfo>> mRequest = new GsonListRequest<Result<EquipmentInfo>>(UrlAdr.active_device(device_no, user_id), new TypeToken<Result<EquipmentInfo>>() {
		}.getType(), new VolleyListener("active_device"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 修改头像
	 * 
	 * @param file
	 * @param user_id
	 */
	public void update_user_image(File file, String user_id, String user_img, String file_name, Response.Listener<Result<UserInfo>> listener, Response.ErrorListener errorListener) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// MultipartRequest takes errorListener before listener, the reverse of GsonListRequest,
		// and takes the file and the Result<UserInfo> type as extra arguments. The caller receives
		// the outcome.
		MultipartRequest<Result<UserInfo>> mRequest = new MultipartRequest<Result<UserInfo>>(UrlAdr.update_user_image(user_id, user_img, file_name), errorListener, listener, file, "", true, new TypeToken<Result<UserInfo>>() {
		}.getType());
		// The upload goes through addToRequestQueue, like the other submit-style calls here.
		MyApp_.getInstance().addToRequestQueue(mRequest);
	}

	/**
	 * 获取资讯频道列表
	 */
	public void news_chanel_getList(Response.Listener<Result<NewsChannelInfo>> l, Response.ErrorListener e) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The channel list posts ShowLoading and then sends its result to the caller's listeners.
		GsonListRequest<Result<NewsChannelInfo>> mRequest = new GsonListRequest<Result<NewsChannelInfo>>(UrlAdr.news_chanel_getList(), new TypeToken<Result<NewsChannelInfo>>() {
		}.getType(), l, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取资讯列表
	 */
	public void news_chanel_getNewsList(int user_id, int channel_id, int page_index, int page_size, Response.Listener<ResultNews<NewsListInfo>> l, Response.ErrorListener e) {
		// News lists use the ResultNews wrapper instead of Result, so the listener's type must
		// match ResultNews<NewsListInfo>.
		GsonListRequest<ResultNews<NewsListInfo>> mRequest = new GsonListRequest<ResultNews<NewsListInfo>>(UrlAdr.news_chanel_getNewsList(user_id, channel_id, page_index, page_size), new TypeToken<ResultNews<NewsListInfo>>() {
		}.getType(), l, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取专题资讯列表
	 */
	public void news_topic_getNewsList(int user_id, int topic_id, int page_index, int page_size, Response.Listener<ResultNews<NewsTopicListInfo>> l, Response.ErrorListener e) {
		// Topic news are also wrapped in ResultNews. They are paged by topic_id instead of
		// channel_id.
		GsonListRequest<ResultNews<NewsTopicListInfo>> mRequest = new GsonListRequest<ResultNews<NewsTopicListInfo>>(UrlAdr.news_topic_getNewsList(user_id, topic_id, page_index, page_size), new TypeToken<ResultNews<NewsTopicListInfo>>() {
		}.getType(), l, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取资讯专题列表
	 */
	public void news_chanel_getNewsList(int page_index, int page_size, Response.Listener<Result<NewsTopicInfo>> l, Response.ErrorListener e) {
		// This overload shares the name news_chanel_getNewsList but calls
		// UrlAdr.news_topic_getTopicList and parses NewsTopicInfo. It is picked over the other
		// overload by having fewer int arguments.
		GsonListRequest<Result<NewsTopicInfo>> mRequest = new GsonListRequest<Result<NewsTopicInfo>>(UrlAdr.news_topic_getTopicList(page_index, page_size), new TypeToken<Result<NewsTopicInfo>>() {
		}.getType(), l, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取资讯评论列表
	 */
	public void news_comment_getCommentList(int news_id, int page_index, int page_size, boolean ishot, Response.Listener<Result<NewsCommentInfo>> l) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The device id from MyApp_ goes into the URL in place of a user id, and ishot switches to
		// the hot-comment list.
		GsonListRequest<Result<NewsCommentInfo>> mRequest = new GsonListRequest<Result<NewsCommentInfo>>(UrlAdr.news_comment_getCommentList(news_id, MyApp_.getInstance().getDeviceId(), page_index, page_size, ishot), new TypeToken<Result<NewsCommentInfo>>() {
		}.getType(), l, new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);

	}

	/**
	 * 获取资讯评论列表
	 */
	public void news_comment_getCommentList(int news_id, int page_index, int page_size, boolean ishot) {
		// The bus-based overload tags the comments "getCommentList" and posts no tip events and no
		// loading event.
		GsonListRequest<Result<NewsCommentInfo>> mRequest = new GsonListRequest<Result<NewsCommentInfo>>(UrlAdr.news_comment_getCommentList(news_id, MyApp_.getInstance().getDeviceId(), page_index, page_size, ishot), new TypeToken<Result<NewsCommentInfo>>() {
		}.getType(), new VolleyListener("getCommentList", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 发表评论
	 */
	public void news_comment_addComment(int user_id, int news_id, int parent_id, String content) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The comment is sent with both user_id and the device id. The Result<?> is tagged
		// "addCommentList".
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.news_comment_addComment(user_id, MyApp_.getInstance().getDeviceId(), news_id, parent_id, content), new TypeToken<Result<?>>() {
		}.getType(), new VolleyListener("addCommentList"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(mRequest);

	}

	/**
	 * 添加收藏
	 */
	public void news_collection_addCollection(int user_id, int news_id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The Result<?> is tagged "addCollection"; removeCollection below uses its own tag, so a
		// toggle button's subscriber must handle both.
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.news_collection_addCollection(user_id, news_id), new TypeToken<Result<?>>() {
		}.getType(), new VolleyListener("addCollection"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(mRequest);

	}

	/**
	 * 取消收藏
	 */
	public void news_collection_removeCollection(int user_id, int news_id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The result is tagged "removeCollection".
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.news_collection_removeCollection(user_id, news_id), new TypeToken<Result<?>>() {
		}.getType(), new VolleyListener("removeCollection"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(mRequest);

	}

	/**
	 * 评论增加点赞接口
	 */
	public void news_praise_add(int comment_id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The like uses only the device id and comment_id. With false, false, no EventRequestOk is
		// posted.
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.news_praise_add(MyApp_.getInstance().getDeviceId(), comment_id), new TypeToken<Result<?>>() {
		}.getType(), new VolleyListener("addPraise", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(mRequest);
	}

	/**
	 * 分享
	 */
	public void video_sharecount_add(int user_id, int video_id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// UrlAdr.video_sharecount_addUrl builds the URL; the result is tagged
		// "video_sharecount_add".
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.video_sharecount_addUrl(user_id, video_id), new TypeToken<Result<?>>() {
		}.getType(), new VolleyListener("video_sharecount_add"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(mRequest);
	}

	/**
	 * 获取资讯详情
	 */

	public void news_newsDetail(int id, int user_id, Response.Listener<ResultNews<NewsInfo>> l) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The news detail comes back in the ResultNews wrapper to the caller's l; failures become
		// an untagged ErrorEvent.
		GsonListRequest<ResultNews<NewsInfo>> mRequest = new GsonListRequest<ResultNews<NewsInfo>>(UrlAdr.news_newsDetail(id, user_id), new TypeToken<ResultNews<NewsInfo>>() {
		}.getType(), l, new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 搜索资讯
	 */
	public void news_search(String keyword, int page_index, int page_size, Response.Listener<Result<NewsInfo>> listener, Response.ErrorListener e) {
		// Keyword search results are paged and parsed as NewsInfo in the plain Result wrapper.
		GsonListRequest<Result<NewsInfo>> mRequest = new GsonListRequest<Result<NewsInfo>>(UrlAdr.news_search(keyword, page_index, page_size), new TypeToken<Result<NewsInfo>>() {
		}.getType(), listener, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取收藏列表
	 * 
	 * @param user_id
	 * @param listener
	 */
	public void news_collection_list(int user_id, int page_index, int page_size, Response.Listener<Result<NewsInfo>> listener, Response.ErrorListener e) {
		// The collection list uses the same NewsInfo payload as search, so one adapter can show
		// both.
		GsonListRequest<Result<NewsInfo>> mRequest = new GsonListRequest<Result<NewsInfo>>(UrlAdr.news_collection_list(user_id, page_index, page_size), new TypeToken<Result<NewsInfo>>() {
		}.getType(), listener, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取所有科目列表
	 */
	public void getAllMajor() {
		MyApp_.getInstance().eventBus.post(new ShowLoading());

		// This uses the same URL as hospital_getAllMajor but parses HospitalMajor. The tag
		// "doctor.major.getAllMajor" keeps its subscribers separate.
		GsonListRequest<Result<HospitalMajor>> mRequest = new GsonListRequest<Result<HospitalMajor>>(UrlAdr.get_all_major(), new TypeToken<Result<HospitalMajor>>() {
		}.getType(), new VolleyListener("doctor.major.getAllMajor"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取常用医院
	 */
	public void hospital_getcommon(int user_id) {
		// The bus-based lookup of the common hospital is posted with no tip events, so an empty
		// result is quiet.
		GsonListRequest<Result<HospitalAndMajorInfo>> mRequest = new GsonListRequest<Result<HospitalAndMajorInfo>>(UrlAdr.hospital_getcommon(user_id), new TypeToken<Result<HospitalAndMajorInfo>>() {
		}.getType(), new VolleyListener("hospital_getcommon", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取常用医院
	 */
	public void hospital_getcommon(int user_id, Response.Listener<Result<HospitalAndMajorInfo>> listener, Response.ErrorListener e) {
		// The listener overload sends the common-hospital result to the caller only.
		GsonListRequest<Result<HospitalAndMajorInfo>> mRequest = new GsonListRequest<Result<HospitalAndMajorInfo>>(UrlAdr.hospital_getcommon(user_id), new TypeToken<Result<HospitalAndMajorInfo>>() {
		}.getType(), listener, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取预约的医生列表
	 * 
	 * @param province_id
	 * @param city_id
	 * @param major
	 * @param page_index
	 * @param page_size
	 * @param listener
	 */

	public void appoint_doctor_getlist(int province_id, int city_id, int major, int page_index, int page_size, Response.Listener<Result<DoctorInfo>> listener) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// province_id, city_id and major are forwarded to UrlAdr.appoint_doctor_list; the listener
		// receives DoctorInfo pages.
		GsonListRequest<Result<DoctorInfo>> mRequest = new GsonListRequest<Result<DoctorInfo>>(UrlAdr.appoint_doctor_list(province_id, city_id, major, page_index, page_size), new TypeToken<Result<DoctorInfo>>() {
		}.getType(), listener, new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取档案列表
	 * 
	 * @param userid
	 * @param page_index
	 * @param listener
	 */

	public void user_eletronic_list(int userid, int page_index, int page_size, Response.Listener<Result<EletronicInfo>> listener, Response.ErrorListener e) {
		// The record list is paged by userid and sent to the caller's listeners.
		GsonListRequest<Result<EletronicInfo>> mRequest = new GsonListRequest<Result<EletronicInfo>>(UrlAdr.user_eletronic_list(userid, page_index, page_size), new TypeToken<Result<EletronicInfo>>() {
		}.getType(), listener, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取档案类型列表
	 * 
	 * @param listener
	 */

	public void user_eletronic_type(Response.Listener<Result<EletronicType>> listener) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The listener overload for record types shows loading; failures become an untagged bus
		// error.
		GsonListRequest<Result<EletronicType>> mRequest = new GsonListRequest<Result<EletronicType>>(UrlAdr.user_eletronic_type(), new TypeToken<Result<EletronicType>>() {
		}.getType(), listener, new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 判断签到
	 * 
	 * @param user_id
	 */

	public void user_isSign(int user_id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The request is declared as Result<?> but parsed with the Result<EletronicType> token.
		// The tag "user_isSign" lets the sign-in screen pick it up.
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.user_isSign(user_id), new TypeToken<Result<EletronicType>>() {
		}.getType(), new VolleyListener("user_isSign"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 签到
	 * 
	 * @param user_id
	 */

	public void user_signIn(int user_id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// This parses with the same token as user_isSign and is tagged "user_signIn".
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.user_signIn(user_id), new TypeToken<Result<EletronicType>>() {
		}.getType(), new VolleyListener("user_signIn"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取档案类型列表
	 * 
	 * @param isload
	 */

	public void user_eletronic_type(boolean isload) {
		// isload false skips ShowLoading; the result goes on the bus tagged "user_eletronic_type".
		if (isload)
			MyApp_.getInstance().eventBus.post(new ShowLoading());
		GsonListRequest<Result<EletronicType>> mRequest = new GsonListRequest<Result<EletronicType>>(UrlAdr.user_eletronic_type(), new TypeToken<Result<EletronicType>>() {
		}.getType(), new VolleyListener("user_eletronic_type"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取订阅类型
	 */
	public void get_subscribetype() {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The subscription types are parsed as CircleSubscribe and tagged "getsubscribetype".
		GsonListRequest<Result<CircleSubscribe>> mRequest = new GsonListRequest<Result<CircleSubscribe>>(UrlAdr.get_subscribetype(), new TypeToken<Result<CircleSubscribe>>() {
		}.getType(), new VolleyListener("getsubscribetype"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 取消订阅
	 */
	public void cancelsubscribe(int user_id, int position, Response.Listener<Result<CircleNewInfo>> listener) {
		// position goes into the URL next to user_id. The CircleNewInfo result goes to the
		// caller's listener with no loading event.
		GsonListRequest<Result<CircleNewInfo>> mRequest = new GsonListRequest<Result<CircleNewInfo>>(UrlAdr.cancelsubscribe(user_id, position), new TypeToken<Result<CircleNewInfo>>() {
		}.getType(), listener, new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取我的帖子回复列表
	 */
	public void getmypostreplylist(int user_id, int currentPage, int page_size, Response.Listener<Result<ReplyMessage>> l, Response.ErrorListener e) {
		// currentPage plays the page-index role in this paged request.
		GsonListRequest<Result<ReplyMessage>> mRequest = new GsonListRequest<Result<ReplyMessage>>(UrlAdr.getmypostreplylist(user_id, currentPage, page_size), new TypeToken<Result<ReplyMessage>>() {
		}.getType(), l, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取系统消息列表
	 */
	public void get_pushmessage_list(int id, int page_size, int page_index, Response.Listener<Result<SystemMessage>> listener, Response.ErrorListener e) {
		// This builder takes page_size before page_index, unlike most paging calls in this class.
		// Keep the order when calling it.
		GsonListRequest<Result<SystemMessage>> mRequest = new GsonListRequest<Result<SystemMessage>>(UrlAdr.get_pushmessage_list(id, page_size, page_index), new TypeToken<Result<SystemMessage>>() {
		}.getType(), listener, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 删除我的帖子回复
	 */
	public void delete_mypostreply(int id, Response.Listener<Result<?>> listener) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// A deleted reply is reported to the caller's listener. Failures go to the bus with a null
		// method.
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.delete_mypostreply(id), new TypeToken<Result<?>>() {
		}.getType(), listener, new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 删除全部回复
	 */
	public void delete_allreply(int id, Response.Listener<Result<?>> l) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// id is passed alone; the outcome goes to the caller's l.
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.delete_allreply(id), new TypeToken<Result<?>>() {
		}.getType(), l, new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取孕期课程
	 */
	public void get_Destation_curriculum(int user_id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// Here the tag is the dotted API name "jumper.healthy.antenatal.getcourse", not a
		// snake_case label.
		GsonListRequest<Result<DestationCurriculum>> mRequest = new GsonListRequest<Result<DestationCurriculum>>(UrlAdr.get_Destation_curriculum(user_id), new TypeToken<Result<DestationCurriculum>>() {
		}.getType(), new VolleyListener("jumper.healthy.antenatal.getcourse"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取消费记录
	 */
	public void get_consume_record(int id, int page_size, int currentPage, Response.Listener<Result<ConsumeRecord>> listener, Response.ErrorListener e) {
		// The consume-record builder also takes page_size before currentPage.
		GsonListRequest<Result<ConsumeRecord>> mRequest = new GsonListRequest<Result<ConsumeRecord>>(UrlAdr.get_consume_record(id, page_size, currentPage), new TypeToken<Result<ConsumeRecord>>() {
		}.getType(), listener, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 上传血氧记录
	 */
	public void upload_record(int id, String test_time, int time_length, int average_oxygen, int average_pulse_rate, String oxygen_files, String pulse_files, int monitor_id) {
		// Nothing is shown while the upload runs. The response is parsed with the
		// Result<ConsumeRecord> token and tagged "jumper.record.oxygen.upload".
		GsonListRequest<Result<ConsumeRecord>> mRequest = new GsonListRequest<Result<ConsumeRecord>>(UrlAdr.upload_record(id, test_time, time_length, average_oxygen, average_pulse_rate, oxygen_files, pulse_files, monitor_id), new TypeToken<Result<ConsumeRecord>>() {
		}.getType(), new VolleyListener("jumper.record.oxygen.upload"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(mRequest);
	}

	/**
	 * 获取血氧数据
	 */
	public void get_list_oxygen(int id, String date) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The oxygen readings for date are posted without tips, so an empty day still produces a
		// Result for the chart.
		GsonListRequest<Result<OximeterRecord>> mRequest = new GsonListRequest<Result<OximeterRecord>>(UrlAdr.get_list_oxygen(id, date), new TypeToken<Result<OximeterRecord>>() {
		}.getType(), new VolleyListener("jumper.record.oxygen.getdata", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 添加体重记录
	 */
	public void add_weight(int id, String average, int state, String test_time, int monitor_id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The weight entry goes through addToRequestQueue; the WeightInfo response is tagged
		// "jumper.record.weight.add".
		GsonListRequest<Result<WeightInfo>> mRequest = new GsonListRequest<Result<WeightInfo>>(UrlAdr.add_weight(id, average, state, test_time, monitor_id), new TypeToken<Result<WeightInfo>>() {
		}.getType(), new VolleyListener("jumper.record.weight.add"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(mRequest);
	}

	/**
	 * 获取体重历史数据
	 */
	public void get_weight_historydata(int id, int currentPage, int pagesize) {
		// History pages post no loading event and are tagged
		// "jumper.record.weight.gethistorydata".
		GsonListRequest<Result<WeightInfo>> mRequest = new GsonListRequest<Result<WeightInfo>>(UrlAdr.get_weight_historydata(id, currentPage, pagesize), new TypeToken<Result<WeightInfo>>() {
		}.getType(), new VolleyListener("jumper.record.weight.gethistorydata"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 添加血压记录
	 */
	public void add_bolldpressure(int user_id, int pressure_low, int pressure_height, int state, String test_time, int monitor_id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The low and high pressure ints are forwarded in that order. The result is tagged
		// "jumper.record.pressure.add".
		GsonListRequest<Result<BloodPressureInfo>> mRequest = new GsonListRequest<Result<BloodPressureInfo>>(UrlAdr.add_bolldpressure(user_id, pressure_low, pressure_height, state, test_time, monitor_id), new TypeToken<Result<BloodPressureInfo>>() {
		}.getType(), new VolleyListener("jumper.record.pressure.add"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取血压记录列表
	 */
	public void get_pressurelist(int user_id, int type, String start_time, String end_time, String month_time) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());

		// type is appended to the tag. For type 1 it becomes "jumper.record.pressure.getlist.1",
		// so the day, week and month views each see only their own result. No tip events are
		// posted.
		GsonListRequest<Result<BloodPressureInfo>> mRequest = new GsonListRequest<Result<BloodPressureInfo>>(UrlAdr.get_pressurelist(user_id, type, start_time, end_time, month_time), new TypeToken<Result<BloodPressureInfo>>() {
		}.getType(), new VolleyListener("jumper.record.pressure.getlist." + type, false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取专题资讯列表
	 */

	public void getnewslist(int user_id, int topic_id, Response.Listener<ResultNews<NewsTopicListInfo>> l, Response.ErrorListener e) {
		// The topic news list without paging also uses ResultNews<NewsTopicListInfo>, the same as
		// news_topic_getNewsList.
		GsonListRequest<ResultNews<NewsTopicListInfo>> mRequest = new GsonListRequest<ResultNews<NewsTopicListInfo>>(UrlAdr.getnewslist(user_id, topic_id), new TypeToken<ResultNews<NewsTopicListInfo>>() {
		}.getType(), l, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取热门搜索关键词
	 */

	public void get_hotsearchkeyword(int type) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// type picks the keyword set. Every type posts under the same tag,
		// "post.hotsearchkeyword".
		GsonListRequest<Result<HotKeyWord>> mRequest = new GsonListRequest<Result<HotKeyWord>>(UrlAdr.get_hotsearchkeyword(type), new TypeToken<Result<HotKeyWord>>() {
		}.getType(), new VolleyListener("post.hotsearchkeyword"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 搜索
	 */

	public void searchpost(String keyword, int currentPage, int pagesize) {
		// The post search is paged with no loading event; results are tagged
		// "jumper.interaction.post.searchpost".
		GsonListRequest<Result<MonSerchInfo>> mRequest = new GsonListRequest<Result<MonSerchInfo>>(UrlAdr.searchpost(keyword, currentPage, pagesize), new TypeToken<Result<MonSerchInfo>>() {
		}.getType(), new VolleyListener("jumper.interaction.post.searchpost"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取城市所包含的区县
	 * 
	 * @param city_id
	 */
	public void getDistrict(int city_id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The districts of city_id are parsed as NationInfo and tagged "district".
		GsonListRequest<Result<NationInfo>> mRequest = new GsonListRequest<Result<NationInfo>>(UrlAdr.getDistrict(city_id), new TypeToken<Result<NationInfo>>() {
		}.getType(), new VolleyListener("district"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取用户正在怀孕信息
	 * 
	 * @param user_id
	 */
	public void getpregnantbasicinfofirst(int user_id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The current-pregnancy record is posted without tip events, so a user with no record gets
		// an empty Result and no message.
		GsonListRequest<Result<PregnantFirst>> mRequest = new GsonListRequest<Result<PregnantFirst>>(UrlAdr.getpregnantbasicinfofirst(user_id), new TypeToken<Result<PregnantFirst>>() {
		}.getType(), new VolleyListener("getpregnantbasicinfofirst", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取用户丈夫信息
	 * 
	 * @param user_id
	 */
	public void gethusbandinfofirst(int user_id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The husband record follows the same quiet pattern under "gethusbandinfofirst".
		GsonListRequest<Result<HasbandFirst>> mRequest = new GsonListRequest<Result<HasbandFirst>>(UrlAdr.gethusbandinfofirst(user_id), new TypeToken<Result<HasbandFirst>>() {
		}.getType(), new VolleyListener("gethusbandinfofirst", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取用户建档百分比
	 * 
	 * @param user_id
	 */
	public void getpercentage(int user_id) {
		// No loading event is posted; the completion figure arrives as BuildAlbumInfo tagged
		// "getpercentage".
		GsonListRequest<Result<BuildAlbumInfo>> mRequest = new GsonListRequest<Result<BuildAlbumInfo>>(UrlAdr.getpercentage(user_id), new TypeToken<Result<BuildAlbumInfo>>() {
		}.getType(), new VolleyListener("getpercentage", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取用户头次产检信息
	 * 
	 * @param user_id
	 */
	public void getfirstcheckinfofirst(int user_id) {

		// The first-check record shows loading but posts no tip events.
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		GsonListRequest<Result<FirstCheckFirstInfo>> mRequest = new GsonListRequest<Result<FirstCheckFirstInfo>>(UrlAdr.getfirstcheckinfofirst(user_id), new TypeToken<Result<FirstCheckFirstInfo>>() {
		}.getType(), new VolleyListener("getfirstcheckinfofirst", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取问题列表
	 * 
	 * @param type
	 * @param user_id
	 * @param page_index
	 * @param page_size
	 */
	public void consultant_getlist(int type, int user_id, int page_index, int page_size, Response.Listener<Result<AdvisoryListInfo>> l, Response.ErrorListener e) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// type filters the question list. The request shows loading and then sends its result to
		// the caller's listeners.
		GsonListRequest<Result<AdvisoryListInfo>> mRequest = new GsonListRequest<Result<AdvisoryListInfo>>(UrlAdr.consultant_getlist(type, user_id, page_index, page_size), new TypeToken<Result<AdvisoryListInfo>>() {
		}.getType(), l, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取问题种类列表
	 */
	public void get_problem_type() {
		// The question categories are posted, with no loading event, tagged
		// "jumper.medical.question.getalltype".
		GsonListRequest<Result<CommentProblem>> mRequest = new GsonListRequest<Result<CommentProblem>>(UrlAdr.get_problem_type(), new TypeToken<Result<CommentProblem>>() {
		}.getType(), new VolleyListener("jumper.medical.question.getalltype"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(mRequest);
	}

	/**
	 * 档案类型
	 */
	public void eletronic_getType() {
		// The record types are parsed as NationInfo and tagged "eletronic.getType".
		// user_eletronic_type parses EletronicType from a different URL.
		GsonListRequest<Result<NationInfo>> mRequest = new GsonListRequest<Result<NationInfo>>(UrlAdr.eletronic_getType(), new TypeToken<Result<NationInfo>>() {
		}.getType(), new VolleyListener("eletronic.getType"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(mRequest);

	}

	/**
	 * 按问题种类获取问题列表
	 * 
	 * @param type_id
	 * @param page_index
	 * @param page_size
	 */

	public void getquestionlist(int type_id, int page_index, int page_size, Response.Listener<Result<CommentProblemList>> listener, Response.ErrorListener e) {
		// Questions of one category are paged and sent to the caller's listeners.
		GsonListRequest<Result<CommentProblemList>> mRequest = new GsonListRequest<Result<CommentProblemList>>(UrlAdr.getquestionlist(type_id, page_index, page_size), new TypeToken<Result<CommentProblemList>>() {
		}.getType(), listener, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取科室
	 * 
	 * @param hospital_id
	 */

	public void hospital_doctor_major_getlist(int hospital_id) {
		// Majors for a hospital's doctors come back quietly, with no tips and no loading event.
		GsonListRequest<Result<HospitalAndMajorInfo>> mRequest = new GsonListRequest<Result<HospitalAndMajorInfo>>(UrlAdr.hospital_doctor_major_getlist(hospital_id), new TypeToken<Result<HospitalAndMajorInfo>>() {
		}.getType(), new VolleyListener("hospital_doctor_major_getlist", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取城市内的医院列表
	 * 
	 * @param city_name
	 */
	public void hospital_getlistbycity(String city_name) {
		// The hospitals are looked up by city name; the result is tagged "hospital_getlistbycity".
		GsonListRequest<Result<HospitalAndMajorInfo>> mRequest = new GsonListRequest<Result<HospitalAndMajorInfo>>(UrlAdr.hospital_getlistbycity(city_name), new TypeToken<Result<HospitalAndMajorInfo>>() {
		}.getType(), new VolleyListener("hospital_getlistbycity", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);

	}

	/**
	 * 获取城市ID的内医院列表(160)
	 * 
	 * @param city_id
	 */
	public void hospital_getlistbycityid(String city_id) {

		// The city id is a String here. The payload type HospitalInfoFor160 differs from the
		// name-based lookup above.
		GsonListRequest<Result<HospitalInfoFor160>> mRequest = new GsonListRequest<Result<HospitalInfoFor160>>(UrlAdr.hospital_getlistbycityid(city_id), new TypeToken<Result<HospitalInfoFor160>>() {
		}.getType(), new VolleyListener("hospital_getlistbycityid", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);

	}

	/**
	 * 获取医生挂号详情(160)
	 * 
	 * @param hosp_id
	 * @param major_id
	 * @param doc_id
	 */
	public void get_doctordetailfor160(int hosp_id, int major_id, int doc_id) {
		// The three ids select a doctor's registration detail, tagged "get_doctordetailfor160"
		// with no tips.
		GsonListRequest<Result<DoctorRegistInfo>> mRequest = new GsonListRequest<Result<DoctorRegistInfo>>(UrlAdr.get_doctordetailfor160Url(hosp_id, major_id, doc_id), new TypeToken<Result<DoctorRegistInfo>>() {
		}.getType(), new VolleyListener("get_doctordetailfor160", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);

	}

	/**
	 * 退挂(160)
	 * 
	 * @param yuyueid
	 * @param user_id
	 */
	public void open160_cancelRegister(String yuyueid, int user_id) {
		// yuyueid is a String forwarded with user_id. The cancellation result is posted quietly
		// under "open160_cancelRegister".
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.open160_cancelRegister(yuyueid, user_id), new TypeToken<Result<?>>() {
		}.getType(), new VolleyListener("open160_cancelRegister", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);

	}

	/**
	 * B超解读详情
	 */
	public void bultrasonicinterpretation() {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The full list loads with ShowLoading; its tag differs from the search variant below.
		GsonListRequest<Result<BChaoInfo>> mRequest = new GsonListRequest<Result<BChaoInfo>>(UrlAdr.bultrasonicinterpretation(), new TypeToken<Result<BChaoInfo>>() {
		}.getType(), new VolleyListener("jumper.interpretation.bultrasonicinterpretation.initlist"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(mRequest);
	}

	/**
	 * 根据spell获取B超解读详情
	 */
	public void search_bultrasonicinterpretation(String spell) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// spell is forwarded as the search key; results share the BChaoInfo type but are tagged
		// ".search".
		GsonListRequest<Result<BChaoInfo>> mRequest = new GsonListRequest<Result<BChaoInfo>>(UrlAdr.search_bultrasonicinterpretation(spell), new TypeToken<Result<BChaoInfo>>() {
		}.getType(), new VolleyListener("jumper.interpretation.bultrasonicinterpretation.search"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(mRequest);
	}

	/**
	 * 查看报告
	 * 
	 * @param report_id
	 */
	public void getreport(int report_id) {
		// No loading event is posted; the ReportInfo result is tagged
		// "jumper.monitor.monitoring.getreport".
		GsonListRequest<Result<ReportInfo>> mRequest = new GsonListRequest<Result<ReportInfo>>(UrlAdr.getreport(report_id), new TypeToken<Result<ReportInfo>>() {
		}.getType(), new VolleyListener("jumper.monitor.monitoring.getreport"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(mRequest);
	}

	/**
	 * 音频列表
	 */
	public void getMusicList(int audio_type, int page_index, int page_size, Response.Listener<Result<MusicInfo>> listener, Response.ErrorListener e) {
		// audio_type filters the list; pages are sent to the caller's listeners.
		GsonListRequest<Result<MusicInfo>> mRequest = new GsonListRequest<Result<MusicInfo>>(UrlAdr.getMusicList(audio_type, page_index, page_size), new TypeToken<Result<MusicInfo>>() {
		}.getType(), listener, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 增加听音乐次数
	 */
	public void incMusicListenTimes(int id, Response.Listener<Result<MusicInfo>> listener, Response.ErrorListener e) {
		// Incrementing the play count returns a MusicInfo result to the caller. No loading event
		// is posted.
		GsonListRequest<Result<MusicInfo>> mRequest = new GsonListRequest<Result<MusicInfo>>(UrlAdr.incMusicListenTimes(id), new TypeToken<Result<MusicInfo>>() {
		}.getType(), listener, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);

	}

	/**
	 * 获取在进行中的项目记录
	 */
	public void form_getNowList(int user_id, int page_index, int page_size, Response.Listener<Result<FormInfo>> l, Response.ErrorListener e) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The current and past item lists use different URL builders but the same FormInfo type.
		// Both show loading.
		GsonListRequest<Result<FormInfo>> mRequest = new GsonListRequest<Result<FormInfo>>(UrlAdr.form_getNowListUrl(user_id, page_index, page_size), new TypeToken<Result<FormInfo>>() {
		}.getType(), l, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取过期项目记录
	 */
	public void form_getPastList(int user_id, int page_index, int page_size, Response.Listener<Result<FormInfo>> l, Response.ErrorListener e) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// This is the past-items counterpart of form_getNowList.
		GsonListRequest<Result<FormInfo>> mRequest = new GsonListRequest<Result<FormInfo>>(UrlAdr.form_getPastListUrl(user_id, page_index, page_size), new TypeToken<Result<FormInfo>>() {
		}.getType(), l, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 删除项目记录
	 */
	public void form_delete(int id, Response.Listener<Result<?>> l, Response.ErrorListener e) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// Both the delete outcome and any failure go to the caller's listeners.
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.form_deleteUrl(id), new TypeToken<Result<?>>() {
		}.getType(), l, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取喜欢的声音列表
	 */
	public void like_getList(int user_id, Response.Listener<Result<HomeChannelNews.ChannelNews>> l, Response.ErrorListener e, String methodName) {
		GsonListRequest<Result<HomeChannelNews.ChannelNews>> mRequest = new GsonListRequest<Result<HomeChannelNews.ChannelNews>>(UrlAdr.like_getListUrl(user_id), new TypeToken<Result<HomeChannelNews.ChannelNews>>() {
		}.getType(), l, e, true);
		// The Volley tag set here is separate from the event-bus method tag. It lets the caller
		// cancel this request through requestQueue.cancelAll with the same methodName.
		mRequest.setTag(methodName);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 取消喜欢
	 */
	public void like_delete(String record_id, Response.Listener<Result<?>> l) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The record id is a String. The outcome goes to the caller's l, and errors go to the bus.
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.like_deleteUrl(record_id), new TypeToken<Result<?>>() {
		}.getType(), l, new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取我的收藏记录
	 */
	public void collection_getList(int user_id, int page_index, int page_size, Response.Listener<Result<CollectionDocInfo>> l, Response.ErrorListener e) {
		// The collection records are paged and parsed as CollectionDocInfo.
		GsonListRequest<Result<CollectionDocInfo>> mRequest = new GsonListRequest<Result<CollectionDocInfo>>(UrlAdr.collection_getListUrl(user_id, page_index, page_size), new TypeToken<Result<CollectionDocInfo>>() {
		}.getType(), l, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 喜欢、收藏操作
	 */
	public void collection_operation(String id, String type, Response.Listener<Result<?>> l, Response.ErrorListener e) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// id and type are Strings forwarded as given; type chooses between the like and collect
		// operations.
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.collection_operationUrl(id, type), new TypeToken<Result<?>>() {
		}.getType(), l, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取订阅频道列表
	 */
	public void get_channel_subscribe(int user_id) {
		// No loading event is posted; the subscribed channels are tagged "get_channel_subscribe".
		GsonListRequest<Result<Channel>> mRequest = new GsonListRequest<Result<Channel>>(UrlAdr.get_channel_subscribeUrl(user_id), new TypeToken<Result<Channel>>() {
		}.getType(), new VolleyListener("get_channel_subscribe"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 增加频道订阅
	 * 
	 * @param user_id
	 * @param channel_id
	 */
	public void add_channel_subscribe(int user_id, String channel_id, Response.Listener<Result<?>> l, Response.ErrorListener e) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// channel_id is a String, so several ids can be sent in whatever text form the server
		// expects.
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.add_channel_subscribeUrl(user_id, channel_id), new TypeToken<Result<?>>() {
		}.getType(), l, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 取消频道订阅
	 */
	public void cancel_channel_subscribe(int user_id, String channel_id, Response.Listener<Result<?>> l, Response.ErrorListener e) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The cancel call mirrors add_channel_subscribe with a different URL builder.
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.cancel_channel_subscribeUrl(user_id, channel_id), new TypeToken<Result<?>>() {
		}.getType(), l, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取频道下视频列表
	 */
	public void get_video_list(String id, String period, int page_index, int page_size, Response.Listener<Result<HomeChannelNews.ChannelNews>> l, Response.ErrorListener e) {
		// id and period are forwarded as Strings. The videos share the HomeChannelNews.ChannelNews
		// type with like_getList.
		GsonListRequest<Result<HomeChannelNews.ChannelNews>> mRequest = new GsonListRequest<Result<HomeChannelNews.ChannelNews>>(UrlAdr.get_video_listUrl(id, period, page_index, page_size), new TypeToken<Result<HomeChannelNews.ChannelNews>>() {
		}.getType(), l, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取母亲计划列表
	 * 
	 * @param user_id
	 * @param page_index
	 * @param listener
	 */

	public void get_momplan_list(int user_id, String week, int page_index, int page_size, Response.Listener<Result<MomPlan>> listener) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The listener overload shows loading and sends the MomPlan page to the caller.
		GsonListRequest<Result<MomPlan>> mRequest = new GsonListRequest<Result<MomPlan>>(UrlAdr.get_momplan_listUrl(user_id, week, page_index, page_size), new TypeToken<Result<MomPlan>>() {
		}.getType(), listener, new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * Bus-based overload: no loading, tag "get_momplan_listUrl", tip only on empty data.
	 */
	public void get_momplan_list(int user_id, String week, int page_index, int page_size) {
		// The tag string ends in "Url", matching the builder's name, not this method's name.
		GsonListRequest<Result<MomPlan>> mRequest = new GsonListRequest<Result<MomPlan>>(UrlAdr.get_momplan_listUrl(user_id, week, page_index, page_size), new TypeToken<Result<MomPlan>>() {
		}.getType(), new VolleyListener("get_momplan_listUrl", false, true), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 胎儿变化/母亲变化
	 * 
	 * @param week
	 */
	public void home_getChange(int user_id, int week, int type) {
		// type switches between the fetus and mother changes for the same week. Both post under
		// "home_getChange".
		GsonListRequest<Result<MomChangeInfo>> mRequest = new GsonListRequest<Result<MomChangeInfo>>(UrlAdr.home_getChange(user_id, week, type), new TypeToken<Result<MomChangeInfo>>() {
		}.getType(), new VolleyListener("home_getChange", false, true), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取母亲计划日记
	 * 
	 * @param user_id
	 * @param date
	 */
	public void get_momplan_list(int user_id, String date, int page_index, int page_size, Response.Listener<Result<DiaryInfo>> listener, Response.ErrorListener e) {
		// This diary overload calls the same get_momplan_listUrl builder, with date passed where
		// the other overloads pass week. It parses DiaryInfo, and it is told apart from them by
		// its extra ErrorListener argument.
		GsonListRequest<Result<DiaryInfo>> mRequest = new GsonListRequest<Result<DiaryInfo>>(UrlAdr.get_momplan_listUrl(user_id, date, page_index, page_size), new TypeToken<Result<DiaryInfo>>() {
		}.getType(), listener, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 完成计划任务
	 * 
	 * @param user_id
	 */
	public void finish_momtask(int user_id, String plan_id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// With flags false, true, an empty response posts an EventRequestOk before the Result
		// tagged "finish_momtask".
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.finish_momtaskUrl(user_id, plan_id), new TypeToken<Result<?>>() {
		}.getType(), new VolleyListener("finish_momtask", false, true), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 删除母亲计划日记
	 * 
	 * @param user_id
	 */
	public void delete_babymom_diary(int user_id, String plan_id) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// plan_id picks the diary entry to delete; the outcome is tagged "delete_babymom_diary".
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.delete_babymom_diaryUrl(user_id, plan_id), new TypeToken<Result<?>>() {
		}.getType(), new VolleyListener("delete_babymom_diary", false, true), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 修改用户资料
	 */
	public void edit_data_save(UserEditSave save) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// This calls the UrlAdr.user_update overload that takes UserEditSave and posts under
		// "edit_data_save", so it does not reach user_update subscribers.
		GsonListRequest<Result<UserInfo>> mRequest = new GsonListRequest<Result<UserInfo>>(UrlAdr.user_update(save), new TypeToken<Result<UserInfo>>() {
		}.getType(), new VolleyListener("edit_data_save", false, true), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 提交挂号订单
	 * 
	 * @param docrequest
	 */
	public void doc_regist_submit(DocRegistOrderRequestInfo docrequest) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// The whole order object is passed to the URL builder. The Result<?> is tagged
		// "doc_regist_submit" with a tip on empty data.
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.doc_regist_submitUrl(docrequest), new TypeToken<Result<?>>() {
		}.getType(), new VolleyListener("doc_regist_submit", false, true), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 添加母亲计划日记
	 * 
	 * @param user_id
	 */
	public void diary_add(int user_id, String content, String mood_expression, String file_img) {
		MyApp_.getInstance().eventBus.post(new ShowLoading("提交中.."));
		// The mood and image reference are forwarded as strings; "提交中.." is shown while
		// submitting.
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.add_babymom_diaryUrl(user_id, content, mood_expression, file_img), new TypeToken<Result<?>>() {
		}.getType(), new VolleyListener("diary_add", false, true), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取健康工具列表
	 * 
	 * @param user_id
	 */
	public void healthtools_getList(int user_id) {
		// The tool list is posted, with no loading event, under "healthtools_getList".
		GsonListRequest<Result<HealthToolInfo>> mRequest = new GsonListRequest<Result<HealthToolInfo>>(UrlAdr.healthtools_getListUrl(user_id), new TypeToken<Result<HealthToolInfo>>() {
		}.getType(), new VolleyListener("healthtools_getList"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取医院科目列表
	 */
	public void get_major_list(int hosp_id, String cat_no, String tag) {
		// The caller chooses the event tag, so several screens can ask for major lists and each
		// match only its own tag.
		GsonListRequest<Result<MajorInfoFor160>> mRequest = new GsonListRequest<Result<MajorInfoFor160>>(UrlAdr.get_major_listUrl(hosp_id, cat_no), new TypeToken<Result<MajorInfoFor160>>() {
		}.getType(), new VolleyListener(tag), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 医院科室下 医生列表
	 * 
	 * @param hosp_id
	 * @param major_id
	 */
	public void get_doctor_list_by_hosandmajor(int hosp_id, String major_id) {
		// major_id is a String here. The DoctorInfoFor160 result is tagged
		// "get_doctor_list_by_hosandmajor".
		GsonListRequest<Result<DoctorInfoFor160>> mRequest = new GsonListRequest<Result<DoctorInfoFor160>>(UrlAdr.get_doctor_bydocandmajorUrl(hosp_id, major_id), new TypeToken<Result<DoctorInfoFor160>>() {
		}.getType(), new VolleyListener("get_doctor_list_by_hosandmajor"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取挂号历史
	 * 
	 * @param user_id
	 * @param flag
	 */
	public void get_doctor_regist_history(int user_id, int flag, Response.ErrorListener e) {
		// This mixes the two paths: successes go on the bus quietly as
		// "get_doctor_regist_history", and failures go to the caller's e.
		GsonListRequest<Result<DoctorRegistOrderInfo>> mRequest = new GsonListRequest<Result<DoctorRegistOrderInfo>>(UrlAdr.get_doctor_regist_historyUrl(user_id, flag), new TypeToken<Result<DoctorRegistOrderInfo>>() {
		}.getType(), new VolleyListener("get_doctor_regist_history", false, false), e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 获取挂号历史
	 * 
	 * @param user_id
	 * @param flag
	 */
	public void get_doctor_regist_history(int user_id, int flag, Response.Listener<Result<DoctorRegistOrderInfo>> l, Response.ErrorListener e) {
		// The full-listener overload sends both outcomes to the caller.
		GsonListRequest<Result<DoctorRegistOrderInfo>> mRequest = new GsonListRequest<Result<DoctorRegistOrderInfo>>(UrlAdr.get_doctor_regist_historyUrl(user_id, flag), new TypeToken<Result<DoctorRegistOrderInfo>>() {
		}.getType(), l, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 添加健康工具
	 * 
	 * @param user_id
	 */
	public void add_health_tool(int user_id, int tool_id, Response.Listener<Result<?>> l, Response.ErrorListener e) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// Adding a tool shows loading and reports to the caller's listeners.
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.add_health_toolUrl(user_id, tool_id), new TypeToken<Result<?>>() {
		}.getType(), l, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 删除健康工具
	 * 
	 * @param user_id
	 */
	public void cancel_health_tool(int user_id, int tool_id, Response.Listener<Result<?>> l, Response.ErrorListener e) {
		MyApp_.getInstance().eventBus.post(new ShowLoading());
		// Removing a tool mirrors add_health_tool with the cancel URL.
		GsonListRequest<Result<?>> mRequest = new GsonListRequest<Result<?>>(UrlAdr.cancel_health_toolUrl(user_id, tool_id), new TypeToken<Result<?>>() {
		}.getType(), l, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 健康管理中心
	 * 
	 * @param user_id
	 */
	public void healthmanage_getList(String user_id, Response.Listener<Result<HealthManageInfo>> l, Response.ErrorListener e) {
		// user_id is a String here; the HealthManageInfo result goes to the caller.
		GsonListRequest<Result<HealthManageInfo>> mRequest = new GsonListRequest<Result<HealthManageInfo>>(UrlAdr.healthmanage_getListUrl(user_id), new TypeToken<Result<HealthManageInfo>>() {
		}.getType(), l, e, true);
		MyApp_.getInstance().requestQueue.add(mRequest);
	}

	/**
	 * 将返回数据带上方法名后发送到总线
	 * 
	 * @param result
	 * @param sucessTip
	 */
	public void PostData(Result<?> result, String method, boolean sucessTip) {
		// A null method leaves the parsed result.method in place, which is why the untagged
		// listeners still post usable results.
		if (method != null)
			result.method = method;
		// The Result object itself is the bus event, so subscribers register for Result and filter
		// on method.
		MyApp_.getInstance().eventBus.post(result);
	}

	/**
	 * 数据错误
	 * 
	 * @param method
	 */
	private void postError(String method, String msg) {
		// ErrorEvent is built with the method even when it is null. The message is only set when
		// one is given, so an empty message stays whatever ErrorEvent defaults to.
		ErrorEvent error = new ErrorEvent(method);
		if (msg != null)
			error.setMsg(msg);
		MyApp_.getInstance().eventBus.post(error);
	}

	/**
	 * Overload for errors with no message, used when the parsed result is null.
	 */
	public void postError(String method) {
		postError(method, null);
	}

	/**
	 * 服务器问题
	 */
	public static boolean isServerProblem(Object exception) {
		// True for ServerError and AuthFailureError only; any other VolleyError, including
		// timeouts, returns false.
		return (exception instanceof ServerError) || (exception instanceof AuthFailureError);
	}

	/**
	 * 网络连接问题
	 */
	public static boolean isNetworkProblem(Object exception) {
		// Used by VolleyErrorListener to choose the "网络异常" message over the generic failure text.
		return (exception instanceof NetworkError) || (exception instanceof NoConnectionError);
	}

	/**
	 * 返回的服务器错误是什么
	 */
	public static String handleServerError(VolleyError error) {
		// networkResponse is null when no HTTP response arrived, as with connection failures.
		NetworkResponse response = error.networkResponse;
		// This is the fallback returned when there is no response at all.
		String res = "generic_error";
		if (response != null) {
			// 422, 401 and 404 return the error's own message, which may be null. For example, a
			// 500 status falls to the default branch and returns "服务器宕机".
			switch (response.statusCode) {
				case 422:
				case 401:
				case 404:
					res = error.getMessage();
					break;
				default:
					res = "服务器宕机";
			}
		}
		return res;
	}

	/**
	 * 操作失败
	 * 
	 * @category 错误处理监听
	 */
	public class VolleyErrorListener implements Response.ErrorListener {
		/**
		 * Every construction in this class uses the no-argument constructor, so method stays null
		 * and the posted ErrorEvent carries no method.
		 */
		public String method;

		public VolleyErrorListener(String unique) {
			this.method = unique;
		}

		public VolleyErrorListener() {
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			// The network check comes first. A NoConnectionError gets "网络异常"; other failures,
			// server errors included, get the generic retry text.
			if (isNetworkProblem(error))
				postError(method, "网络异常");
			else
				postError(method, "请求失败，请稍后尝试...");

			// The error is logged after it is posted, so subscribers react before the log line is
			// written.
			L.e("报错", error);
		}
	}

	/**
	 * 成功
	 * 
	 * @category 成功监听
	 */
	public class VolleyListener<T> implements Response.Listener<T> {
		/**
		 * This is the tag written into result.method. When it is null, the parsed method value is
		 * kept.
		 */
		public String methodName;
		/**
		 * Default false: a non-empty success posts no EventRequestOk unless a constructor turns it
		 * on.
		 */
		boolean sucessTip = false;
		/**
		 * Default true: an empty payload posts an EventRequestOk carrying msgbox unless a
		 * constructor turns it off.
		 */
		boolean nodataTip = true;

		public VolleyListener(String methodName) {
			this.methodName = methodName;
		}

		public VolleyListener(String methodName, boolean sucessTip) {
			this.methodName = methodName;
			this.sucessTip = sucessTip;
		}

		public VolleyListener() {
		}

		public VolleyListener(String methodName, boolean sucessTip, boolean nodataTip) {
			this.methodName = methodName;
			this.sucessTip = sucessTip;
			this.nodataTip = nodataTip;
		}

		@Override
		public void onResponse(T response) {
			// The unchecked cast assumes every request using this listener parses a Result
			// subtype. A ResultNews type that is not a Result would fail here with a
			// ClassCastException.
			Result<?> result = (Result<?>) response;
			// A null result becomes an ErrorEvent with no message, and nothing else is posted.
			if (Tools.isNull(result))
				postError(methodName);
			else if (result.msg == 0) {// 提示错误不提示成功
				// A msg of 0 means failure; the server's msgbox becomes the error text instead of
				// a success tip.
				postError(methodName, result.msgbox);
			} else if (Tools.isDataNull(result))
				postError(methodName, result.msgbox);
			else {
				// For an empty result, only nodataTip decides whether an EventRequestOk goes out,
				// and the Result is still posted afterwards.
				if (Tools.isEmpty(result)) {
					if (nodataTip)
						MyApp_.getInstance().eventBus.post(new EventRequestOk(result.msgbox));
					// The EventRequestOk is always posted before the Result, so subscribers see
					// the tip first.
					PostData(result, methodName, nodataTip);
				} else {
					if (sucessTip)
						MyApp_.getInstance().eventBus.post(new EventRequestOk(result.msgbox));
					// A non-empty result posts an EventRequestOk only when sucessTip is set, then
					// the Result stamped with methodName.
					PostData(result, methodName, sucessTip);
				}
			}
		}
	}
}
