/*
 * The "More" tab shows either a profile summary or a log-in prompt, along with the user's devices,
 * the app version, and About and feedback links. It builds its Dagger component from the hosting
 * MainActivity and injects the presenter in onCreate. It binds the presenter once the view exists
 * and unbinds it before the view is destroyed. It asks the presenter for data on every onStart.
 * The presenter then drives the screen through the MoreView callbacks, while all navigation goes
 * to the host through MainListener.
 */
package com.lorrenex.app.screens.main.screens.more.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.lorrenex.app.R
import com.lorrenex.app.common.util.toast
import com.lorrenex.app.databinding.FragmentMoreBinding
import com.lorrenex.app.screens.BaseFragment
import com.lorrenex.app.screens.main.AboutEngyScreen
import com.lorrenex.app.screens.main.MainActivity
import com.lorrenex.app.screens.main.MainFrgScreen
import com.lorrenex.app.screens.main.MainListener
import com.lorrenex.app.screens.main.ProfileScreen
import com.lorrenex.app.screens.main.screens.more.main.data.Device
import com.lorrenex.app.screens.main.screens.more.main.di.DaggerMoreComponent
import com.lorrenex.app.screens.main.screens.more.main.di.MoreComponent
import com.lorrenex.app.screens.main.screens.more.main.di.MoreModule
import com.lorrenex.app.screens.registration.rest.model.Profile
import com.terrakokupdate.phonematter.PhoneFormat

import javax.inject.Inject

class MoreFragment : BaseFragment(), MoreView {

    /**
     * The component is lazy, so it is built on first use in onCreate, when the activity is
     * attached; a host that is not a MainActivity makes the cast throw.
     */
    val component: MoreComponent by lazy {
        DaggerMoreComponent.builder()
            .mainComponent((activity as MainActivity).component)
            .moreModule(MoreModule())
            .build()
    }
    @Inject
    lateinit var presenter: MorePresenter

    private val binding: FragmentMoreBinding by viewBinding { FragmentMoreBinding.bind(requireView()) }

    private var listener: MainListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement MainListener, or attaching fails with a RuntimeException;
        // onDetach clears the reference, so every click handler uses listener?. and does nothing
        // after detach.
        listener = context as? MainListener ?: throw RuntimeException("${requireContext()} must implement MainListener")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_more, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.bindView(this)

        initView()
    }

    override fun onStart() {
        super.onStart()
        // Data loads on every start, so returning to this tab refreshes the login state and
        // devices, and the show and hide callbacks below may run many times.
        presenter.loadData()
    }

    override fun onDestroyView() {
        presenter.unbindView()
        super.onDestroyView()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    private fun initView() {
        binding.textAppVersion.text =
            getString(R.string.more_app_version, "1.4.0", 84)

        binding.btnAboutEngy.setOnClickListener {
            listener?.openScreen(AboutEngyScreen)
        }
        binding.btnFeedback.setOnClickListener {
            listener?.writeFeedback()
        }
    }



    override fun initLoggedInScreen(profile: Profile?) {
        // The switcher alternates between the profile and log-in layouts; showNext runs only when
        // the profile layout is not already current, so repeated calls leave it in place.
        if (binding.switcherLoggedIn.currentView.id != R.id.layoutProfile) {
            binding.switcherLoggedIn.showNext()
        }
        profile?.let {
            binding.layoutProfileDetails.textProfileName.text = it.name
            binding.layoutProfileDetails.textProfileAvatar.text = it.initials

            val mobile = it.phone?.run{ PhoneFormat.getInstance(context).format(this) } ?: it.email

            binding.layoutProfileDetails.textMobile.text = mobile

            binding.layoutProfileDetails.textMobile.visibility =
                if (mobile.isNullOrBlank()) View.GONE else View.VISIBLE

        }
        // The click listener is set even when profile is null, so the card still opens the profile
        // screen.
        binding.layoutProfileDetails.root.setOnClickListener {
            listener?.openScreen(ProfileScreen)
        }

    }

    override fun initLoggedOutScreen() {
        // This uses the same check as initLoggedInScreen, but targets the log-in layout; a tap
        // records the press through the presenter before asking the host to open login.
        if (binding.switcherLoggedIn.currentView.id != R.id.layoutLogIn) {
            binding.switcherLoggedIn.showNext()
        }
        binding.layoutLogIn.setOnClickListener {
            presenter.trackLogInPressed()

            listener?.openLogin()
        }
    }


    override fun showMyDevices(devices: List<Device>) {
        context?.apply {
            // This block runs only while a context exists; without one the list is left as it was,
            // but the title and list are still made visible below.
            binding.recyclerDevices.layoutManager = LinearLayoutManager(this)
            binding.recyclerDevices.adapter = DevicesSelectorAdapter(devices)
            // Each call replaces the adapter, and because loadData may run on every start, old
            // decorations are removed first so dividers do not pile up.
            while (binding.recyclerDevices.itemDecorationCount > 0) binding.recyclerDevices.removeItemDecorationAt(0)
            binding.recyclerDevices.addItemDecoration(
                DividerItemDecoration(
                    this,
                    DividerItemDecoration.VERTICAL
                ).also {
                    // If the drawable cannot be loaded, the divider keeps its default drawable.
                    ContextCompat.getDrawable(this, R.drawable.divider_transparent_micro)?.apply {
                        it.setDrawable(this)
                    }
                }
            )
        }
        binding.textDevicesTitle.visibility = View.VISIBLE
        binding.recyclerDevices.visibility = View.VISIBLE

    }

    override fun hideMyDevices() {
        binding.recyclerDevices.layoutManager = null
        binding.recyclerDevices.adapter = null

        binding.textDevicesTitle.visibility = View.GONE
        binding.recyclerDevices.visibility = View.GONE
    }

    override fun showSessionError() {
        // Error toasts appear only while the fragment is attached to an activity; otherwise the
        // error is dropped without notice.
        activity?.apply {
            toast(R.string.session_error_please_log_in)
        }

    }

    override fun showServerError() {
        activity?.apply {
            toast(R.string.app_server_error)
        }
    }

    override fun showUnexpectedError() {
        activity?.apply {
            toast(R.string.app_something_went_wrong)
        }
    }

    override fun showErrorMessage(message: String) {
        activity?.apply {
            toast(message)
        }
    }


    companion object {
        fun create(): Fragment {
            return MoreFragment()
        }
    }

}
