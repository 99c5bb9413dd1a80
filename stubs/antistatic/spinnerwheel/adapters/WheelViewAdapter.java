// Stand-in for antistatic.spinnerwheel.adapters.WheelViewAdapter (android-spinnerwheel, not served on Maven Central).
package antistatic.spinnerwheel.adapters;

public interface WheelViewAdapter {
	int getItemsCount();

	CharSequence getItemText(int index);
}
