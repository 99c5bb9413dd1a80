/*
 * Row view for one remote-monitoring report. AndroidAnnotations fills the @ViewById children in
 * its underscore subclass, so they are still null in the constructor and bindReport must run only
 * after they are injected. bindReport fills the texts from the report and from the label arrays
 * given to the constructor, and stores the report as the view's tag. It gives the consult button,
 * detail area and history button each their own click listener, all handing the same report to the
 * shared ReportClickListener, and finally starts the message-icon lookup.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.db.MessageDaoHelper;
import com.daltalix.fhrinstruments.bean.response.RemotemonitorReportInfo;
import com.daltalix.fhrinstruments.util.Logger;

import java.sql.SQLException;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ReportItemView extends LinearLayout {
    @ViewById
    TextView statusText;
    @ViewById
    TextView orderNoText;
    @ViewById
    TextView hospitalText;
    @ViewById
    TextView applyTimeText;
    @ViewById
    RelativeLayout detailLayout;
    @ViewById
    ImageView flagImage;
    @ViewById
    TextView stateText;
    @ViewById
    TextView consultButton;
    @ViewById
    TextView historyButton;
    @ViewById
    TextView monitorTypeText;
    @ViewById
    ImageView messageIcon;

    private String[] monitorTypeNames;
    private String[] reportStateNames;

    /**
     * Package-private so the three click listener classes in this package can read it at click
     * time; when it is null, clicks are ignored.
     */
    ReportClickListener listener;

    /**
     * reportStateNames is indexed by reportState, and monitorTypeNames by monitorType.
     */
    public ReportItemView(Context context,String[] reportStateNames,String[] monitorTypeNames,ReportClickListener listener) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.drawable.selector_coner_bg);
        this.monitorTypeNames = monitorTypeNames;
        this.reportStateNames = reportStateNames;
        this.listener = listener;
    }

    public void bindReport(RemotemonitorReportInfo info,boolean isLatest,MessageDaoHelper helper){

        if(isLatest){
            flagImage.setVisibility(VISIBLE);
        } else {
            flagImage.setVisibility(GONE);
        }

        // The index is checked only against the array length, and when it is out of range the text
        // view keeps what it held before. For example, with three state names a reportState of 3
        // sets nothing.
        if(info.reportState < reportStateNames.length){
            statusText.setText(reportStateNames[info.reportState]);
        }
        if(info.monitorType < monitorTypeNames.length){
            monitorTypeText.setText(monitorTypeNames[info.monitorType]);
        }
        // The tag lets code that holds only the view get back the report bound to it.
        setTag(info);
        if(info.isChatValid) {
            consultButton.setText("报告咨询");
        }
        else{
            consultButton.setText("咨询记录");
        }

        // New listener objects are made on each bind, so every click carries the report from the
        // latest bind.
        consultButton.setOnClickListener(new ConsultClickListener(this, info));
        // State 0 gets one icon with grey text, and any other state gets a second icon with the
        // top_bg color.
        if(info.reportState == 0){
            stateText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fetal_view2_,0,0,0);
            stateText.setTextColor(getContext().getResources().getColor(R.color.text_color_black_919191));
        }
        else{
            stateText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fetal_view_,0,0,0);
            stateText.setTextColor(getContext().getResources().getColor(R.color.top_bg));
        }
        detailLayout.setOnClickListener(new DetailClickListener(this,info));
        historyButton.setOnClickListener(new HistoryClickListener(this, info));
        orderNoText.setText(info.orderNo);
        hospitalText.setText(info.remoteHospital);
        applyTimeText.setText(info.applyTime);

        Logger.debug("info---->" + info.id);
        // Through the @Background override in the AndroidAnnotations subclass, this call returns
        // at once and the lookup runs off the UI thread.
        updateMessageIcon(info,helper);
    }

    // Shows the message icon when a stored message of type 15 exists for this report.
    @Background
    public void updateMessageIcon(RemotemonitorReportInfo report,MessageDaoHelper helper){
        // A failed query leaves this false, so the icon is hidden.
        boolean isVisible = false;
        try {
            if (helper.getMessageByTypeAndId(15, report.id) != null)
                isVisible = true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The lookup runs off the main thread; the icon is changed on it.
        final int visibility = isVisible ? VISIBLE : GONE;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                messageIcon.setVisibility(visibility);
            }
        });
    }
}
