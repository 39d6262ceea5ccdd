/*
 * Stand-in for the JPush SDK's NotificationMessage (cn.jpush.android.api): a notification as
 * JPushMessageReceiver hands it to the app; notificationExtras is the JSON of custom extras.
 */
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
