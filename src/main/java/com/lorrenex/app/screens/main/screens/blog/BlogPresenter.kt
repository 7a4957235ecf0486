/*
 * Presenter typed to BlogView that adds nothing to the inherited Presenter.
 */
package com.lorrenex.app.screens.main.screens.blog

import com.lorrenex.app.common.arch.Presenter

class BlogPresenter : Presenter<BlogView>()
