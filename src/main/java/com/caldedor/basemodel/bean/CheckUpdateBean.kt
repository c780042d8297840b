/*
 * The app/check_update answer, which Gson fills from the server's JSON.
 */
package com.caldedor.basemodel.bean

class CheckUpdateBean(
    val isUpdate: Boolean,
    val name: String?,
    val url: String?,
    val apk_md5: String?,
)
