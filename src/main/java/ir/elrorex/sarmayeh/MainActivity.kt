/*
 * Hosts the Flutter UI and serves its native requests: the deep-link and app method channels both
 * send every incoming call to handleMethodCall, which dispatches on the method name. Functions
 * from the key_generator native library handle startup, ciphering and key generation, passing
 * values between calls through the randomText and cipheringResult fields. PKI calls create one
 * PkiKeyManager on first use and work on Android Keystore aliases prefixed with "Tes". Deep links
 * from the launch intent, new intents and shortcuts are held in pendingLink until the first
 * initialApp call sets appReady, then forwarded to Dart as openDeepLink. An SMS consent request
 * registers smsReceiver, and onActivityResult returns the message to Dart as receivedSms and
 * unregisters the receiver.
 */
package ir.elrorex.sarmayeh

import K.n_2

import L0.A0_2
import L0.B0_2
import L0.D0
import L0.q0_2

import R0.s_2

import C6.CrashReporter
import K5.SmsConsentReceiver
import U5.UserInfo
import V5.CrashReportHandler

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.IconCompat
import androidx.core.view.WindowCompat

import i3.b_2
import i3.e_2

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant

import java.io.File
import java.security.KeyStore
import java.util.ArrayList
import java.util.UUID

import app.capture.PkiKeyManager

/**
 * The ActivityAware callbacks below are all empty, so the four ActivityPluginBinding callbacks
 * have no effect on this class.
 */
class MainActivity : FlutterActivity(), ActivityAware {
    companion object{
        init {
            // A companion init block runs when MainActivity is first loaded, so the library is in
            // place before any external fun declared below can be called.
            System.loadLibrary("key_generator")
        }

        const val emptyFlag: Int = 0

        private const val TAG = "SMS_CONSENT_REQUEST"

        /**
         * Both channels send their calls here, so any method name works on either channel; each
         * branch answers through result, and the PKI branches turn any exception into a PKI_ERROR
         * reply.
         */
        fun handleMethodCall(
            activity: MainActivity,
            call: MethodCall,
            result: MethodChannel.Result,
        ) {
            when (call.method) {
                "initialApp" -> {
                    // The debuggable flag and the context are passed to native code before
                    // initialApp runs, and its string goes back to Dart as the call's result.
                    activity.setDebugBuild(
                        activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
                    )
                    activity.setAppContext(activity)
                    result.success(activity.initialApp(activity))
                    // The first initialApp call makes the app ready: a link kept until now goes out.
                    activity.appReady = true
                    // The held link is wrapped in a VIEW intent so it takes the same path as a
                    // real one; handleIntent clears pendingLink, so a second initialApp call finds
                    // nothing to resend.
                    activity.pendingLink?.let { activity.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
                }

                "cipheringText" -> {
                    // The native result is stored as well as returned, because finalKey sends back
                    // the last stored cipheringResult next to its own key.
                    val textValue = call.argument("text") as String?
                    activity.cipheringResult = activity.encode(textValue)
                    result.success(activity.cipheringResult)
                }

                "cipherRandomText" -> {
                    // A fresh UUID replaces randomText on every call; finalKey uses whichever
                    // value was stored last, and before any of these calls that value is "".
                    activity.randomText = UUID.randomUUID().toString()
                    val cipherResult = activity.encode(activity.randomText)
                    activity.cipheringResult = cipherResult
                    result.success(
                        mapOf(
                            "randomTxtFinal" to activity.randomText,
                            "cipherResultFinal" to cipherResult
                        )
                    )
                }

                "justGenerateRandomText" -> {
                    activity.randomText = UUID.randomUUID().toString()
                    result.success(activity.randomText)
                }

                "finalKey" -> {
                    // finalKey depends on earlier calls: randomText comes from the last
                    // cipherRandomText or justGenerateRandomText, and cipherResult from the last
                    // cipheringText or cipherRandomText.
                    val token = call.argument("token") as String?
                    val generateKeyResult =
                        activity.generateKey(
                            applicationId = "",
                            randomText = activity.randomText,
                            responseToken = token,
                            activityContext = activity
                        )
                    result.success(
                        mapOf(
                            "generateKeyResult" to generateKeyResult,
                            "cipherResult" to activity.cipheringResult
                        )
                    )
                }

                "requestSms" -> {
                    // The same client instance both sends the request and is passed into the
                    // request built below.
                    val consentClient = v3.b_2(
                        activity.applicationContext,
                        e3.a_2.k,
                        b_2.w,
                        e_2.c
                    )
                    // The sender number may be null when Dart leaves it out; it is passed on
                    // unchanged.
                    val senderPhoneNumberValue = call.argument("senderPhoneNumber") as String?
                    val smsRetrieverRequestBuilder = N3.f_2().apply {
                        c = true
                        d = s_2(consentClient, senderPhoneNumberValue)
                        e = arrayOf<h3.c_2>(v3.c_2.a)
                        b = 1568
                    }
                    consentClient.c(1, smsRetrieverRequestBuilder.a())

                    // Registering with the SEND permission means the broadcast is only accepted
                    // from a sender holding that permission; RECEIVER_EXPORTED is needed because
                    // the broadcast comes from another app.
                    val intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                    activity.registerReceiver(
                        activity.smsReceiver,
                        intentFilter,
                        "com.google.android.gms.auth.api.phone.permission.SEND",
                        null,
                        Context.RECEIVER_EXPORTED
                    )
                    System.out.println("$TAG is: requestSms  ")
                    result.success(null)
                }
                "cancelRequestSms" -> {
                    // A receiver that is not registered, for example when called twice or after
                    // the consent result has already unregistered it, throws
                    // IllegalArgumentException; there is then nothing to cancel.
                    try {
                        activity.unregisterReceiver(activity.smsReceiver)
                    } catch (e: IllegalArgumentException) {
                    }
                    result.success(null);
                }
                "shareFile" -> {
                    // getUriForFile needs a provider declared with authority packageName +
                    // ".provider" whose paths cover the file; otherwise it throws
                    // IllegalArgumentException.
                    val filePath = call.argument("filePath") as String?
                    if (filePath != null) {
                        val mimeType = call.argument("mimeType") as String?
                        val text = call.argument("text") as String?

                        val fileUri = FileProvider.getUriForFile(
                            activity,
                            activity.packageName + ".provider",
                            File(filePath)
                        )

                        val shareIntent =
                            Intent(Intent.ACTION_SEND)
                                .setType(
                                    mimeType ?: activity.contentResolver.getType(fileUri)
                                    ?: "image/*"
                                )
                                .putExtra(Intent.EXTRA_STREAM, fileUri)


                        if (!text.isNullOrEmpty()) shareIntent.putExtra(Intent.EXTRA_TEXT, text)

                        // ClipData together with FLAG_GRANT_READ_URI_PERMISSION lets the app
                        // picked in the chooser read the content URI; without the grant, the
                        // receiving app cannot open the file.
                        shareIntent.clipData =
                            ClipData.newUri(
                                activity.contentResolver,
                                "Image",
                                fileUri
                            )

                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        val chooser =
                            Intent.createChooser(
                                shareIntent, "اشتراک\u200cگذاری با"
                            )
                        // NEW_TASK lets the chooser start even when it is launched outside a
                        // normal activity task flow.
                        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(
                            chooser
                        )
                        result.success(null);
                    } else
                        result.error("UNAVAILABLE", "File path is null", null)

                }
                "shareText" -> {
                    // A missing text argument returns an UNAVAILABLE error instead of opening an
                    // empty share sheet.
                    val text = call.argument("text") as String?
                    if (text != null) {
                        val shareIntent =
                            Intent(Intent.ACTION_SEND)
                                .setType("text/plain")
                                .putExtra(Intent.EXTRA_TEXT, text)

                        val chooser =
                            Intent.createChooser(
                                shareIntent, "اشتراک\u200cگذاری متن با"
                            )
                        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(
                            chooser
                        )
                        result.success(null);
                    } else
                        result.error("UNAVAILABLE", "Text is null", null)

                }
                "listPrivateKeys" -> {
                    try {
                        // The first PKI call of any kind creates the manager, and every later PKI
                        // branch reuses the same instance for the lifetime of this activity.
                        if (activity.keyManager == null) {
                            activity.keyManager = PkiKeyManager(activity)
                        }
                        // The aliases are copied into a java.util.ArrayList, which the standard
                        // message codec sends to Dart as a list.
                        val list = activity.keyManager!!.listPrivateKeyAliases()
                        result.success(ArrayList(list))
                    } catch (e: Exception) {
                        System.out.println("PKI_ERROR")
                        result.error("PKI_ERROR", e.message, null)
                    }
                }
                "generateKeyPairAndCsr" -> {
                    try {
                        if (activity.keyManager == null) {
                            activity.keyManager = PkiKeyManager(activity)
                        }
                        // Unchecked casts: arguments that are not a map, or a missing userData
                        // entry, throw here and are reported as PKI_ERROR.
                        val args = call.arguments as Map<String, Any?>
                        System.out.println("args keys = ${args.keys}")
                        val userDataMap = args["userData"] as Map<String, Any?>
                        System.out.println("userData keys = ${userDataMap.keys}")
                        val userData = buildUserInfo(userDataMap)
                        // The alias comes from keyName, then nationalId, then "DssTes", and always
                        // gets the "Tes" prefix. Example: no keyName and nationalId "0012" gives
                        // "Tes0012"; a numeric nationalId fails the String cast and gives
                        // "TesDssTes".
                        val keyName = (args["keyName"] as? String)
                            ?: (userDataMap["nationalId"] as? String) ?: "DssTes"
                        val keyPairResult = activity.keyManager!!.signDocument("Tes$keyName", userData)
                        result.success(keyPairResult)
                    } catch (e: Exception) {
                        System.out.println("PKI_ERROR")
                        result.error("PKI_ERROR", e.message, null)
                    }
                }

                "sign" -> {
                    try {
                        if (activity.keyManager == null) {
                            activity.keyManager = PkiKeyManager(activity)
                        }
                        val args = call.arguments as Map<String, Any?>
                        // Unlike key generation, this branch has no nationalId fallback: a key
                        // created under a nationalId alias is only found when that same value is
                        // passed as keyName. A missing message is signed as "".
                        val message: String = args["message"] as? String ?: ""
                        val keyName = "Tes" + ((args["keyName"] as? String) ?: "DssTes")
                        System.out.println("message = $message, keyName = $keyName")
                        val signature = activity.keyManager!!.encryptDigest(message, keyName)
                        result.success(signature)
                    } catch (e: Exception) {
                        System.out.println("PKI_ERROR")
                        result.error("PKI_ERROR", e.message, null)
                    }
                }
                "deleteKey" -> {
                    try {
                        if (activity.keyManager == null) {
                            activity.keyManager = PkiKeyManager(activity)
                        }
                        // The safe cast means calls without arguments fall back to "TesDssTes".
                        // The entry is deleted straight from AndroidKeyStore, and true is returned
                        // whenever no exception is thrown.
                        val args = call.arguments as? Map<String, Any?>
                        val keyName = "Tes" + (((args?.get("keyName")) as? String) ?: "DssTes")
                        val keyStore = KeyStore.getInstance("AndroidKeyStore")
                        keyStore.load(null)
                        keyStore.deleteEntry(keyName)
                        result.success(true)
                    } catch (e: Exception) {
                        System.out.println("PKI_ERROR")
                        result.error("PKI_ERROR", e.message, null)
                    }
                }
                "getPrivateKey" -> {
                    try {
                        if (activity.keyManager == null) {
                            activity.keyManager = PkiKeyManager(activity)
                        }
                        val args = call.arguments as? Map<String, Any?>
                        val nameFromArgs = (args?.get("keyName")) as? String
                        // A blank keyName counts as missing only in this branch: "  " gives
                        // "TesDssTes" here, but "Tes  " in sign or deleteKey.
                        val baseKeyName = nameFromArgs?.takeIf { it.isNotBlank() } ?: "DssTes"
                        val keyName = "Tes" + baseKeyName
                        val key = n_2.getPrivateKey(keyName)
                        System.out.println("privateKey = $key, keyName = $keyName")
                        // Only whether a key exists goes back to Dart, never the key itself.
                        result.success(key != null)
                    } catch (e: Exception) {
                        System.out.println("PKI_ERROR: ${e.message}")
                        result.error("PKI_ERROR", e.message, null)
                    }
                }
            }
        }

        /**
         * Each value is read with toString, so non-string values such as numbers become their text
         * form. Absent or null entries default to "2" for orgType, "IR" for country and "" for
         * everything else.
         */
        fun buildUserInfo(userDataMap: Map<String, Any?>): UserInfo {
            val orgType = userDataMap["orgType"]?.toString() ?: "2"
            val firstNameFa = userDataMap["firstNameFa"]?.toString() ?: ""
            val firstNameEn = userDataMap["firstNameEn"]?.toString() ?: ""
            val lastNameFa = userDataMap["lastNameFa"]?.toString() ?: ""
            val lastNameEn = userDataMap["lastNameEn"]?.toString() ?: ""
            val nationalId = userDataMap["nationalId"]?.toString() ?: ""
            val country = userDataMap["country"]?.toString() ?: "IR"
            val province = userDataMap["province"]?.toString() ?: ""
            val city = userDataMap["city"]?.toString() ?: ""
            val mobile = userDataMap["mobile"]?.toString() ?: ""
            val nationalCardSerial = userDataMap["nationalCardSerial"]?.toString() ?: ""
            val email = userDataMap["email"]?.toString() ?: ""
            val extra = userDataMap["extra"]?.toString() ?: ""
            return UserInfo().apply {
                this.orgType = orgType.toString()
                this.firstNameFa = firstNameFa.toString()
                this.firstNameEn = firstNameEn.toString()
                this.lastNameFa = lastNameFa.toString()
                this.lastNameEn = lastNameEn.toString()
                this.nationalId = nationalId.toString()
                this.country = country.toString()
                this.province = province.toString()
                this.city = city.toString()
                this.mobile = mobile.toString()
                this.email = email.toString()
            }
        }

        fun createShortcut(
            context: MainActivity,
            id: String,
            shortLabel: String,
            icon: Int,
            rank: Int
        ): z0.ShortcutInfo {
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse("sarmayeh-shortcut://$id"), context, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

            val shortcut = z0.ShortcutInfo().apply {
                this.context = context
                this.id = id
                intents = arrayOf(intent)
                this.shortLabel = shortLabel
                longLabel = shortLabel
                this.icon = IconCompat.createWithResource(context.resources, context.packageName, icon)
                this.rank = rank
            }
            // A shortcut needs a label and at least one intent
            if (TextUtils.isEmpty(shortcut.shortLabel)) {
                throw IllegalArgumentException("Shortcut must have a non-empty label")
            }
            val intents = shortcut.intents
            if (intents == null || intents.isEmpty()) {
                throw IllegalArgumentException("Shortcut must have an intent")
            }
            return shortcut
        }
    }

    private external fun setDebugBuild(isDebug: Boolean)
    external fun initialApp(activity: MainActivity): String
    private external fun setAppContext(appContext: Context)
    /**
     * deepLinkChannel is also used to send openDeepLink to Dart, and channel is used to send
     * receivedSms.
     */
    private val appChannelName: String = "ir.elrorex.sarmayeh/app"
    private val deepLinkChannelName = "deep_link_channel"
    /**
     * Both lateinit channels are assigned in configureFlutterEngine; handleIntent reaches
     * deepLinkChannel only after appReady, which needs an initialApp call that arrives through
     * these channels.
     */
    private lateinit var channel: MethodChannel
    private lateinit var deepLinkChannel: MethodChannel
    external fun encode(text: String?): String

    external fun generateKey(applicationId: String, randomText: String, responseToken: String?, activityContext: MainActivity): String
    private var keyManager: PkiKeyManager? = null
    /**
     * Holds at most one link: a second link that arrives before the app is ready replaces the
     * first.
     */
    private var pendingLink: String? = null
    /**
     * Set only by initialApp and never cleared, so it stays true for the rest of this activity
     * instance.
     */
    private var appReady = false

    private var cipheringResult: String = ""
    private var randomText: String = ""

    /**
     * onActivityResult treats request code 2 as the SMS consent result and unregisters this same
     * receiver there.
     */
    private val smsReceiver: SmsConsentReceiver = SmsConsentReceiver(2, this)

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine)
        deepLinkChannel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, deepLinkChannelName)
        deepLinkChannel.setMethodCallHandler { call, result -> handleMethodCall(this, call, result) }
        channel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, appChannelName)
        channel.setMethodCallHandler { call, result -> handleMethodCall(this, call, result) }
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {}

    /**
     * The crash handler is set before super.onCreate, so it is already in place while the Flutter
     * engine starts. The installed flag stops a recreated activity from wrapping the handler
     * again, and the previous default handler is passed in to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val appContext = applicationContext
        if (!CrashReporter.installed) {
            CrashReporter.installed = true
            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            val reportsDir = File(appContext.filesDir, "crash_reports")
            Thread.setDefaultUncaughtExceptionHandler(CrashReportHandler(reportsDir, defaultHandler))
        }
        super.onCreate(savedInstanceState)

        // The window draws behind the system bars with a transparent status bar, and
        // light-status-bar appearance asks for dark status icons.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        (if (Build.VERSION.SDK_INT >= 35)
            D0(window, n_2(window.decorView))
        else if (Build.VERSION.SDK_INT >= 30)
            B0_2(window, n_2(window.decorView))
        else
            A0_2(window, n_2(window.decorView)))
            .setAppearanceLightStatusBars(true)

        if (Build.VERSION.SDK_INT >= 29) {
            q0_2.o(window)
            q0_2.w(window)
        }
        // Ranks 0 to 3 set the shortcut order. An exception from any createShortcut call happens
        // before publishing, so none of the four are set, and the catch lets onCreate continue.
        try {
            z0.ShortcutPublisher.setDynamicShortcuts(
                this, listOf(
                    createShortcut(
                        this, "transfer",
                        "انتقال وجه", R.drawable.transfer, 0
                    ),
                    createShortcut(
                        this, "bill", "پرداخت قبض",
                        R.drawable.electricity_bill, 1
                    ),
                    createShortcut(
                        this, "charge", "خرید شارژ",
                        R.drawable.simcard, 2
                    ),
                    createShortcut(
                        this, "internet",
                        "خرید اینترنت", R.drawable.router, 3
                    )
                )
            )
        } catch (_: Exception) {
        }
        // On a cold start the app is not ready yet, so a launch link is only stored here and sent
        // later by initialApp.
        handleIntent(
            intent
        )
    }

    override fun onDetachedFromActivity() {}

    override fun onDetachedFromActivityForConfigChanges() {}

    /**
     * SINGLE_TOP shortcuts and links that reach an existing instance arrive here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {}

    /**
     * The data is removed from the intent after being read, so a later call with the same Intent
     * object returns early instead of delivering the link twice.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent == null)
            return

        val deepLink = intent.data ?: return
        pendingLink = deepLink.toString()
        intent.data = null

        if (appReady)
            pendingLink?.let { link ->
                pendingLink = null
                // Posting to the main looper runs invokeMethod on the platform thread. When this
                // is reached from initialApp, it also delays the link until after that call's
                // result has been sent.
                Handler(
                    Looper.getMainLooper()
                ).post {
                    deepLinkChannel.invokeMethod("openDeepLink", link, null)
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        System.out.println("$TAG is: requestCode $requestCode  ")

        // A cancelled or empty result sends null to Dart; otherwise the whole SMS text is sent,
        // not just an extracted code.
        if (requestCode == 2) {
            System.out.println("$TAG is: $data  ")

            val isSuccess: Boolean = resultCode == Activity.RESULT_OK && data != null
            val otp = if (isSuccess)
                data?.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
            else
                null
            channel.invokeMethod("receivedSms", otp, null)
            unregisterReceiver(smsReceiver)
            System.out.println("$TAG is: unregisterReceiver  ")
        }

        // super is called for every request code, so results meant for Flutter plugins are still
        // passed on.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
