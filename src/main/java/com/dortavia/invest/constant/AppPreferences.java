/*
 * Wraps the app's default SharedPreferences as a single shared object holding device values,
 * first-run and notification flags, the signed-in user, cached account data, message navigation
 * state and gesture-lock counters. Each setter opens its own Editor and calls commit(), so every
 * call is written synchronously and on its own. Getters fall back to a fixed default when a key is
 * absent. The user record is encrypted with DesCrypto before storage, while funds and message
 * status are kept as plain JSON. logout() and reset() each clear a different group of keys by
 * writing values that match the getters' defaults, so later reads act as if those keys were never
 * set.
 */
package com.dortavia.invest.constant;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dortavia.invest.EdaiApplication;
import com.dortavia.invest.beans.MessageStatus;
import com.dortavia.invest.beans.User;
import com.dortavia.invest.beans.UserExtInfo;
import com.dortavia.invest.format.AppLog;
import com.dortavia.invest.format.DesCrypto;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.preferences.LoginSessionStoreImpl;

import java.util.Set;

public class AppPreferences {

    /**
     * Static and shared by every instance; each constructor call assigns it again from the
     * application context.
     */
    private static SharedPreferences prefs;

    private static AppPreferences instance;

    public AppPreferences() {
        // use default shared preferences
        prefs = PreferenceManager.getDefaultSharedPreferences(EdaiApplication
                .getContext());
    }

    /**
     * Creates the instance lazily with double-checked locking: the inner null test stops two
     * threads that both saw null from each building one.
     */
    public static AppPreferences getInstance() {
        if (instance == null) {
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    instance = new AppPreferences();
                }
            }
        }
        return instance;
    }

    public void setWifiIp(String ip) {
        Editor edit = prefs.edit();
        edit.putString("WIFI_IP", ip);
        edit.commit();
    }

    /**
     * Returns the string "00000000" when no IP has been stored; getImei uses the same default.
     */
    public String getWifiIp() {
        return prefs.getString("WIFI_IP", "00000000");
    }

    public void setImei(String imei) {
        Editor edit = prefs.edit();
        edit.putString("IMEI", imei);
        edit.commit();
    }

    public String getImei() {
        return prefs.getString("IMEI", "00000000");
    }

    public void setVersion(String version) {
        Editor edit = prefs.edit();
        edit.putString("version", version);
        edit.commit();
    }

    /**
     * Defaults to true, so a fresh install reads as a first entry until setFirstGetIn(false) is
     * called; isBirthday and isNotification also default to true.
     */
    public boolean isFirstGetIn() {
        return prefs.getBoolean("IsFirstGetIn", true);
    }

    public void setFirstGetIn(boolean firstGetIn) {
        Editor edit = prefs.edit();
        edit.putBoolean("IsFirstGetIn", firstGetIn);
        edit.commit();
    }

    public boolean isBirthday() {
        return prefs.getBoolean("IsBirthday", true);
    }

    public void setBirthday(boolean isBirthday) {
        Editor edit = prefs.edit();
        edit.putBoolean("IsBirthday", isBirthday);
        edit.commit();
    }

    public boolean isNotification() {
        return prefs.getBoolean("notification", true);
    }

    public void setNotification(boolean notification) {
        Editor edit = prefs.edit();
        edit.putBoolean("notification", notification);
        edit.commit();
    }

    /**
     * A null user removes the key, because putString with null acts like remove, so getUser then
     * returns null. JsonUtil.toJson runs outside the try, so its exceptions reach the caller; only
     * an encryption or commit failure is logged, and it leaves the previously stored user in
     * place.
     */
    public void setUser(User user) {
        if (user != null) {
            String json = JsonUtil.toJson(user);
            try {
                // The key must match the one in getUser, or stored users can no longer be read
                // back.
                json = DesCrypto.encryptDes(json,
                        "YOUR_KEY_HERE_16");
                Editor edit = prefs.edit();
                edit.putString("user", json);
                edit.commit();
            } catch (Exception e) {
                AppLog.logException(e);
            }
        } else {
            Editor edit = prefs.edit();
            edit.putString("user", null);
            edit.commit();
        }
    }

    /**
     * Reverses setUser by decrypting and then parsing. A missing key gives null directly; a
     * decryption or JSON failure is logged and also gives null.
     */
    public User getUser() {
        String json = prefs.getString("user", null);
        if (json != null) {
            try {
                json = DesCrypto.decryptDes(json,
                        "YOUR_KEY_HERE_16");
                return JsonUtil.fromJson(json, User.class);
            } catch (Exception e) {
                AppLog.logException(e);
            }

        }
        return null;
    }

    /**
     * Stored as unencrypted JSON, unlike the user record; null removes the key.
     */
    public void setUserFunds(UserExtInfo userFunds) {
        if (userFunds != null) {
            String json = JsonUtil.toJson(userFunds);
            Editor edit = prefs.edit();
            edit.putString("userFunds", json);
            edit.commit();
        } else {
            Editor edit = prefs.edit();
            edit.putString("userFunds", null);
            edit.commit();
        }
    }

    public UserExtInfo getUserFunds() {
        String json = prefs.getString("userFunds", null);
        if (json != null) {
            // There is no catch here, so anything fromJson throws reaches the caller.
            return JsonUtil.fromJson(json, UserExtInfo.class);
        }
        return null;
    }

    /**
     * Returns a boxed Boolean although the stored value is a primitive boolean; defaults to true.
     */
    public Boolean isActive() {
        return prefs.getBoolean("isActive", true);
    }

    public void setActive(boolean isActive) {
        Editor edit = prefs.edit();
        edit.putBoolean("isActive", isActive);
        edit.commit();
    }

    public void setMenus(String menus) {
        Editor edit = prefs.edit();
        edit.putString("menus", menus);
        edit.commit();
    }

    public String getMenus() {
        return prefs.getString("menus", null);
    }

    public String getVersion() {
        return prefs.getString("version", null);
    }

    public void setCheckIn(String checkIn) {
        Editor edit = prefs.edit();
        edit.putString("isCheckIn", checkIn);
        edit.commit();
    }

    public String getCheckIn() {
        return prefs.getString("isCheckIn", null);
    }

    public void setCrashException(String exception) {
        Editor edit = prefs.edit();
        edit.putString("crash_exception", exception);
        edit.commit();
    }

    public void setGoMessageDetail(int id) {
        Editor edit = prefs.edit();
        edit.putInt("goMessageDetail", id);
        edit.commit();
    }

    /**
     * -1 is both the default here and the value logout() writes, so a cleared id and one never set
     * look the same.
     */
    public int getGoMessageDetail() {
        return prefs.getInt("goMessageDetail", -1);
    }

    public void setGoMessage(boolean isGoMessage) {
        Editor edit = prefs.edit();
        edit.putBoolean("goMessage", isGoMessage);
        edit.commit();
    }

    public boolean isGoMessage() {
        return prefs.getBoolean("goMessage", false);
    }

    /**
     * Clears per-user state and writes each key back to its getter default: check-in, gesture
     * error count, the login session store, user, funds, the message navigation flag and id,
     * unread messages and message status. First-run, notification and active flags are left alone;
     * reset() handles those. The JPush alias call runs last, and its callback only logs the status
     * code.
     */
    public void logout() {
        setCheckIn(null);
        setGestureInputErrorTimes(0);
        new LoginSessionStoreImpl().clearAll();

        setUser(null);
        setUserFunds(null);
        setGoMessage(false);
        setGoMessageDetail(-1);
        clearUnreadMessages();
        setMessageStatus(null);

        // Clear the JPush alias after logout
        JPushInterface.setAlias(EdaiApplication.getContext(), "",
                new TagAliasCallback() {

                    @Override
                    public void gotResult(int status, String alias,
                            Set<String> tag) {

                        AppLog.logTagged("JPush", "JPush status: " + status);
                    }
                });

    }

    /**
     * Returns null when nothing is stored or when parsing fails; unlike getUserFunds, parse errors
     * are caught and logged here.
     */
    public MessageStatus getMessageStatus() {
        MessageStatus ms = null;
        String json = prefs.getString("message_status", null);
        if (json != null) {
            try {
                ms = JsonUtil.fromJson(json,
                        MessageStatus.class);
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }
        return ms;
    }

    public void setMessageStatus(MessageStatus ms) {
        if (ms != null) {
            String json = JsonUtil.toJson(ms);
            try {
                Editor edit = prefs.edit();
                edit.putString("message_status", json);
                edit.commit();
            } catch (Exception e) {
                AppLog.logException(e);
            }
        } else {
            Editor edit = prefs.edit();
            edit.putString("message_status", null);
            edit.commit();
        }
    }

    /**
     * Removes the unread_messages entry by writing null.
     */
    public void clearUnreadMessages() {
        Editor edit = prefs.edit();
        edit.putString("unread_messages", null);
        edit.commit();
    }

    /**
     * Restores first-run, version, notification, active and check-in to their getter defaults. The
     * user, funds and gesture data stay as they are; logout() clears those.
     */
    public void reset() {
        setFirstGetIn(true);
        setVersion(null);
        setNotification(true);
        setActive(true);
        setCheckIn(null);
    }

    public boolean isWakeFromHome() {
        return prefs.getBoolean("isWakeFromHome", true);
    }

    public void setWakeFromHome(boolean isWakeFromHome) {
        Editor edit = prefs.edit();
        edit.putBoolean("isWakeFromHome", isWakeFromHome);
        edit.commit();
    }

    /**
     * The key is spelled "isGestrueVerify" and stored values live under that exact spelling, so
     * renaming it would make every device read the default true.
     */
    public boolean isGestureVerify() {
        return prefs.getBoolean("isGestrueVerify", true);
    }

    public void setGestureVerify(boolean isGestureVerify) {
        Editor edit = prefs.edit();
        edit.putBoolean("isGestrueVerify", isGestureVerify);
        edit.commit();
    }

    public void setZjcg(boolean isZjcg) {
        Editor edit = prefs.edit();
        edit.putBoolean("isZjcg", isZjcg);
        edit.commit();
    }

    public void setGestureInputErrorTimes(int times) {
        Editor edit = prefs.edit();
        edit.putInt("gestureInputErrorTimes", times);
        edit.commit();
    }

    /**
     * Defaults to 0, which is also the value logout() writes.
     */
    public int getGestureInputErrorTimes() {
        return prefs.getInt("gestureInputErrorTimes", 0);
    }
}
