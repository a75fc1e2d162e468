// Stand-in for Play services' SmsRetriever constants and, in place of Play services and the phone network, the SMS user consent: receiveSms takes an incoming SMS.
package com.google.android.gms.auth.api.phone;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;

public final class SmsRetriever {
    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
    public static final String EXTRA_CONSENT_INTENT = "com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";

    private static Context consentContext;
    private static String consentSender;

    /** Watches for one SMS from sender (from anyone when null) for the app of context. */
    public static void startConsent(Context context, String sender) {
        consentContext = context;
        consentSender = sender;
    }

    /**
     * An SMS arrives. While consent is started and the sender matches, the app is sent
     * SMS_RETRIEVED with a success status and the consent screen's intent carrying the text, and
     * the consent ends.
     */
    public static void receiveSms(String sender, String text) {
        if (consentContext == null || (consentSender != null && !consentSender.equals(sender))) {
            return;
        }
        Intent consent = new Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT")
                .putExtra(EXTRA_SMS_MESSAGE, text);
        // Sent under Play services' SEND permission, which the app's receiver asks of its sender.
        consentContext.sendBroadcast(new Intent(SMS_RETRIEVED_ACTION)
                .setPackage(consentContext.getPackageName())
                .putExtra(EXTRA_STATUS, new Status(0))
                .putExtra(EXTRA_CONSENT_INTENT, consent),
                "com.google.android.gms.auth.api.phone.permission.SEND");
        consentContext = null;
    }
}
