/*
 * Runs the countdown screen of a measurement. The fragment is created with a measurement type name
 * in its arguments. It gets its presenter from a Dagger component chained to the host
 * MeasurementActivity's component, and once its view exists it binds itself to the presenter and
 * passes it the parsed type. The presenter pushes formatted minute and second pairs and a
 * completion signal back, which are forwarded to the host; the host must implement
 * MeasurementListener. The timer is cancelled through the presenter in onDestroy or stopTimer.
 */
package com.lorrenex.app.screens.measurement.screens.process

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.ScaleAnimation
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.R
import com.lorrenex.app.databinding.FragmentProcessBinding
import com.lorrenex.app.screens.BaseFragment
import com.lorrenex.app.screens.measurement.MeasurementActivity
import com.lorrenex.app.screens.measurement.MeasurementListener
import com.lorrenex.app.screens.measurement.MeasurementType
import com.lorrenex.app.screens.measurement.screens.process.di.DaggerProcessComponent
import com.lorrenex.app.screens.measurement.screens.process.di.ProcessComponent
import com.lorrenex.app.screens.measurement.screens.process.di.ProcessModule
import com.tbruyelle.rxpermissions2.RxPermissions
import javax.inject.Inject

class ProcessFragment : BaseFragment(), ProcessView {

    private val binding by viewBinding(FragmentProcessBinding::bind)

    @Inject
    lateinit var presenter: ProcessPresenter

    private var listener: MeasurementListener? = null
    private var rxPermissions: RxPermissions? = null

    /**
     * Lazy, so the cast to MeasurementActivity runs only on first use in onCreate, when the
     * activity is attached; any other host type throws ClassCastException.
     */
    val component: ProcessComponent by lazy {
        DaggerProcessComponent.builder()
            .measurementComponent((activity as MeasurementActivity).component)
            .processModule(ProcessModule())
            .build()
    }

    companion object {

        private const val MEASUREMENT_TYPE = "com.lorrenex.app.MEASUREMENT_TYPE"

        /**
         * The type must be the exact name of a MeasurementType constant, because onViewCreated
         * parses it with valueOf.
         */
        fun create(type: String): Fragment {
            val args = Bundle()
            args.putString(MEASUREMENT_TYPE, type)

            val fragment = ProcessFragment()
            fragment.arguments = args

            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity is the only channel for completion, close and battery requests, so
        // attaching to any other context fails at once.
        if (context is MeasurementListener) {
            listener = context
        } else {
            throw RuntimeException(requireContext().toString() + " must implement MeasurementListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before onViewCreated, which uses the presenter right away.
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_process, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding comes before doOnStart so the first timer callback already has a view to update.
        presenter.bindView(this)
        rxPermissions = RxPermissions(this)

        healthAnimation()
        initViews()

        arguments?.let {
            val typeString = it.getString(MEASUREMENT_TYPE)
            // A missing argument fails on !!, and an unknown name makes valueOf throw
            // IllegalArgumentException.
            val type = MeasurementType.valueOf(typeString!!)
            presenter.doOnStart(type)
        }

        listener?.getBatteryLevel()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the interactor's timer when the fragment is destroyed, so ticks stop reaching
        // the presenter.
        presenter.doOnStop()
    }

    override fun onTimerUpdate(value: Pair<String, String>) {
        with(binding) {
            timerMinutes.text = value.first
            // The separator is set on each tick because showProgress can hide the timer fields.
            timerCenter.text = ":"
            timerSeconds.text = value.second
        }
    }

    override fun showProgress() {
        with(binding) {
            // INVISIBLE keeps the timer's layout space while the progress bar is shown.
            timerCenter.visibility = View.INVISIBLE
            timerMinutes.visibility = View.INVISIBLE
            timerSeconds.visibility = View.INVISIBLE
            progressBar.visibility = View.VISIBLE
        }
    }

    override fun onTestComplete() {
        listener?.onTestCompleted()
    }

    private fun initViews() {
        with(binding) {
            actionClose.setOnClickListener {
                listener?.closeScreen()
            }
        }
    }

    /**
     * Stops both the pulsing icon and the countdown; onDestroy calls doOnStop again later.
     */
    fun stopTimer() {
        binding.hearthIcon.clearAnimation()
        presenter.doOnStop()
    }

    private fun healthAnimation() {
        // Scales from 70% to full size around a pivot at 70% of the icon's own width and height,
        // so a 100px icon pulses about the point (70, 70).
        val animation = ScaleAnimation(
            0.7f, 1.0f,
            0.7f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.7f,
            Animation.RELATIVE_TO_SELF, 0.7f
        )

        animation.duration = 1000
        // Repeats until clearAnimation in stopTimer removes it.
        animation.repeatCount = Animation.INFINITE
        animation.interpolator = BounceInterpolator()
        binding.hearthIcon.startAnimation(animation)
    }
}
