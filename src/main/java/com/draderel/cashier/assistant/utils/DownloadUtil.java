package com.draderel.cashier.assistant.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.io.File;

/**
 * 通过系统 DownloadManager 下载 apk, 进度以 what=0, obj=状态, arg1=已下载, arg2=总大小 发给 handler,
 * 下载完成后打开安装界面
 */
public class DownloadUtil {
    private static final int PERIOD = 500;

    private Context context;
    private String key;
    private String fileName;
    private String url;
    private Handler handler;
    private DownloadManager downloadManager;
    private long downloadId = -1;

    public DownloadUtil(Context context, String key, String fileName, String url, Handler handler) {
        this.context = context.getApplicationContext();
        this.key = key;
        this.fileName = fileName;
        this.url = url;
        this.handler = handler;
    }

    /**
     * 取消上次的下载并删除旧文件
     */
    public void init() {
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        String lastId = Cache.getString(context, key);
        if (!TextUtils.isEmpty(lastId)) {
            try {
                downloadManager.remove(Long.parseLong(lastId));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            Cache.setString(context, key, "");
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir != null) {
            File old = new File(dir, fileName);
            if (old.exists()) {
                old.delete();
            }
        }
    }

    public void download() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle("钱客多助手");
        request.setDescription("正在下载新版本");
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        if (context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) != null) {
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
        }
        downloadId = downloadManager.enqueue(request);
        Cache.setString(context, key, String.valueOf(downloadId));
        handler.postDelayed(queryTask, PERIOD);
    }

    private Runnable queryTask = new Runnable() {
        @Override
        public void run() {
            int status = DownloadManager.STATUS_FAILED;
            int soFar = 0;
            int total = -1;
            Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    soFar = (int) cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    total = (int) cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                }
                cursor.close();
            }
            Message message = handler.obtainMessage(0, soFar, total, status);
            handler.sendMessage(message);
            if (isDownloading(status)) {
                handler.postDelayed(this, PERIOD);
            } else if (status == DownloadManager.STATUS_SUCCESSFUL) {
                install();
            }
        }
    };

    private void install() {
        Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
        if (uri == null) {
            LogUtil.d("下载的文件不存在");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public static boolean isDownloading(int status) {
        return status == DownloadManager.STATUS_PENDING
                || status == DownloadManager.STATUS_RUNNING
                || status == DownloadManager.STATUS_PAUSED;
    }
}
