/*
 * The stand-in server's table of backend methods (see StubServer): one handler per method name.
 * An area adds its methods here, one line each, with the handler in its own class.
 */
package server;

import java.util.HashMap;
import java.util.Map;

final class Methods {
	static final Map<String, Handler> TABLE = new HashMap<>();

	static {
		// account
		TABLE.put("get_sms_code", Account::smsCode);
		TABLE.put("verifed_code", Account::verifyCode);
		TABLE.put("jumper.user.register", Account::register);
		TABLE.put("user_login", Account::login);
		TABLE.put("jumper.user.third.login", Account::thirdLogin);
		TABLE.put("jumper.user.third.merge", Account::thirdMerge);
		TABLE.put("jumper.user.third.register", Account::thirdRegister);
		TABLE.put("jumper.user.resetpwd", Account::resetPassword);
		TABLE.put("jumper.usercenter.get.userInfo", Account::userInfo);
		TABLE.put("jumper.user.update", Account::update);
		TABLE.put("jumper.usercenter.update.userInfo", Account::update);
		// me
		TABLE.put("jumper.user.height.update", Account::update);
		TABLE.put("update_user_image", Me::userImage);
		TABLE.put("active_device", Me::activateDevice);
		TABLE.put("user_feedback", Me::feedback);
		TABLE.put("get_app_version", Me::appVersion);
		TABLE.put("jumper.usercenter.user.isSign", Me::isSign);
		TABLE.put("jumper.usercenter.user.signIn", Me::signIn);
		TABLE.put("jumper.message.myMessage.myMessageList", Me::myMessages);
		TABLE.put("get_user_push_msg_list", Me::pushMessages);
		TABLE.put("get_push_msg_detail", Me::pushMessage);
		TABLE.put("jumper.order.list", Me::orderKinds);
		TABLE.put("jumper.order.hospconsultant.list", Me::hospConsultOrders);
		TABLE.put("jumper.order.tuwen.list", Me::tuwenOrders);
		TABLE.put("jumper.hospital.private.getlist", Me::privateOrders);
		TABLE.put("jumper.order.hospconsultant.detail", Me::hospConsultOrder);
		TABLE.put("jumper.order.tuwen.detail", Me::tuwenOrder);
		TABLE.put("jumper.order.private.detail", Me::privateOrder);
		TABLE.put("jumper.user.pushstatus.update", Me::pushStatus);
		TABLE.put("update_user_image", Account::updateImage);
		// hospital
		TABLE.put("jumper.hospital.hospital.homepage", Hospital::homepage);
		TABLE.put("jumper.hospital.hospital.getcommon", Hospital::getCommon);
		TABLE.put("jumper.hospital.hospital.setcommon", Hospital::setCommon);
		TABLE.put("jumper.hospital.hospital.getlistbycity", Hospital::listByCity);
		TABLE.put("jumper.hospital.hospital.search", Hospital::search);
		TABLE.put("jumper.open160.getHospital", Hospital::listByCityId);
		TABLE.put("jumper.open160.getProvCity", Hospital::provinces);
		TABLE.put("jumper.helper.country.get", Hospital::provinces);
		TABLE.put("jumper.hospital.doctor.getlist", Hospital::doctors);
		TABLE.put("jumper.hospital.doctor.search", Hospital::searchDoctors);
		TABLE.put("jumper.hospital.doctor.detail.get", Hospital::doctorDetail);
		TABLE.put("jumper.hospital.doctor.comments.get", Hospital::comments);
		TABLE.put("jumper.hospital.doctor.interest.add", Hospital::follow);
		TABLE.put("jumper.hospital.doctor.interest.delete", Hospital::unfollow);
		TABLE.put("jumper.hospital.doctor.interest.getlist", Hospital::followed);
		TABLE.put("jumper.hospital.doctor.major.getlist", Hospital::majors);
		TABLE.put("jumper.consultant.gethistorydoctorlist", Hospital::historyDoctors);
		TABLE.put("jumper.open160.getMajor", Hospital::platformMajors);
		TABLE.put("jumper.open160.getDoctor", Hospital::platformDoctors);
		TABLE.put("jumper.open160.getDoctorDetail", Hospital::schedules);
		TABLE.put("jumper.open160.setOrder", Hospital::setOrder);
		TABLE.put("jumper.open160.getFamilyYuyue", Hospital::orders);
		TABLE.put("jumper.hospital.hospital.getdetail", Hospital::detail);
		TABLE.put("jumper.hospital.hospital.gethospitaldescription", Hospital::description);
		TABLE.put("jumper.hospital.obstetric.getcity", Hospital::obstetricCities);
		TABLE.put("jumper.hospital.obstetric.gethospitallist", Hospital::obstetricHospitals);
		TABLE.put("jumper.hospital.obstetric.hospitalsearch", Hospital::obstetricHospitals);
		TABLE.put("jumper.consultant.add", Consult::add);
		TABLE.put("jumper.hospital.hospconsultant.add", Consult::add);
		TABLE.put("jumper.consultant.getlist", Consult::list);
		TABLE.put("jumper.consultant.getquestion", Consult::getQuestion);
		TABLE.put("jumper.hospital.hospconsultant.getquestion", Consult::getQuestion);
		TABLE.put("jumper.consultant.getdetail", Consult::getDetail);
		TABLE.put("jumper.hospital.hospconsultant.getdetail", Consult::getDetail);
		TABLE.put("jumper.consultant.continue", Consult::continueQuestion);
		TABLE.put("jumper.hospital.hospconsultant.continue", Consult::continueQuestion);
		TABLE.put("jumper.consultant.delete", Consult::delete);
		TABLE.put("jumper.hospital.hospconsultant.delete", Consult::delete);
		TABLE.put("jumper.hospital.hospconsultant.check", Consult::check);
		TABLE.put("jumper.interaction.image.upload", Consult::uploadImages);
		// health
		TABLE.put("jumper.healthy.manage.gethomepage", Health::homepage);
		TABLE.put("jumper.healthy.manage.findtools", Health::findTools);
		TABLE.put("jumper.healthy.manage.addtool", Health::addTool);
		TABLE.put("jumper.healthy.manage.removetool", Health::removeTool);
		TABLE.put("jumper.record.heartrate.addfetalrate", Health::addFetalRate);
		TABLE.put("get_user_record_list", Health::recordList);
		TABLE.put("delete_fetalheart_record", Health::deleteRecord);
		TABLE.put("jumper.hospital.eletronic.getEletronicList", Reports::list);
		TABLE.put("jumper.hospital.eletronic.add", Reports::add);
		TABLE.put("jumper.hospital.eletronic.deleteEletronic", Reports::delete);
		TABLE.put("jumper.openecg.getdevicelist", Reports::deviceList);
		TABLE.put("jumper.openecg.binddevice", Reports::bind);
		TABLE.put("jumper.openecg.unbinddevice", Reports::unbind);
		TABLE.put("jumper.openecg.getecgdatalist", Reports::ecgReports);
		// pregnancy archive
		TABLE.put("jumper.pregnant.userbook.addpregnantfrist", Archive::addStep);
		TABLE.put("jumper.pregnant.userbook.addpregnantsecond", Archive::addStep);
		TABLE.put("jumper.pregnant.userbook.addpregnantthird", Archive::addStep);
		TABLE.put("jumper.pregnant.userbook.addpregnantfourth", Archive::addStep);
		TABLE.put("jumper.pregnant.userbook.addhasbandfrist", Archive::addStep);
		TABLE.put("jumper.pregnant.userbook.addhasbandsecond", Archive::addStep);
		TABLE.put("jumper.pregnant.userbook.addfirstcheckinfofrist", Archive::addStep);
		TABLE.put("jumper.pregnant.userbook.addfirstcheckinfosecond", Archive::addStep);
		TABLE.put("jumper.pregnant.userbook.addfirstcheckinfothird", Archive::addStep);
		TABLE.put("jumper.pregnant.userbook.getpregnantbasicinfofirst", Archive::basicInfo);
		TABLE.put("jumper.pregnant.userbook.gethusbandinfofirst", Archive::husbandInfo);
		TABLE.put("jumper.pregnant.userbook.getfirstcheckinfofirst", Archive::firstCheckInfo);
		TABLE.put("jumper.pregnant.userbook.getpercentage", Archive::percentage);
		TABLE.put("jumper.pregnant.userbook.getarchivesstate", Archive::state);
		TABLE.put("jumper.pregnant.userbook.commitarchives", Archive::commit);
		TABLE.put("jumper.pregnant.userbook.synchronousarchives", Archive::synchronize);
		TABLE.put("jumper.pregnant.nation.get", Archive::options);
		TABLE.put("jumper.pregnant.country.get", Archive::options);
		TABLE.put("jumper.pregnant.past.get", Archive::options);
		TABLE.put("jumper.pregnant.genetic.get", Archive::options);
		TABLE.put("jumper.pregnant.maternal.get", Archive::options);
		TABLE.put("jumper.pregnant.education.get", Archive::options);
		TABLE.put("jumper.healthy.antenatal.getExaminaList", Checks::schedule);
		TABLE.put("jumper.healthy.antenatal.getExaminaObjctList", Checks::items);
		// shop and pay
		TABLE.put("jumper.shop.getshopurl", Shop::shopUrl);
		TABLE.put("jumper.shop.getorder", Shop::order);
		TABLE.put("jumper.shop.getpayparams", Shop::payParams);
		TABLE.put("jumper.order.add", Shop::orderAdd);
		// classroom and news
		TABLE.put("jumper.classroom.home.getHomePage", Classroom::homePage);
		TABLE.put("jumper.classroom.channel.userChannelList", Classroom::userChannels);
		TABLE.put("jumper.classroom.channel.subscribe", Classroom::subscribe);
		TABLE.put("jumper.classroom.channel.cancelsubscribe", Classroom::unsubscribe);
		TABLE.put("jumper.classroom.channel.getNewsInfoList", Classroom::channelVideos);
		TABLE.put("jumper.classroom.home.getChange", Classroom::momChange);
		TABLE.put("jumper.classroom.plan.getPlanTaskList", Classroom::planTasks);
		TABLE.put("jumper.classroom.plan.finish", Classroom::finishTask);
		TABLE.put("jumper.classroom.plan.add", Classroom::addDiary);
		TABLE.put("jumper.classroom.plan.delete", Classroom::deleteDiary);
		TABLE.put("jumper.classroom.plan.uploadImage", Consult::uploadImages);
		TABLE.put("jumper.classroom.music.getMusicList", Classroom::music);
		TABLE.put("jumper.news.chanel.getList", Classroom::newsChannels);
		TABLE.put("jumper.news.chanel.getNewsList", Classroom::channelNewsList);
		TABLE.put("jumper.news.topic.getTopicList", Classroom::topics);
		TABLE.put("jumper.news.topic.getNewsList", Classroom::topicNews);
		TABLE.put("jumper.interaction.post.hotsearchkeyword", Classroom::hotKeywords);
		TABLE.put("jumper.news.news.getSearch", Classroom::search);
		TABLE.put("jumper.news.news.newsDetail", Classroom::detail);
		TABLE.put("jumper.news.comment.getCommentList", Classroom::comments);
		TABLE.put("jumper.news.comment.addComment", Classroom::addComment);
		TABLE.put("jumper.news.comment.addPraise", Classroom::praise);
		TABLE.put("jumper.news.collection.addCollection", Classroom::collect);
		TABLE.put("jumper.news.collection.removeCollection", Classroom::uncollect);
		TABLE.put("jumper.usercenter.news.share", Classroom::share);
	}

	private Methods() {
	}
}
