/*
 * Turns the home data response into the list of cards the fragment displays. The encrypted body is
 * decrypted with CipherUtil, URL-decoded as UTF-8 and parsed by Gson into a Result of HomeInfo.
 * That body is cached in its encrypted form under the fragment's request URL, and the data is
 * flattened into title cards, each followed by its channel's news. An empty body, or any exception
 * along the way, falls back to the fragment's cached data.
 */
package com.daltalix.fhrinstruments.fragment;

import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.daltalix.fhrinstruments.api.CipherUtil;
import com.daltalix.fhrinstruments.bean.response.HomeChannelNews;
import com.daltalix.fhrinstruments.bean.response.HomeInfo;
import com.daltalix.fhrinstruments.bean.response.HomeTitleInfo;
import com.daltalix.fhrinstruments.bean.response.JsonCache;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.Logger;

import java.net.URLDecoder;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

class HomeResponseListener implements Response.Listener {
	final HomeFragmentV3New	homeFragment;

	HomeResponseListener(HomeFragmentV3New homeFragment) {
		super();
		this.homeFragment = homeFragment;
	}

	@Override
	public void onResponse(Object response) {
        String json = (String) response;
		parseResponse(json);
	}

	public void parseResponse(String json) {
        try {
            ArrayList cards = null;
            if (!TextUtils.isEmpty(json)) {
                String decoded = URLDecoder.decode(CipherUtil.decrypt(json, "*APPKEY*"), "utf-8");
                Logger.debug("response---->" + decoded);

                Result<HomeInfo> result = (Result<HomeInfo>) new Gson().fromJson(decoded, new HomeInfoTypeToken2(this).getType());
                // Null data stops here, with nothing cached and nothing shown.
                if (result.data == null) {
                    return;
                }
                // the encrypted response is cached, not the decoded one
                homeFragment.jsonCacheDao.createOrUpdate(new JsonCache(homeFragment.requestUrl, json));
                // An empty data list clears homeInfo, so cards stays null and showHomeData
                // receives null.
                if (result.data.size() == 0) {
                    homeFragment.homeInfo = null;
                } else {
                    homeFragment.homeInfo = result.data.get(0);
                }
                if (homeFragment.homeInfo != null) {
                    cards = new ArrayList();
                    for (int i = 0; i < homeFragment.homeInfo.channelNews.size(); i++) {
                        HomeChannelNews channel = homeFragment.homeInfo.channelNews.get(i);
                        // Channels with no news get no title card. For channel A with two items, B
                        // with none and C with one, the cards are titleA, a1, a2, titleC, c1.
                        if (channel.channelNews != null && channel.channelNews.size() > 0) {
                            cards.add
                                    (new HomeTitleInfo(channel.channelName, channel.subNum, channel.channelId));
                            HomeChannelNews.ChannelNews news;
                            // The add sits in the loop's update clause, so each item is stamped
                            // with its channel id before it is added.
                            for (Iterator iterator = channel.channelNews.iterator();
                                 iterator.hasNext();
                                 cards.add(news)) {
                                news = (HomeChannelNews.ChannelNews) iterator.next();
                                news.channelid = channel.channelId;
                            }
                        }
                    }
                }
                homeFragment.showHomeData(cards);
            } else {
                homeFragment.loadCachedData();
            }
        } catch (SQLException e) {
            homeFragment.loadCachedData();
            Logger.error("首页数据报错", e);
        } catch (Exception e) {
            homeFragment.loadCachedData();
            Logger.error("首页数据报错", e);
        }
	}
}
