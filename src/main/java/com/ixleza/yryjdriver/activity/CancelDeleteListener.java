/*
 * Handles the cancel button of the delete-car confirmation dialog; clicking it runs no code, so no
 * request is sent.
 */
package com.ixleza.yryjdriver.activity;

import android.content.DialogInterface;

/**
 * 取消删除车辆事件
 *
 */
class CancelDeleteListener implements
		DialogInterface.OnClickListener {
	
	final DeleteCarClickListener owner;
	
	CancelDeleteListener(DeleteCarClickListener owner){
		
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}

}
