/*
 * Item-selected listener for the home banner that marks the dot matching the selected image as
 * solid and every other dot as hollow.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.R;

    final class HealthHomeBannerSelect implements AdapterView.OnItemSelectedListener {
        final HealthHomeActivity activity;
         HealthHomeBannerSelect(HealthHomeActivity health){
            activity = health;
        }
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            // 这里用于轮播图片时，底部小白点的切换
            for (int i = 0; i < activity.dotViews.length; i++) {
                // 被选中的position，底部的小圆点变成灰色圆点
                activity.dotViews[position]
                        .setBackgroundResource(R.drawable.dot_gray_solid);
                // Example with three dots and position 1: dot 1 gets the solid drawable, and dots
                // 0 and 2 get the hollow one. The position must be a valid dotViews index whenever
                // the array is not empty.
                if (position != i) {
                    activity.dotViews[i].setBackgroundResource(R.drawable.dot_gray_hollow);// 剩余的小圆点设置为空心圆，灰色的
                }
            }
        }
        /**
         * When nothing is selected, the dots are left as they are.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
