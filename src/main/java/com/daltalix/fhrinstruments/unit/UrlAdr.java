/*
 * Builds the request URLs of the older interface. Each public method names a server method and its
 * parameters, and most pass them as alternating key and value arguments to the private url helper.
 * That helper packs the pairs into a JSON object, URL-encodes the text as UTF-8, encrypts it with
 * DES.Encrypt and a fixed key, and appends the query that ApiRequests.buildQuery makes from the
 * method and the cipher text to HANDLER. A few methods skip the helper and hand prepared JSON or a
 * whole request to ApiRequests. On an exception, url, addpregnant and user_update print the stack
 * trace and return an empty string.
 */
package com.daltalix.fhrinstruments.unit;

import com.daltalix.fhrinstruments.api.ApiRequests;
import com.daltalix.fhrinstruments.bean.request.DocRegistOrderRequestInfo;
import com.daltalix.fhrinstruments.bean.request.ReqestInfo;
import com.daltalix.fhrinstruments.bean.request.RequestInfo;

import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * 旧接口地址：参数转 json，URL 编码后 DES 加密，签名同 ApiRequests
 */
public class UrlAdr {

	/**
	 * url, addpregnant, getNoParams and user_update put this base in front of the buildQuery
	 * result, with nothing added between them.
	 */
	static final String HANDLER = "http://mobile.api.example/mobile/api/handler.do";

	/**
	 * Expects args as key, value, key, value, and so on. Each key goes through toString, and each
	 * value enters the JSON as its Java type, so ints become JSON numbers, Strings become quoted
	 * strings and booleans become true or false. An odd count makes args[i + 1] run past the
	 * array. That exception, like a JSONException or an encoding failure, is caught and turns into
	 * an empty string. Under org.json a null value leaves its key out of the object.
	 */
	private static String url(String method, Object... args) {
		try {
			JSONObject json = new JSONObject();
			// Steps by two, so args[i] is always a key and args[i + 1] its value; a repeated key
			// keeps only its last value because put replaces it.
			for (int i = 0; i < args.length; i += 2) {
				json.put(args[i].toString(), args[i + 1]);
			}
			// For url("jumper.getDistrict", "city_id", 5) the JSON text is {"city_id":5},
			// URL-encoding gives %7B%22city_id%22%3A5%7D, DES.Encrypt turns that into cipher text,
			// and buildQuery pairs the cipher text with the method name. Encoding comes before
			// encryption, so the encrypted text holds the percent-escaped form rather than raw
			// JSON.
			return HANDLER + ApiRequests.buildQuery(method, DES.Encrypt(URLEncoder.encode(json.toString(), "utf-8"), "*DESKEY*"));
		} catch (Exception e) {
			e.printStackTrace();
			// Failure gives an empty string, not HANDLER alone, and the caller sees no exception.
			return "";
		}
	}

	/**
	 * Sent under the bare method name active_device, without the jumper. prefix most methods here
	 * use; both ids are Strings and go quoted.
	 */
	public static String active_device(String device_no, String user_id) {
		return url("active_device", "device_no", device_no, "user_id", user_id);
	}

	/**
	 * Four pairs: user_id is a JSON number and the three texts are JSON strings; a null text
	 * leaves its key out.
	 */
	public static String add_babymom_diaryUrl(int user_id, String content, String mood_expression, String file_img) {
		return url("jumper.add.babymom.diary", "user_id", user_id, "content", content, "mood_expression", mood_expression, "file_img", file_img);
	}

	/**
	 * Six pairs in parameter order; test_time is sent exactly as given, so the caller supplies its
	 * format.
	 */
	public static String add_bolldpressure(int user_id, int pressure_low, int pressure_height, int state, String test_time, int monitor_id) {
		return url("jumper.add.bolldpressure", "user_id", user_id, "pressure_low", pressure_low, "pressure_height", pressure_height, "state", state, "test_time", test_time, "monitor_id", monitor_id);
	}

	/**
	 * channel_id is a String parameter, so it is quoted even when it holds digits, as in
	 * {"user_id":3,"channel_id":"12"}.
	 */
	public static String add_channel_subscribeUrl(int user_id, String channel_id) {
		return url("jumper.add.channel.subscribe", "user_id", user_id, "channel_id", channel_id);
	}

	/**
	 * Both ids are ints, giving for example {"user_id":3,"tool_id":8}.
	 */
	public static String add_health_toolUrl(int user_id, int tool_id) {
		return url("jumper.add.health.tool", "user_id", user_id, "tool_id", tool_id);
	}

	/**
	 * Keyed by id rather than user_id; average is a String, so a reading such as "55.5" is sent
	 * quoted.
	 */
	public static String add_weight(int id, String average, int state, String test_time, int monitor_id) {
		return url("jumper.add.weight", "id", id, "average", average, "state", state, "test_time", test_time, "monitor_id", monitor_id);
	}

	/**
	 * Skips url. The method is "jumper.pregnant." plus cmd, so cmd "add" yields
	 * jumper.pregnant.add, and whatever json.getJson() returns goes to buildQuery unchanged, with
	 * no encoding or encryption added here. A null json throws inside the try and yields an empty
	 * string; a null cmd is formatted as the text null.
	 */
	public static String addpregnant(String cmd, ReqestInfo json) {
		try {
			return HANDLER + ApiRequests.buildQuery(String.format("jumper.pregnant.%s", cmd), json.getJson());
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * The key Doctor_id keeps its capital D. price is a double sent as a JSON number such as 99.5;
	 * a NaN or infinite price makes org.json throw, and url turns that into an empty string.
	 */
	public static String appoint_addAppoint(int user_id, int Doctor_id, String appoint_time, String appoint_end_time, double price, int time_id) {
		return url("jumper.appoint.addAppoint", "user_id", user_id, "Doctor_id", Doctor_id, "appoint_time", appoint_time, "appoint_end_time", appoint_end_time, "price", price, "time_id", time_id);
	}

	/**
	 * Five ints; paging comes as page_index then page_size, as in most list methods here.
	 */
	public static String appoint_doctor_list(int province_id, int city_id, int major, int page_index, int page_size) {
		return url("jumper.appoint.doctor.list", "province_id", province_id, "city_id", city_id, "major", major, "page_index", page_index, "page_size", page_size);
	}

	/**
	 * Takes no arguments but still sends the single pair {"a":"a"}, unlike getNoParams, which
	 * hands buildQuery null.
	 */
	public static String bultrasonicinterpretation() {
		return url("jumper.bultrasonicinterpretation", "a", "a");
	}

	/**
	 * Same two keys as add_channel_subscribeUrl; only the method name differs.
	 */
	public static String cancel_channel_subscribeUrl(int user_id, String channel_id) {
		return url("jumper.cancel.channel.subscribe", "user_id", user_id, "channel_id", channel_id);
	}

	/**
	 * Same payload as add_health_toolUrl, for example {"user_id":3,"tool_id":8}.
	 */
	public static String cancel_health_toolUrl(int user_id, int tool_id) {
		return url("jumper.cancel.health.tool", "user_id", user_id, "tool_id", tool_id);
	}

	public static String cancelsubscribe(int user_id, int position) {
		return url("jumper.cancelsubscribe", "user_id", user_id, "position", position);
	}

	/**
	 * Paged list sent as numbers, for example {"user_id":7,"page_index":1,"page_size":20} for user
	 * 7, page 1 of 20.
	 */
	public static String collection_getListUrl(int user_id, int page_index, int page_size) {
		return url("jumper.collection.getList", "user_id", user_id, "page_index", page_index, "page_size", page_size);
	}

	/**
	 * Both id and type are Strings, so numeric-looking values are still quoted.
	 */
	public static String collection_operationUrl(String id, String type) {
		return url("jumper.collection.operation", "id", id, "type", type);
	}

	/**
	 * cost is a float and enters the JSON as a number; NaN or infinity makes org.json throw, and
	 * the method then returns an empty string.
	 */
	public static String consult_buyservice(int user_id, int service_id, float cost) {
		return url("jumper.consult.buyservice", "user_id", user_id, "service_id", service_id, "cost", cost);
	}

	public static String consult_getdetail(int doc_id) {
		return url("jumper.consult.getdetail", "doc_id", doc_id);
	}

	/**
	 * type comes before user_id both in the parameter list and in the JSON.
	 */
	public static String consultant_getlist(int type, int user_id, int page_index, int page_size) {
		return url("jumper.consultant.getlist", "type", type, "user_id", user_id, "page_index", page_index, "page_size", page_size);
	}

	public static String delete_allreply(int id) {
		return url("jumper.delete.allreply", "id", id);
	}

	/**
	 * The diary to delete is keyed plan_id, a quoted String, next to the int user_id.
	 */
	public static String delete_babymom_diaryUrl(int user_id, String plan_id) {
		return url("jumper.delete.babymom.diary", "user_id", user_id, "plan_id", plan_id);
	}

	/**
	 * Bare method name delete_fetalheart_record, without the jumper. prefix.
	 */
	public static String delete_fetalheart_record(int record_id) {
		return url("delete_fetalheart_record", "record_id", record_id);
	}

	public static String delete_mypostreply(int id) {
		return url("jumper.delete.mypostreply", "id", id);
	}

	/**
	 * Not built by url: ApiRequests.setOrder returns the whole URL, and nothing here catches what
	 * it throws.
	 */
	public static String doc_regist_submitUrl(DocRegistOrderRequestInfo info) {
		return ApiRequests.setOrder(info);
	}

	/**
	 * The key is major_id here, where appoint_doctor_list sends its filter under major.
	 */
	public static String doctor_appointSearchDoctor(int province_id, int city_id, int major_id, int page_index, int page_size) {
		return url("jumper.doctor.appointSearchDoctor", "province_id", province_id, "city_id", city_id, "major_id", major_id, "page_index", page_index, "page_size", page_size);
	}

	/**
	 * order_id is a String, so it is sent quoted.
	 */
	public static String doctor_appoint_deleteAppoint(String order_id) {
		return url("jumper.doctor.appoint.deleteAppoint", "order_id", order_id);
	}

	/**
	 * Looks the doctor up by order_number, a quoted String.
	 */
	public static String doctor_appoint_getAppointDoctorInfo(String order_number) {
		return url("jumper.doctor.appoint.getAppointDoctorInfo", "order_number", order_number);
	}

	/**
	 * Filters by city_name text rather than a city id; a null city_name drops that key.
	 */
	public static String doctor_getdoclistbycity(String city_name, int hospital_id, int major_id, int page_index, int page_size) {
		return url("jumper.doctor.getdoclistbycity", "city_name", city_name, "hospital_id", hospital_id, "major_id", major_id, "page_index", page_index, "page_size", page_size);
	}

	/**
	 * A no-argument call whose payload is the pair {"a":"a"}.
	 */
	public static String eletronic_getType() {
		return url("jumper.eletronic.getType", "a", "a");
	}

	public static String eletronic_geteletronichomepage(int user_id) {
		return url("jumper.eletronic.geteletronichomepage", "user_id", user_id);
	}

	/**
	 * start_day and end_day pass through as Strings, in whatever format the caller gives.
	 */
	public static String fhr_getdayintervallist(int user_id, String start_day, String end_day) {
		return url("jumper.fhr.getdayintervallist", "user_id", user_id, "start_day", start_day, "end_day", end_day);
	}

	public static String fhr_getdaylist(int user_id, String date) {
		return url("jumper.fhr.getdaylist", "user_id", user_id, "date", date);
	}

	/**
	 * week_time is a single int; fhr_getweekintervallist sends a range of the same kind.
	 */
	public static String fhr_getsingleweeklist(int user_id, int week_time) {
		return url("jumper.fhr.getsingleweeklist", "user_id", user_id, "week_time", week_time);
	}

	/**
	 * The range is two ints, start_week_time then end_week_time.
	 */
	public static String fhr_getweekintervallist(int user_id, int start_week_time, int end_week_time) {
		return url("jumper.fhr.getweekintervallist", "user_id", user_id, "start_week_time", start_week_time, "end_week_time", end_week_time);
	}

	/**
	 * The task is identified by plan_id, a String.
	 */
	public static String finish_momtaskUrl(int user_id, String plan_id) {
		return url("jumper.finish.momtask", "user_id", user_id, "plan_id", plan_id);
	}

	public static String form_deleteUrl(int id) {
		return url("jumper.form.delete", "id", id);
	}

	/**
	 * Same paging keys as form_getPastListUrl; only the method name differs.
	 */
	public static String form_getNowListUrl(int user_id, int page_index, int page_size) {
		return url("jumper.form.getNowList", "user_id", user_id, "page_index", page_index, "page_size", page_size);
	}

	public static String form_getPastListUrl(int user_id, int page_index, int page_size) {
		return url("jumper.form.getPastList", "user_id", user_id, "page_index", page_index, "page_size", page_size);
	}

	/**
	 * Sends {"a":"a"} like the other no-argument calls.
	 */
	public static String fungames_get() {
		return url("jumper.fungames.get", "a", "a");
	}

	/**
	 * A single pair, for example {"city_id":44} for city 44.
	 */
	public static String getDistrict(int city_id) {
		return url("jumper.getDistrict", "city_id", city_id);
	}

	/**
	 * audio_type selects the list; paging follows as page_index and page_size.
	 */
	public static String getMusicList(int audio_type, int page_index, int page_size) {
		return url("jumper.getMusicList", "audio_type", audio_type, "page_index", page_index, "page_size", page_size);
	}

	/**
	 * Unlike url, passes buildQuery a null payload and has no try, so any exception from
	 * buildQuery reaches the caller instead of becoming an empty string.
	 */
	public static String getNoParams(String method) {
		return HANDLER + ApiRequests.buildQuery(method, null);
	}

	public static String get_Destation_curriculum(int user_id) {
		return url("jumper.get.Destation.curriculum", "user_id", user_id);
	}

	/**
	 * A no-argument call carrying {"a":"a"}.
	 */
	public static String get_all_major() {
		return url("jumper.get.all.major", "a", "a");
	}

	/**
	 * Bare method name get_app_version with the {"a":"a"} payload.
	 */
	public static String get_app_version() {
		return url("get_app_version", "a", "a");
	}

	public static String get_channel_subscribeUrl(int user_id) {
		return url("jumper.get.channel.subscribe", "user_id", user_id);
	}

	/**
	 * Paging comes as page_size then currentPage, in that parameter order; swapping the arguments
	 * swaps the values sent.
	 */
	public static String get_consume_record(int id, int page_size, int currentPage) {
		return url("jumper.get.consume.record", "id", id, "page_size", page_size, "currentPage", currentPage);
	}

	/**
	 * user_id is a String here, so it goes as {"user_id":"7"} rather than the number 7 that
	 * int-typed methods send.
	 */
	public static String get_device_list(String user_id) {
		return url("jumper.get.device.list", "user_id", user_id);
	}

	/**
	 * hosp_id is an int but major_id a String, so the JSON mixes a number and a quoted value.
	 */
	public static String get_doctor_bydocandmajorUrl(int hosp_id, String major_id) {
		return url("jumper.get.doctor.bydocandmajor", "hosp_id", hosp_id, "major_id", major_id);
	}

	public static String get_doctor_regist_historyUrl(int user_id, int flag) {
		return url("jumper.get.doctor.regist.history", "user_id", user_id, "flag", flag);
	}

	/**
	 * Three int ids in the order hosp_id, major_id, doc_id.
	 */
	public static String get_doctordetailfor160Url(int hosp_id, int major_id, int doc_id) {
		return url("jumper.get.doctordetailfor160", "hosp_id", hosp_id, "major_id", major_id, "doc_id", doc_id);
	}

	public static String get_hotsearchkeyword(int type) {
		return url("jumper.get.hotsearchkeyword", "type", type);
	}

	/**
	 * Keyed by id with a date String and no paging.
	 */
	public static String get_list_oxygen(int id, String date) {
		return url("jumper.get.list.oxygen", "id", id, "date", date);
	}

	/**
	 * cat_no is a String and goes quoted beside the int hosp_id.
	 */
	public static String get_major_listUrl(int hosp_id, String cat_no) {
		return url("jumper.get.major.list", "hosp_id", hosp_id, "cat_no", cat_no);
	}

	/**
	 * week is a String parameter, so a week number is sent quoted, such as "12", unlike the int
	 * week of home_getChange.
	 */
	public static String get_momplan_listUrl(int user_id, String week, int page_index, int page_size) {
		return url("jumper.get.momplan.list", "user_id", user_id, "week", week, "page_index", page_index, "page_size", page_size);
	}

	/**
	 * Bare method name; gestational_week is the first parameter and user_id the second.
	 */
	public static String get_pregnant_change(int gestational_week, int user_id) {
		return url("get_pregnant_change", "gestational_week", gestational_week, "user_id", user_id);
	}

	/**
	 * Always sends all three time keys, except that org.json leaves out any that is null.
	 */
	public static String get_pressurelist(int user_id, int type, String start_time, String end_time, String month_time) {
		return url("jumper.get.pressurelist", "user_id", user_id, "type", type, "start_time", start_time, "end_time", end_time, "month_time", month_time);
	}

	public static String get_problem_type() {
		return url("jumper.get.problem.type", "a", "a");
	}

	/**
	 * is160 goes in as a JSON boolean, {"is160":true} or {"is160":false}; the method name has no
	 * jumper. prefix.
	 */
	public static String get_prov_and_city(boolean is160) {
		return url("get_prov_and_city", "is160", is160);
	}

	/**
	 * Bare method name; msg_id is a quoted String.
	 */
	public static String get_push_msg_detail(String msg_id) {
		return url("get_push_msg_detail", "msg_id", msg_id);
	}

	/**
	 * page_size comes before page_index in the parameters, so callers pass the size first.
	 */
	public static String get_pushmessage_list(int id, int page_size, int page_index) {
		return url("jumper.get.pushmessage.list", "id", id, "page_size", page_size, "page_index", page_index);
	}

	/**
	 * Bare method name with the {"a":"a"} payload.
	 */
	public static String get_search_fetal_heart() {
		return url("get_search_fetal_heart", "a", "a");
	}

	/**
	 * Bare method name; mobile is a quoted String and type a JSON number.
	 */
	public static String get_sms_code(String mobile, int type) {
		return url("get_sms_code", "mobile", mobile, "type", type);
	}

	public static String get_subscribetype() {
		return url("jumper.get.subscribetype", "a", "a");
	}

	/**
	 * Bare method name; paging is page_index then page_size.
	 */
	public static String get_user_push_msg_list(int user_id, int page_index, int page_size) {
		return url("get_user_push_msg_list", "user_id", user_id, "page_index", page_index, "page_size", page_size);
	}

	/**
	 * Bare method name; the key is userid, without an underscore, with a String value, and
	 * page_size comes before page_index.
	 */
	public static String get_user_record_list(String userid, int page_size, int page_index) {
		return url("get_user_record_list", "userid", userid, "page_size", page_size, "page_index", page_index);
	}

	/**
	 * id and period are Strings and go quoted; the paging values are ints.
	 */
	public static String get_video_listUrl(String id, String period, int page_index, int page_size) {
		return url("jumper.get.video.list", "id", id, "period", period, "page_index", page_index, "page_size", page_size);
	}

	/**
	 * The paging keys here are currentPage and pagesize, in that order.
	 */
	public static String get_weight_historydata(int id, int currentPage, int pagesize) {
		return url("jumper.get.weight.historydata", "id", id, "currentPage", currentPage, "pagesize", pagesize);
	}

	public static String getfirstcheckinfofirst(int user_id) {
		return url("jumper.getfirstcheckinfofirst", "user_id", user_id);
	}

	public static String gethusbandinfofirst(int user_id) {
		return url("jumper.gethusbandinfofirst", "user_id", user_id);
	}

	/**
	 * The paging keys are currentPage and page_size.
	 */
	public static String getmypostreplylist(int user_id, int currentPage, int page_size) {
		return url("jumper.getmypostreplylist", "user_id", user_id, "currentPage", currentPage, "page_size", page_size);
	}

	/**
	 * Takes topic_id but sends no paging keys.
	 */
	public static String getnewslist(int user_id, int topic_id) {
		return url("jumper.getnewslist", "user_id", user_id, "topic_id", topic_id);
	}

	public static String getpercentage(int user_id) {
		return url("jumper.getpercentage", "user_id", user_id);
	}

	public static String getpregnantbasicinfofirst(int user_id) {
		return url("jumper.getpregnantbasicinfofirst", "user_id", user_id);
	}

	/**
	 * Keyed by type_id, then page_index and page_size.
	 */
	public static String getquestionlist(int type_id, int page_index, int page_size) {
		return url("jumper.getquestionlist", "type_id", type_id, "page_index", page_index, "page_size", page_size);
	}

	public static String getreport(int report_id) {
		return url("jumper.getreport", "report_id", report_id);
	}

	/**
	 * user_id is a String here and goes quoted, unlike the int user_id of healthtools_getListUrl.
	 */
	public static String healthmanage_getListUrl(String user_id) {
		return url("jumper.healthmanage.getList", "user_id", user_id);
	}

	public static String healthtools_getListUrl(int user_id) {
		return url("jumper.healthtools.getList", "user_id", user_id);
	}

	public static String healthy_antenatal_getExaminaList(int user_id) {
		return url("jumper.healthy.antenatal.getExaminaList", "user_id", user_id);
	}

	/**
	 * Keyed by pae_id alone; no user id is sent.
	 */
	public static String healthy_antenatal_getExaminaObjctList(int pae_id) {
		return url("jumper.healthy.antenatal.getExaminaObjctList", "pae_id", pae_id);
	}

	/**
	 * expect_date passes through as a String; healthy_index_gethealthychange sends the same two
	 * keys.
	 */
	public static String healthy_index_gethealthy(int user_id, String expect_date) {
		return url("jumper.healthy.index.gethealthy", "user_id", user_id, "expect_date", expect_date);
	}

	public static String healthy_index_gethealthychange(int user_id, String expect_date) {
		return url("jumper.healthy.index.gethealthychange", "user_id", user_id, "expect_date", expect_date);
	}

	/**
	 * A no-argument call with the {"a":"a"} payload.
	 */
	public static String home_get() {
		return url("jumper.home.get", "a", "a");
	}

	/**
	 * user_id, week and type all go as JSON numbers.
	 */
	public static String home_getChange(int user_id, int week, int type) {
		return url("jumper.home.getChange", "user_id", user_id, "week", week, "type", type);
	}

	/**
	 * The keys are id and perid, both ints.
	 */
	public static String home_getChannelNewsList(int id, int perid) {
		return url("jumper.home.getChannelNewsList", "id", id, "perid", perid);
	}

	/**
	 * Hands the whole job to ApiRequests.getHomePage; nothing here encodes, encrypts or catches.
	 */
	public static String home_getHomePage(String user_id, String week, int period_type, String today) {
		return ApiRequests.getHomePage(user_id, week, period_type, today);
	}

	public static String hospital_add(int group_id, int major_id, int doc_id, String user_id, String age, String content, String images, int img_type, int img_size, int free_type, int pay_consult_id) {
		// Eleven parameters make twenty-two arguments, which must stay paired. Adding or dropping
		// one shifts every later key onto the wrong value, and an odd count makes url return an
		// empty string.
		return url("jumper.hospital.add", "group_id", group_id, "major_id", major_id, "doc_id", doc_id, "user_id", user_id, "age", age, "content", content, "images", images, "img_type", img_type, "img_size", img_size, "free_type", free_type, "pay_consult_id", pay_consult_id);
	}

	public static String hospital_consultant_getdetail(int consultant_id) {
		return url("jumper.hospital.consultant.getdetail", "consultant_id", consultant_id);
	}

	public static String hospital_delete(int consultant_id) {
		return url("jumper.hospital.delete", "consultant_id", consultant_id);
	}

	/**
	 * The key constant_id carries the constant_id argument; satisfied and type are ints.
	 */
	public static String hospital_doctor_comments_add(int constant_id, int user_id, int satisfied, String content, int type) {
		return url("jumper.hospital.doctor.comments.add", "constant_id", constant_id, "user_id", user_id, "satisfied", satisfied, "content", content, "type", type);
	}

	public static String hospital_doctor_comments_get(int doc_id, int page_index, int page_size) {
		return url("jumper.hospital.doctor.comments.get", "doc_id", doc_id, "page_index", page_index, "page_size", page_size);
	}

	public static String hospital_doctor_detail(int doc_id, int user_id) {
		return url("jumper.hospital.doctor.detail", "doc_id", doc_id, "user_id", user_id);
	}

	/**
	 * A no-argument call with the {"a":"a"} payload.
	 */
	public static String hospital_doctor_hotlist() {
		return url("jumper.hospital.doctor.hotlist", "a", "a");
	}

	public static String hospital_doctor_interest_add(int user_id, int doc_id) {
		return url("jumper.hospital.doctor.interest.add", "user_id", user_id, "doc_id", doc_id);
	}

	/**
	 * Same keys as hospital_doctor_interest_add; only the method name differs.
	 */
	public static String hospital_doctor_interest_delete(int user_id, int doc_id) {
		return url("jumper.hospital.doctor.interest.delete", "user_id", user_id, "doc_id", doc_id);
	}

	public static String hospital_doctor_interest_getlist(int user_id, int page_index, int page_size) {
		return url("jumper.hospital.doctor.interest.getlist", "user_id", user_id, "page_index", page_index, "page_size", page_size);
	}

	/**
	 * hospital_id and major_id filter the list ahead of the paging pair.
	 */
	public static String hospital_doctor_list(int hospital_id, int major_id, int page_index, int page_size) {
		return url("jumper.hospital.doctor.list", "hospital_id", hospital_id, "major_id", major_id, "page_index", page_index, "page_size", page_size);
	}

	public static String hospital_doctor_major_getlist(int hospital_id) {
		return url("jumper.hospital.doctor.major.getlist", "hospital_id", hospital_id);
	}

	/**
	 * doc_name is free text; spaces and non-ASCII characters are percent-escaped before
	 * encryption.
	 */
	public static String hospital_doctor_search(String doc_name, int page_index, int page_size) {
		return url("jumper.hospital.doctor.search", "doc_name", doc_name, "page_index", page_index, "page_size", page_size);
	}

	/**
	 * Four String fields, each left out of the JSON when null.
	 */
	public static String hospital_eletronic_add(int user_id, int type_id, String check_time, String check_result, String check_image, String doctor_advice) {
		return url("jumper.hospital.eletronic.add", "user_id", user_id, "type_id", type_id, "check_time", check_time, "check_result", check_result, "check_image", check_image, "doctor_advice", doctor_advice);
	}

	public static String hospital_getcommon(int user_id) {
		return url("jumper.hospital.getcommon", "user_id", user_id);
	}

	/**
	 * The key is hospitalid, without an underscore, followed by user_id.
	 */
	public static String hospital_getdetail(int hospitalid, int user_id) {
		return url("jumper.hospital.getdetail", "hospitalid", hospitalid, "user_id", user_id);
	}

	public static String hospital_gethospitaldescription(int hospital_id, int type) {
		return url("jumper.hospital.gethospitaldescription", "hospital_id", hospital_id, "type", type);
	}

	/**
	 * Looks up by city_name text; hospital_getlistbycityid takes an id as a String instead.
	 */
	public static String hospital_getlistbycity(String city_name) {
		return url("jumper.hospital.getlistbycity", "city_name", city_name);
	}

	/**
	 * city_id is a String here and goes quoted, unlike the int city_id of getDistrict.
	 */
	public static String hospital_getlistbycityid(String city_id) {
		return url("jumper.hospital.getlistbycityid", "city_id", city_id);
	}

	/**
	 * A no-argument call with the {"a":"a"} payload.
	 */
	public static String hospital_hospital_getlist() {
		return url("jumper.hospital.hospital.getlist", "a", "a");
	}

	public static String hospital_major_getlist(int hospital_id) {
		return url("jumper.hospital.major.getlist", "hospital_id", hospital_id);
	}

	public static String hospital_setcomon(int user_id, int hospital_id) {
		return url("jumper.hospital.setcomon", "user_id", user_id, "hospital_id", hospital_id);
	}

	public static String hospital_user_getAppointOrder(int user_id, int page_index, int page_size) {
		return url("jumper.hospital.user.getAppointOrder", "user_id", user_id, "page_index", page_index, "page_size", page_size);
	}

	/**
	 * Hands the job to ApiRequests.uploadInteractionImage, with no encoding, encryption or try
	 * here.
	 */
	public static String image_upload() {
		return ApiRequests.uploadInteractionImage();
	}

	/**
	 * One int id; no user is sent.
	 */
	public static String incMusicListenTimes(int id) {
		return url("jumper.incMusicListenTimes", "id", id);
	}

	public static String jumper_hospital_doctor_getAd(int type) {
		return url("jumper.hospital.doctor.getAd", "type", type);
	}

	/**
	 * order_num is a String and goes quoted.
	 */
	public static String jumper_shop_getorder(String order_num) {
		return url("jumper.shop.getorder", "order_num", order_num);
	}

	/**
	 * payment_type is the only key and goes as a number.
	 */
	public static String jumper_shop_getpayparams(int payment_type) {
		return url("jumper.shop.getpayparams", "payment_type", payment_type);
	}

	public static String jumper_shop_getshopurl(int device_id, int user_id) {
		return url("jumper.shop.getshopurl", "device_id", device_id, "user_id", user_id);
	}

	/**
	 * A no-argument call with the {"a":"a"} payload.
	 */
	public static String jumper_shop_geturl() {
		return url("jumper.shop.geturl", "a", "a");
	}

	/**
	 * All three values are Strings. The password appears in the URL only inside the encrypted
	 * payload.
	 */
	public static String jumper_user_resetpwd(String mobile, String password, String verfied_code) {
		return url("jumper.user.resetpwd", "mobile", mobile, "password", password, "verfied_code", verfied_code);
	}

	/**
	 * record_id is a String and goes quoted.
	 */
	public static String like_deleteUrl(String record_id) {
		return url("jumper.like.delete", "record_id", record_id);
	}

	public static String like_getListUrl(int user_id) {
		return url("jumper.like.getList", "user_id", user_id);
	}

	/**
	 * A no-argument call with the {"a":"a"} payload.
	 */
	public static String monitorhispital_getall() {
		return url("jumper.monitorhispital.getall", "a", "a");
	}

	/**
	 * monitor_price is a String, so the price goes quoted.
	 */
	public static String monitoring_add(int user_id, int hospital_id, String monitor_time, String monitor_project, String monitor_price) {
		return url("jumper.monitoring.add", "user_id", user_id, "hospital_id", hospital_id, "monitor_time", monitor_time, "monitor_project", monitor_project, "monitor_price", monitor_price);
	}

	public static String monitoring_delete(int id) {
		return url("jumper.monitoring.delete", "id", id);
	}

	public static String monitoring_getlist(int user_id, int page_index, int page_size) {
		return url("jumper.monitoring.getlist", "user_id", user_id, "page_index", page_index, "page_size", page_size);
	}

	public static String monitoring_getprojectlist(int id) {
		return url("jumper.monitoring.getprojectlist", "id", id);
	}

	/**
	 * A no-argument call with the {"a":"a"} payload.
	 */
	public static String news_chanel_getList() {
		return url("jumper.news.chanel.getList", "a", "a");
	}

	/**
	 * Four ints: the user, the channel, then the paging pair.
	 */
	public static String news_chanel_getNewsList(int user_id, int channel_id, int page_index, int page_size) {
		return url("jumper.news.chanel.getNewsList", "user_id", user_id, "channel_id", channel_id, "page_index", page_index, "page_size", page_size);
	}

	public static String news_collection_addCollection(int user_id, int news_id) {
		return url("jumper.news.collection.addCollection", "user_id", user_id, "news_id", news_id);
	}

	public static String news_collection_list(int user_id, int page_index, int page_size) {
		return url("jumper.news.collection.list", "user_id", user_id, "page_index", page_index, "page_size", page_size);
	}

	/**
	 * Same keys as news_collection_addCollection; only the method name differs.
	 */
	public static String news_collection_removeCollection(int user_id, int news_id) {
		return url("jumper.news.collection.removeCollection", "user_id", user_id, "news_id", news_id);
	}

	/**
	 * parent_id is an int and mobile_sequence a String; a null content drops that key.
	 */
	public static String news_comment_addComment(int user_id, String mobile_sequence, int news_id, int parent_id, String content) {
		return url("jumper.news.comment.addComment", "user_id", user_id, "mobile_sequence", mobile_sequence, "news_id", news_id, "parent_id", parent_id, "content", content);
	}

	/**
	 * ishot is a boolean and enters the JSON as true or false.
	 */
	public static String news_comment_getCommentList(int news_id, String mobile_sequence, int page_index, int page_size, boolean ishot) {
		return url("jumper.news.comment.getCommentList", "news_id", news_id, "mobile_sequence", mobile_sequence, "page_index", page_index, "page_size", page_size, "ishot", ishot);
	}

	/**
	 * The key id names the news item; user_id follows.
	 */
	public static String news_newsDetail(int id, int user_id) {
		return url("jumper.news.newsDetail", "id", id, "user_id", user_id);
	}

	public static String news_praise_add(String mobile_sequence, int comment_id) {
		return url("jumper.news.praise.add", "mobile_sequence", mobile_sequence, "comment_id", comment_id);
	}

	/**
	 * keyword is free text, percent-escaped after JSON encoding and before encryption.
	 */
	public static String news_search(String keyword, int page_index, int page_size) {
		return url("jumper.news.search", "keyword", keyword, "page_index", page_index, "page_size", page_size);
	}

	public static String news_topic_getNewsList(int user_id, int topic_id, int page_index, int page_size) {
		return url("jumper.news.topic.getNewsList", "user_id", user_id, "topic_id", topic_id, "page_index", page_index, "page_size", page_size);
	}

	/**
	 * Sends no user id, only page_index and page_size.
	 */
	public static String news_topic_getTopicList(int page_index, int page_size) {
		return url("jumper.news.topic.getTopicList", "page_index", page_index, "page_size", page_size);
	}

	/**
	 * yuyueid is a String and user_id an int.
	 */
	public static String open160_cancelRegister(String yuyueid, int user_id) {
		return url("jumper.open160.cancelRegister", "yuyueid", yuyueid, "user_id", user_id);
	}

	/**
	 * The parameter order is post_id then user_id, the reverse of post_delete.
	 */
	public static String post_addfavorites(int post_id, int user_id) {
		return url("jumper.post.addfavorites", "post_id", post_id, "user_id", user_id);
	}

	/**
	 * user_id comes first here, unlike post_addfavorites and post_deletefavorites.
	 */
	public static String post_delete(int user_id, int post_id) {
		return url("jumper.post.delete", "user_id", user_id, "post_id", post_id);
	}

	public static String post_deletefavorites(int post_id, int user_id) {
		return url("jumper.post.deletefavorites", "post_id", post_id, "user_id", user_id);
	}

	/**
	 * A no-argument call with the {"a":"a"} payload.
	 */
	public static String post_getcategory() {
		return url("jumper.post.getcategory", "a", "a");
	}

	public static String post_getdetail(int post_id, int user_id) {
		return url("jumper.post.getdetail", "post_id", post_id, "user_id", user_id);
	}

	public static String post_getreplylist(int post_id, int page_index, int page_size) {
		return url("jumper.post.getreplylist", "post_id", post_id, "page_index", page_index, "page_size", page_size);
	}

	/**
	 * reply_id is an int; content and images are Strings, left out when null.
	 */
	public static String post_reply(int user_id, int post_id, int reply_id, String content, String images) {
		return url("jumper.post.reply", "user_id", user_id, "post_id", post_id, "reply_id", reply_id, "content", content, "images", images);
	}

	public static String post_report(int list_type, int id) {
		return url("jumper.post.report", "list_type", list_type, "id", id);
	}

	/**
	 * Unlike consult_buyservice, service_id is a String and a type int is added; cost is a float.
	 */
	public static String private_buyservice(int user_id, String service_id, int type, float cost) {
		return url("jumper.private.buyservice", "user_id", user_id, "service_id", service_id, "type", type, "cost", cost);
	}

	public static String private_getdetail(int doc_id) {
		return url("jumper.private.getdetail", "doc_id", doc_id);
	}

	public static String private_getlist(int user_id, int page_index, int page_size) {
		return url("jumper.private.getlist", "user_id", user_id, "page_index", page_index, "page_size", page_size);
	}

	/**
	 * Six pairs; fetal_move_time and starttime are separate Strings.
	 */
	public static String record_fetalmove_add(int user_id, int fetal_move_value, String fetal_move_time, String fetal_move_file, String starttime, int monitor_id) {
		return url("jumper.record.fetalmove.add", "user_id", user_id, "fetal_move_value", fetal_move_value, "fetal_move_time", fetal_move_time, "fetal_move_file", fetal_move_file, "starttime", starttime, "monitor_id", monitor_id);
	}

	public static String record_fetalmove_getlist(int user_id, int page_index, int page_size) {
		return url("jumper.record.fetalmove.getlist", "user_id", user_id, "page_index", page_index, "page_size", page_size);
	}

	/**
	 * average_value is a String, so the reading goes quoted.
	 */
	public static String record_sugar_add(int user_id, String average_value, int sugar_state, int test_time_state, int monitor_id) {
		return url("jumper.record.sugar.add", "user_id", user_id, "average_value", average_value, "sugar_state", sugar_state, "test_time_state", test_time_state, "monitor_id", monitor_id);
	}

	/**
	 * start and end are Strings; search_type is an int.
	 */
	public static String record_sugar_gethistoryrecord(int user_id, String start, String end, int search_type) {
		return url("jumper.record.sugar.gethistoryrecord", "user_id", user_id, "start", start, "end", end, "search_type", search_type);
	}

	/**
	 * Sends a start_time String, which record_sugar_add does not.
	 */
	public static String record_temperature_add(int user_id, String average_value, int temperature_state, String start_time, int monitor_id) {
		return url("jumper.record.temperature.add", "user_id", user_id, "average_value", average_value, "temperature_state", temperature_state, "start_time", start_time, "monitor_id", monitor_id);
	}

	public static String record_temperature_getlist(int user_id, String date) {
		return url("jumper.record.temperature.getlist", "user_id", user_id, "date", date);
	}

	public static String record_weight_gettrenddata(int user_id) {
		return url("jumper.record.weight.gettrenddata", "user_id", user_id);
	}

	/**
	 * Same three keys as jumper_user_resetpwd, under a different method.
	 */
	public static String register_user(String mobile, String password, String verfied_code) {
		return url("jumper.register.user", "mobile", mobile, "password", password, "verfied_code", verfied_code);
	}

	/**
	 * Sends no verification code key, only mobile and password.
	 */
	public static String reset_user_password(String mobile, String password) {
		return url("jumper.reset.user.password", "mobile", mobile, "password", password);
	}

	public static String search_bultrasonicinterpretation(String spell) {
		return url("jumper.search.bultrasonicinterpretation", "spell", spell);
	}

	/**
	 * The paging keys are currentPage and pagesize, as in get_weight_historydata.
	 */
	public static String searchpost(String keyword, int currentPage, int pagesize) {
		return url("jumper.searchpost", "keyword", keyword, "currentPage", currentPage, "pagesize", pagesize);
	}

	/**
	 * Both user_id and status are ints here.
	 */
	public static String set_jpush_statusUrl(int user_id, int status) {
		return url("jumper.set.jpush.status", "user_id", user_id, "status", status);
	}

	/**
	 * Unlike set_jpush_statusUrl, user_id is a String and goes quoted.
	 */
	public static String set_msg_status(String user_id, int status) {
		return url("jumper.set.msg.status", "user_id", user_id, "status", status);
	}

	public static String spring_consultant_add(int user_id) {
		return url("jumper.spring.consultant.add", "user_id", user_id);
	}

	public static String spring_consultant_getlist(int user_id) {
		return url("jumper.spring.consultant.getlist", "user_id", user_id);
	}

	/**
	 * Both values are Strings, so user_id goes quoted.
	 */
	public static String update_user_fetation(String user_id, String expect_date) {
		return url("jumper.update.user.fetation", "user_id", user_id, "expect_date", expect_date);
	}

	/**
	 * Bare method name update_user_image; user_img and file_name are Strings.
	 */
	public static String update_user_image(String user_id, String user_img, String file_name) {
		return url("update_user_image", "user_id", user_id, "user_img", user_img, "file_name", file_name);
	}

	/**
	 * province_code and city_code go as numbers; user_id and nick_name go as strings.
	 */
	public static String update_user_info(String user_id, String nick_name, int province_code, int city_code) {
		return url("jumper.update.user.info", "user_id", user_id, "nick_name", nick_name, "province_code", province_code, "city_code", city_code);
	}

	/**
	 * Both passwords travel inside the encrypted payload with the String user_id.
	 */
	public static String update_user_pwd(String user_id, String old_password, String new_password) {
		return url("jumper.update.user.pwd", "user_id", user_id, "old_password", old_password, "new_password", new_password);
	}

	/**
	 * Eight pairs; the two averages are ints and the two file fields are Strings.
	 */
	public static String upload_record(int id, String test_time, int time_length, int average_oxygen, int average_pulse_rate, String oxygen_files, String pulse_files, int monitor_id) {
		return url("jumper.upload.record", "id", id, "test_time", test_time, "time_length", time_length, "average_oxygen", average_oxygen, "average_pulse_rate", average_pulse_rate, "oxygen_files", oxygen_files, "pulse_files", pulse_files, "monitor_id", monitor_id);
	}

	public static String user_eletronic_deleteEletronic(int record_id) {
		return url("jumper.user.eletronic.deleteEletronic", "record_id", record_id);
	}

	/**
	 * The key is userid, without an underscore.
	 */
	public static String user_eletronic_list(int userid, int page_index, int page_size) {
		return url("jumper.user.eletronic.list", "userid", userid, "page_index", page_index, "page_size", page_size);
	}

	/**
	 * A no-argument call with the {"a":"a"} payload.
	 */
	public static String user_eletronic_type() {
		return url("jumper.user.eletronic.type", "a", "a");
	}

	/**
	 * Bare method name; sends no user id, only content and contact_way.
	 */
	public static String user_feedback(String content, String contact_way) {
		return url("user_feedback", "content", content, "contact_way", contact_way);
	}

	/**
	 * The key weidht carries the weidht parameter; height and weidht are both ints.
	 */
	public static String user_height_update(int user_id, int height, int weidht) {
		return url("jumper.user.height.update", "user_id", user_id, "height", height, "weidht", weidht);
	}

	/**
	 * age is a String; the key identthication carries the identthication argument.
	 */
	public static String user_information_perfectpersonalinfo(int user_id, String real_name, String age, String identthication, String contact_phone) {
		return url("jumper.user.information.perfectpersonalinfo", "user_id", user_id, "real_name", real_name, "age", age, "identthication", identthication, "contact_phone", contact_phone);
	}

	public static String user_isSign(int user_id) {
		return url("jumper.user.isSign", "user_id", user_id);
	}

	/**
	 * Bare method name user_login; devices_id and folate are Strings sent beside mobile and
	 * password.
	 */
	public static String user_login(String mobile, String password, String devices_id, String folate) {
		return url("user_login", "mobile", mobile, "password", password, "devices_id", devices_id, "folate", folate);
	}

	public static String user_signIn(int user_id) {
		return url("jumper.user.signIn", "user_id", user_id);
	}

	/**
	 * Seven pairs; user_type and mobile_type are ints and the rest are Strings.
	 */
	public static String user_third_login(String open_id, String nick_name, String user_img, int user_type, int mobile_type, String device_ids, String expect_data) {
		return url("jumper.user.third.login", "open_id", open_id, "nick_name", nick_name, "user_img", user_img, "user_type", user_type, "mobile_type", mobile_type, "device_ids", device_ids, "expect_data", expect_data);
	}

	/**
	 * Uses info's own method when it has one and jumper.user.update otherwise. info.getJson() goes
	 * to buildQuery with no encoding or encryption added here. A null info throws inside the try
	 * and yields an empty string.
	 */
	public static String user_update(RequestInfo info) {
		try {
			String method = info.getMethod() == null ? "jumper.user.update" : info.getMethod();
			return HANDLER + ApiRequests.buildQuery(method, info.getJson());
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Both ids are ints, for example {"user_id":3,"video_id":9}.
	 */
	public static String video_sharecount_addUrl(int user_id, int video_id) {
		return url("jumper.video.sharecount.add", "user_id", user_id, "video_id", video_id);
	}
}
