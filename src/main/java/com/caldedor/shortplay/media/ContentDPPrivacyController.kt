package com.caldedor.shortplay.media

import com.bytedance.sdk.dp.IDPPrivacyController

/** The content SDK's privacy controller; the SDK asks it nothing the defaults don't answer. */
class ContentDPPrivacyController : IDPPrivacyController()
