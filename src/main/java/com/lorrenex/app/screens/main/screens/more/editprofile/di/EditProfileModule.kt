/*
 * Dagger module that builds the edit-profile chain from the network up. The API service is made by
 * createService with the AuthHelper, the repository wraps that service, the interactor combines
 * the repository with AuthHelper, LocalRepository and RxWorkers, and the presenter sits on top.
 * Every provider is ScreenScope, so within one EditProfileComponent each object is created once
 * and the presenter, interactor and repository share a single API instance.
 */
package com.lorrenex.app.screens.main.screens.more.editprofile.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.common.util.createService
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.screens.main.screens.more.editprofile.EditProfilePresenter
import com.lorrenex.app.screens.main.screens.more.editprofile.data.EditProfileRepository
import com.lorrenex.app.screens.main.screens.more.editprofile.data.EditProfileRepositoryImpl
import com.lorrenex.app.screens.main.screens.more.editprofile.domain.EditProfileInteractor
import com.lorrenex.app.screens.main.screens.more.editprofile.rest.EditProfileApi
import com.lorrenex.app.utils.auth.AuthHelper

import dagger.Module
import dagger.Provides

@Module
class EditProfileModule {

    @ScreenScope
    @Provides
    fun api(authHelper: AuthHelper): EditProfileApi =
        createService(EditProfileApi::class.java, authHelper)


    @ScreenScope
    @Provides
    fun repository(
        api: EditProfileApi
    ): EditProfileRepository =
        EditProfileRepositoryImpl(api)


    @ScreenScope
    @Provides
    fun interactor(
        authHelper: AuthHelper,
        localRepository: LocalRepository,
        repository: EditProfileRepository,
        workers: RxWorkers
    ): EditProfileInteractor =
        EditProfileInteractor(authHelper, localRepository, repository, workers)


    @ScreenScope
    @Provides
    fun presenter(interactor: EditProfileInteractor): EditProfilePresenter =
        EditProfilePresenter(interactor)

}
