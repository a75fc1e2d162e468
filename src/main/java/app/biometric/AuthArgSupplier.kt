package app.biometric

import io.flutter.plugin.common.MethodCall

/**
 * Stateless helpers for reading method call arguments. The message builders return lambdas, so the
 * string is only built when the caller invokes them.
 */
object AuthArgSupplier {

    /** Extracts AndroidPromptInfo from the method call arguments. */
    fun getPromptInfo(call: MethodCall): BiometricAuthPromptInfo {
        val promptInfo = call.argument<Map<*, *>>("androidPromptInfo")
        // title, negativeButton and confirmationRequired use non-null casts, so a missing, null or
        // wrongly typed entry throws here; subtitle and description may be absent or null, but a
        // non-string value still throws.
        return BiometricAuthPromptInfo(
            title = promptInfo["title"] as String,
            subtitle = promptInfo["subtitle"] as String?,
            description = promptInfo["description"] as String?,
            negativeButton = promptInfo["negativeButton"] as String,
            confirmationRequired = promptInfo["confirmationRequired"] as Boolean
        )
    }

    /** Extracts the "name" argument from the method call arguments. */
    fun getAuthReason(call: MethodCall): String = call.argument("name")

    /** A lambda that describes the called method. */
    fun methodCallMessage(call: MethodCall): () -> String = { "onMethodCall(${call.method})" }

    /** A lambda that builds the error message naming the called method in quotes. */
    fun quotedMethodCallError(call: MethodCall): () -> String =
        { "Error while processing method call '${call.method}'" }

    /** A lambda that builds the error message naming the called method. */
    fun methodCallError(call: MethodCall): () -> String =
        { "Error while processing method call ${call.method}" }
}
