package K5;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;

/**
 * Receives Play services' SMS_RETRIEVED broadcast; on success it opens the consent screen that
 * it carries, whose answer comes back to activity under requestCode.
 */
public final class SmsConsentReceiver extends BroadcastReceiver {
    private final int requestCode;
    private final Activity activity;

    /**
     * requestCode must be one that activity recognises in onActivityResult.
     */
    public SmsConsentReceiver(int requestCode, Activity activity) {
        this.requestCode = requestCode;
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Status status = (Status) intent.getSerializableExtra(SmsRetriever.EXTRA_STATUS);
        // Any other status, such as a timeout, is dropped and the activity is not told.
        if (status.isSuccess()) {
            Intent consent = intent.getParcelableExtra(SmsRetriever.EXTRA_CONSENT_INTENT);
            // The user's answer comes back to activity's onActivityResult under requestCode.
            activity.startActivityForResult(consent, requestCode);
        }
    }
}
