/*
 * A Runnable that holds a group and a HomeInfoV4, so
 * AngelDoctorNewsTopViewGroup_.callSuperShowHomeInfo can be called with them later on whatever
 * thread runs it.
 */
package com.daltalix.fhrinstruments.widget.viewgroup;

import com.daltalix.fhrinstruments.bean.response.HomeInfoV4;

class NewsTopHomeInfoTask implements Runnable {

    final AngelDoctorNewsTopViewGroup_ group;
    final HomeInfoV4 homeInfo;

    NewsTopHomeInfoTask(AngelDoctorNewsTopViewGroup_ group, HomeInfoV4 homeInfo) {
        this.group = group;
        this.homeInfo = homeInfo;
    }

    @Override
    public void run() {
        AngelDoctorNewsTopViewGroup_.callSuperShowHomeInfo(group, homeInfo);
    }
}
