/*
 * A total count plus a list of wallet record entries.
 */
package com.caldedor.basemodel.bean

class WalletRecordBean(
    val total: Int,
    val list: List<WalletRecordListBean>,
) {
    /**
     * As an inner class, each entry keeps a reference to its outer WalletRecordBean.
     */
    inner class WalletRecordListBean(
        val balance:Int,
        val withdrawal_times:Int,
        val status:String,
        val created_at:String,
        val amount:Float,
    )

}
