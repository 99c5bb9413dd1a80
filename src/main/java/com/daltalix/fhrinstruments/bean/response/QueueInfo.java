/*
 * Queue slot at a hospital with start and end times, a queue number, a state flag and a host
 * address that getAddress turns into a host and a port.
 */
package com.daltalix.fhrinstruments.bean.response;

import android.text.TextUtils;

public class QueueInfo {
	public String startTime;
	public String startWeek;
	public String endTime;
	public String endWeek;
	public int queueNumber;
	public boolean state;
	public String hostAddress;
	public String hospital;
	public int hospitalId;

	/**
	 * 将 "host:port" 形式的 hostAddress 解析为地址，格式不符时返回 null
	 */
	public Address getAddress() {
		Address address = null;
		if (!TextUtils.isEmpty(hostAddress)) {
			// Split drops trailing empty parts, so "srv:9000" gives host srv and port "9000",
			// while "srv", "srv:" or "srv:1:2" leave the result null.
			String[] split = hostAddress.split(":");
			if (split.length == 2) {
				address = new Address();
				address.host = split[0];
				address.port = split[1];
			}
		}
		return address;
	}
}
