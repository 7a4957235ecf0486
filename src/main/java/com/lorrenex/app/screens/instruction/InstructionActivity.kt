/*
 * Shows usage instructions for the selected device type and lets the user switch devices with a
 * selector, preselecting the one passed at launch. The Dagger component is built lazily, the
 * presenter is injected and bound to this activity as its view, and onboarding and back taps go to
 * the presenter. The presenter is unbound in onDestroy.
 */
package com.lorrenex.app.screens.instruction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.App
import com.lorrenex.app.R
import com.lorrenex.app.databinding.ActivityInstructionBinding
import com.lorrenex.app.screens.BaseLocalizedActivity
import com.lorrenex.app.screens.instruction.di.DaggerInstructionComponent
import com.lorrenex.app.screens.instruction.di.InstructionComponent
import com.lorrenex.app.screens.instruction.di.InstructionModule
import com.lorrenex.app.utils.DeviceType
import javax.inject.Inject

class InstructionActivity : BaseLocalizedActivity(), InstructionView {

    companion object {

        private const val ARG_SELECTED_DEVICE = "com.lorrenex.app.SELECTED_DEVICE"

        private val DEFAULT_DEVICE = DeviceType.ECG

        /**
         * The device goes in as a Serializable extra; onCreate reads it back and falls back to ECG
         * when it is missing or of another type.
         */
        fun launch(context: Context, device: DeviceType = DEFAULT_DEVICE) {
            Intent(context, InstructionActivity::class.java).apply {
                putExtra(ARG_SELECTED_DEVICE, device)
                context.startActivity(this)
            }
        }
    }

    /**
     * Built on first access, which is the inject call in onCreate; it requires application to be
     * an App.
     */
    val component: InstructionComponent by lazy {
        DaggerInstructionComponent.builder()
            .appComponent((application as App).component)
            .activity(this)
            .plus(InstructionModule())
            .build()
    }

    @Inject
    lateinit var presenter: InstructionPresenter

    private val binding: ActivityInstructionBinding by viewBinding(ActivityInstructionBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout has to be set before binding is first read, because the viewBinding delegate
        // binds the already inflated content view.
        setContentView(R.layout.activity_instruction)
        // Injection comes before bindView because presenter is lateinit and would throw if read
        // first.
        component.inject(this)
        presenter.bindView(this)

        val deviceType = intent?.extras?.getSerializable(ARG_SELECTED_DEVICE) as? DeviceType

        initViews(deviceType ?: DEFAULT_DEVICE)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    private fun initViews(deviceType: DeviceType) {
        with(binding) {
            // The listener is set before selectedItem is assigned, so if the selector reports that
            // assignment, the initial device's title and text are filled in.
            deviceSelector.onItemSelectedListener = { device ->
                when (device) {
                    DeviceType.ECG -> {
                        textDeviceName.setText(R.string.instruction_engy_title)
                        textInstruction.setText(R.string.instruction_engy_description)
                    }
                    DeviceType.HRM -> {
                        textDeviceName.setText(R.string.instruction_hr_monitor_title)
                        textInstruction.setText(R.string.instruction_hr_monitor_description)
                    }
                }
            }

            deviceSelector.selectedItem = deviceType

            textShowOnboarding.setOnClickListener {
                presenter.openOnBoarding()
            }

            iconBack.setOnClickListener {
                presenter.close()
            }
        }
    }
}
