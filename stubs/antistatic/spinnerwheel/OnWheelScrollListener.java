// Stand-in for antistatic.spinnerwheel.OnWheelScrollListener (android-spinnerwheel, not served).
package antistatic.spinnerwheel;

public interface OnWheelScrollListener {
	void onScrollingStarted(AbstractWheel wheel);

	void onScrollingFinished(AbstractWheel wheel);
}
