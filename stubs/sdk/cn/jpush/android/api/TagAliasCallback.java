/*
 * Stand-in for the JPush TagAliasCallback: told the outcome of setAlias
 * (0 = success, the alias, the tags).
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
