/*
 * Fetches the first-name and last-name fields of one account on a background thread and hands the
 * result to a callback on the main thread. start builds the task and runs it on the shared thread
 * pool. doInBackground asks the account service for those two keys. onPostExecute delivers the
 * result only if the callback object is still reachable.
 */
package jp.co.valvilio.sdtd.user.ui.internal;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import jp.co.valvilio.sdtd.user.AuthException;
import jp.co.valvilio.sdtd.user.LoginManager;
import jp.co.valvilio.sdtd.user.account.AccountInfo;

public final class AccountHolderNameTask extends AsyncTask<Void, Void, AccountInfo> {
    public interface Callback {
        void onResult(AccountInfo userInfo);
    }

    /**
     * Held weakly so that a pending task does not keep the callback alive; once it is collected,
     * the result is dropped.
     */
    private WeakReference<Callback> callbackRef;
    private String username;

    private AccountHolderNameTask(String username, Callback callback) {
        this.username = username;
        this.callbackRef = new WeakReference<Callback>(callback);
    }

    public static AccountHolderNameTask start(String username, Callback callback) {
        AccountHolderNameTask task = new AccountHolderNameTask(username, callback);
        task.executeTask();
        return task;
    }

    private void executeTask() {
        super.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected AccountInfo doInBackground(Void... params) {
        try {
            String[] keys = {"_firstName", "_lastName"};
            Set<String> keySet = new HashSet<String>(Arrays.asList(keys));

            return LoginManager.getInstance().getAccountService().getAccountInfo(username, keySet);
        } catch (AuthException e) {
            // An AuthException becomes a null result, so the callback sees null on an auth
            // failure; other exceptions are not caught here.
            return null;
        }
    }

    @Override
    protected void onPostExecute(AccountInfo accountInfo) {
        Callback callback = callbackRef.get();
        if (callback != null) {
            callback.onResult(accountInfo);
        }
    }
}
