/*
 * Answers EEA and EU membership from region flags in the NickAppApiConfig that the API's
 * synchronous module returns.
 */
package com.obvitro.blue.user

import com.obvitro.blue.config.NickAppApiConfig
import com.obvitro.olmec.rest.NickApi
import com.obvitro.olmec.rest.http.location.LocaleCodeProvider

import io.reactivex.Single

class VimnNickUser(localeCodeProvider: LocaleCodeProvider, private val nickApi: NickApi) :
        NickUser(localeCodeProvider) {

    override fun isInEEA(): Single<Boolean> {
        return getNickAppApiConfig().map { it.isInEEARegion }
    }

    override fun isInEU(): Single<Boolean> {
        return getNickAppApiConfig().map { it.isInEURegion }
    }

    /**
     * fromCallable defers the blocking config task until subscription, so it runs on the
     * subscriber's thread and runs again on each subscribe.
     */
    private fun getNickAppApiConfig(): Single<NickAppApiConfig> = Single.fromCallable {
            nickApi.synchronousModule().updateApiConfig<NickAppApiConfig>().performTask()
        }
}
