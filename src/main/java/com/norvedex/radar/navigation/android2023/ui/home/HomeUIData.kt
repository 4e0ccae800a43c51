/*
 * Bundles home-screen UI state: progress and button visibility, nested place and download details,
 * and two panel animations that default to slide-out.
 */
package com.norvedex.radar.navigation.android2023.ui.home

import androidx.annotation.Keep
import com.daimajia.androidanimations.library.Techniques

@Keep
data class HomeUIData(
    var progressVisibility: Boolean = false,
    var hideUIButtons: Boolean = false,
    var placeInfo: PlaceInfo = PlaceInfo(),
    var downloadInfo: DownloadInfo = DownloadInfo(),
    var destinationTopBarAnimation: Techniques = Techniques.SlideOutUp,
    var previousSearchAnimation: Techniques = Techniques.SlideOutDown,
)
