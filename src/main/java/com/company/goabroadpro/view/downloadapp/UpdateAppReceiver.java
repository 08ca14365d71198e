/*
 * Handles the download-complete broadcast for the update APK whose id is stored in
 * DownloadAppUtils.downloadUpdateApkId. It queries DownloadManager for that id. A failed download
 * is removed, and a successful one opens the package installer on
 * DownloadAppUtils.downloadUpdateApkFilePath. Any exception is printed and swallowed, and the
 * cursor is closed in finally whatever happens.
 */
package com.company.goabroadpro.view.downloadapp;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.company.goabroadpro.utils.DownloadAppUtils;

public class UpdateAppReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Cursor cursor = null;
        try {
            String action = intent.getAction();
            // A negative stored id means no update download is recorded, so the broadcast is
            // ignored. The id checked is the stored one, not any id carried in the intent.
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)
                    && DownloadAppUtils.downloadUpdateApkId >= 0) {
                long ID = DownloadAppUtils.downloadUpdateApkId;
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(ID);
                DownloadManager downloadManager = (DownloadManager) context
                        .getSystemService(Context.DOWNLOAD_SERVICE);
                cursor = downloadManager.query(query);
                // An empty cursor, where DownloadManager no longer knows the id, skips all
                // handling.
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    int status = cursor.getInt(columnIndex);
                    // Other statuses, such as pending, running or paused, leave the download
                    // untouched.
                    if (status == DownloadManager.STATUS_FAILED) {
                        downloadManager.remove(ID);
                    } else if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        if (DownloadAppUtils.downloadUpdateApkFilePath != null) {
                            Intent install = new Intent(Intent.ACTION_VIEW);
                            install.setDataAndType(Uri.parse("file://"
                                            + DownloadAppUtils.downloadUpdateApkFilePath),
                                    "application/vnd.android.package-archive");
                            // NEW_TASK is required because the receiver's Context is not an
                            // Activity.
                            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(install);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }
}
