package com.dortavia.invest.ui.index;

/**
 * Implementers switch the visible tab; only the invest tab takes a type.
 */
public interface I_HomeTab {
	//主页
	abstract void switchToHome();

	//投资
	abstract void switchToInvest(int type);

	//论坛
	abstract void switchToBBS();

	//我的
	abstract void switchToMine();

	//更多
	abstract void switchToMore();
}
