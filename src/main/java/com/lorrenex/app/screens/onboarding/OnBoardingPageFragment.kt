/*
 * Shows one onboarding page, choosing its title, subtitle and image from the FrgEnum name stored
 * in its arguments. create puts that name into a Bundle, onCreateView inflates the layout, and
 * onViewCreated reads the name back and fills the views through the binding. Arguments that lack
 * the key leave the layout's own content.
 */
package com.lorrenex.app.screens.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.R
import com.lorrenex.app.databinding.FragmentOnboardingBinding
import com.lorrenex.app.screens.BaseFragment

class OnBoardingPageFragment: BaseFragment() {

    /**
     * Binds to the view inflated in onCreateView, so it is usable from onViewCreated on.
     */
    private val binding by viewBinding(FragmentOnboardingBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_onboarding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            if (it.containsKey(ARG_PAGE_NUMBER)) {
                // The non-null assertion holds for bundles from create, which always store a
                // constant's name.
                val page = it.getString(ARG_PAGE_NUMBER)!!
                initViews(page)
            }
        }
    }
    /**
     * This method init the initViews with objects.
     *
     * */
    private fun initViews(page: String) {
        // valueOf throws IllegalArgumentException for a string that names no constant, so the
        // stored value must come from FrgEnum.name.
        val fe = FrgEnum.valueOf(page)

        // Every constant has a branch; a new constant needs its own strings and drawable here.
        when (fe) {
            FrgEnum.FIRST_PAGE -> {
                binding.onboardingPageTitle.setText(R.string.onboarding_first_page_title)
                binding.onboardingPageSubtitle.setText(R.string.onboarding_first_page_subtitle)
                binding.onboardingPageImage.setImageResource(R.drawable.onboarding_1_page)
            }
            FrgEnum.SECOND_PAGE -> {
                binding.onboardingPageTitle.setText(R.string.onboarding_second_page_title)
                binding.onboardingPageSubtitle.setText(R.string.onboarding_second_page_subtitle)
                binding.onboardingPageImage.setImageResource(R.drawable.onboarding_2_page)
            }
            FrgEnum.THIRD_PAGE -> {
                binding.onboardingPageTitle.setText(R.string.onboarding_third_page_title)
                binding.onboardingPageSubtitle.setText(R.string.onboarding_third_page_subtitle)
                binding.onboardingPageImage.setImageResource(R.drawable.onboarding_3_page)
            }
            FrgEnum.FORTH_PAGE -> {
                binding.onboardingPageTitle.setText(R.string.onboarding_forth_page_title)
                binding.onboardingPageSubtitle.setText(R.string.onboarding_forth_page_subtitle)
                binding.onboardingPageImage.setImageResource(R.drawable.onboarding_4_page)
            }
        }
    }

    companion object {

        private const val ARG_PAGE_NUMBER = "com.lorrenex.app.ARG_PAGE_NUMBER"

        /**
         * Arguments, unlike constructor parameters, are kept by Android when the fragment is
         * recreated, so the page choice survives.
         */
        fun create(page: FrgEnum): OnBoardingPageFragment {
            val bundle = Bundle()
            bundle.putString(ARG_PAGE_NUMBER, page.name)

            val fragment = OnBoardingPageFragment()
            fragment.arguments = bundle
            
            return fragment
        }
    }
}
