/*
 * Takes a fresh news channel list from the server, stores it on the fragment and shows it. It then
 * replaces the channels cached in the local database table with the new set.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.bean.response.NewsChannelInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

import java.sql.SQLException;
import java.util.ArrayList;

class NewsChannelListener extends VolleyFragmentResponseListener<Result<NewsChannelInfo>> {
    final FragmentNewsHome fragment;

    NewsChannelListener(FragmentNewsHome f) {
        super(f);
        fragment = f;
    }

    @Override
    public void onSuccess(Result<NewsChannelInfo> t) {
        fragment.channels = t.data;
        fragment.showChannels(fragment.channels);

        try {
            // All cached rows are deleted before the new ones are created. Any SQLException is
            // printed and not rethrown, so the channels on screen stay set even if caching fails.
            ArrayList<NewsChannelInfo> channels = (ArrayList) fragment.channelDao.queryForAll();
            fragment.channelDao.delete(channels);

            for (int i = 0; i < fragment.channels.size(); i++) {
                fragment.channelDao.create(fragment.channels.get(i));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
