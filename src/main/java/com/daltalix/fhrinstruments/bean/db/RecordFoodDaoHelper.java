/*
 * Reads and deletes cached RecordFood rows for one meal type, scoped to the logged-in user's id
 * from MyApp_. deleteAllFood fetches the list through getFoodList and deletes it in one call,
 * returning the count.
 */
package com.daltalix.fhrinstruments.bean.db;

import com.j256.ormlite.dao.Dao;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.request.RecordFood;
import com.daltalix.fhrinstruments.util.Logger;

import java.sql.SQLException;
import java.util.List;

public class RecordFoodDaoHelper {

	private Dao<RecordFood, Integer> foodDao;

	public RecordFoodDaoHelper(Dao<RecordFood, Integer> dao) {
		this.foodDao = dao;
	}

	/**
	 * 根据mealstype获取饮食数据集合
	 * @throws SQLException
	 */
	public List<RecordFood> getFoodList(int mealsType) throws SQLException {

		// Requires a logged-in user, since getUserInfo().id is read here without a null check.
		return foodDao.queryBuilder().where()
				.eq("mealsType", mealsType).and()
				.eq("userId", MyApp_.getInstance().getUserInfo().id).query();

	}

	public int deleteOneFood(RecordFood recordFood) throws SQLException {
		int result = foodDao.delete(recordFood);
		return result;

	}
	
	/**
	 * 清空数据库中该餐的缓存数据
	 */
	public int deleteAllFood(int mealsType) {
		int result = 0;
		try {
			List<RecordFood> messagesList = getFoodList(mealsType);
			Logger.debug("=====================deleteAllFood==========================");
			Logger.debug("type-->" + mealsType);
			Logger.debug("messagesList---->" + messagesList.size());
			if (messagesList != null && !messagesList.isEmpty()) {
				// Result is the number of rows the DAO removed in this single batch delete.
				result = foodDao.delete(messagesList);
			}
		} catch (SQLException e) {
			// A SQLException is printed and the method returns 0, as if nothing was deleted.
			e.printStackTrace();
		}
		return result;
	}
}
