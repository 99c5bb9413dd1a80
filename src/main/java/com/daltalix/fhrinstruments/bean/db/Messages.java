package com.daltalix.fhrinstruments.bean.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 本地消息表
 *
 */
@DatabaseTable
public class Messages {
	@DatabaseField(generatedId = true)
	public int id;

	@DatabaseField
	public int type;

	@DatabaseField
	public int message_id;

	@DatabaseField
	public int user_id;
	
	@DatabaseField
	public int hospital_id;
	
	@DatabaseField
	public int notify_id;
	
	@DatabaseField
	public String url;

	/**
	 * ORMLite needs this no-argument constructor to build objects from rows it reads.
	 */
	public Messages() {

	}

	public Messages(int type, int user_id, int message_id) {
		this.type = type;
		this.user_id = user_id;
		this.message_id = message_id;
	}
	
	public Messages(int type, int user_id, int message_id,int notify_id) {
		// Stores hospital_id 0, so the row only shows up in MessageDaoHelper queries made without
		// a positive hospital id.
		this(type,user_id,message_id,0,notify_id);
	}
	
	public Messages(int type, int user_id, int message_id,
			int hospital_id,int notify_id) {
		this.type = type;
		this.user_id = user_id;
		this.message_id = message_id;
		this.hospital_id = hospital_id;
		this.notify_id = notify_id;
	}

}
