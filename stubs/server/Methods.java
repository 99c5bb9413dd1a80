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
	}

	private Methods() {
	}
}
