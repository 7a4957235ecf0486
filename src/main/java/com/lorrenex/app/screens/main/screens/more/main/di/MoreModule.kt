/*
 * Wires the More screen's chain from network to presenter: the MoreApi service feeds
 * MoreServerRepository, the interactor combines that repository with local storage, AuthHelper and
 * RxWorkers, and the presenter adds analytics. Each binding is ScreenScope, so within one
 * MoreComponent every consumer shares a single instance of each provided type.
 */
package com.lorrenex.app.screens.main.screens.more.main.di

import com.lorrenex.app.common.di.ScreenScope
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.common.util.createService
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.screens.main.screens.more.main.MorePresenter
import com.lorrenex.app.screens.main.screens.more.main.data.MoreRepository
import com.lorrenex.app.screens.main.screens.more.main.data.MoreServerRepository
import com.lorrenex.app.screens.main.screens.more.main.domain.MoreInteractor
import com.lorrenex.app.screens.main.screens.more.main.rest.MoreApi
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.auth.AuthHelper
import dagger.Module
import dagger.Provides

@Module
class MoreModule {

    @ScreenScope
    @Provides
    fun api(authHelper: AuthHelper): MoreApi {
        return createService(MoreApi::class.java, authHelper)
    }

    @ScreenScope
    @Provides
    fun repository(api: MoreApi): MoreRepository {
        // MoreRepository is bound to the server-backed implementation, so the interactor reaches
        // MoreApi only through the repository interface.
        return MoreServerRepository(api = api)
    }

    @ScreenScope
    @Provides
    fun interactor(
        localRepository: LocalRepository,
        authHelper: AuthHelper,
        repository: MoreRepository,
        workers: RxWorkers
    ): MoreInteractor {
        return MoreInteractor(
            localRepository = localRepository,
            authHelper = authHelper,
            repository = repository,
            workers = workers
        )
    }

    @ScreenScope
    @Provides
    fun presenter(interactor: MoreInteractor, analyticsManager: AnalyticsManager): MorePresenter {
        return MorePresenter(interactor, analyticsManager)
    }
}
