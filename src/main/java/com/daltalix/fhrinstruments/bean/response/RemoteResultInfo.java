/*
 * Remote fetal-heart queue notification with a command type, an int status and a status message.
 */
package com.daltalix.fhrinstruments.bean.response;

/**
 * 远程胎心通知队列消息
 */
public class RemoteResultInfo {
	public String cmdType;
	/**
	 * 状态
	 */
	public int status; 
	/**
	 * 状态消息
	 */
	public String status_msg;

	
	/**
	 * status_msg stays null with this constructor.
	 */
	public RemoteResultInfo(int statu, String cmdType) {

		this.status = statu;
		this.cmdType = cmdType;
	}

	public RemoteResultInfo() {
		 
	}

	/**
	 * Shows status and status_msg but leaves out cmdType.
	 */
	@Override
	public String toString() {

		StringBuilder str=new StringBuilder();
		str.append("RemoteResultInfo{");
		str.append("status='" + status + '\'');
		str.append(", status_msg='" + status_msg + '\'');
		str.append('}');
		return str.toString();
	}
	
	
	
}
