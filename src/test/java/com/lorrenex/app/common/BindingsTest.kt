/*
 * Inflates every generated view-binding class found beside ActivityMainBinding on the test
 * classpath, using a context themed with AppTheme. Each class file in that folder is loaded by
 * name, and its inflate method is called. Every binding that throws is turned into one line of
 * text, so a single failing run reports all broken layouts together.
 */
package com.lorrenex.app.common

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.lorrenex.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Every screen's layout opens through its generated binding class, with the app theme. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    @Test
    fun everyBindingInflates() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // File(URI) accepts only file URLs, so this lookup works only while the compiled classes
        // sit as files in a directory, not inside a jar.
        val folder = File(javaClass.classLoader!!.getResource("$PACKAGE/ActivityMainBinding.class")!!.toURI()).parentFile
        val bindings = folder.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        val failures = bindings.mapNotNull { name ->
            val type = Class.forName("${PACKAGE.replace('/', '.')}.$name")
            runCatching {
                // Where a binding has no one-argument inflate, the two-argument overload is called
                // instead, with a throwaway FrameLayout as the parent.
                type.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 1 }?.invoke(null, inflater)
                    ?: type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(context))
            }.exceptionOrNull()?.let { "$name: ${(it.cause ?: it).toString().take(300)}" }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
        // Guards against the folder scan finding almost nothing, which would let the zero-failures
        // check pass with nothing tested.
        assertTrue(bindings.size > 40)
    }

    private companion object {
        const val PACKAGE = "com/lorrenex/app/databinding"
    }
}
