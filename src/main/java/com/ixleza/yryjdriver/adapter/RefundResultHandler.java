/*
 * Receives the refund DELETE reply. On status 200 it reads a JsonHeader with a string payload;
 * result 0 shows that payload in a success dialog and refreshes the account activity, while any
 * other result shows errmsg as a toast.
 */
package com.ixleza.yryjdriver.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;

import org.apache.http.HttpStatus;

class RefundResultHandler extends ToastHandler {
    final CardListAdapter adapter;

    RefundResultHandler(CardListAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == HttpStatus.SC_OK) {
            try {
                JsonHeader<String> header = JsonMapper.getMapper().readValue(msg.obj.toString(), new StringResultTypeRef(this));
                if (header.getResult() == 0) {
                    new AlertDialog.Builder(adapter.activity).setTitle("成功")
                            .setMessage(header.getData())
                            .setPositiveButton("确认", new ResultOkListener(this))
                            .show();
                    // The refresh runs as soon as the dialog is shown, not when the user confirms
                    // it.
                    adapter.activity.refresh();
                } else
                    Toast.makeText(adapter.activity, header.getErrmsg(), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                // A body that cannot be parsed is only logged here.
                e.printStackTrace();
            }
        }
    }
}
