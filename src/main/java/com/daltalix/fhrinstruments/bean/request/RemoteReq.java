/*
 * Generic wrapper that tags a payload with hospital, user and remote ids plus a command type;
 * RemoteValue is one payload shape, holding heart rates, a fetal-move string and an int alarm.
 */
package com.daltalix.fhrinstruments.bean.request;

public class RemoteReq<T> {
	public String remote_id;
	public String hospital_id;
	public String user_id;
	public String user_name;
	public String cmd_type;
	public T value;

	/**
	 * The remote id is the last argument even though it is the first field, and cmd_type and value
	 * stay null here.
	 */
	public RemoteReq(String hospital_id, String user_id, String user_name, String remote_id) {
		super();
		this.hospital_id = hospital_id;
		this.user_id = user_id;
		this.user_name = user_name;
		this.remote_id = remote_id;
	}

	public RemoteReq(String hospital_id, String user_id, String user_name, String remote_id, String cmd_type, T value) {
		super();
		this.hospital_id = hospital_id;
		this.user_id = user_id;
		this.user_name = user_name;
		this.remote_id = remote_id;
		this.cmd_type = cmd_type;
		this.value = value;
	}

	public static class RemoteValue {
		public int[] heart_rate;
		public String fetal_move;
		public int alarm;

		public RemoteValue() {
			super();
		}

		public RemoteValue(int[] heart_rate, String fetal_move, int alarm) {
			super();
			// The array is stored by reference, so later changes to the caller's array show up
			// here.
			this.heart_rate = heart_rate;
			this.fetal_move = fetal_move;
			this.alarm = alarm;
		}

	}
}
