/*
 * Declares the module lifecycle (init, resume, pause, execute, finish) and holds the
 * ACTIVE/UNACTIVE status that subclasses set.
 */
package com.dortavia.invest.ui.module;

/**
 * 模块抽象基类
 * 
 */
public abstract class BaseModule {

	protected ModuleStatus moduleStatus;

	public enum ModuleStatus {
		ACTIVE, UNACTIVE,
	}

	public abstract void init();

	public ModuleStatus modeStatus() {
		return moduleStatus;
	}

	public abstract void resume();

	public abstract void pause();

	public abstract void execute();

	public abstract void finish();
}
