/*
 * Manages the app's SQLite database through OrmLite. onCreate creates nine entity tables if they
 * are absent. onUpgrade picks a branch by old version: below 8 it drops the tables and recreates
 * them, and 8 to 12 each run only the later steps, with older versions running more of the same
 * sequence. Afterwards two column checks repair the Recorders and Messages tables whatever branch
 * ran. The helpers print SQLExceptions instead of throwing, so one failed step does not stop the
 * later ones.
 */
package com.daltalix.fhrinstruments.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.daltalix.fhrinstruments.bean.db.Messages;
import com.daltalix.fhrinstruments.bean.db.RecordsDaoHelper;
import com.daltalix.fhrinstruments.bean.request.RecordFood;
import com.daltalix.fhrinstruments.bean.response.CircleSubscribe;
import com.daltalix.fhrinstruments.bean.response.EquipmentInfo;
import com.daltalix.fhrinstruments.bean.response.FetalRecord;
import com.daltalix.fhrinstruments.bean.response.JsonCache;
import com.daltalix.fhrinstruments.bean.response.NewsChannelInfo;
import com.daltalix.fhrinstruments.bean.response.NewsInfo;
import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.bean.response.RemoteRecorders;
import com.daltalix.fhrinstruments.bean.response.TemperatureInfo;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.daltalix.fhrinstruments.util.Logger;

import java.sql.SQLException;

public class DBHelper extends OrmLiteSqliteOpenHelper {

    /**
     * The open helper compares this with the stored version; a lower stored version runs onUpgrade
     * with oldVersion set to the stored number.
     */
    public static final int VERSION = 13;

    /**
     * Used to read the stored uid preference in addRecorderColumns and passed to RecordsDaoHelper
     * in createRemoteRecorders.
     */
    private Context context;

    public DBHelper(Context context) {
        super(context, "fhrinstruments.db", null, VERSION);
        this.context = context;
    }

    /**
     * Each create is if-not-exists, so onUpgrade can call this again on an existing database. One
     * SQLException here skips every later create in the same try.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, EquipmentInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, Recorders.class);
            TableUtils.createTableIfNotExists(connectionSource, FetalRecord.class);
            TableUtils.createTableIfNotExists(connectionSource, NewsChannelInfo.class);

            TableUtils.createTableIfNotExists(connectionSource, NewsInfo.class);

            TableUtils.createTableIfNotExists(connectionSource, JsonCache.class);

            TableUtils.createTableIfNotExists(connectionSource, Messages.class);

            TableUtils.createTableIfNotExists(connectionSource, RecordFood.class);

            TableUtils.createTableIfNotExists(connectionSource, RemoteRecorders.class);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        Logger.debug("oldVersion---->" + oldVersion);

        Logger.debug("newVersion---->" + newVersion);

        // dropAllTables also drops CircleSubscribe and TemperatureInfo, which onCreate does not
        // recreate. Messages, RecordFood and RemoteRecorders are not dropped, and the
        // if-not-exists creates leave any existing copies in place.
        if (oldVersion < 8) {

            //老用户升级
            dropAllTables(connectionSource);

            onCreate(sqLiteDatabase, connectionSource);

        } else if (oldVersion == 8) {

            // Rebuilding recreates Recorders from the current class, so its old rows are lost.
            // Columns are only added if the rebuilt table still has no uId.
            rebuildRecorders(sqLiteDatabase, connectionSource);

            if (!checkColumnExists(sqLiteDatabase, "Recorders", "uId")) {
                addRecorderColumns(sqLiteDatabase, connectionSource);
            }

            createMessages(sqLiteDatabase, connectionSource);

            createRecordFood(sqLiteDatabase, connectionSource);

            createRemoteRecorders(sqLiteDatabase, connectionSource);
        } else if (oldVersion == 9) {

            // Version 9 keeps the Recorders rows and adds the four newer columns with ALTER
            // instead.
            addRecorderColumns(sqLiteDatabase, connectionSource);

            createMessages(sqLiteDatabase, connectionSource);

            createRecordFood(sqLiteDatabase, connectionSource);

            createRemoteRecorders(sqLiteDatabase, connectionSource);
        } else if (oldVersion == 10) {

            // From version 10 on, only the tables that are still missing get created. For example,
            // version 11 creates RecordFood and RemoteRecorders.
            createMessages(sqLiteDatabase, connectionSource);

            createRecordFood(sqLiteDatabase, connectionSource);

            createRemoteRecorders(sqLiteDatabase, connectionSource);
        } else if (oldVersion == 11) {

            createRecordFood(sqLiteDatabase, connectionSource);

            createRemoteRecorders(sqLiteDatabase, connectionSource);
        } else if (oldVersion == 12) {

            createRemoteRecorders(sqLiteDatabase, connectionSource);
        }

        // This runs after every branch, and with VERSION 13 both version tests pass. Example: a
        // version 9 upgrade with no stored uid drops Recorders, the SELECT here fails, the check
        // returns false, and the table is recreated.
        if (newVersion >= 10 && !(checkColumnExists(sqLiteDatabase, "Recorders", "recordId"))) {

            Logger.debug("不存在 recordId");

            //重建表
            rebuildRecorders(sqLiteDatabase, connectionSource);
        }

        if (newVersion >= 11 && !(checkColumnExists(sqLiteDatabase, "Messages", "user_id"))) {

            Logger.debug("不存在 Messages");

            // onCreate only creates absent tables, so this fills in a missing Messages table. An
            // existing Messages table is left as it is.
            onCreate(sqLiteDatabase, connectionSource);
        }
    }

    /**
     * 重建recorders 表
     */
    private void rebuildRecorders(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        //删除
        dropRecorders(sqLiteDatabase, connectionSource);
        //重建
        try {
            TableUtils.createTableIfNotExists(connectionSource, Recorders.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 给表增加字段
     */
    private void addRecorderColumns(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        // The preference defaults to 0, which is read as no known user.
        int uId = PrefsUtils.getInt(context, "uid", 0);
        if (uId != 0) {
            // The default puts the stored uid on every existing row; with uid 42, each old
            // recording gets uId 42.
            sqLiteDatabase.execSQL("ALTER TABLE Recorders ADD COLUMN uId INTEGER default " + uId);
            sqLiteDatabase.execSQL("ALTER TABLE Recorders ADD COLUMN shareUrl TEXT default null");
            sqLiteDatabase.execSQL("ALTER TABLE Recorders ADD COLUMN title TEXT default null");
            sqLiteDatabase.execSQL("ALTER TABLE Recorders ADD COLUMN recordId TEXT default 0");
        } else {
            // With no uid the table is only dropped here. onUpgrade's recordId check recreates it
            // later.
            dropRecorders(sqLiteDatabase, connectionSource);
        }
    }

    /**
     * 创建消息表
     */
    private void createMessages(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, Messages.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void createRecordFood(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, RecordFood.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void createRemoteRecorders(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {

        // This runs before the table is created, and it still runs if that create then fails.
        RecordsDaoHelper.updataRecordDownload(context);

        try {
            TableUtils.createTableIfNotExists(connectionSource, RemoteRecorders.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除所有的表
     */
    public void dropAllTables(ConnectionSource connectionSource) {
        dropTable(connectionSource, EquipmentInfo.class);

        dropTable(connectionSource, Recorders.class);

        dropTable(connectionSource, FetalRecord.class);

        dropTable(connectionSource, NewsChannelInfo.class);

        dropTable(connectionSource, NewsInfo.class);

        dropTable(connectionSource, CircleSubscribe.class);

        dropTable(connectionSource, TemperatureInfo.class);

        //缓存数据表
        dropTable(connectionSource, JsonCache.class);
    }

    /**
     * 删除表
     */
    private <T, ID> void dropTable(ConnectionSource connectionSource, Class<T> mClass) {
        try {
            // ignoreErrors is true, so a table that does not exist causes no failure.
            TableUtils.dropTable(connectionSource, mClass, true);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除 Recorders 表
     */
    public void dropRecorders(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            TableUtils.dropTable(connectionSource, Recorders.class, true);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查表字段是否存在
     *
     * @param tableName  表名
     * @param columnName 列名
     */
    private boolean checkColumnExists(SQLiteDatabase db, String tableName, String columnName) {
        Cursor cursor = null;
        boolean result = false;
        try {
            // LIMIT 0 returns no rows, but the cursor still has the column names, so the column
            // can be found without reading any data.
            String Str = "SELECT * FROM " + tableName + " LIMIT 0";
            cursor = db.rawQuery(Str, null);
            if (cursor != null && cursor.getColumnIndex(columnName) != -1) {
                result = true;
            }
        } catch (Exception e) {
            // Any error, such as a missing table, gives false, and the finally block still closes
            // the cursor.
            Logger.error("checkColumnExists1..." + e.getMessage());
            return result;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }
}
