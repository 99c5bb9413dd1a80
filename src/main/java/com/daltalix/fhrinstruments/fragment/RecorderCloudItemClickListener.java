package com.daltalix.fhrinstruments.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.activity.PlayRecorderWavActivity_;
import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.model.NamedKey;
import com.daltalix.fhrinstruments.util.FileUtil;

class RecorderCloudItemClickListener implements AdapterView.OnItemClickListener {
    final RecorderCloudListFragment fragment;

    RecorderCloudItemClickListener(RecorderCloudListFragment recorderCloudListFragment) {
        this.fragment = recorderCloudListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Recorders data = (Recorders) parent.getItemAtPosition(position);
        if (data.path.startsWith("http://")) {
            // Takes the text after the last slash as the local file name, so ".../records/rec.mp3"
            // gives "rec.mp3". A path ending in a slash gives an empty name.
            String str = data.path.substring(data.path.lastIndexOf("/") + 1);
            String dataFile2 = data.dataFilePath.substring(data.dataFilePath.lastIndexOf("/") + 1);

            // An empty audio or data file name ends the click with a toast and no playback.
            if (fragment.isEmptyText(str) || fragment.isEmptyText(dataFile2)) {
                MyApp_.getInstance().showToast("数据异常，无法播放");
                return;
            }
            // play the local copy if it was already downloaded, otherwise download first
            if (fragment.hasFile(str) && fragment.hasFile(dataFile2)) {
                // Both local files must be present to take this branch.
                fragment.openPlayer(data, FileUtil.getNetFilePath(str), FileUtil.getNetFilePath(dataFile2), false);
            } else {
                // An event is posted on the app event bus before downloadAndPlay, which receives
                // both local names and both remote URLs.
                MyApp_.getInstance().eventBus.post(new NamedKey("下载文件中"));
                fragment.downloadAndPlay(data, str, data.path, dataFile2, data.dataFilePath);
            }
        } else {
            fragment.startActivity(new Intent(fragment.activity, PlayRecorderWavActivity_.class)
                    .putExtra("filePath", data.path).putExtra("type", data.type)
                    .putExtra("jsonPath", data.dataFilePath).putExtra("FmJson", data.json)
                    .putExtra("addTime", data.addTime).putExtra("shareUrl", data.shareUrl));
        }
    }
}
