/*
 * View contract with no members of its own, implemented by BlogFragment.
 */
package com.lorrenex.app.screens.main.screens.blog

import com.lorrenex.app.common.arch.View

interface BlogView : View
