// Stand-in for eu.inmite.android.lib.dialogs.BaseDialogFragment (android-styled-dialogs 1.x, not served):
// a support-v4 DialogFragment whose content (title, message, custom view, buttons) subclasses build through Builder.
package eu.inmite.android.lib.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Builds a plain Dialog with no title bar and the default theme, with views made in code instead
 * of the library's styled layouts. The touch-outside flag comes from the arguments. Builder stacks
 * the title, a scrolling message, a custom view and a row with the negative button before the
 * positive one, each only when set. It has no neutral button, unlike the library's builder.
 */
public abstract class BaseDialogFragment extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Bundle args = getArguments();
		if (args != null) {
			dialog.setCanceledOnTouchOutside(args.getBoolean(BaseDialogBuilder.ARG_CANCELABLE_ON_TOUCH_OUTSIDE, true));
		}
		dialog.setContentView(build(new Builder(getActivity())).create());
		return dialog;
	}

	protected abstract Builder build(Builder initialBuilder);

	protected static class Builder {
		private final Context mContext;
		private CharSequence mTitle;
		private CharSequence mMessage;
		private boolean mCenterGravity;
		private View mView;
		private CharSequence mPositiveText;
		private View.OnClickListener mPositiveListener;
		private CharSequence mNegativeText;
		private View.OnClickListener mNegativeListener;

		public Builder(Context context) {
			mContext = context;
		}

		public Context getContext() {
			return mContext;
		}

		public Builder setTitle(CharSequence title) {
			mTitle = title;
			return this;
		}

		public Builder setMessage(CharSequence message) {
			mMessage = message;
			return this;
		}

		public Builder setCenterGravity(boolean centerGravity) {
			mCenterGravity = centerGravity;
			return this;
		}

		public Builder setView(View view) {
			mView = view;
			return this;
		}

		public Builder setPositiveButton(CharSequence text, View.OnClickListener listener) {
			mPositiveText = text;
			mPositiveListener = listener;
			return this;
		}

		public Builder setNegativeButton(CharSequence text, View.OnClickListener listener) {
			mNegativeText = text;
			mNegativeListener = listener;
			return this;
		}

		public View create() {
			int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
			LinearLayout content = new LinearLayout(mContext);
			content.setOrientation(LinearLayout.VERTICAL);
			if (!TextUtils.isEmpty(mTitle)) {
				TextView title = new TextView(mContext);
				title.setText(mTitle);
				title.setTextSize(18);
				title.setPadding(pad, pad, pad, 0);
				content.addView(title);
			}
			if (!TextUtils.isEmpty(mMessage)) {
				ScrollView scroll = new ScrollView(mContext);
				TextView message = new TextView(mContext);
				message.setText(mMessage);
				message.setPadding(pad, pad, pad, pad);
				if (mCenterGravity) {
					message.setGravity(Gravity.CENTER);
				}
				scroll.addView(message, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				content.addView(scroll);
			}
			if (mView != null) {
				content.addView(mView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
			}
			LinearLayout buttons = new LinearLayout(mContext);
			buttons.setOrientation(LinearLayout.HORIZONTAL);
			addButton(buttons, mNegativeText, mNegativeListener);
			addButton(buttons, mPositiveText, mPositiveListener);
			if (buttons.getChildCount() > 0) {
				content.addView(buttons);
			}
			return content;
		}

		private void addButton(LinearLayout parent, CharSequence text, View.OnClickListener listener) {
			if (TextUtils.isEmpty(text)) {
				return;
			}
			Button button = new Button(mContext);
			button.setText(text);
			button.setOnClickListener(listener);
			parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		}
	}
}
