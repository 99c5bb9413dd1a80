/*
 * Builds the request URLs for the app's server calls. Nothing here sends a request; each builder
 * returns a string. Most builders pass their key-value pairs to encodeParams, which turns them
 * into JSON, URL-encodes that text and encrypts it. The result and a dotted method name then go to
 * buildHandlerUrl, which picks the base address and the handler.do or v3/handler.do path, or to
 * buildRemoteUrl. For some method prefixes a stored "gdfy" preference can replace the base, and
 * buildQuery appends the method, the params and a digest sign. Failures inside the try blocks are
 * printed and turned into an empty string, so callers must treat "" as a failed build.
 */
package com.daltalix.fhrinstruments.api;

import android.text.TextUtils;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.request.ConsultantContinueReq;
import com.daltalix.fhrinstruments.bean.request.ConsultantRequest;
import com.daltalix.fhrinstruments.bean.request.DocRegistOrderRequestInfo;
import com.daltalix.fhrinstruments.bean.request.RequestInfo;
import com.daltalix.fhrinstruments.bean.request.RequestInfoChild;
import com.daltalix.fhrinstruments.bean.request.UserEditSave;
import com.daltalix.fhrinstruments.bean.response.BloodSugarDetailInfo;
import com.daltalix.fhrinstruments.bean.response.UrineInfo;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.util.PrefsUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 介绍：
 * <li> 这是一个公用请求类，所有接口的 url 均在这里拼装 </li>
 * <pre>
 *     1、参数传递参数一律以 key-value格式：如 "page_size",24,"user_id",123456 这里的value不可以省略，即使是个空值
 *     2、该类所生成url传递参数时已经经过加密，请不要再次加密!!!
 * </pre>
 */
public class ApiRequests {


    /**
     *
     * 把 key-value 参数转成 json，url 编码后加密
     */
    private static String encodeParams(Object... args) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException {

        // Pairs are read two at a time: args[0] is a key, args[1] is its value, and so on. An odd
        // count makes args[i+1] throw ArrayIndexOutOfBoundsException, and a null key fails in
        // toString. Every caller wraps this in a try block, so either case ends as an empty URL.
        // With no args the JSON is {}.
        JSONObject jsonObject = new JSONObject();
        for (int i = 0; i < args.length; i += 2) {
            // accumulate, not put: a repeated key turns its value into a JSON array holding both
            // values instead of overwriting it. A null value is not stored, so that key is simply
            // absent from the params. A NaN or infinite number makes JSONObject throw, which the
            // caller turns into "".
            jsonObject.accumulate(args[i].toString(), args[i+1]);
        }
        // s is the text that is URL-encoded and encrypted below. The masked copy built next is
        // only for the debug log, so masking never changes what is sent.
        String s = jsonObject.toString();
        Logger.debug("====================== Params ======================");
        // 日志中不输出明文密码
        JSONObject logged = new JSONObject(s);
        if (logged.has("password")) {
            logged.put("password", "***");
        }
        Logger.debug(logged.toString());
        // URL-encoding runs before encryption, so the cipher input is the percent-encoded JSON
        // (spaces become +). The cipher output is returned and placed into the query with no
        // further encoding here, which is what the class note about not encrypting again refers
        // to.
        String encode = URLEncoder.encode(s, "utf-8");

        // CipherUtil.encrypt with the fixed key string produces the final params value. buildQuery
        // signs this exact string, so anything that alters it after this point makes the sign stop
        // matching it.
        String encrypt = CipherUtil.encrypt(encode, "YOUR_PARAMS_KEY");
        return encrypt;
    }

    /**
     *
     * 方法名格式为：jumper.interaction.post.*****
     */
    private static String interactionPostMethod(String action){
        // Only used privately, by getMyPostReplyList, deleteAllReply and getHotSearchKeyword. With
        // %s, a null action becomes the literal text null inside the method name.
        return String.format("jumper.interaction.post.%s", action);
    }

    /**
     *
     * 方法名格式为：jumper.hospital.***.*******
     */
    public static String hospitalMethod(String action) {
        // For example, hospitalMethod("doctor.getlist") gives jumper.hospital.doctor.getlist. No
        // jumper.hospital name starts with jumper.record or jumper.healthy.manage, so these calls
        // keep the default base address in buildHandlerUrl.
        return String.format("jumper.hospital.%s", action);
    }

    /**
     *
     * 方法名格式为：jumper.monitor.***.*******
     */
    public static String monitorMethod(String action){
        // Used by getMonitorHospitalAll, where monitorMethod("monitorhispital.getall") gives
        // jumper.monitor.monitorhispital.getall on the legacy handler.
        return String.format("jumper.monitor.%s",action);
    }

    /**
     *
     * 方法名格式为：jumper.record.heartrate.*****
     */
    public static String heartRateMethod(String action){
        // Every name built here starts with jumper.record, so buildHandlerUrl lets a stored gdfy
        // address replace the base for these heart-rate calls. For example,
        // heartRateMethod("upload") gives jumper.record.heartrate.upload.
        return String.format("jumper.record.heartrate.%s", action);
    }

    /**
     *
     * 方法名格式为：jumper.news.***.****
     */
    public static String newsMethod(String action){
        // The action is inserted unchanged, case included. For example,
        // newsMethod("chanel.getList") gives jumper.news.chanel.getList.
        return String.format("jumper.news.%s", action);
    }

    /**
     *
     * 方法名格式为：jumper.usercenter.******.*****
     */
    public static String userCenterMethod(String action){
        // Every userCenterMethod name in this class goes through the v3 handler. For example,
        // userCenterMethod("order.current") gives jumper.usercenter.order.current.
        return  String.format("jumper.usercenter.%s", action);
    }

    /**
     *
     * 方法名格式为：jumper.classroom.*****.**
     */
    public static String classroomMethod(String action){
        // The classroom names built here are all sent on the v3 handler. For example,
        // classroomMethod("plan.add") gives jumper.classroom.plan.add.
        return String.format("jumper.classroom.%s",action);
    }

    /**
     *
     * 方法名格式为：jumper.remote.******.*****
     */
    public static String remoteMethod(String action){
        // These names go through buildHandlerUrl with v3, not through buildRemoteUrl and its
        // separate base. For example, remoteMethod("order.bindOrder") gives
        // jumper.remote.order.bindOrder.
        return String.format("jumper.remote.%s",action);
    }

    /**
     *
     * 按传入的格式格式化方法名
     */
    public static String formatMethod(String format,String action)
    {
        // The format must hold exactly one %s for action. With PREGNANT_URL and "district.get" the
        // result is jumper.pregnant.district.get. A second %s throws
        // MissingFormatArgumentException, and a format with no %s silently drops action.
        return String.format(format,action);
    }

    /**
     * 获取商城订单
     */
    public static String getShopOrder(String pay_trade_no) {
        // If any step throws, the empty initial value is returned, so the caller gets "" rather
        // than an exception. The same pattern repeats in the builders below. pay_trade_no is sent
        // under the key order_num.
        String url = "";
        try {
            url = buildLegacyUrl("jumper.shop.getorder", encodeParams(
                            "order_num", pay_trade_no));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取省份和城市
     * @param flag 1 使用 open160 接口，4 使用远程接口，其余使用旧接口
     */
    public static String getProvinceAndCity(int flag) {
        String url = "";
        String method = "";
        boolean isNew = false;
        // flag 1 and flag 4 set isNew, so those calls use v3/handler.do. Any other flag, for
        // example 0 or 2, falls to the legacy name get_prov_and_city on handler.do.
        if (flag == 1) {
            method = "jumper.open160.getProvCity";
            isNew = true;
        }else if (flag == 4) {
            method = remoteMethod("hospital.getProvinceAndCity");
            isNew = true;
        }else {
            method = "get_prov_and_city";
        }
        try {
            // The pair "a":"a" is the only param, so the query still carries an encrypted params
            // value and a sign that covers it.
            url = buildHandlerUrl(isNew, method, encodeParams("a", "a"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     *获取聊天推送详情
     */
    public static String getChatPushDetail(int consumerId){
        String url = "";
        try {
            // The full name is written out rather than built with remoteMethod; it gives the same
            // jumper.remote prefix on the v3 handler.
            url = buildHandlerUrl(true, "jumper.remote.order.chatPushDetail",encodeParams("consumerId",consumerId));
        }catch (Exception e){
            e.printStackTrace();
        }

        return url;
    }

    /**
     *获取留言地址
     * @param type
     * @param user_id
     */
    public static String getChatLeaveUrl(int type, int user_id){
        String url = "";
        try {
            // Legacy handler.do. type and user_id are not checked here, so any int is encoded as
            // given.
            url = buildLegacyUrl("jumper.helper.chatleave.url", encodeParams("type", type, "user_id", user_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     *
     * 删除上传的历史数据
     */
    public static String deleteFetalHeartRecord(int fetalHeartId){
        String url = "";
        try {
            // delete_fetalheart_record has no jumper.record prefix, so unlike the jumper.record
            // calls it is never redirected to the stored gdfy base.
            url = buildLegacyUrl("delete_fetalheart_record", encodeParams("id", fetalHeartId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     *
     * 校验短信验证码
     * @param mobile 手机号码
     * @param verifiedCode 验证码
     * @param flag
     */
    public static String verifyCode(String mobile,String verifiedCode,int flag){
        String url = "";
        try {
            // The method is the literal name verifed_code, and the code travels under the key
            // verified_code. flag is passed through unchanged.
            url = buildLegacyUrl("verifed_code", encodeParams("mobile", mobile,"verified_code",verifiedCode,"flag",flag));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }


    /**
     * 获取趣味游戏
     */
    public static String getFunGames() {
        String url = "";
        try {
            // There is no real input, so this builder sends only the fixed "a":"a" pair, like
            // getProvinceAndCity.
            url = buildLegacyUrl("jumper.fungames.get", encodeParams("a", "a"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }


    /**
     *获取监护周列表
     * @param userId 用户id
     * @param week 监护周
     */
    public static String getSingleWeekList(int userId,int week){
        // Resolves to jumper.record.heartrate.getsingleweeklist, which buildHandlerUrl may point
        // at the stored gdfy base.
        String reqName = heartRateMethod("getsingleweeklist");

        String url = "";
        try {
            url = buildLegacyUrl(reqName, encodeParams("user_id", userId,"week", week));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
    /**
    获取区间内监护周列表
     * @param userId 用户id
     * @param start_week_time 开始周
     * @param end_week_time 结束周
     */
    public static String getWeekIntervalList(int userId,int start_week_time,int end_week_time){
        String reqName = heartRateMethod("getweekintervallist");

        String url = "";
        try {
            // Both week bounds are sent as ints under start_week_time and end_week_time. Nothing
            // checks that start is not after end.
            url = buildLegacyUrl(reqName, encodeParams("user_id", userId,"start_week_time",start_week_time,"end_week_time",end_week_time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取周内监护日期列表
     * @param user
     * @param start_day 开始日期
     * @param end_day 结束日期
     */
    public static String getDayIntervalList(int user,String start_day,String end_day){
        String reqName = heartRateMethod("getdayintervallist");

        String url = "";
        try {
            // The user argument goes under user_id. The two day strings are passed through without
            // parsing or format checks.
            url = buildLegacyUrl(reqName, encodeParams("user_id", user, "start_day", start_day, "end_day", end_day));
        } catch (Exception e){
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取日内监护列表
     * @param user_id
     * @param date
     */
    public static String getDayList(int user_id,String date)
    {
        String reqName = heartRateMethod("getdaylist");

        String url = "";
        try {
               // The date string is sent under add_time, not under a key named date.
               url = buildLegacyUrl(reqName, encodeParams("user_id", user_id, "add_time", date));
        } catch (Exception e){
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 发起会诊，img_content 为 null 时不带文件参数
     */
    public static String addConsultant(int group_id, int major_id, int expert_id,
                               String user_id, String age, String content,
                               String img_content, int type, int length,
                               int request_type,int pay_consult_id){
        String reqName = hospitalMethod("consultant.add");

        String url = "";
        try {
            // A null img_content selects the shorter parameter set, which leaves out type and
            // length as well as file_img, so those two are sent only with an image. An empty
            // string is not null and takes the image branch.
            if (img_content == null) {
                // expert_id is sent as doc_id and request_type as free_type. user_id and age are
                // Strings, so they are encoded as JSON strings.
                url = buildLegacyUrl(reqName, encodeParams("group_id", group_id,
                        "major_id", major_id, "doc_id", expert_id, "user_id", user_id,
                        "age", age, "content", content, "free_type", request_type,
                        "pay_consult_id", pay_consult_id));
            } else {
                url = buildLegacyUrl(reqName, encodeParams("group_id", group_id,
                        "major_id", major_id, "doc_id", expert_id, "user_id", user_id,
                        "age", age, "content", content, "file_img", img_content,
                        "type", type, "length", length, "free_type", request_type,
                        "pay_consult_id", pay_consult_id));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return url;
    }

    public static String consultantMethod(String action){
        // consultantMethod("add") gives jumper.consultant.add. The getlist, check, getquestion,
        // continue, getdetail and delete names below are built the same way.
        return String.format("jumper.consultant.%s", action);
    }

    public static String hospConsultantMethod(String action){
        // This is the private counterpart of consultantMethod. Builders that take a boolean
        // isPrivate pick jumper.hospital.hospconsultant.* when it is true and jumper.consultant.*
        // when it is false, on the same v3 handler.
        return String.format("jumper.hospital.hospconsultant.%s", action);
    }


    /**
     * 提交会诊
     */
    public static String submitConsultant(ConsultantRequest request){
        String url = "";
        try {
            // The params string is whatever request.getJson() returns, used without encodeParams.
            // If getJson returns null, buildQuery emits only the method and the sign.
            url = buildHandlerUrl(true, consultantMethod("add"), request.getJson());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String submitHospConsultant(ConsultantRequest request){
        // Takes the same request object as submitConsultant but sends it to
        // jumper.hospital.hospconsultant.add.
        String url = "";
        try {
            url = buildHandlerUrl(true, hospConsultantMethod("add"), request.getJson());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 会诊咨询列表
     */
    public static String getConsultantList(int user_id, int page_index, int page_size, int isPrivate){
        String url = "";
        try {
            // Here isPrivate is an int and goes out under the key type. In the builders below, the
            // boolean isPrivate chooses the method name instead.
            url = buildHandlerUrl(true, consultantMethod("getlist"),encodeParams("user_id",user_id,"page_index",page_index,"page_size",page_size,"type",isPrivate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取历史会诊医生
     */
    public static String getHistoryDoctorList(int userId){
        String url = "";
        try {
            // Routed to jumper.consultant.gethistorydoctorlist on v3, with the user id as the only
            // param.
            url = buildHandlerUrl(true, consultantMethod("gethistorydoctorlist"),encodeParams("user_id",userId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 免费还是收费
     */
    public static String checkConsultant(int userId,int expertId){
        String url = "";
        try {
            // expertId is sent as doctor_id.
            url = buildHandlerUrl(true, consultantMethod("check"),encodeParams("user_id",userId,"doctor_id",expertId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 会诊回复列表
     */
    public static String getConsultantQuestion(int problemId,boolean isPrivate){
        String url = "";
        try {
            // The ternary picks only the method name; problem_id and the v3 handler are the same
            // in both cases. For example, isPrivate true gives
            // jumper.hospital.hospconsultant.getquestion.
            url = buildHandlerUrl(true, isPrivate ? hospConsultantMethod("getquestion") : consultantMethod("getquestion"),encodeParams("problem_id",problemId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 继续追问
     */
    public static String continueConsultant(ConsultantContinueReq request, boolean isPrivate){
        String url = "";
        try {
            // Params come straight from request.getJson(); only the method name depends on
            // isPrivate.
            url = buildHandlerUrl(true,isPrivate ? hospConsultantMethod("continue") : consultantMethod("continue"),request.getJson());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 查看详情
     */
    public static String getConsultantDetail(int problemId, boolean isPrivate){
        String url = "";
        try {
            // Same routing as getConsultantQuestion, with the getdetail action.
            url = buildHandlerUrl(true, isPrivate ? hospConsultantMethod("getdetail") : consultantMethod("getdetail"),encodeParams("problem_id",problemId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
    /**
     * 删除讨论组
     */
    public static String deleteConsultant(int problemId,boolean isPrivate){
        String url = "";
        try {
            // Same routing as getConsultantDetail, with the delete action.
            url = buildHandlerUrl(true, isPrivate ? hospConsultantMethod("delete") : consultantMethod("delete"),encodeParams("problem_id",problemId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 加入我的医院
     */
    public static String setHospitalCommon(int userid, int hospitalid) {
        String reqName = hospitalMethod("hospital.setcommon");
        String url = "";
        try {
            // mobile_type is fixed at 0, as in userLogin. device_id and version are read from
            // MyApp_.getInstance() at call time, inside the try block, so a failure there also
            // yields "".
            url = buildLegacyUrl(reqName, encodeParams("user_id", userid,
                    "hospital_id", hospitalid, "mobile_type", 0, "device_id",
                    MyApp_.getInstance().getDeviceId(),"version", MyApp_.getInstance().getVersionCode()));
        } catch (Exception e){
            e.printStackTrace();
        }

        return url;
    }

    // ======================== 医院查询接口 ======================== //

    /**
     * 根据名称搜索医院
     */
    public static String searchHospital(String name) {
        String reqName = hospitalMethod("hospital.search");
        String url = "";
        try {
            // The search text goes under keyword, on the legacy handler.
            url = buildLegacyUrl(reqName, encodeParams("keyword", name));
        } catch (Exception e){
            e.printStackTrace();
        }

        return url;
    }

    /**
     * 获取国家
     */
    public static String getCountry(int flag) {
        String url = "";
        try {
            // flag is sent under the key open_type.
            url = buildLegacyUrl("jumper.helper.country.get",
                    encodeParams("open_type", flag));
        } catch (Exception e){
            e.printStackTrace();
        }

        return url;
    }

    /**
     * 获取助手版本
     */
    public static String getHelperVersion(int phoneType) {
        String url = "";
        try {
            // phoneType goes under phone_type, the key getAppVersion fills with a fixed 0.
            url = buildLegacyUrl("jumper.helper.version.get",
                    encodeParams("phone_type", phoneType));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取医院主页
     *
     * @param hospitalId
     */
    public static String getHospitalHomepage(int hospitalId,int user_id) {
        String reqName = hospitalMethod("hospital.homepage");
        String url = "";
        try {
            // The hospital id is sent under the key hospita_id, with user_id beside it.
            url = buildLegacyUrl(reqName, encodeParams("hospita_id", hospitalId,"user_id",user_id));
        } catch (Exception e){
            e.printStackTrace();
        }

        return url;
    }

    // ======================== 医生查询接口 ======================== //

    /**
     * 获取医生详细信息
     *
     * @param doctor_id
     */
    public static String getDoctorDetail(int doctor_id,int user_id) {
        String reqName = hospitalMethod("doctor.detail.get");
        String url = "";
        try {
            // doctor_id and user_id are both sent to jumper.hospital.doctor.detail.get.
            url = buildLegacyUrl(reqName, encodeParams("doctor_id",doctor_id,"user_id",user_id));
        } catch (Exception e){
            e.printStackTrace();
        }

        return url;
    }

    /**
     * 获取医生列表
     *
     * @param hospitalId  医院ID
     * @param majorId     科室ID
     * @param page_number 分页号
     * @param page_size   显示个数
     */
    public static String getDoctorList(int hospitalId, int majorId, int page_number,
                                int page_size) {
        String reqName = hospitalMethod("doctor.getlist");
        String url = "";
        try {
            // page_number is sent as page_index, the key most paging calls in this class use.
            url = buildLegacyUrl(reqName, encodeParams("hospital_id", hospitalId,
                    "major_id", majorId, "page_index", page_number, "page_size", page_size));
        } catch (Exception e){
            e.printStackTrace();
        }

        return url;
    }

    /*-----------------------收藏医生,我的收藏-----------------------*/

    /**
     * 收藏医生
     */
    public static String addDoctorInterest(int user_id, int doctor_id) {
        String reqName = hospitalMethod("doctor.interest.add");
        String url = "";
        try {
            // jumper.hospital.doctor.interest.add on handler.do, with the user and doctor ids.
            url = buildLegacyUrl(reqName, encodeParams("user_id", user_id,
                    "doctor_id", doctor_id));
        } catch (Exception e){
            e.printStackTrace();
        }

        return url;
    }

    /**
     * 取消收藏医生
     */
    public static String deleteDoctorInterest(int user_id, int doctor_id) {
        String reqName = hospitalMethod("doctor.interest.delete");
        String url = "";
        try {
            // Same two keys as addDoctorInterest, with the delete action.
            url = buildLegacyUrl(reqName, encodeParams("user_id", user_id,
                    "doctor_id", doctor_id));
        } catch (Exception e){
            e.printStackTrace();
        }

        return url;
    }

    /**
     * 我收藏的医生列表
     *
     * @param user_id
     * @param page_number
     * @param page_size
     */
    public static String getDoctorInterestList(int user_id, int page_number, int page_size) {
        String reqName = hospitalMethod("doctor.interest.getlist");
        String url = "";
        try {
            // page_number becomes page_index; page_size keeps its name.
            url = buildLegacyUrl(reqName, encodeParams("user_id", user_id,
                    "page_index", page_number, "page_size", page_size));
        } catch (Exception e){
            e.printStackTrace();
        }

        return url;
    }

    // ===================== 医生评价相关接口 ===========================

    /**
     * 查看某个医生的评价
     *
     * @param doctorId
     * @param pageNumber
     * @param pageSize
     */
    public static String getDoctorComments(int doctorId, int pageNumber, int pageSize) {
        String reqName = hospitalMethod("doctor.comments.get");
        String url = "";
        try {
            // doctorId goes as doctor_id, with the usual paging pair.
            url = buildLegacyUrl(reqName, encodeParams("doctor_id", doctorId,
                    "page_index", pageNumber, "page_size", pageSize));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return url;
    }

    /**
     * 获取医院科室列表
     *
     * @param hospitalId 医院ID
     */
    public static String getDoctorMajorList(int hospitalId) {
        String reqName = hospitalMethod("doctor.major.getlist");
        String url = "";
        try {
            // Same method and params as getMajorListForHospital, so both give the same URL for the
            // same id.
            url = buildLegacyUrl(reqName, encodeParams("hospital_id", hospitalId));
        } catch (Exception e){
            e.printStackTrace();
        }

        return url;
    }

    /**
     * 搜索医生列表
     *
     * @param name       姓名
     * @param pageNumber
     * @param pageSize
     */
    public static String searchDoctor(String name, int pageNumber, int pageSize,int hospital_id) {
        String reqName = hospitalMethod("doctor.search");
        String url = "";
        try {
            // name is sent under content, and hospital_id is the last pair.
            url = buildLegacyUrl(reqName, encodeParams("content", name, "page_index", pageNumber, "page_size", pageSize,
                    "hospital_id", hospital_id));
        } catch (Exception e){
            e.printStackTrace();
        }

        return url;
    }

    /**
     * 增加一个医生评价
     *
     * @param constant_id         医生ID
     * @param user_id             用户ID
     * @param satisfied_level     用户满意度
     * @param evaluation_content  评论内容
     * @param isHospitalize 是否住院
     */
    public static String addDoctorComment(int constant_id, int user_id, int satisfied_level, String evaluation_content, int isHospitalize,boolean isPrivate) {
        // isPrivate picks both the method and the handler. true gives
        // jumper.hospital.hospconsultant.comments on v3/handler.do; false gives
        // jumper.hospital.doctor.comments.add on handler.do.
        String reqname = isPrivate ? hospConsultantMethod("comments") : hospitalMethod("doctor.comments.add");
        String url = "";
        try {
            // constant_id keeps its own key. satisfied_level goes as satisfied, evaluation_content
            // as content, and isHospitalize as type.
            url = buildHandlerUrl(isPrivate, reqname,encodeParams("constant_id",constant_id,"user_id",user_id,"satisfied",satisfied_level,"content",evaluation_content,"type",isHospitalize));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取我的医院
     */
    public static String getHospitalCommon(int user_id) {
        String reqName = hospitalMethod("hospital.getcommon");
        String url = "";
        try {
            // jumper.hospital.hospital.getcommon, with only the user id.
            url = buildLegacyUrl(reqName, encodeParams("user_id", user_id));
        } catch (Exception e){
            e.printStackTrace();
        }
        return url;
    }

    //===================== 资讯相关 ======================================

    /**
     * 获取频道列表
     */
    public static String getChannelList(){
        String reqName = newsMethod("chanel.getList");
        String url = "";
        try {
            // There is no input, so only the fixed "a":"a" pair is sent.
            url = buildLegacyUrl(reqName, encodeParams("a", "a"));
        } catch (Exception e){
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取频道资讯列表
     * @param user_id
     * @param chanel_id 频道ID
     * @param page_number
     * @param page_size
     */
    public static String getChannelNewsList(int user_id, int chanel_id, int page_number, int page_size){
        String reqName = newsMethod("chanel.getNewsList");
        String url = "";
        try {
            // The channel id goes under the key chanel_id, spelled as in the method name.
            url = buildLegacyUrl(reqName, encodeParams("user_id", user_id,
                    "chanel_id", chanel_id, "page_index", page_number, "page_size", page_size));
        } catch (Exception e){
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取专题列表
     * @param page_number
     * @param page_size
     */
    public static String getTopicList(int page_number, int page_size) {
        String reqName = newsMethod("topic.getTopicList");
        String url = "";
        try {
            // page_number becomes page_index.
            url = buildLegacyUrl(reqName, encodeParams("page_index", page_number,
                    "page_size", page_size));
        } catch (Exception e){
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取专题资讯列表
     * @param user_id
     * @param topic_id
     * @param page_number
     * @param page_size
     */
    public static String getTopicNewsList(int user_id, int topic_id, int page_number, int page_size) {
        String reqName = newsMethod("topic.getNewsList");
        String url = "";
        try {
            // topic_id plus user_id and the paging pair.
            url = buildLegacyUrl(reqName, encodeParams("user_id", user_id,
                    "topic_id", topic_id, "page_index", page_number, "page_size", page_size));
        } catch (Exception e){
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取评论列表
     * @param news_id
     * @param mobile_sequence
     * @param page_number
     * @param page_size
     * @param isHot 热评
     */
    public static String getCommentList(int news_id, String mobile_sequence, int page_number, int page_size, boolean isHot) {
        String reqName = newsMethod("comment.getCommentList");
        String url = "";
        try {
            // isHot true sends hot_comments 1 and false sends 2; the two calls are otherwise
            // identical.
            if (isHot) {
                url = buildLegacyUrl(reqName, encodeParams("news_id", news_id,
                        "mobile_sequence", mobile_sequence, "page_index", page_number, "page_size", page_size,
                        "hot_comments",1));
            }else {
                url = buildLegacyUrl(reqName, encodeParams("news_id", news_id,
                        "mobile_sequence", mobile_sequence, "page_index", page_number, "page_size", page_size,"hot_comments",2));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 发表评论
     *
     * @param user_id
     * @param mobile_sequence
     * @param news_id
     * @param parent_id
     * @param content
     */
    public static String addComment(int user_id, String mobile_sequence, int news_id, int parent_id, String content) {
        String reqName = newsMethod("comment.addComment");
        String url = "";
        try {
            // All five values are sent. parent_id and content are passed through without checks.
            url = buildLegacyUrl(reqName, encodeParams("news_id", news_id,
                    "user_id", user_id, "mobile_sequence", mobile_sequence, "parent_id", parent_id, "content", content));
        } catch (Exception e){
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 收藏
     *
     * @param user_id
     * @param news_id
     */
    public static String addCollection(int user_id, int news_id) {
        String reqName = newsMethod("collection.addCollection");
        String url = "";
        try {
            // jumper.news.collection.addCollection with user_id and news_id.
            url = buildLegacyUrl(reqName, encodeParams("user_id", user_id,
                    "news_id", news_id));
        } catch (Exception e){
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 取消收藏
     *
     * @param user_id
     * @param news_id
     */
    public static String removeCollection(int user_id, int news_id) {
        String reqName = newsMethod("collection.removeCollection");
        String url = "";
        try {
            // Mirrors addCollection with the remove action and the same two keys.
            url = buildLegacyUrl(reqName, encodeParams("user_id", user_id,
                    "news_id", news_id));
        } catch (Exception e){
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 点赞
     * @param mobile_sequence 手机序列号
     * @param comment_id
     */
    public static String addPraise(String mobile_sequence, int comment_id) {
        String reqName = newsMethod("comment.addPraise");
        String url = "";
        try {
            // mobile_sequence is a String and comment_id an int; both are sent as given.
            url = buildLegacyUrl(reqName, encodeParams("mobile_sequence", mobile_sequence,
                    "comment_id", comment_id));
        } catch (Exception e){
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 分享资讯
     */
    public static String shareNews(int user_id, int news_id) {
        String url = "";
        try {
            // Although news-related, this uses the jumper.usercenter name on the v3 handler,
            // unlike the jumper.news calls on handler.do.
            url = buildHandlerUrl(true, "jumper.usercenter.news.share",encodeParams("user_id", user_id,
                    "news_id", news_id));
        } catch (Exception e){
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取资讯分享次数
     */
    public static String getNewsShareCount(String news_id) {
        String url = "";
        try {
            // news_id is a String here, so it is encoded as a JSON string rather than a number.
            url = buildLegacyUrl("jumper.news.news.shareCount", encodeParams("news_id", news_id));
        } catch (Exception e){
            e.printStackTrace();
        }
        return url;
    }

    // ---------------------------------- 以下是新闻检索相关接口 ---------------

    /**
     * 检索资讯
     *
     * @param content  查询标题内容
     * @param page_number 分页号
     * @param page_size
     */
    public static String searchNews(String content, int page_number, int page_size) {
        String reqName = newsMethod("news.getSearch");
        String url = "";
        try {
            // content is sent under keyword.
            url = buildLegacyUrl(reqName, encodeParams("keyword", content,
                    "page_index", page_number, "page_size", page_size));
        } catch (Exception e){
            e.printStackTrace();
        }

        return url;
    }

    /**
     * 资讯详情
     *
     * @param newsId -
     */
    public static String getNewsDetail(int newsId,int user_id) {
        String reqName = newsMethod("news.newsDetail");
        String url = "";
        try {
            // newsId goes as news_id, with user_id.
            url = buildLegacyUrl(reqName, encodeParams("news_id", newsId,"user_id",user_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    //==================== 预约专家 ====================

    /**
     * 用户预约专家服务
     * @param user_id
     */
    public static String addSpringConsultant(int user_id) {
        // Only the user id is sent to jumper.hospital.spring.consultant.add.
        String reqName = hospitalMethod("spring.consultant.add");
        String url = "";
        try {
            url = buildLegacyUrl(reqName, encodeParams("user_id", user_id));
        } catch (Exception e){
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 添加预约订单
     *
     * @param user_id
     * @param doctor_id
     * @param appoint_time
     * @param end_time
     * @param price
     * @param type
     */
    public static String addAppointment(int user_id, int doctor_id, String appoint_time, String end_time, double price, int type) {
        String url = "";
        try {
            // price is a double, and a NaN or infinite value makes the JSON step throw, so the
            // method returns "". end_time is sent as appoint_end_time.
            url = buildLegacyUrl("jumper.doctor.appoint.addAppoint", encodeParams("user_id", user_id,
                    "doctor_id", doctor_id, "appoint_time", appoint_time, "appoint_end_time", end_time, "price", price, "type", type));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取商城购买链接
     *
     * @param device_id
     * @param user_id
     */
    public static String getShopUrl(int device_id, int user_id) {
        String url = "";
        try {
            // device_id is an int here, sent with user_id.
            url = buildLegacyUrl("jumper.shop.getshopurl", encodeParams("device_id", device_id,
                    "user_id", user_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取帖子图片上传接口
     */
    public static String uploadInteractionImage() {
        String url = "";
        try {
            // The file is not part of this URL. The method only builds the upload address,
            // carrying the "a":"a" pair.
            url = buildLegacyUrl("jumper.interaction.image.upload", encodeParams("a", "a"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取 血氧图片上传接口
     */
    public static String uploadOxygenImage() {
        String url = "";
        try {
            // jumper.record.oxygen.uploadForOxygen has the jumper.record prefix, so a stored gdfy
            // value replaces the base.
            url = buildLegacyUrl("jumper.record.oxygen.uploadForOxygen", encodeParams("a", "a"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取 计划图片上传接口
     */
    public static String uploadClassroomImage() {
        String url = "";
        try {
            // Unlike the two upload builders above, this one uses the v3 handler.
            url = buildHandlerUrl(true, "jumper.classroom.plan.uploadImage", encodeParams("a", "a"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }


    /**
     * 获取消息详情
     *
     * @param msg_id 消息ID
     */
    public static String getPushMsgDetail(String msg_id) {
        String url = "";
        try {
            // msg_id is a String, sent as a JSON string.
            url = buildLegacyUrl("get_push_msg_detail", encodeParams("msg_id", msg_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 胎心搜索
     */
    public static String getSearchFetalHeart() {
        String url = "";
        try {
            // Parameterless call on the legacy name get_search_fetal_heart.
            url = buildLegacyUrl("get_search_fetal_heart", encodeParams("a", "a"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取短信验证码
     */
    public static String getSmsCode(String telNumber, int type) {
        String url = "";
        try {
            // telNumber goes as mobile and type unchanged.
            url = buildLegacyUrl("get_sms_code", encodeParams("mobile", telNumber,
                    "type", type));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 重置密码
     */
    public static String resetPassword(String mobile, String password, String verifiedCode) {
        String url = "";
        try {
            // encodeParams masks password only in the debug log. The verification code goes under
            // the key verfied_code, while verifyCode uses verified_code.
            url =buildHandlerUrl(true,"jumper.user.resetpwd", encodeParams("mobile",mobile,
                    "password",password,"verfied_code",verifiedCode));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取用户推送消息列表
     */
    public static String getUserPushMsgList(int userId, int pageIndex, int pageSize) {
        String url = "";
        try {
            // Paging keys are page_index and page_size, in that order.
            url = buildLegacyUrl("get_user_push_msg_list",
                    encodeParams("user_id", userId, "page_index", pageIndex, "page_size", pageSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取孕期变化
     */
    public static String getPregnantChange(int week, int userId) {
        String url = "";
        try {
            // week and user_id are both ints.
            url = buildLegacyUrl("get_pregnant_change",
                    encodeParams("week", week, "user_id", userId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取用户上传记录
     */
    public static String getUserRecordList(String userId, int pageSize, int pageIndex) {
        String url = "";
        try {
            // userId is a String here, so it is encoded as a JSON string.
            url = buildLegacyUrl("get_user_record_list",
                    encodeParams("user_id", userId,"page_size", pageSize, "page_index", pageIndex));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 更新推送状态
     */
    public static String updatePushStatus(int userId, int status) {
        String url = "";
        try {
            // status is passed through as an int.
            url = buildLegacyUrl("jumper.user.pushstatus.update",
                    encodeParams("user_id", userId, "status", status));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取最新版本信息
     */
    public static String getAppVersion() {
        String url = "";
        try {
            // phone_type is fixed at 0, the same key getHelperVersion takes as an argument.
            url = buildLegacyUrl("get_app_version",
                    encodeParams("phone_type", 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 激活设备
     */
    public static String activateDevice(String device_no, String user_id) {
        String url = "";
        try {
            // Both device_no and user_id are Strings.
            url = buildLegacyUrl("active_device", encodeParams("device_no", device_no,
                    "user_id", user_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 修改用户头像
     *
     * @param urlFile    文件名
     */
    public static String updateUserImage(String user_id, String user_img, String urlFile) {
        String url = "";
        try {
            // urlFile goes under file_name, alongside user_img.
            url = buildLegacyUrl("update_user_image", encodeParams("user_id", user_id,"user_img", user_img,
                    "file_name", urlFile));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 提交意见反馈
     *
     * @param feedbackTxt 反馈内容
     * @param contact_way 联系方式
     */
    public static String submitFeedback(String feedbackTxt, String contact_way) {
        String url = "";
        try {
            // status is fixed at 2 for every feedback; contact_way is optional only in the sense
            // that a null value drops the key.
            url = buildLegacyUrl("user_feedback", encodeParams("content", feedbackTxt,
                    "status", 2, "contact_way", contact_way));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 用户登录
     */
    public static String userLogin(String userName, String password,
                                   String device_ids, String expect_date) {
        String url = "";
        try {
            // device_ids from the caller and device_id from MyApp_ are separate keys. The password
            // is masked only in the log; the encrypted params still contain it.
            url = buildLegacyUrl("user_login", encodeParams("user_name", userName,
                    "password", password, "device_ids", device_ids, "mobile_type", 0,
                    "expect_date", expect_date, "device_id", MyApp_.getInstance().getDeviceId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 安装初始化
     *
     * @param deviceId
     */
    public static String initInstall(String deviceId) {
        String url = "";
        try {
            // device_id comes from the argument here, not from MyApp_ as in userLogin.
            url = buildHandlerUrl(true, userCenterMethod("install.init"), encodeParams("device_id", deviceId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 拼装 handler 的 URL，记录类和健康管理接口可改用本地保存的地址
     *
     * @param useV3
     * @param method
     * @param params
     */
    private static String buildHandlerUrl(boolean useV3, String method, String params) {
        // This is the default base address; the two prefixes below can swap it for the stored gdfy
        // value.
        String baseUrl = "http://mobile.api.example/mobile/api/";
        // Only methods starting with jumper.record or jumper.healthy.manage can be redirected.
        // jumper.healthy.antenatal.* does not match and keeps the default.
        if (method.startsWith("jumper.record") || method.startsWith("jumper.healthy.manage")) {
            // For matching methods, gdfy is read from preferences on every call, so a new value
            // takes effect for the next URL. A null or empty value keeps the default.
            String gdfy = PrefsUtils.getString(MyApp_.getInstance(), "gdfy");
            if (!TextUtils.isEmpty(gdfy)) {
                // The stored value is treated as a root and gets /mobile/api/ appended. For
                // example, a stored G with jumper.record.weight.remove and useV3 false gives
                // G/mobile/api/handler.do?method=...
                baseUrl = gdfy + "/mobile/api/";
            }
        }
        // useV3 true inserts v3/ before handler.do; buildLegacyUrl always passes false.
        String handler = useV3 ? baseUrl + "v3/handler.do" : baseUrl + "handler.do";
        String finalUrl = handler + buildQuery(method, params);
        Logger.debug("====================== url ======================");
        // The full URL, including the encrypted params and the sign, is written to the debug log.
        Logger.debug(finalUrl);
        return finalUrl;
    }



    public static String buildQuery(String method, String params){
        String q = "";
        // A null params gives a query with the method and sign only, and the sign input then has
        // no params part. An empty string is not null and still produces params= with an empty
        // value.
        if(null==params){
            // The sign is Md5Util.md5 over the fixed salt, the literal word method, the method
            // name and the salt again, so it changes with every method name.
            q = "?method="+method+"&sign="+Md5Util.md5("YOUR_SIGN_SALT"+"method"+method+"YOUR_SIGN_SALT");
        }else
        {
            // With params, the digest input is salt + "method" + method + "params" + params +
            // salt. For example, method m and params p give the digest of salt, "methodm",
            // "paramsp", salt in that order. Neither value is escaped here, so both go into the
            // URL exactly as signed.
            q = "?method="+method+"&params="+params+"&sign="+Md5Util.md5("YOUR_SIGN_SALT" + "method" + method + "params" + params + "YOUR_SIGN_SALT");
        }
        return q;
    }

    private static String buildRemoteUrl(String baseUrl, String method, String params){
        // Only jumper.weight.blood names are redirected. The jumper.weight.diet builders never
        // match and always use the base passed in.
        if (method.startsWith("jumper.weight.blood")) {
            String gdfy = PrefsUtils.getString(MyApp_.getInstance(), "gdfy");
            if (!TextUtils.isEmpty(gdfy)) {
                // Unlike buildHandlerUrl, the stored value replaces the whole base, with no
                // /mobile/api/ suffix.
                baseUrl = gdfy;
            }
        }
        // No handler path is added; the query follows the base directly, so the base must end
        // right where ?method= begins.
        String finalUrl = baseUrl + buildQuery(method, params);
        Logger.debug("====================== url ======================");
        Logger.debug(finalUrl);
        return finalUrl;
    }

    /**
     * 有参url
     *
     * @param method
     * @param params
     */
    private static String buildLegacyUrl(String method, String params) {
        // Every legacy builder ends here, always on handler.do without v3.
        return buildHandlerUrl(false, method, params);
    }

    /**
     * 上传胎心记录
     */
    public static String uploadFetalRate(String user_id, String title, int average, int type,
                    int move_times, String add_time, int monitor_id) {
        String url = "";
        String method = heartRateMethod("upload");
        try {
            // Resolves to jumper.record.heartrate.upload. The seven values keep their own key
            // names, and the record prefix makes the call eligible for the gdfy base.
            url = buildLegacyUrl(method, encodeParams("user_id", user_id,
                    "title", title, "average", average, "type", type,
                    "move_times", move_times, "add_time", add_time, "monitor_id", monitor_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
    /**
     *上传监护记录
     */
    public static String addFetalRate(String user_id, String title, int average,
                                      int type, int move_times,
                                      String add_time, int monitor_id,boolean isHonor)
    {
        String url = "";
        try {
            // The full name is written out, and monitor_version is added with the fixed string
            // "-1", encoded as a JSON string.
            url = buildLegacyUrl("jumper.record.heartrate.addfetalrate", encodeParams("user_id", user_id,
                    "title", title, "average", average, "type", type,
                    "move_times", move_times, "add_time", add_time, "monitor_id", monitor_id, "monitor_version", "-1"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 外接胎儿监护仪远程上传
     */
    public static String remoteUploadHeartRate(String user_id, String title, int average, int type,
                                               int move_times, String add_time, int monitor_id, int size, String hos_id) {
        String reqName = "jumper.record.heartrate.remoteupload";
        String url = "";
        try {
            // hos_id goes as hospital_id and size as size. The jumper.record prefix makes this
            // call eligible for the gdfy base.
            url = buildLegacyUrl(reqName, encodeParams("user_id", user_id,
                    "title", title, "average", average, "type", type,
                    "move_times", move_times, "add_time", add_time, "monitor_id", monitor_id,"size",size,"hospital_id",hos_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
    /**
     * 获取医院介绍
     *
     * @param hospital_id
     * @param typeId
     */
    public static String getHospitalDescription(int hospital_id, int typeId) {
        String reqName = hospitalMethod("hospital.gethospitaldescription");
        String url = "";
        try {
            // typeId is sent as type.
            url = buildLegacyUrl(reqName, encodeParams("hospital_id",hospital_id,"type",typeId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取电子档案
     *
     * @param user_id
     * @param type_id
     * @param page
     */
    public static String getEletronicList(int user_id, int type_id, int page, int page_size) {
        String reqName = hospitalMethod("eletronic.getEletronicList");
        String url = "";
        try {
            // page is sent as page_index.
            url = buildLegacyUrl(reqName, encodeParams("user_id",user_id,"type_id",type_id,
                    "page_index",page,"page_size",page_size));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 删除电子档案
     *
     * @param record_id
     */
    public static String deleteEletronic(int record_id) {
        String reqName = hospitalMethod("eletronic.deleteEletronic");
        String url = "";
        try {
            // record_id is the only param.
            url = buildLegacyUrl(reqName,encodeParams("record_id",record_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 写临时订单
     *
     * @param hospitalId
     * @param orderId
     * @param userId
     */
    public static String addTempOrder(String hospitalId, String orderId, String userId) {
        String url = "";
        try {
            // Uses the v3 handler. The keys here are camelCase (hospitalId, orderId, userId)
            // unlike the snake_case keys elsewhere.
            url = buildHandlerUrl(true, "jumper.remote.temp.add", encodeParams("hospitalId", hospitalId, "orderId", orderId, "userId", userId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 删除临时订单
     * @param tempId
     */
    public static String deleteTempOrder(String tempId){
        String url = "";
        try {
            // tempId keeps its camelCase key.
            url = buildHandlerUrl(true,"jumper.remote.temp.delete", encodeParams("tempId", tempId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 我的帖子回复列表查询
     *
     * @param user_id
     * @param page_index
     * @param page_size
     */
    public static String getMyPostReplyList(int user_id, int page_index, int page_size) {
        String reqName = interactionPostMethod("getmypostreplylist");
        String url = "";
        try {
            // Name from interactionPostMethod, giving jumper.interaction.post.getmypostreplylist.
            url = buildLegacyUrl(reqName, encodeParams("user_id", user_id,"page_index",page_index,
                    "page_size",page_size));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取推送消息列表
     * @param user_id
     * @param page_size
     * @param page_index
     */
    public static String getPushMessageList(int user_id, int page_size, int page_index) {
        String url = "";
        try {
            // page_size is written before page_index in the params.
            url = buildLegacyUrl("jumper.user.pushmessage.getlist", encodeParams("user_id", user_id,"page_size",page_size,
                    "page_index",page_index));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 删除我的帖子回复
     *
     * @param reply_id
     */
    public static String deleteMyPostReply(int reply_id) {
        String url = "";
        try {
            // The name is written out in full; interactionPostMethod("deletemypostreply") would
            // give the same text.
            url = buildLegacyUrl("jumper.interaction.post.deletemypostreply", encodeParams("reply_id", reply_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 写电子档案
     *
     * @param user_id
     * @param type
     * @param time
     * @param number
     * @param images
     * @param doctor
     */
    public static String addEletronic(int user_id, int type, String time, String number, String images, String doctor) {
        String reqName = hospitalMethod("eletronic.add");
        String url = "";
        try {
            // time goes as check_time, number as check_result, images as check_image, and doctor
            // as doctor_advice.
            url = buildLegacyUrl(reqName,encodeParams("user_id",user_id,"type_id",type,"check_time",time,
                    "check_result",number,"check_image",images,"doctor_advice",doctor));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取商城支付参数
     *
     * @param type
     */
    public static String getPayParams(int type) {
        String reqName = "jumper.shop.getpayparams";
        String url = "";
        try {
            // type is sent as pay_type.
            url = buildLegacyUrl(reqName, encodeParams("pay_type",type));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 我的预约
     *
     * @param user_id
     * @param page
     * @param pageSize
     */
    public static String getAppointOrder(int user_id, int page, int pageSize) {
        String reqName = hospitalMethod("user.getAppointOrder");
        String url = "";
        try {
            // page becomes page_index and pageSize page_size.
            url = buildLegacyUrl(reqName, encodeParams("user_id",user_id,"page_index",page,
                    "page_size",pageSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 专家预约订单详情
     *
     * @param order_id
     */
    public static String getAppointDoctorInfo(String order_id) {
        String url = "";
        try {
            // order_id is a String, sent as a JSON string.
            url = buildLegacyUrl("jumper.doctor.appoint.getAppointDoctorInfo", encodeParams("order_id", order_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 取消预约专家
     *
     * @param order_id
     */
    public static String deleteAppoint(String order_id) {
        String url = "";
        try {
            // Same key and type as getAppointDoctorInfo, with the deleteAppoint action.
            url = buildLegacyUrl("jumper.doctor.appoint.deleteAppoint", encodeParams("order_id", order_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }



    /*==================================产检================================================*/

    /**
     * 获取产检项目
     *
     * @param pae_id
     */
    public static String getExaminaObjectList(int pae_id){
        String url = "";
        try {
            // jumper.healthy.antenatal does not start with jumper.healthy.manage, so this call
            // stays on the default base even when gdfy is stored.
            url = buildLegacyUrl("jumper.healthy.antenatal.getExaminaObjctList", encodeParams("pae_id", pae_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 删除所有回复通知
     * @param userId
     */
    public static String deleteAllReply(int userId) {
        String url = "";
        // Built by interactionPostMethod as jumper.interaction.post.deleteallreply.
        String method = interactionPostMethod("deleteallreply");
        try {
            url = buildLegacyUrl(method, encodeParams("user_id", userId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取产检流程
     *
     * @param userId
     */
    public static String getAntenatalCourse(int userId){
        String url = "";
        try {
            // Another antenatal call; it keeps the default base.
            url = buildLegacyUrl("jumper.healthy.antenatal.getcourse", encodeParams("user_id", userId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取产检列表
     *
     * @param userId
     */
    public static String getExaminaList(int userId){
        String url = "";
        try {
            // Same routing as getAntenatalCourse.
            url = buildLegacyUrl("jumper.healthy.antenatal.getExaminaList", encodeParams("user_id", userId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 添加胎动记录
     * @param userId
     * @param moveTime
     * @param datAngle
     * @param mfMac
     * @param sign
     * @param monitorId
     */
    public static String addFetalMove(int userId, int moveTime, String datAngle, String mfMac, String sign, int monitorId){
        String url = "";
        try {
            // moveTime goes as fetal_move_value, datAngle as fetal_move_time, mfMac as
            // fetal_move_file, and sign as start_time.
            url = buildLegacyUrl("jumper.record.fetalmove.add", encodeParams("user_id", userId,
                    "fetal_move_value", moveTime,"fetal_move_time",datAngle,"fetal_move_file",mfMac,"start_time",sign,"monitor_id",monitorId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 添加血氧记录
     *
     * @param userId
     * @param sign
     * @param meanTime
     * @param bloodOxygen
     * @param bloodPluse
     * @param bloodFile
     * @param pulseFile
     * @param monitorId
     */
    public static String addOxygenRecord(int userId, String sign, int meanTime, int bloodOxygen, int bloodPluse, String bloodFile, String pulseFile, int monitorId,int pi){
        String url = "";
        try {
            // sign goes as test_time, meanTime as test_length, bloodOxygen as average_oxygen, and
            // bloodPluse as average_pulse_rate. The two file strings go as oxygen_files and
            // pulse_files.
            url = buildLegacyUrl("jumper.record.oxygen.upload", encodeParams("user_id", userId,
                    "test_time", sign,"test_length",meanTime,"average_oxygen",bloodOxygen,
                    "average_pulse_rate",bloodPluse,"oxygen_files",bloodFile,
                    "pulse_files",pulseFile,"monitor_id",monitorId,"pi",pi));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 胎动记录列表
     * @param user_id
     * @param page
     * @param pageSize
     */
    public static String getFetalMoveList(int user_id, int page, int pageSize){
        String url = "";
        try {
            // A jumper.record list call, so the gdfy base can apply.
            url = buildLegacyUrl("jumper.record.fetalmove.getlist", encodeParams("user_id", user_id,
                    "page_index",page,"page_size",pageSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 添加血糖记录
     *
     * @param user_id
     * @param mean_value
     * @param glucose
     * @param averge_time_state_value
     * @param monitor_id
     */
    public static String addSugarRecord(int user_id, String mean_value, int glucose, int averge_time_state_value, int monitor_id){
        String url = "";
        try {
            // mean_value goes as average_value, glucose as sugar_state, and
            // averge_time_state_value as test_time_state.
            url = buildLegacyUrl("jumper.record.sugar.add", encodeParams("user_id", user_id,
                    "average_value",mean_value,"sugar_state",glucose,"test_time_state",averge_time_state_value,
                    "monitor_id",monitor_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取血糖历史记录(曲线图)
     *
     * @param user_id
     * @param begin_time
     * @param end_time
     * @param type
     */
    public static String getSugarHistory(int user_id, String begin_time, String end_time, int type){
        String url = "";
        try {
            // begin_time is sent as test_time and type as search_type.
            url = buildLegacyUrl("jumper.record.sugar.gethistoryrecord", encodeParams("user_id", user_id,
                    "test_time",begin_time,"end_time",end_time,"search_type",type));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 删除胎动记录
     * @param id
     */
    public static String deleteFetalMove(int id){
        String url = "";
        try {
            // id is the only param.
            url = buildLegacyUrl("jumper.record.fetalmove.delete", encodeParams("id", id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 添加体温记录
     *
     * @param user_id
     * @param avergeValue 温度
     * @param temperature_state
     * @param start_time
     * @param monitorId
     * @param cover_type
     */
    public static String addTemperature(int user_id, String avergeValue, int temperature_state, String start_time, int monitorId, int cover_type){
        String url = "";
        try {
            // avergeValue is a String, so the temperature is encoded as a JSON string, not a
            // number.
            url = buildLegacyUrl("jumper.record.temperature.add", encodeParams("user_id", user_id,
                    "average_value",avergeValue,"temperature_state",temperature_state,"start_time",start_time,
                    "monitor_id",monitorId,"cover_type",cover_type));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取体温记录列表
     *
     * @param user_id
     * @param page
     * @param pagesize
     */
    public static String getTemperatureList(int user_id, int page, int pagesize){
        String url = "";
        try {
            // Uses page_now for the page number, where most list calls here use page_index.
            url = buildLegacyUrl("jumper.record.temperature.getlist", encodeParams("user_id", user_id,
                    "page_now",page,"page_size",pagesize));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取体温记录时间列表
     *
     * @param user_id
     */
    public static String getTemperatureTimeList(int user_id, int page) {
        String url = "";
        try {
            // page_size is fixed at 1000, so page is the only paging input.
            url = buildLegacyUrl("jumper.record.temperature.getTimeList", encodeParams("user_id", user_id,
                    "page_index", page, "page_size", 1000));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取体温记录详情
     *
     * @param user_id
     */
    public static String getTemperatureDetail(int user_id, String time) {
        String url = "";
        try {
            // time is passed through as a string.
            url = buildLegacyUrl("jumper.record.temperature.getTemperatureRecordDetail", encodeParams("user_id", user_id,
                    "time", time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 用请求对象里的方法名和参数拼装 url
     */
    public static String sendRequestWithFlag(boolean flag, RequestInfo info) {
        String url = "";
        try {
            // flag picks the handler exactly like useV3. Both the method and the params come from
            // info, and info.getJson() is used as given.
            url = buildHandlerUrl(flag,info.getMethod(),info.getJson());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 远程请求
     *
     * @return 远程请求的 url
     */
    public static String sendRemoteRequest( RequestInfo Reqinfo){
        String url = "";
        try {
            // Remote calls use their own fixed base and buildRemoteUrl, so an info method starting
            // with jumper.weight.blood can be sent to the stored gdfy value instead.
            url = buildRemoteUrl("http://remote.service.example/MobileRemote/", Reqinfo.getMethod(), Reqinfo.getJson());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取体重计记录列表
     *
     * @param user_id 用户ID
     */
    public static String getWeightList(int user_id,int page,int page_size) {
        String url = "";
        try {
            // page_size comes before page_index here.
            url = buildLegacyUrl("jumper.record.weight.getweightlist", encodeParams("user_id", user_id,"page_size", page_size,"page_index",page));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 删除体重记录
     *
     * @param record_id
     */
    public static String deleteWeight(int record_id) {
        String url = "";
        try {
            // record_id is the only param.
            url = buildLegacyUrl("jumper.record.weight.remove", encodeParams("record_id", record_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 添加血压记录
     *
     * @param user_id
     * @param lowMBP
     * @param highMBP
     * @param pulse
     * @param measure
     */
    public static String addPressure(int user_id, int lowMBP, int highMBP, int pulse, int measure){
        String url = "";
        try {
            // lowMBP goes as pressure_low, highMBP as pressure_height, pulse as heart_rate, and
            // measure as state.
            url = buildLegacyUrl("jumper.record.pressure.add", encodeParams("user_id", user_id,
                    "pressure_low",lowMBP,"pressure_height",highMBP,"heart_rate",pulse,"state",measure));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取血压记录时间列表
     *
     * @param user_id
     */
    public static String getPressureTimeList(int user_id) {
        String url = "";
        try {
            // Only the user id is sent.
            url = buildLegacyUrl("jumper.record.pressure.getTimeList", encodeParams("user_id", user_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取血压记录列表
     *
     * @param user_id
     */
    public static String getPressureList(int user_id, String time, int recordId) {
        String url = "";
        try {
            // recordId is sent as record_id, next to the time string.
            url = buildLegacyUrl("jumper.record.pressure.getlist", encodeParams("user_id", user_id,
                    "time", time,"record_id",recordId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取血压历史记录
     *
     * @param user_id
     * @param pageIndex
     * @param pageSize
     */
    public static String getPressureHistory(int user_id, int pageIndex,int pageSize) {
        String url = "";
        try {
            // Paging pair as page_index and page_size.
            url = buildLegacyUrl("jumper.record.pressure.getPressureRecordHistory", encodeParams("user_id", user_id,
                    "page_index",pageIndex,"page_size",pageSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取体重计记录
     *
     * @param record_id 体重ID
     */
    public static String getWeightDetail(int record_id) {
        String url = "";
        try {
            // record_id is the only param.
            url = buildLegacyUrl("jumper.record.weight.getweightdetail", encodeParams("record_id", record_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取专题资讯列表
     *
     * @param user_id
     * @param topic_id
     */
    public static String getRecordTopicNews(int user_id,int topic_id) {
        String url = "";
        try {
            // Always asks for page 1 with 10 items; this method takes no paging argument.
            url = buildLegacyUrl("jumper.record.topic.getnewslist", encodeParams("user_id", user_id,
                    "topic_id",topic_id,"page_size",10,"page_index",1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取医院详情
     * @param hospital_id
     * @param user_id
     */
    public static String getHospitalDetail(int hospital_id,int user_id) {
        String reqname = hospitalMethod("hospital.getdetail");
        String url = "";
        try {
            // Uses the jumper.hospital prefix, so the default base always applies.
            url = buildLegacyUrl(reqname, encodeParams("hospital_id",hospital_id,"user_id",user_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取已开通的医院列表
     */
    public static String getHospitalListByCity(String cityName,int openType) {
        String reqName = hospitalMethod("hospital.getlistbycity");
        String url = "";
        try {
            // The city is sent by name under city_name, and openType as open_type.
            url = buildLegacyUrl(reqName, encodeParams("city_name", cityName,"open_type",openType));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 根据城市id获取开通的160医院列表
     *
     * @param cityId
     */
    public static String getOpen160Hospital(String cityId){
        String url = "";
        try {
            // open160 names use v3 here, and cityId is a String.
            url = buildHandlerUrl(true, "jumper.open160.getHospital", encodeParams("city_id", cityId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 取消预约
     * @param orderId
     * @param user_id
     */
    public static String cancelRegister(String orderId,int user_id){
        String url = "";
        try {
            // orderId goes under the key yuyueid.
            url = buildHandlerUrl(true, "jumper.open160.cancelRegister", encodeParams("yuyueid", orderId, "user_id", user_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取160医生详情
     *
     * @param hosp_Id
     * @param doc_id
     */
    public static String getDoctorDetailOpen(int hosp_Id, int major_id, int doc_id){
        String url = "";
        try {
            // hosp_Id is sent as hosp_id.
            url = buildHandlerUrl(true, "jumper.open160.getDoctorDetail", encodeParams("hosp_id", hosp_Id, "major_id", major_id,"doc_id", doc_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 医院科室列表
     * @param hospitalId
     */
    public static String getMajorListForHospital(int hospitalId) {
        String reqname = hospitalMethod("doctor.major.getlist");
        String url = "";
        try {
            // Produces the same URL as getDoctorMajorList for the same id.
            url = buildLegacyUrl(reqname, encodeParams("hospital_id", hospitalId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }


/* 私立医院*/
    //购买
    public static String buyService(int user_id,int hospital_id){
        String url = "";
        try {
            // Uses the v3 handler with the hospconsultant buyservice action.
            url = buildHandlerUrl(true, hospConsultantMethod("buyservice"), encodeParams("user_id", user_id,"hospital_id",hospital_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getPrivateDetail(int doctor_id){
        String reqname = hospitalMethod("private.getdetail");
        String url = "";

        try {
            // Uses the legacy handler with jumper.hospital.private.getdetail.
            url = buildLegacyUrl(reqname,encodeParams("doctor_id",doctor_id));
        } catch (Exception e){
            e.printStackTrace();
        }
        return url;
    }

    public static String getPrivateList(int user_id,int page_index,int page_size){
        String reqname = hospitalMethod("private.getlist");
        String url = "";
        try {
            // Paging pair plus user_id.
            url = buildLegacyUrl(reqname,encodeParams("user_id",user_id,"page_index",page_index,"page_size",page_size));
        } catch (Exception e){
            e.printStackTrace();
        }

        return url;
    }

    /*==================私立医院 ====================*/

    public static String buyConsultService(int user_Id, int service_id, float price) {
        String reqname = hospitalMethod("consult.buyservice");
        String url = "";
        try {
            // price is a float sent as cost. As with addAppointment, a NaN makes the JSON step
            // throw and the URL is empty.
            url = buildLegacyUrl(reqname, encodeParams("user_id", user_Id, "service_id", service_id,"cost", price));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getConsultDetail(int doctor_id) {
        String reqname = hospitalMethod("consult.getdetail");
        String url = "";
        try {
            // doctor_id is the only param.
            url = buildLegacyUrl(reqname, encodeParams("doctor_id", doctor_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

/*====================================胎儿监护仪====================================*/
    /**
     * 获取医院绑定列表
     */
    public static String getMonitorHospitalAll(){
        String reqName = monitorMethod("monitorhispital.getall");
        String url = "";
        try {
            // Only the "a":"a" pair is sent.
            url = buildLegacyUrl(reqName, encodeParams("a", "a"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 热搜词
     * @param search_type 搜索类型
     */
    public static String getHotSearchKeyword(int search_type){
        String reqName = interactionPostMethod("hotsearchkeyword");
        String url = "";
        try {
            // search_type is passed through unchanged.
            url = buildLegacyUrl(reqName, encodeParams("search_type", search_type));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 以指定的方法名拼装不带实际参数的 url
     */
    public static String getMethodUrl(String method){
        String url = "";
        try {
            // The only param is the pair "?":"?". It sits inside the JSON, which is URL-encoded
            // and encrypted, so it does not appear in the query as written.
            url = buildLegacyUrl(method, encodeParams("?", "?"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getDistrict(int cityId) {
        String url = "";
        try {
            // The hospital id comes from the swich_hospital_id preference on each call, not from
            // an argument. PREGNANT_URL is declared below this method, which Java allows inside a
            // method body.
            url = buildLegacyUrl(formatMethod(PREGNANT_URL,"district.get"), encodeParams("city_id", cityId, "hospital_id", PrefsUtils.getInt(MyApp_.getInstance().getApplicationContext(), "swich_hospital_id")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
    /**
     * Format for the pregnant-archive method names. getDistrict, getPregnantInfo and the userbook
     * builders fill in its %s through formatMethod.
     */
    final static String PREGNANT_URL="jumper.pregnant.%s";
    public static String getPregnantInfo(String userbook, RequestInfoChild json) {
        // formatMethod and the preference read run before the try block, so failures there reach
        // the caller instead of yielding "".
        String method = formatMethod(PREGNANT_URL,userbook);
        // Writes the hospital id into the caller's object before it is serialized. The stored
        // value therefore overrides anything the caller set, and it stays on the object
        // afterwards.
        json.hospital_id = PrefsUtils.getInt(MyApp_.getInstance().getApplicationContext(),"swich_hospital_id");
        String url = "";
        try {
            // json.getJson() is used as the params string without encodeParams.
            url = buildLegacyUrl(method, json.getJson());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getPregnantBasicInfo(int user_id){
        String url = "";
        try {
            // Like getDistrict, the hospital id comes from swich_hospital_id.
            url = buildLegacyUrl(formatMethod(PREGNANT_URL, "userbook.getpregnantbasicinfofirst"), encodeParams("user_id", user_id,"hospital_id", PrefsUtils.getInt(MyApp_.getInstance().getApplicationContext(), "swich_hospital_id")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取问题类型
     */
    public static String getMedicalQuestionTypes(){
        String url = "";
        try {
            // A parameterless call with the "a":"a" pair.
            url = buildLegacyUrl("jumper.medical.question.getalltype", encodeParams("a", "a"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取问题列表
     * @param type_id
     * @param page_index
     * @param page_size
     */
    public static String getMedicalQuestionList(int type_id,int page_index,int page_size){
        String url = "";
        try {
            // type_id plus the paging pair.
            url = buildLegacyUrl("jumper.medical.question.getquestionlist", encodeParams("type_id", type_id,
                    "page_index",page_index,"page_size",page_size));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取超声表格头
     */
    public static String getUltrasonicInitList(){
        String url = "";
        try {
            // A parameterless call on the legacy handler.
            url = buildLegacyUrl("jumper.interpretation.bultrasonicinterpretation.initlist", encodeParams("a", "a"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 搜索超声
     */
    public static String searchUltrasonic(String keywords){
        String url = "";
        try {
            // keywords keeps its plural key.
            url = buildLegacyUrl("jumper.interpretation.bultrasonicinterpretation.search", encodeParams("keywords", keywords));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取监护报告
     * @param id
     */
    public static String getMonitoringReport(int id){
        String url = "";
        try {
            // The name is written out in full; monitorMethod("monitoring.getreport") gives the
            // same text.
            url = buildLegacyUrl("jumper.monitor.monitoring.getreport", encodeParams("id", id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getHusbandInfo(int userId){
        String url = "";
        try {
            // Hospital id from swich_hospital_id, like getPregnantBasicInfo.
            url = buildLegacyUrl(formatMethod(PREGNANT_URL,"userbook.gethusbandinfofirst"), encodeParams("user_id", userId,"hospital_id", PrefsUtils.getInt(MyApp_.getInstance().getApplicationContext(), "swich_hospital_id")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }



    public static String getArchivePercentage(int userId, int hosID){
        String url = "";
        try {
            // Takes the hospital id as an argument instead of reading swich_hospital_id like
            // getHusbandInfo.
            url = buildLegacyUrl(formatMethod(PREGNANT_URL,"userbook.getpercentage"), encodeParams("user_id", userId,"hospital_id", hosID));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getArchiveState(int userId, int hosID){
        String url = "";
        try {
            // Same user_id and hospital_id pair as getArchivePercentage, both taken from
            // arguments.
            url = buildLegacyUrl(formatMethod(PREGNANT_URL, "userbook.getarchivesstate"), encodeParams("user_id", userId, "hospital_id", hosID));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String synchronizeArchives(int userId, int hosId) {
        String url = "";
        try {
            // Same params as getArchiveState, with the synchronousarchives action.
            url = buildLegacyUrl(formatMethod(PREGNANT_URL, "userbook.synchronousarchives"), encodeParams("user_id", userId, "hospital_id", hosId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String commitArchives(int userId, int hosId) {
        String url = "";
        try {
            // Same params again, with the commitarchives action.
            url = buildLegacyUrl(formatMethod(PREGNANT_URL, "userbook.commitarchives"), encodeParams("user_id", userId, "hospital_id",hosId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getFirstCheckInfo(int userId){
        String url = "";
        try {
            // Hospital id read from swich_hospital_id at call time.
            url = buildLegacyUrl(formatMethod(PREGNANT_URL, "userbook.getfirstcheckinfofirst"), encodeParams("user_id", userId, "hospital_id", PrefsUtils.getInt(MyApp_.getInstance().getApplicationContext(), "swich_hospital_id")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

/*<<#################################播放器方面#############################>>*/

    public static String getMusicList(int cat,int page_index,int page_size){
        String url = "";
        try {
            // cat is sent as category, on v3.
            url = buildHandlerUrl(true,"jumper.classroom.music.getMusicList",encodeParams("category",cat,"page_index",page_index,"page_size",page_size));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
/*================================我的订单===================================*/
    public static String getCurrentOrders(int userId, int page, int pageSize){
        String reqname = userCenterMethod("order.current");
        String url = "";
        try {
            // Uses v3 with the usercenter order.current name.
            url = buildHandlerUrl(true,reqname,encodeParams("user_id",userId,"page_index",page,"page_size",pageSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getOrderHistory(int userId, int page, int pageSize){
        String reqname = userCenterMethod("order.history");
        String url = "";
        try {
            // Same params as getCurrentOrders, with order.history.
            url = buildHandlerUrl(true,reqname,encodeParams("user_id",userId,"page_index",page,"page_size",pageSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
    public static String deleteOrder (int btnId){
        String reqname = userCenterMethod("order.delete");
        String url = "";
        try {
            // btnId is sent as id.
            url = buildHandlerUrl(true,reqname,encodeParams("id",btnId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
/*================================我的资讯===================================*/
    public static String getNewsCollection(int userId){
        String reqname = userCenterMethod("news.collection");
        String url = "";
        try {
            // Uses the same name as getMyCollectionsUrl but sends only the user id.
            url = buildHandlerUrl(true,reqname,encodeParams("user_id",userId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
    public static String updateUser(RequestInfo jsonObject){
        String url = "";
        try {
            // Params come from jsonObject.getJson(), sent on v3 with jumper.user.update.
            url = buildHandlerUrl(true,"jumper.user.update",jsonObject.getJson());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String addUrine(UrineInfo info){
        String url = "";
        try {
            // The jumper.record.urine prefix makes this call eligible for the gdfy base; params
            // come from info.getJson().
            url = buildLegacyUrl("jumper.record.urine.addUrineData", info.getJson());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getEletronicType(){
        String reqname = hospitalMethod("eletronic.getType");
        String url = "";
        try {
            // A parameterless call with the "a":"a" pair.
            url = buildLegacyUrl(reqname,encodeParams("a","a"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getEletronicHomepage(int userId) {
        String reqName = hospitalMethod("eletronic.geteletronichomepage");
        String url = "";
        try {
            // Only the user id is sent.
            url = buildLegacyUrl(reqName,encodeParams("user_id",userId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
    public static String deleteNewsCollect(String recordId){
        String reqname = userCenterMethod("news.deleteCollect");
        String url = "";
        try {
            // recordId is a String, sent as record_id.
            url = buildHandlerUrl(true,reqname,encodeParams("record_id",recordId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
/*================================我的关注=============================*/
    public static String getFansCollection(int userId,int pageNow,int pageSize){
        String reqname = userCenterMethod("fans.collection");
        String url = "";
        try {
            // pageNow becomes page_index.
            url = buildHandlerUrl(true,reqname,encodeParams("user_id",userId,"page_index",pageNow,"page_size",pageSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
    public static String fansOperation(String id,String type){
        String reqname = userCenterMethod("fans.operation");
        String url = "";
        try {
            // Both id and type are Strings, so both are encoded as JSON strings.
            url = buildHandlerUrl(true,reqname,encodeParams("id",id,"type",type));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

/*=================================================个人中心===========================================*/
    public static String updateUserInfo(UserEditSave save){
        String url = "";
        try {
            // Params come from save.getJson().
            url = buildHandlerUrl(true,"jumper.usercenter.update.userInfo",save.getJson());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
    public static String isSign(int userId){
        String reqname = userCenterMethod("user.isSign");
        String url = "";
        try {
            // Only the user id, on v3.
            url = buildHandlerUrl(true,reqname,encodeParams("user_id",userId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
    public static String signIn(int userId){
        String reqname = userCenterMethod("user.signIn");
        String url = "";
        try {
            // Same params as isSign, with the signIn action.
            url = buildHandlerUrl(true,reqname,encodeParams("user_id",userId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
/*===========================================我的产品===============================================*/
    public static String getUserChannelList(int userId){
        String reqname = classroomMethod("channel.userChannelList");
        String url = "";
        try {
            // Only the user id, on v3.
            url = buildHandlerUrl(true,reqname,encodeParams("user_id",userId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
    public static String subscribeChannel(int userId,String channelId){
        String reqname = classroomMethod("channel.subscribe");
        String url = "";
        try {
            // channelId is a String here.
            url = buildHandlerUrl(true,reqname,encodeParams("user_id",userId,"channel_id",channelId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
    public static String cancelSubscribeChannel(int userId,String channelId){
        String reqname = classroomMethod("channel.cancelsubscribe");
        String url = "";
        try {
            // Same params as subscribeChannel, with the cancelsubscribe action.
            url = buildHandlerUrl(true,reqname,encodeParams("user_id",userId,"channel_id",channelId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
    public static String getChannelNewsInfoList(String channelId,String type,int page_num,int page_size){
        String reqname = classroomMethod("channel.getNewsInfoList");
        String url = "";
        try {
            // type is sent as period.
            url = buildHandlerUrl(true,reqname,encodeParams("channel_id",channelId,"period",type,"page_index",page_num,"page_size",page_size));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
/*=========================================计划=====================================================*/
    public static String getPlanTaskList(int userId,String type,int page_num,int page_size){
        String reqname = classroomMethod("plan.getPlanTaskList");
        String url = "";
        try {
            // type is sent as week, as a string.
            url = buildHandlerUrl(true,reqname,encodeParams("user_id",userId,"week",type,"page_index",page_num,"page_size",page_size));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
    public static String finishPlan(int userId, String id){
        String reqname = classroomMethod("plan.finish");
        String url = "";
        try {
            // id is sent as task_id here but as plan_id in deletePlan.
            url = buildHandlerUrl(true,reqname,encodeParams("user_id",userId,"task_id",id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
    public static String deletePlan(int userId, String id){
        String reqname = classroomMethod("plan.delete");
        String url = "";
        try {
            // id goes as plan_id.
            url = buildHandlerUrl(true,reqname,encodeParams("user_id",userId,"plan_id",id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
    public static String addPlan(int userId,String content,String mode,String imageList){
        String reqname = classroomMethod("plan.add");
        String url = "";
        try {
            // mode goes as mood_expression, and imageList as one string under image_list.
            url = buildHandlerUrl(true,reqname,encodeParams("user_id",userId,"content",content,"mood_expression",mode,"image_list",imageList));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
    /*================产康=========================*/
    public static String setOrder(DocRegistOrderRequestInfo info){
        String url = "";
        try {
            // Params come from info.getJson(), on v3.
            url = buildHandlerUrl(true,"jumper.open160.setOrder",info.getJson());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
    public static String findTools(int userId){
        String url = "";
        try {
            // The jumper.healthy.manage prefix lets the stored gdfy base apply. is_contain_urine
            // is fixed at 1.
            url = buildLegacyUrl("jumper.healthy.manage.findtools",encodeParams("user_id",userId,"is_contain_urine",1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getMajor(int hosId, String catNo){
        String url = "";
        try {
            // catNo is sent as cat_no.
            url = buildHandlerUrl(true,"jumper.open160.getMajor",encodeParams("hosp_id",hosId,"cat_no",catNo));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getDoctor(int hosId, String majorId){
        String url = "";
        try {
            // majorId is a String, sent as major_id.
            url = buildHandlerUrl(true,"jumper.open160.getDoctor",encodeParams("hosp_id",hosId,"major_id",majorId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getFamilyYuyue(int userId, int flag){
        String url = "";
        try {
            // flag is passed through unchanged.
            url = buildHandlerUrl(true,"jumper.open160.getFamilyYuyue",encodeParams("user_id",userId,"flag",flag));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     *
     * @param userId
     * @param project 工具项目
     */
    public static String addTool(int userId,int project){
        String url = "";
        try {
            // project is sent as an int; healthy.manage routing as in findTools.
            url = buildLegacyUrl("jumper.healthy.manage.addtool",encodeParams("user_id",userId,"project",project));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String removeTool(int userId, int project){
        String url = "";
        try {
            // Same params as addTool, with removetool.
            url = buildLegacyUrl("jumper.healthy.manage.removetool",encodeParams("user_id",userId,"project",project));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getHealthHomepage(String user_id){
        String url = "";
        try {
            // user_id is a String here.
            url = buildLegacyUrl("jumper.healthy.manage.gethomepage",encodeParams("user_id",user_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

/*=====================================classroom=============================================*/

    public static String getHomePage(String userId, String week, int periodType, String today){
        String reqname = classroomMethod("home.getHomePage");
        String url = "";
        try {
            // week goes as period, periodType as user_type, and today as date.
            url = buildHandlerUrl(true,reqname,encodeParams("user_id",userId,"period",week,"user_type",periodType,"date",today));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getChange(int userId, int week, int type){
        String reqname = classroomMethod("home.getChange");
        String url = "";
        try {
            // All three values are ints.
            url = buildHandlerUrl(true,reqname,encodeParams("user_id",userId,"week",week,"type",type));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getUserInfo(int userId){
        String reqname = userCenterMethod("get.userInfo");
        String url = "";
        try {
            // Only the user id, on v3.
            url = buildHandlerUrl(true,reqname,encodeParams("user_id",userId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
/*========远程===========*/
    public static String getOrderList(int userId, int hospitalId, int pageNow, int pageSize){
        String reqname = remoteMethod("order.getOrderList");
        String url = "";
        try {
            // pageNow becomes page_index.
            url = buildHandlerUrl(true,reqname,encodeParams("user_id",userId,"hospital_id",hospitalId,"page_index",pageNow,"page_size",pageSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getNoFinishOrder(int userId, int pageNow, int pageSize){
        String reqname = remoteMethod("consumer.getNoFinishOrder");
        String url = "";
        try {
            // Same paging keys, with consumer.getNoFinishOrder.
            url = buildHandlerUrl(true,reqname,encodeParams("user_id",userId,"page_index",pageNow,"page_size",pageSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getConsumerOrderList(int userId, int pageNow, int pageSize){
        String reqname = remoteMethod("consumer.getOrderList");
        String url = "";
        try {
            // Same params as getNoFinishOrder, with consumer.getOrderList.
            url = buildHandlerUrl(true,reqname,encodeParams("user_id",userId,"page_index",pageNow,"page_size",pageSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getUrineDetail(int id){
        String url = "";
        try {
            // The jumper.record.urine prefix makes this call eligible for the gdfy base.
            url = buildLegacyUrl("jumper.record.urine.getUrineDetail",encodeParams("id",id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getOrderSmsCode(String mobile){
        String reqname = remoteMethod("order.getSmsCode");
        String url = "";
        try {
            // mobile is the only param.
            url = buildHandlerUrl(true,reqname,encodeParams("mobile",mobile));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
    public static String bindOrder(String userMobile, String smsCode, int userId, int remoteType, int pageIndex, int pageSize){
        String reqname = remoteMethod("order.bindOrder");
        String url = "";
        try {
            // Six params in one call: mobile, code, user_id, remote_type and the paging pair.
            url = buildHandlerUrl(true,reqname,encodeParams("mobile",userMobile,"code",smsCode,"user_id",userId,"remote_type",remoteType,"page_index",pageIndex,"page_size",pageSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String checkIsBind(int userId){
        String reqname = remoteMethod("order.checkIsBind");
        String url = "";
        try {
            // version is read from MyApp_ at call time.
            url = buildHandlerUrl(true,reqname,encodeParams("user_id",userId,"version", MyApp_.getInstance().getVersionCode()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String checkHospConsultant(int hospId, int userId){
        String reqname = hospConsultantMethod("check");
        String url = "";
        try {
            // hospId goes as hosp_id.
            url = buildHandlerUrl(true,reqname,encodeParams("hosp_id",hospId,"user_id",userId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getObstetricCity(){
        String url = "";
        try {
            // A parameterless call with the "a":"a" pair.
            url = buildHandlerUrl(true,"jumper.hospital.obstetric.getcity",encodeParams("a","a"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getObstetricHospitalList(int cityId){
        String url = "";
        try {
            // cityId is sent as city_id.
            url = buildHandlerUrl(true,"jumper.hospital.obstetric.gethospitallist",encodeParams("city_id",cityId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String searchObstetricHospital(String hospName){
        String url = "";
        try {
            // hospName goes as hospital_name.
            url = buildHandlerUrl(true,"jumper.hospital.obstetric.hospitalsearch",encodeParams("hospital_name",hospName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getQueue(int orderId,int type){
        String reqname = remoteMethod("consumer.getQueue");
        String url = "";
        try {
            // orderId goes as id and type as order_type.
            url = buildHandlerUrl(true,reqname,encodeParams("id",orderId,"order_type",type));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getNormalMonitorRecord(int userId){
        String reqname = remoteMethod("consumer.getNormalMonitorRecord");
        String url = "";
        try {
            // Only the user id.
            url = buildHandlerUrl(true,reqname,encodeParams("user_id",userId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String checkUrineData(int userId, String time){
        String url = "";
        try {
            // The keys userId and threeType are camelCase, and time goes under threeType.
            url = buildLegacyUrl("jumper.record.urine.checkUrineData", encodeParams("userId", userId, "threeType", time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getSlideTimeList(int userId){
        String url = "";
        try {
            // userId keeps its camelCase key.
            url = buildLegacyUrl("jumper.record.urine.getSlideTimeList", encodeParams("userId", userId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String addNormalMonitor(int userId, int orderId, String dataMap,String hospitalId){
        String reqname = remoteMethod("consumer.addNormalMonitor");
        String url = "";
        try {
            // dataMap is a String, so it is stored as one JSON string value, not as a nested
            // object.
            url = buildHandlerUrl(true,reqname,encodeParams("user_id",userId,"order_id",orderId,"data_map",dataMap,"hospital_id",hospitalId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getConsumerDetail(int consumerId){
        String reqname = remoteMethod("consumer.getDetail");
        String url = "";
        try {
            // consumerId goes as consumer_id.
            url = buildHandlerUrl(true,reqname,encodeParams("consumer_id",consumerId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

/*==========================外接心电图============================================*/

    public static String getEcgDataList(String userId, int pageIndex, int pageSize) {
        String url = "";
        try {
            // openecg calls use v3. userId is a String here but an int in getDeviceList.
            url = buildHandlerUrl(true, "jumper.openecg.getecgdatalist", encodeParams("user_id", userId, "page_size", pageSize,
                    "page_index", pageIndex));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getDeviceList(int userId) {
        String url = "";
        try {
            // Only the user id.
            url = buildHandlerUrl(true,"jumper.openecg.getdevicelist", encodeParams("user_id", userId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String unbindDevice(String deviceId) {
        String url = "";
        try {
            // deviceId is sent as device_no.
            url = buildHandlerUrl(true,"jumper.openecg.unbinddevice", encodeParams("device_no", deviceId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String bindDevice(int userId, String deviceId) {
        String url = "";
        try {
            // deviceId is sent as device_no, with user_id.
            url = buildHandlerUrl(true,"jumper.openecg.binddevice", encodeParams("user_id", userId, "device_no", deviceId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /*================================体重营养=============================*/

    private final static String WEIGHT_BASE_URL = "http://remote.service.example/MobileRemote/";
    /**
     * WEIGHT_BASE_URL is the same base sendRemoteRequest uses. Diet names start with
     * jumper.weight.diet, so buildRemoteUrl never swaps in gdfy for them.
     */
    public static String getDietLastInfo(String userId) {
        String url = "";
        try {
            url = buildRemoteUrl(WEIGHT_BASE_URL, "jumper.weight.diet.getlastinfo", encodeParams("user_id", userId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getDietInfo(String userId, String hospitalId) {
        String url = "";
        try {
            // hospitalId is a String here.
            url = buildRemoteUrl(WEIGHT_BASE_URL, "jumper.weight.diet.getdietinfo", encodeParams("user_id", userId, "hospital_id", hospitalId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String searchFoodByCategory(int categoryId, int pageNow, int count) {
        String url = "";
        try {
            // categoryId goes as category and count as page_size.
            url = buildRemoteUrl(WEIGHT_BASE_URL, "jumper.weight.diet.searchfoodbycategory", encodeParams("category", categoryId, "page_index", pageNow, "page_size", count));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String searchFoodLimit(String foodName) {
        String url = "";
        try {
            // foodName goes as food_query.
            url = buildRemoteUrl(WEIGHT_BASE_URL, "jumper.weight.diet.searchfoodlimit", encodeParams("food_query", foodName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getFoodDetail(int foodId) {
        String url = "";
        try {
            // foodId goes as id.
            url = buildRemoteUrl(WEIGHT_BASE_URL, "jumper.weight.diet.fooddetail", encodeParams("id", foodId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getHistoryDiet(int userId, int pageNow, int pageSize) {
        String url = "";
        try {
            // The paging keys differ here: pageNow goes as index_page and pageSize as count.
            url = buildRemoteUrl(WEIGHT_BASE_URL, "jumper.weight.diet.gethistorydiet", encodeParams("user_id", userId, "index_page", pageNow, "count", pageSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String searchAllFood(String foodName, int pageNow, int pageSize) {
        String url = "";
        try {
            // food_query plus the usual paging keys.
            url = buildRemoteUrl(WEIGHT_BASE_URL, "jumper.weight.diet.searchallfood", encodeParams("food_query",foodName, "page_index", pageNow, "page_size", pageSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getSelectFoodInfo(int foodId,String weight) {
        String url = "";
        try {
            // weight is a String sent as food_weight.
            url = buildRemoteUrl(WEIGHT_BASE_URL, "jumper.weight.diet.getselectfoodinfo", encodeParams("food_id",foodId,"food_weight",weight));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getCurrentMealsInfo(int userId, int type,int hospitalId) {
        String url = "";
        try {
            // type and hospital_id are ints here.
            url = buildRemoteUrl(WEIGHT_BASE_URL, "jumper.weight.diet.getcurrentmealsinfo", encodeParams("user_id", userId,"type",type,"hospital_id",hospitalId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getBloodSugarHistory(int userId, int pageNow, int pageSize) {
        String url = "";
        try {
            // The jumper.record prefix means handler.do with a possible gdfy base, unlike the diet
            // calls that go through buildRemoteUrl.
            url = buildLegacyUrl("jumper.record.bloodSugar.getBloodSugarHistorylist", encodeParams("user_id", userId, "page_index", pageNow,
                    "page_size", pageSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getOxygenData(int userId, int pageNow, int pageSize) {
        String url = "";
        try {
            // Paging pair as page_index and page_size.
            url = buildLegacyUrl("jumper.record.oxygen.getdata", encodeParams("user_id", userId, "page_index", pageNow, "page_size", pageSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getOxygenDetail(int userId, int recordId,String time) {
        String url = "";
        try {
            // recordId goes as record_id, and time as time.
            url = buildLegacyUrl("jumper.record.oxygen.getDetail", encodeParams("user_id", userId, "record_id", recordId,"time",time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getUrineTimeList(int userId, int pageNow, int pageSize) {
        String url = "";
        try {
            // Uses page_now like getTemperatureList.
            url = buildLegacyUrl("jumper.record.urine.getTimeList", encodeParams("user_id", userId, "page_now", pageNow, "page_size", pageSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getBloodSugarDetail(String userId, String time) {
        String url = "";
        try {
            // time goes as add_time.
            url = buildLegacyUrl("jumper.record.bloodSugar.getBloodSugarDetail", encodeParams("user_id", userId, "add_time", time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String addBloodSugar(BloodSugarDetailInfo addInfo) {
        String url = "";
        try {
            // Params come from addInfo.getJson().
            url = buildLegacyUrl("jumper.record.bloodSugar.addBloodSugar", addInfo.getJson());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getBloodSugarTimeList(String userId) {
        String url = "";
        try {
            // userId is a String here.
            url = buildLegacyUrl("jumper.record.bloodSugar.getTimeList", encodeParams("user_id", userId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getBloodSugarSystemTime() {
        String url = "";
        try {
            // A parameterless call with the "a":"a" pair.
            url = buildLegacyUrl("jumper.record.bloodSugar.getSystemTime", encodeParams("a", "a"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getFoodRate(String userId, String date) {
        String url = "";
        try {
            // Diet call, so the fixed remote base applies.
            url = buildRemoteUrl(WEIGHT_BASE_URL, "jumper.weight.diet.getfoodrate", encodeParams("user_id", userId, "date", date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getOneDayDiet(String userId,String date,int type) {
        String url = "";
        try {
            // date and type are sent as given.
            url = buildRemoteUrl(WEIGHT_BASE_URL, "jumper.weight.diet.getonedaydiet", encodeParams("user_id", userId, "date", date, "type", type));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /*=====================图文咨询订单============================*/

    public static String getUserOrders(int userId) {
        String url = "";
        try {
            // Uses v3 with jumper.order.list.
            url = buildHandlerUrl(true,"jumper.order.list", encodeParams("user_id", userId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getHospConsultantOrders(int userId) {
        String url = "";
        try {
            // Same params as getUserOrders, with the hospconsultant list.
            url = buildHandlerUrl(true,"jumper.order.hospconsultant.list", encodeParams("user_id", userId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getHospConsultantDetail(String orderId) {
        String url = "";
        try {
            // orderId is a String, sent as id.
            url = buildHandlerUrl(true,"jumper.order.hospconsultant.detail", encodeParams("id", orderId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getPrivateOrderDetail(String orderId) {
        String url = "";
        try {
            // Same key as getHospConsultantDetail.
            url = buildHandlerUrl(true,"jumper.order.private.detail", encodeParams("id", orderId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getTuwenOrders(int userId) {
        String url = "";
        try {
            // Only the user id.
            url = buildHandlerUrl(true,"jumper.order.tuwen.list", encodeParams("user_id", userId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getTuwenDetail(String orderId) {
        String url = "";
        try {
            // orderId goes as id.
            url = buildHandlerUrl(true,"jumper.order.tuwen.detail", encodeParams("id", orderId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    private static String buildUrl(boolean useV3, String method, Object... args) {
        // This is the shared shortcut for the builders below. It encodes args as key-value pairs
        // and returns "" if encoding or URL assembly throws.
        String url = "";
        try {
            url = buildHandlerUrl(useV3, method, encodeParams(args));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getHeightJsUrl(int state) {
        // useV3 is false, so this goes to handler.do.
        return buildUrl(false, "jumper.helper.heightjs.get", "state", state);
    }

    public static String getMyCollectionsUrl(int type, int pageIndex) {
        // The user id is an argument evaluated before buildUrl's try block, so an exception from
        // getUserInfo reaches the caller. page_size is fixed at 10.
        return buildUrl(true, userCenterMethod("news.collection"), "user_id", MyApp_.getInstance().getUserInfo().id,
                "type", type, "page_index", pageIndex, "page_size", 10);
    }

    public static String getMyCollectionTopicsUrl(String type, int pageIndex, int userId) {
        // type is a String, sent as a JSON string.
        return buildUrl(true, userCenterMethod("topic.collection"), "type", type, "page_index", pageIndex, "user_id", userId);
    }

    public static String getUnbindUrl(int counterID, String phone) {
        // counterID is sent as user_id.
        return buildUrl(true, remoteMethod("order.unbind"), "user_id", counterID, "mobile", phone);
    }

    public static String getUnbindCodeUrl(int userId, String phone) {
        // Same keys as getUnbindUrl, with getUnbindSmsCode.
        return buildUrl(true, remoteMethod("order.getUnbindSmsCode"), "user_id", userId, "mobile", phone);
    }

    public static String getConfirmRegistOrderUrl(int orderId, int status) {
        // Most open160 names above use v3, but this one and getCancelRegistOrderUrl go to
        // handler.do.
        return buildUrl(false, "jumper.open160.confirmRegister", "order_id", orderId, "status", status);
    }

    public static String getCancelRegistOrderUrl(int orderId, int status) {
        // Same params as getConfirmRegistOrderUrl, with cancelRegisterOrder.
        return buildUrl(false, "jumper.open160.cancelRegisterOrder", "order_id", orderId, "status", status);
    }

    public static String getAddUserFoodUrl(String userFoodList) {
        // This diet name goes through buildHandlerUrl, not buildRemoteUrl, so it lands on the
        // default base with handler.do. The user id is read before buildUrl's try block.
        return buildUrl(false, "jumper.weight.diet.adduserfood", "user_id", MyApp_.getInstance().getUserInfo().id, "food_list", userFoodList);
    }
}
