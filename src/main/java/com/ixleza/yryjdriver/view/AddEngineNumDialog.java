/*
 * Asks for an engine number for the car passed in the intent, with cancel and OK buttons wired to
 * listener classes and a response handler created in bindListeners. Closing it by Back or by a
 * touch outside resets BreakRuleFragment.pendingCarIndex to -1.
 */
package com.ixleza.yryjdriver.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.MyCar;
import com.ixleza.yryjdriver.fragment.BreakRuleFragment;
import com.ixleza.yryjdriver.http.ToastHandler;

public class AddEngineNumDialog extends Activity {
    private TextView cancelButton;
    ToastHandler engineNumHandler;
    TextView okButton;
    EditText engineNumEdit;
    MyCar car;

    private void bindListeners() {
        this.cancelButton.setOnClickListener(new EngineNumCancelClickListener(this));
        this.engineNumHandler = new EngineNumResponseHandler(this, this);
        this.okButton.setOnClickListener(new EngineNumSubmitClickListener(this));
    }

    private void bindViews() {
        this.cancelButton = (TextView) findViewById(R.id.add_engine_cancel);
        this.okButton = (TextView) findViewById(R.id.add_engine_ok);
        this.engineNumEdit = (EditText) findViewById(R.id.add_car_engine);
        // Null if the starting intent carries no "car" extra.
        this.car = (MyCar) getIntent().getSerializableExtra("car");
    }

    @Override
    public void onBackPressed() {
        BreakRuleFragment.pendingCarIndex = -1;
        super.onBackPressed();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // a touch outside closes the dialog (setFinishOnTouchOutside): like Back, no lookup is pending then
        boolean closed = super.onTouchEvent(event);
        if (closed) BreakRuleFragment.pendingCarIndex = -1;
        return closed;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this, the super call in onTouchEvent never finishes the activity on an outside
        // touch, so the reset there would not run.
        setFinishOnTouchOutside(true);
        setContentView(R.layout.dialog_add_engine);
        bindViews();
        bindListeners();
    }
}
