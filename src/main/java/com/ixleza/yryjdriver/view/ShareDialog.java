/*
 * Shares a web page link to one of two targets. onCreate reads the "homepage", "content" and
 * "name" intent extras, builds shareApi, and wires the two items to ShareWechatListener and
 * ShareFriendZoneListener, which send through shareApi and then close this activity. The two
 * a(...) methods are the callbacks this activity implements: one shows a toast for request type 4,
 * the other maps a result code to a toast. Any touch that reaches the activity closes the dialog.
 */
package com.ixleza.yryjdriver.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixleza.yryjdriver.R;

public class ShareDialog extends Activity implements com.d.a.b.g.b {
    String shareName;
    String shareContent;
    private LinearLayout mainLayout;
    private LinearLayout wechatItem;
    private LinearLayout friendZoneItem;
    com.d.a.b.g.a_2 shareApi;
    private Intent intent;
    String homepageUrl = null;

    String appendTimestamp(String prefix) {
        // A null prefix yields just the current milliseconds; otherwise the prefix comes first,
        // e.g. "webpage" at 123 ms gives "webpage123".
        return prefix == null ? String.valueOf(System.currentTimeMillis()) : new StringBuilder(String.valueOf(prefix)).append(System.currentTimeMillis()).toString();
    }

    private void showWechatResponse(com.d.a.b.e.k request) {
        com.d.a.b.e.n message = request.c;
        com.d.a.b.e.l messageObject = (com.d.a.b.e.l) message.e;
        Toast.makeText(this, new StringBuffer().append("Msg from Wechat : description: ").append(message.c).append(" , ").append("").append(messageObject.a).append(" , ").append("filePath: ").append(messageObject.b).toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(com.d.a.b.d.a_2 request) {
        // Only type 4 is handled; every other value returns without effect.
        switch (request.a()) {
            case 4:
                showWechatResponse((com.d.a.b.e.k) request);
            default:
                return;
        }
    }

    @Override
    public void a(com.d.a.b.d.b response) {
        int messageId;
        // Codes -4, -2 and 0 get the deny, cancel and success strings; any other code falls back
        // to the unknown string.
        switch (response.a) {
            case -4:
                messageId = R.string.errcode_deny;
                break;
            case -2:
                messageId = R.string.errcode_cancel;
                break;
            case 0:
                messageId = R.string.errcode_success;
                break;
            default:
                messageId = R.string.errcode_unknown;
                break;
        }
        Toast.makeText(this, messageId, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.main_top_right_dialog);
        this.shareApi = com.d.a.b.g.c.a(this, "", false);
        this.shareApi.a("");
        this.intent = getIntent();
        // Missing extras leave these fields null; the listeners read them only when an item is
        // clicked.
        this.homepageUrl = this.intent.getStringExtra("homepage");
        this.shareContent = this.intent.getStringExtra("content");
        this.shareName = this.intent.getStringExtra("name");
        this.mainLayout = (LinearLayout) findViewById(R.id.main_dialog_layout);
        this.wechatItem = (LinearLayout) this.mainLayout.findViewById(R.id.item_wechat);
        this.friendZoneItem = (LinearLayout) this.mainLayout.findViewById(R.id.item_friend_zone);
        this.wechatItem.setOnClickListener(new ShareWechatListener(this));
        this.friendZoneItem.setOnClickListener(new ShareFriendZoneListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.shareApi.a();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Touches not consumed by a view close the dialog.
        finish();
        return true;
    }
}
