/*
 * Stores custom alarms through a content provider and keeps one system alarm armed for the
 * earliest upcoming enabled row. Saving, updating and enabling or disabling all write the row
 * first and then call scheduleNextAlarm. scheduleNextAlarm scans the enabled rows through
 * getNextAlarm, disables one-shot rows whose time has passed, and then either arms an RTC_WAKEUP
 * broadcast through setAlert or clears it through cancelAlert. Both paths broadcast ALARM_CHANGED
 * and write the next-alarm text into system settings. Trigger times come from computeAlarmTime,
 * which keeps a stored one-shot time or derives the next hour and minute occurrence, shifted by
 * the repeat days.
 */
package com.daltalix.fhrinstruments.alarm;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Log;

import java.util.Calendar;
import java.util.List;

public class AlarmScheduler2 {


    // 保存自定义闹铃到数据库
    public static long saveAlarm(Context context, Alarm alarm) {
        // toValues runs first because, for a non-repeating alarm, it fills alarm.time on the
        // object, so the stored row and the returned time agree.
        ContentValues values = toValues(alarm);
        ContentResolver resolver = context.getContentResolver();
        // 插入数据到数据库返回uri
        Uri uri = resolver.insert(AlarmColumns.CONTENT_URI, values);
        // 获取该闹铃的 id
        alarm.id = (int) ContentUris.parseId(uri);
        // 计算该自定义闹钟什么时候响
        long timeInMillis = computeAlarmTime(alarm);
        if (alarm.enabled) {
        }
        // Rescheduling looks at every enabled row, so the armed system alarm may belong to a
        // different alarm than the one just saved.
        scheduleNextAlarm(context);
        return timeInMillis;
    }


    /**
     * 从查询当前可用的闹钟
     *
     * @param contentResolver app内容管理者
     * @return 查询的数据库游标
     */
    private static Cursor queryEnabledAlarms(ContentResolver contentResolver) {
        // No sort order is given; getNextAlarm picks the minimum itself.
        return contentResolver.query(
                AlarmColumns.CONTENT_URI,
                AlarmColumns.PROJECTION,
                "enabled=1",
                null,
                null);
    }


    /**
     * 组装 我们的闹钟实体成 数据库信息
     *
     * @param alarm 自定义封装的闹钟实体
     * @return contentValues
     */
    private static ContentValues toValues(Alarm alarm) {
        // Capacity 8 matches the eight columns put below.
        ContentValues values = new ContentValues(8);
        // 不重复的话，直接计算闹钟时间
        if (!alarm.daysOfWeek.isRepeating()) {
            // This mutates the alarm: a one-shot alarm with time 0 gets its next occurrence, and a
            // non-zero time is kept; repeating alarms keep whatever time they carry.
            alarm.time = computeAlarmTime(alarm);
        }
        // 保存该闹钟是否再使用
        values.put("enabled", alarm.enabled ? 1 : 0);
        // 保存时分
        values.put("hour", alarm.hour);
        values.put("minutes", alarm.minutes);
        values.put("alarmtime", alarm.time);
        values.put("daysofweek", alarm.daysOfWeek.getBits());
        values.put("vibrate", alarm.vibrate);
        values.put("message", alarm.label);
        // A null alert is stored as the literal "silent".
        values.put("alert", alarm.alert == null ? "silent" : alarm.alert.toString());
        return values;
    }


    /**
     * 根据id从数据库取得该闹钟数据
     *
     * @param contentResolver
     * @param alarmId
     * @return
     */
    public static Alarm loadAlarm(ContentResolver contentResolver, int alarmId) {
        Uri uri = ContentUris.withAppendedId(AlarmColumns.CONTENT_URI, alarmId);
        // Returns null when the cursor is null or the id has no row.
        Cursor cursor = contentResolver.query(uri, AlarmColumns.PROJECTION, null, null, null);
        Alarm alarm = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                alarm = new Alarm(cursor);
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }
        return alarm;
    }


    // 更新闹钟数据，重新变成数据库信息
    public static long updateAlarm(Context context, Alarm alarm) {
        // Same sequence as saveAlarm, but it updates the existing row alarm.id instead of
        // inserting one.
        ContentValues values = toValues(alarm);
        ContentResolver resolver = context.getContentResolver();
        resolver.update(ContentUris.withAppendedId(AlarmColumns.CONTENT_URI, alarm.id), values, null, null);
        long timeInMillis = computeAlarmTime(alarm);
        scheduleNextAlarm(context);
        return timeInMillis;
    }

    /**
     * @param context 上下文
     * @param id      闹钟ID
     * @param enabled 设置是启用还是禁用闹铃
     */
    public static void setAlarmEnabled(Context context, int id, boolean enabled) {
        // An id of -1 means no alarm and does nothing; an unknown id loads null, which
        // applyAlarmEnabled ignores, but rescheduling still runs.
        if (id != -1) {
            Alarm alarm = loadAlarm(context.getContentResolver(), id);
            applyAlarmEnabled(context, alarm, enabled);
            scheduleNextAlarm(context);
        }
    }

    /**
     * 设置是否启用
     *
     * @param context 上下文
     * @param alarm   自定义的实体
     * @param enabled 是否启用
     */
    private static void applyAlarmEnabled(Context context, Alarm alarm, boolean enabled) {
        if (alarm != null) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues(2);
            values.put("enabled", enabled ? 1 : 0);
            // 如果是启用状态，则将时间去解析，否则就是取消该闹钟
            if (enabled) {
                Log.e("\u6253\u5f00\u95f9\u949f alarmId", "=============: " + alarm.id);
                // 再次设置某个闹钟，如果重复则将时间设置为 0
                long time = alarm.daysOfWeek.isRepeating() ? 0 : computeAlarmTime(alarm);
                values.put("alarmtime", time);
            } else {
                Log.e("\u5173\u95ed\u95f9\u949f alarmId", "=============: " + alarm.id);
                // The status bar notification uses the alarm id as its notification id.
                cancelNotification(context, alarm.id);
            }
            // Only the enabled and alarmtime columns are changed; the other columns keep their
            // values.
            resolver.update(ContentUris.withAppendedId(AlarmColumns.CONTENT_URI, alarm.id), values, null, null);
        }
    }


    /**
     * 取得下一个闹钟是什么时间
     *
     * @param context 上下文
     * @return 返回下一个将要启用的闹钟
     */
    // 从数据库取得 下一个闹钟是什么时间
    public static Alarm getNextAlarm(Context context) {
        // 创建内容解析器
        ContentResolver resolver = context.getContentResolver();
        // 定义一个最大的值
        long min_time = Long.MAX_VALUE;
        // 当前时间的毫秒数
        long now = System.currentTimeMillis();
        Cursor cursor = queryEnabledAlarms(resolver);
        Alarm alarm = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    Alarm item = new Alarm(cursor);
                    // A time of 0 marks a repeating row; its next occurrence is computed in memory
                    // only and is not written back.
                    if (item.time == 0) {
                        item.time = computeAlarmTime(item);
                    } else if (item.time < now) {
                        // 已过期的闹钟直接禁用
                        applyAlarmEnabled(context, item, false);
                        // In a do-while, continue jumps to the moveToNext condition, so the cursor
                        // still advances; the expired row is disabled in the database while the
                        // cursor is open.
                        continue;
                    }
                    // The strict comparison keeps the first row on ties; for example, rows at
                    // 08:00 and 07:30 tomorrow select 07:30.
                    if (item.time < min_time) {
                        min_time = item.time;
                        alarm = item;
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        // Null when no enabled alarm lies in the future.
        return alarm;
    }

    /**
     * Call after any change to alarm rows; this turns the database state into the single armed
     * system alarm.
     */
    public static void scheduleNextAlarm(Context context) {
        Alarm alarm = getNextAlarm(context);
        if (alarm != null) {
            setAlert(context, alarm, alarm.time);
        } else {
            cancelAlert(context);
        }
    }


    private static void setAlert(Context context, Alarm alarm, long time) {
        // 初始化闹钟
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Log.v("\u5065\u5eb7\u63d0\u9192====", "\u4e0b\u4e00\u4e2a\u95f9\u949f ** setAlert id " + alarm.id + " atTime " + time);
        // 到时间后发送闹钟广播
        Intent intent = new Intent("com.daltalix.fhrinstruments.alarm.ALARM_ALERT");
        intent.putExtra("intent.extra.alarm", alarm);
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending broadcast for the
        // same action, so only one trigger is armed at a time.
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // RTC_WAKEUP takes wall-clock milliseconds and wakes the device when the alarm fires.
        am.set(AlarmManager.RTC_WAKEUP, time, sender);
        broadcastAlarmChanged(context, true);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // 保存下一个闹钟的时间文字
        saveNextAlarmText(context, formatAlarmTime(context, c));
    }

    /**
     * 取消闹钟
     *
     * @param context 上下文
     */
    static void cancelAlert(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Cancelling needs a PendingIntent that matches the armed one, meaning the same action and
        // request code 0; extras do not take part in that match.
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, new Intent("com.daltalix.fhrinstruments.alarm.ALARM_ALERT"), PendingIntent.FLAG_CANCEL_CURRENT);
        am.cancel(sender);
        broadcastAlarmChanged(context, false);
        // An empty string clears the next-alarm text.
        saveNextAlarmText(context, "");
    }

    /**
     * 取消通知，也就是取消到状态栏上显示的铃声图标
     *
     * @param context 上下文
     * @param id      id
     */
    private static void cancelNotification(Context context, int id) {
        if (id != -1) {
            NotificationManager manager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(id);
        }
    }

    /**
     * 发送广播 提醒闹钟设置已改变
     *
     * @param context  上下文
     * @param isShow 是否设置了闹钟
     */
    private static void broadcastAlarmChanged(Context context, boolean isShow) {
        Intent alarmChanged = new Intent("android.intent.action.ALARM_CHANGED");
        alarmChanged.putExtra("alarmSet", isShow);
        context.sendBroadcast(alarmChanged);
    }


    /**
     * 计算闹钟下一次响铃的时间
     *
     * @param alarm 自定义闹钟实体
     * @return 响铃时间的毫秒数
     */
    private static long computeAlarmTime(Alarm alarm) {
        // 设置了时间的单次闹钟在那个时间响，已过的不再响
        if (!alarm.daysOfWeek.isRepeating() && alarm.time != 0) {
            return alarm.time;
        }
        return computeNextCalendar(alarm).getTimeInMillis();
    }

    /**
     * 根据闹钟的时分和重复日计算下一次响铃的日历
     *
     * @param alarm 自定义闹钟实体
     * @return 下一次响铃的 {@link Calendar}
     */
    private static Calendar computeNextCalendar(Alarm alarm) {
        final int hour = alarm.hour;
        final int minute = alarm.minutes;
        final RepeatDays repeatDays = alarm.daysOfWeek;
        // 获取当前日历作为参考点
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        // 得到当前时间的 小时 和 时间
        int nowHour = now.get(Calendar.HOUR_OF_DAY);
        int nowMinute = now.get(Calendar.MINUTE);
        // 如果闹钟和每天的当前时间相同或者时间已过了，就加一天
        if (hour < nowHour || hour == nowHour && minute <= nowMinute) {
            // Adding to DAY_OF_YEAR rolls over month and year boundaries.
            now.add(Calendar.DAY_OF_YEAR, 1);
        }
        // 设置以上 小时和分钟的时间为我们闹钟应该响的时间
        now.set(Calendar.HOUR_OF_DAY, hour);
        now.set(Calendar.MINUTE, minute);
        // 设置秒和毫秒的时间都应该是 0
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        // 距下一个重复日还差的天数
        int addDays = repeatDays.daysUntilNext(now);
        // Only a positive count moves the date; zero or less keeps the candidate day.
        if (addDays > 0) {
            now.add(Calendar.DAY_OF_WEEK, addDays);
        }
        return now;
    }


    private static String formatAlarmTime(Context context, Calendar time) {
        // 获取是24小时制还是12小时来确定文字显示的是上下午还是 几点的基本知识
        String base = is24HourFormat(context) ? "E k:mm" : "E h:mm aa";
            return time == null ? "" : (String) DateFormat.format(base, time);
    }


    /**
     * 把下一个闹钟的时间文字写入系统设置
     *
     * @param context 上下文
     * @param timeStr
     */
    static void saveNextAlarmText(Context context, String timeStr) {
        // The next-alarm text is written to the NEXT_ALARM_FORMATTED system setting, which can be
        // read outside this app.
        Settings.System.putString(context.getContentResolver(), Settings.System.NEXT_ALARM_FORMATTED, timeStr);
    }

    /**
     * 判断当前是否设置的24小时格式
     *
     * @param context 上下文
     * @return 是否是24小时
     */
    static boolean is24HourFormat(final Context context) {
        return android.text.format.DateFormat.is24HourFormat(context);
    }

    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * 取消通知，并停止闹钟服务
     *
     * @param context 上下文
     * @param id      闹钟id
     */
    public static void dismissAlarm(Context context, int id) {
        if (id != -1) {
            getNotificationManager(context).cancel(id);
            // The intent is explicit through setClass, so the AlarmKlaxon service is stopped
            // regardless of the action.
            context.stopService(new Intent("com.daltalix.fhrinstruments.alarm.ALARM_ALERT").setClass(context, AlarmKlaxon.class));
        }
    }

    public static boolean isAppForeground(Context context) {
        boolean ret = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is fetched, and the app counts as foreground when that task's top
        // activity belongs to this package.
        List<ActivityManager.RunningTaskInfo> task = am.getRunningTasks(1);
        if (!task.isEmpty()) {
            ComponentName topActivity = task.get(0).topActivity;
            if (topActivity.getPackageName().equals(context.getPackageName())) {
                ret = true;
                Log.e("\u524d\u53f0==============", "====================");
            } else {
                Log.e("\u540e\u53f0==============", "====================");
            }
        }
        return ret;
    }

}
