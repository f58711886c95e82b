/*
 * Reads the version XML that UpdateChecker downloaded and compares its version text with the
 * installed version name. Equal strings mean up to date, and a dialog says so only when
 * showLatestMessage is set. Otherwise a dialog lists the new version and numbered change notes,
 * and its upgrade button hands off to UpgradeClickListener. Any parse or lookup error is caught,
 * and when showLatestMessage is set the user sees a server-error toast.
 */
package com.ixleza.yryjdriver.util;

import static com.ixleza.yryjdriver.util.Messages.logInfo;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixleza.yryjdriver.config.AppConfig;

import java.io.File;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

class VersionCallback extends RequestCallBack<File> {
    private final Context context;
    private final boolean showLatestMessage;

    VersionCallback(Context context, boolean showLatestMessage) {
        this.context = context;

        this.showLatestMessage = showLatestMessage;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }

    @Override
    public void onSuccess(ResponseInfo<File> response) {
        SAXReader reader = new SAXReader();
        try {
            Document document = reader.read(new File(UpdateChecker.versionInfoPath));
            Element root = document.getRootElement();
            // Expects a version element and any number of change elements anywhere in the
            // document. A missing version leaves versionNode null and ends in the catch.
            Node versionNode = root.selectSingleNode("//version");
            List<Node> changeNodes = root.selectNodes("//change");
            String versionName = AppConfig.getVersionName(context);

            String version = versionNode.getStringValue();
            logInfo("获取的版本信息=" + version +"," +versionName);

            String changes = "";
            int i=1;
            for(Node change:changeNodes) {
                // Numbers notes from 1, one per line: changes A and B give "1. A\n2. B\n", and no
                // change elements leave the text empty.
                changes += (i++)+". " + change.getStringValue()+"\n";
            }

            // An exact string match; any difference, even an older server version, offers the
            // upgrade.
            if (versionName.equals(version)) {
                // An automatic check stays silent when nothing is new.
                if (!showLatestMessage) return;
                new AlertDialog.Builder(context).setTitle("提示").setMessage("您所用的已经是最新版本").setPositiveButton("确定", null).show();
            } else {
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage("发现新版本" + version + "\n\n更新信息:\n"+changes).
                        setPositiveButton("现在升级",
                                new UpgradeClickListener(this, context)).
                        setNegativeButton("稍后再说", null).show();
            }
        } catch (Exception e) {
            // A check the user asked for says that the version file could not be read.
            if (showLatestMessage) Toast.makeText(context, "服务器内部错误", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

}
