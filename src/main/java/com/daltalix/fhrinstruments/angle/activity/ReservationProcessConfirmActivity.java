/*
 * Shows the details of one appointment order and lets the user comment on orders that are waiting
 * for a review. init reads the title, order id and state from the intent, builds five info rows,
 * and requests the order by its key. The order result replaces the state, rebuilds the rows and
 * fills them. The action button opens a comment dialog built in onCreateDialog, and a successful
 * addComment result closes it, sets the state to 5 and requests the order again.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.ReservationProcessActivity;
import com.daltalix.fhrinstruments.bean.response.AppointOrder;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.CommentDialog;
import com.daltalix.fhrinstruments.widget.DoctorOrderItemView;
import com.daltalix.fhrinstruments.widget.InputLineView;
import com.daltalix.fhrinstruments.widget.InputTextView;
import com.daltalix.fhrinstruments.widget.InputTextView_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 预约确认、缴费详情页
 */
@EActivity
public class ReservationProcessConfirmActivity extends ReservationProcessActivity {
    @ViewById
    LinearLayout contentLayout;
    @ViewById
    LinearLayout itemContainer;
    @ViewById
    Button actionButton;

    @Bean
    ApiService orderService;
    /**
     * A missing states extra gives -1. Only states 3 and 4 show the comment button.
     */
    private int orderState;
    private String title;
    private CommentDialog commentDialog;

    @AfterViews
    void init() {
        readIntentExtras();
        setupTopBar();
        setupInfoViews();
        loadOrder();
    }

    /**
     * Opens dialog 1 only in states 3 or 4, the same states in which setupInfoViews makes the
     * button visible.
     */
    @Click
    void actionButton() {
        if (orderState == 4 || orderState == 3) {
            showDialog(1);
        }
    }

    private String orderId;

    private void readIntentExtras() {
        title = getIntent().getStringExtra("title");
        orderId = getIntent().getStringExtra("order_id");
        orderState = getIntent().getIntExtra("states", -1);
    }

    private void setupTopBar() {
        setTopTitle(getString(R.string.reservation_process_title, title));
        setBackOn();
    }

    private void loadOrder() {
        orderService.getAppointOrderByKey(orderId);
    }

    private InputTextView[] infoViews = null;

    /**
     * 根据挂号信息更新页面
     */
    private void setupInfoViews() {
        initCheckBoxes();
        actionButton.setText(R.string.reservation_process_comment_button_title);
        getBgLevel();
        // The rows are rebuilt and the old views removed on every call. That is why onResult fills
        // the rows only after it has called this method.
        infoViews = new InputTextView[5];
        // The string array must hold at least five titles, one for each row.
        String[] titles = getResources().getStringArray(R.array.reservation_process_title);
        itemContainer.removeAllViews();

        InputLineView[] lineViews = new InputLineView[4];
        for (int i = 0; i < 5; i++) {
            infoViews[i] = InputTextView_.build(this);
            infoViews[i].setWeight(3);
            infoViews[i].setTitleName(titles[i]);
            itemContainer.addView(infoViews[i]);

            // Separators go only between rows, which gives five rows and four lines.
            if (i != 4) {
                lineViews[i] = new InputLineView(this);
                itemContainer.addView(lineViews[i]);
            }
        }

        // 仅待评价状态显示评价按钮
        if (orderState < 3 || orderState >= 5) {
            actionButton.setVisibility(View.GONE);
        } else {
            actionButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Android calls this the first time showDialog runs for an id and reuses the returned dialog
     * afterwards, so commentDialog holds the dialog that is on screen.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case 1:
                commentDialog = new CommentDialog(this, new ReservationProcessConfirmListener(this), title);
                dialog = commentDialog;
                break;
            default:
                dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

    /**
     * The comment is sent with the id extra from the launching intent rather than orderId, along
     * with the logged-in user's id, the rating and the text.
     */
    void submitComment(String content, int rating) {
        UserInfo info = MyApp_.getInstance().getUserInfo();// 获取用户信息
        orderService.addComment(getIntent().getIntExtra("id", 0), info.id, rating, content, 1, false);
    }

    @Override
    public void onResult(Result<?> result) {
        if (result.msg == 1) {
            if ("hospital_user_getAppointOrder".equals(result.method)) {
                // The first data element must be an AppointOrder, and its status replaces
                // orderState before the rows are rebuilt.
                AppointOrder dbResult = (AppointOrder) result.data.get(0);
                orderState = dbResult.status;
                setupInfoViews();
                infoViews[0].setSubTitleName(dbResult.hospitalName);
                infoViews[1].setSubTitleName(dbResult.majorName);
                infoViews[2].setSubTitleName(dbResult.doctorName);
                // A null or empty appointment time is shown as an empty string.
                infoViews[3].setSubTitleName(TextUtils.isEmpty(dbResult.appointTime) ? "" : dbResult.appointTime);
                infoViews[4].setSubTitleName(DoctorOrderItemView.getStatusText(dbResult.status));
            } else if ("addComment".equals(result.method)) {
                commentDialog.dismiss();
                // Setting state 5 before the rebuild hides the comment button at once, before the
                // reloaded order arrives.
                orderState = 5;
                setupInfoViews();
                loadOrder();
            }
        }
    }

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }

    @Override
    public LinearLayout getContainer() {
        return contentLayout;
    }

    /**
     * States 3 and 4 map to 3, state 5 maps to 4, and any other value, including -1, maps to 2.
     */
    @Override
    public int getBgLevel() {
        switch (orderState) {
            case 4:
            case 3:
                return 3;
            case 5:
                return 4;
            default:
                return 2;
        }
    }
}
