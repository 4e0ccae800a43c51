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
    override fun onClick(view: View?) {
        // A null view or a context that is not ready ignores the click entirely.
        if (!ActivityStateChecker.isReady(view?.context)) return
        when (view?.id) {
            R.id.btnZoom -> {
                // Tapping the whole row inverts the switch's current state.
                binding.zoomSwitch.setChecked(!binding.zoomSwitch.d())
            }
            R.id.btnCompass -> {
                binding.compassSwitch.setChecked(!binding.compassSwitch.d())
            }
            R.id.btnNotification -> {
                binding.notificationSwitch.setChecked(!binding.notificationSwitch.d())
            }
            R.id.btnLicences -> {
                // Requires the host to be MainActivity; the cast throws otherwise.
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
            R.id.btnSubscription -> {
                // Non-premium users get the premium screen tagged with the "settings" source, and
                // premium users get the settings dialog.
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
        binding.viewModel = viewModel
        binding.btnZoom.setOnClickListener(this)
        binding.btnCompass.setOnClickListener(this)
        binding.btnNotification.setOnClickListener(this)
        binding.btnNotification.setOnClickListener(this)
        binding.btnSubscription.setOnClickListener(this)
        binding.btnShare.setOnClickListener(this)
        binding.btnRate.setOnClickListener(this)
        binding.btnAdSettings.setOnClickListener(this)
        binding.btnLicences.setOnClickListener(this)

        // Any checked id other than radioKM, including -1 when the group is cleared, selects
        // MILES.
        binding.measurementGroup.setOnCheckedChangeListener { group, id ->
            viewModel.setMeasurement(if (id == R.id.radioKM) User.DistanceUnit.KM else User.DistanceUnit.MILES)
        }
        binding.zoomSwitch.b {
            viewModel.setFollowing(it)
        }
        binding.compassSwitch.b {
            viewModel.setTracking(it)
        }
        activity?.let { act ->
            binding.notificationSwitch.setChecked(
                NotificationSettings.isEnabled(requireActivity())
            )
            binding.notificationSwitch.b {
                NotificationSettings.setEnabled(requireActivity(), it)
            }
            AdConsent.observeConsent(act) {
                if (ActivityStateChecker.isReady(view.context)) return@observeConsent
                binding.btnAdSettings.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
        // Depends only on the premium-page flag, not on whether the user is already premium, since
        // both cases are handled on click.
        binding.btnSubscription.visibility = if (ExpertChatHelper.isPremiumPageEnabled(view.context))
            View.VISIBLE else View.GONE
    }
}
