/*
 * Checks the server's list of supported versions against the app's API version on the welcome
 * screen. On a 200 reply with result 0 it looks for an entry whose first number, prefixed with
 * "v", equals AppConfig.getApiVersion(). A match counts one startup condition as met and may
 * launch the next page. No match shows a dialog that offers an update check or exit. A non-zero
 * result is toasted, and parse errors are only logged.
 */
package com.ixleza.yryjdriver.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Message;

import com.ixleza.yryjdriver.config.AppConfig;
import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;
import com.ixleza.yryjdriver.util.Messages;

import java.io.IOException;

import org.apache.http.HttpStatus;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;

class WelcomeVersionHandler extends ToastHandler {
    final WelComeActivity activity;

    WelcomeVersionHandler(WelComeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what != HttpStatus.SC_OK) {
            return;
        }
        try {
            JsonHeader<int[][]> jsonHeader = JsonMapper.getMapper().readValue(msg.obj
                    .toString(), new VersionTypeReference(this));
            if (jsonHeader.getResult() == 0) {
                int[][] versions = jsonHeader.getData();
                int versionCount = versions.length;
                boolean versionMatched = false;
                // The loop ends in one of two ways: a match breaks out with versionMatched set, or
                // j runs past the last entry without a match and the dialog is shown. An empty
                // list therefore always shows the dialog.
                for (int j = 0; ; j++) {
                    if (j >= versionCount) {
                        if (!versionMatched) {
                            new AlertDialog.Builder(activity)
                                    .setTitle("提示")
                                    .setMessage("对不起,您的版本过低\n为了您的正常使用,请检查更新")
                                    .setPositiveButton("检查新版本", new VersionUpdateClickListener(this))
                                    .setNegativeButton("退出应用", new VersionExitClickListener(this)).show();
                            return;
                        }
                        break;
                    }
                    //注意messages提示，外部版本为整型，内部版本为v+内部版本的拼装字符串

                    int[] version = versions[j];
                    Messages.logInfo("返回的版本=" + version[0] + "," + version[1]);
                    // Only version[0] is compared; version[1] is only logged. With data [[2,5]]
                    // the candidate is "v2", which must equal the API version string exactly.
                    String appVersion = "v" + version[0];
                    //和服务器指定接口版本比对，通过版本一直才能运行，否则弹出提示
                    if (AppConfig.getApiVersion().equals(appVersion)) {
                        //去下个页面
                        activity.conditionsMet += 1;
                        Messages.logInfo("网络获取满足的情况数=" + activity.conditionsMet);
                        versionMatched = true;
                        // Only the first matching entry is counted, because the loop breaks right
                        // after it, so duplicate entries cannot raise the counter twice.
                        if (activity.conditionsMet == 3)
                            activity.launchNextPage();
                        break;
                    }
                }
                return;
            }
            Messages.showToast(this.activity, jsonHeader.getErrmsg());
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
