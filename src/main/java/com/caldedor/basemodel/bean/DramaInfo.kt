/*
 * The drama/info answer, which Gson fills; video_url may be null.
 */
package com.caldedor.basemodel.bean

class DramaInfo(
    val video_url: String?,
)
