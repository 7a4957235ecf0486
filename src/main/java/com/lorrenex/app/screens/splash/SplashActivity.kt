/*
 * Splash screen that wires its presenter through Dagger, then plays a chain of entrance animations
 * when the presenter asks. The presenter calls startAnimation after a short delay. The background
 * circular reveal and the title fade start together. When the title fade ends, the subtitle fade
 * and the bottom circle slide begin. When the subtitle fade ends, the activity calls
 * presenter.onAnimationEnd, which hands off navigation.
 */
package com.lorrenex.app.screens.splash

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Toast
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.App
import com.lorrenex.app.R
import com.lorrenex.app.databinding.ActivitySplashBinding
import com.lorrenex.app.screens.BaseLocalizedActivity
import com.lorrenex.app.screens.splash.di.DaggerSplashComponent
import com.lorrenex.app.screens.splash.di.SplashComponent
import com.lorrenex.app.screens.splash.di.SplashModule
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class SplashActivity : BaseLocalizedActivity(), SplashView {

    @Inject
    lateinit var presenter: SplashPresenter

    private val binding by viewBinding(ActivitySplashBinding::bind)

    /**
     * Built lazily on first access in onCreate, because it needs both the application's component
     * and this activity instance.
     */
    private val component: SplashComponent by lazy {
        DaggerSplashComponent.builder()
            .appComponent((application as App).component)
            .activity(this)
            .plus(SplashModule())
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Injection must come before bindView: presenter is a lateinit field set here, and reading
        // it earlier throws UninitializedPropertyAccessException.
        component.inject(this)
        presenter.bindView(this)
        // Hands over the launch intent's extras so the presenter can later forward them to the
        // main screen.
        presenter.doOnStart(intent.extras)
    }

    /**
     * Holds the subscription from checkPermissionAndProceed so onDestroy can dispose it. It stays
     * null if no request was made.
     */
    private var permissionDisposable: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()
        permissionDisposable?.dispose()
        // The presenter's delayed callbacks test view for null before acting, so unbinding here
        // lets them skip a destroyed screen.
        presenter.unbindView()
    }

    override fun startAnimation() {
        showBackground()
        showTitle()
    }

    private fun showBackground() {
        // The reveal centre is one tenth of the root's right edge across and half of it above the
        // top, so it lies off screen. For example, right = 1080 gives a centre of (108, -540).
        val x = (binding.rootLayout.right / 10)
        val y = -binding.rootLayout.right/2
        // The reveal grows from the root's left coordinate, 0 for a root at the window edge. The
        // end radius is twice the bottom: with bottom = 1920 that is 3840, beyond the roughly 2645
        // px distance from (108, -540) to the far corner.
        val startRadius = binding.rootLayout.left.toFloat()
        val endRadius = (binding.rootLayout.bottom * 2).toFloat()
        // createCircularReveal needs an attached view, so the animator is created inside post
        // instead of directly.
        binding.splashBackground.post {
            ViewAnimationUtils.createCircularReveal(binding.splashBackground, x, y, startRadius, endRadius).apply {
                duration = 1500
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // Making the view visible at the start of the reveal means it is only ever
                        // seen through the growing circle.
                        binding.splashBackground.visibility = View.VISIBLE
                    }
                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }.start()
        }
    }

    private fun showTitle() {
        val alpha = AlphaAnimation(0f, 1f).apply {
            // The fade waits 1000 ms and then runs 1500 ms, ending about 2500 ms after start, a
            // second after the 1500 ms background reveal.
            startOffset = 1000
            duration = 1500
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // When the fade starts, the title also slides down 15 px after a further 1000
                    // ms, overlapping the fade.
                    binding.logoTitle.animate()?.run {
                        translationY(15f)
                        startDelay = 1000
                        duration = 1000
                        start()
                    }
                }

                override fun onAnimationEnd(animation: Animation) {
                    binding.logoTitle.visibility = View.VISIBLE
                    // The subtitle and bottom circle start only after the title fade completes, so
                    // those steps are strictly ordered after it.
                    showSubtitle()
                    showBottomCircle()
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
        }
        binding.logoTitle.post {
            binding.logoTitle.startAnimation(alpha)
        }
    }

    private fun showBottomCircle() {
        // Slides the circle down by half its width plus 30 px; a 200 px circle moves 130 px.
        // Widths are read here, outside post, when the title fade ends.
        val toBottomAnimator = ObjectAnimator.ofFloat(binding.bottomCircle, View.TRANSLATION_Y, (binding.bottomCircle.width / 2) + 30f).apply {
            duration = 1000
        }
        // The X shift is the root width minus half the circle width, plus 30. With a 1080 px root
        // and a 200 px circle that is 1010 px, run together with the downward slide over 1000 ms.
        val toRightAnimator = ObjectAnimator.ofFloat(binding.bottomCircle, View.TRANSLATION_X, (binding.rootLayout.width - binding.bottomCircle.width / 2) + 30f).apply {
            duration = 1000
        }
        binding.bottomCircle.post {
            AnimatorSet().apply {
                playTogether(toBottomAnimator, toRightAnimator)
                start()
            }
        }
    }

    private fun showSubtitle() {
        val alpha = AlphaAnimation(0f, 1f).apply {
            duration = 1000
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    binding.logoSubtitle.animate()?.run {
                        translationY(15f)
                        duration = 1000
                        start()
                    }
                }

                override fun onAnimationEnd(animation: Animation) {
                    binding.logoSubtitle.visibility = View.VISIBLE
                    // The end of the subtitle fade is the last step of the chain and the only
                    // point where the activity notifies the presenter.
                    presenter.onAnimationEnd()
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
        }
        binding.logoSubtitle.post {
            binding.logoSubtitle.startAnimation(alpha)
        }
    }

    /**
     * Requests both storage permissions and runs action only when the emitted result is true.
     * Otherwise it shows a long toast about the requirement. The subscription is kept so onDestroy
     * can dispose it.
     */
    private fun checkPermissionAndProceed(action: () -> Unit) {
        permissionDisposable = RxPermissions(this)
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe {
                if (it) {
                    action.invoke()
                } else {
                    Toast.makeText(this, R.string.write_external_storage_required, Toast.LENGTH_LONG).show()
                }
            }
    }
}
