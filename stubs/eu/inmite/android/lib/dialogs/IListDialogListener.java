// Stand-in for eu.inmite.android.lib.dialogs.IListDialogListener (android-styled-dialogs 1.x, not served).
package eu.inmite.android.lib.dialogs;

public interface IListDialogListener {
	void onListItemSelected(String value, int number);
}
