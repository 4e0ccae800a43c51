/*
 * Shows the settings screen and writes the choices made there. Every button click goes through
 * onClick, which checks the context and then picks an action by view id. The row buttons flip
 * their switches, while the listeners set in onViewCreated write the view model only when a new
 * value differs from the stored user. The notification switch reads and writes
 * NotificationSettings directly. The ad-settings button appears only when consent observation
 * reports true.
 */
package com.norvedex.radar.navigation.android2023.ui.settings

import android.os.Bundle
import android.view.View
import base.BaseBindingFragment
import billing.Billing
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.activity.MainActivity
import com.norvedex.radar.navigation.android2023.model.User
import consent.AdConsent
import app.binding.SettingsFragmentBinding
import app.dialog.SettingsDialogFragment
import app.ads.ExpertChatHelper
import notifications.NotificationSettings
import premium.PremiumScreen
import rating.RateDialogBuilder
import tools.LicencesDialog
import tools.ShareHelper
import utils.ActivityStateChecker

class SettingsFragment : BaseBindingFragment<SettingsFragmentBinding>(R.layout.fragment_settings),
    View.OnClickListener {
    /**
     * Clicks come from the listeners set in onViewCreated and from the layout's clickListener
     * variable; ids not listed here do nothing.
     */
    override fun onClick(view: View?) {
        // Returns early when the context is missing or fails the ActivityStateChecker check, so no
        // dialog is opened from an invalid activity.
        if (!ActivityStateChecker.isValid(view?.context)) return
        when (view?.id) {
            // These three cases only flip the switch; any write to the view model or settings
            // happens in the switch listeners.
            R.id.btnZoom -> {
                binding.zoomSwitch.setChecked(!binding.zoomSwitch.isChecked())
            }
            R.id.btnCompass -> {
                binding.compassSwitch.setChecked(!binding.compassSwitch.isChecked())
            }
            R.id.btnNotification -> {
                binding.notificationSwitch.setChecked(!binding.notificationSwitch.isChecked())
            }
            R.id.btnLicences -> {
                // The casts to MainActivity here and below throw if the fragment has another host.
                LicencesDialog.show(activity as MainActivity)
            }
            R.id.btnShare -> {
                ShareHelper.share(
                    requireActivity(),
                    getString(R.string.app_name),
                )
            }
            R.id.btnRate -> {
                RateDialogBuilder()
                    .setBackgroundRes(R.drawable.bg_rate)
                    .setColorRes(R.color.passive_color_light)
                    .show(requireActivity(), true)
            }
            R.id.btnAdSettings -> {
                AdConsent.showDialog(
                    activity as MainActivity, true,
                    imageRes = R.drawable.img_ad_consent_dialog,
                    buttonRes = R.drawable.btn_ad_consent
                )
            }
            // Users without premium get the premium screen, tagged "settings" as its source; users
            // with premium get the settings dialog instead.
            R.id.btnSubscription -> {
                if (Billing.getInstance(requireContext()).isPremium.not()) {
                    PremiumScreen.show(activity, "settings")
                } else {
                    SettingsDialogFragment.show(activity)
                }

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.clickListener = this
        binding.viewModel = mapViewModel
        binding.zoomButton.setOnClickListener(this)
        binding.compassButton.setOnClickListener(this)
        binding.notificationButton.setOnClickListener(this)
        binding.subscriptionButton.setOnClickListener(this)
        binding.shareButton.setOnClickListener(this)
        binding.rateButton.setOnClickListener(this)
        binding.adSettingsButton.setOnClickListener(this)
        binding.licencesButton.setOnClickListener(this)

        // Any checked id other than radioKM, including -1 when the group is cleared, selects
        // MILES. Only a value that differs from the stored user is written, so a rebind of the
        // stored (or a not yet updated) value does not write back.
        binding.measurementGroup.setOnCheckedChangeListener { group, id ->
            val unit = if (id == R.id.radioKM) User.DistanceUnit.KM else User.DistanceUnit.MILES
            if (unit != mapViewModel.userData.value?.measurement) mapViewModel.setMeasurement(unit)
        }
        // While userData is still null the comparison always differs, so every change is written.
        binding.zoomSwitch.addOnStatusChangedListener {
            if (it != mapViewModel.userData.value?.zoomButtonsEnabled) mapViewModel.setFollowing(it)
        }
        binding.compassSwitch.addOnStatusChangedListener {
            if (it != mapViewModel.userData.value?.compassCalibrationEnabled) mapViewModel.setTracking(it)
        }
        // The block is skipped when no activity is attached.
        activity?.let { act ->
            binding.notificationSwitch.setChecked(
                NotificationSettings.isEnabled(requireActivity())
            )
            binding.notificationSwitch.addOnStatusChangedListener {
                NotificationSettings.setEnabled(requireActivity(), it)
            }
            AdConsent.observeConsent(act) {
                // Consent results that arrive after the activity is no longer valid are dropped.
                if (!ActivityStateChecker.isValid(view.context)) return@observeConsent
                binding.adSettingsButton.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
        binding.subscriptionButton.visibility = if (ExpertChatHelper.isPremiumPageEnabled(view.context))
            View.VISIBLE else View.GONE
    }
}
