/*
 * A reply of the stand-in server (see StubServer): the app's Result envelope, msg 1 ok or 0 failed.
 */
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Reply {
	public final int msg;
	public final String msgbox;
	public final List<Object> data;
	/** Key the body is encrypted with; a method whose reader uses another key sets it. */
	public String key = StubServer.REPLY_KEY;
	/** Set by one(): sent in place of the list. */
	public Object value;

	private Reply(int msg, String msgbox, List<Object> data) {
		this.msg = msg;
		this.msgbox = msgbox;
		this.data = data;
	}

	public static Reply ok(String msgbox, Object... data) {
		return new Reply(1, msgbox, new ArrayList<>(Arrays.asList(data)));
	}

	public static Reply list(String msgbox, List<?> data) {
		return new Reply(1, msgbox, new ArrayList<Object>(data));
	}

	/** Data sent as one value instead of a list, as the app's ResultNews reads it. */
	public static Reply one(String msgbox, Object value) {
		Reply reply = new Reply(1, msgbox, new ArrayList<>());
		reply.value = value;
		return reply;
	}

	public static Reply fail(String msgbox) {
		return new Reply(0, msgbox, new ArrayList<>());
	}

	public Reply withKey(String key) {
		this.key = key;
		return this;
	}
}
