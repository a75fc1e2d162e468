// Stand-in for Play services' shrunk remote call that starts SMS user consent for one sender (any sender when null).
package R0;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import v3.b_2;

public final class s_2 {
    private final b_2 client;
    private final String senderPhoneNumber;

    public s_2(b_2 client, String senderPhoneNumber) {
        this.client = client;
        this.senderPhoneNumber = senderPhoneNumber;
    }

    public void run() {
        SmsRetriever.startConsent(client.context, senderPhoneNumber);
    }
}
