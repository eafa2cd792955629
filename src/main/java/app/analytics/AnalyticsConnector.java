package app.analytics;

import android.os.Bundle;

/**
 * アナリティクスへのイベント記録、ユーザープロパティ設定、リスナー登録を行うインターフェース.
 */
public interface AnalyticsConnector {
  /**
   * リスナー登録解除用のインターフェース.
   */
  interface ListenerRegistration {}

  /**
   * コールバックインターフェース.
   */
  interface EventCallback {
    /** コールバックメソッド. */
    void onResult(int eventType, Bundle bundle);
  }

  /**
   * ユーザープロパティの設定.
   *
   * <p>第1引数: Sink 名.
   *
   * <p>第2引数: Key 名.
   *
   * <p>第3引数: 値.
   *
   * @param sink Sink 名
   * @param key キー名
   * @param value 値
   */
  void setUserProperty(String sink, String key, Object value);

  /**
   * イベントログ記録.
   *
   * <p>第1引数: Sink 名.
   *
   * <p>第2引数: イベント名.
   *
   * <p>第3引数: {@link Bundle}. null の場合は空の {@link Bundle} として扱う.
   *
   * @param sink Sink 名
   * @param eventName イベント名
   * @param legato {@link Bundle}
   */
  void logEvent(String sink, String eventName, Bundle legato);

  /**
   * イベント発生時のコールバックリスナー登録.
   *
   * <p>第1引数: Sink 名.
   *
   * <p>第2引数: {@link EventCallback}.
   *
   * @param sink Sink 名
   * @param eventCallback {@link EventCallback}
   * @return {@link ListenerRegistration}. 登録できなかった場合は null
   */
  ListenerRegistration registerListener(String sink, EventCallback eventCallback);
}
