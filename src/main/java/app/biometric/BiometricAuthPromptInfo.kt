package app.biometric

/** The texts and options of the biometric prompt, as the Dart side sends them. */
data class BiometricAuthPromptInfo(
    val title: String,
    val subtitle: String?,
    val description: String?,
    val negativeButton: String,
    val confirmationRequired: Boolean
)
