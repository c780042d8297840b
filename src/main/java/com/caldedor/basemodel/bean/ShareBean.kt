package com.caldedor.basemodel.bean

/** What a share shows: a web page with its title and description. */
class ShareBean(
    val title: String?,
    val description: String?,
    val url: String?,
)
