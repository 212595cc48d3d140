/*
 * Hosts the message tab's two lists in one container and switches between them. onCreateView shows
 * the content container, hides the loading and error views, and wires the two tab headers.
 * onViewCreated then opens the personal list. selectTab restyles the headers and, through the
 * child fragment manager, adds the chosen list under its tag on first use or shows it, hiding the
 * other. Load tracking and the light status bar are reapplied whenever this tab becomes visible.
 */
package com.alvotra.android.message.view.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.message.R;
import com.alvotra.common.constant.PageType;
import com.alvotra.common.controller.arouter.MessageService;
import com.alvotra.common.controller.statistic.TrackingUtil;
import com.alvotra.common.utils.StatusBarUtil;
import com.alvotra.common.view.fragment.BaseFragment;

/**
 * 消息 tab: personal conversations (IMListFragment) and platform messages (MessageListFragment),
 * both kept in rong_content and switched by hide/show. Each child handles its own loading,
 * connection and login state.
 */
@Route(path = "/message/message_fragment")
public class MessageFragment extends BaseFragment {
    /**
     * Tags under which the child lists are found again in the child fragment manager.
     */
    private static final String CONVERSATION_LIST_FRAGMENT = "conversation_list_fragment";
    private static final String MESSAGE_LIST_FRAGMENT = "message_list_fragment";
    /**
     * Set in onCreateView. selectTab and fitSystemWindowsView both read it, so neither may run
     * before the view exists.
     */
    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_message, container, false);
        mRootView.findViewById(R.id.view_loading_message).setVisibility(View.GONE);
        mRootView.findViewById(R.id.layout_error_message).setVisibility(View.GONE);
        mRootView.findViewById(R.id.rong_content).setVisibility(View.VISIBLE);
        mRootView.findViewById(R.id.rl_personal_message).setOnClickListener(v -> selectTab(false));
        mRootView.findViewById(R.id.rl_platform_message).setOnClickListener(v -> {
            // ARouter returns null when no MessageService is registered, hence the check before
            // use.
            MessageService messageService = ARouter.getInstance().navigation(MessageService.class);
            if (messageService != null) {
                // Opening the platform tab marks system messages as read.
                messageService.setSystemUnreadCount(0);
            }
            TrackingUtil.trackingClick("901545642822", PageType.MESSAGE, getClass().getSimpleName());
            selectTab(true);
        });
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getActivity());
        // Personal conversations are the default tab each time the view is created.
        selectTab(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still resumes along with its host, so the load is tracked only while
        // this tab is actually shown.
        if (!isHidden()) {
            TrackingUtil.trackingLoad(PageType.MESSAGE, getClass().getSimpleName());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the tab again counts as a load. The light status bar is set again because
        // another screen may have changed it.
        if (!hidden) {
            TrackingUtil.trackingLoad(PageType.MESSAGE, getClass().getSimpleName());
            StatusBarUtil.setStatusBarLightMode(getActivity());
        }
    }

    @Override
    protected View fitSystemWindowsView() {
        // Hands BaseFragment the root view to fit to the system windows.
        return mRootView;
    }

    private void selectTab(boolean platform) {
        mRootView.findViewById(R.id.view_personal_line).setVisibility(platform ? View.GONE : View.VISIBLE);
        mRootView.findViewById(R.id.view_platform_line).setVisibility(platform ? View.VISIBLE : View.GONE);
        ((TextView) mRootView.findViewById(R.id.tv_personal_message)).setTypeface(Typeface.defaultFromStyle(platform ? Typeface.NORMAL : Typeface.BOLD));
        ((TextView) mRootView.findViewById(R.id.tv_platform_message)).setTypeface(Typeface.defaultFromStyle(platform ? Typeface.BOLD : Typeface.NORMAL));
        // Children are added once under their tag and then only hidden or shown, so each list
        // keeps its state between switches.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // On the first tap of the platform tab, no message_list_fragment exists yet, so a
        // MessageListFragment is added and the conversation list is hidden. A later tap on the
        // personal tab finds both fragments and only swaps show and hide.
        Fragment show = getChildFragmentManager().findFragmentByTag(platform ? MESSAGE_LIST_FRAGMENT : CONVERSATION_LIST_FRAGMENT);
        Fragment hide = getChildFragmentManager().findFragmentByTag(platform ? CONVERSATION_LIST_FRAGMENT : MESSAGE_LIST_FRAGMENT);
        if (show == null) {
            show = platform ? new MessageListFragment() : new IMListFragment();
            transaction.add(R.id.rong_content, show, platform ? MESSAGE_LIST_FRAGMENT : CONVERSATION_LIST_FRAGMENT);
        } else {
            transaction.show(show);
        }
        // On the very first call neither child exists yet, so hide is null and nothing is hidden.
        if (hide != null) {
            transaction.hide(hide);
        }
        // Commits without throwing even after state has been saved; such a change can be lost if
        // the saved state is restored.
        transaction.commitAllowingStateLoss();
    }
}
