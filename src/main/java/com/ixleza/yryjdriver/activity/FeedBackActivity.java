/*
 * Feedback screen: the user types text into feedbackEdit and taps send. findViews looks up the
 * views and creates the reply handler. bindListeners then attaches the back and submit listeners,
 * both of which get this activity.
 */
package com.ixleza.yryjdriver.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.http.ToastHandler;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {

    private RelativeLayout backLayout = null;
    private TextView sendButton = null;

    EditText feedbackEdit;
    ToastHandler requestCallback;

    private void findViews() {
        backLayout = (RelativeLayout) findViewById(R.id.feedBack_back);
        sendButton = (TextView) findViewById(R.id.feedback_send);
        feedbackEdit = (EditText) findViewById(R.id.feedback_text);

        // Created in findViews, so it already exists when bindListeners attaches the submit
        // listener.
        requestCallback = new FeedBackHandler(this,this);
    }

    private void bindListeners() {
        backLayout.setOnClickListener(new FeedBackCloseListener(this));
        sendButton.setOnClickListener(new FeedBackSubmitListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        findViews();
        bindListeners();
    }
}
