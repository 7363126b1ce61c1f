/*
 * Sends a deeplink to a screen on a RouteHandler, signing the user in through SSO first when the
 * deeplink carries an auth intent. With an intent, route waits for the API config to be ready and
 * then for the latest subscriber. It logs in only when that subscriber is logged out, and passes
 * the outcome to goToContent as a TVEResponse. Each route call disposes the chain still pending
 * from the previous call, so only the newest deeplink is delivered.
 */
package com.obvitro.blue.common.deeplinks

import android.content.Intent

import com.obvitro.blue.common.tve.TVEResponse
import com.obvitro.blue.config.ApiConfigReadyActionsQueue
import com.obvitro.blue.tve.TVEAuthManager
import com.obvitro.blue.tve.TVEInitializer
import com.quadafen.android.tveauthcomponent.error.TVEException
import com.quadafen.android.tveauthcomponent.model.TVESubscriber

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class Router(
    private val tveAuthManager: TVEAuthManager,
    private val tveInitializer: TVEInitializer,
    private val apiConfigReadyActionsQueue: ApiConfigReadyActionsQueue
) {

    private var disposable: Disposable = Disposables.disposed()

    /**
     * Each subscription queues its own action and completes when the queue runs it; disposing
     * before then removes the action so it cannot fire later.
     */
    private val apiConfigReady: Completable = Completable.create { emitter ->
        val action = object : ApiConfigReadyActionsQueue.ApiConfigReadyAction {
            override fun run() {
                emitter.onComplete()
            }
        }
        apiConfigReadyActionsQueue.addAction(action)
        emitter.setCancellable {
            apiConfigReadyActionsQueue.removeAction(action)
        }
    }

    fun route(deeplink: Deeplink, routeHandler: RouteHandler) {
        disposable.dispose()
        deeplink.authIntent?.let { authIntent: Intent ->
            if (!tveAuthManager.isInitialized) tveInitializer.setupTVEAuthManager()
            disposable = apiConfigReady
                .andThen(tveAuthManager.waitForLatestSubscriber())
                .map { it.isLoggedIn }
                .flatMapMaybe<TVESubscriber> { if (it) Maybe.empty() else tveAuthManager.logInWithSSO(authIntent).toMaybe() }
                .subscribe({ goToContent(deeplink, routeHandler, TVEResponse.SUCCESS) },
                    { exception: Throwable ->
                        (exception as? TVEException)?.let { goToError(deeplink, routeHandler, it) }
                            ?: goToContent(deeplink, routeHandler, TVEResponse.GENERIC_ERROR)
                    },
                    { goToContent(deeplink, routeHandler) })
        } ?: goToContent(deeplink, routeHandler)
    }

    private fun goToError(deeplink: Deeplink, it: RouteHandler, exception: TVEException) {
        // USER_NOT_AUTHORIZED_ERROR becomes WHITELIST_ERROR; every other code becomes
        // GENERIC_ERROR.
        goToContent(deeplink, it, when (exception.code) {
            TVEException.Code.USER_NOT_AUTHORIZED_ERROR -> TVEResponse.WHITELIST_ERROR
            else -> TVEResponse.GENERIC_ERROR
        })
    }

    private fun goToContent(deeplink: Deeplink, it: RouteHandler, tveResponse: TVEResponse = TVEResponse.NONE) {
        // Binds the route id so id-taking handler methods share goToHome's shape; for a Video with
        // id "42", method(xrs, response) calls goToVideo("42", xrs, response).
        fun contentMethod(id: String, routeMethod: (String, String?, TVEResponse) -> Unit): (String?, TVEResponse) -> Unit = { xrs, response -> routeMethod(id, xrs, response) }

        val method = when (val route = deeplink.route) {
            is Route.Video -> contentMethod(route.id, it::goToVideo)
            is Route.Series -> contentMethod(route.id, it::goToSeries)
            is Route.Game -> contentMethod(route.id, it::goToGame)
            is Route.Home -> it::goToHome
        }
        method(deeplink.xrs, tveResponse)
    }

}
