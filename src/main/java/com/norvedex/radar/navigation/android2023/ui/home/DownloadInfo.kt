/*
 * Stores which animation shows or hides the download info layout, with ZoomOut as the default.
 */
package com.norvedex.radar.navigation.android2023.ui.home

import androidx.annotation.Keep
import com.daimajia.androidanimations.library.Techniques

@Keep
data class DownloadInfo(
    var showHideLayDownloadInfoTechnique: Techniques = Techniques.ZoomOut
)
