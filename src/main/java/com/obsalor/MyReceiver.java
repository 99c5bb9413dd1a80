/*
 * Receives push-service broadcasts and handles each by its action: registration ids, rich-push
 * callbacks and connection changes are only logged, and custom messages become local
 * notifications. For arriving notifications, the JSON extra is parsed into a PushInfo, and its
 * type decides which in-app broadcasts are sent and whether a Messages row is stored. For opened
 * notifications, the same type chooses the activity to start, and type 19 also deletes its stored
 * row. saveMessage and deleteMessages both get their DAO from getMessagesDao, then release the
 * ORMLite helper that call acquired.
 */
package com.obsalor;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.util.SparseArray;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.RemoteMonitor.activity.RemoteMonitorReportActivity_;
import com.daltalix.fhrinstruments.activity.MsgDetialActivity_;
import com.daltalix.fhrinstruments.angle.activity.AdvisoryDetailActivity;
import com.daltalix.fhrinstruments.angle.activity.AdvisoryDetailActivity_;
import com.daltalix.fhrinstruments.angle.activity.CommonWebActivity_;
import com.daltalix.fhrinstruments.angle.activity.SpringActivity_;
import com.daltalix.fhrinstruments.bean.db.Messages;
import com.daltalix.fhrinstruments.bean.response.PushInfo;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.builtalbum.activity.BuiltAlbumActivity_;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.clazz.activity.VideoDetailActivity_;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.myinfo.premium.activity.MyMessageListActivity_;

import java.sql.SQLException;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	
	/**
	 * Action of the broadcast fired when a custom-message notification is tapped; the message text
	 * travels with it under the "msg" extra.
	 */
	private String pushAction="com.daltalix.fhrinstruments.push";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.d("JPush", "[MyReceiver] onReceive - " + intent.getAction()
				+ ", extras: " + extrasToString(bundle));

		// Calling equals on the constant means a null action cannot throw; it falls through to the
		// final else and is logged as unhandled.
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle
					.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d("JPush", "[MyReceiver] 接收Registration Id : " + regId);

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
				.getAction())) {
			Log.d("JPush",
					"[MyReceiver] 接收到推送下来的自定义消息: "
							+ bundle.getString(JPushInterface.EXTRA_MESSAGE));
			// showPushMessage does nothing for a null message, so an empty custom push produces no
			// notification.
			showPushMessage(bundle.getString(JPushInterface.EXTRA_MESSAGE),context);

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
				.getAction())) {
			Log.d("JPush", "[MyReceiver] 接收到推送下来的通知");
			Log.d("JPush",
					"[MyReceiver] 接收到推送下来的通知的ID: "
							+ bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
			// System notification id of the arriving notification; it is stored with the advisory
			// or message so the notification can be matched to that record.
			int id=bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			PushInfo info=parsePushInfo(bundle.getString(JPushInterface.EXTRA_EXTRA));
			if(info!=null){
				// Types 1 and 10 both announce an advisory update, and type 10 also sets "tag".
				// The SparseArray holds one pair: advisory 42 shown as notification 7 becomes
				// {42→7}, appended to the application's list.
				if(info.type==1||info.type==10){
					Intent newIntent=new Intent();
					newIntent.setAction(AdvisoryDetailActivity.ADVISORY_UPDATE_ACTION);
					newIntent.putExtra("problem_id", info.id);
					if(info.type==10){
						newIntent.putExtra("tag", true);
					}
					context.sendBroadcast(newIntent);
					SparseArray<Integer> array=new SparseArray<Integer>();
					array.put(info.id, id);
					MyApp_.getInstance().advisoryNotificationIds.add(array);
				}else if(info.type==14){
					context.sendBroadcast(new Intent("com.daltalix.fhrinstruments.newmessage")
							.putExtra("show", true));
				}else if(info.type==15){
					// Types 15, 13 and 19 insert a Messages row before the newnews broadcast, so
					// the row already exists when the broadcast is sent.
					saveMessage(info, id, context);
					context.sendBroadcast(new Intent("com.daltalix.fhrinstruments.newnews")
							.putExtra("type", info.type));
				}else if(info.type==13){
					saveMessage(info, id, context);
					context.sendBroadcast(new Intent("com.daltalix.fhrinstruments.newnews")
					.putExtra("type", info.type));
					// Only type 13 also records its notification id on the application object;
					// opening a type 13 notification starts no screen.
					MyApp_.getInstance().setNotificationId(id);
				}else if(info.type==12){
				}else if(info.type==19){
					saveMessage(info, id, context);
					context.sendBroadcast(new Intent("com.daltalix.fhrinstruments.newnews")
					.putExtra("type", info.type));
				}
			}
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
				.getAction())) {
			Log.d("JPush", "[MyReceiver] 用户点击打开了通知");

			// Parsed the same way as on arrival; a null or malformed extra gives null, and the tap
			// then does nothing.
			PushInfo info=parsePushInfo(bundle.getString(JPushInterface.EXTRA_EXTRA));
			if(info!=null){
				Intent i =null;
				// Each type picks one target activity and its extras. i stays null for type 13,
				// and for unlisted types when spring is disabled, and then no activity is started.
				if(info.type==0){
					i=new Intent(context, MsgDetialActivity_.class);
					i.putExtra("msg_id", info.id);
				}else if(info.type==1||info.type==10){
					i = new Intent(context, AdvisoryDetailActivity_.class);
					i.putExtra("id", info.id);
					if(info.type==10){
						i.putExtra("tag", true);
					}
				}else if(info.type==2){
					i = new Intent(context, VideoDetailActivity_.class);
					i.putExtra("id", info.id);
				}else if(info.type==11){
					i = new Intent(context, CommonWebActivity_.class);
					i.putExtra("id", info.id);
					i.putExtra("isCommunication", true);
					i.putExtra("type", info.type);
				}else if(info.type==12){
					i = new Intent(context, BuiltAlbumActivity_.class);
					i.putExtra("id", info.id);
				}else if(info.type==13){
					// 不打开页面
				}else if(info.type==14){
					i = new Intent(context, MyMessageListActivity_.class);
					i.putExtra("id", info.id);
					// Sends the newmessage broadcast with show=false, the opposite value from the
					// arrival branch.
					context.sendBroadcast(new Intent("com.daltalix.fhrinstruments.newmessage")
					.putExtra("show", false));
				}else if(info.type==15){
					i = new Intent(context, RemoteMonitorReportActivity_.class);
					i.putExtra("id", info.id);
					context.sendBroadcast(new Intent("com.daltalix.fhrinstruments.newnews")
					.putExtra("type", info.type));
				}else if(info.type==16){
					//心电报告单
					i = new Intent(context, CommonWebActivity_.class);
					i.putExtra("id", info.id);
					i.putExtra("type", info.type);
					i.putExtra("title", "心电报告单");
					i.putExtra("isNeedShare", false);
				}else if(info.type==17){
					i = new Intent(context, CommonWebActivity_.class);
					i.putExtra("id", info.id);
					i.putExtra("isCommunication", true);
					i.putExtra("type", info.type);
					i.putExtra("isNeedShare", false);
				}else if(info.type==19){
					i = new Intent(context, CommonWebActivity_.class);
					i.putExtra("id", info.id);
					i.putExtra("type", info.type);
					i.putExtra("isNeedShare", false);
					// Opening a type 19 notification deletes its stored rows, matched by user,
					// type and message id, before announcing newnews.
					deleteMessages(info, context);
					context.sendBroadcast(new Intent("com.daltalix.fhrinstruments.newnews")
					.putExtra("type", info.type));
				}else{
					// Types with no branch of their own fall back to SpringActivity_, but only
					// while the application reports spring as enabled.
					if(MyApp_.getInstance().isSpringEnabled()){
						i = new Intent(context, SpringActivity_.class);
					}
				}
				if(i!=null){
					// "push"=true marks the launch as coming from a notification. NEW_TASK is
					// required because a receiver's context is not an Activity; CLEAR_TOP removes
					// activities above an existing instance of the target.
					i.putExtra("push", true);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(i);
				}
			}
			
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent
				.getAction())) {
			Log.d("JPush",
					"[MyReceiver] 用户收到到RICH PUSH CALLBACK: "
							+ bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// Defaults to false when the extra is missing.
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.e("JPush", "[MyReceiver]" + intent.getAction() 
					+ " connected state change to " + connected);
		}else {
			Log.d("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String extrasToString(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			// The notification id and connection state are stored as int and boolean, so they need
			// typed getters. Other keys are read as strings, and a non-string value logs as null.
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
	
	// 为自定义消息创建一次性的广播 PendingIntent
	private void showPushMessage(String msg,Context context){
		if (msg != null) {
			// One value serves as both PendingIntent request code and notification id;
			// PendingIntents that differ in request code are distinct, so each keeps its own "msg"
			// extra.
			int reqCode=MyApp_.getInstance().getRequestCode();
			Log.i("JPush","notiy push msg");
			Logger.debug("------------>"+this);
			Intent mIntent = new Intent(pushAction);
			mIntent.putExtra("msg", msg);
			// FLAG_ONE_SHOT lets the PendingIntent fire only once.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, reqCode, mIntent, PendingIntent.FLAG_ONE_SHOT );
			showNotification(context, pendingIntent, msg, reqCode, true);
		}
	}
	/**
	 * Posts a notification titled with the app name, showing msg, and firing pendingIntent when
	 * tapped; isAuto controls whether a tap dismisses it. flag is the notification id: posting
	 * again with the same flag replaces the earlier notification, and cancelNotification(flag)
	 * removes it.
	 */
	public static void showNotification(Context context,PendingIntent pendingIntent,String msg,int flag,boolean isAuto){
		NotificationManager nm = (NotificationManager)context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = new NotificationCompat.Builder(context).setContentIntent(pendingIntent)
				.setSmallIcon(R.drawable.ic_launcher)
				.setWhen(System.currentTimeMillis()).setAutoCancel(isAuto)
				.setContentTitle(context.getString(R.string.app_name)).setContentText(msg).build();
		// The defaults are ORed onto the built notification, so sound, vibration and lights are
		// added to whatever defaults the builder already set.
		n.defaults |= Notification.DEFAULT_SOUND;
		n.defaults |= Notification.DEFAULT_VIBRATE;
		n.defaults |= Notification.DEFAULT_LIGHTS;
		Logger.debug("FLAG_NOTICE_ID--->"+flag);
		nm.notify(flag, n);
	}
	public static void cancelNotification(Context context,int flag){
		NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(flag);
	}
	/**
	 * Any exception, including malformed JSON, is logged and yields null; Gson also returns null
	 * for null input, so callers only need one null check.
	 */
	private PushInfo parsePushInfo(String str){
		PushInfo result=null;
		try {
			Gson gson=new Gson();
			result=gson.fromJson(str, PushInfo.class);
		} catch (Exception e) {
			Logger.error("解析推送报错", e);
		}
		return result;
	}
	
	/**
	 * Each call acquires the shared ORMLite helper, which callers release after using the DAO.
	 * Returns null when the DAO cannot be created.
	 */
	private static Dao<Messages, Integer> getMessagesDao(Context context) {
		DBHelper databaseHelper = null;
		Dao<Messages, Integer> messagesDao = null;
		databaseHelper = OpenHelperManager.getHelper(context,
				DBHelper.class);
		try {
			messagesDao = databaseHelper.getDao(Messages.class);
		} catch (java.sql.SQLException e) {
			Log.e("MainActivity_", "Could not create DAO Dao_EquipmentInfo",
					e);
		}
		return messagesDao;
	}

	public void saveMessage(PushInfo info,int flagId,Context c){
		Dao<Messages,Integer> messages_dao=getMessagesDao(c);
		if(messages_dao!=null){
			UserInfo userInfo=MyApp_.getInstance().getUserInfo();
			// Without a logged-in user, both the user id and hospital id fall back to 0, so the
			// row is still saved under user 0.
			int hospitalId=userInfo ==null? 0:userInfo.hospitalId;
			Messages msgs=new Messages(info.type, userInfo!=null?userInfo.id:0, info.id , hospitalId, flagId);
			try {
				// A failed insert is only printed, and the helper is still released afterwards.
				messages_dao.create(msgs);
			} catch (SQLException e) {
				e.printStackTrace();
			}
			OpenHelperManager.releaseHelper();
		}
	}
	public static void deleteMessages(PushInfo info,Context c){
		Dao<Messages, Integer> messages_dao=getMessagesDao(c);
		if(messages_dao!=null){
			UserInfo userInfo=MyApp_.getInstance().getUserInfo();
			Messages msgs=new Messages(info.type, userInfo!=null?userInfo.id:0, info.id);
			try {
				// Deletes every row matching the user, type and message id, so repeated saves of
				// one push are all removed; an empty match deletes nothing. The column names must
				// match the Messages table.
				messages_dao.delete(messages_dao.queryBuilder().where().eq("user_id", userInfo!=null?userInfo.id:0).and().eq("type", info.type).and().eq("message_id", info.id).query());
			} catch (SQLException e) {
				e.printStackTrace();
			}
			OpenHelperManager.releaseHelper();
		}
		
	}
}
