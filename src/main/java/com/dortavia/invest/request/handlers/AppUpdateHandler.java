/*
 * Offers an app update in a dialog, downloads the package file while showing progress in a
 * notification, then opens the system installer. checkUpdate stores the URL and takes the file
 * name from its last path segment, then shows either an optional or a forced dialog. Confirming
 * the dialog calls downloadApk, which creates the target file, posts the progress notification and
 * hands the file to the base class's startDownload. The base class then calls onProgress,
 * onDownloaded or onFailure. These reuse the notificationManager and remoteViews that
 * showDownloadNotification sets up, so that method must run before the download starts.
 */
package com.dortavia.invest.request.handlers;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.dortavia.invest.EdaiApplication;
import com.dortavia.invest.R;
import com.dortavia.invest.format.AppLog;
import com.dortavia.invest.format.AppUtils;
import com.dortavia.invest.format.FileUtil;
import com.dortavia.invest.lib.net.http.RequestConfig;
import com.dortavia.invest.lib.net.http.RequestParams;
import com.dortavia.invest.ui.component.MyAlertDialog;
import com.dortavia.invest.ui.component.MyDialog;
import com.dortavia.invest.ui.core.MyActivityManager;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.viewHelper.ViewInjectCallBack;
import com.dortavia.invest.util.PercentCalculator;

import java.io.File;

public class AppUpdateHandler extends HttpRequestHandler {
    /**
     * Static, so it is shared by every instance, and the last checkUpdate call decides it. It
     * stays null until checkUpdate gets a URL, and while it is null downloadApk and onDownloaded
     * do nothing.
     */
    private static String fileName;
    private MyAlertDialog updateDialog;
    private MyDialog forceUpdateDialog;
    private String downloadUrl;
    private RemoteViews remoteViews;
    private NotificationManager notificationManager;
    private PendingIntent pendingIntent;
    private Notification notification;
    protected ViewInject dialogInjector = ViewInject.create();
    protected MyActivityManager activityTracker = MyActivityManager.create();

    /**
     * The client must exist before start or startDownload, otherwise executeRequest only logs a
     * message.
     */
    public AppUpdateHandler() {
        super.initHttpClient();
        EdaiApplication.getInstance();
    }

    /**
     * No dialog is shown when there is no top activity. The first button only closes the dialog,
     * and the second closes it and starts the download.
     */
    private void showUpdateDialog(String upDateInfo) {
        if (activityTracker.topActivity() != null) {
            updateDialog = dialogInjector.showMyAlertDialog(activityTracker.topActivity(), new ViewInjectCallBack() {
                @Override
                public void firstEvent() {
                    super.firstEvent();
                    updateDialog.dismissAllowingStateLoss();
                }

                @Override
                public void secondEvent() {
                    super.secondEvent();
                    updateDialog.dismissAllowingStateLoss();
                    downloadApk();
                }
            }, "版本更新", upDateInfo, "", "", 1, false);
        }
    }

    /**
     * The forced dialog has one button. It closes the dialog, locks the top activity's screen
     * through updatingLockScreen and starts the download, so the user cannot dismiss the update.
     */
    private void showForceDialog(String upDateInfo) {
        forceUpdateDialog = dialogInjector.showMyDialog(activityTracker.topActivity(), new ViewInjectCallBack() {
            @Override
            public void firstEvent() {
                super.firstEvent();
                forceUpdateDialog.dismissAllowingStateLoss();
                dialogInjector.updatingLockScreen(activityTracker.topActivity());
                downloadApk();
            }
        }, "版本更新", upDateInfo, 1, false, false);
    }

    public static AppUpdateHandler executeRequest() {
        return new AppUpdateHandler();
    }

    /**
     * The notification is posted before the download starts because onProgress writes into the
     * remoteViews it creates. If the file cannot be created, the client is cancelled and a toast
     * asks the user to retry.
     */
    private void downloadApk() {
        if (fileName != null) {
            File targetFile = FileUtil.createFile("download", fileName);
            if (targetFile != null) {
                showDownloadNotification();
                startDownload(targetFile);
            } else {
                cancel();
                Toast.makeText(activityTracker.topActivity(), "下载出错，请重新下载!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reuses the notification id R.layout.notification_item, so each call replaces the ongoing
     * notification rather than adding a new one. The same computed percent drives both the text
     * and a bar whose maximum is 100.
     */
    @Override
    protected void onProgress(long total, long progress) {
        super.onProgress(total, progress);
        AppLog.logInfo("download process:" + progress + "  total:" + total);
        remoteViews.setTextViewText(R.id.notificationPercent, PercentCalculator.calculatePercent("" + progress, "" + total) + "%");
        remoteViews.setProgressBar(R.id.notificationProgress, 100, PercentCalculator.calculatePercent("" + progress, "" + total), false);
        notification.contentView = remoteViews;
        notificationManager.notify(R.layout.notification_item, notification);
    }

    /**
     * Finds the target file again from fileName rather than using the file argument. When it
     * exists, the progress notification (same id) is replaced by a completion notification that
     * opens the installer when tapped and clears itself, and the installer is also launched
     * directly.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onDownloaded(File file) {
        super.onDownloaded(file);
        if (fileName != null) {
            File targetFile = FileUtil.createFile("download", fileName);
            if (targetFile != null && targetFile.exists()) {
                Uri uri = Uri.fromFile(targetFile);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                pendingIntent = PendingIntent.getActivity(activityTracker.topActivity(), 0, intent, 0);
                notification = new Notification.Builder(EdaiApplication.getContext())
                        .setContentTitle(fileName)
                        .setContentText(EdaiApplication.getContext().getString(R.string.down_sucess))
                        .setContentIntent(pendingIntent)
                        .setSmallIcon(R.mipmap.ic_launcher).build();
                notification.flags = Notification.FLAG_AUTO_CANCEL; // 点击消失
                notification.when = System.currentTimeMillis();
                notificationManager.notify(R.layout.notification_item, notification);
                AppUtils.installApk(EdaiApplication.getContext(), targetFile);
            } else {
                Toast.makeText(activityTracker.topActivity(), "下载出错，请重新下载!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Left empty because a download reports through onDownloaded and onFailure.
     */
    @Override
    protected void onSuccess(String response) {
    }

    public void checkUpdate(String url, String desc, boolean force) {
        if (url != null) {
            this.downloadUrl = url;
            String urlTemp[] = url.split("/");
            if (urlTemp != null && urlTemp.length > 0) {
                fileName = urlTemp[urlTemp.length - 1];
            }
            if (force) {
                showForceDialog(desc);
            } else {
                showUpdateDialog(desc);
            }
        }
    }

    /**
     * Replaces the progress notification with a self-clearing failure notice under the same id. It
     * relies on notificationManager having been assigned by showDownloadNotification.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onFailure(Throwable t, int code, String msg) {
        notification = new Notification.Builder(EdaiApplication.getContext())
                .setContentTitle(fileName)
                .setContentText(EdaiApplication.getContext().getString(R.string.down_fail))
                .setSmallIcon(R.mipmap.ic_launcher).build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;     // 点击消失
        notification.when = System.currentTimeMillis();
        notificationManager.notify(R.layout.notification_item, notification);

    }

    @Override
    protected RequestParams createParams() {
        return new RequestParams();
    }

    @Override
    protected RequestConfig createConfig() {
        return new RequestConfig();
    }

    @Override
    protected String buildUrl() {
        return downloadUrl;
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.DOWNLOAD;
    }

    /**
     * The notification is marked ongoing so the user cannot swipe it away during the download. It
     * also assigns notificationManager, which the later callbacks depend on.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void showDownloadNotification() {
        notification = new Notification.Builder(EdaiApplication.getContext())
                .setContentTitle(fileName + EdaiApplication.getContext().getString(R.string.is_downing))
                .setSmallIcon(R.mipmap.ic_launcher).build();
        notification.flags = Notification.FLAG_ONGOING_EVENT;       // 点击不消失
        notification.when = System.currentTimeMillis();
        remoteViews = new RemoteViews(EdaiApplication.getContext().getPackageName(), R.layout.notification_item);
        remoteViews.setTextViewText(R.id.notificationTitle, fileName + EdaiApplication.getContext().getString(R.string.is_downing));
        remoteViews.setTextViewText(R.id.notificationPercent, "0%");
        remoteViews.setProgressBar(R.id.notificationProgress, 100, 0, false);
        notification.contentView = remoteViews;
        notificationManager = (NotificationManager) EdaiApplication.getContext().getSystemService(Service.NOTIFICATION_SERVICE);
        notificationManager.notify(R.layout.notification_item, notification);
    }
}
