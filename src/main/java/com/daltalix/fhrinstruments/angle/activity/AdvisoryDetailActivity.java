/*
 * Shows one consultation's conversation in a pull-to-refresh list and lets the user send more
 * text, picture or voice questions to it. initView reads the problem id and flags from the intent
 * and asks the service for the question; when onResult gets the "jumper_consultant_getquestion"
 * reply it binds the header and then requests the conversation, whose status decides which of the
 * input bar, remaining-time banner, closing footer or evaluation panel is shown. Every send goes
 * through submitConsultContinue, guarded by canSubmit, which is cleared before a send and set
 * again on the continue reply or in onError. Picture uploads (onUploadResult) and voice uploads
 * both end in notifyRefreshResult, which sends the returned file URLs with the current text. The
 * update receiver registered in setupViews is unregistered in onDestroy.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.R;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewStub;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.adapter.ProblemDetailAdapter;
import com.daltalix.fhrinstruments.api.ApiRequests;
import com.daltalix.fhrinstruments.base.UpLoadPictrueAndPullRefreshBaseActivity;
import com.daltalix.fhrinstruments.bean.request.ConsultantContinueReq;
import com.daltalix.fhrinstruments.bean.response.EvaluationInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UpImagesInfo;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.bean.response.UserProblemDoctorInfo;
import com.daltalix.fhrinstruments.bean.response.UserProblemInfo;
import com.daltalix.fhrinstruments.bean.response.UserProblemListInfo;
import com.daltalix.fhrinstruments.event.CommentAddedEvent;
import com.daltalix.fhrinstruments.myinfo.activity.AddDoctorCommentActivity_;
import com.daltalix.fhrinstruments.myinfo.premium.activity.MyOrderDetailsActivity_;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.FileUtil;
import com.daltalix.fhrinstruments.util.ImageUploader;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.AdvisoryListFooterComment;
import com.daltalix.fhrinstruments.widget.AdvisoryListFooterComment_;
import com.daltalix.fhrinstruments.widget.AdvisoryListHeader;
import com.daltalix.fhrinstruments.widget.AdvisoryListHeader_;
import com.daltalix.fhrinstruments.widget.CircleImageView;
import com.daltalix.fhrinstruments.widget.KeyboardLayout;
import com.daltalix.fhrinstruments.widget.UpPicDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 向某人进行单次咨询的详情界面
 */
@EActivity
public class AdvisoryDetailActivity extends UpLoadPictrueAndPullRefreshBaseActivity implements Handler.Callback,
		OnClickListener, OnRefreshListener2<ListView>, ISimpleDialogListener {

	/** 广播 action */
	public static String ADVISORY_UPDATE_ACTION = "com.daltalix.fhrinstruments..angle.activity.updataadvisory.action";

	/**
	 * Created in onCreate, before the views exist, so setupViews can add it as the list header;
	 * bound with the question and the user's avatar when the question reply arrives.
	 */
	AdvisoryListHeader listHeader;

	/**
	 * Built at most once, when a status of 2 or 4 is first seen, because showConsultContent only
	 * creates it while it is null.
	 */
	TextView footerText;

	/**
	 * Created in onCreate with no data; showConsultContent appends each conversation reply's
	 * entries to it.
	 */
	ProblemDetailAdapter adapter;
	@ViewById
	PullToRefreshListView pullListView;
	/** 查看咨询详情的时候使用的id： 接口中称作problem id 或者 consultant id */
	int problemId;
	/**
	 * From the intent extra "tag"; passed to every service call, hides the doctor avatars in
	 * favour of the hospital name, and selects order type 1 in openOrderDetails.
	 */
	boolean isHospitalConsult;
	/**
	 * Becomes true once a status-8 reply is shown and is never reset; it hides the comment entry
	 * in the more menu and the menu button itself when there is no order.
	 */
	private boolean isEvaluated;
	private boolean isSubmitting;
	@ViewById
	Button submitButton;
	@ViewById
	RelativeLayout recordingPanel;

	@ViewById
	ImageView voiceButton;
	@ViewById
	ViewStub evaluationStub;
	@ViewById
	RelativeLayout remainTimeLayout;
	@ViewById
	TextView headerTitle;

	@ViewById
	ImageView toolbarIcon;

	@ViewById
	EditText contentInput;

	@ViewById
	KeyboardLayout keyboardLayout;

	@ViewById
	CheckBox checkBox;

	@ViewById
	TextView emptyView;

	@ViewById
	LinearLayout bottomBar;

	@ViewById
	TextView remainTimeText;

	@ViewById
	ImageView closeIcon;

	AnimationSet openAnimation;

	/**
	 * From the "offtime" extra, replaced by an empty string when the extra is missing so it is
	 * never null.
	 */
	private String offTime;

	/** 表示是否是跳转来源是我的订单 */
	boolean isOrderMode;
	/** 订单的id, 根据此id才能查看订单信息。 */
	int orderId;
	/**
	 * Copied from the reply's free field; openOrderDetails maps 2 to order type 4 and any other
	 * value to 3 for non-hospital consultations.
	 */
	int orderType;
	/**
	 * Set by onClick and consumed by the next onResume, which then returns once without reloading
	 * the conversation.
	 */
	boolean skipRefresh;

	/**
	 * True between onResume and onPause.
	 */
	boolean isResumed;

	CircleImageView userAvatar;

	TextView userName, evaluationContent, evaluationTime;
	ImageView evaluationIcon;

	View evaluationView;
	AdvisoryListFooterComment footerComment;
	@Bean
	ApiService consultService;

	com.buihha.audiorecorder.k recorder;

	/**
	 * voiceLength is sent as the length of the next continue request: recordLength after a voice
	 * upload, 0 after a picture upload.
	 */
	int voiceState, voiceLength;
	float lastTouchY;

	int recordLength;
	String hospitalName;

	PopupWindow moreMenu;

	/**
	 * Stops onSendClick from starting a second send; false from disableSubmit until the continue
	 * reply arrives or onError runs.
	 */
	boolean canSubmit = true;

	boolean voiceMode = false;

	UpPicDialog upPicDialog = null;

	protected DialogFragment dialog;

	/**
	 * Status from the latest conversation reply; 0 hides the comment entry of the more menu.
	 */
	private int problemStatus;

	/** Set while an uploaded picture is being sent with the next question. */
	String uploadedImageUrl;

	/** Set while the soft keyboard is up. */
	boolean hasPendingImage;

	/**
	 * handleMessage only acts when this is 11, and sets it to 10 before anything else so a
	 * repeated message does nothing.
	 */
	int recordStep = 0;

	/**
	 * Bound to the main looper with this activity as the callback, so messages run on the UI
	 * thread where the recording panel can be touched.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler(Looper.getMainLooper(), this);

	/**
	 * Stays null until a non-empty question reply arrives; onResume reloads only once it is set,
	 * and closed statuses read the doctor info from it.
	 */
	UserProblemInfo problemInfo = null;

	@Override
	public boolean handleMessage(final Message msg) {
		// Handles only what 10; returning false lets the Handler also run its own handleMessage
		// for every message.
		switch (msg.what) {

		case 10:
			if (recordStep == 11) {
				recordStep = 10;
				try {
					recorder.d();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The panel is hidden before the upload starts, which runs on a background thread
				// and returns at once.
				recordingPanel.setVisibility(View.INVISIBLE);
				if (recordStep == 10) {
					uploadVoice();
				}
			}
			break;
		}
		return false;
	}

	@UiThread
	void showSubmitting() {
		showLoading("\u8bed\u97f3\u4fe1\u606f\u63d0\u4ea4\u4e2d..");
	}

	@UiThread
	void showSendFailed() {
		MyApp_.getInstance().showToast("\u8bed\u97f3\u53d1\u9001\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
	}

	@Background
	void uploadVoice() {
		try {
			showSubmitting();
			// single mp3 file named recording.mp3
			File file = new File(FileUtil.getExternalStoragePath() + "/jumper/voice" + "/recording" + ".mp3");
			ArrayList<File> files = new ArrayList<File>();
			files.add(file);

			StringBuilder attachedImgs = new StringBuilder();
			try {
				// Any exception or a msg other than 1 shows the failure toast and returns before
				// voiceState or voiceLength change.
				Result result = ImageUploader.uploadImages(files, ApiRequests.uploadInteractionImage(),
						null, new UpImagesResultToken(this).getType(), null);
				Logger.debug("----------------------->" + result);
				if (result.msg == 1) {
					UpImagesInfo info = (UpImagesInfo) result.data.get(0);
					// The first UpImagesInfo's imageList becomes the file_url of the continue
					// request.
					attachedImgs.append(info.imageList);

				} else {
					showSendFailed();
					return;
				}

			} catch (Exception e) {
				e.printStackTrace();
				showSendFailed();
				return;
			}
			voiceState = 1;
			voiceLength = recordLength;
			// Hops back to the UI thread, where the request is built from the current input text
			// and voiceLength.
			notifyRefreshResult(attachedImgs.toString());

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Click
	void showUpPicDialog() {
		openUpPicDialog();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Done here rather than in initView because setupViews, called from initView, adds this
		// header and sets this adapter.
		listHeader = AdvisoryListHeader_.create(this);
		adapter = new ProblemDetailAdapter(this, null, this);

	}

	@AfterViews
	void initView() {
		// Extras are read first because loadConsultData uses problemId and isHospitalConsult taken
		// from them.
		readIntentExtras();
		setupTitleBar();
		setupViews();
		loadConsultData(isHospitalConsult); // 首先请求问题详情
	}

	private void readIntentExtras() {
		isOrderMode = getIntent().getBooleanExtra("order", false);
		// A missing "id" extra leaves problemId 0, which is still sent to the service.
		problemId = getIntent().getIntExtra("id", 0);
		isHospitalConsult = getIntent().getBooleanExtra("tag", false);
		hospitalName = getIntent().getStringExtra("hospitalName");
		offTime = getIntent().getStringExtra("offtime");
		if (offTime == null) {
			offTime = "";
		}
	}

	private void setupViews() {
		recorder = new com.buihha.audiorecorder.k();
		emptyView.setVisibility(View.GONE);
		pullListView.setOnRefreshListener(this);
		pullListView.setMode(Mode.BOTH); // 默认允许上下拉刷新。
		listView = pullListView.getRefreshableView();
		// The header is added before setAdapter, the order older ListView versions require.
		listView.addHeaderView(listHeader);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdvisoryDetailItemClickListener(this));
		listView.setOnTouchListener(new AdvisoryDetailTouchListener2(this));
		openAnimation = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.push_left_in);

		contentInput.addTextChangedListener(new AdvisoryDetailTextWatcher(this));
		contentInput.setOnTouchListener(new AdvisoryDetailLogTouchListener(this));
		keyboardLayout.setOnkbdStateListener(new AdvisoryDetailScrollListener(this));
		checkBox.setOnCheckedChangeListener(new AdvisoryDetailCheckedListener(this));
		emptyView.setOnTouchListener(new AdvisoryDetailTouchListener(this));

		// Paired with unregisterReceiver in onDestroy.
		registerReceiver(updateReceiver, new IntentFilter(ADVISORY_UPDATE_ACTION));

	}

	private void setupTitleBar() {
		setTopTitle(R.string.hospital_title21);
		setBackOn(new AdvisoryDetailBackListener(this));
		setRightVisible(false);
		setRight(R.drawable.nav_more_n, new AdvisoryDetailMoreListener(this));
	}

	private void loadConsultData(boolean isHospital) {
		// The reply comes back through onResult as "jumper_consultant_getquestion".
		consultService.getQuestion(problemId, isHospital);
	}

	/** 请求咨询的对话内容 */
	final void loadProblemData() {
		// Unlike the other requests, this one reports through its own response and error listeners
		// instead of onResult.
		consultService.getQuestionContent(problemId, isHospitalConsult, new AdvisoryDetailResponseListener(this),
				new AdvisoryDetailErrorCallback(this));
	}

	@Override
	public void onClick(View v) {
		// Makes the next onResume skip one conversation reload.
		skipRefresh = true;
	}

	@Override
	public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
		// Pulling down keeps the scroll position when the reloaded entries arrive, while pulling
		// up scrolls to the bottom.
		listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
		loadProblemData();
	}

	@Override
	public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
		listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
		loadProblemData();
	}

	@Override
	public void onUploadResult(String json) {
		// A non-null value tells the continue reply handler to keep the typed text instead of
		// clearing it.
		uploadedImageUrl = json;
		voiceState = 0;
		voiceLength = 0;
		notifyRefreshResult(json);
	}

	private void openUpPicDialog() {
		// Built lazily on first use and reused, so the title and photo listener are set only once.
		if (upPicDialog == null) {
			upPicDialog = new UpPicDialog(this);
			upPicDialog.setActivity((Activity) this);
			upPicDialog.setDialogTitle("\u4e0a\u4f20\u56fe\u7247");
			upPicDialog.setOnPhotoClickListener(new AdvisoryDetailImagePickListener(this));
		}
		// Not shown while the activity is finishing or when it is already visible.
		if (!this.isFinishing() && !upPicDialog.isShowing())
			upPicDialog.show();
	}

	@UiThread
	void notifyRefreshResult(String imgs) {
		disableSubmit();
		// voiceLength is turned into a string, e.g. 0 after a picture upload gives "0".
		submitConsultContinue(imgs, "" + voiceLength);
	}

	@UiThread
	void hideLoading() {
		// Called from showPreview, so choosing a picture starts its upload on the UI thread.
		uploadPicture();
	}

	@Click
	void onSendClick() {
		if (!MyApp_.getInstance().isLogin()) {
			startActivity(new Intent(this, LoginActivity_.class));//去登入
		} else if (canSubmit) {
			try {
				String content = contentInput.getText().toString().trim();
				// Only text-only sends reject blank input; picture and voice sends may carry empty
				// text.
				if (TextUtils.isEmpty(content)) {
					MyApp_.getInstance().showToast("\u8bf7\u586b\u5199\u4f60\u60f3\u54a8\u8be2\u7684\u5185\u5bb9");//不能为空
					return;
				}
				disableSubmit();
				// A text-only send has no file URLs and no length.
				submitConsultContinue(null, null);

			} catch (NumberFormatException e) {
				MyApp_.getInstance().showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u5e74\u9f84");
			}
		}
	}

	/**
	 * @param imgs
	 *            图片地址列表
	 * @param length
	 *            语音时长
	 */
	public void submitConsultContinue(String imgs, String length) {
		// Forces the list to scroll to the bottom when the reply appends the new entries.
		listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
		ConsultantContinueReq req = new ConsultantContinueReq();
		// The untrimmed text is sent, although the emptiness check used the trimmed text.
		req.content = contentInput.getText().toString();
		req.file_url = imgs;
		req.length = length;
		req.problem_id = "" + problemId;
		consultService.continueConsultant(req, isHospitalConsult);
	}

	@Override
	public void onError() {
		super.onError();
		// Reopens sending after a failed request so the user can retry.
		enableSubmit();
		isSubmitting = false;
	}

	private void disableSubmit() {
		canSubmit = false;
	}

	private void enableSubmit() {
		canSubmit = true;
	}

	@Override
	public void onPositiveButtonClicked(int requestCode) {
		showDialog(1);
	}

	@Override
	public void onNegativeButtonClicked(int requestCode) {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	@Override
	public void onNeutralButtonClicked(int requestCode) {
	}

	@Override
	public void showPreview(String path) {
		hideLoading();
	}

	@Override
	protected void onPause() {
		super.onPause();
		isResumed = false;
		if (adapter != null) {
			// Stops conversation audio playback while the activity is not in front.
			adapter.stopPlayer();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		isResumed = true;

		// While problemInfo is null the question reply has not arrived, and that reply starts the
		// conversation load itself.
		if (problemInfo != null) {
			if (skipRefresh) {
				skipRefresh = false;
				return;
			}
			// 刷新消息列表
			loadProblemData();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		adapter.resumePlayer();
		unregisterReceiver(updateReceiver);
	}

	/**
	 * Created with the activity and registered in setupViews.
	 */
	private BroadcastReceiver updateReceiver = new AdvisoryProblemReceiver(this);

	/** 弹出更多菜单：添加点评和查看订单 */
	final void showMoreMenu() {
		View view = LayoutInflater.from(this).inflate(R.layout.pop_consult_details, null);
		// -2 is WRAP_CONTENT for both width and height; the background drawable lets outside
		// touches dismiss the popup.
		moreMenu = new PopupWindow(view, -2, -2, true);
		moreMenu.setBackgroundDrawable(new BitmapDrawable());
		moreMenu.setOutsideTouchable(true);
		moreMenu.setFocusable(true);
		moreMenu.setTouchable(true);
		if (!moreMenu.isShowing()) {
			moreMenu.showAsDropDown(getRightButton());
		}
		TextView commentView = (TextView) view.findViewById(R.id.commentView);
		TextView orderView = (TextView) view.findViewById(R.id.orderView);
		TextView dividerView = (TextView) view.findViewById(R.id.dividerView);
		// The comment entry is hidden for status 0 or an evaluated problem, the order entry when
		// there is no order id, and the divider when either is hidden.
		if (problemStatus == 0 || isEvaluated) {
			commentView.setVisibility(View.GONE);
			dividerView.setVisibility(View.GONE);
		}
		if (orderId <= 0) {
			orderView.setVisibility(View.GONE);
			dividerView.setVisibility(View.GONE);
		}
		commentView.setOnClickListener(new AdvisoryDetailCommentClickListener(this));
		orderView.setOnClickListener(new AdvisoryDetailOrderClickListener(this));
	}

	/** 跳转到订单详情界面 */
	final void openOrderDetails() {
		// The order id comes from the conversation reply, so it is 0 until one has been shown.
		if (orderId <= 0) {
			MyApp_.getInstance().showToast("\u8ba2\u5355id\u9519\u8bef\uff0c\u65e0\u6cd5\u67e5\u770b\u8be6\u60c5");
			return;
		}
		Intent intent = new Intent(this, MyOrderDetailsActivity_.class);
		intent.putExtra("orderId", orderId + "");
		intent.putExtra("advisoryDetail", true);
		// Order type is 1 for hospital consultations; otherwise orderType 2 gives 4 and any other
		// value gives 3.
		if (isHospitalConsult)
			intent.putExtra("type", 1);
		else {
			if (orderType == 2)
				intent.putExtra("type", 4);
			else
				intent.putExtra("type", 3);
		}
		startActivity(intent);
	}


	private void createFooterText(String string) {
		footerText = new TextView(this);
		footerText.setPadding(15, 6, 15, 6);
		footerText.setGravity(Gravity.CENTER);
		footerText.setTextColor(getResources().getColor(R.color.text_color_black_919191));
		footerText.setTextSize(14);
		footerText.setText(string);
	}

	@Click
	void problemInstruction() {
		bottomBar.setVisibility(View.GONE);
	}

	@UiThread
	public void clearCachedProblem() {
		// Matching entries are collected first and removed after the loop, so the shared list is
		// not changed while it is iterated.
		List<SparseArray<Integer>> deleteList = new ArrayList<SparseArray<Integer>>();
		deleteList.clear();
		List<SparseArray<Integer>> problems = MyApp_.getInstance().advisoryNotificationIds;
		if (problems == null || problems.size() == 0) {
			return;
		}
		SparseArray<Integer> tem;
		int id;
		for (SparseArray<Integer> sparseArray : problems) {
			tem = sparseArray;
			id = 0;
			// Each entry maps problem ids to notification ids; a missing or zero id means this
			// problem has no notification in that entry.
			if (sparseArray.get(problemId) != null) {
				id = sparseArray.get(problemId);
			}
			if (id != 0) {
				MyApp_.getInstance().cancelNotification(id);
				deleteList.add(tem);
			}
		}

		if (deleteList.size() >= 0) {
			MyApp_.getInstance().advisoryNotificationIds.removeAll(deleteList);
		}

	}

	@Override
	public void onBackPressed() {
		finishWithMain();

	}

	void finishWithMain() {
		// When opened from a push, the main activity is brought up before finishing so the user
		// does not leave the app.
		if (getIntent().getBooleanExtra("push", false)) {
			Intent intent = new Intent();
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.setClass(getApplicationContext(), MainActivity_.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
		finish();
	}

	@Override
	public PullToRefreshListView getPullListView() {
		return pullListView;
	}

	@Override
	public boolean isNeedInPut() {
		return true;
	}

	@Override
	public boolean isNeedEventBus() {
		return true;
	}

	@Override
	public void onResult(Result<?> result) {
		// Replies are told apart by method name, and replies with msg other than 1 are ignored
		// here.
		if (result.msg == 1) {
			if ("jumper_consultant_getquestion".equals(result.method)) {
				// An empty question reply leaves problemInfo null and loads no conversation.
				if (!result.data.isEmpty()) {
					problemInfo = (UserProblemInfo) result.data.get(0);

					listHeader.bind(problemInfo, MyApp_.getInstance().getUserInfo().user_img);

					if (!isHospitalConsult) {
						adapter.setAvatarUrls(MyApp_.getInstance().getUserInfo().user_img , problemInfo.doctorInfo.doctor_img );
					} else {
						// 医院的不显示头像
						listHeader.setServiceText(hospitalName, "");
						listHeader.hideNoDoctorText();
					}

					// The conversation is requested only now, so problemInfo is set before
					// showConsultContent reads its doctor info.
					loadProblemData();
				}
			} else if ("addComment".equals(result.method)) {
				// After a comment is added, other screens are told through the event bus and this
				// screen closes.
				MyApp_.getInstance().eventBus.post(new CommentAddedEvent());
				this.finish();
			} else if ("jumper_consultant_continue".equals(result.method)) {
				enableSubmit();
				// Picture sends keep the typed text and only clear the URL; text and voice sends
				// clear the input.
				if (uploadedImageUrl != null) {
					uploadedImageUrl = null;
				} else {
					contentInput.setText(""); // clear user's input.
				}
				showConsultContent(result);
				isSubmitting = false;
			}
		}
	}

	void showConsultContent(Result<?> result) {
		// Status 5, 6, 7 and 9 are closed: input hidden, doctor footer shown. Status 8 is
		// evaluated: evaluation shown, pulling disabled. Status 4 or below is open: remaining time
		// and input shown. Other values only update the order, problemStatus and the menu button.
		if (!result.data.isEmpty()) {
			UserProblemListInfo questionInfo = (UserProblemListInfo) result.data.get(0);
			orderId = questionInfo.orderId;
			orderType = questionInfo.free;
			// The reply carries the order data, so orderId and orderType are refreshed on every
			// conversation load.
			adapter.addInfos(questionInfo.contentInfo, true);

			if (questionInfo.status == 5 || questionInfo.status == 6
					|| questionInfo.status == 7
					|| questionInfo.status == 9) {

				// The closing footer is added only once, however many closed replies arrive.
				if (footerComment == null) {
					footerComment = AdvisoryListFooterComment_.create(this);
					listView.addFooterView(footerComment);
				}

				UserProblemDoctorInfo doctorInfo = problemInfo.doctorInfo;

				remainTimeLayout.setVisibility(View.GONE);
				bottomBar.setVisibility(View.GONE);
				footerComment.bind(doctorInfo, questionInfo, new AdvisoryDetailInquiryClickListener(this));

				setRightTextVisible(false);
			} else if (questionInfo.status == 8) {
				isEvaluated = true;
				remainTimeLayout.setVisibility(View.GONE);
				bottomBar.setVisibility(View.GONE);

				// A ViewStub can be inflated only once, so the evaluation views are looked up on
				// the first status-8 reply and reused.
				if (evaluationView == null) {
					if (footerComment != null) {
						listView.removeFooterView(footerComment);
					}
					evaluationView = evaluationStub.inflate();
					evaluationContent = (TextView) findViewById(R.id.evaluationContent);
					evaluationIcon = (ImageView) findViewById(R.id.evaluationIcon);
					evaluationTime = (TextView) findViewById(R.id.evaluationTime);
					userAvatar = (CircleImageView) findViewById(R.id.userAvatar);
					userName = (TextView) findViewById(R.id.userName);
				}
				showEvaluation(questionInfo.evaluationInfo);
				setRightTextVisible(false);
				// Pulling is disabled because an evaluated consultation gets no new entries.
				getPullListView().setMode(Mode.DISABLED);

			} else if (questionInfo.status <= 4) {
				// Status 2 or 4 adds a footer with the reply's over text, once.
				if ((questionInfo.status == 4 || questionInfo.status == 2)
						&& footerText == null) {
					createFooterText(questionInfo.over);
					listView.addFooterView(footerText);
				}
				remainTimeLayout.setVisibility(View.VISIBLE);
				remainTimeText.setText(questionInfo.remainTime + "\u5c0f\u65f6\u4e4b\u540e\u5c06\u5173\u95ed\u60a8\u7684\u95ee\u9898");
				bottomBar.setVisibility(View.VISIBLE);
			}
			problemStatus = questionInfo.status;
			// The menu button is hidden only when the menu would show neither entry, e.g. status 0
			// with orderId 0; status 0 with orderId 12 still shows it for the order entry.
			if ((problemStatus == 0 || isEvaluated) && orderId <= 0) {
				setRightVisible(false);
			} else {
				setRightVisible(true);
			}
		}
	}

	/** Hides the soft keyboard of the question input. */
	void hideInput() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(contentInput.getWindowToken(), 0);
	}

	/** 跳转到添加点评页面。 */
	final void openAddComment() {
		Intent intent = new Intent();
		intent.setClass(this, AddDoctorCommentActivity_.class);
		intent.putExtra("problemId", problemId);
		intent.putExtra("isHospitalConresult", isHospitalConsult);
		startActivity(intent);
	}

	private void showEvaluation(EvaluationInfo evaluationInfo) {

		evaluationContent.setText(evaluationInfo.content);
		evaluationIcon.setImageResource(getEvaluationIcon(evaluationInfo.type));
		evaluationTime.setText(evaluationInfo.time);

		UserInfo userInfo = MyApp_.getInstance().getUserInfo();
		ImageLoader.getInstance().displayImage(userInfo.user_img, userAvatar,
				new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).showImageForEmptyUri(R.drawable.avatar_me)
						.showImageOnFail(R.drawable.avatar_me).showImageOnLoading(R.drawable.avatar_me).bitmapConfig(Bitmap.Config.RGB_565)
						.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).build());
		userName.setText(userInfo.nick_name);
	}

	/**
	 * Types 0, 1 and any unknown value give the major icon, 2 gives ordinary and 3 gives useless.
	 */
	private int getEvaluationIcon(int type) {
		int icon;
		switch (type) {
		case 0:
			icon = R.drawable.major;
			break;
		case 1:
			icon = R.drawable.major;
			break;
		case 2:
			icon = R.drawable.ordinary;
			break;
		case 3:
			icon = R.drawable.useless;
			break;
		default:
			icon = R.drawable.major;
			break;
		}
		return icon;
	}

}
