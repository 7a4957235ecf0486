/*
 * Shows the about screen: a toolbar with up navigation and two buttons that, through the
 * presenter, ask the host to open the privacy policy or the terms of use. The fragment builds its
 * Dagger component from MainActivity's component and injects the presenter in onCreate. It binds
 * the presenter in onViewCreated, unbinds it in onDestroyView and notifies it in onResume. Open
 * requests leave through the MainListener captured in onAttach and cleared in onDetach.
 */
package com.lorrenex.app.screens.main.screens.more.about

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.viewBinding

import com.lorrenex.app.R
import com.lorrenex.app.databinding.FragmentAboutEngyBinding
import com.lorrenex.app.screens.BaseFragment
import com.lorrenex.app.screens.main.MainActivity
import com.lorrenex.app.screens.main.MainListener
import com.lorrenex.app.screens.main.screens.more.about.di.AboutEngyComponent
import com.lorrenex.app.screens.main.screens.more.about.di.AboutEngyModule
import com.lorrenex.app.screens.main.screens.more.about.di.DaggerAboutEngyComponent

import javax.inject.Inject

class AboutEngyFragment : BaseFragment(), AboutEngyView {

    companion object {
        fun create(): Fragment = AboutEngyFragment()
    }

    private var listener: MainListener? = null

    @Inject
    lateinit var presenter: AboutEngyPresenter

    /**
     * The delegate binds to the fragment's view, so the binding can only be used once the layout
     * from onCreateView exists.
     */
    private val binding: FragmentAboutEngyBinding by viewBinding(FragmentAboutEngyBinding::bind)

    /**
     * Built on first access, which is the inject call in onCreate; the cast means any host other
     * than MainActivity throws ClassCastException there.
     */
    val component: AboutEngyComponent by lazy {
        DaggerAboutEngyComponent.builder()
                .mainComponent((activity as MainActivity).component)
                .aboutEngyModule(AboutEngyModule())
                .build()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach when the host cannot receive the open requests.
        if (context is MainListener) {
            listener = context
        } else {
            throw RuntimeException("${requireContext()} must implement MainListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which calls presenter.bindView; until then the lateinit
        // presenter would throw UninitializedPropertyAccessException.
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_about_engy, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.bindView(this)
        initToolbar()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Clears the presenter's guard, so the buttons work again after the user returns from an
        // opened document.
        presenter.onResume()
    }

    private fun initView() {
        with(binding){
            btnPrivacyPolicy.setOnClickListener {
                presenter.onPrivacyPolicyClicked()
            }

            btnTermsOfUse.setOnClickListener {
                presenter.onTermsOfUseClicked()
            }
        }
    }

    override fun onDestroyView() {
        presenter.unbindView()
        super.onDestroyView()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    /**
     * Called by the presenter; once detached, listener is null and the request is dropped.
     */
    override fun openPrivacyPolicy() {
        listener?.openPrivacyPolicy()
    }

    override fun openTermsOfUse() {
        listener?.openTermsOfUse()
    }

    private fun initToolbar() {
        // Safe cast, so a host that is not an AppCompatActivity skips toolbar setup instead of
        // crashing.
        val appCompatActivity = activity as? AppCompatActivity
        appCompatActivity?.let { activity ->
            with(activity) {
                setSupportActionBar(binding.toolbar)

                supportActionBar?.apply {
                    setDisplayHomeAsUpEnabled(true)
                    setHomeButtonEnabled(true)
                    title = getString(R.string.more_about_engy)
                }

                // The navigation icon runs the activity's onBackPressed, matching the system back
                // button.
                binding.toolbar.setNavigationOnClickListener { onBackPressed() }
            }
        }
    }
}
