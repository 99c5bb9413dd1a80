/*
 * Sends the app's server calls through Volley. Each method builds a URL with a static ApiRequests
 * builder, pairs it with a Gson Type from a helper object constructed with this service, and adds
 * the resulting request to the queue held by MyApp_ (one method delegates to an overload instead).
 * No method returns a value. Results arrive later, either through Listener and ErrorListener
 * objects the caller passes in or through VolleyListener and VolleyErrorListener instances made
 * here, most of them given a string name. Many methods post a NamedKey on the application event
 * bus before queuing, sometimes with a text. The class declares no fields, so calls share only the
 * application's queue and event bus.
 */
package com.daltalix.fhrinstruments.service;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.tool.VolleyErrorListener;
import com.android.volley.tool.VolleyListener;
import com.android.volley.toolbox.GsonListRequest;
import com.android.volley.toolbox.MultipartRequest;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.api.ApiRequests;
import com.daltalix.fhrinstruments.model.NamedKey;
import com.daltalix.fhrinstruments.bean.request.ConsultantContinueReq;
import com.daltalix.fhrinstruments.bean.request.ConsultantRequest;
import com.daltalix.fhrinstruments.bean.request.DocRegistOrderRequestInfo;
import com.daltalix.fhrinstruments.bean.request.MessageListReq;
import com.daltalix.fhrinstruments.bean.request.RequestInfo;
import com.daltalix.fhrinstruments.bean.request.UserEditSave;
import com.daltalix.fhrinstruments.bean.response.AdvisoryListInfo;
import com.daltalix.fhrinstruments.bean.response.AppointOrder;
import com.daltalix.fhrinstruments.bean.response.BPDetailInfo;
import com.daltalix.fhrinstruments.bean.response.BPHistoryInfo;
import com.daltalix.fhrinstruments.bean.response.BPTimeInfo;
import com.daltalix.fhrinstruments.bean.response.BabyChangeInfo;
import com.daltalix.fhrinstruments.bean.response.BloodPressureInfo;
import com.daltalix.fhrinstruments.bean.response.BloodSugarDetailInfo;
import com.daltalix.fhrinstruments.bean.response.CollectionDocInfo;
import com.daltalix.fhrinstruments.bean.response.CommentProblemList;
import com.daltalix.fhrinstruments.bean.response.CommentsInfo;
import com.daltalix.fhrinstruments.bean.response.DiaryInfo;
import com.daltalix.fhrinstruments.bean.response.DoctorInfo;
import com.daltalix.fhrinstruments.bean.response.DoctorRegistOrderInfo;
import com.daltalix.fhrinstruments.bean.response.ElectrocardioReportInfo;
import com.daltalix.fhrinstruments.bean.response.EletronicInfo;
import com.daltalix.fhrinstruments.bean.response.FetalListInfo;
import com.daltalix.fhrinstruments.bean.response.FoodHistoryInfo;
import com.daltalix.fhrinstruments.bean.response.FoodInfo;
import com.daltalix.fhrinstruments.bean.response.FormInfo;
import com.daltalix.fhrinstruments.bean.response.HealthManageInfo;
import com.daltalix.fhrinstruments.bean.response.HomeChannelNews;
import com.daltalix.fhrinstruments.bean.response.HospitalAndMajorInfo;
import com.daltalix.fhrinstruments.bean.response.NewsChannelInfo;
import com.daltalix.fhrinstruments.bean.response.NewsInfo;
import com.daltalix.fhrinstruments.bean.response.NewsListInfo;
import com.daltalix.fhrinstruments.bean.response.NewsTopicInfo;
import com.daltalix.fhrinstruments.bean.response.NewsTopicListInfo;
import com.daltalix.fhrinstruments.bean.response.OrderListInfo;
import com.daltalix.fhrinstruments.bean.response.OximeterHistoryDetailInfo;
import com.daltalix.fhrinstruments.bean.response.PushMsgInfo;
import com.daltalix.fhrinstruments.bean.response.QueueInfo;
import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.bean.response.RemotemonitorReportInfo;
import com.daltalix.fhrinstruments.bean.response.ReplyMessage;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.ResultNews;
import com.daltalix.fhrinstruments.bean.response.SearchFoodInfo;
import com.daltalix.fhrinstruments.bean.response.SingleItemInfo;
import com.daltalix.fhrinstruments.bean.response.SystemMessage;
import com.daltalix.fhrinstruments.bean.response.TemperatureInfo;
import com.daltalix.fhrinstruments.bean.response.UrineCheckTimeInfo;
import com.daltalix.fhrinstruments.bean.response.UrineInfo;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.bean.response.UserProblemListInfo;
import com.daltalix.fhrinstruments.bean.response.WeightNewInfo;
import com.daltalix.fhrinstruments.music.bean.MusicInfo;
import com.daltalix.fhrinstruments.myinfo.premium.bean.HospitalInquiryBean;
import com.daltalix.fhrinstruments.myinfo.premium.bean.ImageTextConsultBean;
import com.daltalix.fhrinstruments.myinfo.premium.bean.PrivateDoctorBean;

import java.io.File;
import java.lang.reflect.Type;

import org.androidannotations.annotations.EBean;

@EBean
public class ApiService extends ConsumerService {

	/**
	 * 获取用户胎心记录列表
	 */
	public void getUserRecordList(String method, int index, int size, Listener<Result<Recorders>> listener, ErrorListener error) {
		// method, index and size go to the builder unchanged. Both callbacks belong to the caller,
		// and nothing is posted on the event bus, so only the caller hears about this request.
		String url = ApiRequests.getUserRecordList(method, index, size);
		GsonListRequest<Result<Recorders>> myReq = new GsonListRequest<Result<Recorders>>(url,
				new ApiRecordersResultType(this).getType(), listener, error, true);
		// Volley tags let pending requests be cancelled as a group. Every page fetched here,
		// whatever its index and size, carries the same fixed tag "get_user_record_list", so
		// cancelling by that tag drops all of them together.
		myReq.setTag("get_user_record_list");
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取推送消息列表
	 */
	public void getPushMessages(int page, int pageSize, int type, Listener<Result<PushMsgInfo>> listener, ErrorListener error) {
		// No event-bus post happens here. The caller receives Result<PushMsgInfo> parsed through
		// PushMsgResultType, the same type token getDetailByKey uses when it fetches a single
		// message by id.
		String url = ApiRequests.getUserPushMsgList(page, pageSize, type);
		GsonListRequest<Result<PushMsgInfo>> myReq = new GsonListRequest<Result<PushMsgInfo>>(url,
				new PushMsgResultType(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取省市
	 */
	public void getProvinceAndCity(int countryId) {
		// The province and city data go to a VolleyListener created with the name "prov_and_city"
		// rather than to a caller listener. The raw GsonListRequest means the compiler does not
		// check that the parsed type matches any listener.
		String url = ApiRequests.getProvinceAndCity(countryId);
		GsonListRequest myReq = new GsonListRequest(url,
				new ProvinceType(this).getType(), new VolleyListener("prov_and_city"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取国家
	 */
	public void getCountry(int countryId) {
		// Same shape as getProvinceAndCity, but the reply is parsed with ProvinceTypeTwo and
		// delivered under "helper_country_get". countryId reaches only the URL builder.
		String url = ApiRequests.getCountry(countryId);
		GsonListRequest myReq = new GsonListRequest(url,
				new ProvinceTypeTwo(this).getType(), new VolleyListener("helper_country_get"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * This is the only call in the class that passes false to VolleyErrorListener. Its
	 * VolleyListener also gets the three-argument form with both flags false. No NamedKey is
	 * posted, so the request produces no event-bus notice before its reply.
	 */
	public void getHeightJs(int state) {
		String url = ApiRequests.getHeightJsUrl(state);
		GsonListRequest myReq = new GsonListRequest(url,
				new HeightJsInfoResultToken(this).getType(), new VolleyListener("helper_height_js_get", false, false), new VolleyErrorListener(false), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * The text "正在检查图片,请稍等" is posted before the request is queued. Like sendPushDevice and
	 * getPagedList, this call passes no name to VolleyListener.
	 */
	public void checkImages() {
		MyApp_.getInstance().eventBus.post(new NamedKey("正在检查图片,请稍等"));
		// ApiRequests.getFunGames receives no argument from here. Nothing tracks a pending check,
		// so calling this twice posts the text twice and queues two requests.
		String url = ApiRequests.getFunGames();
		GsonListRequest myReq = new GsonListRequest(url,
				new FunGameResultToken(this).getType(), new VolleyListener(), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取支付相关信息
	 *
	 * @param orderSn
	 */
	public void getPaymentInfo(String orderSn) {
		// The NamedKey is posted before the URL is built. If ApiRequests.getShopOrder throws, the
		// notice has already gone out, but no request is queued.
		MyApp_.getInstance().eventBus.post(new NamedKey("正在获取支付相关信息"));
		String url = ApiRequests.getShopOrder(orderSn);
		// getPaymentInfo parses with PayInfoResultTokenB, while getPayParams uses
		// PayInfoResultToken. Both deliver to VolleyListener names that start with "jumper_shop_".
		GsonListRequest myReq = new GsonListRequest(url,
				new PayInfoResultTokenB(this).getType(), new VolleyListener("jumper_shop_getorder"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * orderSn is an int here, while getPaymentInfo and fetchByKey take their orderSn as a
	 * String.
	 */
	public void getAntenatalExamList(int orderSn) {
		String url = ApiRequests.getExaminaList(orderSn);
		// No NamedKey is posted before this list request, unlike getPaymentInfo, so event-bus
		// subscribers get no notice of it.
		GsonListRequest myReq = new GsonListRequest(url,
				new PregnancyCheckListResultToken(this).getType(), new VolleyListener("healthy_antenatal_getExaminaList"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 电子建档首页
	 *
	 * @param page
	 */
	public void getEletronicHomepage(int page) {
		// The page number is the only input. Every page is delivered under the same listener name,
		// so a receiver cannot tell pages apart by name. getSugarHistory, by contrast, appends its
		// page to the name.
		String url = ApiRequests.getEletronicHomepage(page);
		GsonListRequest myReq = new GsonListRequest(url,
				new EletronicTypeListResultType(this).getType(), new VolleyListener("eletronic_geteletronichomepage", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * orderSn goes to ApiRequests.deleteAppoint after an empty NamedKey is posted. Success reaches
	 * the caller's wildcard listener, but failures go to a VolleyErrorListener made here, so the
	 * caller never gets an error callback.
	 */
	public void fetchByKey(final String orderSn, Listener<Result<?>> listener) {
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.deleteAppoint(orderSn);
		GsonListRequest<Result<?>> myReq = new GsonListRequest<Result<?>>(url,
				new AnyResultType(this).getType(), listener, new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取商城地址
	 */
	public void getShopUrl(int module, int type) {
		// module and type are passed through in that order. An empty NamedKey is posted first, and
		// the reply is parsed with PushResultType before it reaches the named listener.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getShopUrl(module, type);
		GsonListRequest myReq = new GsonListRequest(url,
				new PushResultType(this).getType(), new VolleyListener("jumper_shop_getshopurl"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 设置常用医院
	 */
	public void setCommonHospital(int type, int id) {
		// type and id are passed to ApiRequests.setHospitalCommon in that order. getCommonHospital
		// reads the common list back through ApiRequests.getHospitalCommon using a city.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.setHospitalCommon(type, id);
		GsonListRequest myReq = new GsonListRequest(url,
				new HospitalAndMajorResultTypeA(this).getType(), new VolleyListener("hospital_setcommon", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 请求问诊列表
	 */
	public void getAdvisoryList(int state, int types, int pageNo, Listener<Result<AdvisoryListInfo>> listener, ErrorListener errorListener) {
		// The NamedKey is posted even though both callbacks come from the caller, so an event-bus
		// subscriber and the caller both react to the same call.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		// 每页固定 10 条
		String url = ApiRequests.getConsultantList(state, types, 10, pageNo);
		// AdvisoryListResultTypeA turns the reply into Result<AdvisoryListInfo>. Its sibling
		// AdvisoryListResultTypeB parses the reply to addConsultant.
		GsonListRequest<Result<AdvisoryListInfo>> myReq = new GsonListRequest<Result<AdvisoryListInfo>>(url,
				new AdvisoryListResultTypeA(this).getType(), listener, errorListener, true);
		MyApp_.getInstance().requestQueue.add(myReq);

	}

	/**
	 * 提交问诊单
	 */
	public void addConsultant(ConsultantRequest consultRequest) {
		// "提交中.." is posted before the URL is built. ApiRequests.submitConsultant decides how the
		// fields of the ConsultantRequest end up in the request, and nothing here reads or checks
		// them.
		MyApp_.getInstance().eventBus.post(new NamedKey("提交中.."));
		String url = ApiRequests.submitConsultant(consultRequest);
		GsonListRequest myReq = new GsonListRequest(url,
				new AdvisoryListResultTypeB(this).getType(), new VolleyListener("jumper_consultant_add", false, false), new VolleyErrorListener(), true);
		// This call uses MyApp_.addToRequestQueue rather than requestQueue.add, as
		// addHospitalQuery and continueConsultant do. Whatever that wrapper adds is decided in
		// MyApp_.
		MyApp_.getInstance().addToRequestQueue(myReq);
	}

	/**
	 * Takes the same ConsultantRequest as addConsultant but builds its URL with
	 * ApiRequests.submitHospConsultant. It parses with SingleItemResultTypeB and names its
	 * listener "hospitalQueryAdd". Both methods post "提交中.." first and queue through
	 * addToRequestQueue.
	 */
	public void addHospitalQuery(ConsultantRequest consultRequest) {
		MyApp_.getInstance().eventBus.post(new NamedKey("提交中.."));
		String url = ApiRequests.submitHospConsultant(consultRequest);
		GsonListRequest myReq = new GsonListRequest(url,
				new SingleItemResultTypeB(this).getType(), new VolleyListener("hospitalQueryAdd", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(myReq);
	}


	/**
	 * 追问，继续提问
	 *
	 * @param submitInfo
	 */
	public void continueConsultant(ConsultantContinueReq submitInfo, boolean hospital) {
		// Only ApiRequests.continueConsultant sees the hospital flag. The listener name
		// "jumper_consultant_continue" is the same whether the flag is true or false, so a
		// receiver cannot tell the two outcomes apart by name.
		MyApp_.getInstance().eventBus.post(new NamedKey("提交中.."));
		String url = ApiRequests.continueConsultant(submitInfo, hospital);
		GsonListRequest myReq = new GsonListRequest(url,
				new UserProblemListResultType(this).getType(), new VolleyListener("jumper_consultant_continue", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(myReq);
	}

	/**
	 * 问题推荐接口
	 *
	 * @param page
	 */
	public void getQuestion(int page, boolean hospitalData) {
		// hospitalData reaches only the URL builder. Because the listener name is fixed, a true
		// call and a false call in flight at the same time both report under
		// "jumper_consultant_getquestion".
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getConsultantQuestion(page, hospitalData);
		GsonListRequest myReq = new GsonListRequest(url,
				new UserProblemType(this).getType(), new VolleyListener("jumper_consultant_getquestion", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * Uses the three-argument VolleyListener with false then true. resetPassword, getSmsCode,
	 * getVerifyCode, addHospitalRecord and the plan and diary methods use the same pair; what the
	 * flags do is decided inside VolleyListener.
	 */
	public void checkConsultant(int areaTypeId, int activeTypeId) {
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.checkConsultant(areaTypeId, activeTypeId);
		GsonListRequest myReq = new GsonListRequest(url,
				new AdvisoryListType(this).getType(), new VolleyListener("jumper_consultant_check", false, true), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取历史咨询医生列表
	 */
	public void getHistoryDoctorList(int state) {
		// Fetched with no event-bus post, unlike getAdvisoryList in the same consultant group,
		// which posts an empty NamedKey first. state is the only input.
		String url = ApiRequests.getHistoryDoctorList(state);
		GsonListRequest myReq = new GsonListRequest(url,
				new DoctorServiceListType(this).getType(), new VolleyListener("jumper_consultant_gethistorydoctorlist", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取消息列表
	 *
	 * @param listener
	 * @param error
	 */
	public void getQuestionContent(int state, boolean hospital, Listener<Result<UserProblemListInfo>> listener, ErrorListener error) {
		// The hospital flag changes only what ApiRequests.getConsultantDetail builds. The caller
		// gets both the parsed Result<UserProblemListInfo> and any error, and nothing is posted on
		// the event bus.
		String url = ApiRequests.getConsultantDetail(state, hospital);
		GsonListRequest<Result<UserProblemListInfo>> myReq = new GsonListRequest<Result<UserProblemListInfo>>(url,
				new UserProblemListType(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * ApiRequests.addConsultant takes three more values than this method exposes, and here they are always
	 * null, 0 and 0. Callers cannot set them through this method.
	 */
	public void addHospitalRecord(int isUseCommonRegister, int deptId, int docId, String gmtAppointmentDate, String patientId, String remark
			, int amount, int disease) {
		MyApp_.getInstance().eventBus.post(new NamedKey("提交中.."));
		String url = ApiRequests.addConsultant(isUseCommonRegister, deptId, docId, gmtAppointmentDate, patientId, remark
				, null, 0, 0, amount, disease);
		// amount and disease follow the fixed 0 and 0 in the builder call. Because those
		// neighbours are ints too, swapping any of them still compiles, so keep the positions
		// matched to ApiRequests.addConsultant.
		GsonListRequest myReq = new GsonListRequest(url,
				new AdvisoryListTypeTwo(this).getType(), new VolleyListener("hospital_add", false, true), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(myReq);
	}

	/**
	 * 问诊患者信息选择接口
	 */
	public void addHospitalEletronic(int orderId, int time, String patientName, String patientTelephone, String patientHistoryNo, String patientIdNo) {
		// Six values go to ApiRequests.addEletronic by position, four of them Strings. patientName
		// and patientTelephone, for example, can be swapped without a compile error, so keep the
		// order matched to the builder.
		MyApp_.getInstance().eventBus.post(new NamedKey("提交中.."));
		String url = ApiRequests.addEletronic(orderId, time, patientName, patientTelephone, patientHistoryNo, patientIdNo);
		GsonListRequest myReq = new GsonListRequest(url,
				new WildcardResultTypeFour(this).getType(), new VolleyListener("hospital_eletronic_add"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(myReq);
	}

	/**
	 * 删除电子建档信息
	 */
	public void deleteEletronic(int userId) {
		// An empty NamedKey is posted before the delete is queued. The user id is the only input,
		// and the outcome is parsed with WildcardResultTypeFive.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String method = ApiRequests.deleteEletronic(userId);
		GsonListRequest myReq = new GsonListRequest(method,
				new WildcardResultTypeFive(this).getType(), new VolleyListener("user_eletronic_deleteEletronic"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(myReq);
	}

	/**
	 * 修改用户信息接口
	 *
	 * @param userParamJson
	 */
	public void updateUserInfo(RequestInfo userParamJson) {
		// sendRequestWithFlag gets false here, as it does in submitRequest and fetchData.
		// updateWeightHeightAge and getMyMessageList pass true.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.sendRequestWithFlag(false, userParamJson);
		// userParamJson must not be null, because getMethod() is called on it to name the
		// listener. The listener name therefore follows whatever method the request object
		// carries.
		GsonListRequest myReq = new GsonListRequest(url,
				new UserInfoType(this).getType(), new VolleyListener(userParamJson.getMethod()), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(myReq);
	}

	/**
	 * 获取医院列表
	 */
	public void getMonitorHospitals() {
		// ApiRequests.getMonitorHospitalAll gets no arguments from here. The hospital list arrives
		// under "monitorhispital_getall" after an empty NamedKey is posted.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getMonitorHospitalAll();
		GsonListRequest myReq = new GsonListRequest(url,
				new HospitalInfoType(this).getType(), new VolleyListener("monitorhispital_getall"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(myReq);
	}

	/**
	 * 获取医院介绍
	 */
	public void getHospitalDescription(int userId, int currentIndex) {
		// userId and currentIndex go to the builder in that order. The description arrives through
		// the three-argument VolleyListener with both flags false.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getHospitalDescription(userId, currentIndex);
		GsonListRequest myReq = new GsonListRequest(url,
				new HospitalDescriptionType(this).getType(), new VolleyListener("hospital_gethospitaldescription", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(myReq);
	}

	/**
	 * userId goes to ApiRequests.deleteFetalHeartRecord after an empty NamedKey is posted. The
	 * caller's listener gets only successes; failures go to a VolleyErrorListener made here, so
	 * the caller is not told when the request fails.
	 */
	public void getCommonData(final int userId, Listener<Result<?>> listener) {
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.deleteFetalHeartRecord(userId);
		GsonListRequest<Result<?>> myReq = new GsonListRequest<Result<?>>(url,
				new WildcardResultTypeSix(this).getType(), listener, new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(myReq);
	}

	/**
	 * 添加胎动记录
	 */
	public void addFetalMove(final int userId, final int orderStatus, final String beginTime, final String endTime, final String pageNo, int isExist) {
		// Six values go to ApiRequests.addFetalMove by position. pageNo is a String that sits
		// between the String endTime and the int isExist, so keep this order matched to the
		// builder.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.addFetalMove(userId, orderStatus, beginTime, endTime, pageNo, isExist);
		GsonListRequest myReq = new GsonListRequest(url,
				new WildcardResultTypeSeven(this).getType(), new VolleyListener("record_fetalmove_add"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(myReq);
	}

	/**
	 * 添加体温记录
	 */
	public void addTemperature(int userId, String jsonStr, int type, String uid, int recordId, int flag) {
		// jsonStr is forwarded as a string the caller has already built; this method neither
		// builds nor checks it. recordId and flag are the last two ints in the call and can be
		// swapped silently.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.addTemperature(userId, jsonStr, type, uid, recordId, flag);
		GsonListRequest myReq = new GsonListRequest(url,
				new WildcardResultTypeEight(this).getType(), new VolleyListener("record_temperature_add"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(myReq);
	}

	/**
	 * 添加和修改血糖记录
	 */
	public void addSugar(int userId, String method, int orderStatus, int pageNum, int pageSize) {
		// Nothing here tells an add from a change. All five values go to
		// ApiRequests.addSugarRecord, and the reply is always named "record_sugar_add".
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.addSugarRecord(userId, method, orderStatus, pageNum, pageSize);
		GsonListRequest myReq = new GsonListRequest(url,
				new WildcardResultTypeNine(this).getType(), new VolleyListener("record_sugar_add"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(myReq);
	}

	/**
	 * 购买咨询服务
	 *
	 * @param doctorId
	 */
	public void buyConsultService(int hospitalId, int doctorId, float price) {
		// The float price is passed through unchanged. ReservationOrderIdType parses the reply.
		// buyHospitalQueryService follows the same steps but has no price argument.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.buyConsultService(hospitalId, doctorId, price);
		GsonListRequest myReq = new GsonListRequest(url,
				new ReservationOrderIdType(this).getType(), new VolleyListener("consult_buyservice"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(myReq);
	}

	/**
	 * 获取聊天地址
	 *
	 * @param doctorId
	 */
	public void getChatUrl(int doctorId) {
		// Only doctorId is sent. The listener name "getChatUrl" matches the method name, unlike
		// the snake-case names most other calls use.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getChatPushDetail(doctorId);
		GsonListRequest myReq = new GsonListRequest(url,
				new RealTimeChartType(this).getType(), new VolleyListener("getChatUrl"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(myReq);
	}

	/**
	 * userId and hospitalId go to ApiRequests.getChatLeaveUrl. The reply is parsed with
	 * SingleItemTypeEight and delivered under "getWeightManageLeaveUrl".
	 */
	public void getWeightLeaveUrl(int userId, int hospitalId) {
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getChatLeaveUrl(userId, hospitalId);
		GsonListRequest myReq = new GsonListRequest(url,
				new SingleItemTypeEight(this).getType(), new VolleyListener("getWeightManageLeaveUrl"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(myReq);
	}

	/**
	 * 获取咨询服务详情
	 *
	 * @param doctorServiceId
	 */
	public void getConsultDetail(int doctorServiceId) {
		// Posts an empty NamedKey, then queues directly with requestQueue.add. buyConsultService
		// goes through addToRequestQueue instead.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getConsultDetail(doctorServiceId);
		GsonListRequest myReq = new GsonListRequest(url,
				new PrivateDoctorDetailType(this).getType(), new VolleyListener("consult_getdetail"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取个人医生服务详情
	 *
	 * @param doctorServiceId
	 */
	public void getPrivateDetail(int doctorServiceId) {
		// Follows the same steps as getConsultDetail but uses ApiRequests.getPrivateDetail and
		// PrivateDoctorDetailResultToken. getConsultDetail uses PrivateDoctorDetailType, so the
		// two replies are parsed by different Type helpers.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getPrivateDetail(doctorServiceId);
		GsonListRequest myReq = new GsonListRequest(url,
				new PrivateDoctorDetailResultToken(this).getType(), new VolleyListener("private_getdetail"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 预约订单查询接口 列表
	 *
	 * @param listener
	 * @param error
	 */
	public void getAppointOrderList(int doctorServiceIdId, int orderState, int pageNo, Listener<Result<AppointOrder>> listener, ErrorListener error) {
		// This shares ApiRequests.getAppointOrder with getAppointOrder.
		String url = ApiRequests.getAppointOrder(doctorServiceIdId, orderState, pageNo);
		// The caller's listeners receive Result<AppointOrder> parsed through
		// AppointOrderResultToken. getAppointOrder parses replies from the same builder with
		// AppointOrderResultTokenB.
		GsonListRequest<Result<AppointOrder>> myReq = new GsonListRequest<Result<AppointOrder>>(url,
				new AppointOrderResultToken(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * @param listener
	 * @param error
	 */
	public void getPrivateDoctor(int doctorServiceIdId, int orderState, int pageNo, Listener<Result<PrivateDoctorBean>> listener, ErrorListener error) {
		// "加载中" is posted before queuing, even though both callbacks come from the caller. The
		// three ints reach ApiRequests.getPrivateList in the order the method receives them.
		MyApp_.getInstance().eventBus.post(new NamedKey("加载中"));
		String url = ApiRequests.getPrivateList(doctorServiceIdId, orderState, pageNo);
		GsonListRequest<Result<PrivateDoctorBean>> myReq = new GsonListRequest<Result<PrivateDoctorBean>>(url,
				new PrivateDoctorResultToken(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * @param doctorId
	 */
	public void buyHospitalQueryService(int hospitalId, int doctorId) {
		// hospitalId then doctorId go to ApiRequests.buyService. There is no price argument,
		// unlike buyConsultService, and the request is queued through addToRequestQueue.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.buyService(hospitalId, doctorId);
		GsonListRequest myReq = new GsonListRequest(url,
				new ReservationOrderIdResultToken(this).getType(), new VolleyListener("hospitalquery_buyservice"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(myReq);
	}

	/**
	 * @param type
	 * @param listener
	 * @param error
	 */
	public void getTemperatureList(int pageNo, int type, int count, Listener<Result<TemperatureInfo>> listener, ErrorListener error) {
		// No event-bus post happens here. pageNo, type and count go to the builder by position,
		// and both the parsed Result<TemperatureInfo> and any error reach the caller.
		String url = ApiRequests.getTemperatureList(pageNo, type, count);
		GsonListRequest<Result<TemperatureInfo>> myReq = new GsonListRequest<Result<TemperatureInfo>>(url,
				new TemperatureInfoResultToken(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * @param id
	 * @param listener
	 * @param error
	 */
	public void getItemList(int id, int type, Listener<Result<?>> listener, ErrorListener error) {
		// id and type go to ApiRequests.getTemperatureTimeList. The caller receives a wildcard
		// Result, so it must cast the payload itself.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getTemperatureTimeList(id, type);
		GsonListRequest<Result<?>> myReq = new GsonListRequest<Result<?>>(url,
				new WildcardResultToken(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * @param id
	 * @param listener
	 * @param error
	 */
	public void getTemperatureByKey(int id, String methodName, Listener<Result<TemperatureInfo>> listener, ErrorListener error) {
		// methodName is a plain String passed to ApiRequests.getTemperatureDetail.
		// TemperatureInfoResultTokenB parses the reply; it is the sibling of the token
		// getTemperatureList uses.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getTemperatureDetail(id, methodName);
		GsonListRequest<Result<TemperatureInfo>> myReq = new GsonListRequest<Result<TemperatureInfo>>(url,
				new TemperatureInfoResultTokenB(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 查询体重详情
	 */
	public void getWeightDetail(int type) {
		// The weight detail is requested by type alone after an empty NamedKey is posted. The
		// reply goes through the three-argument VolleyListener with both flags false.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getWeightDetail(type);
		GsonListRequest myReq = new GsonListRequest(url,
				new WeightDetailResultToken(this).getType(), new VolleyListener("record_weight_getweightdetail", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取历史血糖记录
	 */
	public void getSugarHistory(int userId, String methodValue, String timeStr, int pageNo) {
		// timeStr and methodValue are forwarded as Strings without parsing. userId and pageNo
		// complete the four positions of ApiRequests.getSugarHistory.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getSugarHistory(userId, methodValue, timeStr, pageNo);
		// The listener name ends with the page number, so pageNo 2 gives
		// "record_sugar_gethistoryrecord_2". Replies for different pages therefore arrive under
		// different names.
		GsonListRequest myReq = new GsonListRequest(url,
				new BloodGlucoseResultToken(this).getType(), new VolleyListener("record_sugar_gethistoryrecord_" + pageNo, false, false),
				new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 医院 获取医生详情
	 *
	 * @param hospitalId
	 * @param doctorId
	 */
	public void getHospitalDoctorDetail(int hospitalId, int doctorId) {
		// Nothing is posted on the event bus. hospitalId and doctorId go to
		// ApiRequests.getDoctorDetail in that order.
		String url = ApiRequests.getDoctorDetail(hospitalId, doctorId);
		GsonListRequest myReq = new GsonListRequest(url,
				new DoctorDetailResultToken(this).getType(), new VolleyListener("hospital_doctor_detail"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 支付信息
	 *
	 * @param orderId
	 */
	public void getPayParams(int orderId) {
		// orderId is an int here. getPaymentInfo identifies its order by a String orderSn and
		// builds its URL with ApiRequests.getShopOrder.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getPayParams(orderId);
		GsonListRequest myReq = new GsonListRequest(url,
				new PayInfoResultToken(this).getType(), new VolleyListener("jumper_shop_getpayparams"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取科室信息
	 */
	public void getHospitalMajorList(int hospitalId) {
		// getDoctorMajorList fetches a similar department list by doctor, parsed with
		// HospitalAndMajorResultTypeB. This call parses with HospitalAndMajorResultToken and posts
		// nothing on the event bus.
		String url = ApiRequests.getMajorListForHospital(hospitalId);
		GsonListRequest myReq = new GsonListRequest(url,
				new HospitalAndMajorResultToken(this).getType(), new VolleyListener("hospital_major_getlist"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * Only the page number is sent. No NamedKey is posted, and the reply is parsed with
	 * PregnancyCheckResultToken.
	 */
	public void getExamObjectList(int pageNo) {
		String url = ApiRequests.getExaminaObjectList(pageNo);
		GsonListRequest myReq = new GsonListRequest(url,
				new PregnancyCheckResultToken(this).getType(), new VolleyListener("healthy_antenatal_getExaminaObjctList"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 查询胎心日变化列表
	 */
	public void getHeartRateDayData(int type, String date) {
		// date goes to the builder as a String with no parsing or checking here. An empty NamedKey
		// is posted before queuing.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getDayList(type, date);
		GsonListRequest myReq = new GsonListRequest(url,
				new HateRateDayResultToken(this).getType(), new VolleyListener("fhr_getdaylist"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 根据时间戳查询胎心单周变化列表
	 *
	 * @param type
	 * @param startTime
	 */
	public void requestWeek(int type, int startTime) {
		// startTime is an int, unlike the String bounds of getDayIntervalList. The single week
		// arrives through HateRateWeekResultToken.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getSingleWeekList(type, startTime);
		GsonListRequest myReq = new GsonListRequest(url,
				new HateRateWeekResultToken(this).getType(), new VolleyListener("fhr_getsingleweeklist"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 根据时间区间查询胎心每周变化
	 *
	 * @param type
	 * @param end
	 * @param startTime
	 */
	public void requestWeekRange(int type, int startTime, int end) {
		MyApp_.getInstance().eventBus.post(new NamedKey());
		// The arguments run type, startTime, end, with both bounds as ints. getDayIntervalList
		// takes its bounds as Strings.
		String url = ApiRequests.getWeekIntervalList(type, startTime, end);
		// HateRateWeekResultTokenB parses the range reply. requestWeek uses
		// HateRateWeekResultToken for a single week.
		GsonListRequest myReq = new GsonListRequest(url,
				new HateRateWeekResultTokenB(this).getType(), new VolleyListener("fhr_getweekintervallist"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 根据时间查询日变化区间
	 *
	 * @param type
	 * @param end
	 * @param startTime
	 */
	public void getDayIntervalList(int type, String startTime, String end) {
		// startTime and end are passed as given. Nothing checks that end comes after startTime, so
		// a reversed range still goes to the server.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getDayIntervalList(type, startTime, end);
		GsonListRequest myReq = new GsonListRequest(url,
				new HateRateDayResultTokenB(this).getType(), new VolleyListener("fhr_getdayintervallist"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}


	/**
	 * 获取评论信息
	 */
	public void getComments(int userId, int pageNo, int docid, Listener<Result<CommentsInfo>> listener, ErrorListener error) {
		// No NamedKey is posted. userId, pageNo and docid go to ApiRequests.getDoctorComments in
		// that order, and both outcomes reach the caller.
		String url = ApiRequests.getDoctorComments(userId, pageNo, docid);
		GsonListRequest<Result<CommentsInfo>> myReq = new GsonListRequest<Result<CommentsInfo>>(url,
				new CommentsResultToken(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 查询已关注或未关注医生
	 */
	public void getDoctorList(int pageNo, int order, int returnType, int userType, Listener<Result<DoctorInfo>> listener, ErrorListener error) {
		// Four ints go to ApiRequests.getDoctorList by position. Swapping order and returnType
		// still compiles, so keep them matched to the builder.
		String url = ApiRequests.getDoctorList(pageNo, order, returnType, userType);
		GsonListRequest<Result<DoctorInfo>> myReq = new GsonListRequest<Result<DoctorInfo>>(url,
				new DoctorResultToken(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 关注列表
	 */
	public void searchDoctor(String pageNo, int hospitalId, int orderId, int returnType, Listener<Result<DoctorInfo>> listener, ErrorListener error) {
		// pageNo is a String here, while getDoctorList and getDoctorDetailList take their page as
		// an int.
		String url = ApiRequests.searchDoctor(pageNo, hospitalId, orderId, returnType);
		GsonListRequest<Result<DoctorInfo>> myReq = new GsonListRequest<Result<DoctorInfo>>(url,
				new DoctorResultTokenB(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 关注医生
	 */
	public void addInterest(int hospitalId, int docId) {
		// Follows a doctor with no event-bus post. The reply is parsed with FansResultToken;
		// deleteInterest uses FansResultTokenB.
		String url = ApiRequests.addDoctorInterest(hospitalId, docId);
		GsonListRequest myReq = new GsonListRequest(url,
				new FansResultToken(this).getType(), new VolleyListener("interest_add"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 取消关注医生
	 */
	public void deleteInterest(int hospitalId, int docId) {
		// The mirror of addInterest, with the same two arguments in the same order. Nothing here
		// prevents unfollowing a doctor who is not followed.
		String url = ApiRequests.deleteDoctorInterest(hospitalId, docId);
		GsonListRequest myReq = new GsonListRequest(url,
				new FansResultTokenB(this).getType(), new VolleyListener("interest_delete"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取医生列表
	 */
	public void getDoctorDetailList(int hospitalId, int returnType, int pageNo, Listener<Result<DoctorInfo>> listener, ErrorListener error) {
		// hospitalId, returnType and pageNo go to ApiRequests.getDoctorInterestList in that order.
		// Both outcomes reach the caller.
		String url = ApiRequests.getDoctorInterestList(hospitalId, returnType, pageNo);
		GsonListRequest<Result<DoctorInfo>> myReq = new GsonListRequest<Result<DoctorInfo>>(url,
				new DoctorResultTokenC(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}


	/**
	 * 医院详情
	 */
	public void getHospitalDetail(int hospital, int pageNo) {
		// "加载中..." is posted before the URL is built. The one-argument overload calls this with
		// page 0.
		MyApp_.getInstance().eventBus.post(new NamedKey("加载中..."));
		String url = ApiRequests.getHospitalDetail(hospital, pageNo);
		GsonListRequest myReq = new GsonListRequest(url,
				new HospitalDetailResultToken(this).getType(), new VolleyListener("hospital_getdetail"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * Passes 0 as pageNo, so getHospitalDetail(5) does the same as getHospitalDetail(5, 0),
	 * including the "加载中..." post.
	 */
	public void getHospitalDetail(int hospital) {
		getHospitalDetail(hospital, 0);
	}

	/**
	 * 添加评论
	 *
	 * @param content
	 * @param type
	 * @param anonymity
	 */
	public void addComment(int hospitalId, int hospitalPictureId, int hasPraised, String content, int type, boolean anonymity) {
		// "添加评论" is posted first. anonymity is forwarded as a boolean, and its encoding is left to
		// ApiRequests.addDoctorComment.
		MyApp_.getInstance().eventBus.post(new NamedKey("添加评论"));
		String url = ApiRequests.addDoctorComment(hospitalId, hospitalPictureId, hasPraised, content, type, anonymity);
		// WildcardResultTokenB parses the reply, and the request is queued through
		// addToRequestQueue rather than requestQueue.add.
		GsonListRequest myReq = new GsonListRequest(url,
				new WildcardResultTokenB(this).getType(), new VolleyListener("addComment"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(myReq);
	}

	/**
	 * Only doctorId is sent, after an empty NamedKey is posted. The reply is parsed with
	 * ShareResultToken.
	 */
	public void addSpringConsultant(int doctorId) {
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.addSpringConsultant(doctorId);
		GsonListRequest myReq = new GsonListRequest(url,
				new ShareResultToken(this).getType(), new VolleyListener("spring_consultant_add"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 根据状态查订单
	 */
	public void getAppointOrder(int userId, int pageNo, int state, Listener<Result<AppointOrder>> listener, ErrorListener error) {
		// No NamedKey is posted, and both outcomes reach the caller as Result<AppointOrder>
		// through AppointOrderResultTokenB.
		String url = ApiRequests.getAppointOrder(userId, pageNo, state);
		GsonListRequest<Result<AppointOrder>> myReq = new GsonListRequest<Result<AppointOrder>>(url,
				new AppointOrderResultTokenB(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * This has the same split as getCommonData: success reaches the caller, failure goes to the
	 * default error listener.
	 */
	public void getOrderDetail(final int userId, Listener<Result<?>> listener) {
		MyApp_.getInstance().eventBus.post(new NamedKey());
		// userId goes to ApiRequests.deleteFetalMove. Because the Result is a wildcard, the caller
		// decides how to read the payload.
		String url = ApiRequests.deleteFetalMove(userId);
		GsonListRequest<Result<?>> myReq = new GsonListRequest<Result<?>>(url,
				new WildcardResultTokenC(this).getType(), listener, new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 查询预约医院的预约订单列表
	 */
	public void getAppointOrderByKey(String hospitalId) {
		// hospitalId is a String here, while most other hospital calls in this class take it as an
		// int.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getAppointDoctorInfo(hospitalId);
		GsonListRequest myReq = new GsonListRequest(url,
				new AppointOrderResultTokenC(this).getType(), new VolleyListener("hospital_user_getAppointOrder"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取备注信息
	 *
	 * @param userId
	 * @param bechecked
	 */
	public void getBoolList(int userId, boolean bechecked, int pregnancId, Listener<Result<?>> listener, ErrorListener error) {
		// userId and the bechecked flag go to ApiRequests.deleteConsultant. An empty NamedKey is
		// posted first, and both callbacks come from the caller.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.deleteConsultant(userId, bechecked);
		GsonListRequest<Result<?>> myReq = new GsonListRequest<Result<?>>(url,
				new WildcardResultTokenD(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 胎动日单查询
	 */
	public void getFetalList(int type, int userId, int pageNo, Listener<Result<FetalListInfo>> listener, ErrorListener error) {
		// type, userId and pageNo go to ApiRequests.getFetalMoveList in that order. Nothing is
		// posted on the event bus.
		String url = ApiRequests.getFetalMoveList(type, userId, pageNo);
		GsonListRequest<Result<FetalListInfo>> myReq = new GsonListRequest<Result<FetalListInfo>>(url,
				new FetalListResultToken(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 按接口名请求 jumper.pregnant.{key}.get
	 *
	 * @param key
	 * @param type
	 */
	public void getPregnantData(String key, Type type) {
		// The interface name is built from key: key "info" gives "jumper.pregnant.info.get", and a
		// null key gives "jumper.pregnant.null.get". The same key names the VolleyListener, so the
		// reply arrives under the string the caller passed.
		GsonListRequest myReq = new GsonListRequest(ApiRequests.getMethodUrl(String.format("jumper.pregnant.%s.get", key)),
				type, new VolleyListener(key), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * Uses NationResultToken as the parse Type. Callers that need another reply shape use the
	 * two-argument overload.
	 */
	public void getPregnantData(String key) {
		getPregnantData(key, new NationResultToken(this).getType());
	}

	/**
	 * 更新用户信息
	 */
	public void updateUser(RequestInfo param) {
		// The listener name is fixed as "user_update" and does not use param.getMethod(), unlike
		// updateUserInfo, which names its listener after the request.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String method = "user_update";
		GsonListRequest myReq = new GsonListRequest(ApiRequests.updateUser(param),
				new UserResultToken(this).getType(), new VolleyListener(method), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 添加预约
	 */
	public void addAppoint(int doctorId, int pregnancyCheckId, String gmtAppointmentDate, String pricePic
			, double amount, int sourceType) {
		// The double amount and the String pricePic are forwarded unchanged. "提交预约订单" is posted
		// before the URL is built, and the order id reply is parsed with
		// ReservationOrderIdResultTokenB.
		MyApp_.getInstance().eventBus.post(new NamedKey("提交预约订单"));
		String url = ApiRequests.addAppointment(doctorId, pregnancyCheckId, gmtAppointmentDate, pricePic, amount, sourceType);
		GsonListRequest myReq = new GsonListRequest(url,
				new ReservationOrderIdResultTokenB(this).getType(), new VolleyListener("appoint_addAppoint"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取食物使用记录
	 */
	public void getFoodHistory(int doctorId, int methodId, int pageNo, Listener<Result<FoodHistoryInfo>> listener, ErrorListener error) {
		// The three ints go to ApiRequests.getHistoryDiet in the order received. Both outcomes
		// reach the caller, and nothing is posted on the event bus.
		String url = ApiRequests.getHistoryDiet(doctorId, methodId, pageNo);
		GsonListRequest<Result<FoodHistoryInfo>> myReq = new GsonListRequest<Result<FoodHistoryInfo>>(url,
				new FoodHistoryResultToken(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取血糖列表
	 */
	public void getBloodSugarDetail(int doctorId, int methodId, int pageNo, Listener<Result<BloodSugarDetailInfo>> listener, ErrorListener error) {
		// Same argument pattern as getFoodHistory, but built with
		// ApiRequests.getBloodSugarHistory. getBloodSugarByKeys gets the same
		// Result<BloodSugarDetailInfo> shape for a time range.
		String url = ApiRequests.getBloodSugarHistory(doctorId, methodId, pageNo);
		GsonListRequest<Result<BloodSugarDetailInfo>> myReq = new GsonListRequest<Result<BloodSugarDetailInfo>>(url,
				new BloodSugarDetailResultToken(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 血氧仪历史记录
	 */
	public void getOximeterDetail(int doctorId, int methodId, int pageNo, Listener<Result<OximeterHistoryDetailInfo>> listener, ErrorListener error) {
		// Paged oximeter history. getOximeterDetailByKey asks for one date instead of a page and
		// parses with OximeterHistoryResultTokenB.
		String url = ApiRequests.getOxygenData(doctorId, methodId, pageNo);
		GsonListRequest<Result<OximeterHistoryDetailInfo>> myReq = new GsonListRequest<Result<OximeterHistoryDetailInfo>>(url,
				new OximeterHistoryResultToken(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 血氧仪历史记录按时间段
	 */
	public void getOximeterDetailByKey(int doctorId, int methodId, String date, Listener<Result<OximeterHistoryDetailInfo>> listener, ErrorListener error) {
		// date is a String forwarded unchanged, in the place where getOximeterDetail passes an int
		// page.
		String url = ApiRequests.getOxygenDetail(doctorId, methodId, date);
		GsonListRequest<Result<OximeterHistoryDetailInfo>> myReq = new GsonListRequest<Result<OximeterHistoryDetailInfo>>(url,
				new OximeterHistoryResultTokenB(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 尿检入口
	 */
	public void getUrineCheckTime(int doctorId, int methodId, int pageNo, Listener<Result<UrineCheckTimeInfo>> listener, ErrorListener error) {
		// Three ints go to ApiRequests.getUrineTimeList. getUrineCheckTimeById returns the same
		// Result<UrineCheckTimeInfo> shape through a different builder.
		String url = ApiRequests.getUrineTimeList(doctorId, methodId, pageNo);
		GsonListRequest<Result<UrineCheckTimeInfo>> myReq = new GsonListRequest<Result<UrineCheckTimeInfo>>(url,
				new UrineCheckTimeResultToken(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 血糖历史记录
	 */
	public void getBloodSugarByKeys(String startTime, String endTime, Listener<Result<BloodSugarDetailInfo>> listener, ErrorListener error) {
		// startTime and endTime are Strings passed as given. The range is not checked here before
		// it is sent.
		String url = ApiRequests.getBloodSugarDetail(startTime, endTime);
		GsonListRequest<Result<BloodSugarDetailInfo>> myReq = new GsonListRequest<Result<BloodSugarDetailInfo>>(url,
				new BloodSugarDetailResultTokenB(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	public void sendPushDevice(String device_id) {
		// device_id is sent without any check. The reply goes to the nameless VolleyListener, and
		// no NamedKey is posted.
		String url = ApiRequests.initInstall(device_id);
		GsonListRequest myReq = new GsonListRequest(
				url, new PushResultType2(this).getType(), new VolleyListener(), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);

	}

	/**
	 * 重置密码
	 */
	public void resetPassword(String province, String signature, String listener) {
		// The three Strings are passed positionally to ApiRequests.resetPassword in this order. Keep the
		// order aligned with that builder when changing either side.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.resetPassword(province, signature, listener);
		// ProvinceResultType parses the reset reply, which is delivered under
		// "jumper_user_resetpwd" through the false-true flag pair.
		GsonListRequest myReq = new GsonListRequest(
				url, new ProvinceResultType(this).getType(), new VolleyListener("jumper_user_resetpwd", false, true), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);

	}

	/**
	 * 获取短信验证码
	 *
	 * @param tel 电话
	 */
	public void getSmsCode(String tel, int type) {
		// tel and type are forwarded. Nothing tracks a pending code, so a second call before the
		// first reply queues another request.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getSmsCode(tel, type);
		GsonListRequest myReq = new GsonListRequest(url,
				new VerificationResultType(this).getType(), new VolleyListener("get_sms_code", false, true), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	public void getDefaultList() {
		// The VolleyListener gets a null name and one false flag; this is the only two-argument
		// VolleyListener in the class. No NamedKey is posted.
		String url = ApiRequests.getSearchFetalHeart();
		GsonListRequest myReq = new GsonListRequest(url,
				new FindFHRResultType(this).getType(), new VolleyListener(null, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取宝宝变化
	 */
	public void getBabyChangeInfo(int type, int pregnancyCheckId, Listener<Result<BabyChangeInfo>> listener, boolean EBox) {
		// The empty NamedKey is posted only when EBox is true; with false the request is queued
		// silently. Errors always go to a VolleyErrorListener made here, so the caller hears only
		// successes.
		if (EBox)
			MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getPregnantChange(type, pregnancyCheckId);
		GsonListRequest<Result<BabyChangeInfo>> myReq = new GsonListRequest<Result<BabyChangeInfo>>(url,
				new BabyChangeResultType(this).getType(), listener, new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取版本更新信息
	 */
	public void getAppVersionHome() {
		// Uses the same builder as getAppVersion but posts no NamedKey, parses with
		// VersionResultType and names the reply "get_app_version_home", so the two paths can be
		// told apart by name.
		String url = ApiRequests.getAppVersion();
		GsonListRequest myReq = new GsonListRequest(url,
				new VersionResultType(this).getType(), new VolleyListener("get_app_version_home"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);

	}

	/**
	 * 获取版本更新信息(带提示)
	 */
	public void getAppVersion() {
		// Posts an empty NamedKey first, then parses with VersionCheckResultType. The reply is
		// named "get_app_version".
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url1 = ApiRequests.getAppVersion();
		GsonListRequest myReq1 = new GsonListRequest(url1,
				new VersionCheckResultType(this).getType(), new VolleyListener("get_app_version"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq1);

	}

	/**
	 * 手机硬件信息
	 */
	public void getPagedList(int userId, int status) {
		// userId and status go to ApiRequests.updatePushStatus. No NamedKey is posted, and the
		// reply goes to the nameless VolleyListener.
		String url = ApiRequests.updatePushStatus(userId, status);
		GsonListRequest myReq = new GsonListRequest(url,
				new WildcardResultType2(this).getType(), new VolleyListener(), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 手动登录
	 */
	public void userLogin(String account, String passwords, String deviceType, String deviceId) {
		// Credentials go to ApiRequests.userLogin like any other parameter. Nothing here trims or checks
		// them.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.userLogin(account, passwords, deviceType, deviceId);
		// UserInfoResultType parses the login reply. updateWeightHeightAge uses the same type
		// token.
		GsonListRequest myReq = new GsonListRequest(url,
				new UserInfoResultType(this).getType(), new VolleyListener("user_login"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 意见反馈
	 *
	 * @param loginKey
	 * @param feedback
	 */
	public void submitFeedback(String loginKey, String feedback) {
		// loginKey and feedback go to the builder as given. An empty NamedKey is posted before
		// queuing.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.submitFeedback(loginKey, feedback);
		GsonListRequest myReq = new GsonListRequest(url,
				new UserInfoResultTypeB2(this).getType(), new VolleyListener("user_feedback"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 激活设备
	 */
	public void activateDevice(String deviceId, String deviceName) {
		// deviceId and deviceName are forwarded. The reply is parsed with EquipmentResultType and
		// named "active_device".
		MyApp_.getInstance().eventBus.post(new NamedKey());

		String url = ApiRequests.activateDevice(deviceId, deviceName);
		GsonListRequest myReq = new GsonListRequest(url,
				new EquipmentResultType(this).getType(), new VolleyListener("active_device"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 修改用户信息
	 **/
	public void uploadFile(final File image, final String psw, String userId, String author, Listener<Result<UserInfo>> listener, ErrorListener errorListener) {
		MyApp_.getInstance().eventBus.post(new NamedKey());
		// psw, userId and author go into the URL through ApiRequests.updateUserImage. The image
		// file is handed to MultipartRequest and is not read here.
		String API = ApiRequests.updateUserImage(psw, userId, author);
		// This is the only MultipartRequest in the class. Its constructor takes errorListener
		// before listener, the reverse of GsonListRequest, so keep the two in this order when
		// editing.
		MultipartRequest<Result<UserInfo>> request = new MultipartRequest<Result<UserInfo>>(API, errorListener,
				listener, image, "", true, new UserInfoResultTypeC(this).getType());
		MyApp_.getInstance().addToRequestQueue(request);
	}

	/**
	 * 资讯频道
	 */
	public void getNewsChannels(Listener<Result<NewsChannelInfo>> listener, ErrorListener error) {
		// An empty NamedKey is posted even though both callbacks belong to the caller.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getChannelList();
		GsonListRequest<Result<NewsChannelInfo>> myReq = new GsonListRequest<Result<NewsChannelInfo>>(url,
				new NewsChannelResultType(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取资讯频道新闻列表
	 */
	public void getNewsList(int userId, int pageIndex, int userType, int channelId, Listener<ResultNews<NewsListInfo>> listener, ErrorListener error) {
		// The reply type is ResultNews rather than Result, so callers need a ResultNews listener.
		// The four ints go to the builder by position.
		String url = ApiRequests.getChannelNewsList(userId, pageIndex, userType, channelId);
		GsonListRequest<ResultNews<NewsListInfo>> myReq = new GsonListRequest<ResultNews<NewsListInfo>>(url,
				new NewsListResultType(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取话题频道列表
	 */
	public void getTopicNewsList(int userId, int sort, int page, int bool, Listener<ResultNews<NewsTopicListInfo>> listener, ErrorListener error) {
		// Also delivers ResultNews. sort, page and bool are passed through unchanged after userId.
		String url = ApiRequests.getTopicNewsList(userId, sort, page, bool);
		GsonListRequest<ResultNews<NewsTopicListInfo>> myReq = new GsonListRequest<ResultNews<NewsTopicListInfo>>(url,
				new NewsTopicListResultType(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取话题频道详情
	 */
	public void getNewsTopic(int urlOfTheme, int pageIndex, Listener<Result<NewsTopicInfo>> listener, ErrorListener error) {
		// Uses ApiRequests.getTopicList, the same builder as getTopicChannels, but parses with
		// NewsTopicResultType into Result<NewsTopicInfo>.
		String url = ApiRequests.getTopicList(urlOfTheme, pageIndex);
		GsonListRequest<Result<NewsTopicInfo>> myReq = new GsonListRequest<Result<NewsTopicInfo>>(url,
				new NewsTopicResultType(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}


	/**
	 * 新闻评论
	 */
	public void getCommentList(int pageIndex, int newId, int type, boolean myComment) {
		// The user id is read from MyApp_ at call time and turned into a String with
		// String.valueOf, so an id of 42 goes in as "42". myComment is forwarded as a boolean.
		String url = ApiRequests.getCommentList(pageIndex, String.valueOf(MyApp_.getInstance().getUserId()), newId, type, myComment);
		GsonListRequest myReq = new GsonListRequest(url,
				new NewsCommentResultType(this).getType(), new VolleyListener("getCommentList", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 添加评论
	 *
	 * @param type
	 */
	public void addCommentList(int newId, int type, int replyForLabel, String content) {
		MyApp_.getInstance().eventBus.post(new NamedKey());
		// The user id again comes from MyApp_.getUserId() at call time and sits in the second
		// position, after newId.
		String url = ApiRequests.addComment(newId, String.valueOf(MyApp_.getInstance().getUserId()), type, replyForLabel, content);
		GsonListRequest myReq = new GsonListRequest(url,
				new ResultTypeA(this).getType(), new VolleyListener("addCommentList"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(myReq);
	}

	/**
	 * 收藏点赞中心
	 */

	//收藏
	public void addCollection(int newId, int type) {
		// newId and type are sent after an empty NamedKey. The reply is parsed with ResultTypeB;
		// removeCollection uses ResultTypeC.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.addCollection(newId, type);
		GsonListRequest myReq = new GsonListRequest(url,
				new ResultTypeB(this).getType(), new VolleyListener("addCollection"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(myReq);
	}

	//取消收藏
	public void removeCollection(int newId, int type) {
		// The mirror of addCollection, with the same two ints in the same order.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.removeCollection(newId, type);
		GsonListRequest myReq = new GsonListRequest(url,
				new ResultTypeC(this).getType(), new VolleyListener("removeCollection"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(myReq);
	}

	//点赞
	public void addPraise(int newId) {
		// Unlike addCollection, this takes no type and reads the user id from MyApp_ at call time.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.addPraise(String.valueOf(MyApp_.getInstance().getUserId()), newId);
		GsonListRequest myReq = new GsonListRequest(url,
				new ResultTypeD(this).getType(), new VolleyListener("addPraise", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(myReq);
	}

	//分享增加次数
	public void addVideoShareCount(int newId, int type) {
		MyApp_.getInstance().eventBus.post(new NamedKey());
		// shareNews receives newId and type. The reply is parsed with ResultTypeE and queued
		// through addToRequestQueue.
		String url = ApiRequests.shareNews(newId, type);
		GsonListRequest myReq = new GsonListRequest(url,
				new ResultTypeE(this).getType(), new VolleyListener("video_sharecount_add"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(myReq);
	}

	//医院资讯分享增加次数
	public void addHospitalNewsShareCount(String newId) {
		// newId is a String here, while addVideoShareCount takes an int. No NamedKey is posted.
		String url = ApiRequests.getNewsShareCount(newId);
		GsonListRequest myReq = new GsonListRequest(url,
				new SingleItemResultType(this).getType(), new VolleyListener("hospitalnews_sharecount_add", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(myReq);
	}

	/**
	 * 获取我的收藏点赞列表
	 *
	 * @param type
	 * @param pageIndex 页数
	 */
	public void getMyCollections(int type, int pageIndex, Listener<ResultNews<NewsInfo>> listener) {
		// Only successes reach the caller; errors go to a VolleyErrorListener made here.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getMyCollectionsUrl(type, pageIndex);
		GsonListRequest<ResultNews<NewsInfo>> myReq = new GsonListRequest<ResultNews<NewsInfo>>(url,
				new NewsResultType(this).getType(), listener, new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * @param type
	 * @param pageIndex 页数
	 */
	public void getMyCollectionTopics(String type, int pageIndex, int userId, Listener<Result<NewsInfo>> listener, ErrorListener errorListener) {
		// type is a String here, while getMyCollections takes an int type. Both outcomes reach the
		// caller.
		String url = ApiRequests.getMyCollectionTopicsUrl(type, pageIndex, userId);
		GsonListRequest<Result<NewsInfo>> myReq = new GsonListRequest<Result<NewsInfo>>(url,
				new NewsInfoResultType(this).getType(), listener, errorListener, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取常用医院
	 */
	public void getCommonHospital(int city) {
		// city is passed to ApiRequests.getHospitalCommon. setCommonHospital writes the common
		// hospital through ApiRequests.setHospitalCommon.
		String url = ApiRequests.getHospitalCommon(city);
		GsonListRequest myReq = new GsonListRequest(
				url, new HospitalAndMajorResultType(this).getType(), new VolleyListener("hospital_getcommon", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * Uses the same ApiRequests.getHospitalCommon as getCommonHospital, with hospitalId in the
	 * place of city. The reply is parsed with HospitalAndMajorResultType2 and goes to the caller
	 * instead of a named listener.
	 */
	public void getHospitalAndMajor(int hospitalId, Listener<Result<HospitalAndMajorInfo>> listener, ErrorListener error) {
		String url = ApiRequests.getHospitalCommon(hospitalId);
		GsonListRequest<Result<HospitalAndMajorInfo>> myReq = new GsonListRequest<Result<HospitalAndMajorInfo>>(url,
				new HospitalAndMajorResultType2(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取电子建档信息
	 */
	public void getEletronicInfo(int jumperOldAppoint, int appointmentNo, int patientId, int pageNo, Listener<Result<EletronicInfo>> listener, ErrorListener error) {
		// Four ints go to ApiRequests.getEletronicList by position. Both outcomes reach the
		// caller.
		String url = ApiRequests.getEletronicList(jumperOldAppoint, appointmentNo, patientId, pageNo);
		GsonListRequest<Result<EletronicInfo>> myReq = new GsonListRequest<Result<EletronicInfo>>(url,
				new ElectronicResultType(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 查询孕妇是否已建档
	 */
	public void checkSign(int psw) {
		// The int parameter is named psw but is passed to ApiRequests.isSign as is.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.isSign(psw);
		GsonListRequest myReq = new GsonListRequest(url,
				new ElectronicTypeResultType(this).getType(), new VolleyListener("user_isSign", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取回复消息列表
	 */
	public void getReplyMessages(int sort, int lastId, int limit, Listener<Result<ReplyMessage>> listener, ErrorListener error) {
		// sort, lastId and limit go to ApiRequests.getMyPostReplyList in that order.
		// getSystemMessages passes the same three to ApiRequests.getPushMessageList.
		String url = ApiRequests.getMyPostReplyList(sort, lastId, limit);
		GsonListRequest<Result<ReplyMessage>> myReq = new GsonListRequest<Result<ReplyMessage>>(url,
				new ReplyMessageResultType(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);

	}

	/**
	 * 获取系统消息列表
	 */
	public void getSystemMessages(int sort, int lastId, int limit, Listener<Result<SystemMessage>> listener, ErrorListener error) {
		// Has the same argument order as getReplyMessages, but parses with
		// SystemMessageResultType.
		String url = ApiRequests.getPushMessageList(sort, lastId, limit);
		GsonListRequest<Result<SystemMessage>> myReq = new GsonListRequest<Result<SystemMessage>>(url,
				new SystemMessageResultType(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);

	}

	/**
	 * 一键已读
	 */
	public void getItemById(int sort, Listener<Result<?>> listener) {
		// sort goes to ApiRequests.deleteMyPostReply. Only successes reach the caller; failures go
		// to a VolleyErrorListener made here.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.deleteMyPostReply(sort);
		GsonListRequest<Result<?>> myReq = new GsonListRequest<Result<?>>(url,
				new ResultTypeF(this).getType(), listener, new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 清空
	 */
	public void getItemByCode(int sort, Listener<Result<?>> listener) {
		// As with getItemById, the caller hears only success.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		// sort goes to ApiRequests.deleteAllReply, and ResultTypeG parses the reply.
		String url = ApiRequests.deleteAllReply(sort);
		GsonListRequest<Result<?>> myReq = new GsonListRequest<Result<?>>(url,
				new ResultTypeG(this).getType(), listener, new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 孕妈必修课
	 */
	public void getCourse(int weeks) {
		// weeks is the only input. The listener name uses the dotted form
		// "jumper.healthy.antenatal.getcourse" rather than underscores.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getAntenatalCourse(weeks);
		GsonListRequest myReq = new GsonListRequest(url,
				new CurriculumResultType(this).getType(), new VolleyListener("jumper.healthy.antenatal.getcourse"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 上传血氧测量结果
	 */
	public void uploadOxygen(int doctorId, String methodId, int methodName, int pageNo, int count, String startTime, String endTime, int pulseRate, int bloodPressure) {
		// Nine values reach ApiRequests.addOxygenRecord in this exact order, and most of them are ints.
		// Swapping two of them compiles without complaint, so keep the order aligned with the
		// builder.
		String url = ApiRequests.addOxygenRecord(doctorId, methodId, methodName, pageNo, count, startTime, endTime, pulseRate, bloodPressure);
		// ConsumeRecordResultType parses the reply. No NamedKey is posted, and the request is
		// queued through addToRequestQueue.
		GsonListRequest myReq = new GsonListRequest(url,
				new ConsumeRecordResultType(this).getType(), new VolleyListener("jumper.record.oxygen.upload"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(myReq);
	}

	/**
	 * 新建、更新体重纪录
	 */
	public void submitRequest(RequestInfo param) {
		// Uses the same builder and false flag as updateUserInfo, but parses with
		// WeightDetailResultType. param must not be null, because getMethod() names the listener.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.sendRequestWithFlag(false, param);
		GsonListRequest myReq = new GsonListRequest(url,
				new WeightDetailResultType(this).getType(), new VolleyListener(param.getMethod()), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(myReq);
	}

	/**
	 * 获取体重纪录
	 */
	public void fetchData(RequestInfo param) {
		// Differs from submitRequest in three ways: it parses with WeightDetailResultType2, gives
		// VolleyListener both flags false, and queues through requestQueue.add.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.sendRequestWithFlag(false, param);
		GsonListRequest myReq = new GsonListRequest(url,
				new WeightDetailResultType2(this).getType(), new VolleyListener(param.getMethod(), false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取体重记录
	 */
	public void getWeightHistory(int pregnantId, int methodName, int pageNo, Listener<Result<WeightNewInfo>> listener, ErrorListener error) {
		// pregnantId, methodName and pageNo go to ApiRequests.getWeightList. Both outcomes reach
		// the caller.
		String url = ApiRequests.getWeightList(pregnantId, methodName, pageNo);
		GsonListRequest<Result<WeightNewInfo>> myReq = new GsonListRequest<Result<WeightNewInfo>>(url,
				new WeightNewResultType(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 删除体重记录
	 */
	public void removeWeightHistory(int recordId) {
		// The delete is queued with no NamedKey. Its reply is named "remove_weight_history".
		String url = ApiRequests.deleteWeight(recordId);
		GsonListRequest myReq = new GsonListRequest(url,
				new ResultTypeH(this).getType(), new VolleyListener("remove_weight_history", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 血压联网接口
	 */
	public void getBloodPressure(int pregnancyCheckId, int orderId, int pageNo, int pageCount, int pageIndex, Listener<Result<BloodPressureInfo>> listener, ErrorListener error) {
		// Five ints go to ApiRequests.addPressure by position. Swapping pageCount and pageIndex
		// still compiles, so keep them matched to the builder.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.addPressure(pregnancyCheckId, orderId, pageNo, pageCount, pageIndex);
		GsonListRequest<Result<BloodPressureInfo>> myReq = new GsonListRequest<Result<BloodPressureInfo>>(url,
				new BloodPressureResultType(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取血压时间段
	 */
	public void getBPTime(int pregnantId, Listener<Result<BPTimeInfo>> listener, ErrorListener error) {
		// pregnantId is the only input. An empty NamedKey is posted even though the caller gets
		// both outcomes.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getPressureTimeList(pregnantId);
		GsonListRequest<Result<BPTimeInfo>> myReq = new GsonListRequest<Result<BPTimeInfo>>(url,
				new BPTimeResultType(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 按时间段获取血压详情
	 */
	public void getBPDetail(int pregnancyId, String method, int type, Listener<Result<BPDetailInfo>> listener, ErrorListener error) {
		// pregnancyId, method and type go to ApiRequests.getPressureList. getBPList reuses this
		// builder.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getPressureList(pregnancyId, method, type);
		GsonListRequest<Result<BPDetailInfo>> myReq = new GsonListRequest<Result<BPDetailInfo>>(url,
				new BPDetailResultType(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 按时间段获取血压详情
	 */
	public void getBPList(int pregnancyId, String method, int type) {
		// Posts an empty NamedKey first, as getBPDetail does.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		// This is the same request as getBPDetail, but it is parsed with
		// BPDetailResultType2 and delivered by name instead of to a caller.
		String url = ApiRequests.getPressureList(pregnancyId, method, type);
		GsonListRequest myReq = new GsonListRequest(url,
				new BPDetailResultType2(this).getType(), new VolleyListener("jumper.record.pressure.getlist", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取血压历史记录
	 */
	public void getBPHistory(int pregnantId, int pageCount, int pageIndex, Listener<Result<BPHistoryInfo>> listener, ErrorListener error) {
		// No event-bus post happens here. pregnantId, pageCount and pageIndex go to
		// ApiRequests.getPressureHistory in that order.
		String url = ApiRequests.getPressureHistory(pregnantId, pageCount, pageIndex);
		GsonListRequest<Result<BPHistoryInfo>> myReq = new GsonListRequest<Result<BPHistoryInfo>>(url,
				new BPHistoryResultType(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取话题频道
	 */
	public void getTopicChannels(int page, int sort, Listener<ResultNews<NewsTopicListInfo>> listener, ErrorListener error) {
		// page and sort go to ApiRequests.getTopicList, the same builder as getNewsTopic. The
		// reply is parsed with NewsTopicListResultType2 into ResultNews.
		String url = ApiRequests.getTopicList(page, sort);
		GsonListRequest<ResultNews<NewsTopicListInfo>> myReq = new GsonListRequest<ResultNews<NewsTopicListInfo>>(url,
				new NewsTopicListResultType2(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 检索资讯
	 */
	public void searchNews(String keyword, int pageIndex, int pageSize, Listener<Result<NewsInfo>> listener, ErrorListener error) {
		// keyword is forwarded unchanged. Searching with the same keyword twice queues two
		// requests, because nothing here remembers a pending search.
		String url = ApiRequests.searchNews(keyword, pageIndex, pageSize);
		GsonListRequest<Result<NewsInfo>> myReq = new GsonListRequest<Result<NewsInfo>>(url,
				new NewsInfoResultType(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取热门关键字
	 */
	public void getHotSearchKeywords(int appId) {
		// appId is the only input. The reply is named "post.hotsearchkeyword".
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getHotSearchKeyword(appId);
		GsonListRequest myReq = new GsonListRequest(url,
				new HotKeyWordResultType(this).getType(), new VolleyListener("post.hotsearchkeyword"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取地区信息
	 */
	public void getDistrict(int nationId) {
		// nationId goes to ApiRequests.getDistrict. The reply is parsed with NationResultTypeA and
		// named "district".
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getDistrict(nationId);
		GsonListRequest myReq = new GsonListRequest(url,
				new NationResultTypeA(this).getType(), new VolleyListener("district"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取孕妈基础信息
	 */
	public void getPregnantBasicInfoFirst(int counterId) {
		// counterId is the only input. getHusbandInfoFirst and getFirstCheckInfoFirst follow the
		// same steps with their own builders and parse types.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getPregnantBasicInfo(counterId);
		GsonListRequest myReq = new GsonListRequest(url,
				new PregnantFirstResultType(this).getType(), new VolleyListener("getpregnantbasicinfofirst", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取丈夫信息
	 */
	public void getHusbandInfoFirst(int counterId) {
		// Same steps as getPregnantBasicInfoFirst, parsed with HusbandFirstResultType.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getHusbandInfo(counterId);
		GsonListRequest myReq = new GsonListRequest(url,
				new HusbandFirstResultType(this).getType(), new VolleyListener("gethusbandinfofirst", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取建档进度
	 */
	public void getPercentage(int pregnantId, int action) {
		// No NamedKey is posted. pregnantId and action go to ApiRequests.getArchivePercentage.
		String url = ApiRequests.getArchivePercentage(pregnantId, action);
		GsonListRequest myReq = new GsonListRequest(url,
				new BuildAlbumResultTypeA(this).getType(), new VolleyListener("getpercentage", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 同步档案
	 */
	public void synchronAlbum(int status, int counterId) {
		// status and counterId go to ApiRequests.synchronizeArchives after an empty NamedKey is
		// posted.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.synchronizeArchives(status, counterId);
		GsonListRequest myReq = new GsonListRequest(url,
				new BuildAlbumResultTypeB(this).getType(), new VolleyListener("synchronAlbum", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 提交档案
	 */
	public void commitArchives(int status, int counters) {
		// status and counters go to ApiRequests.commitArchives. Unlike synchronAlbum, the listener
		// here uses the one-argument form.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.commitArchives(status, counters);
		GsonListRequest myReq = new GsonListRequest(url,
				new SingleItemResultTypeA(this).getType(), new VolleyListener("commitarchives"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取建档状态
	 */
	public void getPercentStatus(int psw, int num) {
		// No NamedKey is posted. psw and num go to ApiRequests.getArchiveState as plain ints.
		String url = ApiRequests.getArchiveState(psw, num);
		GsonListRequest myReq = new GsonListRequest(url,
				new BuildAlbumStatusResultType(this).getType(), new VolleyListener("getPercentStatus", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取首次检查信息
	 */
	public void getFirstCheckInfoFirst(int counterId) {
		// counterId goes to ApiRequests.getFirstCheckInfo. The reply is parsed with
		// FirstCheckFirstResultType.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getFirstCheckInfo(counterId);
		GsonListRequest myReq = new GsonListRequest(url,
				new FirstCheckFirstResultType(this).getType(), new VolleyListener("getfirstcheckinfofirst", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取问题类型
	 */
	public void getAllQuestionTypes() {
		// Takes no input and posts no NamedKey. The request is queued through addToRequestQueue.
		String url = ApiRequests.getMedicalQuestionTypes();
		GsonListRequest myReq = new GsonListRequest(url,
				new CommentProblemResultType(this).getType(), new VolleyListener("jumper.medical.question.getalltype"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(myReq);
	}

	/**
	 * 校验验证码
	 *
	 * @param phone
	 */
	public void getVerifyCode(String phone, String code, final int type) {
		// phone, code and type go to ApiRequests.verifyCode. The reply uses the false-true flag
		// pair and the name "verifed_code".
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.verifyCode(phone, code, type);
		GsonListRequest myReq = new GsonListRequest(url,
				new UntypedResultType1(this).getType(), new VolleyListener("verifed_code", false, true), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(myReq);
	}

	/**
	 * 校验验证码
	 *
	 * @param phone
	 */
	public void verifyCode(String phone, String code) {
		// Passes 0 as type, so verifyCode(p, c) does the same as getVerifyCode(p, c, 0), including
		// the NamedKey post.
		getVerifyCode(phone, code, 0);
	}

	/**
	 * 获取电子建档类型
	 */
	public void getEletronicTypes() {
		// Takes no input and posts no NamedKey. NationResultTypeB parses the type list.
		String url = ApiRequests.getEletronicType();
		GsonListRequest myReq = new GsonListRequest(url,
				new NationResultTypeB(this).getType(), new VolleyListener("eletronic.getType"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(myReq);
	}

	/**
	 * 根据模块、问题id获取评价问题
	 *
	 * @param moduleId
	 * @param questionTypeId
	 */
	public void getCommentProblems(int moduleId, int questionTypeId, int objectId, Listener<Result<CommentProblemList>> listener, ErrorListener error) {
		// moduleId, questionTypeId and objectId go to ApiRequests.getMedicalQuestionList. Both
		// outcomes reach the caller.
		String url = ApiRequests.getMedicalQuestionList(moduleId, questionTypeId, objectId);
		GsonListRequest<Result<CommentProblemList>> myReq = new GsonListRequest<Result<CommentProblemList>>(url,
				new CommentProblemListResultType(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 根据医生id获取科室
	 *
	 * @param userId
	 */
	public void getDoctorMajorList(int userId) {
		// userId goes to ApiRequests.getDoctorMajorList. The reply is parsed with
		// HospitalAndMajorResultTypeB.
		String url = ApiRequests.getDoctorMajorList(userId);
		GsonListRequest myReq = new GsonListRequest
				(url, new HospitalAndMajorResultTypeB(this).getType(), new VolleyListener("hospital_doctor_major_getlist", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 根据城市获取医院列表
	 *
	 * @param gps
	 * @param city
	 */
	public void getHospitalListByCity(String gps, int city) {
		// gps is a String and city an int, passed in that order. No NamedKey is posted.
		String url = ApiRequests.getHospitalListByCity(gps, city);
		GsonListRequest myReq = new GsonListRequest(url,
				new HospitalAndMajorResultTypeC(this).getType(), new VolleyListener("hospital_getlistbycity", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 搜索医院
	 *
	 * @param location
	 */
	public void searchHospital(String location) {
		String url = ApiRequests.searchHospital(location);
		GsonListRequest myReq = new GsonListRequest(url,
				new HospitalAndMajorResultTypeD(this).getType(), new VolleyListener("hospital_search", false, false), new VolleyErrorListener(), true);
		// Tagging with the search text means pending requests can be cancelled by that text
		// through Volley, for example a stale search when the user types a new query.
		myReq.setTag(location);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * @param cityId
	 */
	public void getHospitalListByCityId(String cityId) {
		// cityId is a String here. The reply is parsed with HospitalInfoFor160ResultType.
		String url = ApiRequests.getOpen160Hospital(cityId);
		GsonListRequest myReq = new GsonListRequest(url,
				new HospitalInfoFor160ResultType(this).getType(), new VolleyListener("hospital_getlistbycityid", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * (科室医生列表)
	 *
	 * @param hospitalId
	 * @param majorId
	 */
	public void getDoctorDetailFor160(int hospitalId, int majorId, final int page) {
		// hospitalId, majorId and page go to ApiRequests.getDoctorDetailOpen in that order. No
		// NamedKey is posted.
		String url = ApiRequests.getDoctorDetailOpen(hospitalId, majorId, page);
		GsonListRequest myReq = new GsonListRequest(url,
				new DoctorRegistResultType(this).getType(), new VolleyListener("get_doctordetailfor160", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 取消挂号单
	 *
	 * @param userId
	 * @param hospitalOrderId
	 */
	public void cancelRegister160(String userId, int hospitalOrderId) {
		// userId is a String and hospitalOrderId an int. No NamedKey is posted before the cancel.
		String url = ApiRequests.cancelRegister(userId, hospitalOrderId);
		GsonListRequest myReq = new GsonListRequest(url,
				new UntypedResultType2(this).getType(), new VolleyListener("open160_cancelRegister", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * B超解读列表
	 */
	public void getUltrasonicInitList() {
		// Takes no input. The list arrives under a dotted listener name and is queued through
		// addToRequestQueue.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getUltrasonicInitList();
		GsonListRequest myReq = new GsonListRequest(url,
				new BChaoResultTypeA(this).getType(), new VolleyListener("jumper.interpretation.bultrasonicinterpretation.initlist"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(myReq);
	}

	/**
	 * 通过编号获取B超解读列表
	 *
	 * @param ordersn
	 */
	public void searchUltrasonicInterpretation(String ordersn) {
		// ordersn is forwarded as a String. The reply is parsed with BChaoResultTypeB.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.searchUltrasonic(ordersn);
		GsonListRequest myReq = new GsonListRequest(url,
				new BChaoResultTypeB(this).getType(), new VolleyListener("jumper.interpretation.bultrasonicinterpretation.search"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(myReq);
	}

	/**
	 * 获取监护报告
	 *
	 * @param pageIndex
	 */
	public void getMonitorReport(int pageIndex) {
		// pageIndex is the only input. No NamedKey is posted before the report request.
		String url = ApiRequests.getMonitoringReport(pageIndex);
		GsonListRequest myReq = new GsonListRequest(url,
				new ReportResultType(this).getType(), new VolleyListener("jumper.monitor.monitoring.getreport"), new VolleyErrorListener(), true);
		MyApp_.getInstance().addToRequestQueue(myReq);
	}

	/**
	 * 获取音乐列表
	 */
	public void getMusicList(int page, int type, int methodName, Listener<Result<MusicInfo>> listener, ErrorListener error) {
		// page, type and methodName go to ApiRequests.getMusicList as ints. Both outcomes reach
		// the caller.
		String url = ApiRequests.getMusicList(page, type, methodName);
		GsonListRequest<Result<MusicInfo>> myReq = new GsonListRequest<Result<MusicInfo>>(url,
				new MusicResultType(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取配方奶粉列表
	 */
	public void getFormInfo(int pagesize, int index, int methodid, Listener<Result<FormInfo>> listener, ErrorListener error) {
		// The first argument goes out as user_id, then the page index and the page size.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getCurrentOrders(pagesize, index, methodid);
		GsonListRequest<Result<FormInfo>> myReq = new GsonListRequest<Result<FormInfo>>(url,
				new FormResultTypeA(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取有机配方奶粉列表
	 */
	public void getFormInfoByType(int pagesize, int index, int methodid, Listener<Result<FormInfo>> listener, ErrorListener error) {
		// The same arguments as getFormInfo: user_id, page index, page size.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getOrderHistory(pagesize, index, methodid);
		GsonListRequest<Result<FormInfo>> myReq = new GsonListRequest<Result<FormInfo>>(url,
				new FormResultTypeB(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 根据配置的粉商id 获取粉商信息
	 */
	public void getChannelDetail(int userId, Listener<Result<?>> listener, ErrorListener error) {
		// userId goes to ApiRequests.deleteOrder after an empty NamedKey is posted. The caller
		// reads the wildcard Result.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.deleteOrder(userId);
		GsonListRequest<Result<?>> myReq = new GsonListRequest<Result<?>>(url,
				new UntypedResultType3(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 根据栏目id获取栏目
	 */
	public void getLikeNews(int channelId, Listener<Result<HomeChannelNews.ChannelNews>> listener, ErrorListener error, String methodName) {
		String url = ApiRequests.getNewsCollection(channelId);
		GsonListRequest<Result<HomeChannelNews.ChannelNews>> myReq = new GsonListRequest<Result<HomeChannelNews.ChannelNews>>(url,
				new HomeChannelNewsResultTypeA(this).getType(), listener, error, true);
		// The tag is the methodName the caller passes, so requests can be cancelled by that value.
		// The URL itself depends only on channelId.
		myReq.setTag(methodName);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * userId goes to ApiRequests.deleteNewsCollect as a String. Only successes reach the caller;
	 * failures go to a VolleyErrorListener made here.
	 */
	public void deleteLikeNews(String userId, Listener<Result<?>> listener) {
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.deleteNewsCollect(userId);
		GsonListRequest<Result<?>> myReq = new GsonListRequest<Result<?>>(url,
				new UntypedResultType4(this).getType(), listener, new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取收藏的医生
	 */
	public void getCollectionDoc(int counterId, int browId, int page, Listener<Result<CollectionDocInfo>> listener, ErrorListener error) {
		// counterId, browId and page go to ApiRequests.getFansCollection. Both outcomes reach the
		// caller.
		String url = ApiRequests.getFansCollection(counterId, browId, page);
		GsonListRequest<Result<CollectionDocInfo>> myReq = new GsonListRequest<Result<CollectionDocInfo>>(url,
				new CollectionDocResultType(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取更多
	 */
	public void updateFollow(String counterID, String pregnantID, Listener<Result<?>> listener, ErrorListener error) {
		// counterID and pregnantID, both Strings, go to ApiRequests.fansOperation. Swapping them
		// compiles, so keep the order matched to the builder.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.fansOperation(counterID, pregnantID);
		GsonListRequest<Result<?>> myReq = new GsonListRequest<Result<?>>(url,
				new UntypedResultType5(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 正式解绑
	 */
	public void unbind(int counterID, String phone, Listener<Result<?>> listener, ErrorListener error) {
		// counterID is an int and phone a String. An empty NamedKey is posted before the unbind.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getUnbindUrl(counterID, phone);
		GsonListRequest<Result<?>> myReq = new GsonListRequest<Result<?>>(url,
				new UntypedResultType6(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取解绑码
	 */
	public void getUnbindCode(int userId, String phone, Listener<Result<?>> listener, ErrorListener error) {
		// userId and phone go to ApiRequests.getUnbindCodeUrl. A repeated call queues another
		// request.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getUnbindCodeUrl(userId, phone);
		GsonListRequest<Result<?>> myReq = new GsonListRequest<Result<?>>(url,
				new UntypedResultType7(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * shareType and methodName are Strings and userId and methodId ints, passed in that order. No
	 * NamedKey is posted.
	 */
	public void getChannelNewsByKeys(String shareType, String methodName, int userId, int methodId, Listener<Result<HomeChannelNews.ChannelNews>> listener, ErrorListener error) {
		String url = ApiRequests.getChannelNewsInfoList(shareType, methodName, userId, methodId);
		GsonListRequest<Result<HomeChannelNews.ChannelNews>> myReq = new GsonListRequest<Result<HomeChannelNews.ChannelNews>>(url,
				new HomeChannelNewsResultTypeB(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 根据类型、期数获取某期的待办事项
	 */
	public void getMomPlanList(int action, String methodName, int type, int status) {
		// The four values go to ApiRequests.getPlanTaskList in the order received. getDiary reuses
		// this builder.
		String url = ApiRequests.getPlanTaskList(action, methodName, type, status);
		GsonListRequest myReq = new GsonListRequest(url,
				new MomPlanResultType(this).getType(), new VolleyListener("get_momplan_listUrl", false, true), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * action, userId and methodId go to ApiRequests.getChange. No NamedKey is posted.
	 */
	public void getHomeChange(int action, int userId, int methodId) {
		String url = ApiRequests.getChange(action, userId, methodId);
		GsonListRequest myReq = new GsonListRequest(url
				, new MomChangeResultType(this).getType(), new VolleyListener("home_getChange", false, true), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * Both outcomes reach the caller as Result<DiaryInfo>, and nothing is posted on the event bus.
	 */
	public void getDiary(int pageIndex, String method, int pageSize, int userId, Listener<Result<DiaryInfo>> listener, ErrorListener error) {
		// This reuses ApiRequests.getPlanTaskList, filling its four positions with pageIndex, method,
		// pageSize and userId.
		String url = ApiRequests.getPlanTaskList(pageIndex, method, pageSize, userId);
		GsonListRequest<Result<DiaryInfo>> myReq = new GsonListRequest<Result<DiaryInfo>>(url,
				new DiaryResultType(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 完成额外任务
	 */
	public void finishMomTask(int id, String methodName) {
		// id and methodName go to ApiRequests.finishPlan. The reply is parsed with
		// UntypedResultType8.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.finishPlan(id, methodName);
		GsonListRequest myReq = new GsonListRequest(url,
				new UntypedResultType8(this).getType(), new VolleyListener("finish_momtask", false, true), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 删除日记
	 */
	public void deleteDiary(int id, String methodName) {
		// Same steps as finishMomTask, but with ApiRequests.deletePlan and UntypedResultType9.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.deletePlan(id, methodName);
		GsonListRequest myReq = new GsonListRequest(url,
				new UntypedResultType9(this).getType(), new VolleyListener("delete_babymom_diary", false, true), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 提交修改
	 *
	 * @param userParamJson
	 */
	public void saveUserData(UserEditSave userParamJson) {
		// "提交中" is posted first. ApiRequests.updateUserInfo turns the UserEditSave object into the
		// URL.
		MyApp_.getInstance().eventBus.post(new NamedKey("提交中"));
		String url = ApiRequests.updateUserInfo(userParamJson);
		GsonListRequest myReq = new GsonListRequest(url,
				new UserInfoResultTypeA(this).getType(), new VolleyListener("edit_data_save", false, true), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 添加尿检
	 *
	 * @param userParamJson
	 */
	public void addUrineData(UrineInfo userParamJson) {
		// ApiRequests.addUrine builds the URL from the UrineInfo object. checkUrineRepeat can be
		// called beforehand to ask the server about duplicates.
		MyApp_.getInstance().eventBus.post(new NamedKey("提交中"));
		String url = ApiRequests.addUrine(userParamJson);
		GsonListRequest myReq = new GsonListRequest(url,
				new UrineCheckTimeResultType(this).getType(), new VolleyListener("addUrineData", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 提交挂号单
	 */
	public void submitDocRegistOrder(DocRegistOrderRequestInfo userParamJson) {
		MyApp_.getInstance().eventBus.post(new NamedKey());
		// This posts an empty NamedKey first. The request object is encoded by
		// ApiRequests.setOrder.
		String url = ApiRequests.setOrder(userParamJson);
		// UntypedResultType10 parses the reply, which uses the false-true flag pair.
		GsonListRequest myReq = new GsonListRequest(url,
				new UntypedResultType10(this).getType(), new VolleyListener("doc_regist_submit", false, true), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 添加日记
	 */
	public void addDiary(int pageIndex, String method, String title, String userParamJson) {
		// pageIndex, method, title and userParamJson go to ApiRequests.addPlan in that order. The
		// last three are Strings and can be swapped silently.
		MyApp_.getInstance().eventBus.post(new NamedKey("提交中.."));
		String url = ApiRequests.addPlan(pageIndex, method, title, userParamJson);
		GsonListRequest myReq = new GsonListRequest(url,
				new UntypedResultType11(this).getType(), new VolleyListener("diary_add", false, true), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取健康工具列表
	 */
	public void getHealthToolsList(int userId) {
		// userId is the only input. No NamedKey is posted.
		String url = ApiRequests.findTools(userId);
		GsonListRequest myReq = new GsonListRequest(url,
				new HealthToolResultType(this).getType(), new VolleyListener("healthtools_getList"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 开启健康工具
	 */
	public void openTool(int userId, int project, Listener<Result<?>> listener, ErrorListener errorListener) {
		// userId and project go to ApiRequests.addTool. The reply is parsed with
		// RegistCancelResultType, which closeTool and cancelRegistOrder also use.
		String url = ApiRequests.addTool(userId, project);
		GsonListRequest<Result<?>> myReq = new GsonListRequest<Result<?>>(url,
				new RegistCancelResultType(this).getType(), listener, errorListener, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 关闭健康工具
	 */
	public void closeTool(int userId, int project, Listener<Result<?>> listener, ErrorListener errorListener) {
		// The mirror of openTool, built with ApiRequests.removeTool and the same parse type.
		String url = ApiRequests.removeTool(userId, project);
		GsonListRequest<Result<?>> myReq = new GsonListRequest<Result<?>>(url,
				new RegistCancelResultType(this).getType(), listener, errorListener, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取科室信息
	 */
	public void getMajorList(int parentId, String deptLevel, String methodName) {
		// The caller chooses the listener name through methodName, so each caller can pick up its
		// own department list.
		String url = ApiRequests.getMajor(parentId, deptLevel);
		GsonListRequest myReq = new GsonListRequest(url,
				new MajorInfoFor160ResultType(this).getType(), new VolleyListener(methodName, false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取医生列表
	 */
	public void getDoctorListByHospitalAndMajor(int majorId, String hospitalId) {
		// majorId is an int and hospitalId a String, passed in that order. No NamedKey is posted.
		String url = ApiRequests.getDoctor(majorId, hospitalId);
		GsonListRequest myReq = new GsonListRequest(url,
				new DoctorInfoFor160ResultType(this).getType(), new VolleyListener("get_doctor_list_by_hosandmajor", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取挂号单列表
	 */
	public void getDoctorRegistHistory(final int currentPage, int status, ErrorListener listener) {
		// The parameter named listener is an ErrorListener and serves only as the error callback.
		// Successes go to the VolleyListener named "get_doctor_regist_history".
		String url = ApiRequests.getFamilyYuyue(currentPage, status);
		GsonListRequest myReq = new GsonListRequest(url,
				new DoctorRegistOrderResultTypeA(this).getType(), new VolleyListener("get_doctor_regist_history", false, false), listener, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取挂号单列表
	 */
	public void getDoctorRegistOrders(final int currentPage, int status, Listener<Result<DoctorRegistOrderInfo>> successListener, ErrorListener errorListener) {
		// Uses the same ApiRequests.getFamilyYuyue call as getDoctorRegistHistory, but the caller
		// gets both outcomes as Result<DoctorRegistOrderInfo>.
		String url = ApiRequests.getFamilyYuyue(currentPage, status);
		GsonListRequest<Result<DoctorRegistOrderInfo>> myReq = new GsonListRequest<Result<DoctorRegistOrderInfo>>(url,
				new DoctorRegistOrderResultTypeB(this).getType(), successListener, errorListener, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * orderId and status go to ApiRequests.getConfirmRegistOrderUrl after an empty NamedKey is
	 * posted. Both outcomes reach the caller.
	 */
	public void confirmRegistOrder(int orderId, int status, Listener<Result<?>> listener, ErrorListener errorListener) {
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getConfirmRegistOrderUrl(orderId, status);
		GsonListRequest<Result<?>> myReq = new GsonListRequest<Result<?>>(url,
				new RegistConfirmResultType(this).getType(), listener, errorListener, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * Mirror of confirmRegistOrder, built with ApiRequests.getCancelRegistOrderUrl and parsed with
	 * RegistCancelResultType.
	 */
	public void cancelRegistOrder(int orderId, int status, Listener<Result<?>> listener, ErrorListener errorListener) {
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getCancelRegistOrderUrl(orderId, status);
		GsonListRequest<Result<?>> myReq = new GsonListRequest<Result<?>>(url,
				new RegistCancelResultType(this).getType(), listener, errorListener, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取保健提醒列表
	 */
	public void getHealthManage(String pregnantNo, final Listener<Result<HealthManageInfo>> listener, ErrorListener errorListener) {
		// pregnantNo is a String forwarded unchanged. No NamedKey is posted.
		String url = ApiRequests.getHealthHomepage(pregnantNo);
		GsonListRequest<Result<HealthManageInfo>> myReq = new GsonListRequest<Result<HealthManageInfo>>(url,
				new HealthManageResultType(this).getType(), listener, errorListener, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取未完成订单
	 */
	public void getNoFinishOrders(int pageNo, int isRead, int type) {
		// "加载中..." is posted first. pageNo, isRead and type go to ApiRequests.getNoFinishOrder.
		MyApp_.getInstance().eventBus.post(new NamedKey("加载中..."));
		String url = ApiRequests.getNoFinishOrder(pageNo, isRead, type);
		GsonListRequest myReq = new GsonListRequest(url,
				new RemoteMonitorReportResultType(this).getType(), new VolleyListener("getNoFinishOrder", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 远程监护查看报告
	 */
	public void getRemoteMonitorReport(int bookOnLineId, int isRead, int type, final Listener<Result<RemotemonitorReportInfo>> listener, ErrorListener errorListener) {
		// bookOnLineId, isRead and type go to ApiRequests.getConsumerOrderList. Both outcomes
		// reach the caller.
		String url = ApiRequests.getConsumerOrderList(bookOnLineId, isRead, type);
		GsonListRequest<Result<RemotemonitorReportInfo>> myReq = new GsonListRequest<Result<RemotemonitorReportInfo>>(url,
				new RemoteMonitorReportType(this).getType(), listener, errorListener, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * userId is the only input. Both outcomes reach the caller as Result<UrineInfo>.
	 */
	public void getUrineDetail(int userId, final Listener<Result<UrineInfo>> listener, ErrorListener errorListener) {
		String url = ApiRequests.getUrineDetail(userId);
		GsonListRequest<Result<UrineInfo>> myReq = new GsonListRequest<Result<UrineInfo>>(url,
				new UrineInfoType(this).getType(), listener, errorListener, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 根据状态查询交易订单列表
	 */
	public void getOrderList(int userId, int orderStatus, final int appointAvailable, final int currentPage, final Listener<Result<OrderListInfo>> listener, ErrorListener errorListener) {
		// userId, orderStatus, appointAvailable and currentPage go to the builder in that order.
		// An empty NamedKey is posted first.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getOrderList(userId, orderStatus, appointAvailable, currentPage);
		GsonListRequest<Result<OrderListInfo>> myReq = new GsonListRequest<Result<OrderListInfo>>(url,
				new OrderListType(this).getType(), listener, errorListener, true);
		MyApp_.getInstance().requestQueue.add(myReq);

	}

	/**
	 * 检查是否绑定
	 */
	public void checkIsBind(final int userId) {
		// "加载中..." is posted before queuing. userId is the only input.
		MyApp_.getInstance().eventBus.post(new NamedKey("加载中..."));
		String url = ApiRequests.checkIsBind(userId);
		GsonListRequest myReq = new GsonListRequest(url,
				new SingleItemType(this).getType(), new VolleyListener("checkIsBind", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * userId and day go to ApiRequests.checkHospConsultant. Only successes reach the caller;
	 * failures go to a VolleyErrorListener made here.
	 */
	public void getSingleItem(int userId, int day, Listener<Result<SingleItemInfo>> listener) {
		MyApp_.getInstance().eventBus.post(new NamedKey("加载中..."));
		String url = ApiRequests.checkHospConsultant(userId, day);
		GsonListRequest<Result<SingleItemInfo>> myReq = new GsonListRequest<Result<SingleItemInfo>>(url,
				new SingleItemTypeTwo(this).getType(), listener, new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}


	/**
	 * Takes no input and posts no NamedKey. The reply is parsed with CityType.
	 */
	public void getHospitalQueryCities() {
		String url = ApiRequests.getObstetricCity();
		GsonListRequest myReq = new GsonListRequest(url,
				new CityType(this).getType(), new VolleyListener("hospitalQueryGetCity", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 根据城市获取医院信息
	 */
	public void getHospitalQueryHospitalList(int dataId) {
		// dataId goes to ApiRequests.getObstetricHospitalList after "加载中..." is posted.
		MyApp_.getInstance().eventBus.post(new NamedKey("加载中..."));
		String url = ApiRequests.getObstetricHospitalList(dataId);
		GsonListRequest myReq = new GsonListRequest(url,
				new MaternityCenterItemType(this).getType(), new VolleyListener("hospitalQueryGethospitallist", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 根据关键字搜索医院
	 */
	public void searchRecommendHospital(String city) {
		String url = ApiRequests.searchObstetricHospital(city);
		GsonListRequest myReq = new GsonListRequest(url,
				new MaternityCenterItemTypeTwo(this).getType(), new VolleyListener("hospitalRecommondSearch", false, false), new VolleyErrorListener(), true);
		// Like searchHospital, the request is tagged with the search text so that pending searches
		// for that text can be cancelled together.
		myReq.setTag(city);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取用户手机验证码
	 *
	 * @param phone
	 */
	public void getSmsCodeAgain(String phone) {
		// "获取中..." is posted first. The reply is parsed with WildcardResultType, which
		// subscribeChannel and unsubscribeChannel also use.
		MyApp_.getInstance().eventBus.post(new NamedKey("获取中..."));
		String url = ApiRequests.getOrderSmsCode(phone);
		GsonListRequest myReq = new GsonListRequest(url,
				new WildcardResultType(this).getType(), new VolleyListener("getSmsCode", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 绑定
	 *
	 * @param userId
	 * @param phone
	 * @param code
	 * @param referUserId
	 */
	public void bindOrder(String userId, String phone, int code, int referUserId, int from, int orderStatus) {
		// Six values go to ApiRequests.bindOrder. userId and phone are Strings, and code,
		// referUserId, from and orderStatus are ints that can be swapped silently.
		MyApp_.getInstance().eventBus.post(new NamedKey("加载中..."));
		String url = ApiRequests.bindOrder(userId, phone, code, referUserId, from, orderStatus);
		GsonListRequest myReq = new GsonListRequest(url,
				new OrderListTypeTwo(this).getType(), new VolleyListener("bindOrder", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取正常监护记录
	 */
	public void getNormalMonitorRecord(int userId) {
		// userId is the only input. An empty NamedKey is posted before queuing.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getNormalMonitorRecord(userId);
		GsonListRequest myReq = new GsonListRequest(url,
				new NormalMonitorRecordType(this).getType(), new VolleyListener("get_normal_monitor_record"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 尿检是否重复
	 *
	 * @param pregnantId
	 */
	public void checkUrineRepeat(int pregnantId, String methodName) {
		// pregnantId and methodName go to ApiRequests.checkUrineData. The reply is named
		// "urine_check_isrepeat".
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.checkUrineData(pregnantId, methodName);
		GsonListRequest myReq = new GsonListRequest(url,
				new SingleItemTypeThree(this).getType(), new VolleyListener("urine_check_isrepeat", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);

	}

	/**
	 * 获取尿检时间段
	 */
	public void getUrineCheckTimeById(int pregnantId, final Listener<Result<UrineCheckTimeInfo>> listener, ErrorListener errorListener) {
		// pregnantId goes to ApiRequests.getSlideTimeList. Both outcomes reach the caller.
		String url = ApiRequests.getSlideTimeList(pregnantId);
		GsonListRequest<Result<UrineCheckTimeInfo>> myReq = new GsonListRequest<Result<UrineCheckTimeInfo>>(url,
				new UrineCheckTimeType(this).getType(), listener, errorListener, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 根据排班计划id获取可预约时间段
	 *
	 * @param scheduleId
	 */
	public void getQueueInfo(int scheduleId, final int isUseCommonRegister, boolean needLoading, Listener<Result<QueueInfo>> listener, ErrorListener errorListener) {
		// The empty NamedKey is posted only when needLoading is true; with false the request is
		// queued silently.
		if (needLoading)
			MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getQueue(scheduleId, isUseCommonRegister);
		GsonListRequest<Result<QueueInfo>> myReq = new GsonListRequest<Result<QueueInfo>>(url,
				new QueueInfoResultType(this).getType(), listener, errorListener, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 添加正常监护记录
	 *
	 * @param recordTime
	 * @param beatNum
	 */
	public void addNormalMonitor(int total, int totalTime, String recordTime, String beatNum) {
		// recordTime and beatNum are Strings forwarded unchanged after the two ints. No NamedKey
		// is posted.
		String url = ApiRequests.addNormalMonitor(total, totalTime, recordTime, beatNum);
		GsonListRequest myReq = new GsonListRequest(url,
				new SingleItemTypeFour(this).getType(), new VolleyListener("add_normal_monitor"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取详情
	 */
	public void getDeviceDetail(int id) {
		// id goes to ApiRequests.getConsumerDetail. The reply is named "get_detail".
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getConsumerDetail(id);
		GsonListRequest myReq = new GsonListRequest(url,
				new DetailType(this).getType(), new VolleyListener("get_detail"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取推送消息详情
	 */
	public void getDetailByKey(String msgId) {
		// msgId is a String. The reply is parsed with PushMsgResultType, the same token
		// getPushMessages uses for the message list.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getPushMsgDetail(msgId);
		GsonListRequest myReq = new GsonListRequest(url,
				new PushMsgResultType(this).getType(), new VolleyListener("get_push_msg_detail"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 更新身高体重年龄
	 */
	public void updateWeightHeightAge(RequestInfo info) {
		// sendRequestWithFlag gets true here. info must not be null, because getMethod() names the
		// listener.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.sendRequestWithFlag(true, info);
		GsonListRequest myReq = new GsonListRequest(url,
				new UserInfoResultType(this).getType(), new VolleyListener(info.getMethod()), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取我的消息列表
	 */
	public void getMyMessageList(int userId) {
		MyApp_.getInstance().eventBus.post(new NamedKey());
		// A new MessageListReq is built from userId and sent with the true flag. The request
		// object is not kept after the URL is built.
		String url = ApiRequests.sendRequestWithFlag(true, new MessageListReq(userId));
		GsonListRequest myReq = new GsonListRequest(url,
				new MyMessageType(this).getType(), new VolleyListener("get_mymessage_list"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取心电图报告列表
	 *
	 * @param sn
	 */
	public void getElectrocardioReports(String sn, final int pageSize, int currentPage, Listener<Result<ElectrocardioReportInfo>> listener, ErrorListener error) {
		// sn is a String, followed by pageSize and currentPage. Both outcomes reach the caller.
		String url = ApiRequests.getEcgDataList(sn, pageSize, currentPage);
		GsonListRequest<Result<ElectrocardioReportInfo>> myReq = new GsonListRequest<Result<ElectrocardioReportInfo>>(url,
				new ElectrocardioReportType(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取心电图设备列表
	 */
	public void getElectrocardioDevices(int userId) {
		// userId is the only input. An empty NamedKey is posted first.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getDeviceList(userId);
		GsonListRequest myReq = new GsonListRequest(url,
				new ElectrocardioDeviceType(this).getType(), new VolleyListener("get_electrocardio_device_list", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 添加设备
	 */
	public void bindElecDevice(int userId, String sn) {
		// "添加中..." is posted first. userId and sn go to ApiRequests.bindDevice.
		MyApp_.getInstance().eventBus.post(new NamedKey("添加中..."));
		String url = ApiRequests.bindDevice(userId, sn);
		GsonListRequest myReq = new GsonListRequest(url,
				new WildcardResultTypeTwo(this).getType(), new VolleyListener("bindElecDevice", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 删除心电图设备
	 */
	public void deleteElectrocardioDevice(String id) {
		// id is a String passed to ApiRequests.unbindDevice. The reply is parsed with
		// WildcardResultTypeThree.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.unbindDevice(id);
		GsonListRequest myReq = new GsonListRequest(url,
				new WildcardResultTypeThree(this).getType(), new VolleyListener("del_electrocardio_device"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * userId is a String. No NamedKey is posted.
	 */
	public void getLastInfo(String userId) {
		String url = ApiRequests.getDietLastInfo(userId);
		GsonListRequest myReq = new GsonListRequest(url,
				new LastDietType(this).getType(), new VolleyListener("get_last_info"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取饮食信息
	 */
	public void getDietInfo(String userId, String type, boolean EBus) {
		// The empty NamedKey is posted only when EBus is true. userId and type, both Strings, go
		// to ApiRequests.getDietInfo.
		if (EBus)
			MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getDietInfo(userId, type);
		GsonListRequest myReq = new GsonListRequest(url,
				new HealthDietType(this).getType(), new VolleyListener("get_diet_info"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 食物入口页接口
	 */
	public void getFoodInfo(int userId, int type, int intType, Listener<Result<FoodInfo>> listener, ErrorListener error) {
		// userId, type and intType go to ApiRequests.searchFoodByCategory. Both outcomes reach the
		// caller.
		String url = ApiRequests.searchFoodByCategory(userId, type, intType);
		GsonListRequest<Result<FoodInfo>> myReq = new GsonListRequest<Result<FoodInfo>>(url,
				new FoodType(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 添加血糖记录接口
	 */
	public void submitBloodSugar(BloodSugarDetailInfo info, Listener<Result<SingleItemInfo>> listener, ErrorListener error) {
		// "提交中" is posted before queueing, and both outcomes reach the caller. How info is encoded
		// is up to ApiRequests.addBloodSugar.
		MyApp_.getInstance().eventBus.post(new NamedKey("提交中"));
		String url = ApiRequests.addBloodSugar(info);
		// SingleItemTypeFive parses the reply. addUserFood uses SingleItemTypeSix for the same
		// Result<SingleItemInfo> shape.
		GsonListRequest<Result<SingleItemInfo>> myReq = new GsonListRequest<Result<SingleItemInfo>>(url,
				new SingleItemTypeFive(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取食物详情
	 */
	public void getFoodDetail(int foodId) {
		// foodId is the only input. An empty NamedKey is posted first.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getFoodDetail(foodId);
		GsonListRequest myReq = new GsonListRequest(url,
				new FoodDetailType(this).getType(), new VolleyListener("food_detail"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取食物名称列表
	 */
	public void searchFoodLimit(String foodName) {
		// foodName is forwarded unchanged. Each call queues a new request, and this method sets no
		// tag that would let an older lookup be cancelled.
		String url = ApiRequests.searchFoodLimit(foodName);
		GsonListRequest myReq = new GsonListRequest(url,
				new FoodLimitType(this).getType(), new VolleyListener("search_food_limit", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 根据关键字搜索食物
	 */
	public void searchFood(String keyWord, int pageSize, int currentPage, Listener<Result<SearchFoodInfo>> listener, ErrorListener error) {
		// keyWord, pageSize and currentPage go to ApiRequests.searchAllFood. Both outcomes reach
		// the caller.
		String url = ApiRequests.searchAllFood(keyWord, pageSize, currentPage);
		GsonListRequest<Result<SearchFoodInfo>> myReq = new GsonListRequest<Result<SearchFoodInfo>>(url,
				new SearchFoodType(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取已选食物信息
	 */
	public void getSelectFoodInfo(int userId, String type) {
		// userId is an int and type a String. The reply is parsed with AddFoodType.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getSelectFoodInfo(userId, type);
		GsonListRequest myReq = new GsonListRequest(url,
				new AddFoodType(this).getType(), new VolleyListener("get_select_food_info"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 添加吃的食物
	 */
	public void addUserFood(String userFoodList, Listener<Result<SingleItemInfo>> listener, ErrorListener error) {
		// userFoodList is a String the caller has already built; it goes to
		// ApiRequests.getAddUserFoodUrl unchecked.
		String url = ApiRequests.getAddUserFoodUrl(userFoodList);
		GsonListRequest<Result<SingleItemInfo>> myReq = new GsonListRequest<Result<SingleItemInfo>>(url,
				new SingleItemTypeSix(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取当前与历史饮食
	 */
	public void getCurrentMealsInfo(int userId, int dayType, int count) {
		// userId, dayType and count go to ApiRequests.getCurrentMealsInfo. An empty NamedKey is
		// posted first.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getCurrentMealsInfo(userId, dayType, count);
		GsonListRequest myReq = new GsonListRequest(url,
				new CurrentMealsType(this).getType(), new VolleyListener("get_current_meals_info"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * Takes no input. The URL comes from ApiRequests.getBloodSugarSystemTime, and the reply is
	 * parsed with SingleItemTypeSeven.
	 */
	public void getMealList(Listener<Result<SingleItemInfo>> listener, ErrorListener error) {
		String url = ApiRequests.getBloodSugarSystemTime();
		GsonListRequest<Result<SingleItemInfo>> myReq = new GsonListRequest<Result<SingleItemInfo>>(url,
				new SingleItemTypeSeven(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 食物结论/评价
	 */
	public void getFoodRate(String userId, String foodsCode) {
		// "加载中" is posted first. userId and foodsCode, both Strings, go to
		// ApiRequests.getFoodRate.
		MyApp_.getInstance().eventBus.post(new NamedKey("加载中"));
		String url = ApiRequests.getFoodRate(userId, foodsCode);
		GsonListRequest myReq = new GsonListRequest(url,
				new FoodRateType(this).getType(), new VolleyListener("getFoodRate"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 查询具体某一食物的历史纪录
	 *
	 * @param methodName
	 * @param methodValue
	 * @param methodId
	 */
	public void getFoodHistoryDetail(String methodName, String methodValue, int methodId) {
		// methodName and methodValue are Strings and methodId an int. The reply is named
		// "getFoodDetail".
		MyApp_.getInstance().eventBus.post(new NamedKey("加载中"));
		String url = ApiRequests.getOneDayDiet(methodName, methodValue, methodId);
		GsonListRequest myReq = new GsonListRequest(url,
				new FoodHistoryDetailType(this).getType(), new VolleyListener("getFoodDetail", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取订单列表
	 */
	public void getUserOrderList(int userId) {
		// userId is the only input. No NamedKey is posted.
		String url = ApiRequests.getUserOrders(userId);
		GsonListRequest myReq = new GsonListRequest(url,
				new MyOrderType(this).getType(), new VolleyListener("getUserOrderList", false, false), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);

	}

	/**
	 * "加载中" is posted first. scheduleId goes to ApiRequests.getHospConsultantOrders, and both
	 * outcomes reach the caller.
	 */
	public void getHospitalInquiry(int scheduleId, Listener<Result<HospitalInquiryBean>> listener, ErrorListener errorListener) {
		MyApp_.getInstance().eventBus.post(new NamedKey("加载中"));
		String url = ApiRequests.getHospConsultantOrders(scheduleId);
		GsonListRequest<Result<HospitalInquiryBean>> myReq = new GsonListRequest<Result<HospitalInquiryBean>>(url,
				new HospitalInquiryType(this).getType(), listener, errorListener, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * doctorId goes to ApiRequests.getTuwenOrders. getImageTextConsultDetail returns the same
	 * Result<ImageTextConsultBean> shape through ImageTextConsultTypeTwo.
	 */
	public void getImageTextConsult(int doctorId, Listener<Result<ImageTextConsultBean>> listener, ErrorListener errorListener) {
		MyApp_.getInstance().eventBus.post(new NamedKey("加载中"));
		String url = ApiRequests.getTuwenOrders(doctorId);
		GsonListRequest<Result<ImageTextConsultBean>> myReq = new GsonListRequest<Result<ImageTextConsultBean>>(url,
				new ImageTextConsultType(this).getType(), listener, errorListener, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * scheduleIds is a String forwarded unchanged. "加载中" is posted first.
	 */
	public void getImageTextConsultDetail(String scheduleIds, Listener<Result<ImageTextConsultBean>> listener, ErrorListener errorListener) {
		MyApp_.getInstance().eventBus.post(new NamedKey("加载中"));
		String url = ApiRequests.getTuwenDetail(scheduleIds);
		GsonListRequest<Result<ImageTextConsultBean>> myReq = new GsonListRequest<Result<ImageTextConsultBean>>(url,
				new ImageTextConsultTypeTwo(this).getType(), listener, errorListener, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * noon is a String passed to ApiRequests.getHospConsultantDetail. The reply is parsed with
	 * HospitalInquiryTypeTwo.
	 */
	public void getHospitalInquiryDetail(String noon, Listener<Result<HospitalInquiryBean>> listener, ErrorListener errorListener) {
		MyApp_.getInstance().eventBus.post(new NamedKey("加载中"));
		String url = ApiRequests.getHospConsultantDetail(noon);
		GsonListRequest<Result<HospitalInquiryBean>> myReq = new GsonListRequest<Result<HospitalInquiryBean>>(url,
				new HospitalInquiryTypeTwo(this).getType(), listener, errorListener, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 获取个人医生详细信息
	 */
	public void getPrivateDoctorDetail(String day, Listener<Result<PrivateDoctorBean>> listener, ErrorListener errorListener) {
		// day is a String passed to ApiRequests.getPrivateOrderDetail. Both outcomes reach the
		// caller.
		MyApp_.getInstance().eventBus.post(new NamedKey("加载中"));
		String url = ApiRequests.getPrivateOrderDetail(day);
		GsonListRequest<Result<PrivateDoctorBean>> myReq = new GsonListRequest<Result<PrivateDoctorBean>>(url,
				new PrivateDoctorType(this).getType(), listener, errorListener, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 资讯详情
	 */
	public void getNewsInfo(int newsId, int userId, Listener listener) {
		// The raw Listener receives whatever NewsResultType produces. Failures go to a
		// VolleyErrorListener made here, not to the caller.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getNewsDetail(newsId, userId);
		GsonListRequest myReq = new GsonListRequest(url,
				new NewsResultType(this).getType(), listener, new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 专题资讯列表
	 */
	public void getNewsTopicListByChannel(int userId, int topicId, Listener listener, ErrorListener error) {
		// The raw Listener and ErrorListener come from the caller. The reply is parsed with
		// NewsTopicListResultType, the same token getTopicNewsList uses.
		String url = ApiRequests.getRecordTopicNews(userId, topicId);
		GsonListRequest myReq = new GsonListRequest(url,
				new NewsTopicListResultType(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 用户订阅的频道
	 */
	public void getChannelSubscribe(int userId) {
		// userId is the only input. An empty NamedKey is posted first.
		MyApp_.getInstance().eventBus.post(new NamedKey());
		String url = ApiRequests.getUserChannelList(userId);
		GsonListRequest myReq = new GsonListRequest(url,
				new ChannelResultType(this).getType(), new VolleyListener("get_channel_subscribe"), new VolleyErrorListener(), true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 订阅频道
	 */
	public void subscribeChannel(int userId, String channelId, Listener listener, ErrorListener error) {
		// channelId is a String. The raw listeners come from the caller, and no NamedKey is
		// posted.
		String url = ApiRequests.subscribeChannel(userId, channelId);
		GsonListRequest myReq = new GsonListRequest(url,
				new WildcardResultType(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 取消订阅频道
	 */
	public void unsubscribeChannel(int userId, String channelId, Listener listener, ErrorListener error) {
		// The mirror of subscribeChannel, built with ApiRequests.cancelSubscribeChannel and the
		// same WildcardResultType.
		String url = ApiRequests.cancelSubscribeChannel(userId, channelId);
		GsonListRequest myReq = new GsonListRequest(url,
				new WildcardResultType(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}

	/**
	 * 血糖记录的日期列表
	 */
	public void getFoodByKey(String userId, Listener listener, ErrorListener error) {
		// userId goes to ApiRequests.getBloodSugarTimeList. The reply is parsed with
		// SingleItemResultType, which addHospitalNewsShareCount also uses.
		String url = ApiRequests.getBloodSugarTimeList(userId);
		GsonListRequest myReq = new GsonListRequest(url,
				new SingleItemResultType(this).getType(), listener, error, true);
		MyApp_.getInstance().requestQueue.add(myReq);
	}
}
