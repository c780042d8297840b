/*
 * Sends tracking calls to one private handler. The Int overload wraps the key in an
 * insertion-ordered map under "event", and the Map overload passes its map on unchanged. The
 * String/JSON overload returns early when the key is empty.
 */
package com.caldedor.basemodel.util

import android.text.TextUtils
import org.json.JSONObject

object StatisticsHelper {


    private fun reallyTask(map: Map<String, Any>) {
    }

    /**
     * 事件
     */
    fun track(key: Int) {
        val tempMap = LinkedHashMap<String, Any>()
        tempMap["event"] = key
        reallyTask(tempMap)
    }

    /**
     * 事件
     */
    fun track(map: Map<String, Any>) {
        reallyTask(map)
    }

    /**
     *埋点统计
     */
    fun track(key: String?, properties: JSONObject?) {
        if (TextUtils.isEmpty(key)) return
    }

    fun sensorsPageScreenEnd(key:String?){
        sensorsPageScreenEnd(key,JSONObject())
    }


    fun sensorsPageScreenEnd(
        event: String?,
        properties: JSONObject? = JSONObject()
    ) {

    }

}
