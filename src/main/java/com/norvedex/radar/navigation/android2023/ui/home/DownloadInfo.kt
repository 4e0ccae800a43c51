package com.norvedex.radar.navigation.android2023.ui.home

import androidx.annotation.Keep
import c3.ScreenAnimation

@Keep
data class DownloadInfo(
    var showHideLayDownloadInfoTechnique: ScreenAnimation = ScreenAnimation.ZoomOut
)
