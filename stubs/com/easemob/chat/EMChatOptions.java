// Stand-in for com.easemob.chat.EMChatOptions (Easemob chat SDK, not to be had here).
package com.easemob.chat;

public class EMChatOptions {

	private boolean useRoster;

	public void setUseRoster(boolean useRoster) {
		this.useRoster = useRoster;
	}
}
