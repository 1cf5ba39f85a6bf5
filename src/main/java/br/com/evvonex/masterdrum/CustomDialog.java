package br.com.evvonex.masterdrum;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * Dialog with a message and the buttons OkButton and CancelButton; the caller sets their
 * listeners.
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context) {
		super(context);
		setContentView(R.layout.custom_dialog);
	}

	public void setMessage(String message) {
		((TextView) findViewById(R.id.message)).setText(message);
	}
}
