/*
 * The common/init answer, which Gson fills from the server's JSON.
 */
package com.caldedor.basemodel.bean

class AppInitBean(
    val active: Active,
) {
    class Active(val cycle: Cycle)

    class Cycle(val start_date: String?, val end_date: String?)
}
