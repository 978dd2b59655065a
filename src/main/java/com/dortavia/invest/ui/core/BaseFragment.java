/*
 * Base for the app's fragments that mirrors the activity base: onCreateView gets the root view
 * from the subclass, binds views to it, initialises the application, runs initData then initWidget
 * and registers on the shared event bus, and onDestroyView undoes the binding and registration.
 * Resume and pause are reported to two statistics services and recorded in currentState. Clicks
 * can be forwarded to the hosting activity through BubbleListener. Child fragments are swapped
 * with the same hide-and-show rules as the activity, but in this fragment's child fragment
 * manager.
 */
package com.dortavia.invest.ui.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dortavia.invest.BusProvider;
import com.dortavia.invest.EdaiApplication;
import com.dortavia.invest.constant.AppPreferences;
import com.squareup.otto.Bus;
import com.stats.agent.StatsAgent;

public abstract class BaseFragment extends Fragment {

	/**
	 * Null until the first resume; after that it holds the last step seen, with DESTROY set when
	 * the view is torn down.
	 */
	protected FragmentState currentState;
	protected AppPreferences fileCacheData = AppPreferences.getInstance();
	/**
	 * Tracks the child fragment last shown here, separate from the activity's own tracker.
	 */
	protected BaseFragment currentFragment = null;
	/**
	 * 使用事件总线
	 */
	Bus eventBus = BusProvider.getBus();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflaterView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, root);
		EdaiApplication.init();
		initData();
		initWidget(root);
		// Paired with the unregister in onDestroyView, so a fragment whose view is rebuilt
		// registers again each time.
		eventBus.register(this);
		return root;
	}
	
	protected abstract View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	
	protected void initData() {}

	protected void initWidget(View root) {}

	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		currentState = FragmentState.DESTROY;
		ButterKnife.unbind(this);
		eventBus.unregister(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(this.getActivity());
		currentState = FragmentState.RESUME;
		StatsAgent.onResume(this.getActivity());
	}
	
	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this.getActivity());
		currentState = FragmentState.PAUSE;
		StatsAgent.onPause(this.getActivity());
	}
	
	@Override
	public void onStop() {
		super.onStop();
		currentState = FragmentState.STOP;
	}
	
	public enum FragmentState {
		RESUME, PAUSE, STOP, DESTROY,
	}

	public interface BubbleListener {
		void onFragmentClickEvent(View v);
	}

	protected void widgetClick(View v) {
		// When the fragment is detached, getActivity returns null and the instanceof test fails,
		// so nothing is forwarded.
		if (this.getActivity() instanceof BubbleListener) {
			((BubbleListener) this.getActivity()).onFragmentClickEvent(v);
		}
	}
	
	/**
	 * Same rules as the activity's version, but on the child fragment manager, so rid must name a
	 * container inside this fragment's view.
	 */
	public void changeFragment(int rid, BaseFragment basefragment) {
		if (basefragment != null) {
			FragmentTransaction mfragment = this.getChildFragmentManager().beginTransaction();
			// 第一次add
			if (!basefragment.isAdded()) {
				// hide已经在显示的fragment
				if (currentFragment != null) {
					mfragment.hide(currentFragment).add(rid, basefragment, basefragment.getClass().getName()).commitAllowingStateLoss();
				} else {
					mfragment.replace(rid, basefragment, basefragment.getClass().getName()).commitAllowingStateLoss();
				}

			} else if (currentFragment != null) {
				mfragment.hide(currentFragment).show(basefragment).commitAllowingStateLoss();
			} else {
				mfragment.replace(rid, basefragment, basefragment.getClass().getName()).commitAllowingStateLoss();
			}
			currentFragment = basefragment;
		}
	}
	
	/**
	 * isback true replaces the container's content and tracks the new fragment; false defers to
	 * the hide-and-show overload.
	 */
	public void changeFragment(int rid, BaseFragment basefragment, boolean isback) {
		if (basefragment != null) {
			if (isback) {
				getChildFragmentManager().beginTransaction().replace(rid, basefragment, basefragment.getClass().getName()).commitAllowingStateLoss();
				currentFragment = basefragment;
			} else {
				changeFragment(rid, basefragment);
			}
		}
	}
	
}
