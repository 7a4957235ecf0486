/*
 * Shows a screen asking whether the user owns the device and forwards each of its three button
 * taps to a presenter. The presenter comes from a Dagger component built from the application's
 * component, so the application object must be App. Order matters: content is set, then injection,
 * then binding to the presenter in onCreate, then listeners in onPostCreate, and the presenter is
 * unbound in onDestroy.
 */
package com.lorrenex.app.screens.hasdevice

import android.content.Context
import android.content.Intent
import android.os.Bundle

import by.kirich1409.viewbindingdelegate.viewBinding

import com.lorrenex.app.App
import com.lorrenex.app.R
import com.lorrenex.app.databinding.ActivityHasDeviceBinding
import com.lorrenex.app.screens.BaseLocalizedActivity
import com.lorrenex.app.screens.hasdevice.di.DaggerHasDeviceComponent
import com.lorrenex.app.screens.hasdevice.di.HasDeviceComponent
import com.lorrenex.app.screens.hasdevice.di.HasDeviceModule

import javax.inject.Inject

class HasDeviceActivity : BaseLocalizedActivity(), HasDeviceView {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, HasDeviceActivity::class.java))
        }
    }

    @Inject
    lateinit var presenter: HasDevicePresenter

    /**
     * Lazy, so it is first built when onCreate injects, after the activity has an application.
     */
    val component: HasDeviceComponent by lazy {
        DaggerHasDeviceComponent
            .builder()
            .appComponent((application as App).component)
            .activity(this)
            .plus(HasDeviceModule())
            .build()
    }

    /**
     * The delegate binds to the inflated layout, so it must not be read before setContentView.
     */
    private val binding by viewBinding(ActivityHasDeviceBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_has_device)
        // Must come before bindView, because the presenter is a lateinit field filled here.
        component.inject(this)
        presenter.bindView(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate, so the binding and the presenter already exist when listeners are
        // attached.
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view reference so the presenter does not keep the destroyed activity.
        presenter.unbindView()
    }

    private fun initView() {
        binding.btnNoDevice.setOnClickListener {
            presenter.onNoDeviceClick()
        }

        binding.btnHasDevice.setOnClickListener {
            presenter.onHasDeviceClick()
        }

        binding.txtBuyEngyBeat.setOnClickListener {
            presenter.onBuyEngyClick()
        }
    }
}
