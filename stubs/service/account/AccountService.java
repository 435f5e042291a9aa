/*
 * Stand-in for the account (sign-in) service: it keeps the accounts in memory and answers half a
 * second later on the main thread, as a remote service would.
 */
package service.account;

import android.os.*;

import java.util.*;

public class AccountService {

    public interface Callback {
        void onResult(boolean ok);
    }

    private static final Map<String, String> ACCOUNTS = new HashMap<>();

    public static void signUp(String phone, String password, Callback callback) {
        answer(ACCOUNTS.putIfAbsent(phone, password) == null, callback);
    }

    public static void logIn(String phone, String password, Callback callback) {
        answer(password.equals(ACCOUNTS.get(phone)), callback);
    }

    private static void answer(boolean ok, Callback callback) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> callback.onResult(ok), 500);
    }
}
