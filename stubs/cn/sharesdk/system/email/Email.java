// Stand-in for cn.sharesdk.system.email.Email (ShareSDK platform, not to be had here): its name; see Platform.
package cn.sharesdk.system.email;

import cn.sharesdk.framework.Platform;

public class Email extends Platform {

	public static final String NAME = "Email";

	public Email() {
		super(NAME);
	}
}
