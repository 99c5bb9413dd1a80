// Stand-in for com.easemob.chat.EMChatManager (Easemob chat SDK, a chat service that can't be had here): accounts live
// in memory for the process; creating one that exists fails with -1015, login checks the password, and contacts are
// kept by EMContactManager.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {

	public static final int ERROR_USER_ALREADY_EXISTS = -1015;
	public static final int ERROR_INVALID_PASSWORD = -1005;
	public static final int ERROR_NOT_LOGGED_IN = -1003;

	private static final EMChatManager INSTANCE = new EMChatManager();

	private final Map<String, String> accounts = new HashMap<String, String>();
	private final EMChatOptions options = new EMChatOptions();
	private String currentUser;
	private String currentNick;

	public static EMChatManager getInstance() {
		return INSTANCE;
	}

	public EMChatOptions getChatOptions() {
		return options;
	}

	public synchronized void createAccountOnServer(String username, String password) throws EaseMobException {
		if (accounts.containsKey(username)) {
			throw new EaseMobException(ERROR_USER_ALREADY_EXISTS, "user already exists");
		}
		accounts.put(username, password);
	}

	public void login(String username, String password, EMCallBack callback) {
		boolean ok;
		synchronized (this) {
			ok = password != null && password.equals(accounts.get(username));
			if (ok) {
				currentUser = username;
			}
		}
		if (ok) {
			callback.onSuccess();
		} else {
			callback.onError(ERROR_INVALID_PASSWORD, "invalid user or password");
		}
	}

	public synchronized String getCurrentUser() {
		return currentUser;
	}

	public synchronized boolean updateCurrentUserNick(String nick) {
		if (currentUser == null) {
			return false;
		}
		currentNick = nick;
		return true;
	}

	public void acceptInvitation(String username) throws EaseMobException {
		EMContactManager.getInstance().addContact(username, null);
	}
}
