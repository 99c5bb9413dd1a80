// Stand-in for eu.inmite.android.lib.dialogs.SimpleDialogFragment (android-styled-dialogs 1.x, not served; with the app's
// setCenterGravity): title, message and up to two buttons, reported with the request code to ISimpleDialogListener
// (the target fragment, else the activity).
package eu.inmite.android.lib.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

/**
 * Builder settings go into the arguments and build reads them back. A click is reported with the
 * request code, taken from the target fragment or, without one, from the arguments (0 if absent),
 * to the ISimpleDialogListener, and then the dialog is dismissed. There is no neutral button here,
 * unlike the library, so this class never calls onNeutralButtonClicked.
 */
public class SimpleDialogFragment extends BaseDialogFragment {

	protected static final String ARG_MESSAGE = "message";
	protected static final String ARG_TITLE = "title";
	protected static final String ARG_POSITIVE_BUTTON = "positive_button";
	protected static final String ARG_NEGATIVE_BUTTON = "negative_button";
	protected static final String ARG_CENTER_GRAVITY = "center_gravity";

	protected int mRequestCode;

	public static SimpleDialogBuilder createBuilder(Context context, FragmentManager fragmentManager) {
		return new SimpleDialogBuilder(context, fragmentManager, SimpleDialogFragment.class);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getTargetFragment() != null) {
			mRequestCode = getTargetRequestCode();
		} else {
			Bundle args = getArguments();
			if (args != null) {
				mRequestCode = args.getInt(BaseDialogBuilder.ARG_REQUEST_CODE, 0);
			}
		}
	}

	@Override
	protected Builder build(Builder builder) {
		Bundle args = getArguments();
		builder.setTitle(args.getCharSequence(ARG_TITLE));
		builder.setMessage(args.getCharSequence(ARG_MESSAGE));
		builder.setCenterGravity(args.getBoolean(ARG_CENTER_GRAVITY));
		builder.setPositiveButton(args.getString(ARG_POSITIVE_BUTTON), new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ISimpleDialogListener listener = getDialogListener();
				if (listener != null) {
					listener.onPositiveButtonClicked(mRequestCode);
				}
				dismiss();
			}
		});
		builder.setNegativeButton(args.getString(ARG_NEGATIVE_BUTTON), new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ISimpleDialogListener listener = getDialogListener();
				if (listener != null) {
					listener.onNegativeButtonClicked(mRequestCode);
				}
				dismiss();
			}
		});
		return builder;
	}

	protected ISimpleDialogListener getDialogListener() {
		Fragment targetFragment = getTargetFragment();
		if (targetFragment != null) {
			if (targetFragment instanceof ISimpleDialogListener) {
				return (ISimpleDialogListener) targetFragment;
			}
		} else if (getActivity() instanceof ISimpleDialogListener) {
			return (ISimpleDialogListener) getActivity();
		}
		return null;
	}

	public static class SimpleDialogBuilder extends BaseDialogBuilder<SimpleDialogBuilder> {

		private CharSequence mTitle;
		private CharSequence mMessage;
		private String mPositiveButtonText;
		private String mNegativeButtonText;
		private boolean mCenterGravity;

		protected SimpleDialogBuilder(Context context, FragmentManager fragmentManager,
				Class<? extends SimpleDialogFragment> clazz) {
			super(context, fragmentManager, clazz);
		}

		@Override
		protected SimpleDialogBuilder self() {
			return this;
		}

		public SimpleDialogBuilder setTitle(int titleResourceId) {
			mTitle = mContext.getText(titleResourceId);
			return this;
		}

		public SimpleDialogBuilder setTitle(CharSequence title) {
			mTitle = title;
			return this;
		}

		public SimpleDialogBuilder setMessage(int messageResourceId) {
			mMessage = mContext.getText(messageResourceId);
			return this;
		}

		public SimpleDialogBuilder setMessage(CharSequence message) {
			mMessage = message;
			return this;
		}

		public SimpleDialogBuilder setPositiveButtonText(int textResourceId) {
			mPositiveButtonText = mContext.getString(textResourceId);
			return this;
		}

		public SimpleDialogBuilder setPositiveButtonText(String text) {
			mPositiveButtonText = text;
			return this;
		}

		public SimpleDialogBuilder setNegativeButtonText(int textResourceId) {
			mNegativeButtonText = mContext.getString(textResourceId);
			return this;
		}

		public SimpleDialogBuilder setNegativeButtonText(String text) {
			mNegativeButtonText = text;
			return this;
		}

		public SimpleDialogBuilder setCenterGravity(boolean centerGravity) {
			mCenterGravity = centerGravity;
			return this;
		}

		@Override
		protected Bundle prepareArguments() {
			Bundle args = new Bundle();
			args.putCharSequence(ARG_MESSAGE, mMessage);
			args.putCharSequence(ARG_TITLE, mTitle);
			args.putString(ARG_POSITIVE_BUTTON, mPositiveButtonText);
			args.putString(ARG_NEGATIVE_BUTTON, mNegativeButtonText);
			args.putBoolean(ARG_CENTER_GRAVITY, mCenterGravity);
			return args;
		}
	}
}
