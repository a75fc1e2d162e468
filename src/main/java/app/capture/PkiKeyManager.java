/*
 * Packs many unrelated roles into one class: the int kind chosen at construction fixes what
 * delegate holds, and each method casts delegate to the type it needs, so a method works only on
 * an instance built for the matching kind. The activity-backed instance loads or creates an RSA
 * key in the Android keystore. It uses that key to build and sign a Base64 certification request
 * from a user's details, and to sign SHA-512 digests. Other instances hold map ground-overlay
 * options, camera quirk lists, YUV and JPEG capture post-processing, future callbacks, or log
 * routing to either a java.util.logging Logger or D6.b_2. The keystore methods switch the activity
 * locale to English around their keystore work and then put back the saved default.
 */
package app.capture;

import E3.F_2;
import E3.l;
import E3.x_2;

import E5.N_2;
import E5.s0_2;

import F.e0_2;
import core.ImageProxy;

import G5.k;
import G5.p_2;

import H4.j_2;

import H6.W_2;

import K.n_2;

import L.z0_2;

import M0.o_2;

import U5.UserInfo;
import U5.PkiUtils;
import U5.SubjectAttributes;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.security.KeyPairGeneratorSpec;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.widget.TextView;

import app.core.ComponentHolder;

import asn1.Asn1Primitive;
import asn1.ObjectIdentifier;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.behavior.SwipeDismissBehavior;

import ir.elrorex.sarmayeh.MainActivity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

import k3.t_2;

import x500.Rdn;

import x500style.Style;

import x509.Extensions;

import y.A_2;

import z3.r_2;

public class PkiKeyManager implements D4.h_2,n4.b_2,P.c_2,p_2,C3.d_2,o_2 {

    /**
     * Static slot for a shared instance; volatile makes a write on one thread visible to reads on
     * other threads.
     */
    public static volatile PkiKeyManager instance;

    /**
     * Chooses the role of this instance and, with it, the delegate type the methods below cast to;
     * it is set once in a constructor and never changed.
     */
    public final int kind;
    /**
     * Role-specific state whose type follows kind: a ComponentHolder for the activity role,
     * ground-overlay options for kind 11, a quirk list for kind 17, a Logger for kind 25, and so
     * on. Calling a method on an instance of the wrong kind fails with ClassCastException.
     */
    public Object delegate;

    public PkiKeyManager(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Leaves delegate null; the boolean is not read.
     */
    public PkiKeyManager(int kind, boolean ignored) {
        this.kind = kind;
    }

    /**
     * Always kind 6; the key goes through t_2.f before it is stored as the delegate.
     */
    public PkiKeyManager(z3.c_2 key) {
        this.kind = 6;
        t_2.f(key);
        this.delegate = key;
    }

    /**
     * Kind 16 wraps rhs in an A5.a_2. Any other kind looks up the torch quirk by exact class in
     * rhs, so rhs must hold a quirk list. When rhs has no such quirk, delegate is null, and
     * shouldUseTorchFor3a then returns false.
     */
    public PkiKeyManager(int kind, PkiKeyManager rhs) {
        this.kind = kind;
        switch(kind) {
            case 16:
                this.delegate = new A5.a_2(23, rhs);
                break;
            default:
                this.delegate = (TorchFlashRequiredFor3aUpdateQuirk) rhs.findByClass(TorchFlashRequiredFor3aUpdateQuirk.class);
                break;
        }
    }

    public PkiKeyManager(List list) {
        this.kind = 17;
        // The ArrayList copy keeps later changes to the caller's list out of this instance; a null
        // list throws NullPointerException here.
        this.delegate = new ArrayList<>(list);
    }

    /**
     * signDocument and encryptDigest read the activity back from field first of this holder.
     */
    public PkiKeyManager(MainActivity activity) {
        this.kind = 27;
        ComponentHolder holder = new ComponentHolder(27, false);
        holder.first = activity;
        holder.second = new n_2(18);
        this.delegate = holder;
    }

    /**
     * Picks a default delegate per kind: kind 2 an exact-class quirk lookup in B.c_2.a, 11
     * ground-overlay options, 14 an empty Vector for add and get, 20 an M0.g_2 bound to this
     * instance, 24 a counter starting at 0, and any other kind an empty HashMap.
     */
    public PkiKeyManager(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.delegate = (ExtraCroppingQuirk) B.c_2.a.findByClass(ExtraCroppingQuirk.class);
                break;
            case 11:
                // Ground overlay options with their starting values
                l groundOverlayOptions = new l();
                groundOverlayOptions.G = true;
                groundOverlayOptions.H = 0.0f;
                groundOverlayOptions.I = 0.5f;
                groundOverlayOptions.J = 0.5f;
                groundOverlayOptions.K = false;
                this.delegate = groundOverlayOptions;
                break;
            case 14:
                this.delegate = new Vector<>();
                break;
            case 20:
                this.delegate = new M0.g_2(this);
                break;
            case 24:
                this.delegate = new AtomicInteger(0);
                break;
            default:
                this.delegate = new HashMap<>();
                break;
        }
    }

    public PkiKeyManager(TextView view) {
        this.kind = 29;
        this.delegate = new X0.g_2(view);
    }

    private final void recordError(Throwable err) {
    }

    /**
     * Returns, in the keystore's enumeration order, every alias whose entry is a private key
     * entry; other entries are logged and skipped. load(null) must run before aliases or getEntry
     * can be used. getEntry with a null protection parameter reads the entry without a password.
     */
    public ArrayList listPrivateKeyAliases() throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException, CertificateException {
        ArrayList aliasList = new ArrayList<>();
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        ks.load(null);
        Enumeration<String> aliases = ks.aliases();
        while (aliases.hasMoreElements()) {
            String alias = aliases.nextElement();
            Log.wtf("PKI", "Alias: " + alias);
            Log.wtf("PKI", "Aliases are matched");
            if (!(ks.getEntry(alias, null) instanceof KeyStore.PrivateKeyEntry)) {
                Log.w("PKI", "Not an instance of a PrivateKeyEntry");
                continue;
            }
            aliasList.add(alias);
        }
        return aliasList;
    }

    /**
     * Builds a PKCS#10 certification request for the given user, signed with the key
     * stored under keyTitle (a new key pair is generated when none exists), and returns it Base64 encoded.
     */
    public String signDocument(String keyTitle, UserInfo userInfo) {
        // PkiUtils.setLocale is called with English before the keystore work and with the saved
        // sysLocale after it succeeds, fails, meets an alias that is not a private key or generates
        // a key.
        ComponentHolder pkiManager = (ComponentHolder) delegate;
        // The activity stored by the MainActivity constructor; an instance of any other kind fails
        // this cast.
        MainActivity activity = (MainActivity) pkiManager.first;

        KeyPair keys = null;
        // Saved before the switch to English so that each exit from the keystore block can put the
        // original locale back.
        Locale sysLocale = Locale.getDefault();
        try {
            PkiUtils.setLocale(Locale.ENGLISH, activity);
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            // Load the keystore
            ks.load(null);
            Enumeration<String> aliases;
            aliases = ks.aliases();
            boolean hasAlias = false;
            // Walks the aliases until keyTitle matches. A match that is a private key ends the
            // loop with keys set. A match of any other type keeps the loop going and leaves keys
            // null.
            while (aliases.hasMoreElements()) {
                Log.wtf("PKI", "Aliases has elements");
                String alias = aliases.nextElement();
                Log.wtf("PKI", "Alias: " + alias);
                if (alias.equals(keyTitle)) {
                    Log.wtf("PKI", "Aliases are matched");

                    KeyStore.Entry entry = ks.getEntry(keyTitle, null);
                    // A matching alias that is not a private-key entry restores the locale and sets
                    // hasAlias, which stops a new pair from being generated under that alias, so
                    // keys stays null.
                    if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
                        Log.w("PKI", "Not an instance of a PrivateKeyEntry");
                        PkiUtils.setLocale(sysLocale, activity);
                        hasAlias = true;
                    } else {
                        PrivateKey privateKey = ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
                        // The public half comes from the entry's certificate, because a private
                        // key entry holds the private key together with its certificate chain.
                        PublicKey publicKey = ((KeyStore.PrivateKeyEntry) entry).getCertificate().getPublicKey();
                        PkiUtils.setLocale(sysLocale, activity);
                        keys = new KeyPair(publicKey, privateKey);
                        break;
                    }
                }
            }
            // Generates a pair only when keyTitle was not found at all. For example, an empty
            // keystore leaves keys null and hasAlias false, so a fresh pair is created under
            // keyTitle.
            if (keys == null && !hasAlias) {
                // We don't have a master key yet, so make a new one.
                Log.wtf("PKI", "Creating new master key");
                KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                // Start and expiry dates for this master key
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                // The validity runs from the moment of the call to the same moment one calendar
                // year later.
                end.add(Calendar.YEAR, 1);
                // Generating through the AndroidKeyStore provider stores the new pair, with a
                // self-signed certificate for subject CN=keyTitle, under keyTitle. A later call
                // therefore finds it in the alias loop above instead of generating again.
                KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(
                        activity)
                        .setAlias(keyTitle)
                        .setKeySize(2048)
                        .setSubject(new X500Principal("CN=" + keyTitle))
                        .setSerialNumber(BigInteger.valueOf(1337))
                        .setStartDate(start.getTime())
                        .setEndDate(end.getTime())
                        .build();
                kpg.initialize(spec);
                keys = kpg.generateKeyPair();
                PkiUtils.setLocale(sysLocale, activity);
            }
        } catch (Exception e) {
            // Any keystore or generation failure restores the locale, logs the error and leaves
            // keys null; the method then still goes on to build the subject.
            PkiUtils.setLocale(sysLocale, activity);
            Log.wtf("PKI", e.toString());
            keys = null;
        }

        // Subject name
        String result = "";
        ComponentHolder x509NameBuilder;
        try {
            // Attributes are added in call order, and the RDN array below copies second in that
            // order.
            x509NameBuilder = new ComponentHolder(Style.INSTANCE);
            x509NameBuilder.addRdn(SubjectAttributes.COUNTRY, userInfo.country);
            x509NameBuilder.addRdn(SubjectAttributes.ORGANIZATION, userInfo.orgType);
            // For example, English names A and B give a common name of A, a space, B, and then the
            // bracketed suffix.
            x509NameBuilder.addRdn(SubjectAttributes.COMMON_NAME, userInfo.firstNameEn + " " + userInfo.lastNameEn + " [MobileSign]");
            x509NameBuilder.addRdn(SubjectAttributes.SERIAL_NUMBER, userInfo.nationalId);
            x509NameBuilder.addRdn(SubjectAttributes.SURNAME, userInfo.lastNameFa);
            x509NameBuilder.addRdn(SubjectAttributes.GIVEN_NAME, userInfo.firstNameFa);
            x509NameBuilder.addRdn(SubjectAttributes.STATE, userInfo.province);
            x509NameBuilder.addRdn(SubjectAttributes.LOCALITY, userInfo.city);
            // The email is added only when it is non-null and non-empty.
            if (userInfo.email != null && !userInfo.email.equals("")) {
                x509NameBuilder.addRdn(SubjectAttributes.EMAIL_ADDRESS, userInfo.email);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
        // Any exception from here to the return is printed, and the method then returns the empty
        // string at its end.
        try {
            // SHA-256 of the UTF-16LE value, written as hex
            String fingerprint = userInfo.mobile;
            // The pseudonym is added only for a non-null, non-empty mobile value.
            if (fingerprint != null && !fingerprint.equals("")) {
                // UTF-16LE uses two bytes for each of these characters, so a ten-digit mobile
                // string gives 20 bytes to the digest.
                byte[] data = fingerprint.getBytes(StandardCharsets.UTF_16LE);

                MessageDigest digest = null;
                try {
                    digest = MessageDigest.getInstance("SHA-256");
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }

                byte[] hash = digest.digest(data);

                // Each of the 32 SHA-256 bytes becomes two characters, 64 in all. For example,
                // byte 0xAB gives v = 171, a high nibble of 10 and a low nibble of 11, which index
                // HEX_DIGITS[10] and HEX_DIGITS[11].
                char[] hexChars = new char[hash.length * 2];
                for (int j = 0; j < hash.length; j++) {
                    int v = hash[j] & 0xFF;
                    hexChars[j * 2] = PkiUtils.HEX_DIGITS[v >>> 4];
                    hexChars[j * 2 + 1] = PkiUtils.HEX_DIGITS[v & 0x0F];
                }
                x509NameBuilder.addRdn(SubjectAttributes.PSEUDONYM, new String(hexChars));
            }

            // userInfo.orgType must be non-null. It is read here and in the subject above.
            if (userInfo.orgType.equals("Governmental") || userInfo.orgType.equals("NonGovernmental")) {
                x509NameBuilder.addRdn(SubjectAttributes.ORGANIZATIONAL_UNIT, null);
                x509NameBuilder.addRdn(SubjectAttributes.TITLE, null);
                x509NameBuilder.addRdn(SubjectAttributes.BUSINESS_CATEGORY, null);
            }

            // second holds the attributes added above as Rdn objects. Copying them into an array
            // keeps insertion order, so country comes first and any unit, title and
            // business-category entries come last.
            Vector rdns = (Vector) x509NameBuilder.second;
            int length = rdns.size();
            Rdn[] v = new Rdn[length];
            for (int i = 0; i != length; i++) {
                v[i] = (Rdn) rdns.elementAt(i);
            }

            R6.c_2 x509nm = new R6.c_2();
            x509nm.d = v;
            x509nm.c = (Style) x509NameBuilder.first;

            // The encoded subject is computed but not used
            PkiUtils.toBase64(x509nm.e());

            String algorithm;
            // The signature algorithm follows the key. RSA keys, such as the ones generated above,
            // sign with SHA-512 and RSA; any other key algorithm is treated as elliptic-curve.
            if (keys.getPrivate().getAlgorithm().equals("RSA")) {
                algorithm = "SHA512withRSA";
            } else {
                algorithm = "SHA512withECDSA";
            }
            W.f_2 asn1Signer = new W.f_2(algorithm).y(keys.getPrivate());

            // Parses an embedded DER value; the parsed object is not used
            byte[] signatureHash = PkiUtils.fromBase64("BBTOTFB/ENyN7mYRofOnnJyV0VwU9g==");
            H6.g_2 hashStream = new H6.g_2(signatureHash);
            hashStream.k();
            hashStream.close();

            // certGenerator starts from the subject and the public key; its list C collects the
            // request attributes.
            C3.f_2 certGenerator = new C3.f_2(x509nm, keys.getPublic());

            // Set up as a kind-26 holder with an empty Hashtable in first and an empty Vector in
            // second before the extension is added.
            ComponentHolder extensionsGenerator = new ComponentHolder(26, false);
            extensionsGenerator.first = new Hashtable<>();
            extensionsGenerator.second = new Vector<>();

            byte[] bytes = PkiUtils.fromBase64("AwIHgA==");
            H6.g_2 keyObj = new H6.g_2(bytes);
            // keyObj.k() parses the embedded value into the primitive that becomes the single
            // extension under T6.b_2.c.
            Asn1Primitive x509KeySet = keyObj.k();
            // Adding extension to builder module
            extensionsGenerator.addExtension(T6.b_2.c, x509KeySet);
            keyObj.close();

            // Attach the extensions as a request attribute
            ObjectIdentifier attributeOid = P6.d_2.t;
            Extensions extensions = extensionsGenerator.generateExtensions();
            ArrayList result_ar = (ArrayList) certGenerator.C;
            W_2 params = new W_2(extensions);
            P6.a_2 extensionRequest = new P6.a_2();
            extensionRequest.a = attributeOid;
            extensionRequest.b = params;

            // The attribute has to be in C before O is called, because the result below is
            // produced from certGenerator at that point.
            result_ar.add(extensionRequest);

            // O(asn1Signer) is given the signer built from the private key; its field a is encoded
            // and then turned into Base64.
            result = PkiUtils.toBase64(certGenerator.O(asn1Signer).a.e());

            // Removing CR and LF leaves the Base64 text on one line, whether or not toBase64 wraps
            // it.
            result = result.replace("\n", "");
            result = result.replace("\r", "");
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public Object getKey(String secretKeyAlias) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Passes the alias and a null second argument to D4.j_2.c; this works only on an instance
        // whose delegate is a D4.j_2.
        return ((D4.j_2) delegate).c(secretKeyAlias, null);
    }

    /**
     * Signs the SHA-512 digest of the Base64 data with the private key stored under the alias
     * (PKCS#1 v1.5 over a DigestInfo) and returns the signature Base64 encoded.
     */
    public String encryptDigest(String plainData, String secretKeyAlias) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        ComponentHolder pkiManager = (ComponentHolder) delegate;
        // The key is looked up by alias through n_2.getPrivateKey; only the activity is read from
        // the holder.
        PrivateKey signingKey = n_2.getPrivateKey(secretKeyAlias);
        Locale sysLocale = Locale.getDefault();
        MainActivity activity = (MainActivity) pkiManager.first;
        PkiUtils.setLocale(Locale.ENGLISH, activity);
        // plainData is Base64 text, and its decoded bytes, not the string itself, are what gets
        // hashed.
        byte[] bytes = PkiUtils.fromBase64(plainData);

        // DigestInfo prefix for SHA-512
        byte[] digestInfo = {0x30, 0x51, 0x30, 0x0d, 0x06, 0x09, 0x60, (byte) 0x86, 0x48, 0x01, 0x65, 0x03, 0x04, 0x02, 0x03, 0x05, 0x00, 0x04, 0x40};
        byte[] digest;
        // Getting digest
        MessageDigest md = MessageDigest.getInstance("SHA-512");
        md.update(bytes, 0, bytes.length);
        digest = md.digest();
        byte[] plainDigest = digestInfo;
        if (digestInfo.length == 0) {
            plainDigest = digest;
        } else if (digest.length == 0) {
            // Ignore
        } else {
            // The 19-byte prefix plus the 64-byte SHA-512 digest gives an 83-byte block.
            plainDigest = new byte[digestInfo.length + digest.length];
            System.arraycopy(digestInfo, 0, plainDigest, 0, digestInfo.length);
            System.arraycopy(digest, 0, plainDigest, digestInfo.length, digest.length);
        }
        // Initiate the Cipher.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, signingKey);

        // Encrypt the DigestInfo with the private key
        byte[] encryptedBytes = cipher.doFinal(plainDigest, 0, plainDigest.length);

        PkiUtils.setLocale(sysLocale, activity);
        // With a 2048-bit key, such as one generated by signDocument, the output is 256 bytes, or
        // 344 Base64 characters.
        return PkiUtils.toBase64(encryptedBytes);
    }

    /**
     * No filter is supplied for any index or kind; both methods return null.
     */
    public M0.f_2 getFilter(int index) {
        return null;
    }

    public M0.f_2 getDefaultFilter(int kind) {
        return null;
    }

    @Override
    public void setAnchor(float x, float y) {
        // Writes the anchor without a range check, unlike setTransparency.
        l groundOverlayOptions = (l) this.delegate;
        groundOverlayOptions.I = x;
        groundOverlayOptions.J = y;
    }

    @Override
    public void setImage(E3.c_2 image) {
        ((l) this.delegate).z = image;
    }

    @Override
    public void setTransparency(float transparency) {
        l groundOverlayOptions = (l) this.delegate;
        // The range test handed to t_2.a accepts 0 and 1 themselves; NaN fails both comparisons.
        t_2.a("Transparency must be in the range [0..1]", transparency >= 0f && transparency <= 1f);
        groundOverlayOptions.H = transparency;
    }

    @Override
    public void setZIndex(float zIndex) {
        ((l) this.delegate).F = zIndex;
    }

    @Override
    public void setClickable(boolean clickable) {
        ((l) this.delegate).K = clickable;
    }

    @Override
    public void setVisible(boolean visible) {
        ((l) this.delegate).G = visible;
    }

    @Override
    public void setPosition(LatLng position, Float width, Float height) {
        // Position and bounds exclude each other: this method requires D unset, and
        // setPositionFromBounds requires A unset. With a height given, both sizes are checked as
        // non-negative and stored. Without one, only the width is stored and C is set to -1; for
        // example, setPosition(p, 100f, null) leaves C at -1.
        if (height != null) {
            l groundOverlayOptions = (l) this.delegate;
            float f9 = width;
            float f10 = height;
            t_2.h("Position has already been set using positionFromBounds", groundOverlayOptions.D == null);
            t_2.a("Width must be non-negative", f9 >= 0f);
            t_2.a("Height must be non-negative", f10 >= 0f);
            groundOverlayOptions.A = position;
            groundOverlayOptions.B = f9;
            groundOverlayOptions.C = f10;
            return;
        }
        l groundOverlayOptions2 = (l) this.delegate;
        float f11 = width;
        t_2.h("Position has already been set using positionFromBounds", groundOverlayOptions2.D == null);
        t_2.a("Width must be non-negative", f11 >= 0f);
        groundOverlayOptions2.A = position;
        groundOverlayOptions2.B = f11;
        groundOverlayOptions2.C = (float) -1;
    }

    @Override
    public void setPositionFromBounds(LatLngBounds bounds) {
        l groundOverlayOptions = (l) this.delegate;
        // A is read first so that the message can name the position that blocks setting bounds.
        LatLng position = groundOverlayOptions.A;
        t_2.h("Position has already been set using position: ".concat(String.valueOf(position)), position == null);
        groundOverlayOptions.D = bounds;
    }

    @Override
    public void setBearing(float bearing) {
        ((l) this.delegate).E = (bearing % 360f + 360f) % 360f;
    }

    public void logFinest(i6.a_2 message) {
        // Kind 25 logs through a java.util.logging Logger and converts the message with t3.d_2.u
        // only after isLoggable passes. Any other kind hands level 1 and a lazy Q5.a_2 builder to
        // logWithLevel. logFine, logWarning and both logSevere overloads follow the same pattern
        // with levels 2, 4 and 5.
        switch (kind) {
            case 25: {
                Level level = toLogLevel(1);
                Logger logger = (Logger) delegate;
                if (logger.isLoggable(level)) {
                    Q5.d_2 entry = new Q5.d_2();
                    entry.a = t3.d_2.u(message);
                    logger.log(toLogLevel(1), entry.a, entry.b);
                }
                return;
            }
            default:
                logWithLevel(1, new Q5.a_2(message, 2));
                return;
        }
    }

    public void logFine(i6.a_2 message) {
        switch (kind) {
            case 25: {
                Level level = toLogLevel(2);
                Logger logger = (Logger) delegate;
                if (logger.isLoggable(level)) {
                    Q5.d_2 entry = new Q5.d_2();
                    entry.a = t3.d_2.u(message);
                    logger.log(toLogLevel(2), entry.a, entry.b);
                }
                return;
            }
            default:
                logWithLevel(2, new Q5.a_2(message, 0));
                return;
        }
    }

    public void logWarning(GeneralSecurityException th, i6.a_2 message) {
        switch (kind) {
            case 25: {
                Level level = toLogLevel(4);
                Logger logger = (Logger) delegate;
                if (logger.isLoggable(level)) {
                    Q5.d_2 entry = new Q5.d_2();
                    entry.a = t3.d_2.u(message);
                    // The exception is attached to the record on both paths, here as the Logger's
                    // thrown value and below through Q5.b_2.
                    entry.b = th;
                    logger.log(toLogLevel(4), entry.a, entry.b);
                }
                return;
            }
            default:
                logWithLevel(4, new Q5.b_2(message, th, 2));
                return;
        }
    }

    public void logSevere(i6.a_2 message) {
        switch (kind) {
            case 25: {
                Level level = toLogLevel(5);
                Logger logger = (Logger) delegate;
                if (logger.isLoggable(level)) {
                    Q5.d_2 entry = new Q5.d_2();
                    entry.a = t3.d_2.u(message);
                    logger.log(toLogLevel(5), entry.a, entry.b);
                }
                return;
            }
            default:
                logWithLevel(5, new Q5.a_2(message, 1));
                return;
        }
    }

    public void logSevere(Throwable th, i6.a_2 message) {
        switch (kind) {
            case 25: {
                Level level = toLogLevel(5);
                Logger logger = (Logger) delegate;
                if (logger.isLoggable(level)) {
                    Q5.d_2 entry = new Q5.d_2();
                    entry.a = t3.d_2.u(message);
                    entry.b = th;
                    logger.log(toLogLevel(5), entry.a, entry.b);
                }
                return;
            }
            default:
                logWithLevel(5, new Q5.b_2(message, th, 1));
                return;
        }
    }

    /**
     * Asks the D6.b_2 logger whether the level is enabled before building anything, so
     * messageBuilder runs only when the entry will be written. A_2.h turns the level code into an
     * index from 0 to 5. Index 5 never logs, and any other index throws B2.c_2 before the builder
     * runs.
     */
    public void logWithLevel(int level, i6.l messageBuilder) {
        D6.b_2 logger = (D6.b_2) delegate;
        int h = A_2.h(level);
        boolean enabled;
        if (h == 0) {
            enabled = logger.a(null);
        } else if (h == 1) {
            enabled = logger.e(null);
        } else if (h == 2) {
            enabled = logger.n(null);
        } else if (h == 3) {
            enabled = logger.p(null);
        } else if (h == 4) {
            enabled = logger.o(null);
        } else if (h == 5) {
            enabled = false;
        } else {
            throw new B2.c_2();
        }
        if (enabled) {
            Q5.d_2 entry = new Q5.d_2();
            messageBuilder.a(entry);
            String message = entry.a;
            Throwable cause = entry.b;
            // Recomputes the same index to pick the write method that matches the enabled check
            // above.
            int h1 = A_2.h(level);
            if (h1 == 0) {
                logger.j(null, message, cause);
            } else if (h1 == 1) {
                logger.d(null, message, cause);
            } else if (h1 == 2) {
                logger.g(null, message, cause);
            } else if (h1 == 3) {
                logger.f(null, message, cause);
            } else if (h1 == 4) {
                logger.l(null, message, cause);
            }
        }
    }

    public boolean handleCommand(int i, int i2, Bundle bundle) {
        return false;
    }

    /**
     * Returns false when no quirk was found. On API 28 and later, the torch is skipped only when
     * y.p_2.v, given the quirk's a and the external-flash AE mode, returns that same mode. Below
     * API 28, a present quirk always yields true. Each result is logged.
     */
    public boolean shouldUseTorchFor3a() {
        boolean useTorch = false;
        TorchFlashRequiredFor3aUpdateQuirk quirk = (TorchFlashRequiredFor3aUpdateQuirk) this.delegate;
        if (quirk != null) {
            boolean usesExternalFlashAeMode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    && y.p_2.v(quirk.a, CaptureRequest.CONTROL_AE_MODE_ON_EXTERNAL_FLASH) == CaptureRequest.CONTROL_AE_MODE_ON_EXTERNAL_FLASH;
            useTorch = !usesExternalFlashAeMode;
        }
        O.g_2.i("UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: " + useTorch);
        return useTorch;
    }

    @Override
    public void onSuccess(Object t) {
        // Kinds 7 and 8 complete the N_2 through s0_2.b, with null for kind 7 and with the Integer
        // result widened to long for kind 8. Kind 9 ignores success, and kind 10 runs its V.i_2.
        // Other kinds pass t to o0.i_2.b and route any Throwable from that call to c.
        switch (kind) {
            case 7:
                s0_2.b(null, (N_2) delegate);
                return;
            case 8:
                s0_2.b(((Integer) t).longValue(), (N_2) delegate);
                return;
            case 9:
                return;
            case 10:
                ((V.i_2) delegate).run();
                return;
            default:
                o0.i_2 future = (o0.i_2) delegate;
                try {
                    future.b(t);
                } catch (Throwable throwable) {
                    future.c(throwable);
                }
        }
    }

    @Override
    public void onFailure(Throwable th) {
        // For kinds 7 and 8, an F.n_2 failure completes the target with null, as kind 7's success
        // does, and any other failure goes to s0_2.a. Kind 9 closes its image so it is released
        // despite the failure, kind 10 ignores failures, and other kinds forward th to c.
        switch (this.kind) {
            case 7:
            case 8:
                boolean cancelled = th instanceof F.n_2;
                N_2 target = (N_2) this.delegate;
                if (cancelled) {
                    s0_2.b(null, target);
                    return;
                } else {
                    s0_2.a(th, target);
                    return;
                }
            case 9:
                ((ImageProxy) this.delegate).close();
                return;
            case 10:
                return;
            default:
                ((o0.i_2) this.delegate).c(th);
                return;
        }
    }

    @Override
    public boolean dismissView(View view) {
        // Returns false without moving the view when r rejects it. Otherwise the view shifts one
        // full width and becomes transparent. It moves left when d is 0 in a right-to-left layout
        // or 1 in a left-to-right layout, and right in every other case; for example, d = 0 in a
        // left-to-right layout shifts it right.
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.delegate;
        if (!swipeDismissBehavior.r(view)) {
            return false;
        }
        boolean isRtl = true;
        if (view.getLayoutDirection() != View.LAYOUT_DIRECTION_RTL) {
            isRtl = false;
        }
        int swipeDirection = swipeDismissBehavior.d;
        view.offsetLeftAndRight((swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl) ? -view.getWidth() : view.getWidth());
        view.setAlpha(0.0f);
        return true;
    }

    public void add(H6.c_2 element) {
        ((Vector) delegate).addElement(element);
    }

    @Override
    public boolean onGroundOverlayClick(E3.o_2 overlay) {
        j_2 controller = (j_2) this.delegate;
        k clickHandler = controller.q;
        // Without a click handler, no click is consumed.
        if (clickHandler != null) {
            // The overlay maps through controller.j.c to its G5.F_2, whose d is the identifier
            // passed to the handler; the click is consumed only when R.b returns true.
            String overlayId = ((G5.F_2) controller.j.c.get(overlay)).d;
            if (clickHandler.R.b(overlayId)) {
                return true;
            }
        }
        return false;
    }

    public Object processCapture(Object request) throws Exception {
        K.b_2 captureRelatedRequest = (K.b_2) request;
        V.b_2 input = captureRelatedRequest.a;
        V.b_2 output;
        // YUV frames are encoded to JPEG, and JPEG or JPEG_R frames go through processJpeg. The
        // finally block closes the input image on every path, including the unexpected-format
        // exception; both branches have copied the image bytes into an array by then.
        try {
            int format = input.c;
            if (format == ImageFormat.YUV_420_888) {
                output = encodeToJpeg(captureRelatedRequest);
            } else if (format == ImageFormat.JPEG || format == ImageFormat.JPEG_R) {
                output = processJpeg(captureRelatedRequest, format);
            } else {
                throw new IllegalArgumentException("Unexpected format: " + format);
            }
        } finally {
            ((ImageProxy) input.a).close();
        }
        return output;
    }

    public V.b_2 processJpeg(K.b_2 capturedRaw, int format) {
        V.b_2 input = capturedRaw.a;
        ImageProxy image = (ImageProxy) input.a;
        byte[] jpegBytes;
        // The delegate is an A5.a_2 whose field A holds the JPEG metadata quirk, or null when
        // there is none.
        IncorrectJpegMetadataQuirk jpegQuirk = (IncorrectJpegMetadataQuirk) ((A5.a_2) delegate).A;
        if (jpegQuirk != null) {
            ByteBuffer buffer = image.c()[0].c();
            int capacity = buffer.capacity();
            byte[] data = new byte[capacity];
            ((Buffer) buffer).rewind();
            buffer.get(data);
            jpegBytes = data;
            int offset = 2;
            boolean reachedScan = false;
            // Walk the marker segments after SOI up to the start-of-scan marker
            while (offset + 4 <= capacity && data[offset] == (byte) 0xFF) {
                if (data[offset + 1] == (byte) 0xDA) {
                    reachedScan = true;
                    break;
                }
                int len = ((data[offset + 2] & 0xff) << 8 | (data[offset + 3] & 0xff)) + 2;
                offset += len;
            }
            int startingPos = 0;
            if (!reachedScan) {
                // Headers are malformed: trim up to the first SOI marker instead
                startingPos = -1;
                // Starting at 2 skips the leading start marker and finds the next FF D8. If none
                // is found, startingPos stays -1 and the full copy is kept.
                for (int i = 2; i + 1 < capacity; i++) {
                    if (data[i] == (byte) 0xFF && data[i + 1] == (byte) 0xD8) {
                        startingPos = i;
                        break;
                    }
                }
            }
            // Trim from the actual offset.
            if (startingPos != -1) {
                // After get, the position sits at capacity while the limit is unchanged, so the
                // copy ends at the limit. When the walk succeeds, startingPos is 0, and only bytes
                // beyond the limit are dropped.
                jpegBytes = Arrays.copyOfRange(data, startingPos, buffer.limit());
            }
        } else {
            ByteBuffer buffer = image.c()[0].c();
            byte[] data = new byte[buffer.capacity()];
            ((Buffer) buffer).rewind();
            buffer.get(data);
            jpegBytes = data;
        }
        N.g_2 inputExif = input.b;
        // A null Exif throws NullPointerException here; every other field of the output is carried
        // over from the input.
        Objects.requireNonNull(inputExif);
        return new V.b_2(jpegBytes, inputExif, format, input.d, input.e, input.f,
                input.g, input.h);
    }

    public static V.b_2 encodeToJpeg(K.b_2 capturedRaw) throws e0_2 {
        V.b_2 input = capturedRaw.a;
        byte[] jpegBytes;
        ImageProxy image = (ImageProxy) input.a;
        Rect cropRect = input.e;
        try {
            // An encoding failure becomes e0_2 with code 1 and an Exif parsing failure becomes
            // code 0. The output then describes only the cropped area: its size and crop rectangle
            // take the crop's width and height, with the origin at 0.
            jpegBytes = O.g_2.S(image, cropRect,
                    capturedRaw.b, input.f);
        } catch (U.b_2 e) {
            throw new e0_2(1, "Failed to encode the image to JPEG.", e);
        }
        N.g_2 exifOutput;
        {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(jpegBytes);
            try {
                exifOutput = new N.g_2(
                        new Y0.g_2(inputStream));
            } catch (IOException e) {
                throw new e0_2(0, "Failed to extract Exif from YUV-generated JPEG", e);
            }
        }
        // Shift the sensor-to-buffer transform to the cropped origin
        Matrix transform = new Matrix(input.g);
        transform.postTranslate(-cropRect.left, -cropRect.top);
        return new V.b_2(jpegBytes, exifOutput, ImageFormat.JPEG,
                new Size(cropRect.width(), cropRect.height()), new Rect(0, 0, cropRect.width(), cropRect.height()), input.f,
                transform, input.h);
    }

    public H6.c_2 get(int index) {
        return (H6.c_2) ((Vector) this.delegate).elementAt(index);
    }

    public boolean hasInstanceOf(Class<?> cls) {
        // Matches subclasses too, through isAssignableFrom. findByClass below needs the exact
        // class and returns the first match or null, so asking for a superclass finds a subclass
        // quirk here but not there.
        for (z0_2 quirk : ((ArrayList<z0_2>) this.delegate)) {
            if (cls.isAssignableFrom(quirk.getClass())) {
                return true;
            }
        }
        return false;
    }

    public z0_2 findByClass(Class<?> cls) {
        for (z0_2 quirk : ((ArrayList<z0_2>) this.delegate)) {
            if (quirk.getClass() == cls) {
                return quirk;
            }
        }
        return null;
    }

    public ArrayList filterByClass(Class<?> cls) {
        ArrayList arrayList = new ArrayList();
        // Collects every assignable quirk into a new list in list order; an empty result means
        // nothing matched.
        for (z0_2 quirk : ((ArrayList<z0_2>) this.delegate)) {
            if (cls.isAssignableFrom(quirk.getClass())) {
                arrayList.add(quirk);
            }
        }
        return arrayList;
    }

    public static String describeQuirks(PkiKeyManager quirks) {
        ArrayList arrayList = new ArrayList();
        // Joins the simple class names in list order; for example, quirks of classes A and B give
        // "A | B", and an empty list gives an empty string.
        for (z0_2 quirk : (ArrayList<z0_2>) quirks.delegate) {
            arrayList.add(quirk.getClass().getSimpleName());
        }
        return String.join(" | ", arrayList);
    }

    public F_2 getVisibleRegion() {
        try {
            // Calls remote.e with the parcel from remote.h() and 3, then reads an F_2 from the
            // reply through its CREATOR. The reply is recycled after reading, and a
            // RemoteException is rethrown wrapped in the unchecked x_2.
            u3.a_2 remote = (D3.b_2) this.delegate;
            Parcel reply = remote.e(remote.h(), 3);
            F_2 result = (F_2) r_2.a(reply, F_2.CREATOR);
            reply.recycle();
            return result;
        } catch (RemoteException e) {
            throw new x_2(e);
        }
    }

    public static Level toLogLevel(int level) {
        // A_2.h turns the level code into an index. Indexes 0 to 5 give FINEST, FINE, INFO,
        // WARNING, SEVERE and OFF in that order, and any other index throws B2.c_2. logWithLevel
        // uses the same indexes, and there 5 also means nothing is written.
        int h = A_2.h(level);
        if (h == 0) {
            return Level.FINEST;
        } else if (h == 1) {
            return Level.FINE;
        } else if (h == 2) {
            return Level.INFO;
        } else if (h == 3) {
            return Level.WARNING;
        } else if (h == 4) {
            return Level.SEVERE;
        } else if (h == 5) {
            return Level.OFF;
        } else {
            throw new B2.c_2();
        }
    }
}
