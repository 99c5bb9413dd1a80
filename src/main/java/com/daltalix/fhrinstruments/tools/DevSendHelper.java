/*
 * Builds framed byte commands for the connected device. Each builder packs its arguments into
 * parameter bytes and calls getCmd. getCmd frames the command as 0x5a, total length, command byte,
 * parameters, then two check bytes from getCrt over every byte before them. getCrt and
 * getAnthorCrt compute the same 16-bit check: it starts at 0xFFFF, shifts right one bit at a time
 * and XORs 0xA001 when a 1 bit drops out.
 */
package com.daltalix.fhrinstruments.tools;

public class DevSendHelper {

	/**
	 * Get and set device ID share 0x11; the get frame has no parameters, and the set frame carries
	 * the ID bytes.
	 */
	public static final byte cmd_get_devid = 0x11;
	public static final byte cmd_set_devid = 0x11;

	public static final byte cmd_get_devname = 0x30;
	public static final byte cmd_set_devname = 0x13;

	public static final byte cmd_get_dianliang = 0x31;

	public static final byte cmd_get_recond = 0x14;

	/**
	 * Also 0x30, like cmd_get_devname, and both builders send no parameters, so their frames are
	 * identical.
	 */
	public static final byte cmd_get_recond_info = 0x30;

	public static final byte cmd_set_devmax = 0x20;
	public static final byte cmd_get_XiuDaiYa = 0x50;

	public static final byte cmd_set_rtc_time = 0x12;

	public static final byte cmd_set_open_baitian = 0x21;
	public static final byte cmd_set_open_wanshang = 0x23;
	public static final byte cmd_set_open_baitian_time = 0x22;
	public static final byte cmd_set_open_wanshang_time = 0x24;

	/**
	 * Negative literals stand for command bytes above 0x7f; for example, -0x4f is the unsigned
	 * byte 0xB1.
	 */
	public static final byte cmd_jiaozheng_real = -0x4f;

	public static final byte cmd_jiaozheng_chenggong = -0x4e;

	public static final byte cmd_jiaozheng_mmHg = -0x4d;

	public static final byte cmd_jiaozheng_xiudaiya = -0x50;

	public static final byte cmd_jiaozheng_finish = -0x2b;

	public static final byte cmd_set_finish = 0x2a;

	public static final byte cmd_connect = 0x10;
	public static final byte cmd_dev_start = 0x40;
	public static final byte cmd_dev_stop = 0x41;
	public static final byte cmd_dev_close_connect = 0x1a;
	public static final byte cmd_dev_close = 0x42;
	public static final byte cmd_login_finish = 0x3a;

	/**
	 * Skips the last two input bytes, so a whole frame with its check slots can be passed in.
	 * Input shorter than two bytes skips the loop and returns 0xFF 0xFF.
	 */
	public static byte[] getAnthorCrt(byte[] bytes) {
		byte[] temdata = new byte[4];
		char CRC16_Hi = 0xFF;
		char CRC16_Lo = 0xFF;
		char CL = (char) 0x01, CH = (char) 0xA0;
		int num = bytes.length - 2;

		// The check value lives in two chars treated as bytes; halving both and carrying Hi's low
		// bit into Lo's top bit makes a 16-bit right shift.
		for (char i = 0; i < num; i++) {
			CRC16_Lo = (char) (CRC16_Lo ^ (bytes[i] & 0xff));
			for (char Flag = 0; Flag < 8; Flag++) {
				char Save_Hi = CRC16_Hi, Save_Lo = CRC16_Lo;
				CRC16_Hi /= 2;
				CRC16_Lo /= 2;
				if ((Save_Hi & 0x1) == 1) {
					CRC16_Lo |= 0x80;
				}

				if ((Save_Lo & 0x1) == 1) {
					CRC16_Hi ^= CH;
					CRC16_Lo ^= CL;
				}
			}
		}
		// Only indexes 2 and 3 are filled, high byte first; indexes 0 and 1 stay zero, which is
		// why getCmd reads crt[2] and crt[3].
		temdata[temdata.length - 2] = getByteFromUByte(CRC16_Hi & 0xff);
		temdata[temdata.length - 1] = getByteFromUByte(CRC16_Lo & 0xff);
		return temdata;

	}

	public static byte[] getCrt(byte[] bytes) {
		byte[] temdata = new byte[4];
		char CRC16_Hi = 0xFF;
		char CRC16_Lo = 0xFF;
		char CL = (char) 0x01, CH = (char) 0xA0;
		int num = bytes.length;

		for (char i = 0; i < num; i++) {
			CRC16_Lo = (char) (CRC16_Lo ^ (bytes[i] & 0xff));
			for (char Flag = 0; Flag < 8; Flag++) {
				char Save_Hi = CRC16_Hi, Save_Lo = CRC16_Lo;
				CRC16_Hi /= 2;
				CRC16_Lo /= 2;
				if ((Save_Hi & 0x1) == 1) {
					CRC16_Lo |= 0x80;
				}

				if ((Save_Lo & 0x1) == 1) {
					CRC16_Hi ^= CH;
					CRC16_Lo ^= CL;
				}
			}
		}
		temdata[temdata.length - 2] = getByteFromUByte(CRC16_Hi & 0xff);
		temdata[temdata.length - 1] = getByteFromUByte(CRC16_Lo & 0xff);
		return temdata;

	}

	/**
	 * Maps an unsigned value 0..255 to the signed byte with the same bits; for example, 250
	 * becomes -6.
	 */
	public static byte getByteFromUByte(int bt) {
		byte btout;
		if (bt > 0x7f) {
			int bttemp = bt - 256;
			btout = (byte) bttemp;
		} else {
			btout = (byte) bt;
		}
		return btout;
	}

	/**
	 * A null name falls back to "dev", and getBytes uses the platform default charset.
	 */
	public static byte[] setDevNameInfo(String devname) {
		byte[] data;
		if (devname != null) {
			byte[] databyte = devname.getBytes();
			data = getCmd(cmd_set_devname, databyte);
		} else {
			String temp = "dev";
			byte[] databyte = temp.getBytes();
			data = getCmd(cmd_set_devname, databyte);
		}
		return data;
	}

	public static byte[] setDevIDInfo(String devnameid) {
		byte[] data;
		if (devnameid != null) {
			byte[] databyte = devnameid.getBytes();
			data = getCmd(cmd_set_devid, databyte);
		} else {
			String temp = "1";
			byte[] databyte = temp.getBytes();
			data = getCmd(cmd_set_devid, databyte);
		}
		return data;
	}

	/**
	 * Sent as a big-endian 16-bit value; for example, 300 gives bytes 0x01 and 0x2C.
	 */
	public static byte[] setMaxInfo(int value) {
		int avalue = value;
		byte[] temdata = new byte[] { (byte) (avalue >> 8 & 0xff),
				(byte) (avalue & 0xff) };
		temdata = getCmd(cmd_set_devmax, temdata);
		return temdata;
	}

	public static byte[] setOpenBaiTianInfo(boolean isOpen) {
		byte[] temp = new byte[1];
		if (isOpen) {
			temp[0] = 0x01;
		} else {
			temp[0] = 0x00;
		}
		temp = getCmd(cmd_set_open_baitian, temp);
		return temp;
	}

	public static byte[] setOpenBaiTianTimeInfo(int timetype, int timelong,
			int timepinlv) {
		byte[] temdata = new byte[6];
		int atimetype = timetype;
		int atimelong = timelong;
		int atimeplv = timepinlv;

		// Each time value is split into decimal hundreds and remainder, so 830 gives bytes 8 and
		// 30, while the last value is sent as big-endian 16-bit.
		temdata[0] = (byte) (atimetype / 100 & 0xff);
		temdata[1] = (byte) (atimetype % 100 & 0xff);
		temdata[2] = (byte) (atimelong / 100 & 0xff);
		temdata[3] = (byte) (atimelong % 100 & 0xff);
		temdata[4] = (byte) (atimeplv >> 8 & 0xff);
		temdata[5] = (byte) (atimeplv & 0xff);

		temdata = getCmd(cmd_set_open_baitian_time, temdata);
		return temdata;
	}

	public static byte[] setOpenWanShangInfo(boolean isOpen) {
		byte[] temp = new byte[1];
		if (isOpen) {
			temp[0] = 0x01;
		} else {
			temp[0] = 0x00;
		}
		temp = getCmd(cmd_set_open_wanshang, temp);
		return temp;
	}

	public static byte[] setWanShangTianTimeInfo(int timetype, int timelong,
			int timepinlv) {
		byte[] temdata = new byte[6];
		int atimetype = timetype;
		int atimelong = timelong;
		int atimeplv = timepinlv;

		temdata[0] = (byte) (atimetype / 100 & 0xff);
		temdata[1] = (byte) (atimetype % 100 & 0xff);
		temdata[2] = (byte) (atimelong / 100 & 0xff);
		temdata[3] = (byte) (atimelong % 100 & 0xff);
		temdata[4] = (byte) (atimeplv >> 8 & 0xff);
		temdata[5] = (byte) (atimeplv & 0xff);

		temdata = getCmd(cmd_set_open_wanshang_time, temdata);
		return temdata;
	}

	/**
	 * The month is incremented before sending, so callers pass a zero-based month; each field
	 * keeps only its low eight bits, so a four-digit year is truncated.
	 */
	public static byte[] setRTCTimeInfo(int year, int month, int day, int hour,
			int min) {
		byte[] rtc = new byte[5];
		rtc[0] = (byte) year;
		rtc[1] = (byte) (month + 1);
		rtc[2] = (byte) day;
		rtc[3] = (byte) hour;
		rtc[4] = (byte) min;
		rtc = getCmd(cmd_set_rtc_time, rtc);
		return rtc;
	}

	public static byte[] getXiuDaiYaInfo() {
		byte[] data = getCmd(cmd_get_XiuDaiYa, null);
		return data;
	}

	public static byte[] getDevNameInfo() {
		byte[] temp = getCmd(cmd_get_devname, null);
		return temp;
	}

	public static byte[] getDevIDInfo() {
		byte[] temp = getCmd(cmd_get_devid, null);
		return temp;
	}

	public static byte[] getRecord(int year, int month, int day, int hour,
			int min) {
		byte[] temp = new byte[5];
		temp[0] = (byte) year;
		// Unlike setRTCTimeInfo, the month here is sent unchanged.
		temp[1] = (byte) month;
		temp[2] = (byte) day;
		temp[3] = (byte) hour;
		temp[4] = (byte) min;
		temp = getCmd(cmd_get_recond, temp);
		return temp;
	}

	public static byte[] getRecord() {
		byte[] temp = new byte[1];
		temp[0] = 0x00;
		temp = getCmd(cmd_get_recond, temp);
		return temp;
	}

	public static byte[] getRecordInfo() {
		byte[] temp = getCmd(cmd_get_recond_info, null);
		return temp;
	}

	/**
	 * The mmHg bytes are sent as given; null or empty yields a five-byte frame with no parameters.
	 */
	public static byte[] getJiaozhunInfo(byte[] mmHg) {
		byte[] temp = getCmd(cmd_jiaozheng_real, mmHg);
		return temp;
	}

	public static byte[] getJiaozhunChenggongInfo() {
		byte[] temp = getCmd(cmd_jiaozheng_chenggong, null);
		return temp;
	}

	public static byte[] getJiaozhunXiudaiyaInfo() {
		byte[] temp = getCmd(cmd_jiaozheng_xiudaiya, null);
		return temp;
	}

	public static byte[] getJiaozhunWanchengInfo() {
		byte[] temp = getCmd(cmd_jiaozheng_finish, null);
		return temp;
	}

	/**
	 * A single zero parameter byte.
	 */
	public static byte[] get0mmHgInfo() {
		byte[] temp = getCmd(cmd_jiaozheng_mmHg, new byte[1]);
		return temp;
	}

	public static byte[] get250mmHgInfo() {
		byte[] bts = new byte[1];
		// 250 does not fit a signed byte, so it is sent as -6.
		bts[0] = getByteFromUByte(250);
		byte[] temp = getCmd(cmd_jiaozheng_mmHg, bts);
		return temp;
	}

	public static byte[] getDianLiangInfo() {
		byte[] temp = getCmd(cmd_get_dianliang, null);
		return temp;
	}

	public static byte[] getConnectInfo() {
		byte[] temp = getCmd(cmd_connect, null);
		return temp;
	}

	public static byte[] getStartInfo() {
		byte[] temp = getCmd(cmd_dev_start, null);
		return temp;
	}

	public static byte[] getStopInfo() {
		byte[] temp = getCmd(cmd_dev_stop, null);
		return temp;
	}

	public static byte[] getCloseConnectInfo() {
		byte[] temp = getCmd(cmd_dev_close_connect, null);
		return temp;
	}

	public static byte[] getCloseInfo() {
		byte[] temp = getCmd(cmd_dev_close, null);
		return temp;
	}

	public static byte[] getGetLonginFinishInfo() {
		byte[] temp = getCmd(cmd_login_finish, null);
		return temp;
	}

	public static byte[] getSetFinishInfo() {
		byte[] temp = getCmd(cmd_set_finish, null);
		return temp;
	}

	public static byte[] getCmd(byte cmd, byte[] btparmter) {
		// Five bytes cover the header, length, command and two check bytes; an empty or null
		// parameter array keeps the frame at five, as in 0x5a, 0x05, 0x10 plus the check for
		// getConnectInfo.
		byte bLength = 5;
		if (btparmter != null) {
			int slen = btparmter.length;
			// Parameters must be at most 122 bytes: beyond that the length wraps to a negative
			// byte and allocating the frame throws NegativeArraySizeException.
			bLength = (byte) ((slen + 5) & 0xFF);
		}

		byte[] data = new byte[bLength];
		data[0] = 0x5a;
		data[1] = bLength;
		data[2] = cmd;
		if (btparmter != null && btparmter.length != 0) {
			System.arraycopy(btparmter, 0, data, 3, btparmter.length);
		}
		// The check covers every frame byte except the two check slots, which are still zero at
		// this point.
		byte[] tdata = new byte[bLength - 2];
		System.arraycopy(data, 0, tdata, 0, data.length - 2);
		byte[] crt = getCrt(tdata);

		// The check's high byte goes before its low byte in the frame.
		data[data.length - 2] = crt[2];
		data[data.length - 1] = crt[3];
		return data;
	}

}
