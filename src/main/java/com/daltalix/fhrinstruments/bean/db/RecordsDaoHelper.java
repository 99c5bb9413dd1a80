/*
 * Handles upload-failure and download bookkeeping for heart recordings. RemoteRecorders rows with
 * state -1 are failed uploads: getFailRecorder returns the newest one and discards it once it is 3
 * or more days old, and saveFailRemote deletes all such rows before updating the given record.
 * updataRecordDownload sets state 1 on every Recorders row whose path begins with http. The static
 * getters build DAOs from the DBHelper obtained through OpenHelperManager and return null on
 * failure.
 */
package com.daltalix.fhrinstruments.bean.db;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;
import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.bean.response.RemoteRecorders;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.util.DateUtil;
import com.daltalix.fhrinstruments.util.Logger;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.List;

public class RecordsDaoHelper {
	private Dao<RemoteRecorders, Integer> recordersDao;

	public RecordsDaoHelper(Dao<RemoteRecorders, Integer> dao) {
		this.recordersDao = dao;
	}

	/**
	 * 取出一个上传失败的心跳
	 */
	public RemoteRecorders getFailRecorder() {
		RemoteRecorders failRecord = null;
		// Ordering by id descending makes queryForFirst return the most recently inserted failed
		// row.
		Where<RemoteRecorders, Integer> where = recordersDao.queryBuilder()
				.orderBy("id", false).where();
		try {
			failRecord = where.eq("state", -1).queryForFirst();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		if (failRecord != null) {
			int past = 0;
			
			try {
				past = DateUtil.getPastDays(failRecord.addTime);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// A record 3 or more days old per DateUtil.getPastDays is deleted and null returned;
			// if addTime fails to parse, past stays 0 and the record is kept.
			if (past>=3) {
				try {
					recordersDao.delete(failRecord);
					failRecord = null;
				} catch (SQLException e) {
					
					e.printStackTrace();
				}
			}
		}
		return failRecord;
	}
	/**
	 * 删除所有失败的心跳
	 * @throws SQLException
	 */
	private void DeleteAllFail() throws SQLException {
		List<RemoteRecorders> failList = recordersDao.queryBuilder()
				.orderBy("id", true).where().eq("state", -1).query();
		if (failList != null && !failList.isEmpty()) {
			recordersDao.delete(failList);
		}
	}
	
	/**
	 * 记录 上次失败的心跳记录
	 */
	public void saveFailRemote(RemoteRecorders failRemote){
		try {
			// Each step catches its own SQLException and only logs it, so the update still runs
			// when the delete fails.
			DeleteAllFail();
		} catch (SQLException e) {
			Logger.error("删除上传失败的胎心失败");
		}
		try {
			recordersDao.update(failRemote);
		} catch (SQLException e) {
			Logger.error("更新状态失败");
		}
	}
	
	/**
	 * 下载完后更新状态
	 */
	public static void updataRecordDownload(Context context){
		Dao<Recorders, Integer> dbDao = RecordsDaoHelper.getRecordersDao(context);
		// Returns quietly when the DAO could not be created.
		if (dbDao == null) {
			return;
		}
		List<Recorders> recordsList = null;
		try {
			// The like pattern http% selects rows whose path starts with http.
			recordsList = dbDao.queryBuilder().where().like("path", "http%").query();
		} catch (SQLException e) {
			e.printStackTrace();
			return;
		}
		// Updates row by row; a failed update is printed and the loop moves on to the next row.
		for (Recorders recorders : recordsList) {
			recorders.state = 1;
			try {
				dbDao.update(recorders);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	// dao
	public static Dao<Recorders, Integer> getRecordersDao(Context context) {
		DBHelper databaseHelper = OpenHelperManager.getHelper(context,
				DBHelper.class);
		Dao<Recorders, Integer> dao;
		try {
			dao = databaseHelper.getDao(Recorders.class);
		} catch (SQLException e) {
			// Null is returned in place of the exception, so callers such as updataRecordDownload
			// check for it.
			dao = null;
			Log.e("MainActivity_", "Could not create DAO Dao_EquipmentInfo", e);
		}
		return dao;
	}
	public static Dao<RemoteRecorders, Integer> getRemoteRecordersDao(
			Context context) {
		DBHelper databaseHelper = OpenHelperManager.getHelper(context,
				DBHelper.class);
		Dao<RemoteRecorders, Integer> dao;
		try {
			dao = databaseHelper.getDao(RemoteRecorders.class);
		} catch (SQLException e) {
			dao = null;
			Log.e("MainActivity_", "Could not create DAO Dao_EquipmentInfo", e);
		}
		return dao;
	}
}
