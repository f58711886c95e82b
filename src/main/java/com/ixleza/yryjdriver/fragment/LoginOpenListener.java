/*
 * Opens LoginActivity from the fragment's hosting activity; BreakRuleFragment sets it on its
 * not-logged-in prompt.
 */
package com.ixleza.yryjdriver.fragment;

import android.content.Intent;
import android.view.View;

import com.ixleza.yryjdriver.activity.LoginActivity;

class LoginOpenListener implements View.OnClickListener {
    final BreakRuleFragment fragment;

    LoginOpenListener(BreakRuleFragment breakRuleFragment) {
        this.fragment = breakRuleFragment;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(),
                LoginActivity.class);
        // getActivity() must be non-null, so the click only works while the fragment is attached.
        fragment.startActivity(intent);
    }
}
