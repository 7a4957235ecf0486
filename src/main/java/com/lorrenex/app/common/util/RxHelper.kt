/*
 * Extension functions for RxJava 2 chains: composeWith subscribes on the workers' subscribeWorker
 * and delivers results on observeWorker. The other helpers unwrap a BaseObj server response. Each
 * one scans meta.messages and turns the first ERROR-level message into a ServerException carrying
 * the whole meta. Otherwise it yields dataObj, true or completion, depending on the helper.
 */
package com.lorrenex.app.common.util

import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.data.exceptions.ServerException
import com.lorrenex.app.data.models.BaseObj
import com.lorrenex.app.data.models.MetaLevel
import com.lorrenex.app.data.models.MetaMessage
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

fun <T : Any> Single<T>.composeWith(
        workers: RxWorkers
): Single<T> {
    return compose { source ->
        source.subscribeOn(workers.subscribeWorker)
                .observeOn(workers.observeWorker)
    }
}

fun <T : Any> Observable<T>.composeWith(
        workers: RxWorkers
): Observable<T> {
    return compose { source ->
        source.subscribeOn(workers.subscribeWorker)
                .observeOn(workers.observeWorker)
    }
}

fun Completable.composeWith(
        workers: RxWorkers
): Completable {
    return compose { source ->
        source.subscribeOn(workers.subscribeWorker)
                .observeOn(workers.observeWorker)
    }
}

fun <T> Single<BaseObj<T>>.composeToData(): Single<T> {
    return compose { source ->
        source.map { obj ->
            if (!obj.meta.messages.isNullOrEmpty()) {
                // A null or empty message list skips the scan, and other levels are ignored, so a
                // response with only non-error messages still passes.
                for (metaMessage: MetaMessage in obj.meta.messages) {
                    if (metaMessage.level == MetaLevel.ERROR) {
                        // Thrown inside map, so RxJava delivers it downstream as onError, not to
                        // the caller.
                        throw ServerException(obj.meta)
                    }
                }
            }
            // A response with no ERROR message but a null dataObj fails with NullPointerException.
            return@map obj.dataObj!!
        }
    }
}

fun <T> Single<BaseObj<T>>.composeToCompletable(): Completable {
    return flatMapCompletable { obj ->
        if (!obj.meta.messages.isNullOrEmpty()) {
            for (metaMessage: MetaMessage in obj.meta.messages) {
                if (metaMessage.level == MetaLevel.ERROR) {
                    throw ServerException(obj.meta)
                }
            }
        }
        Completable.complete()
    }
}

fun <T> Single<BaseObj<T>>.composeToBoolean(): Single<Boolean> {
    return compose { source ->
        source.map { obj ->
            if (!obj.meta.messages.isNullOrEmpty()) {
                for (metaMessage: MetaMessage in obj.meta.messages) {
                    if (metaMessage.level == MetaLevel.ERROR) {
                        throw ServerException(obj.meta)
                    }
                }
            }
            return@map true
        }
    }
}

fun <T> Completable.composeToData(obj: BaseObj<T>): Completable {
    return compose { source ->
        if (!obj.meta.messages.isNullOrEmpty()) {
            for (metaMessage: MetaMessage in obj.meta.messages) {
                if (metaMessage.level == MetaLevel.ERROR) {
                    throw ServerException(obj.meta)
                }
            }
        }
        source
    }
}
