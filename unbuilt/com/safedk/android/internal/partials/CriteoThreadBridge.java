/*
 * Wraps the three ways to start background work (AsyncTask.execute, AsyncTask.executeOnExecutor
 * and Thread.start). Each launch first logs a trace line and reports the "com.criteo" package
 * through ThreadBridge, then runs the original call unchanged.
 */
package com.safedk.android.internal.partials;

import android.os.AsyncTask;

import com.safedk.android.utils.Logger;

import java.util.concurrent.Executor;

public class CriteoThreadBridge {

    /**
     * Returns whatever task.execute gives back. The report is sent before the task starts, so it
     * goes out even if execute then throws.
     */
    public static AsyncTask<Object,Object,Object> asyncTaskExecute(AsyncTask task, Object... params){
        Logger.d("CriteoThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/CriteoThreadBridge;->asyncTaskExecute(Landroid/os/AsyncTask;[Ljava/lang/Object;)Landroid/os/AsyncTask;");
        ThreadBridge.sendThreadReport("com.criteo");
        return task.execute(params);
    }
    public static AsyncTask<Object, Object, Object> asyncTaskExecuteOnExecutor(AsyncTask task, Executor exec, Object... params){
        Logger.d("CriteoThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/CriteoThreadBridge;->asyncTaskExecuteOnExecutor(Landroid/os/AsyncTask;Ljava/util/concurrent/Executor;[Ljava/lang/Object;)Landroid/os/AsyncTask;");
        ThreadBridge.sendThreadReport("com.criteo");
        return task.executeOnExecutor(exec, params);

    }
    public static void threadStart(Thread thread){
        Logger.d("CriteoThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/CriteoThreadBridge;->threadStart(Ljava/lang/Thread;)V");
        ThreadBridge.sendThreadReport("com.criteo");
        thread.start();
    }
}
