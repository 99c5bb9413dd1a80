// Stand-in for com.baidu.location.BDLocation (Baidu location SDK, a service that can't be had here): the located city.
// h() is getCity, the obfuscated name the app calls.
package com.baidu.location;

public class BDLocation {

	private final String city;

	public BDLocation(String city) {
		this.city = city;
	}

	public String h() {
		return city;
	}
}
