// Stand-in for eu.inmite.android.lib.dialogs.BaseDialogBuilder (android-styled-dialogs 1.x, not served):
// collects the arguments, creates the DialogFragment of the given class and shows it.
package eu.inmite.android.lib.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Collects the cancel, tag and target settings. On show it instantiates the fragment class with
 * the subclass's Bundle, then adds the touch-outside flag and, when there is no target fragment,
 * the request code. This works because the fragment keeps that same Bundle.
 */
public abstract class BaseDialogBuilder<T extends BaseDialogBuilder<T>> {

	public static final String ARG_REQUEST_CODE = "request_code";
	public static final String ARG_CANCELABLE_ON_TOUCH_OUTSIDE = "cancelable_oto";
	public static final String DEFAULT_TAG = "simple_dialog";
	public static final int DEFAULT_REQUEST_CODE = -42;

	protected final Context mContext;
	protected final FragmentManager mFragmentManager;
	protected final Class<? extends BaseDialogFragment> mClass;

	private Fragment mTargetFragment;
	private boolean mCancelable = true;
	private boolean mCancelableOnTouchOutside = true;
	private String mTag = DEFAULT_TAG;
	private int mRequestCode = DEFAULT_REQUEST_CODE;

	public BaseDialogBuilder(Context context, FragmentManager fragmentManager, Class<? extends BaseDialogFragment> clazz) {
		mFragmentManager = fragmentManager;
		mContext = context.getApplicationContext();
		mClass = clazz;
	}

	protected abstract T self();

	protected abstract Bundle prepareArguments();

	public T setCancelable(boolean cancelable) {
		mCancelable = cancelable;
		return self();
	}

	public T setCancelableOnTouchOutside(boolean cancelable) {
		mCancelableOnTouchOutside = cancelable;
		if (cancelable) {
			mCancelable = true;
		}
		return self();
	}

	public T setTargetFragment(Fragment fragment, int requestCode) {
		mTargetFragment = fragment;
		mRequestCode = requestCode;
		return self();
	}

	public T setRequestCode(int requestCode) {
		mRequestCode = requestCode;
		return self();
	}

	public T setTag(String tag) {
		mTag = tag;
		return self();
	}

	private BaseDialogFragment create() {
		Bundle args = prepareArguments();
		BaseDialogFragment fragment = (BaseDialogFragment) Fragment.instantiate(mContext, mClass.getName(), args);
		args.putBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE, mCancelableOnTouchOutside);
		if (mTargetFragment != null) {
			fragment.setTargetFragment(mTargetFragment, mRequestCode);
		} else {
			args.putInt(ARG_REQUEST_CODE, mRequestCode);
		}
		fragment.setCancelable(mCancelable);
		return fragment;
	}

	public DialogFragment show() {
		BaseDialogFragment fragment = create();
		fragment.show(mFragmentManager, mTag);
		return fragment;
	}

	public DialogFragment showAllowingStateLoss() {
		BaseDialogFragment fragment = create();
		mFragmentManager.beginTransaction().add(fragment, mTag).commitAllowingStateLoss();
		return fragment;
	}
}
