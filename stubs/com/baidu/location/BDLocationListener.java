// Stand-in for com.baidu.location.BDLocationListener (Baidu location SDK, not to be had here).
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
