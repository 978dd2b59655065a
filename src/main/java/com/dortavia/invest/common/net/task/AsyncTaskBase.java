/*
 * Forwards each AsyncTask result from onPostExecute, on the main thread, to the onResult hook,
 * passing null as the exception; subclasses override onResult to act.
 */
package com.dortavia.invest.common.net.task;

import android.os.AsyncTask;

/**
 * 后台任务：结果在主线程交给 onResult。
 */
public abstract class AsyncTaskBase extends AsyncTask<Object, Integer, Object> {

    /**
     * 主线程回调；ex 为 null 表示任务未抛出异常
     */
    protected void onResult(Object result, Exception ex) {
    }

    @Override
    protected void onPostExecute(Object result) {
        onResult(result, null);
    }
}
