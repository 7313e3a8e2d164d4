/*
 * Checks the installed version name against a server version string, and downloads and installs an
 * updated APK while showing progress in a dialog. downloadAPK first builds the dialog, then gets
 * the shared DownloadManager for the app cache directory and a fixed file name, starts it and
 * attaches a listener. That listener moves the progress bar, launches the installer and reveals
 * the install button on success, or reveals the exit button on failure, and relays each outcome to
 * an optional Callback. The dialog widgets are set by showDownloadDialog and read by the listener,
 * so the dialog must exist before callbacks arrive.
 */
package com.brivelor.baselib.core.download;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivelor.baselib.R;
import com.brivelor.baselib.util.LogUtils;
import com.brivelor.baselib.util.ToastUtils;

import java.io.File;

public class UpdateHelper implements IUpdateHelper {
    private String appVersionName;
    /**
     * An Activity is required because it is used to build and show dialogs and to start the
     * installer.
     */
    private Activity context;

    /**
     * mProgress and mDownloadProgress are set by showDownloadDialog and written by the download
     * listener.
     */
    private ProgressBar mProgress;
    private TextView mDownloadProgress;
    private String saveFileName;
    private String savePath;
    private AlertDialog alertDialog;
    private Callback callback;
    /**
     * 是否显示取消提示框
     */
    private boolean showCancel;

    public UpdateHelper(Activity context) {
        this.context = context;
        // The app cache directory and a fixed name mean every download writes over the same file.
        savePath = context.getCacheDir().getPath();
        saveFileName = "brivelor.apk";
    }

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }

    @Override
    public boolean checkIsLatestVersion(String serverVersion) {
        appVersionName = getVersionName();
        LogUtils.d(this, "clientVersion:" + appVersionName + "\n" + "serverVersion:" + serverVersion);

        // Compared part by part as numbers, so 1.10 is newer than 1.9; a missing part counts as 0.
        String[] client = appVersionName.split("\\.");
        String[] server = serverVersion.split("\\.");
        // Loops to the longer length; "2.0" against "2.0.0" finds no difference and returns true,
        // while client "1.2" against server "1.3" returns false at the second part.
        for (int i = 0; i < Math.max(client.length, server.length); i++) {
            // A part that is not a plain integer, such as "2-beta", makes Integer.parseInt throw
            // NumberFormatException.
            int clientPart = i < client.length ? Integer.parseInt(client[i]) : 0;
            int serverPart = i < server.length ? Integer.parseInt(server[i]) : 0;
            if (clientPart != serverPart) {
                return clientPart > serverPart;
            }
        }
        return true;
    }

    @Override
    public String getVersionName() {
        String versionName = null;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns null when the package lookup fails.
        return versionName;
    }

    @Override
    public void downloadAPK(String downUrl) {
        showDownloadDialog();
        // If a download is already marked running, the existing manager keeps its own path and URL
        // and download() only shows a toast.
        DownloadManager downloadManager = DownloadManager.getSingleton(savePath, saveFileName, downUrl);
        downloadManager.download();
        // Setting the listener after download() still catches the first messages when this runs on
        // a Looper thread such as the main one, since the handler delivers them only after this
        // method returns; it also replaces any listener an earlier helper set on the shared
        // manager.
        downloadManager.setOnDownloadListener(new DownloadManager.OnDownloadListener() {
            // 下载进度回调方法
            @Override
            public void onDownloadProgress(int progress) {
                if (alertDialog != null) {
                    mProgress.setProgress(progress);
                    mDownloadProgress.setText(context.getString(R.string.common_download_yet) + progress + "%");
                }
            }

            // 下载成功回调方法
            @Override
            public void onDownloadSuccess() {
                /**调用安装程序*/
                installAPK();
                // The dialog is updated after the installer is launched, so it may be behind the
                // installer screen.
                if (alertDialog != null) {
                    mProgress.setProgress(100);
                    mDownloadProgress.setText(context.getString(R.string.common_download_finish));
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setVisibility(View.VISIBLE);
                }
                ToastUtils.showToast(context.getString(R.string.common_download_finish));
                if (callback != null) {
                    callback.onDownloadSuccess();
                }
            }

            // 下载失败回调方法
            @Override
            public void onDownloadFailure() {
                if (alertDialog != null) {
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setVisibility(View.VISIBLE);
                }
                ToastUtils.showToast(context.getString(R.string.common_download_fail));
                if (callback != null) {
                    callback.onDownloadFailure();
                }
            }
        });
    }


    private void installAPK() {
        final String absolutePath = savePath + File.separator + saveFileName;

        File apkFile = new File(absolutePath);
        if (!apkFile.exists()) {
            return;
        }
        // Makes the file readable by everyone, which the file URI path below depends on because
        // the cache directory is private to the app.
        apkFile.setReadable(true, false);
        // 通过Intent安装APK文件
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android N a file URI cannot be passed to another app, so a FileProvider content URI
        // with a read grant is used; its authority must match a provider declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, "com.brivelor.ifcoo.fileprovider", apkFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            // setFlags replaces all flags, so each branch sets exactly one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 文件下载中的框框
     */
    public void showDownloadDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        TextView tv = new TextView(context);
        tv.setText(context.getString(R.string.common_update_downloading));
        tv.setTextSize(16f);
        tv.setTextColor(Color.BLACK);
        tv.setPadding(30, 20, 10, 10);
        dialog.setCustomTitle(tv);

        // A null listener here is overridden after show() with a button listener that does not
        // dismiss the dialog, so install can be tapped again.
        dialog.setPositiveButton(context.getString(R.string.common_update_install), null);

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.common_softupdate_progress, null);
        mProgress = v.findViewById(R.id.update_progress);
        mDownloadProgress = v.findViewById(R.id.update_tv_download);
        dialog.setView(v);

        alertDialog = dialog.create();
        // With showCancel false, neither outside touches nor the key listener below can close the
        // dialog.
        alertDialog.setCancelable(showCancel);
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "退出重试", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //直接退出程序
                System.exit(0);
            }
        });
        alertDialog.show();
        // Dialog buttons exist only after show(), so getButton calls must come after it.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //安装更新
                installAPK();
            }
        });
        // Both buttons stay hidden until the download listener shows one for success or failure.
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setVisibility(View.GONE);
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setVisibility(View.GONE);

        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (showCancel) {
                    alertDialog.dismiss();
                }
                // Returning true consumes every key, including back, so the default dismissal
                // never runs.
                return true;
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        /**
         * 下载成功
         */
        void onDownloadSuccess();

        /**
         * 下载失败
         */
        void onDownloadFailure();
    }
}
