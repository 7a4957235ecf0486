/*
 * Hosts any fragment in one container activity: launch() puts the fragment's class name and
 * arguments in the intent, and onCreate rebuilds it by reflection, restores those arguments and
 * shows it.
 */
package com.lorrenex.app.screens.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.lorrenex.app.App
import com.lorrenex.app.R
import com.lorrenex.app.screens.DaggerRootComponent
import com.lorrenex.app.screens.RootComponent
import com.lorrenex.app.screens.RootFragmentActivity

class FragmentContainerActivity : RootFragmentActivity() {

  /**
   * Built lazily from the application's AppComponent, binding this activity.
   */
  override val component: RootComponent by lazy {
    DaggerRootComponent.builder()
      .appComponent((application as App).component)
      .activity(this)
      .build()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_fragment_container)
    // On recreation the fragment manager restores the fragment itself; adding it again would
    // replace the restored one with a fresh instance.
    if (savedInstanceState == null) {
      val fragmentName = intent?.extras?.getString(ARG_FRAGMENT_NAME)
      if (!TextUtils.isEmpty(fragmentName)) {
        // Needs a public no-arg constructor; a missing class or constructor throws.
        val fragment = Class.forName(fragmentName!!).newInstance() as Fragment
        fragment.arguments = intent?.extras?.getBundle(ARG_FRAGMENT_PARAMS)
        openScreen(fragment)
      }
    }
  }

  private fun openScreen(fragment: Fragment) {
    supportFragmentManager.beginTransaction()
      .replace(R.id.container, fragment, fragment.javaClass.simpleName)
      .commit()
  }

  companion object {

    private const val ARG_FRAGMENT_NAME = "com.lorrenex.app.FRAGMENT_NAME"
    private const val ARG_FRAGMENT_PARAMS = "com.lorrenex.app.FRAGMENT_PARAMS"

    fun launch(context: Context, fragment: Fragment) {
      val intent = Intent(context, FragmentContainerActivity::class.java)
      // Only class and arguments travel; any other state of the passed instance is lost.
      intent.putExtra(ARG_FRAGMENT_NAME, fragment::class.java.name)
      intent.putExtra(ARG_FRAGMENT_PARAMS, fragment.arguments)
      context.startActivity(intent)
    }
  }
}
