/*
 * Wraps a Messages DAO with queries scoped to the logged-in user from MyApp_.getUserInfo(). getDao
 * builds that DAO from the DBHelper obtained through OpenHelperManager and returns null if
 * creation fails. The count and bulk-delete methods go through getMessageList, log, and swallow
 * SQLException by returning 0, while the list and single-message lookups return null when no user
 * is logged in.
 */
package com.daltalix.fhrinstruments.bean.db;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.util.Logger;

import java.sql.SQLException;
import java.util.List;

public class MessageDaoHelper {

	private Dao<Messages, Integer> messagesDao;

	public MessageDaoHelper(Dao<Messages, Integer> dao) {
		this.messagesDao = dao;
	}

	public static Dao<Messages, Integer> getDao(Context context) {
		DBHelper databaseHelper = OpenHelperManager.getHelper(context,
				DBHelper.class);
		Dao<Messages, Integer> dao;
		try {
			dao = databaseHelper.getDao(Messages.class);
		} catch (SQLException e) {
			// Callers get null instead of an exception, so they must check it before building a
			// MessageDaoHelper.
			dao = null;
			Log.e("MainActivity_", "Could not create DAO Dao_EquipmentInfo", e);
		}
		return dao;
	}

	/**
	 * 获取指定类型消息数量
	 */
	public int getMessages(int type, int id) {
		// Stays 0 when there is no logged-in user (list is null), no matching row, or a
		// SQLException.
		int messages = 0;
		try {
			List<Messages> messagesList = getMessageList(type, id);
			Logger.debug("=====================getMessages==========================");
			Logger.debug("type-->" + type);
			if (messagesList != null && !messagesList.isEmpty()) {
				Logger.debug("messagesList---->" + messagesList.size());
				messages = messagesList.size();
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return messages;
	}

	/**
	 * 获取指定类型消息数量
	 */
	public int getMessages(int type) {
		// Passing 0 as the id skips the hospital filter in getMessageList.
		return this.getMessages(type,0);
	}

	/**
	 * 根据消息的类型以及消息所属的hospital_id来获取数据集合
	 * 
	 * @throws SQLException
	 */
	public List<Messages> getMessageList(int type, int hospital_id)
			throws SQLException {
		List<Messages> result = null;
		UserInfo userBean = MyApp_.getInstance().getUserInfo();
		if (userBean == null) {
			// Null, not an empty list, signals that no user is logged in.
			return null;
		}
		Where<Messages, Integer> where = messagesDao.queryBuilder().where()
				.eq("type", type).and()
				.eq("user_id", userBean.id);
		// A hospital_id of 0 or less matches every hospital; e.g. 5 adds hospital_id = 5 to the
		// type and user_id filter.
		if (hospital_id > 0) {
			where.and().eq("hospital_id", hospital_id);
		}
		result = where.query();
		return result;
	}

	/**
	 * 根据消息的类型查询数据
	 * 
	 * @throws SQLException
	 */
	public List<Messages> getMessageList(int type) throws SQLException {
		// 0 leaves out the hospital filter, returning this type's messages across all hospitals.
		return this.getMessageList(type,0);

	}

	public Messages getMessageByTypeAndId(int type, int messageid)
			throws SQLException {
		Messages messages = null;
		UserInfo userBean = MyApp_.getInstance().getUserInfo();
		if (userBean == null) {
			return null;
		}
		List<Messages> messagesList = messagesDao.queryBuilder().where()
				.eq("type", type).and()
				.eq("user_id", userBean == null ? 0 : userBean.id).and()
				.eq("message_id", messageid).query();
		// Only the first of any duplicate rows with the same type, user and message_id is
		// returned; null if none match.
		if (messagesList != null && !messagesList.isEmpty()) {
			messages = messagesList.get(0);
		}
		return messages;
	}

	public int deleteMessage(Messages messages) throws SQLException {
		// Returns the number of rows the DAO reports as removed.
		int result = messagesDao.delete(messages);
		return result;

	}

	/**
	 * 根据消息类型，删除该用户下的指定类型的数据
	 */
	public int DeleteMessages(int type) {
		int result = 0;
		try {
			// Uses the no-hospital overload, so messages of this type are removed for every
			// hospital of the current user.
			List<Messages> messagesList = getMessageList(type);
			Logger.debug("=====================DeleteMessages==========================");
			Logger.debug("type-->" + type);
			if (messagesList != null && !messagesList.isEmpty()) {
				Logger.debug("messagesList---->" + messagesList.size());
				// Deletes the fetched rows in one call; result is the count deleted, 0 if nothing
				// matched or the query failed.
				result = messagesDao.delete(messagesList);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result;
	}

}
