// Stand-in for antistatic.spinnerwheel.adapters.ArrayWheelAdapter (android-spinnerwheel, not served): items of an array as text.
package antistatic.spinnerwheel.adapters;

import android.content.Context;

/**
 * Gives text only; the library's adapter also builds each item's view.
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

	protected final Context context;
	private final T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public CharSequence getItemText(int index) {
		if (index < 0 || index >= items.length) {
			return null;
		}
		T item = items[index];
		return item instanceof CharSequence ? (CharSequence) item : String.valueOf(item);
	}
}
