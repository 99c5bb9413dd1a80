// Stand-in for eu.inmite.android.lib.dialogs.ListDialogFragment (android-styled-dialogs 1.x, not served): lists the
// "items" argument and reports the chosen one to IListDialogListener (the target fragment, else the activity).
package eu.inmite.android.lib.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Without the items argument only the title shows. A tap is reported only if the target fragment,
 * or the activity when there is none, implements IListDialogListener.
 */
public class ListDialogFragment extends BaseDialogFragment {

	protected static final String ARG_ITEMS = "items";
	protected static final String ARG_TITLE = "title";

	@Override
	protected Builder build(Builder builder) {
		final String[] items = getArguments() != null ? getArguments().getStringArray(ARG_ITEMS) : null;
		if (getArguments() != null) {
			builder.setTitle(getArguments().getCharSequence(ARG_TITLE));
		}
		if (items != null) {
			ListView list = new ListView(builder.getContext());
			list.setAdapter(new ArrayAdapter<String>(builder.getContext(), android.R.layout.simple_list_item_1, items));
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Object target = getTargetFragment() != null ? getTargetFragment() : getActivity();
					if (target instanceof IListDialogListener) {
						((IListDialogListener) target).onListItemSelected(items[position], position);
					}
					dismiss();
				}
			});
			builder.setView(list);
		}
		return builder;
	}
}
