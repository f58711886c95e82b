/*
 * Submits the card code typed in the add-card dialog. Codes shorter than eight characters only
 * show a format-error toast. Otherwise it builds a JSON body and sends a PUT to the driver's
 * wallet path, using the user id and token. BindCardResponseHandler receives the reply.
 */
package com.ixleza.yryjdriver.activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.util.Messages;

import org.json.JSONObject;

class CardBindClickListener implements OnClickListener {
	final AddCardDialogListener owner;
	private final EditText cardInput;
	private final Button confirmButton;
	private final AlertDialog dialog;

	CardBindClickListener(AddCardDialogListener owner, EditText cardInput, Button confirmButton, AlertDialog dialog) {
		this.owner = owner;
		this.cardInput = cardInput;
		this.confirmButton = confirmButton;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String cardCode = cardInput.getText().toString();
		if (cardCode.length() < 8) {
			Messages.showToast(owner.activity, "输入卡号格式错误\n请核实");
		} else {
			// the card code is quoted and escaped as a JSON string
			String body = "{\"code\":" + JSONObject.quote(cardCode) + "}";

			// Stays unclickable until BindCardResponseHandler runs, which blocks duplicate
			// submits.
			confirmButton.setClickable(false);
			HttpHelper.put(owner.activity, "/driver/" + owner.activity.user.getId() + "/wallet?token=" +
					owner.activity.user.getToken(), body, new BindCardResponseHandler(this, owner.activity, confirmButton, dialog));
		}

	}
}
