/*
 * Handles the download manager's completion broadcast. It keeps only the broadcast for the stored
 * update id, then asks the manager for that download's row. It acts only when the row's status is
 * successful and it has a local URI.
 */
package com.caldedor.basemodel.broadcast

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.util.DownloadUtils
import org.greenrobot.eventbus.EventBus

/**
 * When the app's update download (DownloadUtils.DOWNLOAD_ID) completes: records the file, tells
 * the screens (event 11) and opens the installer.
 */
class DownloadCompleteBroadcast : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
        // -1 is the fallback when the extra is missing. The id of any other download is ignored.
        if (id == -1L || id != DownloadUtils.DOWNLOAD_ID) return
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // use closes the cursor on every exit, the early returns included. A null cursor skips the
        // whole block.
        manager.query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
            if (!cursor.moveToFirst() ||
                cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) != DownloadManager.STATUS_SUCCESSFUL
            ) return
            val path = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)) ?: return
            // The path is stored and posted before the installer opens, so listeners already have
            // it.
            DownloadUtils.fileSavePath = path
            EventBus.getDefault().post(EventMessage(EventConstant.ApkDownloadSuccess, path))
            DownloadUtils.openApk(context, path)
        }
    }
}
