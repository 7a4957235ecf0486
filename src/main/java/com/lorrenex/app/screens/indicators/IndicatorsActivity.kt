/*
 * Shows one measurement indicator in detail: a collapsing header with its value, conclusion and
 * colour, and a body with recommendations, a state description, and either a previous value or a
 * rates chart. launch serialises the indicator to JSON in an intent extra. onCreate injects the
 * presenter, binds this activity as its view and hands it the decoded indicator, and the presenter
 * answers by calling initHeader and initBody. Toolbar navigation and the learn-more link are
 * forwarded to the presenter, and the view is unbound in onDestroy.
 */
package com.lorrenex.app.screens.indicators

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.App
import com.lorrenex.app.R
import com.lorrenex.app.common.util.fromJson
import com.lorrenex.app.common.util.toJson
import com.lorrenex.app.common.util.toReadableShortYearDate
import com.lorrenex.app.common.util.toReadableTime
import com.lorrenex.app.databinding.ActivityIndicatorBinding
import com.lorrenex.app.screens.BaseLocalizedActivity
import com.lorrenex.app.screens.indicators.di.DaggerIndicatorsComponent
import com.lorrenex.app.screens.indicators.di.IndicatorsModule
import com.lorrenex.app.screens.result.data.IndicatorType
import com.lorrenex.app.screens.result.data.MeasurementIndicator
import com.google.android.material.appbar.AppBarLayout
import java.util.Date
import javax.inject.Inject
import kotlin.math.roundToInt

class IndicatorsActivity : BaseLocalizedActivity(), IndicatorsView {

    @Inject
    lateinit var presenter: IndicatorsPresenter


    /**
     * Built lazily on first access, which happens in onCreate just before injection; it needs the
     * App's component and this activity.
     */
    val component by lazy {
        DaggerIndicatorsComponent.builder()
            .appComponent((application as App).component)
            .activity(this)
            .plus(IndicatorsModule())
            .build()
    }

    private val binding: ActivityIndicatorBinding by viewBinding(ActivityIndicatorBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding delegate binds the already-set content view, so the layout must be set
        // before initToolbar reads binding.
        setContentView(R.layout.activity_indicator)
        initToolbar()
        component.inject(this)
        // Binding comes before the indicator is delivered; otherwise the presenter's null-view
        // checks would drop the initHeader and initBody calls.
        presenter.bindView(this)
        // If the extra is missing, the string is null or fromJson returns null, the screen stays
        // unpopulated, with only the toolbar and listeners set up.
        if (intent != null && intent.hasExtra(INDICATOR)) {
            intent.getStringExtra(INDICATOR)?.let {  indicatorString ->
                indicatorString.fromJson(MeasurementIndicator.serializer())?.let { indicator ->
                    presenter.onReceiveIndicator(indicator)
                }
            }
        }
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.indicatorToolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        binding.indicatorToolbar.setNavigationOnClickListener {
            presenter.backPressed()
        }
    }

    private fun initViews() {
        binding.txtLearnMore.setOnClickListener {
            presenter.txtLearnMorePressed()
        }

        binding.indicatorAppBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val seekPosition = -verticalOffset / appBarLayout.totalScrollRange.toFloat()
            // The value text fades twice as fast as the bar collapses. With a scroll range of 300,
            // an offset of -75 gives 0.25 and alpha 0.5, and an offset of -150 gives 0.5 and alpha
            // 0.
            binding.txtIndicatorValue.alpha = 1 - seekPosition * 2
        })
    }


    override fun initBody(
        recommend: String,
        stateDesc: String,
        indicatorType: IndicatorType,
        previousValue: Double?,
        previousTime: Date?
    ) {
        binding.indicatorRecommendation.text = recommend
        binding.indicatorDescription.text = stateDesc

        // Only LNRMSSD shows a previous measurement; every other type shows a static rates chart
        // instead.
        if (indicatorType == IndicatorType.LNRMSSD) {
            // An unknown previous time leaves the date part of the title empty.
            val date = previousTime?.let {
                "${previousTime.toReadableShortYearDate()} ${previousTime.toReadableTime()}"
            } ?: ""
            binding.txtRatesTitle.text = getString(R.string.previous_value, date)
            // A null value produces the text "null" here, but the branch below hides this row in
            // that case.
            binding.ratesValue.text = previousValue?.roundToInt().toString()
            // A previous value of 0.0 is treated like no previous value and hides the icon, the
            // value and the title.
            if (previousValue != null && previousValue != 0.0) {
                binding.indicatorIcon.setImageResource(R.drawable.ic_rmssd)
                binding.indicatorIcon.visibility = View.VISIBLE
                binding.ratesValue.visibility = View.VISIBLE
                binding.txtRatesTitle.visibility = View.VISIBLE
            } else {
                binding.indicatorIcon.visibility = View.GONE
                binding.ratesValue.visibility = View.GONE
                binding.txtRatesTitle.visibility = View.GONE
            }
            binding.imageRatesChart.visibility = View.GONE
        } else {
            binding.txtRatesTitle.text = getString(R.string.rates)
            binding.txtRatesTitle.visibility = View.VISIBLE
            // TOTAL_POWER falls through to the else branch and shows the tp chart; LNRMSSD never
            // reaches this when.
            when (indicatorType) {
                IndicatorType.FUNCTIONAL_CHANGES_INDEX -> binding.imageRatesChart.setImageResource(R.drawable.ifi)
                IndicatorType.DEGRADATION_RATE -> binding.imageRatesChart.setImageResource(R.drawable.degradation_rate)
                IndicatorType.HR -> binding.imageRatesChart.setImageResource(R.drawable.hr)
                IndicatorType.STRESS_INDEX -> binding.imageRatesChart.setImageResource(R.drawable.si)
                IndicatorType.PARS -> binding.imageRatesChart.setImageResource(R.drawable.pars)
                else -> binding.imageRatesChart.setImageResource(R.drawable.tp)
            }
            binding.indicatorIcon.visibility = View.GONE
            binding.ratesValue.visibility = View.GONE
            binding.imageRatesChart.visibility = View.VISIBLE
        }
    }

    /**
     * Applies the indicator's state colour to both the app bar and the status bar.
     */
    override fun initHeader(indicatorTitle: String, indicatorValue: String, indicatorConclusion: String, color: Int) {
        binding.indicatorToolbarTitle.text = indicatorTitle
        binding.txtIndicatorValue.text = indicatorValue
        binding.txtIndicatorConclusion.text = indicatorConclusion
        binding.indicatorAppBar.setBackgroundColor(color)
        window?.statusBarColor = color
    }

    companion object {

        private const val INDICATOR = "com.lorrenex.app.INDICATOR"

        /**
         * The indicator travels as a JSON string extra under INDICATOR, and onCreate decodes it
         * with the same serializer.
         */
        fun launch(
            context: Context,
            indicator: MeasurementIndicator
        ) {
            val intent = Intent(context, IndicatorsActivity::class.java)
            intent.putExtra(INDICATOR, indicator.toJson(MeasurementIndicator.serializer()))
            context.startActivity(intent)
        }
    }
}
