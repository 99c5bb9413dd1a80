// Stand-in for com.dynamicbutton.i (the obfuscated parameter builder of the dynamic/morphing button library, not served):
// the app calls it by these names: a() creates, a(long) duration, d(int) corner radius, b(int) width, a(int) height,
// c(int) colour, e(int) border colour, a(String) text.
package com.dynamicbutton;

public class i {

	long duration;
	int cornerRadius;
	int width;
	int height;
	int color;
	int strokeColor;
	String text;

	private i() {
	}

	public static i a() {
		return new i();
	}

	public i a(long duration) {
		this.duration = duration;
		return this;
	}

	public i d(int cornerRadius) {
		this.cornerRadius = cornerRadius;
		return this;
	}

	public i b(int width) {
		this.width = width;
		return this;
	}

	public i a(int height) {
		this.height = height;
		return this;
	}

	public i c(int color) {
		this.color = color;
		return this;
	}

	public i e(int strokeColor) {
		this.strokeColor = strokeColor;
		return this;
	}

	public i a(String text) {
		this.text = text;
		return this;
	}
}
