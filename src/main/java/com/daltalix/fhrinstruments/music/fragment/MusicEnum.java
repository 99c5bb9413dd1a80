/*
 * Pairs each music page with a position index and a fragment name, and offers lookups in both
 * directions that scan the constants in declaration order.
 */
package com.daltalix.fhrinstruments.music.fragment;

public enum MusicEnum {
	EarlyEducation(0,"EarlyEducationFragment"),
	ZeroToThree(1,"ZeroToThreeFragment"),
	ThreeToSix(2,"ThreeToSixFragment"),
	Radio(3,"RadioFragment"),
	DownPage(4,"DownPageFragment"),
	HomeSingle(5,"HomePageFragment");
	public int position;
	public String name;
	private MusicEnum(int position, String name){
		this.position=position;
		this.name=name;
	}
	public static String getName(int p){
		for (int i = 0; i < MusicEnum.values().length; i++) {
			if(p==MusicEnum.values()[i].position)
				return MusicEnum.values()[i].name;
		}
		// An unmatched position returns an empty string rather than null.
		return "";
	}
	public static int getPosition(String name){
		for (int i = 0; i < MusicEnum.values().length; i++) {
			if(name.equals(MusicEnum.values()[i].name))
				return MusicEnum.values()[i].position;
		}
		// An unknown name returns 0, which is also EarlyEducation's position; a null name throws
		// NullPointerException at equals.
		return 0;
	}
	
}
