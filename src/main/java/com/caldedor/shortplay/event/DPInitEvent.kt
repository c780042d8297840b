package com.caldedor.shortplay.event

/** Posted when the content SDK's start finishes, with its outcome. */
class DPInitEvent(val isSuccess: Boolean)
