/*
 * Builds Alarm records and passes them to AlarmScheduler2 to save or update. Each alarm's id is
 * then stored under a preference key chosen by its label; the enable methods here and
 * AlarmReceiver look alarms up through these keys. initDefaultAlarms runs once, guarded by
 * ALARM_BOOLEAN, and seeds labels, clock strings and six repeating meal alarms. The enable methods
 * write group flags that AlarmReceiver's meal matching reads. buildAlarmIntent chooses which
 * screen a reminder opens.
 */
package com.daltalix.fhrinstruments.alarm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.health.activity.AlarmAntenatalActivity_;
import com.daltalix.fhrinstruments.health.activity.AlarmFoodActivity_;
import com.daltalix.fhrinstruments.health.activity.HealthHomeActivity_;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.util.PrefsUtils;

/**
 * Creates the default health reminders, switches them on and off
 * and builds the intents that open their screens.
 */
public class AlarmScheduler {
	
	public static Activity activity;
	
	public static boolean alertShowing=false;
	
	/**
	 * Passes time 0, meaning the alarm carries no specific time.
	 */
	public static void createAlarm(Context mContext,boolean isRepeat ,int alarmId,
			int hour,int minutes,String label){
		createAlarm(mContext, isRepeat, alarmId, hour, minutes, 0, label);
	}

	/**
	 * A one-shot reminder with a time rings at that time (its day and hour); without one, at the
	 * next hour:minutes.
	 */
	public static void createAlarm(Context mContext,boolean isRepeat ,int alarmId,
			int hour,int minutes,long time,String label){
		Alarm alarm = new Alarm();
		alarm.id=alarmId;
		alarm.time=time;
		alarm.enabled = true;
		alarm.hour = hour;
		alarm.minutes = minutes;
		alarm.label=label;
		alarm.vibrate=true;
	    // 127 is binary 1111111, which sets all seven day bits, Monday through Sunday. 0 sets no
	    // day, so isRepeating is false and AlarmReceiver disables the alarm after it fires.
	    if (isRepeat) {
	        // every day of the week
	        alarm.daysOfWeek = new RepeatDays(127);
	    } else {
	        alarm.daysOfWeek = new RepeatDays(0);
	    }
	    
	    // An id of -1 marks a new alarm; any other id updates an existing one. saveAlarmId then
	    // stores alarm.id as it stands after that call.
	    if (alarm.id == -1) {
    	    	Logger.error(alarm.id+" 添加闹钟  是否重复？"+isRepeat);
            AlarmScheduler2.saveAlarm(mContext, alarm);
        } else {
	    	Logger.error(alarm.id+" 修改已有闹钟  是否重复？"+isRepeat);
            AlarmScheduler2.updateAlarm(mContext, alarm);
        }
	    
	    saveAlarmId(mContext,alarm.id,label);
	}
	
	/**
	 * Each label is compared with the string stored under the preference key of the same text;
	 * initDefaultAlarms seeds every such key with itself. The first match wins. A label that
	 * matches no key stores nothing but is still logged.
	 */
	private static void saveAlarmId(Context mContext,int id,String label){
		if(PrefsUtils.getString(mContext, "今天要去做产检了哦").equals(label)){
			PrefsUtils.putInt(mContext, "ALARM_ANTENATAL_ID_1", id);
		}else if(PrefsUtils.getString(mContext, "明天要去做产检了哦").equals(label)){
			PrefsUtils.putInt(mContext, "ALARM_ANTENATAL_ID_2", id);
		}else if(PrefsUtils.getString(mContext, "你的早餐时间到啦").equals(label)){
			PrefsUtils.putInt(mContext, "ALARM_BREAKFAST_ID", id);
		}else if(PrefsUtils.getString(mContext, "早上加餐时间到啦").equals(label)){
			PrefsUtils.putInt(mContext, "ALARM_ADD_BREAKFAST_ID", id);
		}else if(PrefsUtils.getString(mContext, "你的午餐时间到啦").equals(label)){
			PrefsUtils.putInt(mContext, "ALARM_LUNCH_ID", id);
		}else if(PrefsUtils.getString(mContext, "中午加餐时间到啦").equals(label)){
			PrefsUtils.putInt(mContext, "ALARM_ADD_LUNCH_ID", id);
		}else if(PrefsUtils.getString(mContext, "你的晚餐时间到啦").equals(label)){
			PrefsUtils.putInt(mContext, "ALARM_DINNER_ID", id);
		}else if(PrefsUtils.getString(mContext, "晚上加餐时间到啦").equals(label)){
			PrefsUtils.putInt(mContext, "ALARM_ADD_DINNER_ID", id);
		}
		Logger.error("存储alarmid="+id+" label"+label);
	}
	
	/**
	 * ALARM_BOOLEAN is set at once, so seeding happens only the first time. The label strings must
	 * be stored before the createAlarm calls below, because saveAlarmId compares against them to
	 * decide which id key to write. The clock strings use the same hours as the createAlarm
	 * arguments, for example "8:00" with hour 8 and minute 0.
	 */
	public static void initDefaultAlarms(Context mContext){
		if(!PrefsUtils.getBoolean(mContext, "ALARM_BOOLEAN")){
			Log.e("==============", "设置默认健康提醒时间");
			PrefsUtils.putBoolean(mContext, "ALARM_BOOLEAN", true);
			PrefsUtils.putBoolean(mContext, "ALARM_FOOD_BOOLEAN", true);
			PrefsUtils.putBoolean(mContext, "ALARM_ADD_FOOD_BOOLEAN", true);
			PrefsUtils.putString(mContext, "今天要去做产检了哦", "今天要去做产检了哦");
			PrefsUtils.putString(mContext, "明天要去做产检了哦", "明天要去做产检了哦");
			PrefsUtils.putString(mContext, "你的早餐时间到啦", "你的早餐时间到啦");
			PrefsUtils.putString(mContext, "早上加餐时间到啦", "早上加餐时间到啦");
			PrefsUtils.putString(mContext, "你的午餐时间到啦", "你的午餐时间到啦");
			PrefsUtils.putString(mContext, "中午加餐时间到啦", "中午加餐时间到啦");
			PrefsUtils.putString(mContext, "你的晚餐时间到啦", "你的晚餐时间到啦");
			PrefsUtils.putString(mContext, "晚上加餐时间到啦", "晚上加餐时间到啦");
			
			PrefsUtils.putString(mContext, "ALARM_BREAKFAST_TIME", "8:00");
			PrefsUtils.putString(mContext, "ALARM_ADD_BREAKFAST_TIME", "10:00");
			PrefsUtils.putString(mContext, "ALARM_LUNCH_TIME", "12:00");
			PrefsUtils.putString(mContext, "ALARM_ADD_LUNCH_TIME", "15:00");
			PrefsUtils.putString(mContext, "ALARM_DINNER_TIME", "18:00");
			PrefsUtils.putString(mContext, "ALARM_ADD_DINNER_TIME", "20:00");
			
			createAlarm(mContext,true,-1,8,0,"你的早餐时间到啦");
			createAlarm(mContext,true,-1,10,0,"早上加餐时间到啦");
			createAlarm(mContext,true,-1,12,0,"你的午餐时间到啦");
			createAlarm(mContext,true,-1,15,0,"中午加餐时间到啦");
			createAlarm(mContext,true,-1,18,0,"你的晚餐时间到啦");
			createAlarm(mContext,true,-1,20,0,"晚上加餐时间到啦");
			// This also toggles the two antenatal ids read from preferences; no antenatal alarm is
			// created in this method.
			setAllAlarmsEnabled(mContext,true);
		}
	}
	/**
	 * Writes the flag that AlarmReceiver's meal matching reads, then toggles the breakfast, lunch
	 * and dinner alarms by their stored ids.
	 */
	public static void setFoodAlarmsEnabled(Context mContext,boolean boo){
		PrefsUtils.putBoolean(mContext, "ALARM_FOOD_BOOLEAN", boo);
		AlarmScheduler2.setAlarmEnabled(mContext, PrefsUtils.getInt(mContext, "ALARM_BREAKFAST_ID"), boo);
		AlarmScheduler2.setAlarmEnabled(mContext, PrefsUtils.getInt(mContext, "ALARM_LUNCH_ID"), boo);
		AlarmScheduler2.setAlarmEnabled(mContext, PrefsUtils.getInt(mContext, "ALARM_DINNER_ID"), boo);
	}
	
	public static void setAddFoodAlarmsEnabled(Context mContext,boolean boo){
		PrefsUtils.putBoolean(mContext, "ALARM_ADD_FOOD_BOOLEAN", boo);
		AlarmScheduler2.setAlarmEnabled(mContext, PrefsUtils.getInt(mContext, "ALARM_ADD_BREAKFAST_ID"), boo);
		AlarmScheduler2.setAlarmEnabled(mContext, PrefsUtils.getInt(mContext, "ALARM_ADD_LUNCH_ID"), boo);
		AlarmScheduler2.setAlarmEnabled(mContext, PrefsUtils.getInt(mContext, "ALARM_ADD_DINNER_ID"), boo);
	}
	
	/**
	 * Unlike the meal groups, no enable flag is written for the antenatal reminders.
	 */
	public static void setAntenatalAlarmsEnabled(Context mContext,boolean boo){
		AlarmScheduler2.setAlarmEnabled(mContext, PrefsUtils.getInt(mContext, "ALARM_ANTENATAL_ID_1"), boo);
		AlarmScheduler2.setAlarmEnabled(mContext, PrefsUtils.getInt(mContext, "ALARM_ANTENATAL_ID_2"), boo);
	}
	
	public static void setAllAlarmsEnabled(Context mContext,boolean boo){
		setAntenatalAlarmsEnabled(mContext, boo);
		setFoodAlarmsEnabled(mContext, boo);
		setAddFoodAlarmsEnabled(mContext, boo);
	}
	
    /**
     * Antenatal labels open AlarmAntenatalActivity_; all other labels take the user-dependent
     * branch. Building the intent for the same-day antenatal label also clears
     * ALARM_ANTENATAL_BOOLEAN, so merely building it, for example for a notification, has that
     * effect. Both branches add the alarm id and use CLEAR_TOP together with NEW_TASK.
     */
    public static Intent buildAlarmIntent(Context context, Alarm alarm) {
        if("今天要去做产检了哦".equals(alarm.label) || "明天要去做产检了哦".equals(alarm.label)){
        		Intent mIntent = new Intent(context, AlarmAntenatalActivity_.class);
        		if(alarm.label.equals("今天要去做产检了哦")){
        			PrefsUtils.putBoolean(context, "ALARM_ANTENATAL_BOOLEAN", false);
        		}
        		mIntent.putExtra("alarm_id", alarm.id);
        		mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        		return mIntent;
        }else{
        	Intent mIntent;
        	// The screen depends on MyApp_.getInstance().getUserInfo(). Null leads to AlarmFoodActivity_; otherwise
        	// HealthHomeActivity_ opens with its hospitalId.
        	if(MyApp_.getInstance().getUserInfo()==null){
        		mIntent = new Intent(context, AlarmFoodActivity_.class);
        	}else{
        		mIntent = new Intent(context, HealthHomeActivity_.class);
        		mIntent.putExtra("hospitalId", MyApp_.getInstance().getUserInfo().hospitalId);
        	}
        	mIntent.putExtra("alarm_id", alarm.id);
        	mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        	return mIntent;
        }
    }

}
