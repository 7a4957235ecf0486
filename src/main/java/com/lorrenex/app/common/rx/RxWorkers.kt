package com.lorrenex.app.common.rx

import io.reactivex.Scheduler

/**
 * Pairs the Scheduler for subscribing with the Scheduler for observing results.
 */
data class RxWorkers(
        val subscribeWorker: Scheduler,
        val observeWorker: Scheduler
)
