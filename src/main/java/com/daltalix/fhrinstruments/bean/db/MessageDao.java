/*
 * ORMLite DAO for Messages keyed by Integer, adding two filtered queries on user_id and type, one
 * also narrowed by message_id.
 */
package com.daltalix.fhrinstruments.bean.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;
import java.util.List;

public class MessageDao extends RuntimeExceptionDao<Messages, Integer> {
	public MessageDao(Dao<Messages, Integer> dao) {
		super(dao);
	}
	
	/**
	 * RuntimeExceptionDao rethrows its own errors unchecked, but the query built from queryBuilder
	 * still throws SQLException, hence the throws clause.
	 */
	public List<Messages>  query(int uId, int type,int messageId) throws SQLException {
		return this.queryBuilder().where().eq("user_id", uId).and().eq("type", type).and().eq("message_id",messageId).query();
	}
	
	public List<Messages> query (int uId,int type) throws SQLException{
		return this.queryBuilder().where().eq("user_id",uId).and().eq("type",type).query();
	}
	
	
}
