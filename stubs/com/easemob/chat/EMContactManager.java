// Stand-in for com.easemob.chat.EMContactManager (Easemob chat SDK, not to be had here): the logged-in user's contacts,
// in memory; adding one needs a login and tells the contact listener.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class EMContactManager {

	private static final EMContactManager INSTANCE = new EMContactManager();

	private final Set<String> contacts = new LinkedHashSet<String>();
	private EMContactListener listener;

	public static EMContactManager getInstance() {
		return INSTANCE;
	}

	public void setContactListener(EMContactListener listener) {
		this.listener = listener;
	}

	public void addContact(String username, String reason) throws EaseMobException {
		if (EMChatManager.getInstance().getCurrentUser() == null) {
			throw new EaseMobException(EMChatManager.ERROR_NOT_LOGGED_IN, "not logged in");
		}
		boolean added;
		synchronized (this) {
			added = contacts.add(username);
		}
		EMContactListener l = listener;
		if (added && l != null) {
			l.onContactAdded(Collections.singletonList(username));
		}
	}
}
