package com.welsalia.freelisteningonwukong.module.subscriber

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.welsalia.base.arch.LiveDataObserver
import com.welsalia.freelisteningonwukong.databinding.FragmentSubscriberBinding
import com.welsalia.freelisteningonwukong.module.base.MYBaseFragment
import com.lbj.licommon.help.ViewHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubscriberFragment : MYBaseFragment<FragmentSubscriberBinding, SubscriberViewModel>()
{
    override val viewModel by viewModel<SubscriberViewModel>()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        // refreshRecommendations fills its list synchronously, so it is ready before the
        // subscribed list's observer reads it with !!.
        viewModel.refreshSubscribedNovels()
        viewModel.refreshRecommendations()
        // The fragment's view is the owner here, so this observer ends with the view. Each new
        // subscribed list rebuilds the displayed one.
        viewModel.subscribedNovels.observe(viewLifecycleOwner, LiveDataObserver(this, 2))
        viewLifecycleOwner.lifecycle.addObserver(object: LifecycleObserver {
            // Runs on every resume, and once during addObserver if the view is already resumed.
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                viewModel.refreshSubscribedNovels()
            }
        })
        mViewBinding.gotoBook.setOnClickListener(GotoBookClickListener())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val frameLayout = mViewBinding.adContainer
        // The ad is placed in adContainer once the view exists.
        ViewHelper.loadAd(this, frameLayout)
    }//onViewCreated

}
