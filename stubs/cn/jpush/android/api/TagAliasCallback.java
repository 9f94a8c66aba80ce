// Stand-in for the JPush SDK API (cn.jpush.android.api), written from this app's calls.
package cn.jpush.android.api;

import java.util.Set;

/** Result of setAliasAndTags; code 0 is success. */
public interface TagAliasCallback {

    void gotResult(int code, String alias, Set<String> tags);
}
