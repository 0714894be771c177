/*
 * Wraps a plain Dialog that shows one fixed message. The dialog is built in full in the
 * constructor, so showDialog and closeDialog only show or hide it. init inflates the prompt layout
 * and puts the message into its text view. It then sizes the window to full width and content
 * height, centers it and gives it a window animation. The dialog closes on the back key or on a
 * touch outside it.
 */
package com.cylevan.trolmasterapp.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;

public class HintDialog {

	private Context context;
	private LayoutInflater inflater;
	private Dialog loadingdialog;
	private String Message;

	public HintDialog(Context context, String message) {
		this.context = context;
		this.Message = message;
		inflater = LayoutInflater.from(context);
		init();
	}

	@SuppressLint("InflateParams")
	private void init() {
		// Inflated with no parent, so only the inner layout is handed to setContentView, with
		// explicit fill-parent sizing.
		View v = inflater.inflate(R.layout.dialog_prompt, null);
		LinearLayout layout = (LinearLayout) v
				.findViewById(R.id.dialog_loading_view);

		TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);

		tipTextView.setText(Message);
		loadingdialog = new Dialog(context,
				R.style.MyDialogStyle);
		loadingdialog.setCancelable(true);
		loadingdialog.setCanceledOnTouchOutside(true);
		loadingdialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		// Window attributes are changed after setContentView and written back with setAttributes,
		// so they apply to this dialog's own window.
		Window window = loadingdialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.FILL_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setGravity(Gravity.CENTER);
		window.setAttributes(lp);
		window.setWindowAnimations(R.style.PopWindowAnimStyle);

	}

	public void closeDialog() {
		// Does nothing when the dialog is not showing, so a second call has no effect.
		if (loadingdialog != null && loadingdialog.isShowing()) {
			loadingdialog.dismiss();
		}
	}

	public void showDialog() {

		if (context != null) {
			loadingdialog.show();
		}
	}

}
