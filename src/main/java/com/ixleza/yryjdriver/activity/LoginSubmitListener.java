/*
 * Validates the login form and posts the credentials to /auth, with the reply going to the
 * activity's requestCallback; an empty id or password shows a toast instead, and the id is checked
 * first.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;
import android.widget.Toast;

import com.ixleza.yryjdriver.http.HttpHelper;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;
import org.json.JSONObject;

/**
 * 登录提交操作的响应方法
 * 
 */
class LoginSubmitListener implements View.OnClickListener{
	
	final LoginActivity activity;
	LoginSubmitListener(LoginActivity activity){
		
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		
		if (activity.idEdit.getText() != null && activity.idEdit.getText().toString().length() != 0){

			// 验证密码
			if (activity.pwdEdit.getText() != null && activity.pwdEdit.getText().toString().length() != 0){

				// 登录输入信息准备完毕，开始提交
				String body = "{\"loginId\":" + JSONObject.quote(activity.idEdit.getText().toString()) + ", "
						+ "\"pwd\":\"" 
						+ new String(Base64.encodeBase64(DigestUtils.md5(activity.pwdEdit.getText().toString()))) + "\"}";

				// The body carries the id JSON-quoted and the password as Base64 of its 16-byte
				// MD5 digest, which is always 24 characters, so the plain password is not put in
				// the body.
				HttpHelper.post(activity, "/auth", body, activity.requestCallback);
			} else {

				Toast.makeText(activity, "请输入密码", Toast.LENGTH_LONG).show();
			}

		} else {

			Toast.makeText(activity, "请输入手机或车牌", Toast.LENGTH_LONG).show();
		}
	}

}
