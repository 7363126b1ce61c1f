/*
 * Shows a sign-in success dialog that closes itself four seconds after each resume, and keeps the
 * provider logo updating from view creation until view teardown. Dagger builds this dialog's
 * component from the hosting activity's component and then injects the schedulers. The dismiss
 * timer lives in one disposable, which both pause and view teardown dispose.
 */
package com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess

import android.os.Bundle
import android.view.View

import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di.TVESignInSuccessDialogFragmentComponent
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.mvp.TVESignInSuccessDialogFragmentModel
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.mvp.TVESignInSuccessDialogFragmentPresenter
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.mvp.TVESignInSuccessDialogFragmentView
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityComponent
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment
import com.obvitro.olmec.common.rx.SchedulersWrapper

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class TVESignInSuccessDialogFragment : NickMainBaseDialogFragment<TVESignInSuccessDialogFragmentModel, TVESignInSuccessDialogFragmentView, TVESignInSuccessDialogFragmentComponent>(), TVESignInSuccessDialogFragmentPresenter {
    
    @Inject lateinit var schedulers: SchedulersWrapper
    
    /**
     * Starts out already disposed, so an onPause or onDestroyView that comes before any onResume
     * has nothing to cancel.
     */
    private var dismissDisposable: Disposable = Disposables.disposed()
    
    override fun onBuildDaggerComponent(activityComponent: NickBaseActivityComponent): TVESignInSuccessDialogFragmentComponent {
        // The activity component must also be a ParentComponent, or building this dialog fails at
        // once with a ClassCastException.
        if (activityComponent !is TVESignInSuccessDialogFragmentComponent.ParentComponent) {
            throw ClassCastException("activityComponent must implement TVESignInSuccessDialogFragmentComponent.ParentComponent")
        }
        return (activityComponent as TVESignInSuccessDialogFragmentComponent.ParentComponent)
                .plus(
                        activityComponent.tveSignInSuccessDialogFragmentModule().withTVESignInSuccessDialogFragment(this@TVESignInSuccessDialogFragment)
                )
    }

    override fun injectDaggerComponent(fragmentComponent: TVESignInSuccessDialogFragmentComponent) = fragmentComponent.inject(this)
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.startUpdatingProviderLogo()
    }
    
    override fun onResume() {
        super.onResume()
        // Each resume starts a new 4-second timer on the computation scheduler and switches to the
        // UI scheduler before calling dismiss. A pause cancels the timer, so time spent paused
        // doesn't count, and the next resume restarts the full 4 seconds.
        dismissDisposable = 
                Single
                .timer(4, TimeUnit.SECONDS, schedulers.computation())
                .observeOn(schedulers.ui())
                .subscribe {
                    dismiss()
                }
    }
    
    override fun onPause() {
        dismissDisposable.dispose()
        super.onPause()
    }

    override fun onDestroyView() {
        model.stopUpdatingProviderLogo()
        dismissDisposable.dispose()
        super.onDestroyView()
    }
}
