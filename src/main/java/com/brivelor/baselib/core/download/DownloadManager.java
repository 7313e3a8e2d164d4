/*
 * Downloads one file over HTTP on a background thread into a directory and file path fixed when
 * the manager is built, and reports progress, success and failure to a listener. getSingleton
 * hands out a shared instance and replaces it whenever the current one is not marked running.
 * download() prepares the directory and target file, then starts a worker that copies the response
 * in 1024-byte chunks and posts message codes to MyHandler, which calls the OnDownloadListener.
 * The worker and callers share threadIsRunning and progress, and MyHandler reads the listener at
 * delivery time.
 */
package com.brivelor.baselib.core.download;

import android.os.Handler;
import android.os.Message;

import com.brivelor.baselib.core.camera.IOUtil;
import com.brivelor.baselib.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Description : 下载管理器
 */
public class DownloadManager {

    //还有一类匿名内部类的泄露就是 handler 内存泄露
    private static final int DOWNLOADING = 1;
    /**
     * DOWNLOADED and DOWNLOAD_FAILED, with DOWNLOADING above, are the what codes the worker posts
     * and MyHandler switches on.
     */
    private static final int DOWNLOADED = 2;
    private static final int DOWNLOAD_FAILED = 3;
    private static final int SUCCESS = 4;
    /**
     * Created on the first download() call with no Looper argument, so it binds to that thread's
     * looper and listener callbacks run there.
     */
    private Handler handler;
    /**
     * Shared instance, read and replaced only under the class lock in getSingleton.
     */
    private static DownloadManager downloadManager;

    // 下载路径
    private String downloadSavePath;
    // 文件保存名称
    private String saveFileName;
    // 下载链接
    private String downUrl;

    /**
     * Read by MyHandler when each message is handled, so a listener set after download() still
     * receives messages delivered later.
     */
    private OnDownloadListener onDownloadListener;
    /**
     * Percentage written by the worker thread and read by MyHandler when it handles a DOWNLOADING
     * message.
     */
    private int progress;

    /**
     * Volatile so the worker's writes are visible to getSingleton and download() on other threads;
     * set true on every loop pass and false at end of stream or on an exception.
     */
    private volatile boolean threadIsRunning;

    /**
     * 指定是否需要中断
     */
    private boolean cancelFlag = false;

    private DownloadManager(String downloadSavePath, String saveFileName, String downUrl) {
        this.downloadSavePath = downloadSavePath;
        // Holds the full path, not the bare name: a directory "cache" and a name "a.apk" give
        // "cache/a.apk".
        this.saveFileName = downloadSavePath + File.separator + saveFileName;
        this.downUrl = downUrl;
    }

    /**
     * 获取DownloadManager对象的单例实现
     */
    public static DownloadManager getSingleton(String downloadSavePath, String saveFileName, String downUrl) {
        // Locking on the class makes the null-or-idle check and the replacement one step across
        // threads.
        synchronized (DownloadManager.class) {
            // A finished manager gives way to one for this call's package and place.
            if (downloadManager == null || !downloadManager.threadIsRunning) {
                downloadManager = new DownloadManager(downloadSavePath, saveFileName, downUrl);
            }
        }
        return downloadManager;
    }

    /**
     * 从服务器下载安装包
     */
    public void download() {
        // Only one handler is made per instance, so repeated calls reuse the same looper.
        if (handler == null) {
            handler = new MyHandler(this);
        }
        File file = new File(downloadSavePath);
        if (!file.exists()) {
            // mkdir creates only the last directory level, so the parent of downloadSavePath must
            // already exist.
            file.mkdir();
        }
        final File apkFile = new File(saveFileName);
        // An existing file is left as is here; the FileOutputStream below truncates it when the
        // worker opens it.
        if (!apkFile.exists()) {
            try {
                apkFile.createNewFile();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    URL url = new URL(downUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();


                    // Used as the divisor for progress.
                    int length = conn.getContentLength();

                    is = conn.getInputStream();

                    fos = new FileOutputStream(apkFile);
                    int count = 0;
                    byte[] buf = new byte[1024];

                    // Each pass reads one chunk, reports progress, and writes it unless the stream
                    // has ended.
                    do {
                        threadIsRunning = true;
                        int numread = is.read(buf);
                        count += numread;
                        // Dividing as float before multiplying keeps the fraction: a length of
                        // 4096 and two reads of 1024 give count 2048 and progress 50.
                        progress = (int) (((float) count / length) * 100);
                        // 更新进度
                        handler.sendEmptyMessage(DOWNLOADING);
                        // read returns -1 at end of stream; checking before the write keeps that
                        // value out of fos.write, and DOWNLOADED is posted after the last
                        // DOWNLOADING.
                        if (numread <= 0) {
                            // 下载完成通知
                            handler.sendEmptyMessage(DOWNLOADED);
                            threadIsRunning = false;
                            break;
                        }
                        fos.write(buf, 0, numread);
                    } while (!cancelFlag);// 点击取消就停止下载.

                } catch (Exception e) {
                    // Any failure in connecting, reading or writing clears the running mark and
                    // reports failure, leaving whatever bytes were already written in the file.
                    e.printStackTrace();
                    threadIsRunning = false;
                    handler.sendEmptyMessage(DOWNLOAD_FAILED);
                } finally {
                    // Runs on every exit path, so both streams are closed after success, end or
                    // failure.
                    IOUtil.closeStream(fos);
                    IOUtil.closeStream(is);
                }
            }
        });

        // A new worker starts only when no download is marked running; otherwise the caller just
        // sees a toast.
        if (!threadIsRunning) {
            thread.start();
        } else {
            ToastUtils.showToast("正在下载...");
        }
    }

    /**
     * 下载回调监听
     */
    public interface OnDownloadListener {
        /**
         * 下载进度回调
         */
        void onDownloadProgress(int progress);

        /**
         * 下载成功回调
         */
        void onDownloadSuccess();

        /**
         * 下载失败回调
         */
        void onDownloadFailure();
    }

    /**
     * 传递监听对象
     */
    public void setOnDownloadListener(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
    }

    /**
     * 静态内部类 防止内存泄露
     */
    private static class MyHandler extends Handler {

        /**
         * Held weakly so queued messages do not keep the manager reachable.
         */
        private WeakReference<DownloadManager> mOuter;

        MyHandler(DownloadManager downloadManager) {
            mOuter = new WeakReference<>(downloadManager);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the manager has been collected, the message is dropped.
            DownloadManager outer = mOuter.get();
            if (outer != null) {
                switch (msg.what) {
                    case DOWNLOADING:
                        if (outer.onDownloadListener != null) {
                            outer.onDownloadListener.onDownloadProgress(outer.progress);
                        }
                        break;
                    case DOWNLOADED:
                        if (outer.onDownloadListener != null) {
                            outer.onDownloadListener.onDownloadSuccess();
                        }
                        break;
                    case DOWNLOAD_FAILED:
                        if (outer.onDownloadListener != null) {
                            outer.onDownloadListener.onDownloadFailure();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
