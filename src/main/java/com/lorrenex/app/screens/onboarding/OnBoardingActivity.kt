/*
 * Hosts the four-page onboarding pager and forwards skip, next and back taps to
 * OnBoardingPresenter, which either calls back through nextPageScroll or routes away. onCreate
 * sets the layout, then injects and binds the presenter before wiring listeners, and onDestroy
 * unbinds it. The optional MEASUREMENT_TYPE extra decides whether skip or the back arrow is shown
 * and what the last page's button says. A local isLastPage flag, kept up to date by the page
 * listener, tells the presenter whether next should finish.
 */
package com.lorrenex.app.screens.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.App
import com.lorrenex.app.R
import com.lorrenex.app.databinding.ActivityOnboardingBinding
import com.lorrenex.app.screens.BaseLocalizedActivity
import com.lorrenex.app.screens.measurement.MeasurementType
import com.lorrenex.app.screens.onboarding.di.DaggerOnBoardingComponent
import com.lorrenex.app.screens.onboarding.di.OnBoardingComponent
import com.lorrenex.app.screens.onboarding.di.OnBoardingModule
import javax.inject.Inject

/**
 * This class shows onBoarding screen.
 * */

class OnBoardingActivity: BaseLocalizedActivity(), OnBoardingView {

    @Inject
    lateinit var presenter: OnBoardingPresenter

    /**
     * Built lazily on first access in onCreate; the cast assumes the application object is App.
     */
    val component: OnBoardingComponent by lazy {
        DaggerOnBoardingComponent.builder()
            .appComponent((application as App).component)
            .activity(this)
            .plus(OnBoardingModule())
            .build()
    }

    /**
     * Binds against the content view, so it can be read only after setContentView in onCreate.
     */
    private val binding by viewBinding(ActivityOnboardingBinding::bind)

    override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        // Injection must come before bindView, since presenter is a lateinit field filled here.
        component.inject(this)

        presenter.bindView(this)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume but sets the adapter only once, so the current page is kept.
        if (binding.onBoardingContainer.adapter == null) initViewPager()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with bindView in onCreate so the presenter drops its view reference.
        presenter.unbindView()
    }

    override fun nextPageScroll() {
        // Moves the pager one page right; reached only through the presenter when the current page
        // is not the last.
        binding.onBoardingContainer.arrowScroll(View.FOCUS_RIGHT)
    }

    /**
     * This method init the view pager.
     *
     * */
    private fun initViewPager() {
        binding.onBoardingContainer.adapter = OnBoardingPagerAdapter(supportFragmentManager)
        binding.onBoardingNavigation.setupWithViewPager(binding.onBoardingContainer)
    }

    /**
     * This method init the initViews with objects.
     *
     * */
    private fun initView() {
        // A null extra, as from launch with a null type, shows the back arrow and hides skip; a
        // given type does the reverse.
        if (intent?.getStringExtra(MEASUREMENT_TYPE) == null) {
            binding.textSkip.visibility = View.INVISIBLE
            binding.arrowBack.visibility = View.VISIBLE
        } else {
            binding.textSkip.visibility = View.VISIBLE
            binding.arrowBack.visibility = View.INVISIBLE
        }

        // Captured by both the next listener and the page listener; false matches the first page
        // shown.
        var isLastPage = false

        binding.textSkip.setOnClickListener {
            presenter.onSkipClicked(intent?.getStringExtra(MEASUREMENT_TYPE))
            // currentItem is zero-based, so the third page reports step 3.
            presenter.trackSkippedFormPage(binding.onBoardingContainer.currentItem + 1)
        }

        binding.btnNextStep.setOnClickListener {
            presenter.onBtnNextClicked(isLastPage, intent?.getStringExtra(MEASUREMENT_TYPE))
            presenter.trackNextFormPage(binding.onBoardingContainer.currentItem + 1)
        }

        binding.arrowBack.setOnClickListener {
            presenter.onArrowBackClicked()
        }

        binding.onBoardingContainer.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // LAST_PAGE_INDEX 3 is the final position of the adapter's four pages.
                if (position == LAST_PAGE_INDEX) {
                    if (intent?.getStringExtra(MEASUREMENT_TYPE) == null) {
                        binding.btnNextStep.setText(R.string.done)
                    } else {
                        binding.btnNextStep.setText(R.string.start_measuring)
                    }
                    isLastPage = true
                } else {
                    binding.btnNextStep.setText(R.string.next)
                    isLastPage = false
                }
            }

            override fun onPageScrollStateChanged(position: Int) {
            }

        })
    }

    companion object {

        private const val MEASUREMENT_TYPE = "com.lorrenex.app.MEASUREMENT_TYPE"

        private const val LAST_PAGE_INDEX = 3

        fun launch(context: Context, type: MeasurementType?) {
            val intent = Intent(context, OnBoardingActivity::class.java)
            // A null type stores a null string, which getStringExtra reads back as null.
            intent.putExtra(MEASUREMENT_TYPE, type?.name)
            context.startActivity(intent)
        }
    }
}
