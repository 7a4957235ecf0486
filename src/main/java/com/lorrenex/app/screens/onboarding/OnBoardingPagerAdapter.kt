/*
 * Supplies the four onboarding page fragments to the pager by position, creating each through
 * OnBoardingPageFragment.create.
 */
package com.lorrenex.app.screens.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class OnBoardingPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getCount() = PAGE_NUM

    /**
     * Positions 0 to 2 map directly; any other position, including 3, yields the fourth page.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> OnBoardingPageFragment.create(FrgEnum.FIRST_PAGE)
            1 -> OnBoardingPageFragment.create(FrgEnum.SECOND_PAGE)
            2 -> OnBoardingPageFragment.create(FrgEnum.THIRD_PAGE)
            else -> OnBoardingPageFragment.create(FrgEnum.FORTH_PAGE)
        }
    }

    companion object {
        private const val PAGE_NUM = 4
    }
}
