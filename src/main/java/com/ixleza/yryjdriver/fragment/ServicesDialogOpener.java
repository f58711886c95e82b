/*
 * Opens ServicesDialog for a result with request code 89. WashFragment.onActivityResult reads the
 * result by resultCode alone and never checks that code.
 */
package com.ixleza.yryjdriver.fragment;

import android.content.Intent;
import android.view.View;

import com.ixleza.yryjdriver.view.ServicesDialog;

class ServicesDialogOpener implements View.OnClickListener {
    final WashFragment fragment;

    ServicesDialogOpener(WashFragment washFragment) {
        this.fragment = washFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(),
                ServicesDialog.class);
        fragment.startActivityForResult(intent, 89);
    }
}
