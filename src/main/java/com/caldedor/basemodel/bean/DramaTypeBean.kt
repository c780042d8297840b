/*
 * One entry of the drama/types list, which Gson fills from JSON.
 */
package com.caldedor.basemodel.bean

class DramaTypeBean(
    val type_name: String,
)
