// Stand-in for com.baidu.location.BDLocation (Baidu location SDK, a service that can't be had here): the located city.
package com.baidu.location;

public class BDLocation {

	private final String city;

	public BDLocation(String city) {
		this.city = city;
	}

	public String getCity() {
		return city;
	}
}
