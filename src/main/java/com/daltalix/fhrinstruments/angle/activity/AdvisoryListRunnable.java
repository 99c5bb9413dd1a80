package com.daltalix.fhrinstruments.angle.activity;

import java.util.ArrayList;

class AdvisoryListRunnable implements Runnable {

    final AdvisoryActivity_ activity;
    
    final ArrayList list;
    
    AdvisoryListRunnable(AdvisoryActivity_ act , ArrayList array) {
        activity = act;
        
        // Stores the caller's reference, so edits made before run() reach clearList.
        list = array;
    }
    
    @Override
    public void run() {
        activity.superClearList(list);
    }
}
