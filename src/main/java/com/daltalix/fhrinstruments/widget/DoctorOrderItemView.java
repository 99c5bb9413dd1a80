/*
 * Renders one order row in one of two modes chosen by bind's second argument, with the order
 * number, doctor and hospital names and avatar shown in both. The avatar is loaded through
 * Universal Image Loader, with a placeholder shown while loading and for an empty or failed URL. A
 * click listener set on this view goes to the delete icon. Its visibility and tag are set
 * separately, through setDeleteState and setDeleteTag.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.graphics.Color;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.AppointOrder;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class DoctorOrderItemView extends RelativeLayout
{

    @ViewById
    TextView hospitalView;
    @ViewById
    TextView statusView;
    @ViewById
    ImageView deleteView;
    @ViewById
    CircleImageView doctorAvatar;
    @ViewById
    TextView doctorNameView;
    @ViewById
    TextView timeAndCostView;
    @ViewById
    TextView tipView;
    @ViewById
    TextView infoView;
    @ViewById
    TextView orderNoView;
    @ViewById
    TextView detailView;

    public DoctorOrderItemView(Context context)
    {
        super(context);
    }

    @AfterViews
    void initLayout()
    {
        // The 5dp side padding is converted to pixels for the screen density.
        int i = DensityUtil.dpToPx(getContext(), 5F);
        setBackgroundColor(Color.WHITE);
        setPadding(i, 0, i, 0);
    }

    public void bind(AppointOrder order, int i)
    {
        orderNoView.setText("\u8BA2\u5355\u53F7\uFF1A" + order.orderId);
        // String.valueOf turns a null name into the text "null" rather than throwing.
        doctorNameView.setText(String.valueOf(order.doctorName));
        hospitalView.setText(String.valueOf(order.hospitalName));
        // A value of 0 or below shows appointment fields (status, appointTime, money, majorName).
        // Any positive value shows payment fields (endTime, cost, state, desc).
        if (i < 1)
        {
            statusView.setText(getStatusText(order.status));
            timeAndCostView.setText("\u5C31\u8BCA\u65F6\u95F4\uFF1A" + order.appointTime + "\n" + "\u8D39\u7528\uFF1A" + order.money + "\u5143");
            detailView.setText(String.valueOf(order.majorName));
        } else
        {
            timeAndCostView.setText("\u622A\u6B62\u65F6\u95F4\uFF1A" + order.endTime + "\n" + "\u8D39\u7528\uFF1A" + order.cost);
            statusView.setText(getPayStateText(order.state, order.outOfTime));
            detailView.setText(String.valueOf(order.desc));
        }
        ImageLoader imageLoader = ImageLoader.getInstance();
        String s = order.doctorImg;
        // RGB_565 uses two bytes per pixel and power-of-two downsampling shrinks large images,
        // which keeps avatar bitmaps small. Results are cached in memory and on disk.
        imageLoader.displayImage(s, doctorAvatar, new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565).showImageForEmptyUri(R.drawable.default_pic).showImageOnFail(R.drawable.default_pic).showImageOnLoading(R.drawable.default_pic).build());
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener)
    {
        // Overridden so a listener set on the row is attached only to deleteView; the row itself
        // does not get it, because super is not called.
        deleteView.setOnClickListener(listener);
    }

    /**
     * Pay state 0, 1 and 2 map to fixed labels; any other value yields an empty string.
     */
    public static String getPayStateText(int i, boolean flag)
    {
        String s;
        switch (i)
        {
        case 0:
            s = "\u672A\u652F\u4ED8";
            break;

        case 1:
            s = "\u5DF2\u652F\u4ED8";
            break;

        case 2:
            s = "\u5DF2\u5173\u95ED";
            break;

        default:
            s = "";
            break;
        }
        return s;
    }

    /**
     * Status 0 to 6 maps to fixed labels; any other value yields an empty string, which leaves the
     * status text blank.
     */
    public static String getStatusText(int i)
    {
        String s;
        switch (i)
        {
        case 0:
            s = "\u672A\u4ED8\u6B3E";
            break;

        case 1:
            s = "\u533B\u751F\u672A\u786E\u8BA4";
            break;

        case 2:
            s = "\u5DF2\u62D2\u7EDD";
            break;

        case 3:
            s = "\u5DF2\u9884\u7EA6";
            break;

        case 4:
            s = "\u5DF2\u5C31\u8BCA";
            break;

        case 5:
            s = "\u5DF2\u8BC4\u4EF7";
            break;

        case 6:
            s = "\u5DF2\u5173\u95ED";
            break;

        default:
            s = "";
            break;
        }
        return s;
    }

    public void setDeleteState(boolean flag)
    {
        // A hidden delete icon takes no space.
        if (flag)
            deleteView.setVisibility(View.VISIBLE);
        else
            deleteView.setVisibility(View.GONE);
    }

    public void setDeleteTag(int i)
    {
        // A listener that receives deleteView can read the row index back with getTag.
        deleteView.setTag(Integer.valueOf(i));
    }
}
