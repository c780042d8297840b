package com.caldedor.basemodel.constant

/** An EventBus message: [type] is one of EventConstant's codes. */
class EventMessage<T>(val type: Int, val data: T)
