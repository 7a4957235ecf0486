/*
 * Dagger component for the edit-profile screen. It takes shared bindings from MainComponent, adds
 * the ScreenScope bindings of EditProfileModule, and injects them into EditProfileFragment.
 */
package com.lorrenex.app.screens.main.screens.more.editprofile.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.screens.main.di.MainComponent
import com.lorrenex.app.screens.main.screens.more.editprofile.EditProfileFragment

import dagger.Component

@ScreenScope
@Component(
    dependencies = [MainComponent::class],
    modules = [EditProfileModule::class]
)
interface EditProfileComponent {
    fun inject(editProfileFragment: EditProfileFragment)

}
