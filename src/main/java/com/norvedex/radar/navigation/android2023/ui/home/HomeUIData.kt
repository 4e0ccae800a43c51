package com.norvedex.radar.navigation.android2023.ui.home

import androidx.annotation.Keep
import animation.ScreenAnimation

@Keep
data class HomeUIData(
    var progressVisibility: Boolean = false,
    var hideUIButtons: Boolean = false,
    var placeInfo: PlaceInfo = PlaceInfo(),
    var downloadInfo: DownloadInfo = DownloadInfo(),
    var destinationTopBarAnimation: ScreenAnimation = ScreenAnimation.SlideOutUp,
    var previousSearchAnimation: ScreenAnimation = ScreenAnimation.SlideOutDown,
)
