// Stand-in for eu.inmite.android.lib.dialogs.ISimpleDialogListener (android-styled-dialogs 1.x, not served on Maven Central).
package eu.inmite.android.lib.dialogs;

public interface ISimpleDialogListener {
	void onPositiveButtonClicked(int requestCode);

	void onNegativeButtonClicked(int requestCode);

	void onNeutralButtonClicked(int requestCode);
}
