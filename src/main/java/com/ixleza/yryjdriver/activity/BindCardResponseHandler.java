/*
 * Handles the server reply to a card-binding request sent from the add-card dialog. It re-enables
 * the confirm button, runs the base handler and, only on HTTP 200, parses the body as a JSON
 * header carrying an AddCardEntity. A result of 0 shows a success toast with the entity's name,
 * closes the dialog and calls the activity's onResume to refresh it. Any other result shows the
 * server's error message.
 */
package com.ixleza.yryjdriver.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Message;
import android.widget.Button;

import com.ixleza.yryjdriver.entity.AddCardEntity;
import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.Messages;

import java.io.IOException;

import org.apache.http.HttpStatus;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;

class BindCardResponseHandler extends ToastHandler {
	private final AlertDialog dialog;
	private final Button button;
	final CardBindClickListener listener;

	BindCardResponseHandler(CardBindClickListener cardBindClickListener, Context context, Button confirmButton,
	                        AlertDialog dialog) {
		super(context);
		this.listener = cardBindClickListener;
		this.button = confirmButton;
		this.dialog = dialog;
	}

	public void handleMessage(Message msg) {
		// Re-enabled before any status or parse check, so the user can submit again whatever the
		// outcome.
		button.setClickable(true);
		super.handleMessage(msg);
		if (msg.what == HttpStatus.SC_OK) {
			try {
				JsonHeader<AddCardEntity> header = listener.owner.activity.mapper.readValue(msg.obj.toString(),
						new AddCardTypeReference(this));
				if (header.getResult() == 0) {
					Messages.showToast(listener.owner.activity, "成功参加" + header.getData().getName());
					dialog.cancel();
					listener.owner.activity.onResume();
				} else {
					Messages.showToast(listener.owner.activity, header.getErrmsg());
				}
			} catch (JsonParseException e) {
				e.printStackTrace();
			} catch (JsonMappingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
