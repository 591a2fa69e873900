/*
 * Declares the single method that injects dependencies into a given AlarmActivity.
 */
package io.belrenix.pop_app_android.museum.alarm;

public interface AlarmActivity_GeneratedInjector {
  void injectAlarmActivity(AlarmActivity alarmActivity);
}
