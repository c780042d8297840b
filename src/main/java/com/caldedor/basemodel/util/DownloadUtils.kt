/*
 * Downloads an APK with the system DownloadManager and opens the package installer for a saved
 * file. downloadApk enqueues a request that writes to the app's external Downloads directory and
 * keeps the queue id in DOWNLOAD_ID. openApk stores the path in fileSavePath and chooses an
 * install route by API level. On O and above it first asks for the install-unknown-apps permission
 * if it is missing. On N and above the file is shared through a FileProvider content URI, and
 * below N through a plain file URI. The companion fields are global, so each call overwrites them.
 */
package com.caldedor.basemodel.util

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.ToastUtils
import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import java.io.File
import org.greenrobot.eventbus.EventBus

class DownloadUtils private constructor() {

    companion object {

        /**
         * Stays -1 until the first successful enqueue; each new download overwrites it, so only
         * the latest request is tracked.
         */
        var DOWNLOAD_ID: Long = -1

        var fileSavePath: String = ""

        @JvmStatic
        fun openApk(context: Context, fileSavePath: String) {
            // Assigns the companion field from the parameter of the same name.
            this.fileSavePath = fileSavePath
            Log.d("TAG==", "openApk: 开始安装应用==")
            //先获取是否有安装未知来源应用的权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!context.packageManager.canRequestPackageInstalls()) {
                    XXPermissions.with(context)
                        .permission("android.permission.REQUEST_INSTALL_PACKAGES")
                        .request(object : OnPermissionCallback {
                            override fun onGranted(
                                permissions: MutableList<String>,
                                allGranted: Boolean
                            ) {
                                installN(context, fileSavePath)
                            }

                            override fun onDenied(
                                permissions: MutableList<String>,
                                doNotAskAgain: Boolean
                            ) {
                                // On denial nothing is installed; the user only sees a toast.
                                ToastUtils.showShort("请求权限被拒绝，无法自动安装软件！！！")
                            }
                        })
                } else {
                    installN(context, fileSavePath)
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                installN(context, fileSavePath)
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                installDownN(context, fileSavePath)
            }
        }

        /*
    *方法作用:系统下载
    * */
        fun downloadApk(context: Context, title: String?, url: String?) {
            try {
                val downloadManager =
                    context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val request =
                    DownloadManager.Request(Uri.parse(url))
                request.setMimeType("application/vnd.android.package-archive")
                // The name comes from the title, for example title "app" gives "app.apk"; a null
                // title gives "null.apk" through Kotlin string templates.
                val file = File(
                    context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                    "$title.apk"
                )
                // Removes a stale file of the same name so the new download starts from an empty
                // destination.
                if (file.exists()) {
                    file.delete()
                }
                request.setDestinationUri(Uri.fromFile(file))
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                request.setTitle(title)
                ToastUtils.showLong("正在下载中，可在状态栏查看下载进度")
                // enqueue returns the id at once; the download itself runs asynchronously in the
                // system service.
                DOWNLOAD_ID = downloadManager.enqueue(request)
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure, including a bad URL, is reported to listeners as ApkDownloadSuccess
                // with no path and shown as a toast.
                EventBus.getDefault().post(EventMessage(EventConstant.ApkDownloadSuccess, null))
                ToastUtils.showLong("下载失败，请稍后重试")
            }
        }


        /**
         * 方法作用:android7.0以上安装
         */
        fun installN(context: Context, fileSavePath: String?) {
            Log.d("TAG===", context.packageName +".fileprovider")
            val realPath: String =
                File(Uri.parse(fileSavePath).path).absolutePath
            val intent = Intent(Intent.ACTION_VIEW)
            // The authority must match a FileProvider declared in the manifest whose paths cover
            // this file, otherwise getUriForFile throws IllegalArgumentException.
            val load: Uri = FileProvider.getUriForFile(
                context,
                context.packageName +".provider",
                File(realPath)
            )
            // The read grant lets the installer open the content URI. NEW_TASK is added because
            // the context may not be an Activity.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setDataAndType(load, "application/vnd.android.package-archive")
            context.startActivity(intent)
        }


        //删除文件
        fun deleteFile(filePath: String?): Boolean {
            // Returns true only when the path names an existing regular file and the delete
            // succeeds. A directory or a missing path returns false, and a null path makes the
            // File constructor throw.
            val file = File(filePath)
            if (file.isFile && file.exists()) {
                return file.delete()
            }
            return false
        }

        /**
         * 方法作用:android7.0以下
         */
        fun installDownN(context: Context, fileSavePath: String?) {
            val filePath = File(Uri.parse(fileSavePath).path)
            val intent = Intent(Intent.ACTION_VIEW)
            // A file URI is used only below N; from N on, passing one in an intent throws
            // FileUriExposedException, which is why installN exists.
            val uri = Uri.fromFile(filePath)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            context.startActivity(intent)
        }


    }
}
