/*
 * Fragment for the blog screen. It builds a Dagger component from the hosting MainActivity's
 * component and injects its presenter in onCreate. It binds the presenter to itself in
 * onViewCreated and unbinds it in onDestroyView, so the presenter's binding follows the view's
 * lifetime, not the fragment's.
 */
package com.lorrenex.app.screens.main.screens.blog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorrenex.app.R
import com.lorrenex.app.screens.BaseFragment
import com.lorrenex.app.screens.main.MainActivity
import com.lorrenex.app.screens.main.screens.blog.di.BlogComponent
import com.lorrenex.app.screens.main.screens.blog.di.BlogModule
import com.lorrenex.app.screens.main.screens.blog.di.DaggerBlogComponent
import javax.inject.Inject

class BlogFragment : BaseFragment(), BlogView {

    @Inject
    lateinit var presenter: BlogPresenter

    /**
     * Built lazily on first access. The cast needs the fragment to be attached to a MainActivity,
     * which is true from onCreate onward.
     */
    val component: BlogComponent by lazy {
        DaggerBlogComponent.builder()
                .mainComponent((activity as MainActivity).component)
                .blogModule(BlogModule())
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated reads presenter, or the lateinit field throws.
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_blog, container, false)

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.bindView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unbindView()
    }

    companion object {
        fun create(): Fragment = BlogFragment()
    }

}
